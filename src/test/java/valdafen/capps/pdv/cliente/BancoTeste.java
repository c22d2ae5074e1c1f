/*
 * Runs native SQL with positional parameters for the tests, opening a new EntityManager from the
 * shared factory on each call and closing it afterward, so no persistence context outlives a call.
 * Reads return the raw result rows, and writes run in a transaction of their own that is committed
 * before the call returns.
 */
package valdafen.capps.pdv.cliente;

import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Plain SQL on the test database (made by stubs/firebird.sh), for rows the OPaf would write and
 * for checking what the program wrote.
 */
public final class BancoTeste {

    private BancoTeste() {
    }

    /**
     * Under JPA, a native query returns one Object[] per row when it selects several columns, and
     * the bare value when it selects one.
     */
    public static List<?> consultar(String sql, Object... parametros) {
        EntityManager em = PersistenceUtil.EMF.createEntityManager();
        try {
            return preparar(em, sql, parametros).getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * First column of the first row, or null.
     */
    public static Object valor(String sql, Object... parametros) {
        List<?> linhas = consultar(sql, parametros);
        if (linhas.isEmpty()) {
            return null;
        }
        Object linha = linhas.get(0);
        // Both row shapes are handled: "select count(*)" yields a bare Number, while "select a, b"
        // yields Object[] rows, of which only a is returned.
        return linha instanceof Object[] ? ((Object[]) linha)[0] : linha;
    }

    public static void executar(String sql, Object... parametros) {
        EntityManager em = PersistenceUtil.EMF.createEntityManager();
        try {
            em.getTransaction().begin();
            preparar(em, sql, parametros).executeUpdate();
            // The change is kept only once this commit runs; if the update throws, the manager is
            // still closed without committing.
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    private static Query preparar(EntityManager em, String sql, Object... parametros) {
        Query query = em.createNativeQuery(sql);
        for (int i = 0; i < parametros.length; i++) {
            // Query positions start at 1, so parametros[0] binds the first "?".
            query.setParameter(i + 1, parametros[i]);
        }
        return query;
    }
}
