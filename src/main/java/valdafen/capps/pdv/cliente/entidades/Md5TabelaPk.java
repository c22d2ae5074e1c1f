/*
 * Composite key of EN0678, built from columns A0678_01, A0678_02 and A0678_04. The md5 value
 * column A0678_03 lies outside the key, in Md5Tabela.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Md5TabelaPk implements Serializable {
    
    @Column(name = "A0678_01", nullable = true)
    private Integer tipo;
    
    @Column(name = "A0678_02", nullable = true)
    private String chave;
    
    @Column(name = "A0678_04", nullable = true)
    private Short ecfNumero;

    /**
     * JPA uses this constructor when loading rows. The three-argument constructor builds a
     * complete key in one call, for example to pass to a find.
     */
    public Md5TabelaPk() {
    }

    public Md5TabelaPk(Integer tipo, String chave, Short ecfNumero) {
        this.tipo = tipo;
        this.chave = chave;
        this.ecfNumero = ecfNumero;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public Short getEcfNumero() {
        return ecfNumero;
    }

    public void setEcfNumero(Short ecfNumero) {
        this.ecfNumero = ecfNumero;
    }
}
