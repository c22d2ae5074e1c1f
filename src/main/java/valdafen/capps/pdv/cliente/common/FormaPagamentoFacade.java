/*
 * Persists FormaPagamento entities through the inherited operations, except that remove never
 * deletes a row: it sets status to "I" and saves that change through edit.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.FormaPagamento;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class FormaPagamentoFacade extends AbstractFacade<FormaPagamento> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public FormaPagamentoFacade() {
        super(FormaPagamento.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        // Reuses the open manager; a closed one is replaced with a fresh one from
        // PersistenceUtil.EMF.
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
    public void remove(FormaPagamento formaPagamento) {
        // Nunca excluir o formaPagamento
        // Apenas marcar ele como inativo
        formaPagamento.setStatus("I");
        // edit is the inherited update, so the inactive status is written as an ordinary update.
        edit(formaPagamento);
    }

}
