/*
 * Maps one payment method row of EN0625 onto fields, columns A0625_01 through A0625_17 in order.
 * Callers fill an instance through the setters and hand it to JPA, which reads the fields
 * directly, so the class needs no getters.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Payment method in EN0625, keyed by a Short code. A removed payment method keeps its row with
 * status "I".
 */
@Entity
@Table(name = "EN0625")
@XmlRootElement
public class FormaPagamento implements Serializable {

    @Id
    @Column(name = "A0625_01")
    private Short codigo;

    @Column(name = "A0625_02")
    private String descricao;

    @Column(name = "A0625_03")
    private String descricaoCupom;

    @Column(name = "A0625_04")
    private String tipo;

    @Column(name = "A0625_05")
    private String condicao;

    /**
     * Integer wrapper, so an unset value is stored as NULL rather than 0.
     */
    @Column(name = "A0625_06")
    private Integer numeroMaximoParcelas;

    @Column(name = "A0625_07")
    private String gerenciadorPadrao;

    @Column(name = "A0625_08")
    private String status;

    /**
     * BigDecimal keeps the exact decimal amount given for the column; no rounding or scale is
     * applied here.
     */
    @Column(name = "A0625_09")
    private BigDecimal limiteTroco;

    @Column(name = "A0625_10")
    private String validacaoCredito;

    @Column(name = "A0625_11")
    private String exigeClienteVinculado;

    /**
     * JPQL queries refer to attributes by field name, so they must spell this one
     * exigeclienteCadastrado.
     */
    @Column(name = "A0625_12")
    private String exigeclienteCadastrado;

    @Column(name = "A0625_13")
    private String exigeClienteAtivo;

    @Column(name = "A0625_14")
    private String cedenteIdentificador;

    @Column(name = "A0625_15")
    private String vencimentoDiaUtil;

    /**
     * A Short holds at most 32767, so a larger interval cannot be set through this field.
     */
    @Column(name = "A0625_16")
    private Short intervaloDiasVencimento;

    /**
     * TemporalType.DATE stores only the calendar day; any time of day in the Date passed to
     * setDataRegistro is dropped when written.
     */
    @Column(name = "A0625_17")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;

    public void setCodigo(Short codigo) {
        this.codigo = codigo;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setDescricaoCupom(String descricaoCupom) {
        this.descricaoCupom = descricaoCupom;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setCondicao(String condicao) {
        this.condicao = condicao;
    }

    public void setNumeroMaximoParcelas(Integer numeroMaximoParcelas) {
        this.numeroMaximoParcelas = numeroMaximoParcelas;
    }

    public void setGerenciadorPadrao(String gerenciadorPadrao) {
        this.gerenciadorPadrao = gerenciadorPadrao;
    }

    /**
     * The value is not checked; whatever string is passed is written to A0625_08.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setLimiteTroco(BigDecimal limiteTroco) {
        this.limiteTroco = limiteTroco;
    }

    public void setValidacaoCredito(String validacaoCredito) {
        this.validacaoCredito = validacaoCredito;
    }

    public void setExigeClienteVinculado(String exigeClienteVinculado) {
        this.exigeClienteVinculado = exigeClienteVinculado;
    }

    /**
     * Lowercase c in "cliente", matching RemessaFormaPagamentoVO.
     */
    public void setExigeclienteCadastrado(String exigeclienteCadastrado) {
        this.exigeclienteCadastrado = exigeclienteCadastrado;
    }

    public void setExigeClienteAtivo(String exigeClienteAtivo) {
        this.exigeClienteAtivo = exigeClienteAtivo;
    }

    public void setCedenteIdentificador(String cedenteIdentificador) {
        this.cedenteIdentificador = cedenteIdentificador;
    }

    public void setVencimentoDiaUtil(String vencimentoDiaUtil) {
        this.vencimentoDiaUtil = vencimentoDiaUtil;
    }

    public void setIntervaloDiasVencimento(Short intervaloDiasVencimento) {
        this.intervaloDiasVencimento = intervaloDiasVencimento;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }
}
