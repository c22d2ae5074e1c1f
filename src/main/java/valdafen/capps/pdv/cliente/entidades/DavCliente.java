/*
 * Gives read-only access to the customer part of a DAV row: there are getters only, and the
 * persistence provider sets the values when Dav is loaded. The fields are CupomCliente's without
 * the facebook and instagram columns, but they map to EN0663 instead of EN0606, so the same kind
 * of customer data is read from a different table for a DAV than for a receipt.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Customer of a DAV: the same EN0663 columns as PreVendaCliente, embedded in Dav. When all of
 * them are null the DAV has no customer and Dav.getCliente() is null.
 */
@Embeddable
public class DavCliente implements Serializable {

    /**
     * The columns run from A0663_05 to A0663_26 except A0663_17, which Dav maps as tabelaPreco; a
     * new customer column must avoid that number and the other columns Dav maps.
     */
    @Column(name = "A0663_05")
    private String codigo;
    @Column(name = "A0663_06")
    private String cpfCnpj;
    @Column(name = "A0663_07")
    private String nome;
    /**
     * Street as text; the house number is kept apart in numero.
     */
    @Column(name = "A0663_08")
    private String endereco;
    @Column(name = "A0663_09")
    private String numero;
    @Column(name = "A0663_10")
    private String bairro;
    @Column(name = "A0663_11")
    private String cidade;
    /**
     * A0663_12 here is a column of the DAV table and has no link to A0664_12, which Dav's item
     * join uses.
     */
    @Column(name = "A0663_12")
    private String uf;
    @Column(name = "A0663_13")
    private String cep;
    @Column(name = "A0663_14")
    private String telefone;
    @Column(name = "A0663_15")
    private String email;
    /**
     * Full birth date, with the time of day dropped by TemporalType.DATE, held beside the
     * day-and-month text in aniversario.
     */
    @Column(name = "A0663_16")
    @Temporal(TemporalType.DATE)
    private Date nascimento;
    /**
     * Day and month only, as typed at the point of sale (e.g. "25/12").
     */
    @Column(name = "A0663_18")
    private String aniversario;
    @Column(name = "A0663_19")
    private String observacao;
    /**
     * Four free complement columns, A0663_20 to A0663_23, with no rule here on their content.
     */
    @Column(name = "A0663_20")
    private String clienteComplemento1;
    @Column(name = "A0663_21")
    private String clienteComplemento2;
    @Column(name = "A0663_22")
    private String clienteComplemento3;
    @Column(name = "A0663_23")
    private String clienteComplemento4;
    /**
     * IBGE city code held as text; RetornoCidadeVO parses it to a number.
     */
    @Column(name = "A0663_24")
    private String cidadeCodigoIbge;
    @Column(name = "A0663_25")
    private String rgIe;
    @Column(name = "A0663_26")
    private String tipoContribuinteIcms;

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

    public String getNumero() {
        return numero;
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

    public String getEmail() {
        return email;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public String getAniversario() {
        return aniversario;
    }

    public String getObservacao() {
        return observacao;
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

    public String getCidadeCodigoIbge() {
        return cidadeCodigoIbge;
    }

    public String getRgIe() {
        return rgIe;
    }

    public String getTipoContribuinteIcms() {
        return tipoContribuinteIcms;
    }
}
