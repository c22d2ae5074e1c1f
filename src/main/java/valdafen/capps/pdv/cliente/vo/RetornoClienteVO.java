/*
 * Builds a read-only snapshot of a customer record from a CupomCliente. Most fields are copied
 * unchanged, and three are reshaped: the birthday text, the birth date and the city code. Every
 * field is final and set once in the constructor, so an instance keeps the values read when it was
 * built, and the getters only return them. The constructor is package-private, so only classes in
 * this package can create one.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.CupomCliente;
import valdafen.capps.pdv.cliente.util.DateUtil;

public class RetornoClienteVO {

    private final String codigo;
    private final String cpfCnpj;
    private final String rgIe;
    private final String nome;
    private final String email;

    private final String numero;
    private final String cep;
    /**
     * Holds the source text with every slash replaced by a hyphen; it is never parsed as a date.
     */
    private final String aniversario;
    private final String observacao;
    /**
     * Day-month-year text joined by hyphens, built from the entity's date value; null when the
     * entity has no date.
     */
    private final String nascimento;
    private final String endereco;
    private final String bairro;
    private final String cidade;
    /**
     * The only numeric field in this class: the entity holds the code as text, and the constructor
     * parses it.
     */
    private final Long cidadeCodigoIbge;
    private final String uf;
    private final String telefone;
    private final String clienteComplemento1;
    private final String clienteComplemento2;
    private final String clienteComplemento3;
    private final String clienteComplemento4;
    private final String tipoContribuinteIcms;
    private final String facebook;
    private final String instagram;

    /**
     * Reads each value straight from the given entity, so a null cliente throws
     * NullPointerException at the first getter call. No assignment depends on another, so their
     * order carries no meaning.
     */
    RetornoClienteVO(final CupomCliente cliente) {

        this.codigo = cliente.getCodigo();
        this.cpfCnpj = cliente.getCpfCnpj();
        this.rgIe = cliente.getRgIe();
        this.nome = cliente.getNome();
        this.email = cliente.getEmail();
        this.numero = cliente.getNumero();
        this.observacao = cliente.getObservacao();
        this.cep = cliente.getCep();
        // Both branches yield the getter's value, with slashes replaced on the first branch:
        // "25/12" becomes "25-12", and null stays null.
        this.aniversario = cliente.getAniversario() != null ? cliente.getAniversario().replace('/', '-')
                : cliente.getAniversario();
        // Formats with the pattern dd-MM-yyyy only when a date is present, so a missing date
        // yields null without DateUtil being called.
        this.nascimento = cliente.getNascimento() != null
                ? DateUtil.dateToString(cliente.getNascimento(), "dd-MM-yyyy")
                : null;
        this.endereco = cliente.getEndereco();
        this.bairro = cliente.getBairro();
        this.cidade = cliente.getCidade();
        // Parses the text as a base-10 long, so "123" gives 123L. An empty or non-numeric string
        // throws NumberFormatException out of the constructor, while null maps to null.
        this.cidadeCodigoIbge = cliente.getCidadeCodigoIbge() == null ? null : Long.parseLong(cliente.getCidadeCodigoIbge());
        this.uf = cliente.getUf();
        this.telefone = cliente.getTelefone();
        this.clienteComplemento1 = cliente.getClienteComplemento1();
        this.clienteComplemento2 = cliente.getClienteComplemento2();
        this.clienteComplemento3 = cliente.getClienteComplemento3();
        this.clienteComplemento4 = cliente.getClienteComplemento4();
        this.tipoContribuinteIcms = cliente.getTipoContribuinteIcms();
        this.facebook = cliente.getFacebook();
        this.instagram = cliente.getInstagram();
    }

    public String getNumero() {
        return numero;
    }

    public String getCep() {
        return cep;
    }

    public String getAniversario() {
        return aniversario;
    }

    public String getObservacao() {
        return observacao;
    }

    public String getNascimento() {
        return nascimento;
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

    /**
     * Returns a boxed Long that may be null, so unboxing it without a check can throw.
     */
    public Long getCidadeCodigoIbge() {
        return cidadeCodigoIbge;
    }

    public String getUf() {
        return uf;
    }

    public String getTelefone() {
        return telefone;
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

    public String getCodigo() {
        return codigo;
    }

    public String getEmail() {
        return email;
    }

    public String getRgIe() {
        return rgIe;
    }

    public String getTipoContribuinteIcms() {
        return tipoContribuinteIcms;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }
}
