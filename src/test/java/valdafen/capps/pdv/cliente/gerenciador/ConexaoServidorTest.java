/*
 * Drives the client's connection lifecycle from start to finish. Nothing listens on port 8091 at
 * first, so iniciarGerenciadores returns false and the connection-check thread runs while the
 * status stays offline. A server process is then started, and the test waits for online status. It
 * checks that the values this server hands out reached the client: the ECF001 PDV mapping, a wait
 * time of 1500 and an alternate IP of 127.0.0.9. Stopping the server must bring offline status and
 * stop the remessa worker. A second server on the same port and state file must resume online mode
 * with remessa and retorno running again.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.SistemaTeste.LOGGER;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;
import static valdafen.capps.pdv.cliente.SistemaTeste.get;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarGerenciadores;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarServidor;

import valdafen.capps.pdv.cliente.util.PropertiesUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Joining the central server and the offline mode (jobs 5 and 11), against a stand-in of its own
 * on port 8091 that the test stops and starts again.
 */
class ConexaoServidorTest {

    /**
     * Kept apart from the 8090 that restaurarConfiguracao writes back, so this test's server can
     * be stopped and started without sharing a port with the usual configuration.
     */
    private static final int PORTA = 8091;

    @AfterAll
    static void restaurarConfiguracao() {
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA, "8090");
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO, "");
    }

    @Test
    void entraNoServidorQuandoEleApareceEVoltaAoModoOnlineDepoisDeCair() throws Exception {
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA, String.valueOf(PORTA));
        // A unique temp path whose file is removed at once, so the first server starts with no
        // saved state; the same path is handed to both server runs below.
        File estado = Files.createTempFile("integrador-opaf", ".json").toFile();
        estado.delete();

        // servidor inalcançável: a verificação de conexão assume
        assertFalse(iniciarGerenciadores());
        assertTrue(GerenciadorCentral.GERENCIADOR_VERIFICA_CONEXAO.isAlive());
        assertFalse(SistemaUtil.isStatusOnline());

        Process servidor = iniciarServidor(PORTA, estado, "--tempo-espera", "1500", "--ip-alternativo", "127.0.0.9");
        try {
            aguardar("Online", 20000, () -> SistemaUtil.isStatusOnline());
            String pdvs = get("http://127.0.0.1:" + PORTA + "/stub/pdvs");
            assertTrue(pdvs.contains("\"pdvECF001\": \"ECF001\""), pdvs);
            assertTrue(pdvs.contains("\"codigo\": \"ECF001\""), pdvs);
            assertEquals(1500L, SistemaUtil.getTempoEsperaParaProcessar());
            assertEquals("127.0.0.9", PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO));
            assertTrue(GerenciadorCentral.GERENCIADOR_REMESSA.isAlive());
            assertTrue(GerenciadorCentral.GERENCIADOR_RETORNO.isAlive());
        } finally {
            // waitFor after destroy makes sure the process has ended before the test starts
            // waiting for the client to notice the lost connection.
            servidor.destroy();
            servidor.waitFor();
        }

        // Offline must be detected after the server is gone, the remessa worker must stop with it,
        // and the log line shows the connection-problem branch was taken.
        aguardar("Offline", 20000, () -> !SistemaUtil.isStatusOnline());
        aguardar("remessa parada", 5000, () -> !GerenciadorCentral.GERENCIADOR_REMESSA.isAlive());
        assertTrue(LOGGER.contem("Ocorreu um problema com a conexão."));

        // Same port and same state file as the first run, so the client reconnects to a server on
        // the address it already knows.
        servidor = iniciarServidor(PORTA, estado, "--tempo-espera", "1500", "--ip-alternativo", "127.0.0.9");
        try {
            aguardar("Online de novo", 20000, () -> SistemaUtil.isStatusOnline());
            assertTrue(LOGGER.contem("Conexão realizada! Resumindo modo online."));
            aguardar("remessa de volta", 5000, () -> GerenciadorCentral.GERENCIADOR_REMESSA.isAlive());
            assertTrue(GerenciadorCentral.GERENCIADOR_RETORNO.isAlive());
        } finally {
            servidor.destroy();
            estado.delete();
        }
    }
}
