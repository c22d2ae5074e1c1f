/*
 * Fourteen constants with lower-camel-case names and no attached data, so name() returns exactly
 * the spelling declared here.
 */
package valdafen.capps.pdv.cliente.enums;

public enum RemessaInboundTipo {
    atualizacaoEstoque,
    cliente,
    creditoPdv,
    estoqueSg,
    estoqueSgReferenciaVinculada,
    formaPagamento,
    inventario,
    organizacao,
    organizacaoConfig,
    produto,
    programaPromocional,
    programaPromocionalProduto,
    usuario,
    vendedor
}
