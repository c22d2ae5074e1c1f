/*
 * Pulls batches of inbound records for a named remessa from the integration service, applies each
 * one to the local database and acknowledges the batch ids back to the service. registrar drives
 * the loop: it fetches a list, turns each RemessaInbound into a UowRemessaVO through the helper
 * method chosen by its type, runs operacao inside a transaction on that record's facade, and posts
 * the collected BatchProcessadoVO ids before fetching again. operacao chooses create, update,
 * delete or log-only by whether a stored record already exists for the record's key. The set
 * listaInventarioDatas is shared by the update path and atualizarMD5 and is created by registrar,
 * so inventory updates rely on registrar having run first.
 */
package valdafen.capps.pdv.cliente.sync;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import valdafen.capps.pdv.cliente.common.InventarioFacade;
import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.entidades.BatchProcessadoVO;
import valdafen.capps.pdv.cliente.entidades.RemessaInbound;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.enums.RemessaInboundTipo;
import valdafen.capps.pdv.cliente.helper.InventarioMD5Helper;
import valdafen.capps.pdv.cliente.helper.UowRemessaHelper;
import valdafen.capps.pdv.cliente.logger.Logger;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.LogProcessamentoUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.util.PropertiesUtil;
import valdafen.capps.pdv.cliente.util.SistemaUtil;
import valdafen.capps.pdv.cliente.vo.RemessaInventarioVO;
import valdafen.capps.pdv.cliente.vo.UowRemessaVO;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class UowRemessa {

    private final String URL_SINCRONIZAR_ACK = "http://"
        + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP)
        + ":"
        + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA)
        + "/integrador-opaf/servicos/pdvsinc/sincronizar/{0}";

    private final String URL_SINCRONIZAR_TODOS = "http://"
        + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_IP)
        + ":"
        + PropertiesUtil.instance.getProperty(PropertiesUtil.PROPRIEDADE_SERVICO_PORTA)
        + "/integrador-opaf/servicos/pdvsinc/sincronizar/{0}/todos";

    private final Logger logger;
    private final String usuario;
    private final Gson gson;
    private final UowRemessaHelper uowRemessaHelper;
    private final Type tipoRemessa;
    /**
     * Inventory days touched by updates since the last checksum refresh; atualizarMD5 hands them
     * to InventarioMD5Helper and replaces the set. Being a HashSet, several products updated for
     * the same day add that day only once.
     */
    private Set<Date> listaInventarioDatas;


    public UowRemessa(Logger logger, String usuario) {
        this.logger = logger;
        this.usuario = usuario;

        this.gson = new Gson();
        this.uowRemessaHelper = new UowRemessaHelper();
        // The anonymous TypeToken keeps the generic element type, so Gson builds RemessaInbound
        // objects rather than generic maps when parsing the pending list.
        this.tipoRemessa = new TypeToken<ArrayList<RemessaInbound>>() {
        }.getType();
    }

    /**
     * Expects a VO already filled by carregarInformacoesParaProcessamentoRegistro and a
     * transaction begun by the caller; exceptions propagate so registrar can roll back.
     */
    protected void operacao(final UowRemessaVO uowRemessaVO) {

        uowRemessaHelper.operacaoValidacao(uowRemessaVO);

        Date dataInformadaInventario = null;
        Object registroJaGravado = null;

        // Inventory rows are keyed by product code plus day, so the record's text date is parsed
        // with the day-month-year dash pattern and passed with the code to InventarioFacade.obter;
        // every other type is found by its key alone.
        if (uowRemessaHelper.isRemessaInventario(uowRemessaVO)) {
            dataInformadaInventario = DateUtil.stringToDate(((RemessaInventarioVO) uowRemessaVO.registro).data, "dd-MM-yyyy");
            registroJaGravado = ((InventarioFacade) uowRemessaVO.facade).obter(uowRemessaVO.codigoParaConsulta.toString(), dataInformadaInventario);
        } else {
            registroJaGravado = uowRemessaVO.facade.find(uowRemessaVO.codigoParaConsulta);
        }

        if (registroJaGravado == null) {
            processarRegistroInexistente(uowRemessaVO);
        } else {
            processarRegistroExistente(uowRemessaVO, registroJaGravado, dataInformadaInventario);
        }
    }

    private void processarRegistroInexistente(final UowRemessaVO uowRemessaVO) {
        // A deletion for a missing record and a stock change for a missing product are only
        // logged; nothing is written, yet registrar still acknowledges and counts the record.
        if (uowRemessaVO.isExclusaoRegistro()) {
            logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Registro para exclusão não encontrado com código: " + uowRemessaVO.remessaInbound.getCodigo());
        } else if (uowRemessaHelper.isRemessaManipulacaoEstoque(uowRemessaVO)) {
            logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Produto não encontrado: " + uowRemessaVO.remessaInbound.getCodigo());
            LogUtil.erro("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - inválida, produto não encontado: " + uowRemessaVO.remessaInbound.getCodigo());
        } else {
            // Only this branch builds a new entity from the incoming data through criar and
            // persists it.
            uowRemessaVO.facade.create(uowRemessaVO.registro.criar());
            logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Criado registro de código: " + uowRemessaVO.remessaInbound.getCodigo());
        }
    }

    private void processarRegistroExistente(final UowRemessaVO uowRemessaVO, final Object registroJaGravado, final Date dataInformadaInventario) {
        if (uowRemessaVO.isExclusaoRegistro()) {
            uowRemessaVO.facade.remove(registroJaGravado);
            // The log word depends on type: promotional-program products say Excluido and every
            // other type says Inativado, while the remove call is the same for both.
            String detalhamento = " - " + (uowRemessaHelper.isRemessaProgramaPromocionalProduto(uowRemessaVO) ? "Excluido" : "Inativado") + " registro de código: ";
            logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + detalhamento + uowRemessaVO.remessaInbound.getCodigo());
        } else {
            // atualizar copies the incoming values onto the stored entity before edit persists it;
            // reversing the two would save the old values.
            uowRemessaVO.registro.atualizar(registroJaGravado);
            uowRemessaVO.facade.edit(registroJaGravado);

            // Inventory and stock-change updates also produce a stock batch through the helper;
            // inventory ones also record their day so atualizarMD5 can refresh the checksums for
            // it.
            if (uowRemessaHelper.isRemessaInventario(uowRemessaVO) || uowRemessaHelper.isRemessaManipulacaoEstoque(uowRemessaVO)) {
                uowRemessaHelper.gerarBatchEstoque(uowRemessaVO);
                if (uowRemessaHelper.isRemessaInventario(uowRemessaVO)) {
                    logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Atualizado inventário do dia : " + dataInformadaInventario + " para o produto de código: " + uowRemessaVO.remessaInbound.getCodigo());
                    listaInventarioDatas.add(dataInformadaInventario);
                } else {
                    logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Atualizado estoque para o produto de código: " + uowRemessaVO.remessaInbound.getCodigo());
                }
            } else {
                logger.log("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Editado registro de código: " + uowRemessaVO.remessaInbound.getCodigo());
            }
        }
    }

    /**
     * Repeats fetch, apply and acknowledge until the service returns an empty list. Example: lists
     * of 3, then 2, then an empty one leave count at 5 and one summary line, with elapsed whole
     * seconds truncated by integer division (2999 ms gives 2s).
     */
    public void registrar(String nome) throws IOException {

        // A fresh set per run keeps days from an earlier run from being processed again.
        listaInventarioDatas = new HashSet<Date>();

        String urlSinc = MessageFormat.format(URL_SINCRONIZAR_TODOS, nome);
        String urlAck = MessageFormat.format(URL_SINCRONIZAR_ACK, nome);

        List<RemessaInbound> lista = carregarListaParaProcessar(urlSinc);
        int count = 0;

        long start = System.currentTimeMillis();

        while (!lista.isEmpty()) {
            logger.log("Remessa: Iniciou contendo " + lista.size() + " registros.");
            List<BatchProcessadoVO> processados = new LinkedList<BatchProcessadoVO>();
//            Atualiza a data do último processamento
            SistemaUtil.setDataDoUltimoProcessamento(new Date().getTime());
            try {

                for (RemessaInbound batch : lista) {

                    // Each record is written as JSON to the detailed processing log before
                    // anything is applied.
                    LogProcessamentoUtil.logProcessoDetalhado(gson.toJson(batch));

                    UowRemessaVO uowRemessaVO = carregarInformacoesParaProcessamentoRegistro(batch);

                    if (uowRemessaVO.validarTipoRegistro()) {
                        // Each record gets its own transaction on its own facade; a
                        // RuntimeException from operacao rolls it back and is rethrown, which
                        // aborts the pass without posting the acknowledgment, even for records
                        // already committed earlier in the same list.
                        uowRemessaVO.facade.begin();
                        try {
                            operacao(uowRemessaVO);
                        } catch (RuntimeException e) {
                            uowRemessaVO.facade.rollback();
                            throw e;
                        }
                        // The batch id is queued and counted before commit; if commit throws, the
                        // outer catch ends the pass and the queued ids are never posted.
                        processados.add(new BatchProcessadoVO(uowRemessaVO.remessaInbound.getBatch()));
                        count++;
                        uowRemessaVO.facade.commit();

                        // The checksum refresh runs after the commit and only when the convênio
                        // parameter equals the name of ParametroConvenioTipo.E; the parameter is
                        // read anew for every record.
                        if (new ParametroFacade().obterValor(ParametroFacade.PARAMETRO_PAF_CONVENIO).equals(ParametroConvenioTipo.E.toString())) {
                            atualizarMD5(uowRemessaVO.remessaInbound.getTipo(), uowRemessaVO.parametroCodigoMd5Tabela);
                        }
                    } else {
                        // Records whose type could not be loaded are still queued and counted, so
                        // they are acknowledged like applied ones without touching the database.
                        logger.log("Regitro nulo tipo desconhecido");
                        processados.add(new BatchProcessadoVO(uowRemessaVO.remessaInbound.getBatch()));
                        count++;
                    }
                }

                // One post per pass, carrying the JSON list of every batch id handled in that
                // list.
                HttpUtil.post(usuario, "SENHA_SINCRONIZACAO_PLACEHOLDER", urlAck, gson.toJson(processados));

            } catch (Exception e) {
                logger.log("Ocorreu um erro no processamento da remessa.");
                LogUtil.excecao(e);
                throw e;
            }
            // Fetching after the acknowledgment drives the loop; only an empty list ends it.
            lista = carregarListaParaProcessar(urlSinc);
        }

        if (count > 0) {
            logger.log("Remessa: Processou " + count + " registros em " + ((System.currentTimeMillis() - start) / 1000) + "s");
        }
    }

    private List<RemessaInbound> carregarListaParaProcessar(String urlSinc) throws IOException {
        // GETs the pending list with the sync user's credentials and parses the JSON array through
        // tipoRemessa.
        StringReader retorno = new StringReader(HttpUtil.get(usuario, "SENHA_SINCRONIZACAO_PLACEHOLDER", urlSinc));
        return gson.fromJson(retorno, tipoRemessa);
    }

    protected void atualizarMD5(RemessaInboundTipo tipo, Short parametroCodigoMd5Tabela) {
        // For inventory, hands every collected day to InventarioMD5Helper and starts an empty set;
        // for other types, refreshes the table checksum by its parameter code, skipped when the
        // code is null or the convênio parameter is not E.
        if (RemessaInboundTipo.inventario.equals(tipo)) {
            InventarioMD5Helper inventarioMD5Helper = new InventarioMD5Helper();
            inventarioMD5Helper.tratarMD5(listaInventarioDatas);
            listaInventarioDatas = new HashSet<Date>();
        } else {
            if (parametroCodigoMd5Tabela != null) {
                if (new ParametroFacade().obterValor(ParametroFacade.PARAMETRO_PAF_CONVENIO).equals(ParametroConvenioTipo.E.toString())) {
                    ParametroUtil.atualizarMD5Tabela(parametroCodigoMd5Tabela);
                }
            }
        }
    }

    /**
     * The helper method for the record's type fills the VO's facade, registro and lookup key; a
     * type with no case leaves only remessaInbound set.
     */
    private UowRemessaVO carregarInformacoesParaProcessamentoRegistro(RemessaInbound remessaInbound) {
        UowRemessaVO uowRemessaVO = new UowRemessaVO();

        try {
            uowRemessaVO.remessaInbound = remessaInbound;

            switch (remessaInbound.getTipo()) {
                case atualizacaoEstoque:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroAtualizacaoEstoque(uowRemessaVO);
                    break;
                case cliente:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroCliente(uowRemessaVO);
                    break;
                case creditoPdv:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroValeTroca(uowRemessaVO);
                    break;
                case estoqueSg:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroEstoqueSg(uowRemessaVO);
                    break;
                case estoqueSgReferenciaVinculada:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroEstoqueReferenciaVinculada(uowRemessaVO);
                    break;
                case formaPagamento:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroFormaPagamento(uowRemessaVO);
                    break;
                case inventario:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroInventario(uowRemessaVO);
                    break;
                case organizacaoConfig:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroOrganizacaoConfig(uowRemessaVO);
                    break;
                case produto:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroProduto(uowRemessaVO);
                    break;
                case programaPromocional:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroProgramaPromocional(uowRemessaVO);
                    break;
                case programaPromocionalProduto:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroProgramaPromocionalProduto(uowRemessaVO);
                    break;
                case usuario:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroUsuario(uowRemessaVO);
                    break;
                case vendedor:
                    uowRemessaHelper.carregarInformacoesParaProcessamentoRegistroVendedor(uowRemessaVO);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
            // Only an unknown type (null tipo in the switch) leaves the record without registro;
            // a failure while loading a known type fails the remessa, as a non-numeric key does.
            if (remessaInbound.getTipo() != null) {
                throw e;
            }
            uowRemessaVO.registro = null;
        }

        // The VO is returned even with registro cleared, and registrar then sorts it out through
        // validarTipoRegistro.
        return uowRemessaVO;
    }
}
