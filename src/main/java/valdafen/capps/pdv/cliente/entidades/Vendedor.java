/*
 * Maps one salesperson row of EN0623 onto fields that are set through setters and read by JPA
 * directly.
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

/**
 * Salesperson in EN0623. A removed salesperson keeps its row with status "I".
 */
@Entity
@Table(name = "EN0623")
@XmlRootElement
public class Vendedor implements Serializable {

    /**
     * The code is assigned by the caller, not generated, so it must be set before persisting;
     * reusing a code addresses the existing row.
     */
    @Id
    @Column(name = "A0623_01")
    private String codigo;

    @Column(name = "A0623_02")
    private String nome;

    @Column(name = "A0623_03")
    private String status;

    /**
     * Stored as a day only; the time of day is dropped.
     */
    @Column(name = "A0623_04")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }
}
