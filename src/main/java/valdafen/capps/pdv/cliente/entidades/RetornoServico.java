package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Answer of the central server, read from JSON through Gson, not JPA. codigo 0 means the request
 * was accepted; dados carries the returned value, such as the key of an inserted record.
 */
@XmlRootElement
public class RetornoServico implements Serializable {

    private Integer codigo;
    private String mensagem;
    private String dados;

    public Integer getCodigo() {
        return codigo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public String getDados() {
        return dados;
    }
}
