/*
 * Converts a PreVenda entity into an immutable value object. It copies the header fields, rebuilds
 * the gross total from net and discount, and formats the emission timestamp. The customer and each
 * item are wrapped in their own value objects, RetornoClientePvDavVO and RetornoDavItemVO. All
 * conversion happens once in the constructor, and the getters only return the stored results.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.PreVenda;
import valdafen.capps.pdv.cliente.entidades.PreVendaItem;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetornoPreVendaVo {

	private final String chave;
	private final Integer numero;
	private final String identificacao;
	private final String dataHoraEmissao;
	private final BigDecimal totalDesconto;
	private final BigDecimal totalBruto;
	private final BigDecimal totalLiquido;
	private final String tabelaPreco;
	private final String vendedorCodigo;
	private final String operadorLancamento;
	private final String operadorAutorizouDesconto;
	private final String observacao1;
	private final String observacao2;
	private final String observacao3;
	private final String observacao4;
	private final String observacao5;
	private final String observacaoFinal1;
	private final String observacaoFinal2;
	private final RetornoClientePvDavVO cliente;
	private final List<RetornoDavItemVO> itens;

	/**
	 * pv must be non-null, and getTotalLiquido(), getTotalDesconto() and getItens() must return
	 * non-null values, or construction throws a NullPointerException.
	 */
	public RetornoPreVendaVo(PreVenda pv) {
		numero = pv.getNumero();
		totalDesconto = pv.getTotalDesconto();
		identificacao = pv.getIdentificacao();
		// The gross total is not read from the entity. It is rebuilt as net plus discount, so a
		// net of 90.00 and a discount of 10.00 give 100.00, with the larger of the two scales, as
		// BigDecimal.add defines.
		totalBruto = pv.getTotalLiquido().add(pv.getTotalDesconto());
		totalLiquido = pv.getTotalLiquido();
		vendedorCodigo = pv.getVendedorCodigo();
		operadorAutorizouDesconto = pv.getOperadorAutorizouDesconto();
		operadorLancamento = pv.getOperadorLancamento();
		tabelaPreco = pv.getTabelaPreco();
		observacao1 = pv.getObservacao1();
		observacao2 = pv.getObservacao2();
		observacao3 = pv.getObservacao3();
		observacao4 = pv.getObservacao4();
		observacao5 = pv.getObservacao5();
		observacaoFinal1 = pv.getObservacaoFinal1();
		observacaoFinal2 = pv.getObservacaoFinal2();
		chave = pv.getChave();
		// The time is kept as well, e.g. "dd-MM-yyyy HH:mm:ss" with a 24-hour clock.
		dataHoraEmissao = DateUtil.dateToString(pv.getDataHoraEmissao(), "dd-MM-yyyy HH:mm:ss");
		// A missing customer stays null instead of becoming an empty value object, so callers of
		// getCliente() must check for null.
		cliente = pv.getCliente() == null ? null : new RetornoClientePvDavVO(pv.getCliente());

		// Items keep the order in which pv.getItens() iterates, and an empty collection gives an
		// empty list.
		itens = new ArrayList<RetornoDavItemVO>();
		for (PreVendaItem preVendaItem : pv.getItens()) {
			itens.add(new RetornoDavItemVO(preVendaItem));
		}
	}

	public String getChave() {
		return chave;
	}

	public Integer getNumero() {
		return numero;
	}

	public String getDataHoraEmissao() {
		return dataHoraEmissao;
	}

	public BigDecimal getTotalDesconto() {
		return totalDesconto;
	}

	public BigDecimal getTotalBruto() {
		return totalBruto;
	}

	public BigDecimal getTotalLiquido() {
		return totalLiquido;
	}

	public String getTabelaPreco() {
		return tabelaPreco;
	}

	public String getVendedorCodigo() {
		return vendedorCodigo;
	}

	public String getOperadorLancamento() {
		return operadorLancamento;
	}

	public String getOperadorAutorizouDesconto() {
		return operadorAutorizouDesconto;
	}

	public String getObservacao1() {
		return observacao1;
	}

	public String getObservacao2() {
		return observacao2;
	}

	public String getObservacao3() {
		return observacao3;
	}

	public String getObservacao4() {
		return observacao4;
	}

	public String getObservacao5() {
		return observacao5;
	}

	public String getObservacaoFinal1() {
		return observacaoFinal1;
	}

	public String getObservacaoFinal2() {
		return observacaoFinal2;
	}

	public RetornoClientePvDavVO getCliente() {
		return cliente;
	}

	public String getIdentificacao() {
		return identificacao;
	}

	/**
	 * Returns the internal list itself, so changes a caller makes alter this object.
	 */
	public List<RetornoDavItemVO> getItens() {
		return itens;
	}

}
