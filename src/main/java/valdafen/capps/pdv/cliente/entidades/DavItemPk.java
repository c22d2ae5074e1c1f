package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of one DavItem: the DAV number (A0664_01) plus the item's position, as in PreVendaItemPk.
 */
@Embeddable
public class DavItemPk implements Serializable {

    @Column(name = "A0664_01")
    private Integer davPk;

    @Column(name = "A0664_02")
    private Short ordem;

    public Short getOrdem() {
        return ordem;
    }
}
