package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of one CupomFormaPagamento: the receipt key (A0608_01, the column Cupom joins on) plus the
 * installment number.
 */
@Embeddable
public class CupomFormaPagamentoPk implements Serializable {

    @Column(name = "A0608_01")
    private Integer cupomPk;

    @Column(name = "A0608_02")
    private Short parcela;

    public Short getParcela() {
        return parcela;
    }
}
