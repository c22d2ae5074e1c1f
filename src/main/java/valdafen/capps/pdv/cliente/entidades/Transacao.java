/*
 * Maps table EN0605, one row per transacao value, to a set of counters, identifiers and strings, a
 * date and a string column hora. Each field is reached through a getter/setter pair that stores
 * the value unchanged. The class does no validation or calculation, and it is also a JAXB root
 * element so it can be marshalled on its own.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "EN0605")
@XmlRootElement
public class Transacao implements Serializable {
    
    /**
     * No generator is declared, so the caller must assign the transacao key before persisting, and
     * no two rows can share it.
     */
    @Id 
    @Column(name = "A0605_01")
    private Integer transacao;
    
    @Column(name = "A0605_12")
    private Integer cupomNumero;
    
    /**
     * ecfNumero is a Short, so values outside -32768 to 32767 cannot be set, and a null Short is
     * written as SQL NULL.
     */
    @Column(name = "A0605_10")
    private Short ecfNumero;
    
    /**
     * TemporalType.DATE keeps only the calendar date of emissao. hora is a separate String column,
     * and nothing here keeps the two consistent.
     */
    @Column(name = "A0605_14")
    @Temporal(TemporalType.DATE)
    private Date emissao;
    
    @Column(name = "A0605_15")
    private String hora;
    
    @Column(name = "A0605_22")
    private Integer cooCancelamento;
    
    @Column(name = "A0605_05")
    private String ecfNumeroSerie;
    
    @Column(name = "A0605_03")
    private String ecfMarca;
    
    @Column(name = "A0605_04")
    private String ecfModelo;
    
    @Column(name = "A0605_06")
    private String mfAdicional;
    
    @Column(name = "A0605_11")
    private Integer croNumero;
    
    @Column(name = "A0605_25")
    private Integer ccfCancelamento;
    
    @Column(name = "A0605_26")
    private String opafVersao;
    
    
    
    public Integer getTransacao() {
        return transacao;
    }

    public void setTransacao(Integer transacao) {
        this.transacao = transacao;
    }

    public Integer getCupomNumero() {
        return cupomNumero;
    }

    public void setCupomNumero(Integer cupomNumero) {
        this.cupomNumero = cupomNumero;
    }

    public Short getEcfNumero() {
        return ecfNumero;
    }

    public void setEcfNumero(Short ecfNumero) {
        this.ecfNumero = ecfNumero;
    }

    public Date getEmissao() {
        return emissao;
    }

    public void setEmissao(Date emissao) {
        this.emissao = emissao;
    }
    
    public Integer getCooCancelamento() {
        return cooCancelamento;
    }

    public void setCooCancelamento(Integer cooCancelamento) {
        this.cooCancelamento = cooCancelamento;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getEcfNumeroSerie() {
        return ecfNumeroSerie;
    }

    public void setEcfNumeroSerie(String ecfNumeroSerie) {
        this.ecfNumeroSerie = ecfNumeroSerie;
    }

    public String getEcfMarca() {
        return ecfMarca;
    }

    public void setEcfMarca(String ecfMarca) {
        this.ecfMarca = ecfMarca;
    }

    public String getEcfModelo() {
        return ecfModelo;
    }

    public void setEcfModelo(String ecfModelo) {
        this.ecfModelo = ecfModelo;
    }

    public String getMfAdicional() {
        return mfAdicional;
    }

    public void setMfAdicional(String mfAdicional) {
        this.mfAdicional = mfAdicional;
    }

    public Integer getCroNumero() {
        return croNumero;
    }

    public void setCroNumero(Integer croNumero) {
        this.croNumero = croNumero;
    }

    public Integer getCcfCancelamento() {
        return ccfCancelamento;
    }

    public void setCcfCancelamento(Integer ccfCancelamento) {
        this.ccfCancelamento = ccfCancelamento;
    }

    public String getOpafVersao() {
        return opafVersao;
    }

    public void setOpafVersao(String opafVersao) {
        this.opafVersao = opafVersao;
    }
}
