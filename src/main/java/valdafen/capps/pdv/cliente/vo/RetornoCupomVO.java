/*
 * Builds a fixed snapshot of a Cupom and its transaction to hand back to a caller. The constructor
 * copies scalar fields and derives the document type label and document number from the model
 * code. It also sums the items' promotional discounts and wraps the client, items, payment forms
 * and promotional-coupon data in their own return VOs. All state is set at construction;
 * afterwards the class only exposes getters. The four model constants drive both obterTipo and
 * obterNumeroCupom, so a model outside them leaves tipo and cupomNumero null. Two log lines record
 * the cupom key, model and numbers at PROCESSO level.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Cupom;
import valdafen.capps.pdv.cliente.entidades.CupomDadosCupomPromocional;
import valdafen.capps.pdv.cliente.entidades.CupomFormaPagamento;
import valdafen.capps.pdv.cliente.entidades.CupomItem;
import valdafen.capps.pdv.cliente.enums.LogProcessamentoTipoLog;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.ListUtil;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetornoCupomVO {

	/**
	 * Model codes compared against Cupom.getModelo(). obterTipo maps them to the labels SAT, ECF,
	 * NFCE and NFE, and obterNumeroCupom uses them to pick which source supplies the document
	 * number.
	 */
	private static final String CONST_MODELO_SAT = "59";
	private static final String CONST_MODELO_ECF = "2D";
	private static final String CONST_MODELO_NFE = "55";
	private static final String CONST_MODELO_NFCE = "65";

	/**
	 * Label derived from the model code; it is null when the model matches none of the four
	 * constants.
	 */
	private final String tipo;

	/**
	 * Chosen per model by obterNumeroCupom, so its source can differ from coo, which always comes
	 * from the transaction's cupom number.
	 */
	private final Integer cupomNumero;
	private final Short ecfNumero;
	/**
	 * Transaction emission date as day-month-year text joined by dashes, with no time part.
	 */
	private final String emissao;
	private final Integer cooCancelamento;
	private final String pdvCriacao;
	private final Integer cupomPk;
	private final BigDecimal totalProdutos;
	private final BigDecimal totalDesconto;
	private final BigDecimal totalAcrescimo;
	private final BigDecimal totalCupom;
	private final BigDecimal totalIcms;
	private final BigDecimal totalIss;
	private final String vendedorCodigo;
	private final String operadorLancamento;
	private final String cancelado;
	private final String operadorAutorizouCancelamento;
	private final String observacao1;
	private final String observacao2;
	private final String tabelaPreco;
	private final String horaInicio;
	private final String horaTermino;
	private final Integer ccf;
	private final Integer condicaoPagamento;
	private final String davNumero;
	private final String pvNumero;
	private final String numeroDocumento;
	private final String assinaturaMd5;
	private final String pvCcIdentificacao;
	private final Integer numeroPessoaMesa;
	private final String operadorAutorizouDesconto;
	private final String operadorAutorizouVendaClienteInativo;
	private final String tefTrocoClienteCpf;
	private final String tefTrocoAdministradoraCnpj;
	private final String tefTrocoTituloCapitalizacao;
	private final String notaVinculadaNumero;
	private final String chave;
	private final Integer serie;
	private final String modelo;
	private final Integer numeroCFe;
	private final String nfeStatusSefaz;
	private final String nfeChaveAcesso;
	private final Integer nfeTipoAmbiente;
	private final Integer nfeTipoEmissao;
	private final String opafVersao;
	private final Integer coo;
	private final String entidadeBeneficiadaCnpj;
	private final String entidadeBeneficiadaRazao;
	private final Integer ccfCancelamento;
	private final BigDecimal totalDescontoPromocional;
	/**
	 * Sum of every item's promotional discount, kept apart from totalDescontoPromocional, which is
	 * copied as stored on the cupom.
	 */
	private final BigDecimal totalDescontoPromocionalItens;

	private final RetornoClienteVO cliente;
	/**
	 * These lists are filled once in the constructor. The getters return them directly, so a
	 * caller that changes a returned list changes this object.
	 */
	private final List<RetornoCupomItemVO> itens;
	private final List<RetornoCupomFormaPagamentoVO> formasPagamento;
	private final List<RetornoCupomDadosCuponsPromocionaisVO> dadosCuponsPromocionais;

	public RetornoCupomVO(Cupom cupom, String pdvCriacao) {

		// tipo and cupomNumero both switch on the model string. A null model makes the switch
		// throw NullPointerException here, before any other field is copied.
		this.tipo = obterTipo(cupom.getModelo());
		this.cupomNumero = obterNumeroCupom(cupom);
		// Several fields below are read from the cupom's transaction, so getTransacao() must be
		// non-null for construction to succeed.
		this.ecfNumero = cupom.getTransacao().getEcfNumero();
		this.emissao = DateUtil.dateToString(cupom.getTransacao().getEmissao(), "dd-MM-yyyy");

		this.cooCancelamento = cupom.getTransacao().getCooCancelamento();
		this.pdvCriacao = pdvCriacao;
		this.cupomPk = cupom.getCupomPk();
		this.totalProdutos = cupom.getTotalProdutos();
		this.totalDesconto = cupom.getTotalDesconto();
		this.totalAcrescimo = cupom.getTotalAcrescimo();
		this.totalCupom = cupom.getTotalCupom();
		this.totalIcms = cupom.getTotalIcms();
		this.totalIss = cupom.getTotalIss();
		this.vendedorCodigo = cupom.getVendedorCodigo();
		this.operadorLancamento = cupom.getOperadorLancamento();
		this.cancelado = cupom.getCancelado();
		this.operadorAutorizouCancelamento = cupom.getOperadorAutorizouCancelamento();
		this.observacao1 = cupom.getObservacao1();
		this.observacao2 = cupom.getObservacao2();
		this.tabelaPreco = cupom.getTabelaPreco();
		this.horaInicio = cupom.getHoraInicio();
		this.horaTermino = cupom.getHoraTermino();
		this.ccf = cupom.getCcf();
		this.condicaoPagamento = cupom.getCondicaoPagamento();
		this.davNumero = cupom.getDavNumero();
		this.pvNumero = cupom.getPvNumero();
		this.numeroDocumento = cupom.getNumeroDocumento();
		this.assinaturaMd5 = cupom.getAssinaturaMd5();
		this.pvCcIdentificacao = cupom.getPvCcIdentificacao();
		this.numeroPessoaMesa = cupom.getNumeroPessoaMesa();
		this.operadorAutorizouDesconto = cupom.getOperadorAutorizouDesconto();
		this.operadorAutorizouVendaClienteInativo = cupom.getOperadorAutorizouVendaClienteInativo();
		this.tefTrocoClienteCpf = cupom.getTefTrocoClienteCpf();
		this.tefTrocoAdministradoraCnpj = cupom.getTefTrocoAdministradoraCnpj();
		this.tefTrocoTituloCapitalizacao = cupom.getTefTrocoTituloCapitalizacao();
		this.notaVinculadaNumero = cupom.getNotaVinculadaNumero();
		this.chave = cupom.getChave();
		this.entidadeBeneficiadaCnpj = cupom.getEntidadeBeneficiadaCnpj();
		this.entidadeBeneficiadaRazao = cupom.getEntidadebeneficiadaRazao();
		this.ccfCancelamento = cupom.getTransacao().getCcfCancelamento();
		this.serie = cupom.getSerie();
		this.modelo = cupom.getModelo();
		this.numeroCFe = cupom.getNumeroCFe();
		this.nfeStatusSefaz = cupom.getNfeStatusSefaz();
		this.nfeChaveAcesso = cupom.getNfeChaveAcesso();
		this.nfeTipoAmbiente = cupom.getNfeTipoAmbiente();
		this.nfeTipoEmissao = cupom.getNfeTipoEmissao();
		this.opafVersao = cupom.getTransacao().getOpafVersao();
		// coo always holds the transaction cupom number. For model 2D this is the same value that
		// cupomNumero receives.
		this.coo = cupom.getTransacao().getCupomNumero();
		this.totalDescontoPromocional = cupom.getTotalDescontoPromocional();
		// Computed directly from the raw items, independently of the carregarItens pass below.
		this.totalDescontoPromocionalItens = calcularTotalDescontoPromocionalItens(cupom.getItens());

		// The client is optional; without one the field stays null rather than holding an empty
		// VO.
		this.cliente = (cupom.getCliente() == null) ? null : new RetornoClienteVO(cupom.getCliente());
		// The lists must exist before the carregar methods run, because those methods add into
		// these final fields. A null or empty source list leaves the matching list empty, never
		// null.
		this.itens = new ArrayList<>();
		this.formasPagamento = new ArrayList<>();
		this.dadosCuponsPromocionais = new ArrayList<>();
		this.carregarItens(cupom.getItens());
		this.carregarPagamentos(cupom.getFormasPagamento());
		this.carregarCuponsPromocionais(cupom.getDadosCuponsPromocionais());

		// Runs last, after every field is set. It logs the derived cupomNumero next to the raw
		// linked-note and transaction numbers, so the chosen source can be compared with both.
		LogProcessamentoUtil.logProcessamento("Cupom --> " + cupom.getCupomPk() + " - Modelo -->"+modelo, LogProcessamentoTipoLog.PROCESSO);
		LogProcessamentoUtil.logProcessamento("N. Docto Retorno --> " + cupomNumero 
					    + " - N. Docto OPAF -->"+cupom.getNotaVinculadaNumero()
						+ " -  COO --> "+cupom.getTransacao().getCupomNumero(), LogProcessamentoTipoLog.PROCESSO);
	}

	/**
	 * Wraps each item in a RetornoCupomItemVO, keeping the source order. On null or empty input it
	 * returns early and leaves itens empty.
	 */
	private void carregarItens(List<CupomItem> itensCupom) {

		if (ListUtil.listIsEmptyOrNull(itensCupom)) {
			return;
		}

		for (CupomItem cupomItem : itensCupom) {
			this.itens.add(new RetornoCupomItemVO(cupomItem));
		}
	}

	/**
	 * Follows the same pattern for payment forms: one RetornoCupomFormaPagamentoVO per entry, and
	 * nothing is added when the list is null or empty.
	 */
	private void carregarPagamentos(List<CupomFormaPagamento> pagamentos) {

		if (ListUtil.listIsEmptyOrNull(pagamentos)) {
			return;
		}

		for (CupomFormaPagamento cupomFormaPagamento : pagamentos) {
			this.formasPagamento.add(new RetornoCupomFormaPagamentoVO(cupomFormaPagamento));
		}
	}

	/**
	 * Follows the same pattern for promotional-coupon data: one
	 * RetornoCupomDadosCuponsPromocionaisVO per entry.
	 */
	private void carregarCuponsPromocionais(List<CupomDadosCupomPromocional> cuponsPromocionais) {

		if (ListUtil.listIsEmptyOrNull(cuponsPromocionais)) {
			return;
		}

		for (CupomDadosCupomPromocional dadosCupomPromocional: cuponsPromocionais) {
			this.dadosCuponsPromocionais.add(new RetornoCupomDadosCuponsPromocionaisVO(dadosCupomPromocional));
		}
	}

	/**
	 * Adds up descontoPromocional across the items, starting from zero. For items of 1.50 and 0.25
	 * the result is 1.75, and a null or empty list gives BigDecimal.ZERO. BigDecimal.add throws
	 * NullPointerException on a null argument, so each item needs a non-null discount.
	 */
	private BigDecimal calcularTotalDescontoPromocionalItens(List<CupomItem> itens) {

		if (ListUtil.listIsEmptyOrNull(itens)) {
			return BigDecimal.ZERO;
		}

		BigDecimal valor = BigDecimal.ZERO;
		for (CupomItem cupomItem : itens) {
			valor = valor.add(cupomItem.getDescontoPromocional());
		}
		return valor;
	}

	/**
	 * Chooses the document number by model: 59 uses numeroCFe, 55 and 65 parse
	 * notaVinculadaNumero, and 2D uses the transaction's cupom number. Any other model falls
	 * through and returns null.
	 */
	private Integer obterNumeroCupom(Cupom cupom) {
		Integer numeroCupom = null;
		switch (cupom.getModelo()) {

			case RetornoCupomVO.CONST_MODELO_SAT:
				numeroCupom = cupom.getNumeroCFe();
				break;

			case RetornoCupomVO.CONST_MODELO_NFCE:
			case RetornoCupomVO.CONST_MODELO_NFE:
				// Integer.parseInt throws NumberFormatException for null or non-numeric text,
				// which aborts the whole constructor. A linked-note number of "000123" becomes
				// 123, dropping the leading zeros.
				numeroCupom = Integer.parseInt(cupom.getNotaVinculadaNumero());
				break;

			case RetornoCupomVO.CONST_MODELO_ECF:
				numeroCupom = cupom.getTransacao().getCupomNumero();
				break;
		}
		return numeroCupom;
	}

	/**
	 * Turns the model code into a document-type label. An unknown code yields null without an
	 * exception, whereas a null code makes the switch throw NullPointerException.
	 */
	private String obterTipo(String modeloBD) {

		String tipoDocumento = null;

		switch (modeloBD) {
			case RetornoCupomVO.CONST_MODELO_SAT:
				tipoDocumento = "SAT";
				break;

			case RetornoCupomVO.CONST_MODELO_ECF:
				tipoDocumento = "ECF";
				break;

			case RetornoCupomVO.CONST_MODELO_NFCE:
				tipoDocumento = "NFCE";
				break;

			case RetornoCupomVO.CONST_MODELO_NFE:
				tipoDocumento = "NFE";
				break;

		}

		return tipoDocumento;
	}

	public Integer getCupomNumero() {
		return this.cupomNumero;
	}

	public Short getEcfNumero() {
		return this.ecfNumero;
	}

	public String getEmissao() {
		return this.emissao;
	}

	public Integer getCooCancelamento() {
		return this.cooCancelamento;
	}

	public String getPdvCriacao() {
		return this.pdvCriacao;
	}

	public Integer getCupomPk() {
		return this.cupomPk;
	}

	public BigDecimal getTotalProdutos() {
		return this.totalProdutos;
	}

	public BigDecimal getTotalDesconto() {
		return this.totalDesconto;
	}

	public BigDecimal getTotalAcrescimo() {
		return this.totalAcrescimo;
	}

	public BigDecimal getTotalCupom() {
		return this.totalCupom;
	}

	public BigDecimal getTotalIcms() {
		return this.totalIcms;
	}

	public BigDecimal getTotalIss() {
		return this.totalIss;
	}

	public String getVendedorCodigo() {
		return this.vendedorCodigo;
	}

	public String getOperadorLancamento() {
		return this.operadorLancamento;
	}

	public String getCancelado() {
		return this.cancelado;
	}

	public String getOperadorAutorizouCancelamento() {
		return this.operadorAutorizouCancelamento;
	}

	public String getObservacao1() {
		return this.observacao1;
	}

	public String getObservacao2() {
		return this.observacao2;
	}

	public String getTabelaPreco() {
		return this.tabelaPreco;
	}

	public String getHoraInicio() {
		return this.horaInicio;
	}

	public String getHoraTermino() {
		return this.horaTermino;
	}

	public Integer getCcf() {
		return this.ccf;
	}

	public Integer getCondicaoPagamento() {
		return this.condicaoPagamento;
	}

	public String getDavNumero() {
		return this.davNumero;
	}

	public String getPvNumero() {
		return this.pvNumero;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public String getAssinaturaMd5() {
		return this.assinaturaMd5;
	}

	public String getPvCcIdentificacao() {
		return this.pvCcIdentificacao;
	}

	public Integer getNumeroPessoaMesa() {
		return this.numeroPessoaMesa;
	}

	public String getOperadorAutorizouDesconto() {
		return this.operadorAutorizouDesconto;
	}

	public String getOperadorAutorizouVendaClienteInativo() {
		return this.operadorAutorizouVendaClienteInativo;
	}

	public String getTefTrocoClienteCpf() {
		return this.tefTrocoClienteCpf;
	}

	public String getTefTrocoAdministradoraCnpj() {
		return this.tefTrocoAdministradoraCnpj;
	}

	public String getTefTrocoTituloCapitalizacao() {
		return this.tefTrocoTituloCapitalizacao;
	}

	public String getNotaVinculadaNumero() {
		return this.notaVinculadaNumero;
	}

	public RetornoClienteVO getCliente() {
		return this.cliente;
	}

	public List<RetornoCupomItemVO> getItens() {
		return this.itens;
	}

	public String getChave() {
		return this.chave;
	}

	public List<RetornoCupomFormaPagamentoVO> getFormasPagamento() {
		return this.formasPagamento;
	}

	public String getEntidadeBeneficiadaCnpj() {
		return this.entidadeBeneficiadaCnpj;
	}

	/**
	 * Returns the same field as getEntidadeBeneficiadaRazao further down; the two getters differ
	 * only in capitalisation.
	 */
	public String getEntidadebeneficiadaRazao() {
		return this.entidadeBeneficiadaRazao;
	}

	public Integer getCcfCancelamento() {
		return ccfCancelamento;
	}

	public String getTipo() {
		return this.tipo;
	}

	public Integer getSerie() {
		return this.serie;
	}

	public String getModelo() {
		return this.modelo;
	}

	public String getEntidadeBeneficiadaRazao() {
		return this.entidadeBeneficiadaRazao;
	}

	public Integer getNumeroCFe() {
		return this.numeroCFe;
	}

	public String getNfeStatusSefaz() {
		return this.nfeStatusSefaz;
	}

	public String getNfeChaveAcesso() {
		return this.nfeChaveAcesso;
	}

	public Integer getNfeTipoAmbiente() {
		return this.nfeTipoAmbiente;
	}

	public String getOpafVersao() {
		return this.opafVersao;
	}

	public Integer getNfeTipoEmissao() {
		return this.nfeTipoEmissao;
	}

	/**
	 * Always the transaction cupom number, unlike getCupomNumero, whose source depends on the
	 * model.
	 */
	public Integer getCoo() {
		return this.coo;
	}

	public BigDecimal getTotalDescontoPromocional() {
		return this.totalDescontoPromocional;
	}

	/**
	 * Never null, because the sum starts from BigDecimal.ZERO even when there are no items.
	 */
	public BigDecimal getTotalDescontoPromocionalItens() {
		return this.totalDescontoPromocionalItens;
	}

	public List<RetornoCupomDadosCuponsPromocionaisVO> getDadosCuponsPromocionais() { 
		return this.dadosCuponsPromocionais;
	}
}
