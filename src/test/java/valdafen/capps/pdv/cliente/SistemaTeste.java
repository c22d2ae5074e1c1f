package valdafen.capps.pdv.cliente;

import valdafen.capps.pdv.cliente.gerenciador.GerenciadorCentral;
import valdafen.capps.pdv.cliente.gerenciador.GerenciadorInicializacao;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JToggleButton;

/**
 * What the sync tests share: a logger that keeps the window's lines, the start of the managers as
 * PdvCliente does it, waiting for the background workers, and the server stand-in's own feeding
 * and inspection calls. Each test class runs in a JVM of its own (surefire reuseForks=false).
 */
public final class SistemaTeste {

    /** The stand-in that stubs/servicos.sh started, as exemplo/config.properties names it. */
    public static final String SERVIDOR = "http://127.0.0.1:8090";

    public static final LoggerTeste LOGGER = new LoggerTeste();

    private SistemaTeste() {
    }

    public static class LoggerTeste implements Logger {

        private final List<String> linhas = new ArrayList<>();

        @Override
        public synchronized void log(String texto) {
            linhas.add(texto);
        }

        public synchronized boolean contem(String trecho) {
            return linhas.stream().anyMatch(linha -> linha.contains(trecho));
        }
    }

    /**
     * The window's part of PdvCliente.iniciaGerenciadores: status widgets, connection check and
     * GerenciadorInicializacao. True when the managers started.
     */
    public static boolean iniciarGerenciadores() {
        SistemaUtil.criarObjetos(new JToggleButton(), new JLabel(), new JLabel());
        GerenciadorCentral.criarGerenciadoreVerificaConexao(LOGGER);
        return new GerenciadorInicializacao().iniciaGerenciadores(LOGGER);
    }

    public static void aguardar(String oque, long milissegundos, BooleanSupplier condicao) throws InterruptedException {
        long limite = System.currentTimeMillis() + milissegundos;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("Tempo esgotado esperando: " + oque);
            }
            Thread.sleep(200);
        }
    }

    /**
     * The stand-in's own calls look at no user.
     */
    public static String get(String url) throws IOException {
        return HttpUtil.get("teste", "", url);
    }

    public static String post(String url, String json) throws IOException {
        return HttpUtil.post("teste", "", url, json);
    }

    /**
     * Another stand-in of the central server, for tests that stop and restart it; its state file
     * keeps the users across restarts, as the real server does.
     */
    public static Process iniciarServidor(int porta, File estado, String... opcoes) throws IOException, InterruptedException {
        List<String> comando = new ArrayList<>(List.of("python3", "../../stubs/integrador_opaf.py", "--porta", String.valueOf(porta), "--estado", estado.getPath()));
        comando.addAll(List.of(opcoes));
        Process servidor = new ProcessBuilder(comando).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        aguardar("servidor na porta " + porta, 10000, () -> PdvCliente.ping("http://127.0.0.1:" + porta + "/integrador-opaf/servicos/gerencial/ping", 500));
        return servidor;
    }
}
