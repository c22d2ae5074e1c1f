/*
 * Persists EstoqueSgReferenciaVinculada records, and before each create or edit copies the
 * record's estoque into the native table EN0627, column A0627_04, on every row whose A0627_02
 * equals the record's referencia.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.EstoqueSgReferenciaVinculada;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class EstoqueSgReferenciaVinculadaFacade extends AbstractFacade<EstoqueSgReferenciaVinculada> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public EstoqueSgReferenciaVinculadaFacade() {
        super(EstoqueSgReferenciaVinculada.class);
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
    public void create(EstoqueSgReferenciaVinculada estoqueSgReferenciaVinculada) {
        // The linked table is updated before the entity itself is saved; a referencia with no
        // matching row updates nothing and is not an error.
        atualizarReferencia(estoqueSgReferenciaVinculada);
        super.create(estoqueSgReferenciaVinculada);
    }

    @Override
    public void edit(EstoqueSgReferenciaVinculada estoqueSgReferenciaVinculada) {
        atualizarReferencia(estoqueSgReferenciaVinculada);
        super.edit(estoqueSgReferenciaVinculada);
    }

    private void atualizarReferencia(EstoqueSgReferenciaVinculada estoqueSgReferenciaVinculada) {
        // Positional parameters ?1 and ?2 bind estoque and referencia; the native statement
        // bypasses the persistence context, so loaded entities mapped to EN0627 keep their old
        // values, and executeUpdate needs an active transaction.
        em.createNativeQuery("update EN0627 set A0627_04 = ?1 where A0627_02 = ?2")
                .setParameter(1, estoqueSgReferenciaVinculada.getEstoque())
                .setParameter(2, estoqueSgReferenciaVinculada.getReferencia())
                .executeUpdate();
    }
}
