package valdafen.capps.pdv.cliente.logger;

import valdafen.capps.pdv.cliente.util.DateUtil;

import java.util.Date;

/**
 * Writes each message to standard output; used by managers created without a window logger.
 */
public class SystemLogger implements Logger {

    @Override
    public void log(String texto) {
        System.out.println(DateUtil.dateToString(new Date(), "dd/MM/yyyy HH:mm:ss") + " - " + texto);
    }
}
