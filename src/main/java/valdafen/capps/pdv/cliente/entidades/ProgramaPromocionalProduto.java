/*
 * Maps table EN0642, linking a produtoPrincipalCodigo to a programaPromocionalCodigo and a
 * produtoReferenciadoCodigo, all stored as plain values with no JPA relationships.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "EN0642")
@XmlRootElement
public class ProgramaPromocionalProduto implements Serializable {
    
    /**
     * Only produtoPrincipalCodigo forms the identity. Within one persistence context each code
     * maps to a single instance, so as mapped here one principal code can carry only one program
     * and one referenced product.
     */
    @Id
    @Column(name = "A0642_01")
    private String produtoPrincipalCodigo;
    
    @Column(name = "A0642_02")
    private Long programaPromocionalCodigo;
    
    @Column(name = "A0642_03")
    private String produtoReferenciadoCodigo;
    
    public String getProdutoPrincipalCodigo() {
        return produtoPrincipalCodigo;
    }

    public void setProdutoPrincipalCodigo(String produtoPrincipalCodigo) {
        this.produtoPrincipalCodigo = produtoPrincipalCodigo;
    }

    public Long getProgramaPromocionalCodigo() {
        return programaPromocionalCodigo;
    }

    public void setProgramaPromocionalCodigo(Long programaPromocionalCodigo) {
        this.programaPromocionalCodigo = programaPromocionalCodigo;
    }

    public String getProdutoReferenciadoCodigo() {
        return produtoReferenciadoCodigo;
    }

    public void setProdutoReferenciadoCodigo(String produtoReferenciadoCodigo) {
        this.produtoReferenciadoCodigo = produtoReferenciadoCodigo;
    }    
}
