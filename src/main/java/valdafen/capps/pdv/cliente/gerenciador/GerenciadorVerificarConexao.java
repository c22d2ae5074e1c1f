/*
 * Keeps the client in offline mode on a background thread until the system can be reached again.
 * The thread marks the status button offline, then polls UowVerificarSistemaOnline every five
 * seconds. Once the system is online, it either restarts the processing managers already built or
 * runs a full GerenciadorInicializacao, and then ends. stop() interrupts the thread to end it
 * early.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.sync.UowVerificarSistemaOnline;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.util.Date;

class GerenciadorVerificarConexao extends Gerenciador {

    public GerenciadorVerificarConexao(String name, Logger logger) {
        super(name);
        this.logger = logger;
    }

    @Override
    public void start() {
        // Each start() replaces the worker field, so stop() only interrupts the thread from the
        // most recent call.
        worker = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    log("Iniciando modo offline..");
                    log("Serviço iniciado: " + getRobotName());
                    dataUltimaExecucao = new Date();
                    SistemaUtil.botaoStatusOffline();
                    UowVerificarSistemaOnline uowVerificarSistemaOnline = new UowVerificarSistemaOnline(logger);
                    while (true) {
                        LogProcessamentoUtil.logProcessamento("Vai tentar reconectar", LogProcessamentoTipoLog.PROCESSO);
                        // The wait comes before each check, so even an immediate reconnection is
                        // seen only after five seconds. This sleep is also where an interrupt from
                        // stop() is raised.
                        Thread.sleep(5000);
                        if (uowVerificarSistemaOnline.verificarSistemaOnline()) {
                            log("Conexão realizada! Resumindo modo online.");
                            // When GerenciadorCentral reports that the processing managers already
                            // exist, they are just restarted; otherwise the initialization below
                            // creates them.
                            if (GerenciadorCentral.gerenciadoresProcessamentoCriados) {
                                GerenciadorCentral.iniciaGerenciadoresProcessamento();
                                break;
                            } else {
                                GerenciadorInicializacao gerenciadorInicializacao = new GerenciadorInicializacao();
                                boolean iniciouGerenciadores = gerenciadorInicializacao.iniciaGerenciadores(logger);
                                // Se a inicializacao nao concluir, continua tentando reconectar
                                if (iniciouGerenciadores) {
                                    // The loop ends only when initialization reports success; a
                                    // false result keeps polling every five seconds.
                                    break;
                                }
                            }
                        }
                    }
                } catch (InterruptedException ex) {
                    // An interrupt during the sleep ends the thread here after logging; this is
                    // how stop() terminates it.
                    LogUtil.erro(getRobotName() + ": InterruptedException");
                    LogUtil.excecao(ex);
                    log("Serviço parado: " + getRobotName());
                }
            }
        });
        worker.setName(this.getRobotName());
        worker.start();
    }

    @Override
    public void stop() {
        LogProcessamentoUtil.logProcessamento("Parando " + getRobotName(), LogProcessamentoTipoLog.PROCESSO);
        worker.interrupt();
    }
}
