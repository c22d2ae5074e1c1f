package valdafen.capps.pdv.cliente;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.JanelaTeste.mostra;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;

import valdafen.capps.pdv.cliente.gerenciador.GerenciadorCentral;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Job 2's checked mistake: with the database out of reach the start tries 10 times, 2 s apart, and
 * stops at "Não foi possível reconectar!".
 */
class JanelaSemBancoTest {

    @AfterAll
    static void restaurarConfiguracao() {
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_OPAF_BANCO_IP, "127.0.0.1");
    }

    @Test
    void bancoForaDoArTentaDezVezesEDesiste() throws Exception {
        // nada escuta em 127.0.0.3
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_OPAF_BANCO_IP, "127.0.0.3");

        JanelaTeste.abrir();
        aguardar("desistência", 60000, () -> mostra("Não foi possível reconectar!"));
        assertTrue(mostra("Tentando reconectar. Tentativa: 10"));
        assertFalse(mostra("Sucesso ao reconectar com o banco de dados!"));
        assertNull(GerenciadorCentral.GERENCIADOR_REMESSA);
    }
}
