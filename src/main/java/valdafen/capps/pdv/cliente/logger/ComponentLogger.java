package valdafen.capps.pdv.cliente.logger;

import valdafen.capps.pdv.cliente.util.DateUtil;

import java.util.Date;

import javax.swing.JTextArea;

/**
 * Writes each message as one line, prefixed with the time, into the window's log area.
 */
public class ComponentLogger implements Logger {

    private final JTextArea areaLog;

    public ComponentLogger(JTextArea areaLog) {
        this.areaLog = areaLog;
    }

    @Override
    public void log(String texto) {
        areaLog.append(DateUtil.dateToString(new Date(), "dd/MM/yyyy HH:mm:ss") + " - " + texto + "\n");
        areaLog.setCaretPosition(areaLog.getDocument().getLength());
    }
}
