/*
 * Maps each row of table EN0664 to a PreVendaItem, identified by the two-column key held in
 * PreVendaItemPk (A0664_01 and A0664_02), with the remaining A0664_* columns as plain fields.
 * Every field is reached through a getter/setter pair that stores or returns the value as given,
 * with no checks or derived values. Any rule about quantities, prices or the authorizing fields
 * therefore lives in the callers, not here.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "EN0664")
public class PreVendaItem implements Serializable {
    
    /**
     * Left null by construction, unlike the key in ProdutoPreco, and nothing generates it. Callers
     * must set it with setPreVendaItemPk before the entity is persisted, and the pair inside it
     * decides which row is written.
     */
    @EmbeddedId private PreVendaItemPk preVendaItemPk;
    
    @Column(name = "A0664_03")
    private String codigo;
    
    /**
     * quantidade, precoVenda, desconto and acrescimo are kept as BigDecimal with whatever scale
     * the caller supplies. This class does no arithmetic on them, so no item total or net price is
     * derived here.
     */
    @Column(name = "A0664_04")
    private BigDecimal quantidade;

    @Column(name = "A0664_05")
    private BigDecimal precoVenda;
    
    @Column(name = "A0664_06")
    private String status;
    
    @Column(name = "A0664_11")
    private String referenciaAdicional;
    
    @Column(name = "A0664_13")
    private BigDecimal desconto;
    
    /**
     * itemOperadorAutorizouDesconto sits next to desconto, and itemOperadorAutorizouAcrescimo next
     * to acrescimo, only by naming. The class does not require one to be set when the other is.
     */
    @Column(name = "A0664_14")
    private String itemOperadorAutorizouDesconto;
    
    @Column(name = "A0664_15")
    private BigDecimal acrescimo;
    
    @Column(name = "A0664_18")
    private String itemOperadorAutorizouAcrescimo;
    
    @Column(name = "A0664_19")
    private String vendedorCodigo;
    
    @Column(name = "A0664_20")
    private String romaneio;
    
    @Column(name = "A0664_21")
    private String gradeId;
    
    public String getVendedorCodigo() {
        return vendedorCodigo;
    }

    public void setVendedorCodigo(String vendedorCodigo) {
        this.vendedorCodigo = vendedorCodigo;
    }

    public String getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(String romaneio) {
        this.romaneio = romaneio;
    }   
    
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    
    
    public PreVendaItemPk getPreVendaItemPk() {
        return preVendaItemPk;
    }

    public void setPreVendaItemPk(PreVendaItemPk preVendaItemPk) {
        this.preVendaItemPk = preVendaItemPk;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReferenciaAdicional() {
        return referenciaAdicional;
    }

    public void setReferenciaAdicional(String referenciaAdicional) {
        this.referenciaAdicional = referenciaAdicional;
    }

    public String getItemOperadorAutorizouAcrescimo() {
        return itemOperadorAutorizouAcrescimo;
    }

    public void setItemOperadorAutorizouAcrescimo(String itemOperadorAutorizouAcrescimo) {
        this.itemOperadorAutorizouAcrescimo = itemOperadorAutorizouAcrescimo;
    }

    public String getItemOperadorAutorizouDesconto() {
        return itemOperadorAutorizouDesconto;
    }

    public void setItemOperadorAutorizouDesconto(String itemOperadorAutorizouDesconto) {
        this.itemOperadorAutorizouDesconto = itemOperadorAutorizouDesconto;
    }

    
    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public BigDecimal getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(BigDecimal precoVenda) {
        this.precoVenda = precoVenda;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public void setDesconto(BigDecimal desconto) {
        this.desconto = desconto;
    }

    public BigDecimal getAcrescimo() {
        return acrescimo;
    }

    public void setAcrescimo(BigDecimal acrescimo) {
        this.acrescimo = acrescimo;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }
}
