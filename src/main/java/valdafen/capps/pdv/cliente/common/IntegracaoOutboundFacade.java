/*
 * Reads and persists outbound integration records; listarNaoProcessados returns the pending queue,
 * meaning the records whose processado is IntegracaoProcessado.N, for a caller to handle.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.enums.IntegracaoProcessado;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Gerenciar os registros de integração de saída.
 */
public class IntegracaoOutboundFacade extends AbstractFacade<IntegracaoOutbound> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public IntegracaoOutboundFacade() {
        super(IntegracaoOutbound.class);
    }

    /**
     * Listar os registros de integração que não foram processados
     */
    public List<IntegracaoOutbound> listarNaoProcessados() {
        // Ordered by id, so pending records come back in id order, and an empty list means nothing
        // is pending; the untyped result list is returned unchecked as List<IntegracaoOutbound>.
        return getEntityManager().createQuery("select io from IntegracaoOutbound io where io.processado = :naoProcessado order by io.id")
            .setParameter("naoProcessado", IntegracaoProcessado.N)
            .getResultList();
    }

    @Override
    protected EntityManager getEntityManager() {
        // Returns the cached manager while it is open, otherwise opens a new one.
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
