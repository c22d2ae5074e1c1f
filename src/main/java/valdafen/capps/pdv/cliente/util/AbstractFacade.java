package valdafen.capps.pdv.cliente.util;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

/**
 * Base of the JPA facades. Each subclass keeps its own EntityManager and hands it out through
 * getEntityManager; writes take effect when commit runs.
 */
public abstract class AbstractFacade<T> {

    private final Class<T> entityClass;

    public AbstractFacade(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    protected abstract EntityManager getEntityManager();

    protected abstract void setEntityManager(EntityManager em);

    public void create(T entity) {
        getEntityManager().persist(entity);
    }

    public void edit(T entity) {
        getEntityManager().merge(entity);
    }

    public void remove(T entity) {
        getEntityManager().remove(getEntityManager().merge(entity));
    }

    public T find(Object id) {
        return getEntityManager().find(entityClass, id);
    }

    public void begin() {
        getEntityManager().getTransaction().begin();
    }

    /**
     * A commit that finds no active transaction opens one, so the changes made since the last
     * commit are written too.
     */
    public void commit() {
        EntityTransaction transacao = getEntityManager().getTransaction();
        if (!transacao.isActive()) {
            transacao.begin();
        }
        transacao.commit();
    }

    /**
     * Undoes the transaction that begin() opened, when a failure leaves it still active.
     */
    public void rollback() {
        EntityTransaction transacao = getEntityManager().getTransaction();
        if (transacao.isActive()) {
            transacao.rollback();
        }
    }

    public void close() {
        getEntityManager().close();
    }
}
