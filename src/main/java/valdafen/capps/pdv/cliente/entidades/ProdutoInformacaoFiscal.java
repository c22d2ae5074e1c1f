/*
 * Maps table EN0673, which holds one row of fiscal attributes per Produto; the row's identity is
 * the Produto it points to, joined through column A0673_01. The other columns are codes kept as
 * strings, rates and quantities kept as BigDecimal, and a registration date. Each is exposed
 * through a getter/setter pair that stores the value unchanged. Nothing here validates the codes
 * or computes with the rates, so their formats and ranges depend on whatever writes the row.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EN0673")
public class ProdutoInformacaoFiscal implements Serializable {
    
    @Id
    @OneToOne
    @JoinColumn(name = "A0673_01")
    private Produto produto;
    
    /**
     * The mapping annotations sit on the fields, so JPA uses field access here. The upper-case
     * names GTIN and NCM and their getter names have no effect on which columns are read.
     */
    @Column(name = "A0673_02")
    private String GTIN;
    
    @Column(name = "A0673_03")
    private String NCM;
    
    /**
     * The percentage and the two rates are stored exactly as supplied; no rounding, scaling or
     * range check happens in this class.
     */
    @Column(name = "A0673_04")
    private BigDecimal percentualReducaoBaseCalculo;
    
    @Column(name = "A0673_05")
    private String situacaoTributariaPis;
    
    @Column(name = "A0673_06")
    private BigDecimal aliquotaPis;
    
    @Column(name = "A0673_07")
    private String situacaoTributariaCofins;
    
    @Column(name = "A0673_08")
    private BigDecimal aliquotaCofins;
    
    @Column(name = "A0673_09")
    private String GTINTributavel;
    
    @Column(name = "A0673_10")
    private String unidadeTributavel;
    
    @Column(name = "A0673_11")
    private BigDecimal quantidadeTributavel;
    
    @Column(name = "A0673_14")
    private String icmsStCodigoCest;
    
    /**
     * TemporalType.DATE stores only the calendar date, so the time part of a java.util.Date passed
     * to setDataRegistro is not kept after a round trip through the database.
     */
    @Column(name = "A0673_15")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;
    
    @Column(name = "A0673_16")
    private String codigoBeneficioFiscal;

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public String getNCM() {
        return NCM;
    }

    public void setNCM(String NCM) {
        this.NCM = NCM;
    }

    public String getGTIN() {
        return GTIN;
    }

    public void setGTIN(String GTIN) {
        this.GTIN = GTIN;
    }
    
    public BigDecimal getPercentualReducaoBaseCalculo() {
        return percentualReducaoBaseCalculo;
    }

    public void setPercentualReducaoBaseCalculo(BigDecimal percentualReducaoBaseCalculo) {
        this.percentualReducaoBaseCalculo = percentualReducaoBaseCalculo;
    }

    public String getSituacaoTributariaPis() {
        return situacaoTributariaPis;
    }

    public void setSituacaoTributariaPis(String situacaoTributariaPis) {
        this.situacaoTributariaPis = situacaoTributariaPis;
    }

    public BigDecimal getAliquotaPis() {
        return aliquotaPis;
    }

    public void setAliquotaPis(BigDecimal aliquotaPis) {
        this.aliquotaPis = aliquotaPis;
    }

    public String getSituacaoTributariaCofins() {
        return situacaoTributariaCofins;
    }

    public void setSituacaoTributariaCofins(String situacaoTributariaCofins) {
        this.situacaoTributariaCofins = situacaoTributariaCofins;
    }

    public BigDecimal getAliquotaCofins() {
        return aliquotaCofins;
    }

    public void setAliquotaCofins(BigDecimal aliquotaCofins) {
        this.aliquotaCofins = aliquotaCofins;
    }

    public String getGTINTributavel() {
        return GTINTributavel;
    }

    public void setGTINTributavel(String GTINTributavel) {
        this.GTINTributavel = GTINTributavel;
    }

    public String getUnidadeTributavel() {
        return unidadeTributavel;
    }

    public void setUnidadeTributavel(String unidadeTributavel) {
        this.unidadeTributavel = unidadeTributavel;
    }

    public BigDecimal getQuantidadeTributavel() {
        return quantidadeTributavel;
    }

    public void setQuantidadeTributavel(BigDecimal quantidadeTributavel) {
        this.quantidadeTributavel = quantidadeTributavel;
    }

    public String getIcmsStCodigoCest() {
        return icmsStCodigoCest;
    }

    public void setIcmsStCodigoCest(String icmsStCodigoCest) {
        this.icmsStCodigoCest = icmsStCodigoCest;
    }

    public Date getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public String getCodigoBeneficioFiscal() {
        return codigoBeneficioFiscal;
    }

    public void setCodigoBeneficioFiscal(String codigoBeneficioFiscal) {
        this.codigoBeneficioFiscal = codigoBeneficioFiscal;
    }
}
