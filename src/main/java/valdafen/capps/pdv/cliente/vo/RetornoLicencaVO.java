/*
 * Wraps a ParametroConvenioTipo and keeps only its identificacao string, read once when the object
 * is built.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;

public class RetornoLicencaVO {

	private final String convenio;

	public RetornoLicencaVO(ParametroConvenioTipo parametroConvenioTipo) {
		convenio = parametroConvenioTipo.getIdentificacao();
	}

	public String getConvenio() {
		return convenio;
	}

}
