package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Operador;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Operator (usuario) received in a remessa. codigo arrives plain; the stored key is built the same
 * way UowRemessaHelper builds the lookup key, and is set only on creation.
 */
public class RemessaOperadorVO implements Serializable, RemessaBaseVO<Operador> {

    private String codigo;
    private String nome;
    private String status;

    @Override
    public Operador criar() {
        Operador operador = new Operador();
        // Upper-cased and encoded as the OPaf stores it, so a later find with the helper's key
        // matches this row. A null codigo throws NullPointerException.
        operador.setCodigo(CriptografiaUtil.opafCriptografar(codigo.toUpperCase()));
        atualizar(operador);
        return operador;
    }

    @Override
    public void atualizar(Operador operador) {
        operador.setNome(nome);
        operador.setStatus(status);
        operador.setDataRegistro(new Date());
    }

}
