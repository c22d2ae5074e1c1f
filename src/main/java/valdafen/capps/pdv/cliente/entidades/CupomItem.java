/*
 * Exposes one sold line of a receipt as a JPA entity that is read only through getters and loaded
 * with its Cupom. Besides quantity and prices it carries tax data, the operators who authorised
 * changes, kit and romaneio references, and a promotional discount held apart from the plain one.
 * The class computes no total from these fields.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * One sold item of a receipt, stored in EN0607. Cupom loads its items through A0607_01.
 */
@Entity
@Table(name = "EN0607")
public class CupomItem implements Serializable {

    /**
     * Composite key of receipt and ordem; ordem must be unique within one receipt, since a repeat
     * would address the same row.
     */
    @EmbeddedId
    private CupomItemPk cupomItemPk;
    @Column(name = "A0607_03")
    private String codigo;
    @Column(name = "A0607_04")
    private String descricao;
    @Column(name = "A0607_05")
    private String unidade;
    /**
     * Quantity, price, discount and surcharge are BigDecimal, so fractional quantities and cent
     * values keep their exact decimal form.
     */
    @Column(name = "A0607_06")
    private BigDecimal quantidade;
    @Column(name = "A0607_07")
    private BigDecimal precoVenda;
    @Column(name = "A0607_08")
    private BigDecimal desconto;
    @Column(name = "A0607_09")
    private BigDecimal acrescimo;
    @Column(name = "A0607_10")
    private String tributacao;
    /**
     * Rate as an exact decimal; aliquotaIndice below is a separate Short column, and nothing here
     * checks that the two agree.
     */
    @Column(name = "A0607_11")
    private BigDecimal aliquota;
    /**
     * A text flag read together with itemOperadorAutorizouCancelamento; a cancelled item is still
     * a row, marked by this column.
     */
    @Column(name = "A0607_12")
    private String itemCancelado;
    @Column(name = "A0607_13")
    private String itemOperadorAutorizouCancelamento;
    @Column(name = "A0607_14")
    private String iat;
    @Column(name = "A0607_15")
    private Short aliquotaIndice;
    @Column(name = "A0607_16")
    private String servico;
    @Column(name = "A0607_17")
    private String pvAtendente;
    @Column(name = "A0607_18")
    private String referenciaAdicional;
    /**
     * A Long, unlike the String codigo and referenciaAdicional, so it holds only numbers.
     */
    @Column(name = "A0607_19")
    private Long referenciaId;
    /**
     * Stored as text; nothing here computes or checks it.
     */
    @Column(name = "A0607_20")
    private String assinaturaMd5;
    /**
     * Kit code and the position within the kit, held as two separate nullable columns.
     */
    @Column(name = "A0607_21")
    private String kitCodigo;
    @Column(name = "A0607_22")
    private Short kitOrdem;
    @Column(name = "A0607_23")
    private String operadorAutorizouDesconto;
    @Column(name = "A0607_24")
    private String operadorAutorizouAcrescimo;
    @Column(name = "A0607_25")
    private String complemento1;
    @Column(name = "A0607_26")
    private String complemento2;
    @Column(name = "A0607_27")
    private String complemento3;
    /**
     * NCM and CEST are text, so leading zeros in these codes survive, which a numeric type would
     * drop.
     */
    @Column(name = "A0607_28")
    private String ncm;
    @Column(name = "A0607_29")
    private String cest;
    /**
     * romaneioIdentificador and romaneioVendedor are free text with no link to another entity in
     * this class.
     */
    @Column(name = "A0607_30")
    private String romaneioIdentificador;
    @Column(name = "A0607_31")
    private String romaneioVendedor;
    /**
     * Discount given by a promotional program, kept apart from desconto.
     */
    @Column(name = "A0607_32")
    private BigDecimal descontoPromocional;
    /**
     * A plain Long, not a relation, so loading an item never loads a program entity.
     */
    @Column(name = "A0607_33")
    private Long programaPromocionalCodigo;

    public CupomItemPk getCupomItemPk() {
        return cupomItemPk;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPrecoVenda() {
        return precoVenda;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public BigDecimal getAcrescimo() {
        return acrescimo;
    }

    public String getTributacao() {
        return tributacao;
    }

    public BigDecimal getAliquota() {
        return aliquota;
    }

    public String getItemCancelado() {
        return itemCancelado;
    }

    public String getItemOperadorAutorizouCancelamento() {
        return itemOperadorAutorizouCancelamento;
    }

    public String getIat() {
        return iat;
    }

    public Short getAliquotaIndice() {
        return aliquotaIndice;
    }

    public String getServico() {
        return servico;
    }

    public String getPvAtendente() {
        return pvAtendente;
    }

    public String getReferenciaAdicional() {
        return referenciaAdicional;
    }

    public Long getReferenciaId() {
        return referenciaId;
    }

    public String getAssinaturaMd5() {
        return assinaturaMd5;
    }

    public String getKitCodigo() {
        return kitCodigo;
    }

    public Short getKitOrdem() {
        return kitOrdem;
    }

    public String getOperadorAutorizouDesconto() {
        return operadorAutorizouDesconto;
    }

    public String getOperadorAutorizouAcrescimo() {
        return operadorAutorizouAcrescimo;
    }

    public String getComplemento1() {
        return complemento1;
    }

    public String getComplemento2() {
        return complemento2;
    }

    public String getComplemento3() {
        return complemento3;
    }

    public String getNcm() {
        return ncm;
    }

    public String getCest() {
        return cest;
    }

    public String getRomaneioIdentificador() {
        return romaneioIdentificador;
    }

    public String getRomaneioVendedor() {
        return romaneioVendedor;
    }

    public BigDecimal getDescontoPromocional() {
        return descontoPromocional;
    }

    public Long getProgramaPromocionalCodigo() {
        return programaPromocionalCodigo;
    }
}
