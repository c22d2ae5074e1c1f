/*
 * Enum with three constants, S, N and I, with no attached data.
 */
package valdafen.capps.pdv.cliente.enums;

public enum IntegracaoProcessado {
    S,
    N,
    I
}
