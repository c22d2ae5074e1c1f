/*
 * Wraps one CupomDadosCupomPromocional in an immutable view holding its order, promotional program
 * code, coupon code and discount value. ordem comes from the entity's composite key and the rest
 * from its own getters.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.CupomDadosCupomPromocional;

import java.math.BigDecimal;

public class RetornoCupomDadosCuponsPromocionaisVO {

    private final Short ordem;
    private final Long codigoProgramaPromocional;
    private final String codigoCupom;
    private final BigDecimal valorDesconto;

    /**
     * A null entity, or one whose key is null, throws NullPointerException on the first statement.
     */
    public RetornoCupomDadosCuponsPromocionaisVO(final CupomDadosCupomPromocional dadosCupomPromocional) {

        this.ordem = dadosCupomPromocional.getDadosCupomPromocionalPk().getOrdem();
        this.codigoProgramaPromocional = dadosCupomPromocional.getCodigoProgramaPromocional();
        this.codigoCupom = dadosCupomPromocional.getCodigoCupom();
        this.valorDesconto = dadosCupomPromocional.getValorDesconto();
    }

    public Short getOrdem() {
        return ordem;
    }

    public Long getCodigoProgramaPromocional() {
        return codigoProgramaPromocional;
    }

    public String getCodigoCupom() {
        return codigoCupom;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

}
