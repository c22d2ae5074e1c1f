package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Product in EN0624. A removed product keeps its row with status "I". Its prices (EN0617) and
 * linked references (EN0627) load and save with it.
 */
@Entity
@Table(name = "EN0624")
@XmlRootElement
public class Produto implements Serializable {

    @Id
    @Column(name = "A0624_01")
    private String codigo;

    @Column(name = "A0624_02")
    private String descricao;

    @Column(name = "A0624_03")
    private String unidade;

    @Column(name = "A0624_04")
    private String status;

    /**
     * Set by RemessaProdutoVO under convênio E; ParametroFacade.atualizarMD5Tabela hashes these
     * values in product-code order.
     */
    @Column(name = "A0624_05")
    private String md5;

    @Column(name = "A0624_06")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;

    /**
     * Current stock as sent by the central system (remessa estoqueSg).
     */
    @Column(name = "A0624_07")
    private BigDecimal estoqueAtual;

    @Column(name = "A0624_08")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataAtualizacaoEstoqueAtual;

    /**
     * Base stock for the concentrador's calculation (remessa atualizacaoEstoque), sent back in the
     * ESTOQUE retorno.
     */
    @Column(name = "A0624_09")
    private BigDecimal estoqueBaseParaCalculo;

    @Column(name = "A0624_10")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataAtualizacaoEstoqueConcentrador;

    @Column(name = "A0624_11")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataAtualizacaoEstoqueViaIntegracao;

    /**
     * Price rows whose A0617_01 is this product's code. Cascade ALL saves them with the product,
     * and orphanRemoval deletes a row once it leaves this list.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "A0617_01", referencedColumnName = "A0624_01")
    private List<ProdutoPreco> precos = new ArrayList<>();

    /**
     * Linked references whose A0627_01 is this product's code, saved and deleted like the prices.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "A0627_01", referencedColumnName = "A0624_01")
    private List<ProdutoReferenciaVinculada> referenciasVinculadas = new ArrayList<>();

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public void setEstoqueAtual(BigDecimal estoqueAtual) {
        this.estoqueAtual = estoqueAtual;
    }

    public void setDataAtualizacaoEstoqueAtual(Date dataAtualizacaoEstoqueAtual) {
        this.dataAtualizacaoEstoqueAtual = dataAtualizacaoEstoqueAtual;
    }

    public BigDecimal getEstoqueBaseParaCalculo() {
        return estoqueBaseParaCalculo;
    }

    public void setEstoqueBaseParaCalculo(BigDecimal estoqueBaseParaCalculo) {
        this.estoqueBaseParaCalculo = estoqueBaseParaCalculo;
    }

    public Date getDataAtualizacaoEstoqueConcentrador() {
        return dataAtualizacaoEstoqueConcentrador;
    }

    public void setDataAtualizacaoEstoqueConcentrador(Date dataAtualizacaoEstoqueConcentrador) {
        this.dataAtualizacaoEstoqueConcentrador = dataAtualizacaoEstoqueConcentrador;
    }

    public void setDataAtualizacaoEstoqueViaIntegracao(Date dataAtualizacaoEstoqueViaIntegracao) {
        this.dataAtualizacaoEstoqueViaIntegracao = dataAtualizacaoEstoqueViaIntegracao;
    }

    /**
     * Returns the mapped list itself; callers add and remove prices through it.
     */
    public List<ProdutoPreco> getPrecos() {
        return precos;
    }

    /**
     * Returns the mapped list itself; callers add and remove linked references through it.
     */
    public List<ProdutoReferenciaVinculada> getReferenciasVinculadas() {
        return referenciasVinculadas;
    }
}
