/*
 * Captures, as a serializable value, a product's code, its base stock for calculation and the time
 * its stock was last updated from the concentrator. The timestamp is formatted as day-month-year
 * with time to the second.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class RetornoEstoqueSgVO implements Serializable{
    
    private final String produtoCodigo;
    private final BigDecimal estoque;
    private final String dataHora;

    public RetornoEstoqueSgVO(Produto produto) {
        this.produtoCodigo = produto.getCodigo();
        this.estoque       = produto.getEstoqueBaseParaCalculo();
        this.dataHora      = DateUtil.dateToString(produto.getDataAtualizacaoEstoqueConcentrador(), "dd-MM-yyyy HH:mm:ss");
    }

    public String getProdutoCodigo() {
        return produtoCodigo;
    }
    public BigDecimal getEstoque() {
        return estoque;
    }

    public String getDataHora() {
        return dataHora;
    }

    
}
