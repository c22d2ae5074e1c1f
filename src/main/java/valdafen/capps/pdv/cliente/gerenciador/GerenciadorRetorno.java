/*
 * Worker whose thread repeatedly asks UowRetorno to process pending items for this pdv, sleeping
 * the configured wait between passes. It stops when interrupted or when continuarExecucao is
 * cleared from another thread, as GerenciadorReinicializacao does before a restart; the volatile
 * flag makes that write visible to the loop. Unlike GerenciadorRemessa, it does not update the
 * last-processing time, and an interruption is only logged as an error.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.sync.UowRetorno;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.util.Date;

class GerenciadorRetorno extends Gerenciador {

    protected UowRetorno sincIntegracaoRetorno;
    /**
     * Set to true at each thread start, so a false left by an earlier stop does not block a
     * restart.
     */
    private volatile boolean continuarExecucao;

    public GerenciadorRetorno(final String gerenciadorNome, final String pdvNome, final Logger logger, final String usuario) {
        super(gerenciadorNome, pdvNome, logger, usuario);
    }

    @Override
    public void start() {
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogProcessamentoUtil.logProcessamento("=== Inicia Processamento " + getRobotName() + " ===", LogProcessamentoTipoLog.PROCESSO);
                    logger.log("Serviço iniciado: " + getRobotName());

                    continuarExecucao = true;
                    // Replaced on each start, with processando set explicitly to false before the
                    // first pass, because GerenciadorReinicializacao busy-waits on isProcessando.
                    sincIntegracaoRetorno = new UowRetorno(logger, usuario, pdvNome);
                    sincIntegracaoRetorno.setProcessando(false);

                    // The flag is checked only between passes, so clearing it ends the loop after
                    // the current pass and its sleep.
                    while (continuarExecucao && !Thread.interrupted()) {
                        dataUltimaExecucao = new Date();
                        SistemaUtil.atualizaDataUltimaSincronizacaoRetorno();
                        LogProcessamentoUtil.logProcessamento("Inicia Retorno", LogProcessamentoTipoLog.PROCESSO);
                        sincIntegracaoRetorno.pendentes();
                        Thread.sleep(SistemaUtil.getTempoEsperaParaProcessar());
                    }
                } catch (final InterruptedException ex) {
                    // An interruption ends the thread with only the exception message logged;
                    // unlike the other exceptions, it does not start the connection checker.
                    LogProcessamentoUtil.logProcessamento(ex.getMessage(), LogProcessamentoTipoLog.ERRO);
                } catch (final Exception ex) {
                    tratamentoExcecaoProcessamentoException(ex);
                }
            }
        });
        worker.setName(getRobotName());
        worker.start();
    }

    @Override
    public void stop() {
        LogProcessamentoUtil.logProcessamento("Parando " + getRobotName(), LogProcessamentoTipoLog.PROCESSO);
        worker.interrupt();
    }

    /**
     * Null until the worker thread builds it; GerenciadorReinicializacao calls isProcessando on
     * the result without a null check.
     */
    public UowRetorno getSincIntegracaoRetorno() {
        return sincIntegracaoRetorno;
    }

    public boolean isContinuarExecucao() {
        return continuarExecucao;
    }

    public void setContinuarExecucao(boolean continuarExecucao) {
        this.continuarExecucao = continuarExecucao;
    }
}
