package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.vo.ParametroVO;

/**
 * Sends this PDV's parameters (company CNPJ, ECF serial number, concentrator flag, convênio and
 * OPaf version) as ParametroUtil read them at start.
 */
public class UowParametro extends UowBaseRetorno {

    private String empresaCnpj;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) {
        ParametroVO parametroVO = ParametroUtil.getParametroVO();
        empresaCnpj = parametroVO.getEmpresaCnpj();
        return gson.toJson(parametroVO);
    }

    @Override
    public String getNomeRegistro() {
        return "parâmetro";
    }

    @Override
    public String getIdentificadorRegistro() {
        return empresaCnpj;
    }

    @Override
    public String caminhoServicoInsert() {
        return "parametro";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "parametro";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // Parameters have no key column
    }
}
