/*
 * Maps one row of table EN0611, a line belonging to a MapaResumo, identified by a composite key
 * made of the summary id and an index. MapaResumo loads these rows by matching the key's A0611_01
 * column to its own cupomPk.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "EN0611")
public class MapaResumoAliquota implements Serializable {
    
    /**
     * The key holds both A0611_01 and A0611_02. Nothing generates it, so it must be set before
     * persisting.
     */
    @EmbeddedId
    private MapaResumoAliquotaPk mapaResumoAliquotaPk;
    
    @Column(name = "A0611_03", nullable = true)
    private BigDecimal aliquota;
    
    @Column(name = "A0611_04", nullable = true)
    private BigDecimal baseCalculo;
    
    /**
     * Stored as supplied; the entity does not derive it from aliquota and baseCalculo.
     */
    @Column(name = "A0611_05", nullable = true)
    private BigDecimal icmsValor;
    
    /**
     * A0611_02 is also the indice column of the embedded key, which writes it; this field only
     * reads the same stored value back.
     */
    @Column(name = "A0611_02", nullable = true, insertable = false, updatable = false)
    private Short aliquotaIndice;
    
    @Column(name = "A0611_06", nullable = true)
    private String tipoServico;
    
    @Column(name = "A0611_07", nullable = true)
    private String assinaturaMd5;

    public MapaResumoAliquotaPk getMapaResumoAliquotaPk() {
        return mapaResumoAliquotaPk;
    }

    public void setMapaResumoAliquotaPk(MapaResumoAliquotaPk mapaResumoAliquotaPk) {
        this.mapaResumoAliquotaPk = mapaResumoAliquotaPk;
    }

    public BigDecimal getAliquota() {
        return aliquota;
    }

    public void setAliquota(BigDecimal aliquota) {
        this.aliquota = aliquota;
    }

    public BigDecimal getBaseCalculo() {
        return baseCalculo;
    }

    public void setBaseCalculo(BigDecimal baseCalculo) {
        this.baseCalculo = baseCalculo;
    }

    public BigDecimal getIcmsValor() {
        return icmsValor;
    }

    public void setIcmsValor(BigDecimal icmsValor) {
        this.icmsValor = icmsValor;
    }

    public Short getAliquotaIndice() {
        return aliquotaIndice;
    }

    /**
     * The column is read-only for this field, so a value set here is neither inserted nor updated.
     * To change the stored index, set the indice of the embedded key instead.
     */
    public void setAliquotaIndice(Short aliquotaIndice) {
        this.aliquotaIndice = aliquotaIndice;
    }

    public String getTipoServico() {
        return tipoServico;
    }

    public void setTipoServico(String tipoServico) {
        this.tipoServico = tipoServico;
    }

    public String getAssinaturaMd5() {
        return assinaturaMd5;
    }

    public void setAssinaturaMd5(String assinaturaMd5) {
        this.assinaturaMd5 = assinaturaMd5;
    }
}
