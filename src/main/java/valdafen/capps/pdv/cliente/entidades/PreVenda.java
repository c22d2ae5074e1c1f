/*
 * Maps one row of EN0663 to a JPA entity that JAXB can also marshal as an XML root element.
 * Besides its own columns, the row carries customer columns through the embedded PreVendaCliente.
 * It also owns a list of PreVendaItem rows in EN0664, matched on two columns and fetched eagerly
 * whenever a PreVenda is loaded. Totals and observations are stored as supplied; nothing in the
 * class derives them from the items.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "EN0663")
@XmlRootElement
public class PreVenda implements Serializable {
    
    /**
     * The primary key is not generated, so it must be set before persisting. It is also one half
     * of the item join.
     */
    @Id
    @Column(name = "A0663_01", nullable = true)
    private Integer numero;
    
    @Column(name = "A0663_64")
    private String chave;
    
    @Column(name = "A0663_02", nullable = true)
    private String identificacao;
    
    /**
     * This column is the second half of the item join. Changing tipoOperacao changes which
     * PreVendaItem rows belong to this PreVenda after a reload.
     */
    @Column(name = "A0663_38")
    private String tipoOperacao;
    
    /**
     * TemporalType.DATE keeps only the calendar date. A time of day set on this Date does not
     * survive a write and re-read.
     */
    @Column(name = "A0663_03")
    @Temporal(javax.persistence.TemporalType.DATE)
    private Date dataHoraEmissao;
    
    /**
     * Stored independently of the items; the entity never sums item values into totalDesconto or
     * totalLiquido.
     */
    @Column(name = "A0663_42", nullable = true)
    private BigDecimal totalDesconto;
    
    @Column(name = "A0663_04", nullable = true)
    private BigDecimal totalLiquido;
    
    @Column(name = "A0663_17", nullable = true)
    private String tabelaPreco;
    
    @Column(name = "A0663_40", nullable = true)
    private String vendedorCodigo;
    
    @Column(name = "A0663_41", nullable = true)
    private String operadorLancamento;
    
    @Column(name = "A0663_43", nullable = true)
    private String operadorAutorizouDesconto;
    
    /**
     * The five observation lines and the two final lines are separate columns, so there is no list
     * to extend. Adding a line means adding both a column and a field.
     */
    @Column(name = "A0663_44", nullable = true)
    private String observacao1;
    
    @Column(name = "A0663_45", nullable = true)
    private String observacao2;
    
    @Column(name = "A0663_46", nullable = true)
    private String observacao3;
    
    @Column(name = "A0663_47", nullable = true)
    private String observacao4;
    
    @Column(name = "A0663_48", nullable = true)
    private String observacao5;
    
    @Column(name = "A0663_56", nullable = true)
    private String observacaoFinal1;
    
    @Column(name = "A0663_57", nullable = true)
    private String observacaoFinal2;
    
    /**
     * The fields of PreVendaCliente are mapped into this same EN0663 row, not into a separate
     * table.
     */
    @Embedded
    private PreVendaCliente cliente;
    
    /**
     * Items are matched on both columns together: A0664_01 must equal numero and A0664_12 must
     * equal tipoOperacao. For example, a PreVenda with numero 15 loads only EN0664 rows whose
     * A0664_01 is 15 and whose A0664_12 holds the same text as this row's tipoOperacao. A row with
     * 15 but a different A0664_12 value is left out.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumns({
        @JoinColumn(name = "A0664_01", referencedColumnName = "A0663_01"),
        @JoinColumn(name = "A0664_12", referencedColumnName = "A0663_38")
    })
    private List<PreVendaItem> itens;

    public Integer getNumero() {
        return numero;
    }

    /**
     * Returns the collection itself, not a copy. The mapping has no cascade, so items added to it
     * are not persisted by saving this entity.
     */
    public List<PreVendaItem> getItens() {
        return itens;
    }

    public String getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(String tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public void setItens(List<PreVendaItem> itens) {
        this.itens = itens;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getIdentificacao() {
        return identificacao;
    }

    public void setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
    }

    public Date getDataHoraEmissao() {
        return dataHoraEmissao;
    }

    public void setDataHoraEmissao(Date dataHoraEmissao) {
        this.dataHoraEmissao = dataHoraEmissao;
    }

    public BigDecimal getTotalDesconto() {
        return totalDesconto;
    }

    public void setTotalDesconto(BigDecimal totalDesconto) {
        this.totalDesconto = totalDesconto;
    }

    public BigDecimal getTotalLiquido() {
        return totalLiquido;
    }

    public void setTotalLiquido(BigDecimal totalLiquido) {
        this.totalLiquido = totalLiquido;
    }

    public String getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(String tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public String getVendedorCodigo() {
        return vendedorCodigo;
    }

    public void setVendedorCodigo(String vendedorCodigo) {
        this.vendedorCodigo = vendedorCodigo;
    }

    public String getOperadorLancamento() {
        return operadorLancamento;
    }

    public void setOperadorLancamento(String operadorLancamento) {
        this.operadorLancamento = operadorLancamento;
    }

    public String getOperadorAutorizouDesconto() {
        return operadorAutorizouDesconto;
    }

    public void setOperadorAutorizouDesconto(String operadorAutorizouDesconto) {
        this.operadorAutorizouDesconto = operadorAutorizouDesconto;
    }

    public String getObservacao1() {
        return observacao1;
    }

    public void setObservacao1(String observacao1) {
        this.observacao1 = observacao1;
    }

    public String getObservacao2() {
        return observacao2;
    }

    public void setObservacao2(String observacao2) {
        this.observacao2 = observacao2;
    }

    public String getObservacao3() {
        return observacao3;
    }

    public void setObservacao3(String observacao3) {
        this.observacao3 = observacao3;
    }

    public String getObservacao4() {
        return observacao4;
    }

    public void setObservacao4(String observacao4) {
        this.observacao4 = observacao4;
    }

    public String getObservacao5() {
        return observacao5;
    }

    public void setObservacao5(String observacao5) {
        this.observacao5 = observacao5;
    }

    public String getObservacaoFinal1() {
        return observacaoFinal1;
    }

    public void setObservacaoFinal1(String observacaoFinal1) {
        this.observacaoFinal1 = observacaoFinal1;
    }

    public String getObservacaoFinal2() {
        return observacaoFinal2;
    }

    public void setObservacaoFinal2(String observacaoFinal2) {
        this.observacaoFinal2 = observacaoFinal2;
    }

    public PreVendaCliente getCliente() {
        return cliente;
    }

    public void setCliente(PreVendaCliente cliente) {
        this.cliente = cliente;
    }
}
