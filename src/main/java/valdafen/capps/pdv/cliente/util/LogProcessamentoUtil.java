/*
 * Writes timestamped lines to a per-day text file. logProcessamento opens the file in append mode
 * for each line, writes it and closes it. logProcessoDetalhado checks SistemaUtil's flag before
 * delegating.
 */
package valdafen.capps.pdv.cliente.util;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Appends to the day's processing log, LogProcessamento<yyyyMMdd>.txt in the working directory,
 * the name ApagaLogHelper archives after 7 days.
 */
public class LogProcessamentoUtil {

    private LogProcessamentoUtil() {
    }

    /**
     * Synchronized on the class, so lines written by concurrent threads through this method do not
     * interleave in the file.
     */
    public static synchronized void logProcessamento(String texto, LogProcessamentoTipoLog tipo) {
        // One Date serves both the file name and the line stamp. A line written just before
        // midnight therefore lands in that day's file with that day's time.
        Date agora = new Date();
        String arquivo = System.getProperty("user.dir") + "/LogProcessamento" + DateUtil.dateToString(agora, "yyyyMMdd") + ".txt";
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(arquivo, true), StandardCharsets.UTF_8)) {
            writer.write(DateUtil.dateToString(agora, "dd/MM/yyyy HH:mm:ss.SSS") + " [" + tipo + "] " + texto + System.lineSeparator());
        } catch (IOException e) {
            // A write failure is reported on stderr and swallowed, so logging never stops the
            // caller.
            System.err.println("Não foi possível gravar o log de processamento: " + e.getMessage());
        }
    }

    /**
     * Writes only while detailed logging is on (F11).
     */
    public static void logProcessoDetalhado(String texto) {
        if (SistemaUtil.isLogProcessoDetalhado()) {
            logProcessamento(texto, LogProcessamentoTipoLog.PROCESSO_DETALHADO);
        }
    }
}
