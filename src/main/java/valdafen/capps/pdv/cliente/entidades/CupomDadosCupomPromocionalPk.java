/*
 * Composite key for EN0618 rows: the owning Cupom key in A0618_01 plus an ordem number in
 * A0618_02. One Cupom can therefore hold several rows, told apart by ordem. Equality and hashing
 * use the field values, so JPA can match keys across separate instances.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CupomDadosCupomPromocionalPk implements Serializable {

    @Column(name = "A0618_01")
    private Integer transacaoVenda;
    @Column(name = "A0618_02")
    private Short ordem;

    /**
     * JPA needs this no-argument constructor to build the embeddable when it loads rows.
     */
    public CupomDadosCupomPromocionalPk() {
    }

    /**
     * The first argument is the Cupom primary key and is stored in transacaoVenda; swapping the
     * two arguments is impossible only because their types differ.
     */
    public CupomDadosCupomPromocionalPk(Integer cupomPk, Short ordem) {
        this.transacaoVenda = cupomPk;
        this.ordem = ordem;
    }
    
    public Integer getTransacaoVenda() {
        return transacaoVenda;
    }

    public void setTransacaoVenda(Integer transacaoVenda) {
        this.transacaoVenda = transacaoVenda;
    }

    public Short getOrdem() {
        return ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }

    /**
     * Both fields feed hashCode and equals, so two keys with the same values are the same key.
     */
    @Override
    public int hashCode() {
        // Example: transacaoVenda 10 and ordem 1 give 47*7+10 = 339, then 47*339+1 = 15934; a null
        // field adds 0.
        int hash = 7;
        hash = 47 * hash + Objects.hashCode(this.transacaoVenda);
        hash = 47 * hash + Objects.hashCode(this.ordem);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals an instance of this
        // class. Objects.equals counts two null fields as equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CupomDadosCupomPromocionalPk other = (CupomDadosCupomPromocionalPk) obj;
        if (!Objects.equals(this.transacaoVenda, other.transacaoVenda)) {
            return false;
        }
        if (!Objects.equals(this.ordem, other.ordem)) {
            return false;
        }
        return true;
    }
}
