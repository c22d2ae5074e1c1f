/*
 * Keys that GerenciadorInicializacao passes to UowSistemaInformacao.carregarValor during startup.
 */
package valdafen.capps.pdv.cliente.enums;

public enum SistemaInformacaoChave {
    INTEGRADOR_WEB_TEMPO_ESPERA_PROCESSAR,
    SERVICO_INTEGRACAO_IP_ALTERNATIVO
}
