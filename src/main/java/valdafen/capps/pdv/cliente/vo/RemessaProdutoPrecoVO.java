/*
 * Builds or refreshes a ProdutoPreco entity from one received price in a price table.
 * criarProdutoPreco fills the composite key from the given product reference and this tabelaPreco,
 * then hands off to atualizarProdutoPreco, which writes the sale price, optionally an MD5 of it,
 * and a registration timestamp. The jaProcessado flag is only held here for callers to read and
 * set.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.entidades.ProdutoPreco;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;
import valdafen.capps.pdv.cliente.util.MD5Util;

import java.math.BigDecimal;
import java.util.Date;

public class RemessaProdutoPrecoVO {
    private boolean jaProcessado;
    
    private String tabelaPreco;
    private BigDecimal precoVenda;

    public ProdutoPreco criarProdutoPreco(String referenciaProduto) {
        ProdutoPreco produtoPreco = new ProdutoPreco();
        produtoPreco.getProdutoPrecoPk().setReferencia(referenciaProduto);
        produtoPreco.getProdutoPrecoPk().setTabelaPreco(tabelaPreco);
        atualizarProdutoPreco(produtoPreco);
        return produtoPreco;
    }

    public void atualizarProdutoPreco(ProdutoPreco produtoPreco) {
        produtoPreco.setPrecoVenda(precoVenda);
        // The hash is written only when the convention parameter equals the text of
        // ParametroConvenioTipo.E; otherwise the entity's md5 is left untouched. A null parameter
        // value throws NullPointerException.
        if (new ParametroFacade().obterValor(ParametroFacade.PARAMETRO_PAF_CONVENIO)
                .equals(ParametroConvenioTipo.E.toString())) {
            // Runs after setPrecoVenda, so the hash covers the new price rather than the old one.
            produtoPreco.setMd5(gerarMD5(produtoPreco));
        }
        // Stamped with the current time on both creation and update.
        produtoPreco.setDataRegistro(new Date());
    }

    /**
     * Gera o MD5 (em maiúsculas) a partir do preço de venda.
     */
    private String gerarMD5(ProdutoPreco produtoPreco) {
        // Reads the price back from the entity, so it must be called after the price has been set
        // on it.
        StringBuilder campos = new StringBuilder();
        MD5Util.adicionarBigDecimalMD5(campos, produtoPreco.getPrecoVenda());
        return CriptografiaUtil.md5Criptografar(campos.toString()).toUpperCase();
    }

    public String getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(String tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public BigDecimal getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(BigDecimal precoVenda) {
        this.precoVenda = precoVenda;
    }

    public boolean isJaProcessado() {
        return jaProcessado;
    }

    public void setJaProcessado(boolean jaProcessado) {
        this.jaProcessado = jaProcessado;
    }
}
