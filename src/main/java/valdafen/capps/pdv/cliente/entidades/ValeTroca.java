/*
 * Maps one exchange voucher row of EN0628 onto fields that callers fill through setters; JPA reads
 * the fields directly, so no getters are needed.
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
 * Exchange voucher (credit) in EN0628, keyed by the central system's transaction number. status
 * holds the flag from RemessaValeTrocaVO.getFlagStatus (F, C or A), or I after a removal.
 */
@Entity
@Table(name = "EN0628")
@XmlRootElement
public class ValeTroca implements Serializable {

    /**
     * No generator is declared, so transacaoSg must be set before the voucher is persisted; a
     * second voucher with the same value addresses the same row.
     */
    @Id
    @Column(name = "A0628_01")
    private Long transacaoSg;

    @Column(name = "A0628_02")
    private Long numeroDocumento;

    @Column(name = "A0628_03")
    private String codigoCliente;

    /**
     * Both dates use TemporalType.DATE, keeping only the day.
     */
    @Column(name = "A0628_04")
    @Temporal(TemporalType.DATE)
    private Date dataEmissao;

    @Column(name = "A0628_05")
    @Temporal(TemporalType.DATE)
    private Date dataVencimento;

    /**
     * BigDecimal keeps the amount exact; no scale or rounding is applied here.
     */
    @Column(name = "A0628_06")
    private BigDecimal valor;

    @Column(name = "A0628_07")
    private String status;

    public void setTransacaoSg(Long transacaoSg) {
        this.transacaoSg = transacaoSg;
    }

    public void setNumeroDocumento(Long numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    /**
     * Any string is accepted; nothing here limits it to the flags listed on the class.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
