/*
 * Unmodifiable snapshot of the parameters that ParametroUtil reads at startup, with final fields
 * set once in the constructor. The three solucaoTipo checks tell which agreement type is
 * configured.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;

public class ParametroVO {

    private final String empresaCnpj;
    private final String ecfNumeroSerie;
    private final boolean pdvConcentrador;
    private final ParametroConvenioTipo convenio;
    private final String versaoOPaf;

    public ParametroVO(String empresaCnpj, String ecfNumeroSerie, boolean pdvConcentrador, ParametroConvenioTipo convenio, String versaoOPaf) {
        this.empresaCnpj = empresaCnpj;
        this.ecfNumeroSerie = ecfNumeroSerie;
        this.pdvConcentrador = pdvConcentrador;
        this.convenio = convenio;
        this.versaoOPaf = versaoOPaf;
    }

    public String getEmpresaCnpj() {
        return empresaCnpj;
    }

    public String getEcfNumeroSerie() {
        return ecfNumeroSerie;
    }

    public boolean isPdvConcentrador() {
        return pdvConcentrador;
    }

    public ParametroConvenioTipo getConvenio() {
        return convenio;
    }

    public String getVersaoOPaf() {
        return versaoOPaf;
    }

    /**
     * Each check compares by identity with one constant, C, S or E. A null agreement, which
     * ParametroUtil produces for a missing or unknown parameter, makes all three checks false.
     */
    public boolean solucaoTipoNFCe() {
        return convenio == ParametroConvenioTipo.C;
    }

    public boolean solucaoTipoSat() {
        return convenio == ParametroConvenioTipo.S;
    }

    public boolean solucaoTipoECF() {
        return convenio == ParametroConvenioTipo.E;
    }
}
