package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.PdvCliente;
import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;

/**
 * Checks whether the central server answers, on the main IP or on the alternate one. The IPs are
 * read on every call, so a fallback made by GerenciadorInicializacao is seen at once.
 */
public class UowVerificarSistemaOnline {

    private static final int TEMPO_LIMITE = 3000;

    final Logger logger;

    public UowVerificarSistemaOnline(Logger logger) {
        this.logger = logger;
    }

    public boolean verificarSistemaOnline() {
        return verificar(PropertiesUtil.PROPRIEDADE_SERVICO_IP);
    }

    public boolean verificarSistemaOnlineIpAlternativo() {
        return verificar(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO);
    }

    private boolean verificar(String propriedadeIp) {
        String url = "http://" + PropertiesUtil.instance.getProperty(propriedadeIp) + ":"
                + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA)
                + "/integrador-opaf/servicos/gerencial/ping";
        boolean online = PdvCliente.ping(url, TEMPO_LIMITE);
        if (!online) {
            LogProcessamentoUtil.logProcessamento("Servidor não respondeu: " + url, LogProcessamentoTipoLog.PROCESSO);
        }
        return online;
    }
}
