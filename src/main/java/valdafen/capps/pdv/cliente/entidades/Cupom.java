/*
 * Maps one row of table EN0606 to a sale record: totals, operator and authorisation codes, fiscal
 * document identifiers and NF-e fields. Loading a Cupom eagerly brings in a Transacao that shares
 * its primary key, customer columns embedded in the same row, and three child lists. Each child
 * table holds this row's A0606_01 value in its own first column. The class has no logic; every
 * method is a plain accessor, so totals, flags and relations stay consistent only if the code that
 * fills them keeps them so.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "EN0606")
@XmlRootElement
public class Cupom implements Serializable {

    /**
     * Primary key in A0606_01. There is no generator annotation, so the value must be assigned
     * before persisting. The child lists join on this same value, and Transacao is matched on it.
     */
    @Id
    @Column(name = "A0606_01")
    private Integer cupomPk;
    @Column(name = "A0606_02")
    private Integer ccf;
    /**
     * The money totals use BigDecimal so amounts keep an exact decimal scale. Nothing in this
     * class works out totalCupom from totalProdutos, totalAcrescimo and totalDesconto; each is
     * stored as set.
     */
    @Column(name = "A0606_03")
    private BigDecimal totalProdutos;
    @Column(name = "A0606_04")
    private BigDecimal totalAcrescimo;
    @Column(name = "A0606_05")
    private BigDecimal totalDesconto;
    @Column(name = "A0606_06")
    private BigDecimal totalCupom;
    /**
     * Start and end times are kept as text in whatever format the writer used. No parsing or
     * start-before-end check happens here.
     */
    @Column(name = "A0606_07")
    private String horaInicio;
    @Column(name = "A0606_08")
    private String horaTermino;
    /**
     * The seller is stored as a code string, not as a relation, so loading a Cupom does not load
     * the seller entity.
     */
    @Column(name = "A0606_16")
    private String vendedorCodigo;
    @Column(name = "A0606_17")
    private String operadorLancamento;
    /**
     * Cancellation is held as a String flag, not a boolean, so checks must compare text; the
     * accepted values come from the code that writes it.
     */
    @Column(name = "A0606_18")
    private String cancelado;
    @Column(name = "A0606_19")
    private String operadorAutorizouCancelamento;
    @Column(name = "A0606_20")
    private String observacao1;
    @Column(name = "A0606_21")
    private String observacao2;
    @Column(name = "A0606_22")
    private String tabelaPreco;
    /**
     * The payment condition is a plain Integer code with no mapped relation; it is not validated
     * here.
     */
    @Column(name = "A0606_25")
    private Integer condicaoPagamento;
    @Column(name = "A0606_26")
    private String davNumero;
    @Column(name = "A0606_27")
    private String pvNumero;
    @Column(name = "A0606_34")
    private String operadorAutorizouDesconto;
    /**
     * This value is stored exactly as given; this class never computes or checks it against the
     * other fields.
     */
    @Column(name = "A0606_35")
    private String assinaturaMd5;
    @Column(name = "A0606_36")
    private String pvCcIdentificacao;
    /**
     * A wrapper Integer, so an unset column loads as null rather than 0.
     */
    @Column(name = "A0606_37")
    private Integer numeroPessoaMesa;
    @Column(name = "A0606_39")
    private BigDecimal totalIcms;
    @Column(name = "A0606_40")
    private BigDecimal totalIss;
    @Column(name = "A0606_44")
    private String operadorAutorizouVendaClienteInativo;
    /**
     * Columns are bound by name, not by field order, so listing A0606_41 to A0606_43 after
     * A0606_44 changes nothing. Column numbers that no field names, such as A0606_09 to A0606_15,
     * are neither read nor written by this entity.
     */
    @Column(name = "A0606_41")
    private String tefTrocoClienteCpf;
    @Column(name = "A0606_42")
    private String tefTrocoAdministradoraCnpj;
    @Column(name = "A0606_43")
    private String tefTrocoTituloCapitalizacao;
    @Column(name = "A0606_45")
    private String notaVinculadaNumero;
    @Column(name = "A0606_46")
    private String numeroDocumento;
    @Column(name = "A0606_47")
    private String chave;
    @Column(name = "A0606_48")
    private String entidadeBeneficiadaCnpj;
    @Column(name = "A0606_49")
    private String entidadebeneficiadaRazao;
    /**
     * Series and CF-e number are Integers, while modelo is text, so callers formatting a document
     * number must convert each one on its own.
     */
    @Column(name = "A0606_51")
    private Integer serie;
    @Column(name = "A0606_52")
    private String modelo;
    @Column(name = "A0606_53")
    private Integer numeroCFe;
    /**
     * Environment and emission type are stored as raw Integer codes; this class does not restrict
     * them to any range.
     */
    @Column(name = "A0606_54")
    private Integer nfeTipoAmbiente;
    @Column(name = "A0606_55")
    private Integer nfeTipoEmissao;
    @Column(name = "A0606_56")
    private String nfeStatusSefaz;
    @Column(name = "A0606_58")
    private String nfeChaveAcesso;
    /**
     * Kept separate from totalDesconto. The per-row valorDesconto amounts in
     * dadosCuponsPromocionais are not summed into it here.
     */
    @Column(name = "A0606_75")
    private BigDecimal totalDescontoPromocional;
    @OneToOne(fetch = FetchType.EAGER)
    @PrimaryKeyJoinColumn
    private Transacao transacao;
    /**
     * The customer fields are columns of EN0606 itself, not of a separate table, so they are read
     * and written together with this row.
     */
    @Embedded
    private CupomCliente cliente;
    /**
     * One-directional one-to-many. The foreign key A0607_01 sits in the item table and holds this
     * cupomPk. Because fetching is eager, every Cupom load also reads all of its items.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "A0607_01", referencedColumnName = "A0606_01")
    private List<CupomItem> itens;
    /**
     * Payment forms are linked the same way, through A0608_01 in their table, and are also read on
     * every load.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "A0608_01", referencedColumnName = "A0606_01")
    private List<CupomFormaPagamento> formasPagamento;
    /**
     * A0618_01 is the column that CupomDadosCupomPromocionalPk stores as transacaoVenda, so each
     * of these rows has a key that starts with this cupomPk.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "A0618_01", referencedColumnName = "A0606_01")
    private List<CupomDadosCupomPromocional> dadosCuponsPromocionais;

    public Integer getCupomPk() {
        return cupomPk;
    }

    /**
     * Setting this after the children are linked does not rewrite their A0607_01, A0608_01 or
     * A0618_01 values in this class; the key has to agree with them.
     */
    public void setCupomPk(Integer cupomPk) {
        this.cupomPk = cupomPk;
    }

    public Integer getCcf() {
        return ccf;
    }

    public void setCcf(Integer ccf) {
        this.ccf = ccf;
    }

    public BigDecimal getTotalProdutos() {
        return totalProdutos;
    }

    public void setTotalProdutos(BigDecimal totalProdutos) {
        this.totalProdutos = totalProdutos;
    }

    public BigDecimal getTotalAcrescimo() {
        return totalAcrescimo;
    }

    public void setTotalAcrescimo(BigDecimal totalAcrescimo) {
        this.totalAcrescimo = totalAcrescimo;
    }

    public BigDecimal getTotalDesconto() {
        return totalDesconto;
    }

    public void setTotalDesconto(BigDecimal totalDesconto) {
        this.totalDesconto = totalDesconto;
    }

    public BigDecimal getTotalCupom() {
        return totalCupom;
    }

    /**
     * Accepts any value, including null or one that disagrees with the other totals; no check is
     * made.
     */
    public void setTotalCupom(BigDecimal totalCupom) {
        this.totalCupom = totalCupom;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraTermino() {
        return horaTermino;
    }

    public void setHoraTermino(String horaTermino) {
        this.horaTermino = horaTermino;
    }

    public String getVendedorCodigo() {
        return vendedorCodigo;
    }

    public void setVendedorCodigo(String vendedorCodigo) {
        this.vendedorCodigo = vendedorCodigo;
    }

    public String getOperadorLancamento() {
        return operadorLancamento;
    }

    public void setOperadorLancamento(String operadorLancamento) {
        this.operadorLancamento = operadorLancamento;
    }

    public String getCancelado() {
        return cancelado;
    }

    /**
     * Only the flag is stored here; who authorised the cancellation goes separately into
     * operadorAutorizouCancelamento.
     */
    public void setCancelado(String cancelado) {
        this.cancelado = cancelado;
    }

    public String getOperadorAutorizouCancelamento() {
        return operadorAutorizouCancelamento;
    }

    public void setOperadorAutorizouCancelamento(String operadorAutorizouCancelamento) {
        this.operadorAutorizouCancelamento = operadorAutorizouCancelamento;
    }

    public String getObservacao1() {
        return observacao1;
    }

    public void setObservacao1(String observacao1) {
        this.observacao1 = observacao1;
    }

    public String getObservacao2() {
        return observacao2;
    }

    public void setObservacao2(String observacao2) {
        this.observacao2 = observacao2;
    }

    public String getTabelaPreco() {
        return tabelaPreco;
    }

    public void setTabelaPreco(String tabelaPreco) {
        this.tabelaPreco = tabelaPreco;
    }

    public Integer getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public void setCondicaoPagamento(Integer condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    public String getDavNumero() {
        return davNumero;
    }

    public void setDavNumero(String davNumero) {
        this.davNumero = davNumero;
    }

    public String getPvNumero() {
        return pvNumero;
    }

    public void setPvNumero(String pvNumero) {
        this.pvNumero = pvNumero;
    }

    public String getOperadorAutorizouDesconto() {
        return operadorAutorizouDesconto;
    }

    public void setOperadorAutorizouDesconto(String operadorAutorizouDesconto) {
        this.operadorAutorizouDesconto = operadorAutorizouDesconto;
    }

    public String getAssinaturaMd5() {
        return assinaturaMd5;
    }

    public void setAssinaturaMd5(String assinaturaMd5) {
        this.assinaturaMd5 = assinaturaMd5;
    }

    public String getPvCcIdentificacao() {
        return pvCcIdentificacao;
    }

    public void setPvCcIdentificacao(String pvCcIdentificacao) {
        this.pvCcIdentificacao = pvCcIdentificacao;
    }

    public Integer getNumeroPessoaMesa() {
        return numeroPessoaMesa;
    }

    public void setNumeroPessoaMesa(Integer numeroPessoaMesa) {
        this.numeroPessoaMesa = numeroPessoaMesa;
    }

    public BigDecimal getTotalIcms() {
        return totalIcms;
    }

    public void setTotalIcms(BigDecimal totalIcms) {
        this.totalIcms = totalIcms;
    }

    public BigDecimal getTotalIss() {
        return totalIss;
    }

    public void setTotalIss(BigDecimal totalIss) {
        this.totalIss = totalIss;
    }

    public String getOperadorAutorizouVendaClienteInativo() {
        return operadorAutorizouVendaClienteInativo;
    }

    public void setOperadorAutorizouVendaClienteInativo(String operadorAutorizouVendaClienteInativo) {
        this.operadorAutorizouVendaClienteInativo = operadorAutorizouVendaClienteInativo;
    }

    public String getTefTrocoClienteCpf() {
        return tefTrocoClienteCpf;
    }

    public void setTefTrocoClienteCpf(String tefTrocoClienteCpf) {
        this.tefTrocoClienteCpf = tefTrocoClienteCpf;
    }

    public String getTefTrocoAdministradoraCnpj() {
        return tefTrocoAdministradoraCnpj;
    }

    public void setTefTrocoAdministradoraCnpj(String tefTrocoAdministradoraCnpj) {
        this.tefTrocoAdministradoraCnpj = tefTrocoAdministradoraCnpj;
    }

    public String getTefTrocoTituloCapitalizacao() {
        return tefTrocoTituloCapitalizacao;
    }

    public void setTefTrocoTituloCapitalizacao(String tefTrocoTituloCapitalizacao) {
        this.tefTrocoTituloCapitalizacao = tefTrocoTituloCapitalizacao;
    }

    public String getNotaVinculadaNumero() {
        return notaVinculadaNumero;
    }

    public void setNotaVinculadaNumero(String notaVinculadaNumero) {
        this.notaVinculadaNumero = notaVinculadaNumero;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getEntidadeBeneficiadaCnpj() {
        return entidadeBeneficiadaCnpj;
    }

    public void setEntidadeBeneficiadaCnpj(String entidadeBeneficiadaCnpj) {
        this.entidadeBeneficiadaCnpj = entidadeBeneficiadaCnpj;
    }

    public String getEntidadebeneficiadaRazao() {
        return entidadebeneficiadaRazao;
    }

    public void setEntidadebeneficiadaRazao(String entidadebeneficiadaRazao) {
        this.entidadebeneficiadaRazao = entidadebeneficiadaRazao;
    }

    public Integer getSerie() {
        return serie;
    }

    public void setSerie(Integer serie) {
        this.serie = serie;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public Integer getNumeroCFe() {
        return numeroCFe;
    }

    public void setNumeroCFe(Integer numeroCFe) {
        this.numeroCFe = numeroCFe;
    }

    public Integer getNfeTipoAmbiente() {
        return nfeTipoAmbiente;
    }

    public void setNfeTipoAmbiente(Integer nfeTipoAmbiente) {
        this.nfeTipoAmbiente = nfeTipoAmbiente;
    }

    public Integer getNfeTipoEmissao() {
        return nfeTipoEmissao;
    }

    public void setNfeTipoEmissao(Integer nfeTipoEmissao) {
        this.nfeTipoEmissao = nfeTipoEmissao;
    }

    public String getNfeStatusSefaz() {
        return nfeStatusSefaz;
    }

    public void setNfeStatusSefaz(String nfeStatusSefaz) {
        this.nfeStatusSefaz = nfeStatusSefaz;
    }

    public String getNfeChaveAcesso() {
        return nfeChaveAcesso;
    }

    public void setNfeChaveAcesso(String nfeChaveAcesso) {
        this.nfeChaveAcesso = nfeChaveAcesso;
    }

    public BigDecimal getTotalDescontoPromocional() {
        return totalDescontoPromocional;
    }

    /**
     * Stored as given, separate from setTotalDesconto; neither setter adjusts the other or
     * totalCupom.
     */
    public void setTotalDescontoPromocional(BigDecimal totalDescontoPromocional) {
        this.totalDescontoPromocional = totalDescontoPromocional;
    }

    public Transacao getTransacao() {
        return transacao;
    }

    /**
     * Because the mapping goes through the primary key, this sets only the in-memory reference;
     * which Transacao loads next time is decided by cupomPk.
     */
    public void setTransacao(Transacao transacao) {
        this.transacao = transacao;
    }

    public CupomCliente getCliente() {
        return cliente;
    }

    /**
     * Passing null clears the in-memory customer object; its columns still belong to the EN0606
     * row.
     */
    public void setCliente(CupomCliente cliente) {
        this.cliente = cliente;
    }

    /**
     * Returns the held list itself, not a copy, so changes to it are changes to this Cupom's item
     * collection.
     */
    public List<CupomItem> getItens() {
        return itens;
    }

    /**
     * Replaces the whole collection reference; items are not copied, and nothing here checks that
     * they belong to this cupomPk.
     */
    public void setItens(List<CupomItem> itens) {
        this.itens = itens;
    }

    public List<CupomFormaPagamento> getFormasPagamento() {
        return formasPagamento;
    }

    public void setFormasPagamento(List<CupomFormaPagamento> formasPagamento) {
        this.formasPagamento = formasPagamento;
    }

    /**
     * Returns the held list, not a copy; each element's key should carry this cupomPk as
     * transacaoVenda to match the join column.
     */
    public List<CupomDadosCupomPromocional> getDadosCuponsPromocionais() {
        return dadosCuponsPromocionais;
    }

    /**
     * The list is stored as given; its order and its ordem values are not checked here.
     */
    public void setDadosCuponsPromocionais(List<CupomDadosCupomPromocional> dadosCuponsPromocionais) {
        this.dadosCuponsPromocionais = dadosCuponsPromocionais;
    }

}
