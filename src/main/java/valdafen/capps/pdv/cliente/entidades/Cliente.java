/*
 * Maps one customer row of EN0621 as a JPA entity that callers fill through setters before it is
 * stored. The embedded Endereco is the only part with a getter, and its address columns live in
 * the same row, so a customer is written with a single insert or update.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Customer in EN0621. A removed customer stays in the table with status "I".
 */
@Entity
@Table(name = "EN0621")
@XmlRootElement
public class Cliente implements Serializable {

    /**
     * Text primary key: the persistence provider identifies the customer by this value alone, so
     * it must be set before the entity is stored.
     */
    @Id
    @Column(name = "A0621_01")
    private String codigo;

    @Column(name = "A0621_02")
    private String nome;

    @Column(name = "A0621_03")
    private String cpfCnpj;

    @Column(name = "A0621_04")
    private String rgIe;

    @Column(name = "A0621_05")
    private String telefone;

    @Column(name = "A0621_06")
    private String email;

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day in the Date is dropped
     * when written.
     */
    @Column(name = "A0621_07")
    @Temporal(TemporalType.DATE)
    private Date nascimento;

    @Column(name = "A0621_08")
    private String status;

    @Column(name = "A0621_09")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;

    /**
     * Embedded, so the address columns (A0621_10 to A0621_16) are part of EN0621.
     */
    @Embedded
    private Endereco endereco;

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setRgIe(String rgIe) {
        this.rgIe = rgIe;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNascimento(Date nascimento) {
        this.nascimento = nascimento;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    /**
     * Null while no address was set; EclipseLink also loads an all-null address as null.
     */
    public Endereco getEndereco() {
        return endereco;
    }

    /**
     * Passing null writes null into all seven address columns when the customer is saved.
     */
    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }
}
