package valdafen.capps.pdv.cliente.entidades;

import valdafen.capps.pdv.cliente.enums.IntegracaoOperacao;
import valdafen.capps.pdv.cliente.enums.IntegracaoProcessado;
import valdafen.capps.pdv.cliente.enums.IntegracaoTipo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Outbound integration queue in EN0690: one row per record (tipo + registroId) to be sent back to
 * the central server. Enums are stored by name.
 */
@Entity
@Table(name = "EN0690")
@XmlRootElement
public class IntegracaoOutbound implements Serializable {

    /**
     * Taken from generator GEN_EN0690 one value at a time, so rows written by other programs with
     * the same generator never clash.
     */
    @Id
    @SequenceGenerator(name = "GEN_EN0690", sequenceName = "GEN_EN0690", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_EN0690")
    @Column(name = "A0690_01")
    private Integer id;

    @Column(name = "A0690_02")
    @Enumerated(EnumType.STRING)
    private IntegracaoTipo tipo;

    @Column(name = "A0690_03")
    @Enumerated(EnumType.STRING)
    private IntegracaoOperacao operacao;

    /**
     * Key of the record in its own table; for ESTOQUE, the product code.
     */
    @Column(name = "A0690_04")
    private Integer registroId;

    @Column(name = "A0690_05")
    @Temporal(TemporalType.TIMESTAMP)
    private Date data;

    @Column(name = "A0690_06")
    @Enumerated(EnumType.STRING)
    private IntegracaoProcessado processado;

    public Integer getId() {
        return id;
    }

    public IntegracaoTipo getTipo() {
        return tipo;
    }

    public void setTipo(IntegracaoTipo tipo) {
        this.tipo = tipo;
    }

    public IntegracaoOperacao getOperacao() {
        return operacao;
    }

    public void setOperacao(IntegracaoOperacao operacao) {
        this.operacao = operacao;
    }

    public Integer getRegistroId() {
        return registroId;
    }

    public void setRegistroId(Integer registroId) {
        this.registroId = registroId;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public IntegracaoProcessado getProcessado() {
        return processado;
    }

    public void setProcessado(IntegracaoProcessado processado) {
        this.processado = processado;
    }
}
