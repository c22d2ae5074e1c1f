/*
 * Mutable holder for one inbound remittance unit, with public fields set by its user. The
 * validation methods decide whether the unit can be processed: either a record was loaded, or the
 * unit is a deletion of a type that allows deleting.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.RemessaInbound;
import valdafen.capps.pdv.cliente.enums.RemessaInboundTipo;
import valdafen.capps.pdv.cliente.util.AbstractFacade;

import java.util.Arrays;

public class UowRemessaVO {

	private static final String OPERACAO_TIPO_EXCLUSAO = "D";

	public RemessaBaseVO registro;

	public RemessaInbound remessaInbound;

	public AbstractFacade facade;

	public Object codigoParaConsulta;

	public Short parametroCodigoMd5Tabela;

	/**
	 * When registro is null, remessaInbound must already be set, because the deletion check reads
	 * it.
	 */
	public boolean validarTipoRegistro() {
		return registro != null || exclusaoRegistroValida();
	}

	public boolean exclusaoRegistroValida() {
		return isExclusaoRegistro() && registroPermiteExclusao();
	}

	public boolean isExclusaoRegistro() {
		// Calling equals on the constant means a null operation simply counts as not a deletion.
		return OPERACAO_TIPO_EXCLUSAO.equals(remessaInbound.getOperacao());
	}

	/**
	 * Builds a new list on each call; any of the remittance types other than these eight refuses
	 * deletion.
	 */
	private boolean registroPermiteExclusao() {
		return Arrays.asList(RemessaInboundTipo.cliente, RemessaInboundTipo.creditoPdv, RemessaInboundTipo.formaPagamento,
				RemessaInboundTipo.produto, RemessaInboundTipo.programaPromocional, RemessaInboundTipo.programaPromocionalProduto,
				RemessaInboundTipo.usuario, RemessaInboundTipo.vendedor).contains(remessaInbound.getTipo());
	}

}
