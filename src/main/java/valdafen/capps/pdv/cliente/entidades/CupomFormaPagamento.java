/*
 * Exposes one payment entry of a receipt as a JPA entity with getters and no setters, so its
 * values arrive only when the persistence provider loads them. Beside the common amount, due date
 * and cancel flag, it holds separate groups of columns: those prefixed tef, the store-credit pair,
 * and the boleto fields.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One payment entry (parcela) of a receipt, stored in EN0608, with its card (TEF), store-credit
 * and boleto data. Cupom loads them through A0608_01.
 */
@Entity
@Table(name = "EN0608")
public class CupomFormaPagamento implements Serializable {

    /**
     * Composite key of receipt and parcela, so two entries of the same receipt must differ in
     * parcela; a repeated number would address the existing row.
     */
    @EmbeddedId
    private CupomFormaPagamentoPk cupomFormaPagamentoPk;
    /**
     * A Short code held on the entry; it is not part of the key, so two entries of one receipt may
     * share it.
     */
    @Column(name = "A0608_03")
    private Short codigo;
    /**
     * BigDecimal keeps the amount as an exact decimal, so sums over the entries do not pick up
     * binary rounding.
     */
    @Column(name = "A0608_04")
    private BigDecimal valor;
    /**
     * Due date only; TemporalType.DATE drops the time of day.
     */
    @Column(name = "A0608_05")
    @Temporal(TemporalType.DATE)
    private Date dataVencimento;
    /**
     * A text flag, not a boolean, so callers compare its string value.
     */
    @Column(name = "A0608_06")
    private String cancelado;
    @Column(name = "A0608_07")
    private String observacao;
    @Column(name = "A0608_08")
    private String condicaoPagamento;
    /**
     * Stored as text; nothing in this class computes or checks it.
     */
    @Column(name = "A0608_09")
    private String assinaturaMd5;
    @Column(name = "A0608_10")
    private String tefNsu;
    @Column(name = "A0608_11")
    private String tefRedeAutorizadora;
    /**
     * Card fee as an exact decimal, separate from valor.
     */
    @Column(name = "A0608_12")
    private String tefBandeira;
    /**
     * A count held on this one entry, separate from parcela in the key, which numbers the entries
     * within the receipt.
     */
    @Column(name = "A0608_13")
    private Short tefNumeroParcelas;
    @Column(name = "A0608_14")
    private String tefCodigoAutorizacao;
    @Column(name = "A0608_15")
    private String tefCodigoControle;
    @Column(name = "A0608_16")
    private BigDecimal tefTaxa;
    @Column(name = "A0608_17")
    private Short tefCodigoTipoServico;
    @Column(name = "A0608_18")
    private String tefTipoTransacao;
    @Column(name = "A0608_19")
    private String tefTipoTroco;
    /**
     * Transaction of the store credit (vale troca) used as payment, null when none was used.
     */
    @Column(name = "A0608_20")
    private Integer transacaoValeTroca;
    @Column(name = "A0608_21")
    private String operadorLiberouValeTroca;
    @Column(name = "A0608_22")
    private Integer numeroSequencialCcd;
    @Column(name = "A0608_23")
    private String tefSitefNomeInstituicao;
    /**
     * cedenteIdentificador, boletoIdentificador, boletoNossoNumero and boletoDetalhamentoErroEnvio
     * are plain text columns, A0608_24 to A0608_27, read together for a boleto entry.
     */
    @Column(name = "A0608_24")
    private String cedenteIdentificador;
    @Column(name = "A0608_25")
    private String boletoIdentificador;
    @Column(name = "A0608_26")
    private String boletoNossoNumero;
    @Column(name = "A0608_27")
    private String boletoDetalhamentoErroEnvio;

    public CupomFormaPagamentoPk getCupomFormaPagamentoPk() {
        return cupomFormaPagamentoPk;
    }

    public Short getCodigo() {
        return codigo;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public Date getDataVencimento() {
        return dataVencimento;
    }

    public String getCancelado() {
        return cancelado;
    }

    public String getObservacao() {
        return observacao;
    }

    public String getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public String getAssinaturaMd5() {
        return assinaturaMd5;
    }

    public String getTefNsu() {
        return tefNsu;
    }

    public String getTefRedeAutorizadora() {
        return tefRedeAutorizadora;
    }

    public String getTefBandeira() {
        return tefBandeira;
    }

    public Short getTefNumeroParcelas() {
        return tefNumeroParcelas;
    }

    public String getTefCodigoAutorizacao() {
        return tefCodigoAutorizacao;
    }

    public String getTefCodigoControle() {
        return tefCodigoControle;
    }

    public BigDecimal getTefTaxa() {
        return tefTaxa;
    }

    public Short getTefCodigoTipoServico() {
        return tefCodigoTipoServico;
    }

    public String getTefTipoTransacao() {
        return tefTipoTransacao;
    }

    public String getTefTipoTroco() {
        return tefTipoTroco;
    }

    public Integer getTransacaoValeTroca() {
        return transacaoValeTroca;
    }

    public String getOperadorLiberouValeTroca() {
        return operadorLiberouValeTroca;
    }

    public Integer getNumeroSequencialCcd() {
        return numeroSequencialCcd;
    }

    public String getTefSitefNomeInstituicao() {
        return tefSitefNomeInstituicao;
    }

    public String getCedenteIdentificador() {
        return cedenteIdentificador;
    }

    public String getBoletoIdentificador() {
        return boletoIdentificador;
    }

    public String getBoletoNossoNumero() {
        return boletoNossoNumero;
    }

    public String getBoletoDetalhamentoErroEnvio() {
        return boletoDetalhamentoErroEnvio;
    }
}
