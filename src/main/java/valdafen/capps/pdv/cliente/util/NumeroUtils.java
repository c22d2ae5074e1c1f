package valdafen.capps.pdv.cliente.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumeroUtils {

    private NumeroUtils() {
    }

    /**
     * Cuts, without rounding, to two decimal places: 1.239 gives 1.23. Null stays null.
     */
    public static BigDecimal truncarParaDuasCasasDecimais(BigDecimal valor) {
        if (valor == null) {
            return null;
        }
        return valor.setScale(2, RoundingMode.DOWN);
    }
}
