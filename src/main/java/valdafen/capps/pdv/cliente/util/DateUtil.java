package valdafen.capps.pdv.cliente.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private DateUtil() {
    }

    /**
     * A null date gives null.
     */
    public static String dateToString(Date data, String formato) {
        if (data == null) {
            return null;
        }
        return new SimpleDateFormat(formato).format(data);
    }

    /**
     * A null or unreadable text gives null.
     */
    public static Date stringToDate(String data, String formato) {
        if (data == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(formato).parse(data);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when the day of data comes before the day of dataComparar; the time of day is ignored.
     */
    public static boolean comparaDataMenorSemHoras(Calendar data, Calendar dataComparar) {
        return Integer.parseInt(dateToString(data.getTime(), "yyyyMMdd")) < Integer.parseInt(dateToString(dataComparar.getTime(), "yyyyMMdd"));
    }
}
