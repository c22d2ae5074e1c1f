/*
 * Runs the built jar from ../IntegradorWeb.jar as its own process in a temp folder. That folder
 * holds a copy of config.properties pointed at port 8093, and the server asks for 200000 ms
 * between runs. The process must exit with 0 within 200 s, and its processing log must hold the
 * stall line exactly once. A second "Inicia Processamento GerenciadorRemessa" line must then
 * appear within 60 s. The finally block kills the whole process group and then the server.
 */
package valdafen.capps.pdv.cliente.gerenciador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarServidor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Job 12: the packaged jar, run as a user runs it, whose remessa stalls for over 120 s (the server
 * asks it to wait 200 s between runs) is relaunched by the watchdog from the jar.
 */
class ReinicializacaoIT {

    private static final int PORTA = 8093;

    /**
     * trecho is used as a regular expression; limit -1 keeps trailing empty pieces, so a log
     * ending in a match still counts. For "aXbX" split on "X" there are 3 pieces, count 2. A
     * missing log counts 0.
     */
    private static int contar(Path log, String trecho) throws Exception {
        return Files.exists(log) ? Files.readString(log).split(trecho, -1).length - 1 : 0;
    }

    @Test
    void remessaParadaHaMaisDeDoisMinutosReiniciaOJar() throws Exception {
        File jar = new File("../IntegradorWeb.jar").getCanonicalFile();
        Path pasta = Files.createTempDirectory("reinicio").resolve("IntegradorWeb");
        Files.createDirectories(pasta);
        // Only the exact text "servico.porta=8090" is replaced; a copied config without that line
        // keeps whatever port it had.
        Files.writeString(pasta.resolve("config.properties"), Files.readString(Path.of("config.properties")).replace("servico.porta=8090", "servico.porta=" + PORTA));
        File estado = Files.createTempFile("integrador-opaf", ".json").toFile();
        estado.delete();
        Process servidor = iniciarServidor(PORTA, estado, "--tempo-espera", "200000");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // the program leads a process group of its own, which the copy it relaunches joins
        Process programa = new ProcessBuilder("setsid", java, "-jar", jar.getPath()).directory(pasta.toFile())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            assertTrue(programa.waitFor(200, TimeUnit.SECONDS), "o programa não se reiniciou");
            assertEquals(0, programa.exitValue());
            Path log = Files.list(pasta).filter(arquivo -> arquivo.getFileName().toString().startsWith("LogProcessamento")).findFirst().orElseThrow();
            assertEquals(1, contar(log, "Thread travada reiniciando!"));
            aguardar("remessa da nova instância", 60000, () -> {
                try {
                    return contar(log, "=== Inicia Processamento GerenciadorRemessa ===") == 2;
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            // A negative pid makes kill target the process group, which also reaches the
            // relaunched copy whose pid the test never sees.
            new ProcessBuilder("kill", "--", "-" + programa.pid()).start().waitFor();
            servidor.destroy();
            estado.delete();
        }
    }
}
