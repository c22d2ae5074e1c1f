/*
 * Persists Operador entities through the inherited operations; remove is a soft delete that sets
 * status to "I" and saves through edit, so operators are never removed from the table.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Operador;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class OperadorFacade extends AbstractFacade<Operador> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public OperadorFacade() {
        super(Operador.class);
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

    @Override
    public void remove(Operador operador) {
        // Nunca excluir o operador
        // Apenas marcar ele como inativo
        operador.setStatus("I");
        // Because remove delegates to edit, it carries the same preconditions as an update.
        edit(operador);
    }

}
