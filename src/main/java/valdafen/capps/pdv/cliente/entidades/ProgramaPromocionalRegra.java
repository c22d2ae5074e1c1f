package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Rule of a promotional program in EN0641, saved and deleted through ProgramaPromocional.regras.
 */
@Entity
@Table(name = "EN0641")
public class ProgramaPromocionalRegra implements Serializable {

    /**
     * Initialized at construction, so the key can be filled right after new.
     */
    @EmbeddedId
    private ProgramaPromocionalRegraPk regraPk = new ProgramaPromocionalRegraPk();

    @Column(name = "A0641_03")
    private Short quantidadeBonificada;

    @Column(name = "A0641_04")
    private BigDecimal valorDesconto;

    public ProgramaPromocionalRegraPk getRegraPk() {
        return regraPk;
    }

    public void setQuantidadeBonificada(Short quantidadeBonificada) {
        this.quantidadeBonificada = quantidadeBonificada;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }
}
