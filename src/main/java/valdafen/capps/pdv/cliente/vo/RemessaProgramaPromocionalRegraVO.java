/*
 * Maps one received activation rule of a promotional program onto a ProgramaPromocionalRegra
 * entity. Unlike the other Remessa VOs, it does not implement RemessaBaseVO, because criar needs
 * the owning program's code to build the rule key.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.ProgramaPromocionalRegra;

import java.io.Serializable;
import java.math.BigDecimal;

public class RemessaProgramaPromocionalRegraVO implements Serializable {

    private BigDecimal quatidadeValorAtivacao;
    private short quantidadeBonificada;
    private BigDecimal valorDesconto;

    /**
     * The key is the program code plus the activation quantity or value, so two rules of one
     * program with equal activation values produce equal keys.
     */
    public ProgramaPromocionalRegra criar(Long codigo) {
        ProgramaPromocionalRegra regra = new ProgramaPromocionalRegra();
        regra.getRegraPk().setCodigo(codigo);
        regra.getRegraPk().setQuatidadeValorAtivacao(quatidadeValorAtivacao);
        atualizar(regra);
        return regra;
    }

    /**
     * quantidadeBonificada is a primitive short, so a VO where it was never set writes 0, while an
     * unset discount writes null.
     */
    public void atualizar(ProgramaPromocionalRegra regraProgramaPromocional) {
        regraProgramaPromocional.setQuantidadeBonificada(quantidadeBonificada);
        regraProgramaPromocional.setValorDesconto(valorDesconto);
    }

    public BigDecimal getQuatidadeValorAtivacao() {
        return quatidadeValorAtivacao;
    }

    public void setQuatidadeValorAtivacao(BigDecimal quatidadeValorAtivacao) {
        this.quatidadeValorAtivacao = quatidadeValorAtivacao;
    }

    public short getQuantidadeBonificada() {
        return quantidadeBonificada;
    }

    public void setQuantidadeBonificada(short quantidadeBonificada) {
        this.quantidadeBonificada = quantidadeBonificada;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

}
