/*
 * Maps table EN0640 and owns the list of ProgramaPromocionalRegra rows linked to it through column
 * A0641_01, which references this entity's A0640_01 key. The rules are fetched with the program
 * and follow it through every persistence operation. Callers change them by editing the list from
 * getRegras or by adding through adicionarRegra. The class is also a JAXB root element.
 */
package valdafen.capps.pdv.cliente.entidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "EN0640")
@XmlRootElement
public class ProgramaPromocional implements Serializable {
    
    /**
     * No generator is declared, so codigo must be assigned before persisting; the join column of
     * regras refers to it.
     */
    @Id
    @Column(name = "A0640_01")
    private Long codigo;
    
    @Column(name = "A0640_02")
    private String tipo;
    
    @Column(name = "A0640_03")
    private String descontoTipoPercentual;
    
    @Column(name = "A0640_04")
    private String consideracaoIndividualBeneficio;
    
    @Column(name = "A0640_05")
    private String ativo;
    
    @Column(name = "A0640_06")
    private String codigoCupom;
    
    @Column(name = "A0640_07")
    @Temporal(TemporalType.DATE)
    private Date dataInicioValidade;
    
    @Column(name = "A0640_08")
    @Temporal(TemporalType.DATE)
    private Date dataTerminoValidade;
    
    /**
     * EAGER loads the rules with each program. CascadeType.ALL persists, merges and removes them
     * along with it, and orphanRemoval deletes a rule row once it is taken out of this list.
     * A0641_01 is also the codigo column of ProgramaPromocionalRegraPk, so a rule's key carries
     * its program's codigo.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "A0641_01", referencedColumnName = "A0640_01")
    private List<ProgramaPromocionalRegra> regras;

    /**
     * On a new instance regras is null until this method or setRegras runs, so the list is created
     * on first use. Duplicates are not checked, so a rule added twice appears twice.
     */
    public void adicionarRegra(ProgramaPromocionalRegra programaPromocionalRegra) {
        if (this.regras == null) {
            this.regras = new ArrayList<>();
        }
        this.regras.add(programaPromocionalRegra);
    }
    
    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDescontoTipoPercentual() {
        return descontoTipoPercentual;
    }

    public void setDescontoTipoPercentual(String descontoTipoPercentual) {
        this.descontoTipoPercentual = descontoTipoPercentual;
    }

    public String getConsideracaoIndividualBeneficio() {
        return consideracaoIndividualBeneficio;
    }

    public void setConsideracaoIndividualBeneficio(String consideracaoIndividualBeneficio) {
        this.consideracaoIndividualBeneficio = consideracaoIndividualBeneficio;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getCodigoCupom() {
        return codigoCupom;
    }

    public void setCodigoCupom(String codigoCupom) {
        this.codigoCupom = codigoCupom;
    }

    public Date getDataInicioValidade() {
        return dataInicioValidade;
    }

    public void setDataInicioValidade(Date dataInicioValidade) {
        this.dataInicioValidade = dataInicioValidade;
    }

    public Date getDataTerminoValidade() {
        return dataTerminoValidade;
    }

    public void setDataTerminoValidade(Date dataTerminoValidade) {
        this.dataTerminoValidade = dataTerminoValidade;
    }

    public List<ProgramaPromocionalRegra> getRegras() {
        return regras;
    }

    public void setRegras(List<ProgramaPromocionalRegra> regras) {
        this.regras = regras;
    }
}
