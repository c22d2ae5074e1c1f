/*
 * Holds the two columns A0664_01 and A0664_02 that together form the identity of a PreVendaItem
 * row, embedded into that entity as its key.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PreVendaItemPk implements Serializable {
    
    @Column(name = "A0664_01")
    private Integer pvPk;
    
    @Column(name = "A0664_02")
    private Short ordem;
    
    /**
     * JPA uses the no-argument constructor when it builds the key from a loaded row. The
     * two-argument one sets both parts at once.
     */
    public PreVendaItemPk() {
    }

    public PreVendaItemPk(Integer pvPk, Short ordem) {
        this.pvPk = pvPk;
        this.ordem = ordem;
    }
    
    public Integer getPvPk() {
        return pvPk;
    }

    public void setPvPk(Integer pvPk) {
        this.pvPk = pvPk;
    }

    public Short getOrdem() {
        return ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }
}
