/*
 * Serialises one queued cash movement for the "movimentocaixa" service and records the returned
 * key. carregaJson loads the movement by registroId and keeps its cupomPk. Both the log identifier
 * and atualizaChave depend on that one value. Calling either before carregaJson gives "null" or
 * passes a null key.
 */
package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.common.MovimentoCaixaFacade;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.MovimentoCaixa;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.vo.RetornoMovimentoCaixaVO;

/**
 * Sends a cash movement (opening, supply, withdrawal); the key returned is kept in the movement.
 */
public class UowMovimentoCaixa extends UowBaseRetorno {

    private final MovimentoCaixaFacade movimentoCaixaFacade = new MovimentoCaixaFacade();

    /**
     * The identifier and the key update reuse this one field. A movement is therefore named in the
     * log and matched for its key by the same transaction key.
     */
    private Integer cupomPk;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        MovimentoCaixa movimentoCaixa = carregarRegistro(movimentoCaixaFacade, integracaoOutbound.getRegistroId());
        cupomPk = movimentoCaixa.getCupomPk();
        // pdv goes into the VO only; it plays no part in locating the movement later.
        return gson.toJson(new RetornoMovimentoCaixaVO(movimentoCaixa, pdv));
    }

    @Override
    public String getNomeRegistro() {
        return "movimento de caixa";
    }

    @Override
    public String getIdentificadorRegistro() {
        // The movement has no number of its own: its transaction identifies it
        return String.valueOf(cupomPk);
    }

    @Override
    public String caminhoServicoInsert() {
        return "movimentocaixa";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "movimentocaixa";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // The returned data is stored as the movement's key through atualizarChaveEmTransacao.
        atualizarChaveEmTransacao(movimentoCaixaFacade, () -> movimentoCaixaFacade.atualizarChave(cupomPk, retorno.getDados()));
    }
}
