/*
 * Composite key of EN0627 built from two reference strings; equals and hashCode cover both, so two
 * keys match only when the principal and the linked reference both match.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of ProdutoReferenciaVinculada: the principal product's code (A0627_01, the column Produto
 * joins on) plus the linked reference.
 */
@Embeddable
public class ProdutoReferenciaVinculadaPk implements Serializable {

    @Column(name = "A0627_01")
    private String referenciaPrincipal;

    @Column(name = "A0627_02")
    private String referencia;

    /**
     * Must hold the owning product's code, since Produto loads its linked references by matching
     * A0627_01 to A0624_01.
     */
    public void setReferenciaPrincipal(String referenciaPrincipal) {
        this.referenciaPrincipal = referenciaPrincipal;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, so an unset key hashes to 15463, the same value as an unset
        // InventarioPk.
        int hash = 7;
        hash = 47 * hash + Objects.hashCode(this.referenciaPrincipal);
        hash = 47 * hash + Objects.hashCode(this.referencia);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals this
        // key.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProdutoReferenciaVinculadaPk other = (ProdutoReferenciaVinculadaPk) obj;
        if (!Objects.equals(this.referenciaPrincipal, other.referenciaPrincipal)) {
            return false;
        }
        return Objects.equals(this.referencia, other.referencia);
    }
}
