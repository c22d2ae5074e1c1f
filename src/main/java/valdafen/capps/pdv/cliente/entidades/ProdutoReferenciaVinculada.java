package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Reference linked to a product, stored in EN0627 and saved through Produto. Column
 * A0627_04 holds the reference's stock, written by EstoqueSgReferenciaVinculadaFacade.
 */
@Entity
@Table(name = "EN0627")
public class ProdutoReferenciaVinculada implements Serializable {

    /**
     * Initialized at construction, so the key can be filled right after new.
     */
    @EmbeddedId
    private ProdutoReferenciaVinculadaPk produtoReferenciaVinculadaPk = new ProdutoReferenciaVinculadaPk();

    @Column(name = "A0627_03")
    private String observacao;

    @Column(name = "A0627_05")
    private Long referenciaId;

    @Column(name = "A0627_06")
    @Temporal(TemporalType.DATE)
    private Date dataRegistro;

    public ProdutoReferenciaVinculadaPk getProdutoReferenciaVinculadaPk() {
        return produtoReferenciaVinculadaPk;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setReferenciaId(Long referenciaId) {
        this.referenciaId = referenciaId;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }
}
