/*
 * Persists Cupom entities through the inherited facade operations and adds a bulk update of a
 * coupon's chave by cupomPk, run on the manager that getEntityManager keeps for this facade.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Cupom;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class CupomFacade extends AbstractFacade<Cupom>  {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public CupomFacade() {
        super(Cupom.class);
    }

    /**
     * Needs an active transaction on this manager; a cupomPk that matches nothing updates no row
     * and raises no error.
     */
    public void atualizarChave(Integer cupomPk, String chave) {
        getEntityManager()
            .createQuery("update Cupom c set c.chave = :chave where c.cupomPk = :cupomPk")
            .setParameter("chave", chave)
            .setParameter("cupomPk", cupomPk)
            .executeUpdate();
    }

    @Override
    protected EntityManager getEntityManager() {
        // A closed manager is replaced with a new one from PersistenceUtil.EMF, so later calls
        // keep working.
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
