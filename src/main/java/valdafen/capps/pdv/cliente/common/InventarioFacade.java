package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Inventario;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class InventarioFacade extends AbstractFacade<Inventario> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public InventarioFacade() {
        super(Inventario.class);
    }

    /**
     * Obter um item do inventário de acordo com a sua chave
     *
     * @param produtoCodigo Código do produto
     * @param data Data do inventário
     * @return Inventário
     */
    public Inventario obter(String produtoCodigo, Date data) {
        try {
            // The product code and date together form the composite key, so at most one row is
            // expected. Null when none matches.
            return (Inventario) getEntityManager()
                .createQuery("select i from Inventario i where i.inventarioPk.produtoCodigo = :produtoCodigo and i.inventarioPk.data = :data")
                .setParameter("produtoCodigo", produtoCodigo)
                .setParameter("data", data)
                .getSingleResult();
        } catch(NoResultException e) {
            return null;
        }
    }

    /**
     * Listar o MD5 dos registros gerado para o inventário
     *
     * @param data Data do inventário
     * @return Lista de String com o MD5
     */
    public List<String> listarMd5(Date data) {
        // Filtered to a single date, so the date term in the ordering is constant and the list is
        // sorted by product code. That gives the same sequence on every call. Empty when no
        // inventory exists for the date.
        return getEntityManager().createQuery("select i.md5 from Inventario i where i.inventarioPk.data = :data order by i.inventarioPk.data, i.inventarioPk.produtoCodigo")
            .setParameter("data", data)
            .getResultList();
    }

    @Override
    protected EntityManager getEntityManager() {
        // An open manager is kept; a closed or null one is recreated.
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
