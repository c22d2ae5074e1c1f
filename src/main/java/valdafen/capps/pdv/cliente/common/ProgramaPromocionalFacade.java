/*
 * Persists promotional programs through the inherited operations, with remove overridden as a soft
 * delete.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.ProgramaPromocional;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class ProgramaPromocionalFacade extends AbstractFacade<ProgramaPromocional> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public ProgramaPromocionalFacade() {
        super(ProgramaPromocional.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        // Reuses the open manager and replaces it once it is closed.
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
    public void remove(ProgramaPromocional programaPromocional) {
        // Uses the ativo flag with "N", not the status "I" used by the other facades, so a query
        // that filters out inactive programs must check ativo.
        programaPromocional.setAtivo("N");
        edit(programaPromocional);
    }

}
