/*
 * Turns one queued receipt into JSON for the "cupom" service and, once the server answers, stores
 * the key it returned. carregaJson must run first. It loads the record by the outbound entry's
 * registroId and fills cupomPk and cupomNumero, which getIdentificadorRegistro and atualizaChave
 * read later. Before that call both fields are null, so the identifier would read "null".
 */
package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.common.CupomFacade;
import valdafen.capps.pdv.cliente.entidades.Cupom;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.vo.RetornoCupomVO;

/**
 * Sends a sale receipt (cupom fiscal, NFC-e, NF-e or SAT); the key returned is kept in the receipt.
 */
public class UowCupom extends UowBaseRetorno {

    private final CupomFacade cupomFacade = new CupomFacade();

    /**
     * Primary key of the loaded receipt. atualizaChave uses it, not the document number, to find
     * the row it updates.
     */
    private Integer cupomPk;

    private Integer cupomNumero;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        Cupom cupom = carregarRegistro(cupomFacade, integracaoOutbound.getRegistroId());
        RetornoCupomVO retornoCupomVO = new RetornoCupomVO(cupom, pdv);
        // Read before the VO's number so both values come from the same loaded receipt.
        cupomPk = cupom.getCupomPk();
        // Document number chosen by the receipt's model (COO, CF-e or note number)
        cupomNumero = retornoCupomVO.getCupomNumero();
        return gson.toJson(retornoCupomVO);
    }

    @Override
    public String getNomeRegistro() {
        return "cupom fiscal";
    }

    @Override
    public String getIdentificadorRegistro() {
        return String.valueOf(cupomNumero);
    }

    @Override
    public String caminhoServicoInsert() {
        return "cupom";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "cupom";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // Hands the facade and the key write to the base class's atualizarChaveEmTransacao. The
        // returned data (retorno.getDados()) becomes the receipt's key.
        atualizarChaveEmTransacao(cupomFacade, () -> cupomFacade.atualizarChave(cupomPk, retorno.getDados()));
    }
}
