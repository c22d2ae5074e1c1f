package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.entidades.ProdutoPreco;
import valdafen.capps.pdv.cliente.entidades.ProdutoReferenciaVinculada;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;
import valdafen.capps.pdv.cliente.util.ListUtil;
import valdafen.capps.pdv.cliente.util.MD5Util;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Product received in a remessa, with its prices per price table and its linked references.
 * codigo is the key and is set only on creation. The product's price and reference rows follow the
 * lists received: matching rows are updated, missing ones created and the others deleted.
 */
public class RemessaProdutoVO implements Serializable, RemessaBaseVO<Produto> {

    private String codigo;
    private String descricao;
    private String unidade;
    private String status;
    private List<RemessaProdutoPrecoVO> precos;
    private List<RemessaProdutoReferenciaVinculadaVO> referenciasVinculadas;

    @Override
    public Produto criar() {
        Produto produto = new Produto();
        produto.setCodigo(codigo);
        atualizar(produto);
        return produto;
    }

    @Override
    public void atualizar(Produto produto) {
        produto.setDescricao(descricao);
        produto.setUnidade(unidade);
        produto.setStatus(status);
        produto.setDataRegistro(new Date());
        atualizarPrecos(produto);
        atualizarReferenciasVinculadas(produto);
        // Same rule as the prices: the MD5 is filled only under convênio E.
        if (new ParametroFacade().obterValor(ParametroFacade.PARAMETRO_PAF_CONVENIO)
                .equals(ParametroConvenioTipo.E.toString())) {
            produto.setMd5(gerarMD5(produto));
        }
    }

    /**
     * Prices are matched by price table. The product code is the referencia of the price key.
     */
    private void atualizarPrecos(Produto produto) {
        Iterator<ProdutoPreco> iterator = produto.getPrecos().iterator();
        while (iterator.hasNext()) {
            ProdutoPreco produtoPreco = iterator.next();
            RemessaProdutoPrecoVO precoVO = buscarPreco(produtoPreco.getProdutoPrecoPk().getTabelaPreco());
            if (precoVO == null) {
                // orphanRemoval deletes the row.
                iterator.remove();
            } else {
                precoVO.atualizarProdutoPreco(produtoPreco);
                precoVO.setJaProcessado(true);
            }
        }
        if (ListUtil.listIsEmptyOrNull(precos)) {
            return;
        }
        for (RemessaProdutoPrecoVO precoVO : precos) {
            if (!precoVO.isJaProcessado()) {
                produto.getPrecos().add(precoVO.criarProdutoPreco(produto.getCodigo()));
            }
        }
    }

    private RemessaProdutoPrecoVO buscarPreco(String tabelaPreco) {
        if (ListUtil.listIsEmptyOrNull(precos)) {
            return null;
        }
        for (RemessaProdutoPrecoVO precoVO : precos) {
            if (!precoVO.isJaProcessado() && Objects.equals(precoVO.getTabelaPreco(), tabelaPreco)) {
                return precoVO;
            }
        }
        return null;
    }

    /**
     * Linked references are matched by the linked reference. The product code is the principal
     * reference of the key.
     */
    private void atualizarReferenciasVinculadas(Produto produto) {
        Iterator<ProdutoReferenciaVinculada> iterator = produto.getReferenciasVinculadas().iterator();
        while (iterator.hasNext()) {
            ProdutoReferenciaVinculada referenciaVinculada = iterator.next();
            RemessaProdutoReferenciaVinculadaVO referenciaVO = buscarReferencia(referenciaVinculada.getProdutoReferenciaVinculadaPk().getReferencia());
            if (referenciaVO == null) {
                // orphanRemoval deletes the row.
                iterator.remove();
            } else {
                referenciaVO.atualizarProdutoReferencia(referenciaVinculada);
                referenciaVO.setJaProcessado(true);
            }
        }
        if (ListUtil.listIsEmptyOrNull(referenciasVinculadas)) {
            return;
        }
        for (RemessaProdutoReferenciaVinculadaVO referenciaVO : referenciasVinculadas) {
            if (!referenciaVO.isJaProcessado()) {
                produto.getReferenciasVinculadas().add(referenciaVO.criarProdutoReferencia(produto.getCodigo(), referenciaVO.getReferenciaId()));
            }
        }
    }

    private RemessaProdutoReferenciaVinculadaVO buscarReferencia(String referencia) {
        if (ListUtil.listIsEmptyOrNull(referenciasVinculadas)) {
            return null;
        }
        for (RemessaProdutoReferenciaVinculadaVO referenciaVO : referenciasVinculadas) {
            if (!referenciaVO.isJaProcessado() && Objects.equals(referenciaVO.getReferencia(), referencia)) {
                return referenciaVO;
            }
        }
        return null;
    }

    /**
     * Gera o MD5 (em maiúsculas) a partir do código, da descrição e da unidade. Status, estoque e
     * preços ficam de fora: são alterados sem passar por aqui e os preços têm MD5 próprio.
     */
    private String gerarMD5(Produto produto) {
        StringBuilder campos = new StringBuilder();
        MD5Util.adicionarStringMD5(campos, produto.getCodigo());
        MD5Util.adicionarStringMD5(campos, produto.getDescricao());
        MD5Util.adicionarStringMD5(campos, produto.getUnidade());
        return CriptografiaUtil.md5Criptografar(campos.toString()).toUpperCase();
    }

}
