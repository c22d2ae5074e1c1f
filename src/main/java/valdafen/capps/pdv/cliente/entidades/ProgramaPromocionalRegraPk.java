/*
 * Forms the composite key of a rule row: the codigo column A0641_01, which ProgramaPromocional
 * also joins its regras on, plus the BigDecimal quatidadeValorAtivacao.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProgramaPromocionalRegraPk implements Serializable {
    
    @Column(name = "A0641_01")
    private Long codigo;
    
    @Column(name = "A0641_02")
    private BigDecimal quatidadeValorAtivacao;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public BigDecimal getQuatidadeValorAtivacao() {
        return quatidadeValorAtivacao;
    }

    public void setQuatidadeValorAtivacao(BigDecimal quatidadeValorAtivacao) {
        this.quatidadeValorAtivacao = quatidadeValorAtivacao;
    }

    @Override
    public int hashCode() {
        // BigDecimal.hashCode and equals both depend on scale. A key with 10 and one with 10.00
        // for quatidadeValorAtivacao therefore hash and compare as different keys, even with the
        // same codigo.
        int hash = 7;
        hash = 47 * hash + Objects.hashCode(this.codigo);
        hash = 47 * hash + Objects.hashCode(this.quatidadeValorAtivacao);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProgramaPromocionalRegraPk other = (ProgramaPromocionalRegraPk) obj;
        if (!Objects.equals(this.codigo, other.codigo)) {
            return false;
        }
        if (!Objects.equals(this.quatidadeValorAtivacao, other.quatidadeValorAtivacao)) {
            return false;
        }
        return true;
    }
}
