/*
 * Maps a reference's stock record onto EstoqueSgReferenciaVinculada. criar sets the reference key
 * and then reuses atualizar, which copies the stock and the dataHora parsed as dd-MM-yyyy
 * HH:mm:ss, so creating and updating fill the same fields.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.EstoqueSgReferenciaVinculada;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class RemessaEstoqueSgReferenciaVinculadaVO implements Serializable, RemessaBaseVO<EstoqueSgReferenciaVinculada> {

    private String referencia;
    private BigDecimal estoque;
    private String dataHora;

    @Override
    public EstoqueSgReferenciaVinculada criar() {
        EstoqueSgReferenciaVinculada estoqueReferencia = new EstoqueSgReferenciaVinculada();
        estoqueReferencia.setReferencia(referencia);
        atualizar(estoqueReferencia);
        return estoqueReferencia;
    }

    @Override
    public void atualizar(EstoqueSgReferenciaVinculada estoqueReferenciaVinculada) {
        estoqueReferenciaVinculada.setDataHora(DateUtil.stringToDate(dataHora, "dd-MM-yyyy HH:mm:ss"));
        estoqueReferenciaVinculada.setEstoque(estoque);
    }

}
