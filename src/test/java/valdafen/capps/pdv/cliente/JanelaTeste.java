package valdafen.capps.pdv.cliente;

import valdafen.capps.pdv.cliente.util.DateUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * The window as the program opens it (PdvCliente.main, on Xvfb's display), read through its
 * components, and the processing log it writes in the working folder.
 */
public final class JanelaTeste {

    private JanelaTeste() {
    }

    /**
     * Starts the program as its main does and waits for its window.
     */
    public static PdvCliente abrir() throws InterruptedException {
        PdvCliente.main(new String[0]);
        SistemaTeste.aguardar("janela", 60000, () -> mostra("IntegradorWeb"));
        return janela();
    }

    public static PdvCliente janela() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof PdvCliente && frame.isVisible()) {
                return (PdvCliente) frame;
            }
        }
        return null;
    }

    /**
     * The texts of the window's labels, buttons and log area.
     */
    public static List<String> textos(Container container) {
        List<String> textos = new ArrayList<>();
        for (Component componente : container.getComponents()) {
            if (componente instanceof JLabel) {
                textos.add(((JLabel) componente).getText());
            } else if (componente instanceof AbstractButton) {
                textos.add(((AbstractButton) componente).getText());
            } else if (componente instanceof JTextComponent) {
                textos.add(((JTextComponent) componente).getText());
            }
            if (componente instanceof Container) {
                textos.addAll(textos((Container) componente));
            }
        }
        return textos;
    }

    /**
     * Read on the event thread, once the program's start, which runs there, lets it go.
     */
    public static boolean mostra(String trecho) {
        List<String> textos = new ArrayList<>();
        try {
            EventQueue.invokeAndWait(() -> {
                PdvCliente janela = janela();
                if (janela != null) {
                    textos.addAll(textos(janela.getContentPane()));
                }
            });
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        return textos.stream().anyMatch(texto -> texto != null && texto.contains(trecho));
    }

    public static String logProcessamento() throws IOException {
        Path arquivo = Path.of("LogProcessamento" + DateUtil.dateToString(new Date(), "yyyyMMdd") + ".txt");
        return Files.exists(arquivo) ? Files.readString(arquivo, StandardCharsets.UTF_8) : "";
    }
}
