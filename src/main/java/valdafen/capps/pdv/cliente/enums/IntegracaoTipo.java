/*
 * Eight integration kinds, PRE_VENDA through DAV, held as plain constants without data.
 */
package valdafen.capps.pdv.cliente.enums;

public enum IntegracaoTipo {
    PRE_VENDA, MOVIMENTO_CAIXA, CUPOM_FISCAL, MAPA_RESUMO, PARAMETRO,
    ESTOQUE, LICENCA, DAV
}
