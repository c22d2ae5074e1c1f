package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * City register in EN0620, keyed by the IBGE code. CidadeFacade binds that code as text.
 */
@Entity
@Table(name = "EN0620")
@XmlRootElement
public class Cidade implements Serializable {

    @Id
    @Column(name = "A0620_01")
    private String codigoIbge;

    @Column(name = "A0620_02")
    private String cidade;

    @Column(name = "A0620_03")
    private String uf;

    public String getCidade() {
        return cidade;
    }

    public String getUf() {
        return uf;
    }
}
