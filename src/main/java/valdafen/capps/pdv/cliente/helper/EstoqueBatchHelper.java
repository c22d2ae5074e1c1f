/*
 * Queues a stock integration record for one product. It builds an IntegracaoOutbound row stamped
 * with the current time, operation I, processed flag N, type ESTOQUE and the product code as
 * record id. The row is persisted within a single facade transaction.
 */
package valdafen.capps.pdv.cliente.helper;

import valdafen.capps.pdv.cliente.common.IntegracaoOutboundFacade;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.enums.IntegracaoOperacao;
import valdafen.capps.pdv.cliente.enums.IntegracaoProcessado;
import valdafen.capps.pdv.cliente.enums.IntegracaoTipo;

import java.util.Date;

public class EstoqueBatchHelper {

    public void gerarBatchEstoque(String produtoCodigo) {

        IntegracaoOutboundFacade integracaoOutboundFacade = new IntegracaoOutboundFacade();
        integracaoOutboundFacade.begin();
        try {
            IntegracaoOutbound integracaoOutbound = new IntegracaoOutbound();
            integracaoOutbound.setData(new Date());
            integracaoOutbound.setOperacao(IntegracaoOperacao.I);
            integracaoOutbound.setProcessado(IntegracaoProcessado.N);
            // produtoCodigo must be a decimal integer. Otherwise NumberFormatException is thrown
            // after begin() and before create(), and the transaction is rolled back.
            integracaoOutbound.setRegistroId(Integer.valueOf(produtoCodigo));
            integracaoOutbound.setTipo(IntegracaoTipo.ESTOQUE);

            integracaoOutboundFacade.create(integracaoOutbound);
            integracaoOutboundFacade.commit();
        } catch (RuntimeException e) {
            // Any runtime failure between begin() and commit() rolls the transaction back, and the
            // same exception is then rethrown to the caller.
            integracaoOutboundFacade.rollback();
            throw e;
        }
    }
}
