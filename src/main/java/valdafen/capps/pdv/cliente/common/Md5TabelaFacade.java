package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Md5Tabela;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class Md5TabelaFacade extends AbstractFacade<Md5Tabela> {

    /** Tipo do MD5 de acordo com as PK */
    public static final Integer TIPO_INVENTARIO = 1;

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public Md5TabelaFacade() {
        super(Md5Tabela.class);
    }

    /**
     * Obter o MD5 de acordo com a chave
     *
     * @param tipo Tipo
     * @param chave Chave
     * @param ecfNumero Número da ECF
     * @return
     */
    public Md5Tabela obter(Integer tipo, String chave, Short ecfNumero) {
        try {
            // tipo, chave and ecfNumero together form the key. Null when no row matches; several
            // matches throw NonUniqueResultException.
            return (Md5Tabela) getEntityManager()
                .createQuery("select m from Md5Tabela m where m.Md5TabelaPk.chave = :chave and m.Md5TabelaPk.ecfNumero = :ecfNumero and m.Md5TabelaPk.tipo = :tipo")
                .setParameter("chave", chave)
                .setParameter("ecfNumero", ecfNumero)
                .setParameter("tipo", tipo)
                .getSingleResult();
        } catch(NoResultException e) {
            return null;
        }
    }

    /**
     * Listar os itens de acordo com o tipo
     *
     * @param tipo Tipo
     * @return Lista de Md5Tabela
     */
    public List<Md5Tabela> listar(Integer tipo) {
        // No ordering: rows come back in whatever order the database returns.
        return getEntityManager().createQuery("select m from Md5Tabela m where m.Md5TabelaPk.tipo = :tipo")
            .setParameter("tipo", tipo)
            .getResultList();
    }

    /**
     * Listar o MD5 dos registros gerado para um determinado tipo
     *
     * @param tipo Tipo
     * @return Lista de String com o MD5
     */
    public List<String> listarMd5(Integer tipo) {
        // Also unordered, so the sequence of digests may differ between calls. Empty when the tipo
        // has no rows.
        return getEntityManager().createQuery("select m.md5 from Md5Tabela m where m.Md5TabelaPk.tipo = :tipo")
            .setParameter("tipo", tipo)
            .getResultList();
    }

    @Override
    protected EntityManager getEntityManager() {
        // An open manager is kept; a closed or null one is recreated.
        if(em != null && em.isOpen()) {
            return em;
        }
        em = PersistenceUtil.EMF.createEntityManager();
        return em;
    }

    @Override
    protected void setEntityManager(EntityManager em) {
        this.em = em;
    }

}
