/*
 * Checked exception with no message or cause, so callers must declare or catch it.
 */
package valdafen.capps.pdv.cliente.exception;

public class RegistroIntegracaoInvalidoException extends Exception {

    public RegistroIntegracaoInvalidoException() {
    }

}
