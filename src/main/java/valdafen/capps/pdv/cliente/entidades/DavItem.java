package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * One line of a DAV, stored in EN0664 beside the pre-sale lines; Dav loads only the rows whose
 * A0664_12 holds its own tipoOperacao.
 */
@Entity
@Table(name = "EN0664")
public class DavItem implements Serializable {

    @EmbeddedId
    private DavItemPk davItemPk;

    @Column(name = "A0664_03")
    private String codigo;

    @Column(name = "A0664_04")
    private BigDecimal quantidade;

    /**
     * Price actually charged; its difference to precoTabela is the line's discount or surcharge.
     */
    @Column(name = "A0664_05")
    private BigDecimal precoVenda;

    /**
     * Same column as PreVendaItem.status.
     */
    @Column(name = "A0664_06")
    private String cancelado;

    @Column(name = "A0664_07")
    private BigDecimal precoTabela;

    @Column(name = "A0664_11")
    private String referenciaAdicional;

    @Column(name = "A0664_14")
    private String itemOperadorAutorizouDesconto;

    @Column(name = "A0664_18")
    private String itemOperadorAutorizouAcrescimo;

    @Column(name = "A0664_21")
    private String gradeId;

    public DavItemPk getDavItemPk() {
        return davItemPk;
    }

    public String getCodigo() {
        return codigo;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPrecoVenda() {
        return precoVenda;
    }

    public String getCancelado() {
        return cancelado;
    }

    public BigDecimal getPrecoTabela() {
        return precoTabela;
    }

    public String getReferenciaAdicional() {
        return referenciaAdicional;
    }

    public String getItemOperadorAutorizouDesconto() {
        return itemOperadorAutorizouDesconto;
    }

    public String getItemOperadorAutorizouAcrescimo() {
        return itemOperadorAutorizouAcrescimo;
    }

    public String getGradeId() {
        return gradeId;
    }
}
