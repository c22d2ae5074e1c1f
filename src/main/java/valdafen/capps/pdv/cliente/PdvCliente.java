/*
 * Starts the integrator's desktop window and runs its startup sequence. The constructor drives
 * every step in a fixed order: it exits when BloqueioSistema reports the program in use, builds
 * the widgets, waits for the database, checks the install folder and parameters, clears old logs,
 * and starts the background managers through GerenciadorCentral and GerenciadorInicializacao.
 * Messages reach the window through a ComponentLogger bound to the log area, and the tray icon
 * lives in the static BandejaUtil.bandeja, which several steps share. F11 and F12 are bound last
 * and toggle or dump processing diagnostics. ping is a standalone static helper for HTTP
 * reachability.
 */
package valdafen.capps.pdv.cliente;

import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.gerenciador.GerenciadorCentral;
import valdafen.capps.pdv.cliente.gerenciador.GerenciadorInicializacao;
import valdafen.capps.pdv.cliente.gerenciador.GerenciadorReinicializacao;
import valdafen.capps.pdv.cliente.helper.ApagaLogHelper;
import valdafen.capps.pdv.cliente.logger.ComponentLogger;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.BandejaUtil;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.awt.AWTException;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.commons.lang.StringUtils;

public class PdvCliente extends javax.swing.JFrame {

    /**
     * A working directory containing this path, compared upper-cased, passes the install-folder
     * check in the constructor the same way the configured install folder does.
     */
    private static final String CAMINHO_DESENVOLVIMENTO = "ID\\CFS\\IDSolucaoFiscal\\trunk\\PDV\\IntegradorWeb";
    /**
     * Starts true, and only validaParametros sets it to false. The constructor reads it once to
     * choose between starting the managers and showing a warning.
     */
    private boolean parametrosValidos = true;
    /**
     * Null until iniciaGerenciadores creates and starts it. The F12 dump reads this field rather
     * than anything in GerenciadorCentral.
     */
    private GerenciadorReinicializacao GERENCIADOR_REINICIALIZACAO;
    /**
     * Created right after initComponents, because it writes into logArea. log() dereferences it,
     * so nothing may log before it exists.
     */
    private Logger logger;
    private JLabel jlblEmpresa;
    private JScrollPane jScrollPaneLog;
    private JToggleButton botaoStatus;
    private JLabel jlblConvenio;
    private JLabel jlblEcfNumeroSerie;
    private JLabel jlblEmpresaCnpj;
    private JLabel jlblDataUltimaAtualizacaoRemessa;
    private JLabel jlblDataUltimaAtualizacaoRetorno;
    private JLabel jlblNomeSistema;
    private JLabel lblConvenio;
    private JLabel lblDataUltimaAtualizacaoRemessa;
    private JLabel lblDataUltimaAtualizacaoRetorno;
    private JLabel lblEcfNumeroSerie;
    private JLabel lblEmpresaCnpj;
    private JTextArea logArea;

    /**
     * Each later step assumes the earlier ones succeeded. A lock in use ends the process, a
     * missing connection returns early, a wrong folder ends the process, and bad parameters only
     * skip the managers.
     */
    public PdvCliente() throws IOException {
        BloqueioSistema bloqueioSistema = new BloqueioSistema();

        boolean conectou = false;

        // Exits with status 1 before any window or logger is built.
        if (bloqueioSistema.estaSendoUtilizado()) {
            System.exit(1);
        }

        // Must come first: it creates logArea, which the logger on the next lines needs.
        this.initComponents();
        // The designer title "IntegradorWeb - " gets the version appended.
        this.setTitle(getTitle() + SistemaUtil.VERSAO_INTEGRADOR_WEB);
        logger = new ComponentLogger(logArea);
        log("Bem Vindo ao IntegradorWeb");

        // Hands the status toggle and the two last-sync value labels to SistemaUtil before any
        // manager is created.
        SistemaUtil.criarObjetos(botaoStatus, lblDataUltimaAtualizacaoRemessa, lblDataUltimaAtualizacaoRetorno);

        // At most ten attempts with a 2-second pause after each failure, so a database that never
        // answers costs about 20 seconds, the pause after the tenth failure included. When started
        // from main this runs on the event dispatch thread, so the window cannot repaint while it
        // waits.
        for (int i = 0; i < 10; i++) {
            try {
                // Success on any attempt breaks out at once, with no pause.
                if (validaConexao()) {
                    conectou = true;
                    log("Sucesso ao reconectar com o banco de dados!");
                    break;
                } else if (i == 0) {
                    // Only after the first failure, so the tray icon is present while the retries
                    // run.
                    this.carregaSistemaNaBandeja(this);
                }
                log("Tentando reconectar. Tentativa: " + (i + 1));
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. Every later Thread.sleep then throws at once, so
                // the remaining attempts run without waiting.
                Thread.currentThread().interrupt();
            }
        }

        // Without a connection, startup stops here, before the install-folder check, which reads a
        // parameter from the database. Parameters are not validated, old logs are not purged, no
        // managers start and the F11/F12 keys are never bound.
        if (!conectou) {
            try {
                // Thrown and caught on the spot so that LogUtil.excecao receives an exception
                // object for this failure.
                throw new Exception("Ocorreu um erro!");
            } catch (Exception e) {
                this.carregaSistemaNaBandeja(this);
                LogUtil.excecao(e);
                log("Não foi possível reconectar!");
                // Leaves the constructor with the frame built but nothing started.
                return;
            }
        }

        // Upper-cased so that the path comparisons below ignore case.
        String caminhoApp = System.getProperty("user.dir").toUpperCase();
        String caminhoOpaf = ParametroUtil.obterParametro(ParametroFacade.PARAMETRO_PAF_CAMINHO_OPAF);
        // A blank or missing parameter becomes "", so the required fragment is just
        // "INTEGRADORWEB". With a parameter of "c:\opaf\", the fragment is
        // "C:\OPAF\INTEGRADORWEB".
        caminhoOpaf = !StringUtils.isBlank(caminhoOpaf) ? caminhoOpaf.toUpperCase() : "";

        log(caminhoApp);
        log(caminhoOpaf + "INTEGRADORWEB");

        // Rejects only when all three conditions hold. A blank working directory skips the check.
        // The test is contains, not equals, so any directory path that includes the development
        // path or the install fragment is accepted.
        if (!StringUtils.isBlank(caminhoApp) && 
                !caminhoApp.contains(CAMINHO_DESENVOLVIMENTO.toUpperCase()) && 
                !caminhoApp.contains(caminhoOpaf + "INTEGRADORWEB")) {
            try {
                this.carregaSistemaNaBandeja(this);

                // The message names a fixed path, whatever the parameter holds.
                BandejaUtil.criarMensagemAtencao("Não é possível executar o IntegradorWeb, o caminho ou o nome são diferentes de C:\\Opaf\\IntegradorWeb\\IntegradorWeb.jar!");
                // Waits five seconds before exiting with status 1, which keeps the tray message on
                // screen. If the sleep is interrupted, the catch only logs, and startup continues
                // past this check.
                Thread.sleep(5000);
                System.exit(1);
            } catch (InterruptedException ex) {
                log(ex.getMessage());
            }
        }

        // Runs every check even after one fails, so each problem is logged, and fills the
        // information labels for values that are present.
        this.validaParametros();

        // This runs even when an earlier failure already called it; the icon is then already in the
        // tray and nothing is added again.
        carregaSistemaNaBandeja(this);
        // Hands the window's logger to the helper, so its messages appear in the log area.
        ApagaLogHelper apagaLogHelper = new ApagaLogHelper();
        apagaLogHelper.apagarLogsAntigos(logger);

        // Managers start only when every parameter check passed. Otherwise only a tray warning is
        // shown.
        if (this.parametrosValidos) {
            this.iniciaGerenciadores(logger);
        } else {
            BandejaUtil.criarMensagemAtencao("Parâmetros inválidos");
        }

        // Bound last, so the keys exist only when the database was reached at startup.
        acaoProcessamentoDetalhado();
        acaoLogInformacoesDesenvolcimento();
    }

    /**
     * Bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so F11 works whichever child component
     * has focus. Each press flips the global detailed-log flag in SistemaUtil and reports its new
     * state in the window.
     */
    private void acaoProcessamentoDetalhado() {
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), "LOG_PROCESSAMENTO_DETALHADO");

        getRootPane().getActionMap().put("LOG_PROCESSAMENTO_DETALHADO", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                if (SistemaUtil.isLogProcessoDetalhado()) {
                    SistemaUtil.setLogProcessoDetalhado(false);
                    log("Log de processamento detalhado desativado");
                } else {
                    SistemaUtil.setLogProcessoDetalhado(true);
                    log("Log de processamento detalhado ativado");
                }
            }
        });
    }

    /**
     * F12 writes a snapshot as INFORMACOES_DESENVOLVIMENTO lines through LogProcessamentoUtil. The
     * four process lines are always written. Each manager block gives isAlive and the last run
     * time.
     */
    private void acaoLogInformacoesDesenvolcimento() {
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0), "LOG_INFORMACOES_DESENVOLVIMENTO");

        getRootPane().getActionMap().put("LOG_INFORMACOES_DESENVOLVIMENTO", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                log("Log de informações de desenvolvimento geradas");

                LogProcessamentoUtil.logProcessamento("== Processo ==", LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Log de processamento detalhado: " + SistemaUtil.isLogProcessoDetalhado(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Status comunicação: " + SistemaUtil.isStatusOnline(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Tempo espera para processar: " + SistemaUtil.getTempoEsperaParaProcessar(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                // Without the managers (invalid parameters, or the server unreachable at start)
                // there is no state of theirs to write.
                if (!GerenciadorCentral.gerenciadoresProcessamentoCriados) {
                    return;
                }
                LogProcessamentoUtil.logProcessamento("== GerenciadorRemessa ==", LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Status: " + GerenciadorCentral.GERENCIADOR_REMESSA.isAlive(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                // Dates are formatted as day/month/year followed by 24-hour time with seconds.
                LogProcessamentoUtil.logProcessamento("  Data última execução: " + DateUtil.dateToString(GerenciadorCentral.GERENCIADOR_REMESSA.getDataUltimaExecucao(), "dd/MM/yyyy HH:mm:ss"), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("== GerenciadorRetorno ==", LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Status: " + GerenciadorCentral.GERENCIADOR_RETORNO.isAlive(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Data última execução: " + DateUtil.dateToString(GerenciadorCentral.GERENCIADOR_RETORNO.getDataUltimaExecucao(), "dd/MM/yyyy HH:mm:ss"), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("== GerenciadorVerificaConexao ==", LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Status: " + GerenciadorCentral.GERENCIADOR_VERIFICA_CONEXAO.isAlive(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Data última execução: " + DateUtil.dateToString(GerenciadorCentral.GERENCIADOR_VERIFICA_CONEXAO.getDataUltimaExecucao(), "dd/MM/yyyy HH:mm:ss"), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("== GerenciadorReinicializacao ==", LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                // This manager comes from this window's field, set by iniciaGerenciadores, not
                // from GerenciadorCentral.
                LogProcessamentoUtil.logProcessamento("  Status: " + GERENCIADOR_REINICIALIZACAO.isAlive(), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
                LogProcessamentoUtil.logProcessamento("  Data última execução: " + DateUtil.dateToString(GERENCIADOR_REINICIALIZACAO.getDataUltimaExecucao(), "dd/MM/yyyy HH:mm:ss"), LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
            }
        });
    }

    /**
     * The order is fixed: the connection checker is created first, then the restart manager thread
     * is started, then GerenciadorInicializacao starts the rest. The "Sistema iniciado" balloon
     * appears only when that last call returns true.
     */
    private void iniciaGerenciadores(Logger logger) {

        GerenciadorCentral.criarGerenciadoreVerificaConexao(logger);

        GERENCIADOR_REINICIALIZACAO = new GerenciadorReinicializacao();
        GERENCIADOR_REINICIALIZACAO.start();

        GerenciadorInicializacao gerenciadorInicializacao = new GerenciadorInicializacao();
        if (gerenciadorInicializacao.iniciaGerenciadores(logger)) {
            BandejaUtil.criarMensagemInformacao("Sistema iniciado");
        }

    }
    
    /**
     * A connection counts as working when an EntityManager can be created and closed. Any
     * exception returns false after logging the error to the window and writing a "== Processo =="
     * header to the processing log.
     */
    private boolean validaConexao() {
        try {
            PersistenceUtil.EMF.createEntityManager().close();
            return true;
        } catch (Exception e) {
            log("Não foi possível realizar conexão com banco de dados "
                    + "erro == > " + e.getMessage());
            LogProcessamentoUtil.logProcessamento("== Processo ==", LogProcessamentoTipoLog.INFORMACOES_DESENVOLVIMENTO);
            return false;
        }
    }

    /**
     * Without tray support, the window is shown instead. Each such call logs the message and calls
     * setVisible again, because nothing is stored to mark it as done.
     */
    private void carregaSistemaNaBandeja(JFrame janela) {

        if (!SystemTray.isSupported()) {
            janela.setVisible(true);
            log("Não foi possível carregar o sistema minimizado");
            return;
        }

        // already in the tray from an earlier call
        if (BandejaUtil.bandeja != null) {
            return;
        }

        // The icon is read from the classpath root, the same resource the title label uses.
        final Image icone = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/integrator.png"));

        try {
            // If adding the icon throws AWTException, the exception is swallowed. The close
            // operation and the iconify listener are then not set, so closing still exits the
            // program.
            BandejaUtil.criar(icone, janela);
            SystemTray.getSystemTray().add(BandejaUtil.bandeja);
            // Replaces EXIT_ON_CLOSE from initComponents, so closing the window hides it and the
            // program keeps running.
            this.setDefaultCloseOperation(HIDE_ON_CLOSE);
            this.addWindowListener(bandejaMinimizar());

        } catch (AWTException e) {
        }
    }

    /**
     * On minimize, the frame is hidden instead of iconified, so it leaves the taskbar while the
     * tray icon stays.
     */
    private WindowAdapter bandejaMinimizar() {
        return new WindowAdapter() {
            @Override
            public void windowIconified(WindowEvent e) {
                PdvCliente.this.setVisible(false);
            }
        };
    }

    /**
     * The checks are independent: each failing one sets parametrosValidos to false and logs its
     * own message. A label whose value is missing keeps its "Não preenchido!" default.
     */
    private void validaParametros() {
        // A missing configuration file is also shown as a tray warning, unlike the parameter
        // checks below it.
        if (!PropertiesUtil.instance.verificaSeEncontrouArquivo()) {
            log("Não foi possível carregar o arquivo de configurações!");
            BandejaUtil.criarMensagemAtencao("Não foi possível carregar o arquivo de configurações!");
            this.parametrosValidos = false;
        }

        if (StringUtils.isBlank(ParametroUtil.getParametroVO().getEcfNumeroSerie())) {
            log("Parâmetro referente ao número de série do ECF não preenchido no OPaf, por favor, verifique!");
            this.parametrosValidos = false;
        } else {
            lblEcfNumeroSerie.setText(ParametroUtil.getParametroVO().getEcfNumeroSerie());
        }

        if (StringUtils.isBlank(ParametroUtil.getParametroVO().getEmpresaCnpj())) {
            log("Parâmetro referente ao CNPJ da empresa não preenchido no OPaf, por favor, verifique!");
            this.parametrosValidos = false;
        } else {
            lblEmpresaCnpj.setText(ParametroUtil.getParametroVO().getEmpresaCnpj());
        }

        // A null agreement type is invalid, and N is refused. Any other value is accepted and
        // shown.
        if (ParametroUtil.getParametroVO().getConvenio() == null) {
            log("Parâmetro referente ao convênio não preenchido no OPaf, por favor, verifique!");
            this.parametrosValidos = false;
        } else if (ParametroConvenioTipo.N.equals(ParametroUtil.getParametroVO().getConvenio())) {
            log("Uso da aplicação não permitido para convênio NF-e!");
            this.parametrosValidos = false;
        } else {
            // Appends to the designer text, so an identification of "X" makes the title label
            // "IntegradorWeb - X".
            jlblNomeSistema.setText(jlblNomeSistema.getText() + ParametroUtil.getParametroVO().getConvenio().getIdentificacao());
            lblConvenio.setText(ParametroUtil.getParametroVO().getConvenio().getIdentificacao());
        }
    }

    /**
     * Builds every widget before the constructor uses any of them. The window starts with
     * EXIT_ON_CLOSE, and pack() at the end sizes it to the layout's preferred sizes.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPaneLog = new JScrollPane();
        logArea = new JTextArea();
        jlblNomeSistema = new JLabel();
        jlblEmpresa = new JLabel();
        botaoStatus = new JToggleButton();
        jlblEcfNumeroSerie = new JLabel();
        lblEcfNumeroSerie = new JLabel();
        jlblEmpresaCnpj = new JLabel();
        lblEmpresaCnpj = new JLabel();
        jlblDataUltimaAtualizacaoRemessa = new JLabel();
        lblDataUltimaAtualizacaoRemessa = new JLabel();
        jlblConvenio = new JLabel();
        lblConvenio = new JLabel();
        jlblDataUltimaAtualizacaoRetorno = new JLabel();
        lblDataUltimaAtualizacaoRetorno = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("IntegradorWeb - ");

        jScrollPaneLog.setBorder(null);
        jScrollPaneLog.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPaneLog.setAutoscrolls(true);

        // The log area is read-only and wraps long lines, so messages never need horizontal
        // scrolling.
        logArea.setEditable(false);
        logArea.setColumns(20);
        logArea.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
        logArea.setLineWrap(true);
        logArea.setRows(3);
        logArea.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        logArea.setMaximumSize(new java.awt.Dimension(104, 21));
        jScrollPaneLog.setViewportView(logArea);

        jlblNomeSistema.setFont(new java.awt.Font("Tahoma", Font.BOLD, 20)); // NOI18N
        jlblNomeSistema.setForeground(new java.awt.Color(102, 102, 102));
        // new ImageIcon with a null URL throws NullPointerException, so /integrator.png must be on
        // the classpath or construction fails here.
        jlblNomeSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource("/integrator.png"))); // NOI18N
        jlblNomeSistema.setText("IntegradorWeb - ");

        jlblEmpresa.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jlblEmpresa.setForeground(new java.awt.Color(102, 102, 102));
        jlblEmpresa.setHorizontalAlignment(SwingConstants.CENTER);
        jlblEmpresa.setText("Empresa Exemplo");

        botaoStatus.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11)); // NOI18N
        // The status toggle starts red, "Offline" and disabled. SistemaUtil receives it in the
        // constructor.
        botaoStatus.setForeground(new java.awt.Color(255, 0, 0));
        botaoStatus.setText("Offline");
        botaoStatus.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        botaoStatus.setEnabled(false);
        botaoStatus.setFocusable(false);
        botaoStatus.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                botaoStatusActionPerformed(evt);
            }
        });

        jlblEcfNumeroSerie.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jlblEcfNumeroSerie.setText("ECF número de série:");

        lblEcfNumeroSerie.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        lblEcfNumeroSerie.setText("Não preenchido!");

        jlblEmpresaCnpj.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jlblEmpresaCnpj.setText("Empresa CNPJ:");

        lblEmpresaCnpj.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        lblEmpresaCnpj.setText("Não preenchido!");

        jlblDataUltimaAtualizacaoRemessa.setFont(new java.awt.Font("Tahoma", Font.BOLD, 10)); // NOI18N
        jlblDataUltimaAtualizacaoRemessa.setText("Ultima Sincronização Remessa:");

        lblDataUltimaAtualizacaoRemessa.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 10)); // NOI18N

        jlblConvenio.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14)); // NOI18N
        jlblConvenio.setText("Convênio:");

        lblConvenio.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        lblConvenio.setText("Não preenchido!");

        jlblDataUltimaAtualizacaoRetorno.setFont(new java.awt.Font("Tahoma", Font.BOLD, 10)); // NOI18N
        jlblDataUltimaAtualizacaoRetorno.setText("Ultima Sincronização Retorno:");

        lblDataUltimaAtualizacaoRetorno.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 10)); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the log pane and the company label span the full width. The status toggle
        // keeps a fixed width of 58 and is pushed right by a stretchable gap. The sync-date labels
        // sit to the right of the title, followed by an 80-pixel gap.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPaneLog)
                .addComponent(jlblEmpresa, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jlblEcfNumeroSerie)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblEcfNumeroSerie)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botaoStatus, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jlblEmpresaCnpj)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblEmpresaCnpj))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jlblConvenio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblConvenio)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 340, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jlblNomeSistema, GroupLayout.PREFERRED_SIZE, 322, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jlblDataUltimaAtualizacaoRetorno)
                .addComponent(jlblDataUltimaAtualizacaoRemessa)))
                .addGap(8, 8, 8)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(lblDataUltimaAtualizacaoRetorno, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                .addComponent(lblDataUltimaAtualizacaoRemessa, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(80, 80, 80)))
                .addContainerGap()));
        // Vertically, the rows run title, ECF row, CNPJ with remessa date, agreement with retorno
        // date, then the log pane, which stretches from a default height of 204, and finally the
        // 26-pixel company label.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jlblNomeSistema)
                .addGap(8, 8, 8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jlblEcfNumeroSerie)
                .addComponent(lblEcfNumeroSerie)
                .addComponent(botaoStatus, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jlblEmpresaCnpj)
                .addComponent(lblEmpresaCnpj)
                .addComponent(jlblDataUltimaAtualizacaoRemessa)
                .addComponent(lblDataUltimaAtualizacaoRemessa, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jlblConvenio)
                .addComponent(lblConvenio)
                .addComponent(jlblDataUltimaAtualizacaoRetorno)))
                .addComponent(lblDataUltimaAtualizacaoRetorno, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addComponent(jScrollPaneLog, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jlblEmpresa, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)));

        lblEcfNumeroSerie.getAccessibleContext().setAccessibleName("label");

        pack();
    }

    /**
     * Left empty: the status toggle's action does nothing.
     */
    private void botaoStatusActionPerformed(java.awt.event.ActionEvent evt) {


    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses the platform look and feel. Any failure is logged through java.util.logging,
            // and the default look and feel remains.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(PdvCliente.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(PdvCliente.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(PdvCliente.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(PdvCliente.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        EventQueue.invokeLater(new Runnable() {
            @Override
			public void run() {
                try {
                    // The frame is built on the event dispatch thread and main never calls
                    // setVisible. Whether it appears depends on carregaSistemaNaBandeja. An
                    // IOException ends the process with status 1.
                    new PdvCliente();
                } catch (IOException ex) {
                    System.exit(1);
                }
            }
        });
    }

    /**
     * Every window message goes through here, so the logger field must already be set.
     */
    private void log(String texto) {
        logger.log(texto);
    }

    /**
     * Reports whether an HTTP HEAD request to url gets a status from 200 through 399. For example,
     * a 301 counts as reachable and a 404 does not. timeout, in milliseconds, bounds the connect
     * and the read separately. Any IOException, such as a timeout, unknown host or malformed URL,
     * returns false. The url must use http or https, since any other scheme fails the cast to
     * HttpURLConnection.
     */
    public static boolean ping(String url, int timeout) {
        url = url.replaceFirst("https", "http");

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("HEAD");
            int responseCode = connection.getResponseCode();
            return (200 <= responseCode && responseCode <= 399);
        } catch (IOException exception) {
            return false;
        }
    }
}
