/*
 * Fetches one system-information value by key from the service's gerencial endpoint and returns
 * its data text, or null after a processing log entry when the service reports a nonzero code.
 */
package valdafen.capps.pdv.cliente.sync;

import com.google.gson.Gson;

import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.enums.SistemaInformacaoChave;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;

import java.io.IOException;
import java.io.StringReader;
import java.text.MessageFormat;

public class UowSistemaInformacao {

    /**
     * Static, so the IP and port are read once at class initialization; MessageFormat fills {0}
     * with the key's toString.
     */
    public final static String URL_RECUPERAR_SISTEMA_INFORMACAO = "http://"
        + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP)
        + ":"
        + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA)
        + "/integrador-opaf/servicos/gerencial/sistemaInformacao/{0}";

    final Logger logger;

    public UowSistemaInformacao(Logger logger) {
        this.logger = logger;
    }

    public String carregarValor(SistemaInformacaoChave chave) throws IOException {

        // Uses the master account rather than a sync user, and any transport failure reaches the
        // caller as IOException.
        String retornoString = HttpUtil.get("master", "SENHA_MASTER_PLACEHOLDER", MessageFormat.format(URL_RECUPERAR_SISTEMA_INFORMACAO, chave));
        RetornoServico retorno = new Gson().fromJson(new StringReader(retornoString), RetornoServico.class);

        // Only reply code 0 yields dados; every other code gives null.
        if (retorno.getCodigo().equals(0)) {
            return retorno.getDados();
        }
        LogProcessamentoUtil.logProcessamento("Não foi possível recuperar a sistema informação: " + chave, LogProcessamentoTipoLog.PROCESSO);

        return null;
    }
}
