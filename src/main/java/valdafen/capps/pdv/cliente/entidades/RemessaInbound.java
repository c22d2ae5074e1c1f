/*
 * Carries one inbound item as a plain holder: a batch number, an operation string, a code, a Gson
 * JsonObject payload and a RemessaInboundTipo. It has no JPA mapping, only a JAXB root-element
 * annotation, and its accessors store values unchanged.
 */
package valdafen.capps.pdv.cliente.entidades;

import com.google.gson.JsonObject;

import valdafen.capps.pdv.cliente.enums.RemessaInboundTipo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RemessaInbound implements Serializable {
    private Long batch;
    private String operacao;
    private String codigo;
    private JsonObject dados;
    private RemessaInboundTipo tipo;

    public Long getBatch() {
        return batch;
    }

    public void setBatch(Long batch) {
        this.batch = batch;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public JsonObject getDados() {
        return dados;
    }

    public void setDados(JsonObject dados) {
        this.dados = dados;
    }

    public RemessaInboundTipo getTipo() {
        return tipo;
    }

    public void setTipo(RemessaInboundTipo tipo) {
        this.tipo = tipo;
    }

    /**
     * Shows only batch, and throws NullPointerException when batch has not been set.
     */
    @Override
    public String toString() {
        return batch.toString();
    }
}
