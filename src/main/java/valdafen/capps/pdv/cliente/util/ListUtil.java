/*
 * Treats a null list and an empty list alike, so callers need one check.
 */
package valdafen.capps.pdv.cliente.util;

import java.util.List;

public class ListUtil {

    private ListUtil() {
    }

    public static boolean listIsEmptyOrNull(List<?> lista) {
        return lista == null || lista.isEmpty();
    }
}
