/*
 * Builds an immutable snapshot of one MovimentoCaixa. It copies the entity's own values, takes the
 * ECF number, date and time from the entity's transaction, and adds the agreement identification
 * read from the global parameters through ParametroUtil. Nothing can change after the constructor
 * returns, since the class offers only getters.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.MovimentoCaixa;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;

import java.math.BigDecimal;

public class RetornoMovimentoCaixaVO {

	private final Integer cupomPk;
	private final String tipoConvenio;
	private final String operador;
	private final String tipoOperacao;
	private final BigDecimal valor;
	private final String observacao;
	private final String cancelado;
	private final Short sequenciaAbertura;
	private final String chave;
	private final String pdvCriacao;
	private final Short ecfNumero;
	private final String data;
	private final String hora;

	/**
	 * pdv comes from the caller and is stored as pdvCriacao. movimentoCaixa and its getTransacao()
	 * must be non-null, or construction throws a NullPointerException.
	 */
	public RetornoMovimentoCaixaVO(MovimentoCaixa movimentoCaixa, String pdv) {
		cupomPk = movimentoCaixa.getCupomPk();
		// The value is not taken from the movement. It is read from ParametroUtil's parameters at
		// construction time, so two movements built under different parameters can carry different
		// values.
		tipoConvenio = ParametroUtil.getParametroVO().getConvenio().getIdentificacao();
		operador = movimentoCaixa.getOperador();
		tipoOperacao = movimentoCaixa.getTipoOperacao();
		valor = movimentoCaixa.getValor();
		observacao = movimentoCaixa.getObservacao();
		cancelado = movimentoCaixa.getCancelado();
		sequenciaAbertura = movimentoCaixa.getSequenciaAbertura();
		chave = movimentoCaixa.getChave();
		pdvCriacao = pdv;
		ecfNumero = movimentoCaixa.getTransacao().getEcfNumero();
		// The date is formatted as dd-MM-yyyy, while the time is copied as the string the
		// transaction already holds.
		data = DateUtil.dateToString(movimentoCaixa.getTransacao().getEmissao(), "dd-MM-yyyy");
		hora = movimentoCaixa.getTransacao().getHora();
	}

	public Integer getCupomPk() {
		return cupomPk;
	}

	public String getPdvCriacao() {
		return pdvCriacao;
	}

	public Short getEcfNumero() {
		return ecfNumero;
	}

	public String getData() {
		return data;
	}

	public String getHora() {
		return hora;
	}

	public String getOperador() {
		return operador;
	}

	public String getTipoOperacao() {
		return tipoOperacao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getCancelado() {
		return cancelado;
	}

	public Short getSequenciaAbertura() {
		return sequenciaAbertura;
	}

	public String getChave() {
		return chave;
	}

	public String getTipoConvenio() {
		return tipoConvenio;
	}

}
