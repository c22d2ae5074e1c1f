/*
 * Loads config.properties from the working directory into memory once, through the eager singleton
 * instance, and rewrites the whole file each time a value is added or changed. When the file is
 * missing, the error is only logged and properties stays null, which verificaSeEncontrouArquivo
 * reports. getProperty and setProperty dereference properties, so they depend on the file having
 * been found.
 */
package valdafen.capps.pdv.cliente.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PropertiesUtil {

    public static String PROPRIEDADE_OPAF_BANCO_IP = "opaf.banco.ip";
    public static String PROPRIEDADE_OPAF_BANCO_DIRETORIO = "opaf.banco.diretorio";
    public static String PROPRIEDADE_OPAF_BANCO_USUARIO = "opaf.banco.usuario";
    public static String PROPRIEDADE_OPAF_BANCO_SENHA = "opaf.banco.senha";

    public static String PROPRIEDADE_SERVICO_IP = "servico.ip";
    public static String PROPRIEDADE_SERVICO_IP_ALTERNATIVO = "servico.ip.alternativo";
    public static String PROPRIEDADE_SERVICO_PORTA = "servico.porta";

    private Properties properties;

    private PropertiesUtil() {
        try {
            if (!new File("config.properties").exists()) {
                throw new IOException("arquivo config.properties inexistente");
            }

            properties = new Properties();
            try (FileReader leitor = new FileReader(new File("config.properties"))) {
                properties.load(leitor);
            }
        } catch (IOException ex) {
            Logger.getLogger(PropertiesUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static PropertiesUtil instance = new PropertiesUtil();

    /**
     * True once the file was found, even if reading it then failed partway through load.
     */
    public boolean verificaSeEncontrouArquivo() {
        return properties != null;
    }

    /**
     * For the database directory key, an escaped "C\:" or "C\\:" is turned into "C:" and written
     * back to the file on every read. A missing key is stored as an empty value and returned as
     * "". Trimming applies only to the returned value, and the stored copy keeps its spaces.
     */
    public String getProperty(String key) {
        String propriedade = properties.getProperty(key);

        if (key.equals(PROPRIEDADE_OPAF_BANCO_DIRETORIO) && propriedade != null) {
            propriedade = propriedade.replace("C\\:", "C:").replace("C\\\\:", "C:");
            adicionarAtualizarParametro(key, propriedade);
        }

        // parametro ausente: grava e retorna vazio
        if (propriedade == null) {
            adicionarAtualizarParametro(key, "");
            return "";
        }

        return propriedade.trim();
    }

    public void setProperty(String key, String valor) {
        adicionarAtualizarParametro(key, valor);
    }

    /**
     * Puts the value into the in-memory set, then rewrites config.properties with the value in the
     * header comment. If writing fails, the failure is logged and the in-memory value stays. For
     * the directory key, the replacement runs when the new value has "C\:" or the value stored
     * before this put has "C\\:".
     */
    private void adicionarAtualizarParametro(String key, String valor) {
        if (key.equals(PROPRIEDADE_OPAF_BANCO_DIRETORIO)) {
            if (valor.contains("C\\:") || (properties.getProperty(key) != null && properties.getProperty(key).contains("C\\\\:"))) {
                valor = valor.replace("C\\:", "C:").replace("C\\\\:", "C:");
            }
        }

        properties.put(key, valor);
        try (FileWriter escritor = new FileWriter("config.properties")) {
            properties.store(escritor, "Adicionado/atualizado parametro: " + valor);
        } catch (IOException ex) {
            LogUtil.erro("Erro ao tentar salvar parâmetro: " + key);
            LogUtil.excecao(ex);
        }
    }

}
