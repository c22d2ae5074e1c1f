/*
 * Holds client-wide state in static fields: the Swing status toggle, the two last-sync labels, an
 * online flag, a detailed-log flag and two timing values. criarObjetos must run before the status
 * and label methods, because they dereference the component fields it sets. It also sets the wait
 * time to 30000. The label methods show the last run dates of GerenciadorCentral's remittance and
 * return managers in the format dd/MM/yyyy HH:mm:ss.
 */
package valdafen.capps.pdv.cliente.util;

import valdafen.capps.pdv.cliente.gerenciador.GerenciadorCentral;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JToggleButton;

public class SistemaUtil {

    public static String VERSAO_INTEGRADOR_WEB = "v3.0.0";
    private static JToggleButton botaoStatus;
    private static boolean statusOnline;
    private static JLabel labelDataUltimaAtualizacaoRemessa;
    private static JLabel labelDataUltimaAtualizacaoRetorno;
    private static boolean logProcessoDetalhado;
    /**
     * Stays null until criarObjetos or the setter runs, so unboxing it earlier throws
     * NullPointerException.
     */
    private static Long tempoEsperaParaProcessar;
    /**
     * Stays null until setDataDoUltimoProcessamento is called.
     */
    private static Long dataDoUltimoProcessamento;

    public static void criarObjetos(JToggleButton botaoStatus, JLabel labelDataUltimaAtualizacaoRemessa, JLabel labelDataUltimaAtualizacaoRetorno) {
        SistemaUtil.botaoStatus = botaoStatus;
        SistemaUtil.labelDataUltimaAtualizacaoRemessa = labelDataUltimaAtualizacaoRemessa;
        SistemaUtil.labelDataUltimaAtualizacaoRetorno = labelDataUltimaAtualizacaoRetorno;
        tempoEsperaParaProcessar = 30000L;
    }

    /**
     * Sets the flag read by isStatusOnline together with the button's text and dark green colour;
     * botaoStatusOffline is the red counterpart.
     */
    public static void botaoStatusOnline() {
        statusOnline = true;
        botaoStatus.setText("Online");
        botaoStatus.setForeground(new Color(0, 102, 0));
    }

    public static void botaoStatusOffline() {
        statusOnline = false;
        botaoStatus.setText("Offline");
        botaoStatus.setForeground(new Color(255, 0, 0));
    }

    public static void atualizaDataUltimaSincronizacaoRemessa() {
        labelDataUltimaAtualizacaoRemessa.setText(DateUtil.dateToString(GerenciadorCentral.GERENCIADOR_REMESSA.getDataUltimaExecucao(), "dd/MM/yyyy HH:mm:ss"));
    }

    public static void atualizaDataUltimaSincronizacaoRetorno() {
        labelDataUltimaAtualizacaoRetorno.setText(DateUtil.dateToString(GerenciadorCentral.GERENCIADOR_RETORNO.getDataUltimaExecucao(), "dd/MM/yyyy HH:mm:ss"));
    }

    public static boolean isStatusOnline() {
        return statusOnline;
    }

    public static boolean isLogProcessoDetalhado() {
        return logProcessoDetalhado;
    }

    public static void setLogProcessoDetalhado(boolean logProcessoDetalhado) {
        SistemaUtil.logProcessoDetalhado = logProcessoDetalhado;
    }

    public static Long getTempoEsperaParaProcessar() {
        return tempoEsperaParaProcessar;
    }

    public static void setTempoEsperaParaProcessar(Long tempoEsperaParaProcessar) {
        SistemaUtil.tempoEsperaParaProcessar = tempoEsperaParaProcessar;
    }

    public static Long getDataDoUltimoProcessamento() {
        return dataDoUltimoProcessamento;
    }

    public static void setDataDoUltimoProcessamento(Long dataDoUltimoProcessamento) {
        SistemaUtil.dataDoUltimoProcessamento = dataDoUltimoProcessamento;
    }

}
