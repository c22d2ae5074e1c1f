/*
 * Checks UowRemessaVO and UowRemessaHelper rules on records built in memory by remessa, each with
 * batch 1, code "10" and the given type and operation. It covers which types accept a deletion
 * without data and which operations operacaoValidacao lets through. It also covers which types
 * count as stock handling or produce a stock batch. Finally, it checks that bad keys throw
 * NumberFormatException before any database work.
 */
package valdafen.capps.pdv.cliente.helper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import valdafen.capps.pdv.cliente.entidades.RemessaInbound;
import valdafen.capps.pdv.cliente.enums.RemessaInboundTipo;
import valdafen.capps.pdv.cliente.vo.UowRemessaVO;

import org.junit.jupiter.api.Test;

/**
 * The operation and deletion rules of a remessa record, which need neither database nor server.
 */
class RegrasRemessaTest {

    /**
     * JUnit creates a new test instance per method by default, so each test gets its own helper.
     */
    private final UowRemessaHelper helper = new UowRemessaHelper();

    /**
     * Builds the smallest record these rules read; tipo may be null to model a type for which no
     * record was loaded.
     */
    private static UowRemessaVO remessa(RemessaInboundTipo tipo, String operacao) {
        RemessaInbound remessaInbound = new RemessaInbound();
        remessaInbound.setBatch(1L);
        remessaInbound.setTipo(tipo);
        remessaInbound.setOperacao(operacao);
        remessaInbound.setCodigo("10");
        UowRemessaVO uowRemessaVO = new UowRemessaVO();
        uowRemessaVO.remessaInbound = remessaInbound;
        return uowRemessaVO;
    }

    @Test
    void exclusaoSemDadosSoValeParaOsTiposQueAPermitem() {
        // cliente and programaPromocionalProduto accept "D" and estoqueSg does not; the letter is
        // compared case-sensitively, so lowercase "d" fails even for cliente.
        assertTrue(remessa(RemessaInboundTipo.cliente, "D").validarTipoRegistro());
        assertTrue(remessa(RemessaInboundTipo.programaPromocionalProduto, "D").validarTipoRegistro());
        assertFalse(remessa(RemessaInboundTipo.estoqueSg, "D").validarTipoRegistro());
        assertFalse(remessa(RemessaInboundTipo.cliente, "d").validarTipoRegistro());
        // tipo desconhecido: nenhum registro foi carregado
        assertFalse(remessa(null, "I").validarTipoRegistro());
    }

    @Test
    void operacaoValidacaoAceitaIUEExclusaoPermitidaERecusaAsDemais() {
        // "I" and "U" pass for every type tried; "D" passes only for types that allow deletion
        // without data (produto yes, inventario no); any other letter or null throws
        // UnsupportedOperationException.
        assertDoesNotThrow(() -> helper.operacaoValidacao(remessa(RemessaInboundTipo.estoqueSg, "I")));
        assertDoesNotThrow(() -> helper.operacaoValidacao(remessa(RemessaInboundTipo.inventario, "U")));
        assertDoesNotThrow(() -> helper.operacaoValidacao(remessa(RemessaInboundTipo.produto, "D")));
        assertThrows(UnsupportedOperationException.class, () -> helper.operacaoValidacao(remessa(RemessaInboundTipo.inventario, "D")));
        assertThrows(UnsupportedOperationException.class, () -> helper.operacaoValidacao(remessa(RemessaInboundTipo.cliente, "X")));
        assertThrows(UnsupportedOperationException.class, () -> helper.operacaoValidacao(remessa(RemessaInboundTipo.cliente, null)));
    }

    @Test
    void soAtualizacaoDeEstoqueEInventarioGeramBatchDeEstoque() {
        // estoqueSg counts as stock handling but produces no stock batch, while atualizacaoEstoque
        // and inventario produce one, and inventario is not stock handling.
        assertTrue(helper.isRemessaManipulacaoEstoque(remessa(RemessaInboundTipo.estoqueSg, "U")));
        assertFalse(helper.isGerarBatchEstoque(remessa(RemessaInboundTipo.estoqueSg, "U")));
        assertTrue(helper.isGerarBatchEstoque(remessa(RemessaInboundTipo.atualizacaoEstoque, "U")));
        assertTrue(helper.isGerarBatchEstoque(remessa(RemessaInboundTipo.inventario, "U")));
        assertFalse(helper.isRemessaManipulacaoEstoque(remessa(RemessaInboundTipo.inventario, "U")));
    }

    @Test
    void chaveNaoNumericaRecusaORegistroAntesDoBanco() {
        UowRemessaVO formaPagamento = remessa(RemessaInboundTipo.formaPagamento, "I");
        // 40000 is above 32767, the largest value of a short, the type the formaPagamento key
        // takes in the database tests; "A1" below is not a number at all.
        formaPagamento.remessaInbound.setCodigo("40000");
        assertThrows(NumberFormatException.class, () -> helper.carregarInformacoesParaProcessamentoRegistroFormaPagamento(formaPagamento));
        UowRemessaVO valeTroca = remessa(RemessaInboundTipo.creditoPdv, "I");
        valeTroca.remessaInbound.setCodigo("A1");
        assertThrows(NumberFormatException.class, () -> helper.carregarInformacoesParaProcessamentoRegistroValeTroca(valeTroca));
    }
}
