/*
 * Flattens a MapaResumo entity, its transaction and its aliquota rows into an immutable value
 * object whose getters return what the constructor stored. Most scalars are read straight from the
 * entity. The ECF identity, movement date and CRO number come from mapaResumo.getTransacao(). The
 * two dates are formatted as day-month-year strings through DateUtil, and each aliquota row
 * becomes a RetornoMapaResumoAliquotaVO. pdvCriacao is not on the entity, so the caller must
 * supply it, and all work happens once inside the constructor.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.MapaResumo;
import valdafen.capps.pdv.cliente.entidades.MapaResumoAliquota;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetornoMapaResumoVO {

	private final Integer cupomPk;
	private final String pdvCriacao;
	private final Integer cooInicial;
	private final Integer cooFinal;
	private final BigDecimal gtInicial;
	private final BigDecimal gtFinal;
	private final Integer reducaoZCoo;
	private final Integer reducaoZContador;
	/**
	 * Kept as the string the entity holds, while the matching date below is formatted, so both
	 * travel as text.
	 */
	private final String reducaoZHoraEmissao;
	private final String reducaoZDataEmissao;
	private final BigDecimal totalBruto;
	private final BigDecimal totalCancelado;
	private final BigDecimal totalAcrescimo;
	private final BigDecimal totalDesconto;
	private final BigDecimal totalIsento;
	private final BigDecimal totalNaoIncidencia;
	private final BigDecimal totalSubstituicao;
	/**
	 * Taken from the transaction's emission date, not from the Z reduction date.
	 */
	private final String dataMovimento;
	private final Short ecfNumero;
	private final String manualAutomatico;
	private final BigDecimal issCancelado;
	private final BigDecimal issAcrescimo;
	private final BigDecimal issDesconto;
	private final BigDecimal issIsento;
	private final BigDecimal issNaoIncidente;
	private final BigDecimal issSubstituicao;
	private final String ecfNumeroSerie;
	private final String ecfMarca;
	private final String ecfModelo;
	private final String mfAdicional;
	private final Integer croNumero;
	private final String assinaturaMd5;
	private final Integer cooNaoFiscalInicial;
	private final Integer cooNaoFiscalFinal;
	private final Integer cooNaoFiscalPrimeiroComprovante;
	private final String chave;
	/**
	 * Filled in the constructor; the getter returns this same ArrayList, so changes a caller makes
	 * are seen by every later reader.
	 */
	private final List<RetornoMapaResumoAliquotaVO> aliquotas;

	/**
	 * mapaResumo and its getTransacao() must be non-null, and getAliquotas() must return a
	 * non-null collection, or a NullPointerException is thrown while the object is being built.
	 */
	public RetornoMapaResumoVO(MapaResumo mapaResumo, String pdvCriacao) {
		cupomPk = mapaResumo.getCupomPk();
		this.pdvCriacao = pdvCriacao;
		cooInicial = mapaResumo.getCooInicial();
		cooFinal = mapaResumo.getCooFinal();
		gtInicial = mapaResumo.getGtInicial();
		gtFinal = mapaResumo.getGtFinal();
		reducaoZCoo = mapaResumo.getReducaoZCoo();
		reducaoZContador = mapaResumo.getReducaoZContador();
		reducaoZHoraEmissao = mapaResumo.getReducaoZHoraEmissao();
		// Uses the pattern dd-MM-yyyy, two-digit day and month and a four-digit year joined by
		// dashes; the time of day is not kept in this field.
		reducaoZDataEmissao = DateUtil.dateToString(mapaResumo.getReducaoZDataEmissao(), "dd-MM-yyyy");
		totalBruto = mapaResumo.getTotalBruto();
		totalCancelado = mapaResumo.getTotalCancelado();
		totalAcrescimo = mapaResumo.getTotalAcrescimo();
		totalDesconto = mapaResumo.getTotalDesconto();
		totalIsento = mapaResumo.getTotalIsento();
		totalNaoIncidencia = mapaResumo.getTotalNaoIncidencia();
		totalSubstituicao = mapaResumo.getTotalSubstituicao();
		// Same pattern as the Z reduction date, but read from the transaction instead of from the
		// map itself.
		dataMovimento = DateUtil.dateToString(mapaResumo.getTransacao().getEmissao(), "dd-MM-yyyy");
		ecfNumero = mapaResumo.getTransacao().getEcfNumero();
		manualAutomatico = mapaResumo.getManualAutomatico();
		issCancelado = mapaResumo.getIssCancelado();
		issAcrescimo = mapaResumo.getIssAcrescimo();
		issDesconto = mapaResumo.getIssDesconto();
		issIsento = mapaResumo.getIssIsento();
		issNaoIncidente = mapaResumo.getIssNaoIncidente();
		issSubstituicao = mapaResumo.getIssSubstituicao();
		// Serial number, make, model, additional MF and CRO describe the ECF and are read from the
		// transaction, like ecfNumero above.
		ecfNumeroSerie = mapaResumo.getTransacao().getEcfNumeroSerie();
		ecfMarca = mapaResumo.getTransacao().getEcfMarca();
		ecfModelo = mapaResumo.getTransacao().getEcfModelo();
		mfAdicional = mapaResumo.getTransacao().getMfAdicional();
		croNumero = mapaResumo.getTransacao().getCroNumero();
		assinaturaMd5 = mapaResumo.getAssinaturaMd5();
		cooNaoFiscalInicial = mapaResumo.getCooNaoFiscalInicial();
		cooNaoFiscalFinal = mapaResumo.getCooNaoFiscalFinal();
		cooNaoFiscalPrimeiroComprovante = mapaResumo.getCooNaoFiscalPrimeiroComprovante();
		chave = mapaResumo.getChave();

		// An empty aliquota collection gives an empty list, never null. Each row receives the ECF
		// number read again from the transaction, which is the same value stored in ecfNumero.
		aliquotas = new ArrayList<RetornoMapaResumoAliquotaVO>();
		for (MapaResumoAliquota mapaResumoAliquota : mapaResumo.getAliquotas()) {
			aliquotas.add(new RetornoMapaResumoAliquotaVO(mapaResumoAliquota, mapaResumo.getTransacao().getEcfNumero()));
		}
	}

	public Integer getCupomPk() {
		return cupomPk;
	}

	public String getPdvCriacao() {
		return pdvCriacao;
	}

	public Integer getCooInicial() {
		return cooInicial;
	}

	public Integer getCooFinal() {
		return cooFinal;
	}

	public BigDecimal getGtInicial() {
		return gtInicial;
	}

	public BigDecimal getGtFinal() {
		return gtFinal;
	}

	public Integer getReducaoZCoo() {
		return reducaoZCoo;
	}

	public Integer getReducaoZContador() {
		return reducaoZContador;
	}

	public String getReducaoZHoraEmissao() {
		return reducaoZHoraEmissao;
	}

	public String getReducaoZDataEmissao() {
		return reducaoZDataEmissao;
	}

	public BigDecimal getTotalBruto() {
		return totalBruto;
	}

	public BigDecimal getTotalCancelado() {
		return totalCancelado;
	}

	public BigDecimal getTotalAcrescimo() {
		return totalAcrescimo;
	}

	public BigDecimal getTotalDesconto() {
		return totalDesconto;
	}

	public BigDecimal getTotalIsento() {
		return totalIsento;
	}

	public BigDecimal getTotalNaoIncidencia() {
		return totalNaoIncidencia;
	}

	public BigDecimal getTotalSubstituicao() {
		return totalSubstituicao;
	}

	public String getDataMovimento() {
		return dataMovimento;
	}

	public Short getEcfNumero() {
		return ecfNumero;
	}

	public String getManualAutomatico() {
		return manualAutomatico;
	}

	public BigDecimal getIssCancelado() {
		return issCancelado;
	}

	public BigDecimal getIssAcrescimo() {
		return issAcrescimo;
	}

	public BigDecimal getIssDesconto() {
		return issDesconto;
	}

	public BigDecimal getIssIsento() {
		return issIsento;
	}

	public BigDecimal getIssNaoIncidente() {
		return issNaoIncidente;
	}

	public BigDecimal getIssSubstituicao() {
		return issSubstituicao;
	}

	public String getEcfNumeroSerie() {
		return ecfNumeroSerie;
	}

	public String getEcfMarca() {
		return ecfMarca;
	}

	public String getEcfModelo() {
		return ecfModelo;
	}

	public String getMfAdicional() {
		return mfAdicional;
	}

	public Integer getCroNumero() {
		return croNumero;
	}

	public String getAssinaturaMd5() {
		return assinaturaMd5;
	}

	public Integer getCooNaoFiscalInicial() {
		return cooNaoFiscalInicial;
	}

	public Integer getCooNaoFiscalFinal() {
		return cooNaoFiscalFinal;
	}

	public Integer getCooNaoFiscalPrimeiroComprovante() {
		return cooNaoFiscalPrimeiroComprovante;
	}

	public String getChave() {
		return chave;
	}

	public List<RetornoMapaResumoAliquotaVO> getAliquotas() {
		return aliquotas;
	}

}
