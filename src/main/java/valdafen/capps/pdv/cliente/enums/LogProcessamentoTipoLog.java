/*
 * Log categories; the worker classes log progress as PROCESSO, and GerenciadorRetorno logs an
 * interruption as ERRO.
 */
package valdafen.capps.pdv.cliente.enums;

public enum LogProcessamentoTipoLog {
    LOG,
    PROCESSO,
    PROCESSO_DETALHADO,
    ERRO,
    EXCECAO,
    INFORMACOES_DESENVOLVIMENTO
}
