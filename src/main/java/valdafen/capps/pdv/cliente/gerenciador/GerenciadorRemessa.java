/*
 * Worker whose thread loops until interrupted. Each pass stamps the last-run date and stores it in
 * SistemaUtil as the last processing time that GerenciadorReinicializacao watches. It then asks
 * UowRemessa to register for this pdv and sleeps for the configured wait. An interruption is
 * logged as a stop; any other exception ends the loop and starts the connection checker.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.sync.UowRemessa;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.util.Date;

class GerenciadorRemessa extends Gerenciador {
    protected UowRemessa sincRemessa;

    public GerenciadorRemessa(final String gerenciadorNome, final String pdvNome, final Logger logger, final String usuario) {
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

                    // A new UowRemessa is built on the worker thread at each start, so
                    // getSincRemessa returns null until the thread reaches this line.
                    sincRemessa = new UowRemessa(logger, usuario);

                    // Thread.interrupted clears the interrupt flag; an interrupt that arrives
                    // during the sleep surfaces as InterruptedException instead.
                    while (!Thread.interrupted()) {
                        dataUltimaExecucao = new Date();
                        SistemaUtil.setDataDoUltimoProcessamento(dataUltimaExecucao.getTime());
                        SistemaUtil.atualizaDataUltimaSincronizacaoRemessa();
                        LogProcessamentoUtil.logProcessamento("Inicia Remessa", LogProcessamentoTipoLog.PROCESSO);
                        sincRemessa.registrar(pdvNome);
                        Thread.sleep(SistemaUtil.getTempoEsperaParaProcessar());
                    }
                } catch (final InterruptedException ex) {
                    tratamentoExcecaoProcessamentoInterruptedException(ex);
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
        // Interrupts only the latest thread; if start was never called, worker is null and this
        // throws NullPointerException.
        worker.interrupt();
    }

    public UowRemessa getSincRemessa() {
        return sincRemessa;
    }
}
