/*
 * Maps one received promotional program, with its rules, onto a ProgramaPromocional entity. criar
 * sets code and type on a new entity and then hands off to atualizar, which writes the remaining
 * fields, parses the validity dates and rebuilds the rule list. Each rule is built through
 * RemessaProgramaPromocionalRegraVO.criar using the entity's code. So the rules always carry the
 * code of the entity they are attached to.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.ProgramaPromocional;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemessaProgramaPromocionalVO implements Serializable, RemessaBaseVO<ProgramaPromocional> {

    private Long codigo;
    private String tipo;
    private String descontoTipoPercentual;
    private String consideracaoIndividualBeneficio;
    private String ativo;
    private String codigoCupom;
    private String dataInicioValidade;
    private String dataTerminoValidade;
    /**
     * Received rules; null and empty are both accepted and leave the program with no rules.
     */
    private List<RemessaProgramaPromocionalRegraVO> regras;
    
    /**
     * Code and type are written only on creation; atualizar leaves them unchanged on an existing
     * entity.
     */
    @Override
    public ProgramaPromocional criar() {
        ProgramaPromocional programa = new ProgramaPromocional();
        programa.setCodigo(codigo);
        programa.setTipo(tipo);
        atualizar(programa);
        return programa;
    }

    @Override
    public void atualizar(ProgramaPromocional programaPromocional) {
        programaPromocional.setAtivo(ativo);
        programaPromocional.setCodigoCupom(codigoCupom);
        programaPromocional.setConsideracaoIndividualBeneficio(consideracaoIndividualBeneficio);
        // A null date stays null; any other text is parsed as day, month and four-digit year
        // separated by hyphens. Unlike RemessaValeTrocaVO, an empty string is not treated as
        // absent here.
        programaPromocional.setDataInicioValidade(dataInicioValidade == null ? null : DateUtil.stringToDate(dataInicioValidade, "dd-MM-yyyy"));
        programaPromocional.setDataTerminoValidade(dataTerminoValidade == null ? null : DateUtil.stringToDate(dataTerminoValidade, "dd-MM-yyyy"));
        programaPromocional.setDescontoTipoPercentual(descontoTipoPercentual);
        atualizarRegras(programaPromocional);
    }

    /**
     * Starts from a fresh empty list, so an update replaces the previous rules rather than
     * appending to them, and a VO with no rules clears them.
     */
    private void atualizarRegras(ProgramaPromocional programaPromocional) {
        programaPromocional.setRegras(new ArrayList<>());
        if (ListUtil.listIsEmptyOrNull(regras)) {
            return;
        }
        for (RemessaProgramaPromocionalRegraVO remessaProgramaPromocionalRegraVO : regras) {
            // Uses the entity's code, not this VO's field. On an update of an existing entity, the
            // rules take the entity's own code, because criar is the only method that copies
            // codigo.
            programaPromocional.adicionarRegra(remessaProgramaPromocionalRegraVO.criar(programaPromocional.getCodigo()));
        }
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

    public String getDataInicioValidade() {
        return dataInicioValidade;
    }

    public void setDataInicioValidade(String dataInicioValidade) {
        this.dataInicioValidade = dataInicioValidade;
    }

    public String getDataTerminoValidade() {
        return dataTerminoValidade;
    }

    public void setDataTerminoValidade(String dataTerminoValidade) {
        this.dataTerminoValidade = dataTerminoValidade;
    }

    public List<RemessaProgramaPromocionalRegraVO> getRegras() {
        return regras;
    }

    public void setRegras(List<RemessaProgramaPromocionalRegraVO> regras) {
        this.regras = regras;
    }

}
