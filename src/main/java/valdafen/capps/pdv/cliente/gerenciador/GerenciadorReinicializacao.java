/*
 * Watchdog thread that checks the processing workers every 10 seconds once they exist. If the
 * remessa worker has gone more than 120 seconds without recording a pass, the watchdog waits for
 * the retorno worker to become idle, tells it to stop, and relaunches the application as a new
 * java -jar process before exiting. If both the remessa worker and the connection checker are
 * dead, it restarts the remessa worker.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.BloqueioSistema;
import valdafen.capps.pdv.cliente.PdvCliente;
import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GerenciadorReinicializacao extends Thread {

    private Date dataUltimaExecucao;

    @Override
    public void run() {
        try {
            while (true) {
                LogProcessamentoUtil.logProcessamento("GerenciadorReinicializacao: Rodando", LogProcessamentoTipoLog.PROCESSO);
                dataUltimaExecucao = new Date();
                // The sleep comes before the checks, so the first check happens 10 seconds after
                // the thread starts.
                Thread.sleep(10000);
                if (GerenciadorCentral.gerenciadoresProcessamentoCriados) {
                    long tempoAtual = System.currentTimeMillis();
                    LogProcessamentoUtil.logProcessamento("Estado thread remessa -- > " + GerenciadorCentral.GERENCIADOR_REMESSA.worker.getState(), LogProcessamentoTipoLog.PROCESSO);
                    LogProcessamentoUtil.logProcessamento("Tempvo parado -- > " + ((tempoAtual - SistemaUtil.getDataDoUltimoProcessamento()) / 1000), LogProcessamentoTipoLog.PROCESSO);
                    // Seconds since the last remessa pass, using integer division: last pass at
                    // 1,000,000 ms and now 1,125,000 ms gives 125, which is more than 120, so a
                    // restart follows.
                    if (((tempoAtual - SistemaUtil.getDataDoUltimoProcessamento()) / 1000) > 120) {
                        // Busy-waits without sleeping while a retorno pass runs, then clears the
                        // flag and waits again, so that a pass begun between the first wait and
                        // the flag write also finishes before exit.
                        while (((GerenciadorRetorno) GerenciadorCentral.GERENCIADOR_RETORNO).getSincIntegracaoRetorno().isProcessando()) { }
                        ((GerenciadorRetorno) GerenciadorCentral.GERENCIADOR_RETORNO).setContinuarExecucao(false);
                        while (((GerenciadorRetorno) GerenciadorCentral.GERENCIADOR_RETORNO).getSincIntegracaoRetorno().isProcessando()) { }
                        LogProcessamentoUtil.logProcessamento("Thread travada reiniciando!", LogProcessamentoTipoLog.PROCESSO);
                        // If the code is not running from a jar, restartApplication returns
                        // without exiting, and the loop continues with the retorno worker already
                        // told to stop.
                        restartApplication();
                    }
                    // Remessa is restarted only when the connection checker is also dead; while
                    // the checker runs, this block leaves remessa alone.
                    if (!GerenciadorCentral.GERENCIADOR_REMESSA.isAlive() && !GerenciadorCentral.GERENCIADOR_VERIFICA_CONEXAO.isAlive()) {
                        LogProcessamentoUtil.logProcessamento("ERRO processos inativos!", LogProcessamentoTipoLog.PROCESSO);
                        LogUtil.erro("Processos inativos. Reiniciando processo!");
                        GerenciadorCentral.GERENCIADOR_REMESSA.start();
                    }
                }
            }
        } catch (InterruptedException ex) {
            LogUtil.erro("GerenciadorReinicializacao: InterruptedException");
            LogUtil.excecao(ex);
        }
    }

    public Date getDataUltimaExecucao() {
        return dataUltimaExecucao;
    }

    /**
     * Unlocks BloqueioSistema for the restart, then launches the running jar with the current
     * JVM's java binary and exits with status 0. If the code is not running from a jar, it returns
     * without relaunching.
     */
    public void restartApplication() {
        try {
            BloqueioSistema bloqueioSistema = new BloqueioSistema();
            bloqueioSistema.destravarParaReinicializacao();

            String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // The code source location of PdvCliente gives the jar path; toURI can throw
            // URISyntaxException, which is only logged.
            File currentJar = new File(PdvCliente.class.getProtectionDomain().getCodeSource().getLocation().toURI());

            /* is it a jar file? */
            if (!currentJar.getName().endsWith(".jar")) {
                return;
            }

            /* Build command: java -jar application.jar */
            final ArrayList<String> command = new ArrayList<>();
            command.add(javaBin);
            command.add("-jar");
            command.add(currentJar.getPath());

            final ProcessBuilder builder = new ProcessBuilder(command);
            // If starting the process throws IOException, System.exit is never reached and this
            // process keeps running.
            builder.start();
            System.exit(0);
        } catch (URISyntaxException | IOException ex) {
            Logger.getLogger(GerenciadorReinicializacao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
