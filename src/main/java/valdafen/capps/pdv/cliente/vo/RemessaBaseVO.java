/*
 * criar makes a new T from the record, or returns null where only updates apply; atualizar copies
 * the record's values onto a given T.
 */
package valdafen.capps.pdv.cliente.vo;

public interface RemessaBaseVO<T> {

    public T criar();

    public void atualizar(T object);
}
