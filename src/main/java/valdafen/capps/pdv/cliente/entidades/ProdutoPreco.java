/*
 * Maps table EN0617, one row per pair of referencia and tabelaPreco held in ProdutoPrecoPk, with a
 * sale price, a string column named md5 and a registration date.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EN0617")
public class ProdutoPreco implements Serializable {
    
    /**
     * The key starts as an empty ProdutoPrecoPk, so getProdutoPrecoPk returns an object whose
     * fields callers can fill in place instead of building a new key.
     */
    @EmbeddedId private ProdutoPrecoPk produtoPrecoPk = new ProdutoPrecoPk();
    
    @Column(name = "A0617_03")
    private BigDecimal precoVenda;
    
    @Column(name = "A0617_04")
    private String md5;
    
    @Column(name = "A0617_05")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;

    public ProdutoPrecoPk getProdutoPrecoPk() {
        return produtoPrecoPk;
    }

    public void setProdutoPrecoPk(ProdutoPrecoPk produtoPrecoPk) {
        this.produtoPrecoPk = produtoPrecoPk;
    }

    public BigDecimal getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(BigDecimal precoVenda) {
        this.precoVenda = precoVenda;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    /**
     * Every instance hashes to 7, which keeps hashCode consistent with equals whatever fields
     * change. Hash-based collections then rely on equals for every comparison.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        return hash;
    }

    /**
     * Compares key, price, md5 and date, so two instances with the same key but a different
     * precoVenda are unequal. precoVenda uses BigDecimal.equals, under which 10.0 and 10.00
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProdutoPreco other = (ProdutoPreco) obj;
        if (!Objects.equals(this.md5, other.md5)) {
            return false;
        }
        if (!Objects.equals(this.produtoPrecoPk, other.produtoPrecoPk)) {
            return false;
        }
        if (!Objects.equals(this.precoVenda, other.precoVenda)) {
            return false;
        }
        if (!Objects.equals(this.dataRegistro, other.dataRegistro)) {
            return false;
        }
        return true;
    }
}
