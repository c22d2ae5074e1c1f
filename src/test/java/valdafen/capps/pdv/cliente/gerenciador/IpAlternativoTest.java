package valdafen.capps.pdv.cliente.gerenciador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.SistemaTeste.LOGGER;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarGerenciadores;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarServidor;

import valdafen.capps.pdv.cliente.util.PropertiesUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Job 5 when the main IP does not answer: the alternate IP is tried and becomes the main one.
 */
class IpAlternativoTest {

    private static final int PORTA = 8092;

    @AfterAll
    static void restaurarConfiguracao() {
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP, "127.0.0.1");
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO, "");
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA, "8090");
    }

    @Test
    void ipPrincipalForaDoArUsaOAlternativo() throws Exception {
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA, String.valueOf(PORTA));
        // nada escuta em 127.0.0.3
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP, "127.0.0.3");
        PropertiesUtil.instance.setProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP_ALTERNATIVO, "127.0.0.1");
        // Unique temp path whose file is deleted at once, so the server starts with no saved
        // state.
        File estado = Files.createTempFile("integrador-opaf", ".json").toFile();
        estado.delete();
        Process servidor = iniciarServidor(PORTA, estado);
        try {
            assertTrue(iniciarGerenciadores());
            assertTrue(LOGGER.contem("Conexão realizada com o ip alternativo."));
            // The alternate was promoted: the main IP property now holds what was the alternate,
            // so later connections go straight to it.
            assertEquals("127.0.0.1", PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP));
            assertTrue(GerenciadorCentral.GERENCIADOR_REMESSA.isAlive());
        } finally {
            servidor.destroy();
            estado.delete();
        }
    }
}
