/*
 * Persists Produto entities through the inherited operations, replacing physical deletion with an
 * update that sets status to "I".
 */
package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

public class ProdutoFacade extends AbstractFacade<Produto> {

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public ProdutoFacade() {
        super(Produto.class);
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
    public void remove(Produto produto) {
        // Nunca excluir o produto
        // Apenas marcar ele como inativo
        produto.setStatus("I");
        // Going through edit keeps the inactive product in the table, so queries on Produto still
        // see it, such as ParametroFacade's MD5 listing, which selects every Produto whatever its
        // status.
        edit(produto);
    }

}
