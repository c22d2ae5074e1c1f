/*
 * Sends locally queued outbound integration rows to the service one at a time and stores the
 * outcome on each row. pendentes reads the unprocessed rows, builds a UowBaseRetorno for each
 * row's type, lets it produce the JSON, POSTs it for inserts or PUTs it for updates, and reads the
 * RetornoServico reply. A zero reply code marks the row S and, for inserts, passes the reply to
 * the unit's atualizaChave; a refused or unreadable reply marks it N, and a failure before any
 * reply marks it I. The volatile processando flag lets other threads ask, through isProcessando,
 * whether a row is being sent.
 */
package valdafen.capps.pdv.cliente.sync;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import valdafen.capps.pdv.cliente.common.IntegracaoOutboundFacade;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.entidades.RetornoServico;
import valdafen.capps.pdv.cliente.enums.IntegracaoOperacao;
import valdafen.capps.pdv.cliente.enums.IntegracaoProcessado;
import valdafen.capps.pdv.cliente.exception.RegistroIntegracaoInvalidoException;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public class UowRetorno {

    final Logger logger;

    final String usuario;

    final String pdv;

    /**
     * Volatile so a thread calling isProcessando sees the sending loop's latest write; true from
     * the start of each row until its pass ends.
     */
    private volatile boolean processando;

    /**
     * Created anew by each pendentes call and shared with the marcar methods, which commit on it.
     */
    IntegracaoOutboundFacade integracaoRetornoFacade;

    public UowRetorno(Logger logger, String usuario, String pdv) {
        this.logger = logger;
        this.usuario = usuario;
        this.pdv = pdv;
    }

    /**
     * Repeats passes over the unprocessed rows until a read returns none; processados and start
     * span the whole call, so each pass logs the running total and seconds since the call began.
     */
    public void pendentes() throws IOException, InterruptedException {

        integracaoRetornoFacade = new IntegracaoOutboundFacade();
        List<IntegracaoOutbound> listaPendentes;
        Gson gson = new Gson();
        int processados = 0;
        long start = System.currentTimeMillis();
        processando = false;

        do {
            listaPendentes = integracaoRetornoFacade.listarNaoProcessados();

            // An empty read closes the facade and is the only normal exit, since the do-while
            // condition holds for every list that reaches it.
            if (listaPendentes.isEmpty()) {
                integracaoRetornoFacade.close();
                processando = false;
                break;
            }

            logger.log("Retorno: Iniciou contendo " + listaPendentes.size() + " registros.");

            for (IntegracaoOutbound integracaoOutbound : listaPendentes) {

                processando = true;
                // Each row opens a transaction that one of the marcar methods commits or the
                // IOException branch rolls back.
                integracaoRetornoFacade.begin();

                boolean validou = false;

                // Envia o registro; recusado pelo serviço, volta a não processado e é reenviado na
                // próxima leitura dos pendentes, sem segurar os registros seguintes
                while (!validou) {

                    String retornoString = null;

                    try {

                        UowBaseRetorno uowBaseRetorno = criaUowIntegracao(integracaoOutbound);

                        retornoString = processaPorOperacao(integracaoOutbound, uowBaseRetorno);

                        RetornoServico retorno = gson.fromJson(new StringReader(retornoString), RetornoServico.class);

                        // Gson returns null for an empty body; raising JsonSyntaxException sends
                        // it down the same path as malformed JSON.
                        if (retorno == null) {
                            throw new JsonSyntaxException("Resposta vazia do serviço");
                        }

                        // Any nonzero code is a refusal, logged with the service message and then
                        // handled like an invalid reply.
                        if (retorno.getCodigo() != 0) {
                            logger.log("Retorno: Erro ao processar registro de " + uowBaseRetorno.getNomeRegistro() + ", código " + integracaoOutbound.getId() + " (" + retorno.getMensagem() + ")");

                            throw new RegistroIntegracaoInvalidoException();
                        }

                        logger.log("Retorno: Enviado registro de " + uowBaseRetorno.getNomeRegistro() + " - " + uowBaseRetorno.getIdentificadorRegistro());

                        // The key update precedes marking S, so a row is committed as processed
                        // only after its unit has applied the reply.
                        atualizaChave(integracaoOutbound, uowBaseRetorno, retorno);

                        processados++;
                        marcarComoProcessado(integracaoOutbound, integracaoRetornoFacade);

                        // After marcarComoProcessado the row holds S, so validou becomes true and
                        // the while loop ends.
                        validou = integracaoOutbound.getProcessado() == IntegracaoProcessado.S;

                    } catch (RegistroIntegracaoInvalidoException | JsonSyntaxException e) {

                        logger.log("Retorno: Registro de código " + integracaoOutbound.getId() + " é inválido");

                        LogUtil.erro("Registro de retorno barrou em validação: " + retornoString);
                        LogUtil.excecao(e);
                        // Sem resposta do serviço o registro não pôde ser montado (tipo, operação
                        // ou registro inexistente) e nunca poderá ser enviado
                        if (retornoString == null) {
                            marcarComoInvalido(integracaoOutbound, integracaoRetornoFacade);
                        } else {
                            marcarComoNaoProcessado(integracaoOutbound, integracaoRetornoFacade);
                        }
                        validou = false;

                        // Waits 20 seconds after every rejected row; break then leaves the while
                        // loop for the next row.
                        Thread.sleep(20000);
                        break;
                    } catch (IOException e) {
                        processando = false;
                        integracaoRetornoFacade.rollback();
                        integracaoRetornoFacade.close();
                        throw e;
                    }
                }
            }
            processando = false;
            integracaoRetornoFacade.close();
            logger.log("Retorno: Processou " + processados + " registros em " + ((System.currentTimeMillis() - start) / 1000) + "s");
        } while (!listaPendentes.isEmpty());
        processando = false;
    }

    private void atualizaChave(IntegracaoOutbound integracaoOutbound, UowBaseRetorno uowBaseIntegracaoRetorno, RetornoServico retorno) {
        // Only inserts (operation I) pass the reply on; for updates it is ignored.
        if (IntegracaoOperacao.I.equals(integracaoOutbound.getOperacao())) {
            uowBaseIntegracaoRetorno.atualizaChave(retorno);
        }
    }

    /**
     * A type with no case throws before any request, so retornoString stays null and the row ends
     * up marked I.
     */
    private UowBaseRetorno criaUowIntegracao(IntegracaoOutbound integracaoOutbound) throws RegistroIntegracaoInvalidoException {
        UowBaseRetorno uowBaseRetorno;
        switch (integracaoOutbound.getTipo()) {
            case CUPOM_FISCAL:
                uowBaseRetorno = new UowCupom();
                break;
            case MOVIMENTO_CAIXA:
                uowBaseRetorno = new UowMovimentoCaixa();
                break;
            case MAPA_RESUMO:
                uowBaseRetorno = new UowMapaResumo();
                break;
            case PARAMETRO:
                uowBaseRetorno = new UowParametro();
                break;
            case ESTOQUE:
                uowBaseRetorno = new UowEstoqueSgRetorno();
                break;
            case LICENCA:
                uowBaseRetorno = new UowLicenca();
                break;
            case DAV:
                uowBaseRetorno = new UowDav();
                break;
            case PRE_VENDA:
                uowBaseRetorno = new UowPrevenda();
                break;
            default:
                throw new RegistroIntegracaoInvalidoException();
        }
        return uowBaseRetorno;
    }

    /**
     * The unit builds the JSON and names the service path: POST to its insert path for I, PUT to
     * its update path for U. Any other operation throws before a request is made, so the row is
     * marked I.
     */
    private String processaPorOperacao(IntegracaoOutbound integracaoOutbound, UowBaseRetorno uowBaseRetorno) throws IOException, RegistroIntegracaoInvalidoException {

        String jsonEnvioServico = uowBaseRetorno.carregaJson(integracaoOutbound, pdv);

        LogProcessamentoUtil.logProcessoDetalhado(jsonEnvioServico);

        switch (integracaoOutbound.getOperacao()) {
            case I:
                return HttpUtil.post(usuario, "SENHA_SINCRONIZACAO_PLACEHOLDER", "http://" + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP) + ":" + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA) + "/integrador-opaf/servicos/pdvsinc/" + uowBaseRetorno.caminhoServicoInsert(), jsonEnvioServico);
            case U:
                return HttpUtil.put(usuario, "SENHA_SINCRONIZACAO_PLACEHOLDER", "http://" + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP) + ":" + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA) + "/integrador-opaf/servicos/pdvsinc/" + uowBaseRetorno.caminhoServicoUpdate(), jsonEnvioServico);
            default:
                throw new RegistroIntegracaoInvalidoException();
        }
    }

    /**
     * All three marcar methods set the state, edit the row and commit the transaction opened in
     * pendentes; they differ only in the state written.
     */
    private void marcarComoProcessado(IntegracaoOutbound integracaoOutbound, IntegracaoOutboundFacade integracaoRetornoFacade) {
        integracaoOutbound.setProcessado(IntegracaoProcessado.S);
        integracaoRetornoFacade.edit(integracaoOutbound);
        integracaoRetornoFacade.commit();
    }

    private void marcarComoInvalido(IntegracaoOutbound integracaoOutbound, IntegracaoOutboundFacade integracaoRetornoFacade) {
        integracaoOutbound.setProcessado(IntegracaoProcessado.I);
        integracaoRetornoFacade.edit(integracaoOutbound);
        integracaoRetornoFacade.commit();
    }

    private void marcarComoNaoProcessado(IntegracaoOutbound integracaoOutbound, IntegracaoOutboundFacade integracaoRetornoFacade) {
        integracaoOutbound.setProcessado(IntegracaoProcessado.N);
        integracaoRetornoFacade.edit(integracaoOutbound);
        integracaoRetornoFacade.commit();
    }

    public boolean isProcessando() {
        return processando;
    }

    public void setProcessando(boolean processando) {
        this.processando = processando;
    }
}
