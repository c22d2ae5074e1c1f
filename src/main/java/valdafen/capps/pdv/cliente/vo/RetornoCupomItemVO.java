/*
 * Copies one CupomItem sale line into a read-only view. ordem is taken from the item's composite
 * key, and every other value comes from the entity's own getters. Three money values, precoVenda,
 * desconto and acrescimo, pass through NumeroUtils.truncarParaDuasCasasDecimais on the way in,
 * while quantidade, aliquota and descontoPromocional are copied unchanged. All fields are final
 * and set only in the package-private constructor, so instances are created from within this
 * package and never change afterwards.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.CupomItem;
import valdafen.capps.pdv.cliente.util.NumeroUtils;

import java.math.BigDecimal;

public class RetornoCupomItemVO {

	/**
	 * Position of the item within the coupon, read from the key rather than from a plain column.
	 */
	private final Short ordem;
	private final String codigo;
	private final String descricao;
	private final String unidade;
	private final BigDecimal quantidade;
	/**
	 * Holds the helper's result rather than the entity's raw value, so it can differ from
	 * CupomItem.getPrecoVenda().
	 */
	private final BigDecimal precoVenda;
	private final BigDecimal desconto;
	private final BigDecimal acrescimo;
	private final String tributacao;
	private final BigDecimal aliquota;
	private final String itemCancelado;
	private final String itemOperadorAutorizouCancelamento;
	private final String iat;
	private final Short aliquotaIndice;
	private final String servico;
	private final String pvAtendente;
	private final String referenciaAdicional;
	/**
	 * Numeric id kept as a boxed Long, so a null from the entity passes through unchanged.
	 */
	private final Long referenciaId;
	private final String assinaturaMd5;
	private final String kitCodigo;
	private final Short kitOrdem;
	private final String operadorAutorizouDesconto;
	private final String operadorAutorizouAcrescimo;
	private final String complemento1;
	private final String complemento2;
	private final String complemento3;
	private final String ncm;
	private final String cest;
	private final String romaneioIdentificador;
	private final String romaneioVendedor;

	/**
	 * Copied without the helper that precoVenda, desconto and acrescimo go through, so its scale
	 * is whatever the entity holds.
	 */
	private final BigDecimal descontoPromocional;
	private final Long programaPromocionalCodigo;

	/**
	 * A null cupomItem, or one whose key is null, throws NullPointerException on the first line.
	 * No assignment depends on another, so their order carries no meaning.
	 */
	RetornoCupomItemVO(final CupomItem cupomItem) {
		this.ordem = cupomItem.getCupomItemPk().getOrdem();
		this.codigo = cupomItem.getCodigo();
		this.descricao = cupomItem.getDescricao();
		this.unidade = cupomItem.getUnidade();
		this.quantidade = cupomItem.getQuantidade();
		// Each of these three lines reads the entity's value and hands it to the helper. Whatever
		// the helper returns, including for a null input, is what these fields receive.
		this.precoVenda = NumeroUtils.truncarParaDuasCasasDecimais(cupomItem.getPrecoVenda());
		this.desconto = NumeroUtils.truncarParaDuasCasasDecimais(cupomItem.getDesconto());
		this.acrescimo = NumeroUtils.truncarParaDuasCasasDecimais(cupomItem.getAcrescimo());
		this.tributacao = cupomItem.getTributacao();
		// The rate is copied as-is, with no helper call, unlike the three money values above.
		this.aliquota = cupomItem.getAliquota();
		this.itemCancelado = cupomItem.getItemCancelado();
		this.itemOperadorAutorizouCancelamento = cupomItem.getItemOperadorAutorizouCancelamento();
		this.iat = cupomItem.getIat();
		this.aliquotaIndice = cupomItem.getAliquotaIndice();
		this.servico = cupomItem.getServico();
		this.pvAtendente = cupomItem.getPvAtendente();
		this.referenciaAdicional = cupomItem.getReferenciaAdicional();
		this.referenciaId = cupomItem.getReferenciaId();
		this.assinaturaMd5 = cupomItem.getAssinaturaMd5();
		this.kitCodigo = cupomItem.getKitCodigo();
		this.kitOrdem = cupomItem.getKitOrdem();
		this.operadorAutorizouDesconto = cupomItem.getOperadorAutorizouDesconto();
		this.operadorAutorizouAcrescimo = cupomItem.getOperadorAutorizouAcrescimo();
		this.complemento1 = cupomItem.getComplemento1();
		this.complemento2 = cupomItem.getComplemento2();
		this.complemento3 = cupomItem.getComplemento3();
		this.ncm = cupomItem.getNcm();
		this.cest = cupomItem.getCest();
		this.romaneioIdentificador = cupomItem.getRomaneioIdentificador();
		this.romaneioVendedor = cupomItem.getRomaneioVendedor();
		this.descontoPromocional = cupomItem.getDescontoPromocional();
		this.programaPromocionalCodigo = cupomItem.getProgramaPromocionalCodigo();

	}

	public Short getOrdem() {
		return ordem;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getUnidade() {
		return unidade;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}

	public BigDecimal getAcrescimo() {
		return acrescimo;
	}

	public String getTributacao() {
		return tributacao;
	}

	public BigDecimal getAliquota() {
		return aliquota;
	}

	public String getItemCancelado() {
		return itemCancelado;
	}

	public String getItemOperadorAutorizouCancelamento() {
		return itemOperadorAutorizouCancelamento;
	}

	public String getIat() {
		return iat;
	}

	public Short getAliquotaIndice() {
		return aliquotaIndice;
	}

	public String getServico() {
		return servico;
	}

	public String getPvAtendente() {
		return pvAtendente;
	}

	public String getReferenciaAdicional() {
		return referenciaAdicional;
	}

	public String getAssinaturaMd5() {
		return assinaturaMd5;
	}

	public String getKitCodigo() {
		return kitCodigo;
	}

	public Short getKitOrdem() {
		return kitOrdem;
	}

	public String getOperadorAutorizouDesconto() {
		return operadorAutorizouDesconto;
	}

	public String getOperadorAutorizouAcrescimo() {
		return operadorAutorizouAcrescimo;
	}

	public String getComplemento1() {
		return complemento1;
	}

	public String getComplemento2() {
		return complemento2;
	}

	public String getComplemento3() {
		return complemento3;
	}

	public String getNcm() {
		return ncm;
	}

	public String getCest() {
		return cest;
	}

	public String getRomaneioIdentificador() {
		return romaneioIdentificador;
	}

	public String getRomaneioVendedor() {
		return romaneioVendedor;
	}

	public Long getReferenciaId() {
		return referenciaId;
	}

	public BigDecimal getDescontoPromocional() {
		return descontoPromocional;
	}

	/**
	 * Null when the entity has no promotional program code, since the value is copied as-is.
	 */
	public Long getProgramaPromocionalCodigo() {
		return programaPromocionalCodigo;
	}
}
