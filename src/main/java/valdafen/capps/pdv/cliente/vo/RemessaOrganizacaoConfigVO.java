/*
 * Turns one received configuration entry, a short key plus a text value, into a Parametro entity.
 * criar sets the key on a new entity and then hands off to atualizar, which writes only the value,
 * so an existing entity can be refreshed while its key stays unchanged.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Parametro;

import java.io.Serializable;

public class RemessaOrganizacaoConfigVO implements Serializable, RemessaBaseVO<Parametro>{
    private Short chaveParametroOPaf;
    private String valor;
    @Override
    public Parametro criar() {
        Parametro parametro = new Parametro();
        parametro.setChave(chaveParametroOPaf);
        atualizar(parametro);
        return parametro;
    }

    @Override
    public void atualizar(Parametro parametro) {
        // Stored as bytes in the platform default charset; a null valor throws
        // NullPointerException here.
        parametro.setValor(valor.getBytes());
    }

    public Short getChaveParametroOPaf() {
        return chaveParametroOPaf;
    }

    public void setChaveParametroOPaf(Short chaveParametroOPaf) {
        this.chaveParametroOPaf = chaveParametroOPaf;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
    
}
