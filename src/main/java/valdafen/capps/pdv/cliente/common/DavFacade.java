/*
 * Persists Dav entities through the inherited operations and adds one bulk update that stores a
 * document's chave by numeroDav and sets its status to 'F' in the same statement.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Dav;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class DavFacade extends AbstractFacade<Dav> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public DavFacade() {
        super(Dav.class);
    }

    /**
     * Both columns change in one JPQL statement, so chave and status are always written together;
     * it needs an active transaction, and the count of updated rows is ignored.
     */
    public void atualizarChave(Integer numeroDav, String chave) {
        getEntityManager()
            .createQuery("update Dav d set d.chave = :chave, d.status = 'F' where d.numeroDav = :numeroDav")
            .setParameter("chave", chave)
            .setParameter("numeroDav", numeroDav)
            .executeUpdate();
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
