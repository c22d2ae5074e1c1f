/*
 * Immutable, read-only client view assembled from either a DAV client or a pre-sale client entity.
 * The two package-private constructors copy the same fields in the same way, normalise the
 * birthday and birth date to hyphenated text, and build the nested RetornoCidadeVO from the same
 * entity. They differ only in cpfNaNota. Getters expose the copied values, with no setters.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.DavCliente;
import valdafen.capps.pdv.cliente.entidades.PreVendaCliente;
import valdafen.capps.pdv.cliente.util.DateUtil;

public class RetornoClientePvDavVO {

    private final String codigo;
    private final String cpfCnpj;
    private final String nome;
    private final String email;
    private final String endereco;
    private final String enderecoNumero;
    private final String bairro;
    private final String cep;
    private final String telefone;

    private final String nascimento;
    private final String aniversario;
    private final String observacoes;

    private final String dadoComplementar1;
    private final String dadoComplementar2;
    private final String dadoComplementar3;
    private final String dadoComplementar4;

    private final String cpfNaNota;
    /**
     * Built from the same entity as the rest of this view, so it always matches the client's own
     * address data.
     */
    private final RetornoCidadeVO cidade;

    private final String tipoContribuinteIcms;
    private final String rgIe;

    /**
     * DAV clients are copied without an on-receipt CPF, so cpfNaNota is always null for this
     * source.
     */
    RetornoClientePvDavVO(DavCliente cliente) {
        this.codigo = cliente.getCodigo();
        this.cpfCnpj = cliente.getCpfCnpj();
        this.nome = cliente.getNome();
        this.email = cliente.getEmail();
        this.enderecoNumero = cliente.getNumero();
        this.cep = cliente.getCep();
        this.endereco = cliente.getEndereco();
        this.bairro = cliente.getBairro();
        this.telefone = cliente.getTelefone();
        this.observacoes = cliente.getObservacao();
        // Each '/' becomes '-', so a value shaped dd/MM comes out as dd-MM; null stays null.
        this.aniversario = cliente.getAniversario() != null ? cliente.getAniversario().replace('/', '-') : cliente.getAniversario();
        // Birth date is formatted as day-month-year with hyphens; a missing date stays null rather
        // than becoming an empty string.
        this.nascimento = cliente.getNascimento() != null ? DateUtil.dateToString(cliente.getNascimento(), "dd-MM-yyyy") : null;
        this.dadoComplementar1 = cliente.getClienteComplemento1();
        this.dadoComplementar2 = cliente.getClienteComplemento2();
        this.dadoComplementar3 = cliente.getClienteComplemento3();
        this.dadoComplementar4 = cliente.getClienteComplemento4();
        
        // Any failure parsing the city's IBGE code makes this constructor throw as well.
        this.cidade = new RetornoCidadeVO(cliente);
        this.cpfNaNota = null;
        this.tipoContribuinteIcms = cliente.getTipoContribuinteIcms();
        this.rgIe = cliente.getRgIe();
    }

    /**
     * Same mapping as the DAV constructor, except that cpfNaNota is copied from the pre-sale
     * client.
     */
    RetornoClientePvDavVO(PreVendaCliente cliente) {
        this.codigo = cliente.getCodigo();
        this.cpfCnpj = cliente.getCpfCnpj();
        this.nome = cliente.getNome();
        this.email = cliente.getEmail();
        this.enderecoNumero = cliente.getNumero();
        this.cep = cliente.getCep();
        this.endereco = cliente.getEndereco();
        this.bairro = cliente.getBairro();
        this.telefone = cliente.getTelefone();
        this.observacoes = cliente.getObservacao();
        this.aniversario = cliente.getAniversario() != null ? cliente.getAniversario().replace('/', '-') : cliente.getAniversario();
        this.nascimento = cliente.getNascimento() != null ? DateUtil.dateToString(cliente.getNascimento(), "dd-MM-yyyy") : null;
        this.dadoComplementar1 = cliente.getClienteComplemento1();
        this.dadoComplementar2 = cliente.getClienteComplemento2();
        this.dadoComplementar3 = cliente.getClienteComplemento3();
        this.dadoComplementar4 = cliente.getClienteComplemento4();
        
        this.cidade = new RetornoCidadeVO(cliente);
        this.cpfNaNota = cliente.getCpfNaNota();
        this.tipoContribuinteIcms = cliente.getTipoContribuinteIcms();
        this.rgIe = cliente.getRgIe();
    }

    /**
     * Returns the same field as getEnderecoNumero further down; both accessors exist side by side.
     */
    public String getenderecoNumero() {
        return enderecoNumero;
    }

    public String getCep() {
        return cep;
    }

    public String getAniversario() {
        return aniversario;
    }

    public String getObservacoes() {
        return observacoes;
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

    public String getTelefone() {
        return telefone;
    }

    public String getDadoComplementar1() {
        return dadoComplementar1;
    }

    public String getDadoComplementar2() {
        return dadoComplementar2;
    }

    public String getDadoComplementar3() {
        return dadoComplementar3;
    }

    public String getDadoComplementar4() {
        return dadoComplementar4;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getEmail() {
        return email;
    }

    public RetornoCidadeVO getCidade() {
        return cidade;
    }

    public String getEnderecoNumero() {
        return enderecoNumero;
    }
    
    public String getCpfNaNota() {
        return cpfNaNota;
    }

    public String getTipoContribuinteIcms() {
        return tipoContribuinteIcms;
    }

    public String getRgIe() {
        return rgIe;
    }

}
