package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.vo.RetornoLicencaVO;

/**
 * Sends the licence this PDV runs under: its convênio (ECF, NFCE, NFE or SAT).
 */
public class UowLicenca extends UowBaseRetorno {

    private RetornoLicencaVO retornoLicencaVO;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        ParametroConvenioTipo convenio = ParametroUtil.getParametroVO().getConvenio();
        // Missing or unknown convênio parameter: there is no licence to send
        if (convenio == null) {
            throw new RegistroIntegracaoInvalidoException();
        }
        retornoLicencaVO = new RetornoLicencaVO(convenio);
        return gson.toJson(retornoLicencaVO);
    }

    @Override
    public String getNomeRegistro() {
        return "licença";
    }

    @Override
    public String getIdentificadorRegistro() {
        return retornoLicencaVO.getConvenio();
    }

    @Override
    public String caminhoServicoInsert() {
        return "licenca";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "licenca";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // The licence has no key column
    }
}
