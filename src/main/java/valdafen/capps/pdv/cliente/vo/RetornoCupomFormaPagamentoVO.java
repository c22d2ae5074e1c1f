/*
 * Turns one CupomFormaPagamento payment line into an immutable view carrying the plain payment
 * data, card-terminal (tef) details, store-credit fields and boleto fields. The constructor copies
 * each value from the entity once and reshapes only three of them. parcela comes from the entity's
 * composite key, the due date becomes day-month-year text, and the vale-troca transaction becomes
 * a string. The getters return the stored values, and nothing changes them after construction.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.CupomFormaPagamento;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.math.BigDecimal;

public class RetornoCupomFormaPagamentoVO {

    /**
     * Installment number taken from the key object, not from a plain column of the entity.
     */
    private final Short parcela;
    private final Short codigo;
    private final BigDecimal valor;
    /**
     * Kept as hyphen-separated text rather than as a date type.
     */
    private final String dataVencimento;
    private final String cancelado;
    private final String observacao;
    private final String condicaoPagamento;
    private final String assinaturaMd5;
    private final String tefNsu;
    private final String tefRedeAutorizadora;
    private final String tefBandeira;
    /**
     * Card installment count as the entity reports it; this is separate from parcela, which comes
     * from the key.
     */
    private final Short tefNumeroParcelas;
    private final String tefCodigoAutorizacao;
    private final String tefCodigoControle;
    private final BigDecimal tefTaxa;
    private final Short tefCodigoTipoServico;
    private final String tefTipoTransacao;
    private final String tefTipoTroco;
    /**
     * Text form of the entity's vale-troca transaction value, or null when the entity has none.
     */
    private final String creditoPdvCodigo;
    private final String creditoPdvUsuarioLiberacao;
    private final Integer numeroSequencialCcd;
    private final String tefSitefNomeInstituicao;
    private final String cedenteIdentificador;
    private final String boletoIdentificador;
    private final String boletoNossoNumero;
    private final String boletoDetalhamentoErroEnvio;

    /**
     * Public, unlike the constructors of RetornoClienteVO and RetornoCupomItemVO, so code outside
     * this package can build it. A null argument, or an entity whose composite key is null, throws
     * NullPointerException on the first statement before any other field is read.
     */
    public RetornoCupomFormaPagamentoVO(final CupomFormaPagamento cupomFormaPagamento) {

        this.parcela = cupomFormaPagamento.getCupomFormaPagamentoPk().getParcela();
        this.codigo = cupomFormaPagamento.getCodigo();
        this.valor = cupomFormaPagamento.getValor();
        // The pattern dd-MM-yyyy gives a two-digit day, a two-digit month and a four-digit year
        // separated by hyphens. Unlike the birth date in RetornoClienteVO, this call is made
        // without a null check.
        this.dataVencimento = DateUtil.dateToString(cupomFormaPagamento.getDataVencimento(), "dd-MM-yyyy");
        this.cancelado = cupomFormaPagamento.getCancelado();
        this.observacao = cupomFormaPagamento.getObservacao();
        this.condicaoPagamento = cupomFormaPagamento.getCondicaoPagamento();
        this.assinaturaMd5 = cupomFormaPagamento.getAssinaturaMd5();
        this.tefNsu = cupomFormaPagamento.getTefNsu();
        this.tefRedeAutorizadora = cupomFormaPagamento.getTefRedeAutorizadora();
        this.tefBandeira = cupomFormaPagamento.getTefBandeira();
        this.tefNumeroParcelas = cupomFormaPagamento.getTefNumeroParcelas();
        this.tefCodigoAutorizacao = cupomFormaPagamento.getTefCodigoAutorizacao();
        this.tefCodigoControle = cupomFormaPagamento.getTefCodigoControle();
        this.tefTaxa = cupomFormaPagamento.getTefTaxa();
        this.tefCodigoTipoServico = cupomFormaPagamento.getTefCodigoTipoServico();
        this.tefTipoTransacao = cupomFormaPagamento.getTefTipoTransacao();
        this.tefTipoTroco = cupomFormaPagamento.getTefTipoTroco();
        // Calls the getter twice, once to test for null and once to convert; any non-null value
        // becomes text through its own toString.
        this.creditoPdvCodigo = cupomFormaPagamento.getTransacaoValeTroca() == null ? null : cupomFormaPagamento.getTransacaoValeTroca().toString();
        // The field and getter names differ from the entity's getter (OperadorLiberouValeTroca).
        this.creditoPdvUsuarioLiberacao = cupomFormaPagamento.getOperadorLiberouValeTroca();
        this.numeroSequencialCcd = cupomFormaPagamento.getNumeroSequencialCcd();
        this.tefSitefNomeInstituicao = cupomFormaPagamento.getTefSitefNomeInstituicao();
        this.cedenteIdentificador = cupomFormaPagamento.getCedenteIdentificador();
        this.boletoIdentificador = cupomFormaPagamento.getBoletoIdentificador();
        this.boletoNossoNumero = cupomFormaPagamento.getBoletoNossoNumero();
        this.boletoDetalhamentoErroEnvio = cupomFormaPagamento.getBoletoDetalhamentoErroEnvio();
    }

    public Short getParcela() {
        return parcela;
    }

    public Short getCodigo() {
        return codigo;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public String getDataVencimento() {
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

    /**
     * Returns null rather than an empty string when there was no vale-troca transaction.
     */
    public String getCreditoPdvCodigo() {
        return creditoPdvCodigo;
    }

    public String getCreditoPdvUsuarioLiberacao() {
        return creditoPdvUsuarioLiberacao;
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
