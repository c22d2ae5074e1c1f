/*
 * Persists MapaResumo entities and adds a bulk update that sets the chave of the entries tied to a
 * cupomPk, run through the manager that getEntityManager caches.
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.MapaResumo;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class MapaResumoFacade extends AbstractFacade<MapaResumo> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public MapaResumoFacade() {
        super(MapaResumo.class);
    }

    /**
     * Every row with that cupomPk gets the same chave; it needs an active transaction, and
     * MapaResumo objects already loaded keep their old chave.
     */
    public void atualizarChave(Integer cupomPk, String chave) {
        getEntityManager()
            .createQuery("update MapaResumo mp set mp.chave = :chave where mp.cupomPk = :cupomPk")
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
