package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Cidade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

/**
 * Facade para controlar as cidades e estados no sistema.
 */
public class CidadeFacade {

    /**
     * Each instance opens its own EntityManager when constructed, so a CidadeFacade never shares a
     * persistence context with other facades.
     */
    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    /**
     * Buscar a cidade através do código IBGE.
     *
     * @param codigoIbge Código IBGE da cidade
     * @return Cidade
     */
    public Cidade buscarCidade(Integer codigoIbge) {
        try {
            // The code is bound as a String, so codigoIbge must not be null. No match gives null;
            // more than one match is not caught and getSingleResult throws
            // NonUniqueResultException.
            return (Cidade) getEntityManager().createQuery(
                    "select c from Cidade c where c.codigoIbge = :codigoIbge"
            )
                    .setParameter("codigoIbge", codigoIbge.toString())
                    .getSingleResult();
        } catch (NoResultException ex) {
            return null;
        }
    }

    /**
     * Buscar a cidade através do nome e o estado
     *
     * @param nome
     * @param uf
     * @return Cidade
     */
    public Cidade buscarCidade(String nome, String uf) {
        try {
            // Name and state must match exactly as given; null when nothing matches.
            return (Cidade) getEntityManager()
                    .createQuery("select c from Cidade c where c.cidade = :nome and c.uf = :uf")
                    .setParameter("nome", nome)
                    .setParameter("uf", uf)
                    .getSingleResult();
        } catch (NoResultException ex) {
            return null;
        }
    }

    /**
     * Recuperar o EntityManager
     *
     * @return
     */
    private EntityManager getEntityManager() {
        // An open manager is reused; a closed or null one is replaced by a new one from the shared
        // factory.
        if(em != null && em.isOpen()) {
            return em;
        }
        em = PersistenceUtil.EMF.createEntityManager();
        return em;
    }

    /**
     * Informar o EntityManager
     *
     * @param em EntityManager
     */
    private void setEntityManager(EntityManager em) {
        this.em = em;
    }
}
