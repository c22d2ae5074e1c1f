/*
 * Persists PreVenda entities; both added queries are limited to tipoOperacao 'P', so only records
 * of that operation type are read or updated by number.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.PreVenda;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class PreVendaFacade extends AbstractFacade<PreVenda> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public PreVendaFacade() {
        super(PreVenda.class);
    }

    /**
     * Needs an active transaction; rows with the same numero but another tipoOperacao are left
     * unchanged.
     */
    public void atualizarChave(Integer numeroPV, String chave) {
        getEntityManager()
            .createQuery("update PreVenda p set p.chave = :chave where p.numero = :numeroPV and p.tipoOperacao = 'P'")
            .setParameter("chave", chave)
            .setParameter("numeroPV", numeroPV)
            .executeUpdate();
    }

    /**
     * Unlike lookups that return null, getSingleResult throws NoResultException when nothing
     * matches and NonUniqueResultException when the number is repeated.
     */
    public PreVenda localizarPreVenda(Integer numeroPV) {
        return  getEntityManager()
            .createQuery("select p from PreVenda p where p.numero = :numeroPV and p.tipoOperacao = 'P'", PreVenda.class)
            .setParameter("numeroPV", numeroPV)
            .getSingleResult();
    }

    @Override
    protected EntityManager getEntityManager() {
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
