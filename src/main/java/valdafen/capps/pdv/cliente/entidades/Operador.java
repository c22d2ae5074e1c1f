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
 * Operator (PDV user) in EN0622. The key is the operator code as the OPaf stores it: upper-cased
 * and passed through CriptografiaUtil.opafCriptografar. A removed operator keeps its row with
 * status "I".
 */
@Entity
@Table(name = "EN0622")
@XmlRootElement
public class Operador implements Serializable {

    @Id
    @Column(name = "A0622_01")
    private String codigo;

    @Column(name = "A0622_02")
    private String nome;

    @Column(name = "A0622_03")
    private String status;

    @Column(name = "A0622_04")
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
