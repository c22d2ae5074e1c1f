/*
 * Immutable city view built from either a DAV client or a pre-sale client, through package-private
 * constructors used by RetornoClientePvDavVO. The IBGE code arrives as text and is parsed to Long;
 * null stays null.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.DavCliente;
import valdafen.capps.pdv.cliente.entidades.PreVendaCliente;

public class RetornoCidadeVO  {

    private final Long codigoIbge;
    private final String nome;
    private final String uf;

    
    RetornoCidadeVO(DavCliente cliente) {
        this.nome = cliente.getCidade();
        // Non-numeric IBGE text throws NumberFormatException, which propagates out of the
        // enclosing client view's constructor.
        this.codigoIbge = cliente.getCidadeCodigoIbge() == null ? null : Long.parseLong(cliente.getCidadeCodigoIbge());
        this.uf = cliente.getUf();
    }

    RetornoCidadeVO(PreVendaCliente cliente) {
        this.nome = cliente.getCidade();
        this.codigoIbge = cliente.getCidadeCodigoIbge() == null ? null : Long.parseLong(cliente.getCidadeCodigoIbge());
        this.uf = cliente.getUf();
    }

    public String getNome() {
        return nome;
    }

    public Long getCodigoIbge() {
        return codigoIbge;
    }

    public String getUf() {
        return uf;
    }

}
