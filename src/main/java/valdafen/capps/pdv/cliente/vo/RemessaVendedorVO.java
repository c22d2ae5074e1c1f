package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Vendedor;

import java.io.Serializable;
import java.util.Date;

/**
 * Salesperson received in a remessa. codigo is the key and is set only on creation.
 */
public class RemessaVendedorVO implements Serializable, RemessaBaseVO<Vendedor> {

    private String codigo;
    private String nome;
    private String status;

    @Override
    public Vendedor criar() {
        Vendedor vendedor = new Vendedor();
        vendedor.setCodigo(codigo);
        atualizar(vendedor);
        return vendedor;
    }

    @Override
    public void atualizar(Vendedor vendedor) {
        vendedor.setNome(nome);
        vendedor.setStatus(status);
        vendedor.setDataRegistro(new Date());
    }

}
