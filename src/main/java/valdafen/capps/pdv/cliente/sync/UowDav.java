/*
 * Serialises one queued DAV for the "dav" service and stores the key the server returns.
 * carregaJson loads the DAV by registroId and keeps its number. getIdentificadorRegistro and
 * atualizaChave both read that number, so carregaJson must run before them.
 */
package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.common.DavFacade;
import valdafen.capps.pdv.cliente.entidades.Dav;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.vo.RetornoDavVO;

/**
 * Sends a DAV with its items; the key returned is kept in the DAV, which DavFacade also marks 'F'.
 */
public class UowDav extends UowBaseRetorno {

    private final DavFacade davFacade = new DavFacade();

    /**
     * Set only by carregaJson. The DAV number, not a surrogate key, is what atualizaChave passes
     * to DavFacade to locate the DAV.
     */
    private Integer numeroDav;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        Dav dav = carregarRegistro(davFacade, integracaoOutbound.getRegistroId());
        numeroDav = dav.getNumeroDav();
        return gson.toJson(new RetornoDavVO(dav));
    }

    @Override
    public String getNomeRegistro() {
        return "DAV";
    }

    @Override
    public String getIdentificadorRegistro() {
        return String.valueOf(numeroDav);
    }

    @Override
    public String caminhoServicoInsert() {
        return "dav";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "dav";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // The key update runs through atualizarChaveEmTransacao with davFacade, using the number
        // captured during serialisation.
        atualizarChaveEmTransacao(davFacade, () -> davFacade.atualizarChave(numeroDav, retorno.getDados()));
    }
}
