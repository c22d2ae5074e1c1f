/*
 * Seeds the working folder with old and recent processing logs, opens the window once for the
 * whole class, then checks the window texts, the zip archives of the old logs and the effect of
 * the F11 and F12 keys. Every test shares the single window kept in janela. The key tests wait for
 * "Online" first, so they act on a program that has finished starting. F11 is pressed twice in its
 * test, so the detailed log ends switched off.
 */
package valdafen.capps.pdv.cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.JanelaTeste.logProcessamento;
import static valdafen.capps.pdv.cliente.JanelaTeste.mostra;
import static valdafen.capps.pdv.cliente.SistemaTeste.SERVIDOR;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;
import static valdafen.capps.pdv.cliente.SistemaTeste.get;
import static valdafen.capps.pdv.cliente.SistemaTeste.post;

import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The program started as a user starts it, in its IntegradorWeb folder: the window (job 1), the
 * old-log archive at start (job 15) and the F11 and F12 keys (jobs 13 and 14).
 */
class JanelaTest {

    private static PdvCliente janela;
    private static String logRecente;

    @BeforeAll
    static void abrirComLogsAntigos() throws Exception {
        // Earlier archives are deleted so the entry counts checked later start from nothing.
        for (File arquivo : new File(".").listFiles((pasta, nome) -> nome.startsWith("LOG_BACKUP"))) {
            arquivo.delete();
        }
        // Writes LogProcessamento20200101.txt through LogProcessamento20200108.txt, eight old logs
        // for the start-up archiving to pick up.
        for (int dia = 1; dia <= 8; dia++) {
            Files.writeString(Path.of("LogProcessamento2020010" + dia + ".txt"), "log antigo " + dia);
        }
        Calendar recente = Calendar.getInstance();
        // A log from three days ago must stay out of the archive, as the archive test checks.
        recente.add(Calendar.DATE, -3);
        // Built with the same yyyyMMdd pattern that JanelaTeste uses to find the day's log.
        logRecente = "LogProcessamento" + DateUtil.dateToString(recente.getTime(), "yyyyMMdd") + ".txt";
        Files.writeString(Path.of(logRecente), "log recente");

        janela = JanelaTeste.abrir();
    }

    @Test
    void janelaMostraParametrosEEntraOnline() throws Exception {
        assertEquals("IntegradorWeb - v3.0.0", janela.getTitle());
        aguardar("Online", 30000, () -> mostra("Online"));
        assertTrue(mostra("Bem Vindo ao IntegradorWeb"));
        assertTrue(mostra("Sucesso ao reconectar com o banco de dados!"));
        assertTrue(mostra("ECF001"));
        assertTrue(mostra("12345678000195"));
        assertTrue(mostra("IntegradorWeb - ECF"));
        assertTrue(logProcessamento().contains("Sistema iniciado"));
    }

    @Test
    void logsAntigosVaoParaOZipQueRodaDepoisDeSeisEntradas() throws Exception {
        // The eight old logs end up split as 7 in LOG_BACKUP_1.ZIP and 1 in LOG_BACKUP.ZIP.
        try (ZipFile cheio = new ZipFile("LOG_BACKUP_1.ZIP"); ZipFile atual = new ZipFile("LOG_BACKUP.ZIP")) {
            assertEquals(7, cheio.size());
            assertEquals(1, atual.size());
        }
        // Archived logs are removed from the folder, but the three-day-old one is left in place.
        assertFalse(new File("LogProcessamento20200101.txt").exists());
        assertTrue(new File(logRecente).exists());
    }

    private static void tecla(int codigo) throws Exception {
        // The key press goes, on the event thread, to the content pane's first component rather
        // than to the frame; the modifiers are 0 and the char is CHAR_UNDEFINED, as function keys
        // produce no character.
        EventQueue.invokeAndWait(() -> janela.getContentPane().getComponent(0).dispatchEvent(
                new KeyEvent(janela.getContentPane().getComponent(0), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    void f11LigaELigaOLogDetalhadoDeCadaRegistro() throws Exception {
        aguardar("Online", 30000, () -> mostra("Online"));
        tecla(KeyEvent.VK_F11);
        assertTrue(SistemaUtil.isLogProcessoDetalhado());
        assertTrue(mostra("Log de processamento detalhado ativado"));

        post(SERVIDOR + "/stub/remessa/ECF001", "[{\"operacao\":\"I\",\"codigo\":\"JV1\",\"tipo\":\"vendedor\",\"dados\":{\"codigo\":\"JV1\",\"nome\":\"VENDEDOR F11\",\"status\":\"A\"}}]");
        aguardar("remessa processada", 30000, () -> {
            try {
                return get(SERVIDOR + "/stub/remessa/ECF001").equals("[]");
            } catch (Exception e) {
                return false;
            }
        });
        // With detailed logging on, the received batch JSON is logged, including the name that was
        // sent.
        assertTrue(logProcessamento().contains("[PROCESSO_DETALHADO] {\"batch\""));
        assertTrue(logProcessamento().contains("VENDEDOR F11"));

        // A second press switches detailed logging back off, both in SistemaUtil and in the window
        // message.
        tecla(KeyEvent.VK_F11);
        assertFalse(SistemaUtil.isLogProcessoDetalhado());
        assertTrue(mostra("Log de processamento detalhado desativado"));
    }

    @Test
    void f12GravaOEstadoDosGerenciadores() throws Exception {
        aguardar("Online", 30000, () -> mostra("Online"));
        tecla(KeyEvent.VK_F12);
        assertTrue(mostra("Log de informações de desenvolvimento geradas"));
        String log = logProcessamento();
        // F12 writes each manager's state under this prefix, one header line per manager.
        assertTrue(log.contains("[INFORMACOES_DESENVOLVIMENTO] == GerenciadorReinicializacao =="));
        assertTrue(log.contains("[INFORMACOES_DESENVOLVIMENTO]   Status comunicação: true"));
    }
}
