/*
 * Sends one HTTP request per call and returns the whole response body as a UTF-8 string. get, post
 * and put all delegate to enviar. enviar opens a fresh HttpURLConnection and sets timeouts, Basic
 * credentials and the Accept header. It writes a body only when one is given, then reads the
 * response and disconnects in finally.
 */
package valdafen.capps.pdv.cliente.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * JSON calls to the central server with HTTP Basic authentication. An answer outside 2xx throws
 * IOException.
 */
public class HttpUtil {

    /**
     * Milliseconds: ten seconds to establish the connection.
     */
    private static final int TEMPO_LIMITE_CONEXAO = 10000;
    /**
     * Milliseconds: up to sixty seconds waiting for response data once connected.
     */
    private static final int TEMPO_LIMITE_LEITURA = 60000;

    private HttpUtil() {
    }

    public static String get(String usuario, String senha, String url) throws IOException {
        // A null body means no output stream is opened, so a GET sends no content.
        return enviar("GET", usuario, senha, url, null);
    }

    public static String post(String usuario, String senha, String url, String json) throws IOException {
        return enviar("POST", usuario, senha, url, json);
    }

    public static String put(String usuario, String senha, String url, String json) throws IOException {
        return enviar("PUT", usuario, senha, url, json);
    }

    private static String enviar(String metodo, String usuario, String senha, String url, String json) throws IOException {
        HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
        try {
            conexao.setRequestMethod(metodo);
            conexao.setConnectTimeout(TEMPO_LIMITE_CONEXAO);
            conexao.setReadTimeout(TEMPO_LIMITE_LEITURA);
            // User and password are joined by a colon and Base64-encoded, as Basic authentication
            // requires.
            String credencial = Base64.getEncoder().encodeToString((usuario + ":" + senha).getBytes(StandardCharsets.UTF_8));
            conexao.setRequestProperty("Authorization", "Basic " + credencial);
            conexao.setRequestProperty("Accept", "application/json");
            // Only null skips the body. An empty string, as UowUsuarioPdv posts, still sends a
            // zero-length JSON body.
            if (json != null) {
                conexao.setDoOutput(true);
                conexao.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream saida = conexao.getOutputStream()) {
                    saida.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream is where an error status raises IOException, so callers never see an
            // error body. A successful body is buffered fully before returning.
            try (InputStream entrada = conexao.getInputStream()) {
                ByteArrayOutputStream corpo = new ByteArrayOutputStream();
                entrada.transferTo(corpo);
                return corpo.toString(StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and failure alike, releasing the connection even when writing or
            // reading throws.
            conexao.disconnect();
        }
    }
}
