/*
 * Writes a Produto's current stock and its current-stock date, parsed from dataHora as dd-MM-yyyy
 * HH:mm:ss. criar returns null, so this record can only update a product identified by
 * produtoCodigo. It does not touch the base stock or the concentrator date that
 * RemessaAtualizacaoEstoqueVO sets.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class RemessaEstoqueSgVO implements Serializable, RemessaBaseVO<Produto> {

    private String produtoCodigo;
    private BigDecimal estoque;
    private String dataHora;

    @Override
    public Produto criar() {
        return null;
    }

    @Override
    public void atualizar(Produto produto) {
        produto.setEstoqueAtual(estoque);
        produto.setDataAtualizacaoEstoqueAtual(DateUtil.stringToDate(dataHora, "dd-MM-yyyy HH:mm:ss"));
    }

    public String getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(String produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public void setEstoque(BigDecimal estoque) {
        this.estoque = estoque;
    }

    public String getDataHora() {
        return dataHora;
    }

    public void setDataHora(String dataHora) {
        this.dataHora = dataHora;
    }

}
