package valdafen.capps.pdv.cliente.util;

import java.math.BigDecimal;
import java.util.List;

/**
 * Builds the texts whose MD5 is stored for the fiscal tables.
 */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * A null value adds nothing.
     */
    public static void adicionarStringMD5(StringBuilder campos, String valor) {
        if (valor != null) {
            campos.append(valor);
        }
    }

    /**
     * The value is added without trailing zeros, so 10.50 and 10.5000 give the same text.
     */
    public static void adicionarBigDecimalMD5(StringBuilder campos, BigDecimal valor) {
        if (valor != null) {
            campos.append(valor.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Upper-case MD5 of the MD5s in the order given; null entries are skipped.
     */
    public static String gerarMD5Lista(List<String> listaMd5) {
        StringBuilder campos = new StringBuilder();
        for (String md5 : listaMd5) {
            adicionarStringMD5(campos, md5);
        }
        return CriptografiaUtil.md5Criptografar(campos.toString()).toUpperCase();
    }
}
