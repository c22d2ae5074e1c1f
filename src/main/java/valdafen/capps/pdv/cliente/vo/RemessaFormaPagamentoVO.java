/*
 * Carries one payment method record and turns it into a FormaPagamento. criar sets only the codigo
 * key and then delegates to atualizar, which copies every other field one to one and stamps
 * dataRegistro with the current time. atualizar never touches codigo, so updating an existing
 * entity keeps its key, but every call, whether create or update, moves dataRegistro to now. Flags
 * such as status, tipo and the exige fields are plain strings passed through without any
 * validation here.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.FormaPagamento;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RemessaFormaPagamentoVO implements Serializable, RemessaBaseVO<FormaPagamento> {

    /**
     * Key of the payment method: only criar reads it, and atualizar never copies it onto an
     * existing entity.
     */
    private Short codigo;
    private String descricao;
    private String descricaoCupom;
    private String tipo;
    private String condicao;
    /**
     * Boxed Integer, so a record without a value passes null to the entity.
     */
    private Integer numeroMaximoParcelas;
    private String gerenciadorPadrao;
    private String status;
    private BigDecimal limiteTroco;
    private String validacaoCredito;
    private String exigeClienteVinculado;
    private String exigeclienteCadastrado;
    private String exigeClienteAtivo;
    private String cedenteIdentificador;
    private String vencimentoDiaUtil;
    /**
     * Boxed Short that goes to the entity together with vencimentoDiaUtil, both passed unchanged.
     */
    private Short intervaloDiasVencimento;

    @Override
    public FormaPagamento criar() {
        FormaPagamento formaPagamento = new FormaPagamento();
        // The key is set before atualizar runs, so the new entity already has its codigo when the
        // other fields are filled.
        formaPagamento.setCodigo(codigo);
        atualizar(formaPagamento);
        return formaPagamento;
    }

    @Override
    public void atualizar(FormaPagamento formaPagamento) {
        formaPagamento.setDescricao(descricao);
        formaPagamento.setDescricaoCupom(descricaoCupom);
        formaPagamento.setTipo(tipo);
        formaPagamento.setCondicao(condicao);
        formaPagamento.setVencimentoDiaUtil(vencimentoDiaUtil);
        formaPagamento.setIntervaloDiasVencimento(intervaloDiasVencimento);
        formaPagamento.setNumeroMaximoParcelas(numeroMaximoParcelas);
        formaPagamento.setGerenciadorPadrao(gerenciadorPadrao);
        formaPagamento.setStatus(status);
        formaPagamento.setLimiteTroco(limiteTroco);
        formaPagamento.setValidacaoCredito(validacaoCredito);
        formaPagamento.setExigeClienteVinculado(exigeClienteVinculado);
        // The bean property is exigeclienteCadastrado, with a lowercase c, as declared on the
        // field, getter and setter here.
        formaPagamento.setExigeclienteCadastrado(exigeclienteCadastrado);
        formaPagamento.setExigeClienteAtivo(exigeClienteAtivo);
        formaPagamento.setCedenteIdentificador(cedenteIdentificador);
        // The registration date is the local clock at mapping time, not a value from the record,
        // so repeating an update changes it.
        formaPagamento.setDataRegistro(new Date());
    }

    public Short getCodigo() {
        return codigo;
    }

    public void setCodigo(Short codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricaoCupom() {
        return descricaoCupom;
    }

    public void setDescricaoCupom(String descricaoCupom) {
        this.descricaoCupom = descricaoCupom;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCondicao() {
        return condicao;
    }

    public void setCondicao(String condicao) {
        this.condicao = condicao;
    }

    public Integer getNumeroMaximoParcelas() {
        return numeroMaximoParcelas;
    }

    public void setNumeroMaximoParcelas(Integer numeroMaximoParcelas) {
        this.numeroMaximoParcelas = numeroMaximoParcelas;
    }

    public String getGerenciadorPadrao() {
        return gerenciadorPadrao;
    }

    public void setGerenciadorPadrao(String gerenciadorPadrao) {
        this.gerenciadorPadrao = gerenciadorPadrao;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getLimiteTroco() {
        return limiteTroco;
    }

    public void setLimiteTroco(BigDecimal limiteTroco) {
        this.limiteTroco = limiteTroco;
    }

    public String getValidacaoCredito() {
        return validacaoCredito;
    }

    public void setValidacaoCredito(String validacaoCredito) {
        this.validacaoCredito = validacaoCredito;
    }

    public String getExigeClienteVinculado() {
        return exigeClienteVinculado;
    }

    public void setExigeClienteVinculado(String exigeClienteVinculado) {
        this.exigeClienteVinculado = exigeClienteVinculado;
    }

    public String getExigeclienteCadastrado() {
        return exigeclienteCadastrado;
    }

    public void setExigeclienteCadastrado(String exigeclienteCadastrado) {
        this.exigeclienteCadastrado = exigeclienteCadastrado;
    }

    public String getExigeClienteAtivo() {
        return exigeClienteAtivo;
    }

    public void setExigeClienteAtivo(String exigeClienteAtivo) {
        this.exigeClienteAtivo = exigeClienteAtivo;
    }

    public String getCedenteIdentificador() {
        return cedenteIdentificador;
    }

    public void setCedenteIdentificador(String cedenteIdentificador) {
        this.cedenteIdentificador = cedenteIdentificador;
    }

    public String getVencimentoDiaUtil() {
        return vencimentoDiaUtil;
    }

    public void setVencimentoDiaUtil(String vencimentoDiaUtil) {
        this.vencimentoDiaUtil = vencimentoDiaUtil;
    }

    public Short getIntervaloDiasVencimento() {
        return intervaloDiasVencimento;
    }

    public void setIntervaloDiasVencimento(Short intervaloDiasVencimento) {
        this.intervaloDiasVencimento = intervaloDiasVencimento;
    }
}
