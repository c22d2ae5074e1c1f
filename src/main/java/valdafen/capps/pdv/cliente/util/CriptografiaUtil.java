package valdafen.capps.pdv.cliente.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CriptografiaUtil {

    private CriptografiaUtil() {
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String md5Criptografar(String texto) {
        try {
            byte[] resumo = MessageDigest.getInstance("MD5").digest(texto.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, resumo));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The operator key as the OPaf database stores it: the upper-case MD5 of the code. It is
     * deterministic, so the same code always finds the same operator.
     */
    public static String opafCriptografar(String texto) {
        return md5Criptografar(texto).toUpperCase();
    }
}
