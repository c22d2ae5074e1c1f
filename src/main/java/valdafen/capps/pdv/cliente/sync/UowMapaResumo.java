/*
 * Serialises one queued daily summary for the "maparesumo" service and records the returned key.
 * carregaJson loads the summary by registroId and copies two values from it. cupomPk is what
 * atualizaChave hands to MapaResumoFacade to find the row. The Z reduction counter is shown as the
 * record's identifier. Both stay null until carregaJson runs.
 */
package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.common.MapaResumoFacade;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.MapaResumo;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.vo.RetornoMapaResumoVO;

/**
 * Sends a daily summary (mapa resumo of a Z reduction) with its rates; the key returned is kept in
 * the summary.
 */
public class UowMapaResumo extends UowBaseRetorno {

    private final MapaResumoFacade mapaResumoFacade = new MapaResumoFacade();

    /**
     * Transaction key of the summary, distinct from its Z counter. The key update is located by
     * this value only.
     */
    private Integer cupomPk;

    private Integer reducaoZContador;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        MapaResumo mapaResumo = carregarRegistro(mapaResumoFacade, integracaoOutbound.getRegistroId());
        cupomPk = mapaResumo.getCupomPk();
        reducaoZContador = mapaResumo.getReducaoZContador();
        // pdv is passed through to the VO unchanged.
        return gson.toJson(new RetornoMapaResumoVO(mapaResumo, pdv));
    }

    @Override
    public String getNomeRegistro() {
        return "mapa resumo";
    }

    @Override
    public String getIdentificadorRegistro() {
        // Z reduction counter (CRZ)
        return String.valueOf(reducaoZContador);
    }

    @Override
    public String caminhoServicoInsert() {
        return "maparesumo";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "maparesumo";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // Writes retorno.getDados() as the summary's key through the base class's transactional
        // helper.
        atualizarChaveEmTransacao(mapaResumoFacade, () -> mapaResumoFacade.atualizarChave(cupomPk, retorno.getDados()));
    }
}
