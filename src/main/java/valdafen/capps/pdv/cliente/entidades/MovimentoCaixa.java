/*
 * Maps one row of EN0609 to a JPA entity that JAXB can also marshal as an XML root element. Its
 * key cupomPk doubles as the link to a Transacao through a shared primary key, and that Transacao
 * is loaded eagerly with every MovimentoCaixa. The remaining fields are plain stored values with
 * no logic attached.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "EN0609")
@XmlRootElement
public class MovimentoCaixa implements Serializable {
    
    /**
     * No generator is declared, so the caller assigns this key. It must match the id of the
     * related Transacao row for the association to resolve.
     */
    @Id
    @Column(name = "A0609_01")
    private Integer cupomPk;
    
    @Column(name = "A0609_02")
    private String operador;
    
    @Column(name = "A0609_03")
    private String tipoOperacao;
    
    @Column(name = "A0609_04")
    private BigDecimal valor;
    
    @Column(name = "A0609_05")
    private String observacao;
    
    /**
     * Kept as a string rather than a boolean; which values mean cancelled is not defined in this
     * class.
     */
    @Column(name = "A0609_06")
    private String cancelado;
    
    @Column(name = "A0609_07")
    private Short sequenciaAbertura;
    
    @Column(name = "A0609_08")
    private String chave;
    
    /**
     * Joined on cupomPk with no cascade, so the Transacao must already exist or be persisted
     * separately.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @PrimaryKeyJoinColumn
    private Transacao transacao;

    public Integer getCupomPk() {
        return cupomPk;
    }

    public void setCupomPk(Integer cupomPk) {
        this.cupomPk = cupomPk;
    }

    public Transacao getTransacao() {
        return transacao;
    }

    public void setTransacao(Transacao transacao) {
        this.transacao = transacao;
    }

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public String getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(String tipoOperacao) {
        this.tipoOperacao = tipoOperacao;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getCancelado() {
        return cancelado;
    }

    public void setCancelado(String cancelado) {
        this.cancelado = cancelado;
    }

    public Short getSequenciaAbertura() {
        return sequenciaAbertura;
    }

    public void setSequenciaAbertura(Short sequenciaAbertura) {
        this.sequenciaAbertura = sequenciaAbertura;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }
}
