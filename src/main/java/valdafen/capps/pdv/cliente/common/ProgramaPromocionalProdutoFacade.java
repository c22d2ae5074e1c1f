/*
 * Gives AbstractFacade an EntityManager for ProgramaPromocionalProduto. It opens one from
 * PersistenceUtil.EMF when the facade is built, and opens a new one whenever the held manager is
 * null or closed.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.ProgramaPromocionalProduto;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class ProgramaPromocionalProdutoFacade extends AbstractFacade<ProgramaPromocionalProduto> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public ProgramaPromocionalProdutoFacade() {
        super(ProgramaPromocionalProduto.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        // A null or closed manager is replaced here, never returned, so the inherited operations
        // always get an open one from this method.
        if (em == null || !em.isOpen()) {
            em = PersistenceUtil.EMF.createEntityManager();
        }
        return em;
    }

    @Override
    protected void setEntityManager(EntityManager em) {
        this.em = em;
    }

}
