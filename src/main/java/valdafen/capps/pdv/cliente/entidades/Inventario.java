/*
 * Holds one inventory row of EN0629, keyed by the embedded product code and day. A caller fills
 * the key through getInventarioPk(), then the remaining columns through setters, and JPA writes
 * the fields directly.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Inventory of one product on one day, stored in EN0629. md5 is filled under convênio E and feeds
 * the per-day MD5 kept by InventarioMD5Helper.
 */
@Entity
@Table(name = "EN0629")
public class Inventario implements Serializable {

    /**
     * Initialized at construction, so the key can be filled right after new.
     */
    @EmbeddedId
    private InventarioPk inventarioPk = new InventarioPk();

    @Column(name = "A0629_03")
    private String produtoDescricao;

    @Column(name = "A0629_04")
    private BigDecimal produtoQuantidade;

    @Column(name = "A0629_05")
    private BigDecimal valorBruto;

    @Column(name = "A0629_06")
    private String codigoPosse;

    @Column(name = "A0629_07")
    private String cnpj;

    @Column(name = "A0629_08")
    private String ie;

    @Column(name = "A0629_09")
    private String uf;

    @Column(name = "A0629_10")
    private String unidade;

    /**
     * When setMd5 is never called, the field stays null and A0629_11 is written as NULL.
     */
    @Column(name = "A0629_11")
    private String md5;

    /**
     * Returns the key object held by this entity, not a copy, so setting its produtoCodigo and
     * data is how the key gets filled; there is no setter for the key itself.
     */
    public InventarioPk getInventarioPk() {
        return inventarioPk;
    }

    public void setProdutoDescricao(String produtoDescricao) {
        this.produtoDescricao = produtoDescricao;
    }

    /**
     * Null when the column is NULL or before setProdutoQuantidade is called, so callers doing
     * arithmetic with it must allow for that.
     */
    public BigDecimal getProdutoQuantidade() {
        return produtoQuantidade;
    }

    public void setProdutoQuantidade(BigDecimal produtoQuantidade) {
        this.produtoQuantidade = produtoQuantidade;
    }

    public void setValorBruto(BigDecimal valorBruto) {
        this.valorBruto = valorBruto;
    }

    public void setCodigoPosse(String codigoPosse) {
        this.codigoPosse = codigoPosse;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
