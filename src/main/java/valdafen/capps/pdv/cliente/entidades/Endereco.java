package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Address of a Cliente, stored in EN0621 itself. municipio is the city's IBGE code; cidade and uf
 * are the names ClienteFacade copies from the city register.
 */
@Embeddable
public class Endereco implements Serializable {

    @Column(name = "A0621_10")
    private String logradouro;

    @Column(name = "A0621_11")
    private String numero;

    @Column(name = "A0621_12")
    private String bairro;

    @Column(name = "A0621_13")
    private String cep;

    @Column(name = "A0621_14")
    private Integer municipio;

    @Column(name = "A0621_15")
    private String cidade;

    @Column(name = "A0621_16")
    private String uf;

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public Integer getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Integer municipio) {
        this.municipio = municipio;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }
}
