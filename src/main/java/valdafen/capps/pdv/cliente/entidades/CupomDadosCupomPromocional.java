/*
 * Maps one row of EN0618 tied to a Cupom. The row is identified by the composite key in
 * CupomDadosCupomPromocionalPk and holds a program code, a coupon code and a discount value. Cupom
 * loads these rows eagerly by matching A0618_01 against its own key.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "EN0618")
public class CupomDadosCupomPromocional implements Serializable {

    /**
     * The embedded key fills both A0618_01 and A0618_02. Nothing here generates it, so it must be
     * set before persisting, and its first part must equal the owning Cupom's cupomPk.
     */
    @EmbeddedId
    private CupomDadosCupomPromocionalPk dadosCupomPromocionalPk;
    /**
     * Kept as a plain Long code with no mapped relation, so no program entity is loaded with this
     * row.
     */
    @Column(name = "A0618_03")
    private Long codigoProgramaPromocional;
    @Column(name = "A0618_04")
    private String codigoCupom;
    /**
     * The discount amount is a BigDecimal for exact decimals. It is not summed into
     * Cupom.totalDescontoPromocional by this class.
     */
    @Column(name = "A0618_05")
    private BigDecimal valorDesconto;

    public CupomDadosCupomPromocionalPk getDadosCupomPromocionalPk() {
        return dadosCupomPromocionalPk;
    }

    public void setDadosCupomPromocionalPk(CupomDadosCupomPromocionalPk dadosCupomPromocionalPk) {
        this.dadosCupomPromocionalPk = dadosCupomPromocionalPk;
    }

    public Long getCodigoProgramaPromocional() {
        return codigoProgramaPromocional;
    }

    public void setCodigoProgramaPromocional(Long codigoProgramaPromocional) {
        this.codigoProgramaPromocional = codigoProgramaPromocional;
    }

    public String getCodigoCupom() {
        return codigoCupom;
    }

    public void setCodigoCupom(String codigoCupom) {
        this.codigoCupom = codigoCupom;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

}
