/*
 * Unchecked exception that startup throws when it cannot create the user or register the pdv.
 */
package valdafen.capps.pdv.cliente.exception;

public class GerenciadorInicializacaoInformacoresInvalidasException extends RuntimeException {
    public GerenciadorInicializacaoInformacoresInvalidasException(String message) {
        super(message);
    }
}
