package valdafen.capps.pdv.cliente.sync;

import com.google.gson.Gson;

import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;

import java.io.IOException;

public class UowUsuarioPdv {

    final Logger logger;

    public UowUsuarioPdv(Logger logger) {
        this.logger = logger;
    }

    /**
     * Creates, or loads when it exists, this PDV's user on the central server, named after the ECF
     * serial number. Returns the user name, or null when the server refuses.
     */
    public String criarUsuario() throws IOException {
        String url = "http://" + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP) + ":"
                + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA)
                + "/integrador-opaf/servicos/gerencial/usuarioPdv/" + ParametroUtil.getParametroVO().getEcfNumeroSerie();
        RetornoServico retorno = new Gson().fromJson(HttpUtil.post("master", "SENHA_MASTER_PLACEHOLDER", url, ""), RetornoServico.class);
        if (retorno.getCodigo() != 0) {
            logger.log("Usuário do PDV recusado: " + retorno.getMensagem());
            return null;
        }
        return retorno.getDados();
    }
}
