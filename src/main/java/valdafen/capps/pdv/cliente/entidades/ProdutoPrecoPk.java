/*
 * Forms the two-column key A0617_01/A0617_02 of ProdutoPreco, embedded there as its identity.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProdutoPrecoPk implements Serializable {
    
    @Column(name = "A0617_01")
    private String referencia;
    
    @Column(name = "A0617_02")
    private String tabelaPreco;

    public ProdutoPrecoPk() {
    }

    public ProdutoPrecoPk(String referencia, String tabelaPreco) {
        this.referencia = referencia;
        this.tabelaPreco = tabelaPreco;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(String tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    /**
     * Both fields feed hashCode and equals, so two keys with the same values are the same key.
     */
    @Override
    public int hashCode() {
        // Objects.hashCode counts null fields as 0: with both fields null the result is 47 * (47 *
        // 7 + 0) + 0 = 15463. Because the two steps are ordered, swapping the two values changes
        // the hash.
        int hash = 7;
        hash = 47 * hash + Objects.hashCode(this.referencia);
        hash = 47 * hash + Objects.hashCode(this.tabelaPreco);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // ProdutoPrecoPk, even with the same field values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProdutoPrecoPk other = (ProdutoPrecoPk) obj;
        // Objects.equals treats two nulls as equal, so two empty keys made by the no-argument
        // constructor are equal.
        if (!Objects.equals(this.referencia, other.referencia)) {
            return false;
        }
        if (!Objects.equals(this.tabelaPreco, other.tabelaPreco)) {
            return false;
        }
        return true;
    }
}
