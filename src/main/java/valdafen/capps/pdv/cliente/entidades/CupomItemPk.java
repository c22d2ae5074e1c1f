package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of one CupomItem: the receipt key (A0607_01, the column Cupom joins on) plus the item's
 * position in the receipt.
 */
@Embeddable
public class CupomItemPk implements Serializable {

    @Column(name = "A0607_01")
    private Integer cupomPk;

    @Column(name = "A0607_02")
    private Short ordem;

    public Short getOrdem() {
        return ordem;
    }
}
