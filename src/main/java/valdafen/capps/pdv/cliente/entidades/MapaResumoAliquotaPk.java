/*
 * Composite key for MapaResumoAliquota: the summary id in A0611_01 and an index in A0611_02. One
 * summary can therefore hold several rows with distinct indices.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MapaResumoAliquotaPk implements Serializable {
    
    @Column(name = "A0611_01", nullable = true)
    private Integer transacaoId;
    
    @Column(name = "A0611_02", nullable = true)
    private Short indice;

    /**
     * JPA needs this no-argument constructor to build the key when loading rows.
     */
    public MapaResumoAliquotaPk() {
    }

    public MapaResumoAliquotaPk(Integer transacaoId, Short indice) {
        this.transacaoId = transacaoId;
        this.indice = indice;
    }

    public Integer getTransacaoId() {
        return transacaoId;
    }

    public void setTransacaoId(Integer transacaoId) {
        this.transacaoId = transacaoId;
    }

    public Short getIndice() {
        return indice;
    }

    public void setIndice(Short indice) {
        this.indice = indice;
    }
    
}
