/*
 * Registers this PDV with the central server in a single POST. registrarPdv builds a PdvVO from
 * the parameters ParametroUtil holds and posts it as JSON to the pdvsinc/pdv service at the
 * configured IP and port. It reads the answer as a RetornoServico. A nonzero codigo is logged
 * through the injected logger and reported as false.
 */
package valdafen.capps.pdv.cliente.sync;

import com.google.gson.Gson;

import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;
import valdafen.capps.pdv.cliente.vo.PdvVO;

import java.io.IOException;

public class UowPdv {

    final Logger logger;

    public UowPdv(Logger logger) {
        this.logger = logger;
    }

    /**
     * Registers this PDV, by its ECF serial number, under the given user. True when the server
     * accepted it.
     */
    public boolean registrarPdv(String usuario) throws IOException {
        PdvVO pdvVO = new PdvVO();
        // The ECF serial number doubles as the PDV code, the same value UowUsuarioPdv uses to name
        // the user.
        pdvVO.codigo = ParametroUtil.getParametroVO().getEcfNumeroSerie();
        pdvVO.observacao = "IntegradorWeb " + SistemaUtil.VERSAO_INTEGRADOR_WEB + " - OPaf " + ParametroUtil.getParametroVO().getVersaoOPaf();
        pdvVO.ativo = true;

        String url = "http://" + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP) + ":"
                + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA)
                + "/integrador-opaf/servicos/pdvsinc/pdv";
        // HttpUtil.post throws IOException on a non-2xx answer. This line therefore only parses
        // bodies the server accepted at the HTTP level, and codigo then carries the service's own
        // verdict.
        RetornoServico retorno = new Gson().fromJson(HttpUtil.post(usuario, "SENHA_SINCRONIZACAO_PLACEHOLDER", url, new Gson().toJson(pdvVO)), RetornoServico.class);
        // Zero means accepted. Any other value refuses the registration, and its mensagem is
        // logged.
        if (retorno.getCodigo() != 0) {
            logger.log("Registro do PDV recusado: " + retorno.getMensagem());
            return false;
        }
        return true;
    }
}
