package valdafen.capps.pdv.cliente.sync;

import valdafen.capps.pdv.cliente.common.ProdutoFacade;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.vo.RetornoEstoqueSgVO;

/**
 * Sends a product's base stock, queued by EstoqueBatchHelper with the product code as registroId.
 */
public class UowEstoqueSgRetorno extends UowBaseRetorno {

    private String produtoCodigo;

    @Override
    public String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException {
        // The product key is its code as text; EstoqueBatchHelper stored it as a number
        Produto produto = carregarRegistro(new ProdutoFacade(), String.valueOf(integracaoOutbound.getRegistroId()));
        produtoCodigo = produto.getCodigo();
        return gson.toJson(new RetornoEstoqueSgVO(produto));
    }

    @Override
    public String getNomeRegistro() {
        return "estoque";
    }

    @Override
    public String getIdentificadorRegistro() {
        return produtoCodigo;
    }

    @Override
    public String caminhoServicoInsert() {
        return "estoque";
    }

    @Override
    public String caminhoServicoUpdate() {
        return "estoque";
    }

    @Override
    public void atualizaChave(RetornoServico retorno) {
        // Stock has no key column
    }
}
