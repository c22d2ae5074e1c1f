/*
 * Gives read-only access to the customer fields held in a receipt row of EN0606. There are getters
 * and no setters, so values arrive only through the persistence provider when the Cupom is loaded.
 * Unlike Cliente, the address is kept as flat text fields here rather than an Endereco object, and
 * the city appears both as a name and as an IBGE code.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Customer data copied into the receipt: columns of EN0606 itself, embedded in Cupom. When all of
 * them are null the receipt has no customer and Cupom.getCliente() is null.
 */
@Embeddable
public class CupomCliente implements Serializable {

    /**
     * The mapped columns are not contiguous (09 to 15, 23, 24, 28 to 33, 38, 50, 59 to 64); the
     * numbers in between are EN0606 columns this class does not map.
     */
    @Column(name = "A0606_09")
    private String codigo;
    @Column(name = "A0606_10")
    private String cpfCnpj;
    @Column(name = "A0606_11")
    private String nome;
    /**
     * Street as a plain String, unlike Cliente's endereco, which is an embedded Endereco.
     */
    @Column(name = "A0606_12")
    private String endereco;
    @Column(name = "A0606_13")
    private String bairro;
    /**
     * City and state names as stored on the receipt; they are kept apart from cidadeCodigoIbge,
     * and nothing here checks that the two agree.
     */
    @Column(name = "A0606_14")
    private String cidade;
    @Column(name = "A0606_15")
    private String uf;
    @Column(name = "A0606_23")
    private String cep;
    @Column(name = "A0606_24")
    private String telefone;
    @Column(name = "A0606_28")
    private String numero;
    @Column(name = "A0606_29")
    private String email;
    /**
     * Day and month only, as typed at the point of sale (e.g. "25/12").
     */
    @Column(name = "A0606_30")
    private String aniversario;
    /**
     * Full birth date, with the time of day dropped by TemporalType.DATE, held beside the
     * day-and-month text in aniversario.
     */
    @Column(name = "A0606_31")
    @Temporal(TemporalType.DATE)
    private Date nascimento;
    @Column(name = "A0606_32")
    private String observacao;
    /**
     * IBGE city code held as text; RetornoClienteVO parses it to a number.
     */
    @Column(name = "A0606_33")
    private String cidadeCodigoIbge;
    @Column(name = "A0606_38")
    private String rgIe;
    @Column(name = "A0606_50")
    private String tipoContribuinteIcms;
    /**
     * Four free complement fields, A0606_59 to A0606_62; this class sets no rule on their content.
     */
    @Column(name = "A0606_59")
    private String clienteComplemento1;
    @Column(name = "A0606_60")
    private String clienteComplemento2;
    @Column(name = "A0606_61")
    private String clienteComplemento3;
    @Column(name = "A0606_62")
    private String clienteComplemento4;
    @Column(name = "A0606_63")
    private String facebook;
    @Column(name = "A0606_64")
    private String instagram;

    public String getCodigo() {
        return codigo;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getNome() {
        return nome;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public String getUf() {
        return uf;
    }

    public String getCep() {
        return cep;
    }

    public String getTelefone() {
        return telefone;
    }

    public String getNumero() {
        return numero;
    }

    public String getEmail() {
        return email;
    }

    public String getAniversario() {
        return aniversario;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public String getObservacao() {
        return observacao;
    }

    public String getCidadeCodigoIbge() {
        return cidadeCodigoIbge;
    }

    public String getRgIe() {
        return rgIe;
    }

    public String getTipoContribuinteIcms() {
        return tipoContribuinteIcms;
    }

    public String getClienteComplemento1() {
        return clienteComplemento1;
    }

    public String getClienteComplemento2() {
        return clienteComplemento2;
    }

    public String getClienteComplemento3() {
        return clienteComplemento3;
    }

    public String getClienteComplemento4() {
        return clienteComplemento4;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }
}
