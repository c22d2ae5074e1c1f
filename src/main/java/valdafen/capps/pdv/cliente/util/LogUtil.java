/*
 * Two shortcuts into the processing log: plain error text tagged ERRO, and exceptions rendered
 * with their full stack trace tagged EXCECAO.
 */
package valdafen.capps.pdv.cliente.util;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {

    private LogUtil() {
    }

    public static void erro(String texto) {
        LogProcessamentoUtil.logProcessamento(texto, LogProcessamentoTipoLog.ERRO);
    }

    /**
     * Logs the exception with its stack trace.
     */
    public static void excecao(Exception e) {
        StringWriter pilha = new StringWriter();
        // printStackTrace writes into the in-memory StringWriter, so the whole trace becomes a
        // single multi-line log entry.
        e.printStackTrace(new PrintWriter(pilha));
        LogProcessamentoUtil.logProcessamento(pilha.toString(), LogProcessamentoTipoLog.EXCECAO);
    }
}
