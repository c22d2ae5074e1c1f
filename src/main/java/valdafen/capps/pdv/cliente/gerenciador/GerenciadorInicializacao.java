/*
 * Brings the processing workers up and returns true on success. On a first run it checks
 * connectivity, falling back to an alternative IP, then obtains a user, registers the pdv, loads
 * the wait time and alternative IP from the server, creates the workers through GerenciadorCentral
 * and starts them. Once the workers exist, later calls skip all of this and only start the dead
 * ones. Invalid-data failures are only logged. Other runtime and IO failures start the connection
 * checker.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.enums.SistemaInformacaoChave;
import valdafen.capps.pdv.cliente.exception.GerenciadorInicializacaoInformacoresInvalidasException;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.sync.UowPdv;
import valdafen.capps.pdv.cliente.sync.UowSistemaInformacao;
import valdafen.capps.pdv.cliente.sync.UowUsuarioPdv;
import valdafen.capps.pdv.cliente.sync.UowVerificarSistemaOnline;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class GerenciadorInicializacao {

    private Logger logger;

    public boolean iniciaGerenciadores(final Logger parametroLogger) {
        this.logger = parametroLogger;
        try {
            // No server calls are made here: once the workers exist, each call only starts the
            // ones that are not alive.
            if (GerenciadorCentral.gerenciadoresProcessamentoCriados) {
                iniciaGerenciadoresProcessamento();
                return true;
            }

            // When neither IP answers, this throws a plain RuntimeException, which the second
            // catch turns into starting the connection checker.
            realizarConexao();

            LogProcessamentoUtil.logProcessamento("Vai criar/carregar usuário", LogProcessamentoTipoLog.PROCESSO);
            // The order of the steps matters: the user obtained here is required by registrarPdv
            // and by the workers created below.
            final String usuario = criarCarregarUsuario();
            LogProcessamentoUtil.logProcessamento("Vai regitsrar pdv", LogProcessamentoTipoLog.PROCESSO);
            registrarPdv(usuario);
            LogProcessamentoUtil.logProcessamento("Vai carregar tempo para processar", LogProcessamentoTipoLog.PROCESSO);
            carregarTempoEsperaParaProcessar();
            LogProcessamentoUtil.logProcessamento("Vai carregar ip alternativo", LogProcessamentoTipoLog.PROCESSO);
            carregarIpAlternativo();
            LogProcessamentoUtil.logProcessamento("Finalizou carregamentos iniciais, vai criar gerenciadores", LogProcessamentoTipoLog.PROCESSO);

            GerenciadorCentral.criarGerenciadoresProcessamento(parametroLogger, usuario);
            LogProcessamentoUtil.logProcessamento("Criou gerenciadores", LogProcessamentoTipoLog.PROCESSO);

            iniciaGerenciadoresProcessamento();
            return true;
        } catch (GerenciadorInicializacaoInformacoresInvalidasException e) {
            LogUtil.erro("Ocorreu um erro ao iniciar os gerenciadores");
            logger.log(e.getMessage());
        } catch (RuntimeException | IOException e) {
            LogUtil.excecao(e);
            GerenciadorCentral.iniciaGerenciadorVerificaConexao();
        }
        // When a step before criarGerenciadoresProcessamento fails, the flag stays false, so the
        // next call repeats the whole sequence from realizarConexao.
        return false;
    }

    private void iniciaGerenciadoresProcessamento() {
        GerenciadorCentral.iniciaGerenciadoresProcessamento();
        LogProcessamentoUtil.logProcessamento("Iniciou gerenciadores", LogProcessamentoTipoLog.PROCESSO);

    }

    private String criarCarregarUsuario() throws IOException {
        final UowUsuarioPdv sincUsuarioPdv = new UowUsuarioPdv(logger);
        final String usuario = sincUsuarioPdv.criarUsuario();
        // A null, empty or whitespace-only user is treated as failure, according to
        // StringUtils.isBlank.
        if (StringUtils.isBlank(usuario)) {
            throw new GerenciadorInicializacaoInformacoresInvalidasException("Não foi possível criar o usuário");
        }
        return usuario;
    }

    private void registrarPdv(final String usuario) throws IOException {
        final UowPdv sincPdv = new UowPdv(logger);
        if (!sincPdv.registrarPdv(usuario)) {
            throw new GerenciadorInicializacaoInformacoresInvalidasException("Não foi possível registrar o pdv");
        }
    }

    private void carregarTempoEsperaParaProcessar() throws IOException {
        final UowSistemaInformacao uowSistemaInformacao = new UowSistemaInformacao(logger);
        // A null or non-numeric value makes Long.valueOf throw NumberFormatException; being a
        // RuntimeException, it takes the connection-checker path.
        SistemaUtil.setTempoEsperaParaProcessar(Long.valueOf(uowSistemaInformacao.carregarValor(SistemaInformacaoChave.INTEGRADOR_WEB_TEMPO_ESPERA_PROCESSAR)));
    }

    private void carregarIpAlternativo() throws IOException {
        final UowSistemaInformacao uowSistemaInformacao = new UowSistemaInformacao(logger);
        // Stored in the shared properties, where realizarConexao reads it as the fallback on any
        // later full startup attempt.
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO, uowSistemaInformacao.carregarValor(SistemaInformacaoChave.SERVICO_INTEGRACAO_IP_ALTERNATIVO));
    }

    private void realizarConexao() {
        final UowVerificarSistemaOnline uowVerificarSistemaOnline = new UowVerificarSistemaOnline(logger);

        // The main address is tried first; the alternative is tried only when this check fails.
        if (uowVerificarSistemaOnline.verificarSistemaOnline()) {
            logger.log("Conexão realizada.");
            return;
        }

        // A missing or blank alternative IP skips the second attempt and goes straight to the
        // exception below.
        final String ipAlternativo = PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO);
        if (StringUtils.isNotBlank(ipAlternativo)) {
            logger.log("Conexão não realizada, tentando se conectar ao servidor alternativo.");
            if (uowVerificarSistemaOnline.verificarSistemaOnlineIpAlternativo()) {
                // When the alternative answers, its address is copied over the main IP property.
                PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP, ipAlternativo);
                logger.log("Conexão realizada com o ip alternativo.");
                return;
            }
        }

        throw new RuntimeException("Não foi possível realizar conexão com nenhum dos dois ips");
    }
}
