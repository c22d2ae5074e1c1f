/*
 * Maps one row of table EN0610 to a JPA entity that JAXB can also marshal as an XML root element.
 * The row is keyed by cupomPk. That same key value links the row to a Transacao through a shared
 * primary key, and to its MapaResumoAliquota rows through column A0611_01 of EN0611. Both
 * associations are eager, so any find or query that returns a MapaResumo also loads its Transacao
 * and all its aliquota rows. The class only holds stored values: no total, counter or signature is
 * computed or checked here. No association cascades, so related entities must be persisted on
 * their own.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Every mapped field names its column explicitly. Renaming a Java field leaves the schema
 * untouched, while changing a name attribute changes which column is read and written. The
 * nullable = true flags restate the JPA default.
 */
@Entity
@Table(name = "EN0610")
@XmlRootElement
public class MapaResumo implements Serializable {
    
    /**
     * No generator is declared, so the caller must assign cupomPk before persisting. The Transacao
     * association joins on this same value, so it must equal the key of the intended Transacao
     * row.
     */
    @Id
    @Column(name = "A0610_01", nullable = true)
    private Integer cupomPk;
    
    /**
     * The initial and final values are stored exactly as set. Nothing here checks the order
     * between cooInicial and cooFinal; that is left to the caller.
     */
    @Column(name = "A0610_02", nullable = true)
    private Integer cooInicial;
    
    @Column(name = "A0610_03", nullable = true)
    private Integer cooFinal;
    
    /**
     * BigDecimal keeps exact decimal amounts. No precision or scale is declared on these columns,
     * so the scale that survives a round trip depends on the database column definition.
     */
    @Column(name = "A0610_04", nullable = true)
    private BigDecimal gtInicial;
    
    @Column(name = "A0610_05", nullable = true)
    private BigDecimal gtFinal;
    
    /**
     * Field order does not follow the column numbers. JPA maps by the name attribute, so moving
     * fields around has no effect on storage.
     */
    @Column(name = "A0610_16", nullable = true)
    private Integer reducaoZCoo;
    
    @Column(name = "A0610_06", nullable = true)
    private Integer reducaoZContador;
    
    /**
     * Time of day is held as free text in its own column, apart from reducaoZDataEmissao. The
     * entity enforces no format.
     */
    @Column(name = "A0610_15", nullable = true)
    private String reducaoZHoraEmissao;
    
    /**
     * TemporalType.DATE keeps only the calendar date. Any time part on the Date is dropped when
     * stored, and the value read back carries just the date.
     */
    @Column(name = "A0610_14", nullable = true)
    @Temporal(javax.persistence.TemporalType.DATE)
    private Date reducaoZDataEmissao;
    
    @Column(name = "A0610_13", nullable = true)
    private BigDecimal totalBruto;

    @Column(name = "A0610_07", nullable = true)
    private BigDecimal totalCancelado;
    
    @Column(name = "A0610_08", nullable = true)
    private BigDecimal totalAcrescimo;
    
    @Column(name = "A0610_09", nullable = true)
    private BigDecimal totalDesconto;
    
    @Column(name = "A0610_10", nullable = true)
    private BigDecimal totalIsento;
    
    @Column(name = "A0610_11", nullable = true)
    private BigDecimal totalNaoIncidencia;
    
    @Column(name = "A0610_12", nullable = true)
    private BigDecimal totalSubstituicao;
    
    /**
     * Stored as an unconstrained string; the set of accepted values is not defined in this class.
     */
    @Column(name = "A0610_17", nullable = true)
    private String manualAutomatico;
    
    @Column(name = "A0610_18", nullable = true)
    private BigDecimal issCancelado;
    
    @Column(name = "A0610_19", nullable = true)
    private BigDecimal issAcrescimo;
    
    @Column(name = "A0610_20", nullable = true)
    private BigDecimal issDesconto;
    
    @Column(name = "A0610_21", nullable = true)
    private BigDecimal issIsento;
    
    @Column(name = "A0610_22", nullable = true)
    private BigDecimal issNaoIncidente;
    
    @Column(name = "A0610_23", nullable = true)
    private BigDecimal issSubstituicao;
    
    /**
     * Only stores a signature string supplied by the caller. Nothing in this entity computes it or
     * compares it with the row's values.
     */
    @Column(name = "A0610_25", nullable = true)
    private String assinaturaMd5;
    
    @Column(name = "A0610_26", nullable = true)
    private Integer cooNaoFiscalInicial;
    
    @Column(name = "A0610_27", nullable = true)
    private Integer cooNaoFiscalFinal;
    
    @Column(name = "A0610_28", nullable = true)
    private Integer cooNaoFiscalPrimeiroComprovante;
    
    @Column(name = "A0610_29", nullable = true)
    private String chave;
    
    /**
     * This is a shared-primary-key one-to-one: the Transacao is found by the value of cupomPk, not
     * by a separate foreign-key column. Calling setTransacao alone therefore does not change which
     * row is linked after a reload.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @PrimaryKeyJoinColumn
    private Transacao transacao;
    
    /**
     * Unidirectional one-to-many whose foreign key A0611_01 sits on the EN0611 rows and points at
     * A0610_01. The same column is transacaoId in MapaResumoAliquotaPk, so each aliquota's key
     * must carry this summary's cupomPk. With no cascade, saving this entity does not save the
     * aliquota rows.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "A0611_01", referencedColumnName = "A0610_01")
    private List<MapaResumoAliquota> aliquotas;

    public Integer getCupomPk() {
        return cupomPk;
    }

    public void setCupomPk(Integer cupomPk) {
        this.cupomPk = cupomPk;
    }

    public Integer getCooInicial() {
        return cooInicial;
    }

    public void setCooInicial(Integer cooInicial) {
        this.cooInicial = cooInicial;
    }

    public Integer getCooFinal() {
        return cooFinal;
    }

    public void setCooFinal(Integer cooFinal) {
        this.cooFinal = cooFinal;
    }

    public BigDecimal getGtInicial() {
        return gtInicial;
    }

    public void setGtInicial(BigDecimal gtInicial) {
        this.gtInicial = gtInicial;
    }

    public BigDecimal getGtFinal() {
        return gtFinal;
    }

    public void setGtFinal(BigDecimal gtFinal) {
        this.gtFinal = gtFinal;
    }

    public Integer getReducaoZCoo() {
        return reducaoZCoo;
    }

    public void setReducaoZCoo(Integer reducaoZCoo) {
        this.reducaoZCoo = reducaoZCoo;
    }

    public Integer getReducaoZContador() {
        return reducaoZContador;
    }

    public void setReducaoZContador(Integer reducaoZContador) {
        this.reducaoZContador = reducaoZContador;
    }

    public String getReducaoZHoraEmissao() {
        return reducaoZHoraEmissao;
    }

    public void setReducaoZHoraEmissao(String reducaoZHoraEmissao) {
        this.reducaoZHoraEmissao = reducaoZHoraEmissao;
    }

    public BigDecimal getTotalBruto() {
        return totalBruto;
    }

    public void setTotalBruto(BigDecimal totalBruto) {
        this.totalBruto = totalBruto;
    }

    public BigDecimal getTotalCancelado() {
        return totalCancelado;
    }

    public void setTotalCancelado(BigDecimal totalCancelado) {
        this.totalCancelado = totalCancelado;
    }

    public BigDecimal getTotalAcrescimo() {
        return totalAcrescimo;
    }

    public void setTotalAcrescimo(BigDecimal totalAcrescimo) {
        this.totalAcrescimo = totalAcrescimo;
    }

    public BigDecimal getTotalDesconto() {
        return totalDesconto;
    }

    public void setTotalDesconto(BigDecimal totalDesconto) {
        this.totalDesconto = totalDesconto;
    }

    public BigDecimal getTotalIsento() {
        return totalIsento;
    }

    public void setTotalIsento(BigDecimal totalIsento) {
        this.totalIsento = totalIsento;
    }

    public BigDecimal getTotalNaoIncidencia() {
        return totalNaoIncidencia;
    }

    public void setTotalNaoIncidencia(BigDecimal totalNaoIncidencia) {
        this.totalNaoIncidencia = totalNaoIncidencia;
    }

    public BigDecimal getTotalSubstituicao() {
        return totalSubstituicao;
    }

    public void setTotalSubstituicao(BigDecimal totalSubstituicao) {
        this.totalSubstituicao = totalSubstituicao;
    }

    public Date getReducaoZDataEmissao() {
        return reducaoZDataEmissao;
    }

    public void setReducaoZDataEmissao(Date reducaoZDataEmissao) {
        this.reducaoZDataEmissao = reducaoZDataEmissao;
    }

    public String getManualAutomatico() {
        return manualAutomatico;
    }

    public void setManualAutomatico(String manualAutomatico) {
        this.manualAutomatico = manualAutomatico;
    }

    public BigDecimal getIssCancelado() {
        return issCancelado;
    }

    public void setIssCancelado(BigDecimal issCancelado) {
        this.issCancelado = issCancelado;
    }

    public BigDecimal getIssAcrescimo() {
        return issAcrescimo;
    }

    public void setIssAcrescimo(BigDecimal issAcrescimo) {
        this.issAcrescimo = issAcrescimo;
    }

    public BigDecimal getIssDesconto() {
        return issDesconto;
    }

    public void setIssDesconto(BigDecimal issDesconto) {
        this.issDesconto = issDesconto;
    }

    public BigDecimal getIssIsento() {
        return issIsento;
    }

    public void setIssIsento(BigDecimal issIsento) {
        this.issIsento = issIsento;
    }

    public BigDecimal getIssNaoIncidente() {
        return issNaoIncidente;
    }

    public void setIssNaoIncidente(BigDecimal issNaoIncidente) {
        this.issNaoIncidente = issNaoIncidente;
    }

    public BigDecimal getIssSubstituicao() {
        return issSubstituicao;
    }

    public void setIssSubstituicao(BigDecimal issSubstituicao) {
        this.issSubstituicao = issSubstituicao;
    }

    public String getAssinaturaMd5() {
        return assinaturaMd5;
    }

    public void setAssinaturaMd5(String assinaturaMd5) {
        this.assinaturaMd5 = assinaturaMd5;
    }

    public Integer getCooNaoFiscalInicial() {
        return cooNaoFiscalInicial;
    }

    public void setCooNaoFiscalInicial(Integer cooNaoFiscalInicial) {
        this.cooNaoFiscalInicial = cooNaoFiscalInicial;
    }

    public Integer getCooNaoFiscalFinal() {
        return cooNaoFiscalFinal;
    }

    public void setCooNaoFiscalFinal(Integer cooNaoFiscalFinal) {
        this.cooNaoFiscalFinal = cooNaoFiscalFinal;
    }

    public Integer getCooNaoFiscalPrimeiroComprovante() {
        return cooNaoFiscalPrimeiroComprovante;
    }

    public void setCooNaoFiscalPrimeiroComprovante(Integer cooNaoFiscalPrimeiroComprovante) {
        this.cooNaoFiscalPrimeiroComprovante = cooNaoFiscalPrimeiroComprovante;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public Transacao getTransacao() {
        return transacao;
    }

    public void setTransacao(Transacao transacao) {
        this.transacao = transacao;
    }

    /**
     * Returns the field itself, not a copy, so changes to the returned list act on the entity's
     * own collection. On a new instance it is null until set.
     */
    public List<MapaResumoAliquota> getAliquotas() {
        return aliquotas;
    }

    public void setAliquotas(List<MapaResumoAliquota> aliquotas) {
        this.aliquotas = aliquotas;
    }
}
