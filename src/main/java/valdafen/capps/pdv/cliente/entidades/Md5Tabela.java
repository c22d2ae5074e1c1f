/*
 * Maps table EN0678, storing one md5 string for each combination of tipo, chave and ecfNumero held
 * in the embedded Md5TabelaPk.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "EN0678")
public class Md5Tabela implements Serializable {
    
    @EmbeddedId
    private Md5TabelaPk Md5TabelaPk;
    
    /**
     * Only stores the value; nothing here computes or checks it.
     */
    @Column(name = "A0678_03", nullable = true)
    private String md5;

    public Md5TabelaPk getMd5TabelaPk() {
        return Md5TabelaPk;
    }

    public void setMd5TabelaPk(Md5TabelaPk Md5TabelaPk) {
        this.Md5TabelaPk = Md5TabelaPk;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
    
}
