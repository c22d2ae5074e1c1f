package valdafen.capps.pdv.cliente.logger;

/**
 * Destino das mensagens exibidas ao usuário pelos gerenciadores e pela janela.
 */
public interface Logger {

    public void log(String texto);
}
