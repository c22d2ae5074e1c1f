package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

/**
 * Acknowledgement of one remessa batch, sent to the server as JSON through Gson, not JPA.
 */
public class BatchProcessadoVO implements Serializable {

    private final Long batch;

    public BatchProcessadoVO(Long batch) {
        this.batch = batch;
    }
}
