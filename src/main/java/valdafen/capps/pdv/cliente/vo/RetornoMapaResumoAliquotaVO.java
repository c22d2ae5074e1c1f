/*
 * Immutable snapshot of one MapaResumoAliquota row: its own values are copied and the ECF number
 * supplied by the caller is added, since that number is not read from the row.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.MapaResumoAliquota;

import java.math.BigDecimal;

public class RetornoMapaResumoAliquotaVO {

	private final BigDecimal aliquota;
	private final BigDecimal baseCalculo;
	private final BigDecimal icmsValor;
	private final Short ecfNumero;
	private final Short aliquotaIndice;
	private final String tipoServico;
	private final String assinaturaMd5;

	/**
	 * Package-private, so only classes in this package can build it; RetornoMapaResumoVO passes
	 * its transaction's ECF number for each row. References are assigned as they are, so a null on
	 * the entity stays null here, and a null mapaResumoAliquota throws.
	 */
	RetornoMapaResumoAliquotaVO(MapaResumoAliquota mapaResumoAliquota, Short ecfNumero) {
		aliquota = mapaResumoAliquota.getAliquota();
		baseCalculo = mapaResumoAliquota.getBaseCalculo();
		icmsValor = mapaResumoAliquota.getIcmsValor();
		this.ecfNumero = ecfNumero;
		aliquotaIndice = mapaResumoAliquota.getAliquotaIndice();
		tipoServico = mapaResumoAliquota.getTipoServico();
		assinaturaMd5 = mapaResumoAliquota.getAssinaturaMd5();
	}

	public BigDecimal getAliquota() {
		return aliquota;
	}

	public BigDecimal getBaseCalculo() {
		return baseCalculo;
	}

	public BigDecimal getIcmsValor() {
		return icmsValor;
	}

	public Short getEcfNumero() {
		return ecfNumero;
	}

	public Short getAliquotaIndice() {
		return aliquotaIndice;
	}

	public String getTipoServico() {
		return tipoServico;
	}

	public String getAssinaturaMd5() {
		return assinaturaMd5;
	}

}
