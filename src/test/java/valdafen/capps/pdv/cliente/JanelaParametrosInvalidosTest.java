/*
 * Breaks two parameter rows in the test database, opens the window, and checks that every problem
 * appears in it, that the log records the failure and that neither manager was created. The
 * AfterAll step writes both rows back for the test classes that run later on the same database.
 */
package valdafen.capps.pdv.cliente;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.BancoTeste.executar;
import static valdafen.capps.pdv.cliente.JanelaTeste.logProcessamento;
import static valdafen.capps.pdv.cliente.JanelaTeste.mostra;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;

import valdafen.capps.pdv.cliente.gerenciador.GerenciadorCentral;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Job 1's checked mistakes: with the ECF serial missing and convênio N every check is logged in one
 * pass, "Parâmetros inválidos" is shown and no manager starts.
 */
class JanelaParametrosInvalidosTest {

    @AfterAll
    static void restaurarParametros() {
        // Row 41 is inserted again because the test deleted it; both values are bound as byte
        // arrays.
        executar("insert into EN0600 (A0600_01, A0600_02) values (41, ?)", "ECF001".getBytes());
        executar("update EN0600 set A0600_02 = ? where A0600_01 = 129", "E".getBytes());
    }

    @Test
    void parametroAusenteEConvenioNfeImpedemOsGerenciadores() throws Exception {
        executar("delete from EN0600 where A0600_01 = 41");
        executar("update EN0600 set A0600_02 = ? where A0600_01 = 129", "N".getBytes());

        JanelaTeste.abrir();
        // The convênio message is the one awaited; once it shows, the other messages are asserted
        // directly, since all checks are logged in the same pass.
        aguardar("parâmetros validados", 30000, () -> mostra("Uso da aplicação não permitido para convênio NF-e!"));
        assertTrue(mostra("Parâmetro referente ao número de série do ECF não preenchido no OPaf, por favor, verifique!"));
        assertTrue(mostra("Não preenchido!"));
        assertTrue(logProcessamento().contains("Parâmetros inválidos"));
        // Null managers show that the start stopped after validation failed.
        assertNull(GerenciadorCentral.GERENCIADOR_REMESSA);
        assertNull(GerenciadorCentral.GERENCIADOR_VERIFICA_CONEXAO);
    }
}
