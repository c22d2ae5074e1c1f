package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CupomDadosCupomPromocionalPk implements Serializable {

    @Column(name = "A0618_01")
    private Integer transacaoVenda;
    /**
     * As a Short, ordem can go up to 32767 per receipt.
     */
    @Column(name = "A0618_02")
    private Short ordem;

    /**
     * JPA needs this no-argument constructor to build the key when loading rows.
     */
    public CupomDadosCupomPromocionalPk() {
    }

    /**
     * The cupomPk argument is stored in transacaoVenda, column A0618_01, the column Cupom joins
     * on.
     */
    public CupomDadosCupomPromocionalPk(Integer cupomPk, Short ordem) {
        this.transacaoVenda = cupomPk;
        this.ordem = ordem;
    }
    
    public Integer getTransacaoVenda() {
        return transacaoVenda;
    }

    public void setTransacaoVenda(Integer transacaoVenda) {
        this.transacaoVenda = transacaoVenda;
    }

    public Short getOrdem() {
        return ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }

}
