/*
 * Builds the single JPA EntityManagerFactory for the "banco-pu" unit as soon as the class loads.
 * It takes host, database path, user and password from PropertiesUtil.instance and sets the JDBC
 * connection properties in code.
 */
package valdafen.capps.pdv.cliente.util;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class PersistenceUtil {

    public static final EntityManagerFactory EMF;

    static {
        EMF = criarEmf();
    }

    private static EntityManagerFactory criarEmf() {
        Map<String, String> propriedades = new HashMap<>();

        StringBuilder caminhoBanco = new StringBuilder();
        // With host srv and path C:/dados/base.fdb the URL becomes
        // jdbc:firebirdsql:srv/3050:C:/dados/base.fdb?charSet=ISO-8859-1, and the port 3050 is
        // fixed here rather than read from the file.
        caminhoBanco.append("jdbc:firebirdsql:")
                .append(PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_OPAF_BANCO_IP))
                .append("/3050:")
                .append(PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_OPAF_BANCO_DIRETORIO))
                .append("?charSet=ISO-8859-1");

        propriedades.put("javax.persistence.jdbc.url", caminhoBanco.toString());
        propriedades.put("javax.persistence.jdbc.user", PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_OPAF_BANCO_USUARIO));
        propriedades.put("javax.persistence.jdbc.password", PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_OPAF_BANCO_SENHA));
        propriedades.put("javax.persistence.jdbc.driver", "org.firebirdsql.jdbc.FBDriver");
        // DDL generation is off, so EclipseLink expects the tables to exist already.
        propriedades.put("eclipselink.ddl-generation", "none");
        // timeout de bloqueio em milissegundos
        propriedades.put("javax.persistence.lock.timeout", "60000");

        return Persistence.createEntityManagerFactory("banco-pu", propriedades);
    }

}
