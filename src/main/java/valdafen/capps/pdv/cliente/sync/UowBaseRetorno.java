package valdafen.capps.pdv.cliente.sync;

import com.google.gson.Gson;

import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.util.AbstractFacade;

/**
 * One retorno unit per IntegracaoTipo: it loads the record an outbound row points at, turns it
 * into the JSON the server expects and, after an insert, stores the key the server returned.
 * UowRetorno creates a new unit for every attempt.
 */
public abstract class UowBaseRetorno {

    protected final Gson gson = new Gson();

    /**
     * Loads the record of integracaoOutbound (its registroId) and returns its JSON. pdv is this
     * PDV's name. Throws RegistroIntegracaoInvalidoException when the record cannot be loaded.
     */
    public abstract String carregaJson(IntegracaoOutbound integracaoOutbound, String pdv) throws RegistroIntegracaoInvalidoException;

    /**
     * Name of the record type, for the log.
     */
    public abstract String getNomeRegistro();

    /**
     * What identifies the record loaded by carregaJson, for the log.
     */
    public abstract String getIdentificadorRegistro();

    /**
     * Path under pdvsinc/ that receives a new record (POST).
     */
    public abstract String caminhoServicoInsert();

    /**
     * Path under pdvsinc/ that receives a changed record (PUT).
     */
    public abstract String caminhoServicoUpdate();

    /**
     * Stores retorno.getDados(), the key the server gave the record, in a transaction of its own.
     */
    public abstract void atualizaChave(RetornoServico retorno);

    /**
     * Finds the record by its key and closes the facade's manager; the record comes back detached,
     * with its eager relations loaded. No record for the key is an invalid outbound row.
     */
    protected <T> T carregarRegistro(AbstractFacade<T> facade, Object id) throws RegistroIntegracaoInvalidoException {
        try {
            T registro = (id == null) ? null : facade.find(id);
            if (registro == null) {
                throw new RegistroIntegracaoInvalidoException();
            }
            return registro;
        } finally {
            facade.close();
        }
    }

    /**
     * Runs the key update in a transaction of its own and closes the facade's manager.
     */
    protected void atualizarChaveEmTransacao(AbstractFacade<?> facade, Runnable atualizacao) {
        try {
            facade.begin();
            atualizacao.run();
            facade.commit();
        } finally {
            facade.close();
        }
    }
}
