/*
 * Carries a stock update for an existing Produto identified by produtoCodigo. criar returns null,
 * so only atualizar applies it: it sets the base stock, uses the current time as the concentrator
 * update date and uses the parsed dataHora as the integration date.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RemessaAtualizacaoEstoqueVO implements Serializable, RemessaBaseVO<Produto> {

    private String produtoCodigo;
    private BigDecimal estoque;
    private String dataHora;

    @Override
    public Produto criar() {
        return null;
    }

    @Override
    public void atualizar(Produto produto) {
        produto.setEstoqueBaseParaCalculo(estoque);
        produto.setDataAtualizacaoEstoqueConcentrador(new Date());
        // dataHora is parsed with dashes, dd-MM-yyyy HH:mm:ss, unlike the slash pattern used for
        // display elsewhere.
        produto.setDataAtualizacaoEstoqueViaIntegracao(DateUtil.stringToDate(dataHora, "dd-MM-yyyy HH:mm:ss"));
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
