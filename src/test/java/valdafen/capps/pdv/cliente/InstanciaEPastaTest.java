/*
 * Launches the program as a child JVM, with the test's own class path, in a new folder holding a
 * copy of config.properties, and judges it by how it exits. A second copy started in the same
 * folder must stop with status 1 while the first keeps running. A folder with another name must
 * log a warning and stop with status 1. Output is discarded, so the only evidence is the exit
 * codes and the LogProcessamento file the program writes in its folder.
 */
package valdafen.capps.pdv.cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Jobs 3 and 4: the program started as a process of its own, in a folder holding
 * config.properties.
 */
class InstanciaEPastaTest {

    private static Process iniciar(Path pasta) throws Exception {
        // The folder sits one level below a fresh temp directory, so it has to be created and the
        // copy finds no existing target.
        Files.createDirectories(pasta);
        Files.copy(Path.of("config.properties"), pasta.resolve("config.properties"));
        // Uses the java launcher of the JDK that runs the tests.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), PdvCliente.class.getName())
                .directory(pasta.toFile()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }

    @Test
    void segundaCopiaNaMesmaPastaSaiComStatusUm() throws Exception {
        // The folder is named IntegradorWeb so this copy gets past the folder check that the other
        // test fails on purpose.
        Path pasta = Files.createTempDirectory("instancia").resolve("IntegradorWeb");
        Process primeira = iniciar(pasta);
        try {
            // A LogProcessamento file in the folder is taken as the sign that the first copy is
            // up; an error listing the folder counts as not ready yet.
            aguardar("primeira cópia trabalhando", 60000, () -> {
                try {
                    return Files.list(pasta).anyMatch(arquivo -> arquivo.getFileName().toString().startsWith("LogProcessamento"));
                } catch (Exception e) {
                    return false;
                }
            });
            // The second copy is started with the exact command path of the first, in the same
            // folder.
            Process segunda = new ProcessBuilder(primeira.info().command().get(), "-cp", System.getProperty("java.class.path"), PdvCliente.class.getName())
                    .directory(pasta.toFile()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            assertTrue(segunda.waitFor(60, TimeUnit.SECONDS));
            assertEquals(1, segunda.exitValue());
            // The first copy still being alive shows that the second one's exit did not stop it.
            assertTrue(primeira.isAlive());
        } finally {
            // Destroyed here so the first copy never outlives the test, even when an assertion
            // fails.
            primeira.destroy();
        }
    }

    @Test
    void pastaForaDaInstalacaoDoOpafAvisaESaiComStatusUm() throws Exception {
        // Any folder name other than IntegradorWeb takes the refusal path.
        Path pasta = Files.createTempDirectory("instalacao").resolve("OutraPasta");
        Process programa = iniciar(pasta);
        assertTrue(programa.waitFor(90, TimeUnit.SECONDS));
        assertEquals(1, programa.exitValue());
        try (var logs = Files.list(pasta)) {
            // orElseThrow fails the test when the program wrote no log before exiting.
            Path log = logs.filter(arquivo -> arquivo.getFileName().toString().startsWith("LogProcessamento")).findFirst().orElseThrow();
            assertTrue(Files.readString(log).contains("Não é possível executar o IntegradorWeb"));
        }
    }
}
