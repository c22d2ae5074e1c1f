/*
 * Starts the managers with the server reachable, then starts a GerenciadorReinicializacao by hand
 * and stops the remessa worker once it has run. With the connection check not running, only the
 * watchdog can start remessa again; the test also expects "ERRO processos inativos!" in the
 * processing log and a watchdog still alive afterwards.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.JanelaTeste.logProcessamento;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarGerenciadores;

import valdafen.capps.pdv.cliente.util.SistemaUtil;

import org.junit.jupiter.api.Test;

/**
 * Job 12, the watchdog's second duty: a remessa worker that stopped while the connection check is
 * not running is started again.
 */
class GerenciadorReinicializacaoTest {

    @Test
    void remessaParadaSemVerificacaoDeConexaoEReiniciada() throws Exception {
        assertTrue(iniciarGerenciadores());
        GerenciadorReinicializacao vigia = new GerenciadorReinicializacao();
        vigia.start();

        // A first processing date shows the remessa worker completed a cycle before it is stopped.
        aguardar("primeira remessa", 10000, () -> SistemaUtil.getDataDoUltimoProcessamento() != null);
        GerenciadorCentral.GERENCIADOR_REMESSA.stop();
        aguardar("remessa parada", 5000, () -> !GerenciadorCentral.GERENCIADOR_REMESSA.isAlive());
        // Rules out the connection check as the thing that restarts remessa.
        assertFalse(GerenciadorCentral.GERENCIADOR_VERIFICA_CONEXAO.isAlive());

        aguardar("remessa reiniciada", 25000, () -> GerenciadorCentral.GERENCIADOR_REMESSA.isAlive());
        assertTrue(logProcessamento().contains("ERRO processos inativos!"));
        assertTrue(vigia.isAlive());
    }
}
