/*
 * Base for background workers that each own one thread. Subclasses create that thread in start()
 * and store it in worker, which isAlive() inspects; the name, pdv name, user and last-run date are
 * shared here for them to read. Two failure handlers live here. One logs an interruption as the
 * service stopping. The other logs a generic exception as a connection problem and asks
 * GerenciadorCentral to start the connection checker.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.logger.SystemLogger;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;

import java.util.Date;

public abstract class Gerenciador {
    protected Logger logger;

    private final String nome;
    protected Thread worker;
    protected String pdvNome;
    protected String usuario;
    protected Date dataUltimaExecucao;

    /**
     * For workers without a pdv or user; a SystemLogger is created here so that log() and the
     * handlers always have a target.
     */
    public Gerenciador(final String gerenciadorNome) {
        this.nome = gerenciadorNome;
        logger = new SystemLogger();
    }

    /**
     * The logger is kept exactly as passed, and log() and both handlers call it directly.
     */
    public Gerenciador(final String gerenciadorNome, final String pdvNome, final Logger logger, final String usuario) {
        this.nome = gerenciadorNome;
        this.pdvNome = pdvNome;
        this.logger = logger;
        this.usuario = usuario;
    }

    protected void tratamentoExcecaoProcessamentoInterruptedException(final InterruptedException ex) {
        LogUtil.erro(getRobotName() + ": InterruptedException");
        LogUtil.excecao(ex);
        logger.log("Serviço parado: " + getRobotName());
    }

    protected void tratamentoExcecaoProcessamentoException(final Exception ex) {
        LogUtil.excecao(ex);
        LogProcessamentoUtil.logProcessamento("Exceção genérica: " + ex.getMessage(), LogProcessamentoTipoLog.PROCESSO);
        logger.log("Ocorreu um problema com a conexão.");
        // Recovery is left to the connection checker, which GerenciadorCentral starts only when it
        // is not already alive; the failed worker's thread simply ends.
        GerenciadorCentral.iniciaGerenciadorVerificaConexao();
    }

    abstract public void start();

    abstract public void stop();

    public final void setLogger(final Logger logger) {
        this.logger = logger;
    }

    protected final void log(final String texto) {
        logger.log(texto);
    }

    /**
     * False before the first start(), while worker is still null, and again once its thread has
     * finished.
     */
    public boolean isAlive() {
        return worker != null && worker.isAlive();
    }

    public String getRobotName() {
        return nome;
    }

    public String getPdvName() {
        return pdvNome;
    }

    public Date getDataUltimaExecucao() {
        return dataUltimaExecucao;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(final String usuario) {
        this.usuario = usuario;
    }
}
