package valdafen.capps.pdv.cliente.util;

import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;

import java.awt.Frame;
import java.awt.Image;
import java.awt.TrayIcon;

import javax.swing.JFrame;

/**
 * The tray icon and its messages. Where the desktop has no tray, bandeja stays null and the
 * messages are only written to the processing log.
 */
public class BandejaUtil {

    public static TrayIcon bandeja;

    private BandejaUtil() {
    }

    /**
     * The icon's action (a double click on most desktops) brings the hidden window back.
     */
    public static void criar(Image icone, final JFrame janela) {
        bandeja = new TrayIcon(icone, "IntegradorWeb");
        bandeja.setImageAutoSize(true);
        bandeja.addActionListener(e -> {
            janela.setVisible(true);
            janela.setExtendedState(Frame.NORMAL);
            janela.toFront();
        });
    }

    public static void criarMensagemAtencao(String mensagem) {
        criarMensagem(mensagem, TrayIcon.MessageType.WARNING);
    }

    public static void criarMensagemInformacao(String mensagem) {
        criarMensagem(mensagem, TrayIcon.MessageType.INFO);
    }

    private static void criarMensagem(String mensagem, TrayIcon.MessageType tipo) {
        LogProcessamentoUtil.logProcessamento(mensagem, LogProcessamentoTipoLog.LOG);
        if (bandeja != null) {
            bandeja.displayMessage("IntegradorWeb", mensagem, tipo);
        }
    }
}
