/*
 * Gives AbstractFacade a reopenable EntityManager for Vendedor. Its remove sets the status to "I"
 * and saves the entity through the inherited edit, so the inherited remove is not used.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Vendedor;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class VendedorFacade extends AbstractFacade<Vendedor> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public VendedorFacade() {
        super(Vendedor.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        // Opens a new manager from PersistenceUtil.EMF when setEntityManager was passed null or
        // the held manager was closed.
        if (em == null || !em.isOpen()) {
            em = PersistenceUtil.EMF.createEntityManager();
        }
        return em;
    }

    @Override
    protected void setEntityManager(EntityManager em) {
        this.em = em;
    }

    @Override
    public void remove(Vendedor vendedor) {
        // The entity passed in is changed in place, so the caller's object also shows status "I"
        // after this call.
        vendedor.setStatus("I");
        this.edit(vendedor);
    }

}
