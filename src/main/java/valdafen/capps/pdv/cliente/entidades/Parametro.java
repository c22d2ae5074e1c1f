/*
 * Maps table EN0600 as a key-value store, pairing a short numeric chave with a raw byte array.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EN0600")
public class Parametro implements Serializable {
    
    @Id
    @Column(name = "A0600_01")
    private Short chave;
    
    @Column(name = "A0600_02")
    private byte[] valor;

    public Short getChave() {
        return chave;
    }

    public void setChave(Short chave) {
        this.chave = chave;
    }

    /**
     * Returns the stored array itself, so writing into it changes the entity's value.
     */
    public byte[] getValor() {
        return valor;
    }

    public void setValor(byte[] valor) {
        this.valor = valor;
    }
}
