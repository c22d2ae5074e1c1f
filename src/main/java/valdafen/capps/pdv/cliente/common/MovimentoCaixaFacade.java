/*
 * Persists MovimentoCaixa entities and adds a bulk update that stores a chave on every cash
 * movement linked to a cupomPk.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.MovimentoCaixa;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class MovimentoCaixaFacade extends AbstractFacade<MovimentoCaixa> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public MovimentoCaixaFacade() {
        super(MovimentoCaixa.class);
    }

    /**
     * Needs an active transaction on this manager, updates all rows that share the cupomPk, and
     * raises no error when none match.
     */
    public void atualizarChave(Integer cupomPk, String chave) {
        getEntityManager()
            .createQuery("update MovimentoCaixa m set m.chave = :chave where m.cupomPk = :cupomPk")
            .setParameter("chave", chave)
            .setParameter("cupomPk", cupomPk)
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
