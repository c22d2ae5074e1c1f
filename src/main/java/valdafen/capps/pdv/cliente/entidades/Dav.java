package valdafen.capps.pdv.cliente.entidades;

import org.eclipse.persistence.annotations.AdditionalCriteria;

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
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * DAV stored in EN0663, the table of the pre-sales, told apart by tipoOperacao 'D'. The criteria
 * below add that test to every query of this entity, so find and DavFacade's update never touch
 * a pre-sale with the same number.
 */
@Entity
@Table(name = "EN0663")
@AdditionalCriteria("this.tipoOperacao = 'D'")
@XmlRootElement
public class Dav implements Serializable {

    @Id
    @Column(name = "A0663_01")
    private Integer numeroDav;

    @Column(name = "A0663_64")
    private String chave;

    /**
     * 'D' for every DAV. Part of the item join below, as in PreVenda.
     */
    @Column(name = "A0663_38")
    private String tipoOperacao;

    /**
     * Set to 'F' by DavFacade once the server has returned the DAV's key.
     */
    @Column(name = "A0663_39")
    private String status;

    /**
     * Kept with the time of day, which RetornoDavVO sends.
     */
    @Column(name = "A0663_03")
    @Temporal(TemporalType.TIMESTAMP)
    private Date emissao;

    @Column(name = "A0663_28")
    private BigDecimal totalProdutos;

    @Column(name = "A0663_29")
    private BigDecimal totalAcrescimo;

    @Column(name = "A0663_42")
    private BigDecimal totalDesconto;

    @Column(name = "A0663_04")
    private BigDecimal totalLiquido;

    @Column(name = "A0663_17")
    private String tabelaPreco;

    @Column(name = "A0663_40")
    private String codigoVendedor;

    @Column(name = "A0663_41")
    private String operadorLancamento;

    @Column(name = "A0663_43")
    private String operadorAutorizouDesconto;

    @Column(name = "A0663_44")
    private String observacao1;

    @Column(name = "A0663_45")
    private String observacao2;

    @Column(name = "A0663_46")
    private String observacao3;

    @Column(name = "A0663_47")
    private String observacao4;

    @Column(name = "A0663_48")
    private String observacao5;

    /**
     * Observations printed at the end of the receipt; the same columns as PreVenda's
     * observacaoFinal1 and observacaoFinal2.
     */
    @Column(name = "A0663_56")
    private String observacaoCupom1;

    @Column(name = "A0663_57")
    private String observacaoCupom2;

    /**
     * DavCliente's columns are stored in EN0663 itself.
     */
    @Embedded
    private DavCliente cliente;

    /**
     * Two-column join as in PreVenda: A0664_01 must equal numeroDav and A0664_12 must equal
     * tipoOperacao. Loaded eagerly with the DAV.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumns({
        @JoinColumn(name = "A0664_01", referencedColumnName = "A0663_01"),
        @JoinColumn(name = "A0664_12", referencedColumnName = "A0663_38")
    })
    private List<DavItem> itens;

    public Integer getNumeroDav() {
        return numeroDav;
    }

    public String getChave() {
        return chave;
    }

    public Date getEmissao() {
        return emissao;
    }

    public BigDecimal getTotalProdutos() {
        return totalProdutos;
    }

    public BigDecimal getTotalAcrescimo() {
        return totalAcrescimo;
    }

    public BigDecimal getTotalDesconto() {
        return totalDesconto;
    }

    public BigDecimal getTotalLiquido() {
        return totalLiquido;
    }

    public String getTabelaPreco() {
        return tabelaPreco;
    }

    public String getCodigoVendedor() {
        return codigoVendedor;
    }

    public String getOperadorLancamento() {
        return operadorLancamento;
    }

    public String getOperadorAutorizouDesconto() {
        return operadorAutorizouDesconto;
    }

    public String getObservacao1() {
        return observacao1;
    }

    public String getObservacao2() {
        return observacao2;
    }

    public String getObservacao3() {
        return observacao3;
    }

    public String getObservacao4() {
        return observacao4;
    }

    public String getObservacao5() {
        return observacao5;
    }

    public String getObservacaoCupom1() {
        return observacaoCupom1;
    }

    public String getObservacaoCupom2() {
        return observacaoCupom2;
    }

    public DavCliente getCliente() {
        return cliente;
    }

    public List<DavItem> getItens() {
        return itens;
    }
}
