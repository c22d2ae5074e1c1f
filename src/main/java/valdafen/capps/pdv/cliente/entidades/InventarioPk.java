/*
 * Composite key of EN0629 combining product code and day; equals and hashCode both use exactly
 * these two fields, so keys compare by value in JPA identity lookups and in hash-based
 * collections.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of Inventario: one row per product and inventory day.
 */
@Embeddable
public class InventarioPk implements Serializable {

    @Column(name = "A0629_01")
    private String produtoCodigo;

    /**
     * TemporalType.DATE keeps only the calendar day.
     */
    @Column(name = "A0629_02")
    @Temporal(TemporalType.DATE)
    private Date data;

    public String getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(String produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so a key with both parts unset hashes to 47 * (47 *
        // 7) = 15463.
        int hash = 7;
        hash = 47 * hash + Objects.hashCode(this.produtoCodigo);
        hash = 47 * hash + Objects.hashCode(this.data);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final InventarioPk other = (InventarioPk) obj;
        if (!Objects.equals(this.produtoCodigo, other.produtoCodigo)) {
            return false;
        }
        // Date.equals compares milliseconds, so two keys on the same day but with different times
        // of day are unequal in memory.
        return Objects.equals(this.data, other.data);
    }
}
