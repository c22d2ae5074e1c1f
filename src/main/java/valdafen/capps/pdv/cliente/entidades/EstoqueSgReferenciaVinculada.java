/*
 * Holds one stock row per linked reference as a JPA entity that callers build through setters. The
 * reference itself is the key, so storing a second entry for the same reference targets the same
 * row.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Central-system stock of a linked reference, in EN0626. EstoqueSgReferenciaVinculadaFacade also
 * writes the stock into every product's linked reference row (EN0627) with this reference.
 */
@Entity
@Table(name = "EN0626")
@XmlRootElement
public class EstoqueSgReferenciaVinculada implements Serializable {

    @Id
    @Column(name = "A0626_01")
    private String referencia;

    /**
     * Has a setter but no getter, so this class only writes it; TIMESTAMP keeps the time of day.
     */
    @Column(name = "A0626_02")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataHora;

    /**
     * BigDecimal keeps fractional stock exact.
     */
    @Column(name = "A0626_03")
    private BigDecimal estoque;

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public void setDataHora(Date dataHora) {
        this.dataHora = dataHora;
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public void setEstoque(BigDecimal estoque) {
        this.estoque = estoque;
    }
}
