/*
 * Serialises one queued pre-sale for the "prevenda" service and records the key the server
 * returns. It calls PreVendaFacade.localizarPreVenda directly rather than carregarRegistro. That
 * call turns a missing or duplicated pre-sale into RegistroIntegracaoInvalidoException. The
 * pre-sale number it keeps is read by getIdentificadorRegistro and atualizaChave, so carregaJson
 * must run first.
 */
package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.common.PreVendaFacade;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.PreVenda;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.vo.RetornoPreVendaVo;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;

/**
 * Sends a pre-sale with its items; the key returned is kept in the pre-sale.
 */
public class UowPrevenda extends UowBaseRetorno {

    private final PreVendaFacade preVendaFacade = new PreVendaFacade();

    /**
     * Set only after a successful lookup; it is both the log identifier and the key atualizaChave
     * passes to the facade.
     */
    private Integer numero;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        PreVenda preVenda;
        try {
            preVenda = preVendaFacade.localizarPreVenda(integracaoOutbound.getRegistroId());
        } catch (NoResultException | NonUniqueResultException e) {
            throw new RegistroIntegracaoInvalidoException();
        } finally {
            // Runs on success and on both failure paths, so the facade is closed whatever the
            // lookup outcome.
            preVendaFacade.close();
        }
        // Reached only when exactly one pre-sale was found, since both lookup failures throw.
        numero = preVenda.getNumero();
        return gson.toJson(new RetornoPreVendaVo(preVenda));
    }

    @Override
    public String getNomeRegistro() {
        return "pré-venda";
    }

    @Override
    public String getIdentificadorRegistro() {
        return String.valueOf(numero);
    }

    @Override
    public String caminhoServicoInsert() {
        return "prevenda";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "prevenda";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        atualizarChaveEmTransacao(preVendaFacade, () -> preVendaFacade.atualizarChave(numero, retorno.getDados()));
    }
}
