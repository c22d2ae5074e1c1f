/*
 * Holds the shared worker instances in static fields and starts them.
 * criarGerenciadoresProcessamento must run before iniciaGerenciadoresProcessamento, and
 * criarGerenciadoreVerificaConexao before iniciaGerenciadorVerificaConexao, because the start
 * methods use the fields without null checks. gerenciadoresProcessamentoCriados records that the
 * processing pair exists, which GerenciadorInicializacao and GerenciadorReinicializacao check.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

public class GerenciadorCentral {

    public static Gerenciador GERENCIADOR_REMESSA;
    public static Gerenciador GERENCIADOR_RETORNO;
    public static Gerenciador GERENCIADOR_VERIFICA_CONEXAO;
    public static boolean gerenciadoresProcessamentoCriados;

    private GerenciadorCentral() {
    }

    /**
     * Both workers use the ECF serial number from the current parameters as their pdv name.
     */
    public static void criarGerenciadoresProcessamento(final Logger logger, final String usuario) {
        GERENCIADOR_REMESSA = new GerenciadorRemessa("GerenciadorRemessa", ParametroUtil.getParametroVO().getEcfNumeroSerie(), logger, usuario);
        GERENCIADOR_RETORNO = new GerenciadorRetorno("GerenciadorRetorno", ParametroUtil.getParametroVO().getEcfNumeroSerie(), logger, usuario);
        gerenciadoresProcessamentoCriados = true;
    }

    public static void criarGerenciadoreVerificaConexao(final Logger logger) {
        GERENCIADOR_VERIFICA_CONEXAO = new GerenciadorVerificarConexao("GerenciadorVerificaConexao", logger);
    }

    public static void iniciaGerenciadoresProcessamento() {
        // Only dead workers are started, because each start() creates a new thread and overwrites
        // worker, which would leave the old loop running beside the new one.
        if (!GERENCIADOR_REMESSA.isAlive()) {
            GERENCIADOR_REMESSA.start();
        }
        if (!GERENCIADOR_RETORNO.isAlive()) {
            GERENCIADOR_RETORNO.start();
        }

        SistemaUtil.botaoStatusOnline();
    }

    public static void iniciaGerenciadorVerificaConexao() {
        if (!GERENCIADOR_VERIFICA_CONEXAO.isAlive()) {
            GERENCIADOR_VERIFICA_CONEXAO.start();
        }
    }
}
