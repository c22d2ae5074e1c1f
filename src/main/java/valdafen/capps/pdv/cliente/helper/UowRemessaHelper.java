/*
 * Prepares an inbound remittance unit of work (UowRemessaVO) for processing. Each carregar method
 * does the same steps for one record kind: it deserializes the record's JSON data with Gson into
 * that kind's VO, converts its code into the lookup key type (Long, Short, String or an encrypted
 * uppercase string), sets or clears the MD5 table parameter, and attaches a facade held by this
 * helper. Facades are created lazily and reused across calls on the same helper instance. The
 * exception is the product facade, which the product loader closes and replaces each time and
 * which the stock loaders share. The other methods validate the operation code, classify the
 * remittance type and start stock batch generation for stock update and inventory remittances.
 */
package valdafen.capps.pdv.cliente.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import valdafen.capps.pdv.cliente.common.ClienteFacade;
import valdafen.capps.pdv.cliente.common.EstoqueSgReferenciaVinculadaFacade;
import valdafen.capps.pdv.cliente.common.FormaPagamentoFacade;
import valdafen.capps.pdv.cliente.common.InventarioFacade;
import valdafen.capps.pdv.cliente.common.OperadorFacade;
import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.common.ProdutoFacade;
import valdafen.capps.pdv.cliente.common.ProgramaPromocionalFacade;
import valdafen.capps.pdv.cliente.common.ProgramaPromocionalProdutoFacade;
import valdafen.capps.pdv.cliente.common.ValeTrocaFacade;
import valdafen.capps.pdv.cliente.common.VendedorFacade;
import valdafen.capps.pdv.cliente.enums.RemessaInboundTipo;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;
import valdafen.capps.pdv.cliente.util.LogUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.vo.RemessaAtualizacaoEstoqueVO;
import valdafen.capps.pdv.cliente.vo.RemessaBaseVO;
import valdafen.capps.pdv.cliente.vo.RemessaClienteVO;
import valdafen.capps.pdv.cliente.vo.RemessaEstoqueSgReferenciaVinculadaVO;
import valdafen.capps.pdv.cliente.vo.RemessaEstoqueSgVO;
import valdafen.capps.pdv.cliente.vo.RemessaFormaPagamentoVO;
import valdafen.capps.pdv.cliente.vo.RemessaInventarioVO;
import valdafen.capps.pdv.cliente.vo.RemessaOperadorVO;
import valdafen.capps.pdv.cliente.vo.RemessaOrganizacaoConfigVO;
import valdafen.capps.pdv.cliente.vo.RemessaProdutoVO;
import valdafen.capps.pdv.cliente.vo.RemessaProgramaPromocionalProdutoVO;
import valdafen.capps.pdv.cliente.vo.RemessaProgramaPromocionalVO;
import valdafen.capps.pdv.cliente.vo.RemessaValeTrocaVO;
import valdafen.capps.pdv.cliente.vo.RemessaVendedorVO;
import valdafen.capps.pdv.cliente.vo.UowRemessaVO;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * One Gson instance and one Type per record VO are kept for the helper's lifetime. The only
 * mutable state is the set of cached facades, so one helper serves a sequence of units of work and
 * carries facades from one to the next.
 */
public class UowRemessaHelper {

    /**
     * Operation codes accepted outright by operacaoValidacao; any other code passes only if the
     * unit of work reports a valid deletion.
     */
    private static final String OPERACAO_TIPO_CRIACAO = "I";
    private static final String OPERACAO_TIPO_ATUALIZACAO = "U";

    /**
     * Target types for Gson, built once in the constructor and never reassigned, one per record
     * kind handled by a loader below.
     */
    private final Type tipoRemessaOperador;
    private final Type tipoRemessaCliente;
    private final Type tipoRemessaVendedor;
    private final Type tipoRemessaProduto;
    private final Type tipoRemessaEstoqueSg;
    private final Type tipoRemessaAtualizacaoEstoque;
    private final Type tipoRemessaInventario;
    private final Type tipoRemessaFormaPagamento;
    private final Type tipoRemessaValeTroca;
    private final Type tipoRemessaEstoqueSgReferenciaVinculada;
    private final Type tipoRemessaOrganizacaoConfig;
    private final Type tipoRemessaProgramaPromocional;
    private final Type tipoRemessaProgramaPromocionalProduto;

    /**
     * Each facade starts null and is created on first use by its loader, then handed to later
     * units of work. produtoFacade is shared by the product, estoqueSg and atualizacaoEstoque
     * loaders.
     */
    private OperadorFacade operadorFacade;
    private ClienteFacade clienteFacade;
    private VendedorFacade vendedorFacade;
    private ProdutoFacade produtoFacade;
    private InventarioFacade inventarioFacade;
    private FormaPagamentoFacade formaPagamentoFacade;
    private ValeTrocaFacade valeTrocaFacade;
    private EstoqueSgReferenciaVinculadaFacade estoqueSgReferenciaVinculadaFacade;
    private ParametroFacade parametroFacade;
    private ProgramaPromocionalFacade programaPromocionalFacade;
    private ProgramaPromocionalProdutoFacade programaPromocionalProdutoFacade;

    /**
     * Shared by all loaders; each call reads only the incoming JSON string and the fixed target
     * type.
     */
    private final Gson gson = new Gson();

    /**
     * Each TypeToken is an anonymous subclass, which is why every line ends in empty braces;
     * Gson's TypeToken constructor is protected and reads the type argument from the subclass.
     */
    public UowRemessaHelper() {
        this.tipoRemessaOperador = new TypeToken<RemessaOperadorVO>() {
        }.getType();
        this.tipoRemessaCliente = new TypeToken<RemessaClienteVO>() {
        }.getType();
        this.tipoRemessaVendedor = new TypeToken<RemessaVendedorVO>() {
        }.getType();
        this.tipoRemessaProduto = new TypeToken<RemessaProdutoVO>() {
        }.getType();
        this.tipoRemessaEstoqueSg = new TypeToken<RemessaEstoqueSgVO>() {
        }.getType();
        this.tipoRemessaAtualizacaoEstoque = new TypeToken<RemessaAtualizacaoEstoqueVO>() {
        }.getType();
        this.tipoRemessaInventario = new TypeToken<RemessaInventarioVO>() {
        }.getType();
        this.tipoRemessaFormaPagamento = new TypeToken<RemessaFormaPagamentoVO>() {
        }.getType();
        this.tipoRemessaValeTroca = new TypeToken<RemessaValeTrocaVO>() {
        }.getType();
        this.tipoRemessaEstoqueSgReferenciaVinculada = new TypeToken<RemessaEstoqueSgReferenciaVinculadaVO>() {
        }.getType();
        this.tipoRemessaOrganizacaoConfig = new TypeToken<RemessaOrganizacaoConfigVO>() {
        }.getType();
        this.tipoRemessaProgramaPromocional = new TypeToken<RemessaProgramaPromocionalVO>() {
        }.getType();
        this.tipoRemessaProgramaPromocionalProduto = new TypeToken<RemessaProgramaPromocionalProdutoVO>() {
        }.getType();
    }

    /**
     * Promotional program codes are parsed to Long, so "123" becomes 123L, while a non-numeric or
     * null code throws before any facade is attached. This loader does not set
     * parametroCodigoMd5Tabela, so the VO keeps whatever value it already holds.
     */
    public void carregarInformacoesParaProcessamentoRegistroProgramaPromocional(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaProgramaPromocional);
        uowRemessaVO.codigoParaConsulta = Long.parseLong(uowRemessaVO.remessaInbound.getCodigo());
        if (this.programaPromocionalFacade == null) {
            this.programaPromocionalFacade = new ProgramaPromocionalFacade();
        }
        uowRemessaVO.facade = this.programaPromocionalFacade;
    }

    /**
     * The code stays a String here. As with the promotional program loader,
     * parametroCodigoMd5Tabela is left as it was.
     */
    public void carregarInformacoesParaProcessamentoRegistroProgramaPromocionalProduto(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaProgramaPromocionalProduto);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        if (this.programaPromocionalProdutoFacade == null) {
            this.programaPromocionalProdutoFacade = new ProgramaPromocionalProdutoFacade();
        }
        uowRemessaVO.facade = this.programaPromocionalProdutoFacade;
    }

    /**
     * The code is uppercased before encryption, so "abc" and "ABC" give the same lookup key; a
     * null code throws NullPointerException at toUpperCase.
     */
    public void carregarInformacoesParaProcessamentoRegistroUsuario(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaOperador);
        uowRemessaVO.codigoParaConsulta = CriptografiaUtil.opafCriptografar(uowRemessaVO.remessaInbound.getCodigo().toUpperCase());
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.operadorFacade == null) {
            this.operadorFacade = new OperadorFacade();
        }
        uowRemessaVO.facade = this.operadorFacade;
    }

    /**
     * The client code is used as the raw String, and the MD5 table parameter is cleared so no MD5
     * tracking applies to clients.
     */
    public void carregarInformacoesParaProcessamentoRegistroCliente(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaCliente);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.clienteFacade == null) {
            this.clienteFacade = new ClienteFacade();
        }
        uowRemessaVO.facade = this.clienteFacade;
    }

    /**
     * Organization config codes are parsed as Short, so anything outside -32768..32767 or
     * non-numeric throws NumberFormatException. The record is then handled by ParametroFacade.
     */
    public void carregarInformacoesParaProcessamentoRegistroOrganizacaoConfig(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaOrganizacaoConfig);
        uowRemessaVO.codigoParaConsulta = Short.parseShort(uowRemessaVO.remessaInbound.getCodigo());
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.parametroFacade == null) {
            this.parametroFacade = new ParametroFacade();
        }
        uowRemessaVO.facade = this.parametroFacade;
    }

    /**
     * Same steps as the client loader: String code, MD5 parameter cleared, cached VendedorFacade.
     */
    public void carregarInformacoesParaProcessamentoRegistroVendedor(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaVendedor);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.vendedorFacade == null) {
            this.vendedorFacade = new VendedorFacade();
        }
        uowRemessaVO.facade = this.vendedorFacade;
    }

    /**
     * This is the only loader that always discards its cached facade: any previous ProdutoFacade
     * is closed and a new one is created for every product record. Stock loaders that run
     * afterwards reuse this fresh instance. It also sets the product MD5 parameter, which only
     * this loader and the inventory loader do.
     */
    public void carregarInformacoesParaProcessamentoRegistroProduto(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaProduto);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = ParametroFacade.PARAMETRO_MD5_PRODUTO;
        if (this.produtoFacade != null) {
            this.produtoFacade.close();
        }
        this.produtoFacade = new ProdutoFacade();
        uowRemessaVO.facade = this.produtoFacade;
    }

    /**
     * Reuses the current ProdutoFacade if one exists, so stock records after a product record go
     * through the facade that record created; the code stays a String.
     */
    public void carregarInformacoesParaProcessamentoRegistroEstoqueSg(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaEstoqueSg);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.produtoFacade == null) {
            this.produtoFacade = new ProdutoFacade();
        }
        uowRemessaVO.facade = this.produtoFacade;
    }

    /**
     * On a PDV that is not a concentrator, returns without touching the VO. In that case registro,
     * codigoParaConsulta, the MD5 parameter and facade keep their earlier values.
     */
    public void carregarInformacoesParaProcessamentoRegistroAtualizacaoEstoque(final UowRemessaVO uowRemessaVO) {
        if (!ParametroUtil.getParametroVO().isPdvConcentrador()) {
            return;
        }
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaAtualizacaoEstoque);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.produtoFacade == null) {
            this.produtoFacade = new ProdutoFacade();
        }
        uowRemessaVO.facade = this.produtoFacade;
    }

    /**
     * Has the same concentrator guard as the stock update loader, so non-concentrators skip
     * inventory records entirely. When it proceeds, it sets the inventory MD5 parameter.
     */
    public void carregarInformacoesParaProcessamentoRegistroInventario(final UowRemessaVO uowRemessaVO) {
        if (!ParametroUtil.getParametroVO().isPdvConcentrador()) {
            return;
        }
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaInventario);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = ParametroFacade.PARAMETRO_MD5_INVENTARIO;
        if (this.inventarioFacade == null) {
            this.inventarioFacade = new InventarioFacade();
        }
        uowRemessaVO.facade = this.inventarioFacade;
    }

    /**
     * Payment method codes are parsed as Short, so a code such as "70000" or "A1" throws
     * NumberFormatException before the facade is attached.
     */
    public void carregarInformacoesParaProcessamentoRegistroFormaPagamento(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaFormaPagamento);
        uowRemessaVO.codigoParaConsulta = Short.parseShort(uowRemessaVO.remessaInbound.getCodigo());
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.formaPagamentoFacade == null) {
            this.formaPagamentoFacade = new FormaPagamentoFacade();
        }
        uowRemessaVO.facade = this.formaPagamentoFacade;
    }

    /**
     * Exchange voucher codes are parsed as Long; an empty or non-numeric code throws
     * NumberFormatException.
     */
    public void carregarInformacoesParaProcessamentoRegistroValeTroca(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaValeTroca);
        uowRemessaVO.codigoParaConsulta = Long.parseLong(uowRemessaVO.remessaInbound.getCodigo());
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.valeTrocaFacade == null) {
            this.valeTrocaFacade = new ValeTrocaFacade();
        }
        uowRemessaVO.facade = this.valeTrocaFacade;
    }

    /**
     * The code is kept as a String and the MD5 parameter is cleared; the facade is cached like the
     * others.
     */
    public void carregarInformacoesParaProcessamentoRegistroEstoqueReferenciaVinculada(final UowRemessaVO uowRemessaVO) {
        uowRemessaVO.registro = this.gson.fromJson(uowRemessaVO.remessaInbound.getDados(), this.tipoRemessaEstoqueSgReferenciaVinculada);
        uowRemessaVO.codigoParaConsulta = uowRemessaVO.remessaInbound.getCodigo();
        uowRemessaVO.parametroCodigoMd5Tabela = null;
        if (this.estoqueSgReferenciaVinculadaFacade == null) {
            this.estoqueSgReferenciaVinculadaFacade = new EstoqueSgReferenciaVinculadaFacade();
        }
        uowRemessaVO.facade = this.estoqueSgReferenciaVinculadaFacade;
    }

    /**
     * Returns silently for "I" or "U", or when the VO reports a valid deletion; a null operation
     * simply fails the contains check and falls through to the deletion test. Any other case is
     * logged first and then rejected with UnsupportedOperationException carrying the remittance
     * type and operation.
     */
    public void operacaoValidacao(final UowRemessaVO uowRemessaVO) {
        if (Arrays.asList(OPERACAO_TIPO_CRIACAO, OPERACAO_TIPO_ATUALIZACAO).contains(uowRemessaVO.remessaInbound.getOperacao()) ||
                uowRemessaVO.exclusaoRegistroValida()) {
            return;
        } else {
            LogUtil.erro("Remessa - " + uowRemessaVO.remessaInbound.getTipo() + " - Este tipo de batch n\u00e3o permite opera\u00e7\u00e3o de: " + uowRemessaVO.remessaInbound.getOperacao());
            throw new UnsupportedOperationException(String.format("%s - Este tipo de batch n\u00e3o permite opera\u00e7\u00e3o de: %s", uowRemessaVO.remessaInbound.getTipo(), uowRemessaVO.remessaInbound.getOperacao()));
        }
    }

    /**
     * Acts only for atualizacaoEstoque and inventario remittances. A new EstoqueBatchHelper is
     * built per call and given the record code as the raw String.
     */
    public void gerarBatchEstoque(final UowRemessaVO uowRemessaVO) {
        if (this.isGerarBatchEstoque(uowRemessaVO)) {
            EstoqueBatchHelper estoqueBatchHelper = new EstoqueBatchHelper();
            estoqueBatchHelper.gerarBatchEstoque(uowRemessaVO.remessaInbound.getCodigo());
        }
    }

    /**
     * The comparison starts from the enum constant, so a null type yields false instead of
     * throwing; the same holds for the checks below.
     */
    public boolean isRemessaProgramaPromocionalProduto(final UowRemessaVO uowRemessaVO) {
        return RemessaInboundTipo.programaPromocionalProduto.equals(uowRemessaVO.remessaInbound.getTipo());
    }

    public boolean isRemessaInventario(final UowRemessaVO uowRemessaVO) {
        return RemessaInboundTipo.inventario.equals(uowRemessaVO.remessaInbound.getTipo());
    }

    /**
     * True for atualizacaoEstoque and estoqueSg. This set differs from isGerarBatchEstoque:
     * estoqueSg touches stock but generates no batch, and inventario generates a batch but is not
     * counted here.
     */
    public boolean isRemessaManipulacaoEstoque(final UowRemessaVO uowRemessaVO) {
        return RemessaInboundTipo.atualizacaoEstoque.equals(uowRemessaVO.remessaInbound.getTipo()) ||
                RemessaInboundTipo.estoqueSg.equals(uowRemessaVO.remessaInbound.getTipo());
    }

    /**
     * Decides whether gerarBatchEstoque acts; true only for atualizacaoEstoque and inventario, the
     * two types whose loaders are skipped on non-concentrator PDVs.
     */
    public boolean isGerarBatchEstoque(final UowRemessaVO uowRemessaVO) {
        return RemessaInboundTipo.atualizacaoEstoque.equals(uowRemessaVO.remessaInbound.getTipo()) ||
                RemessaInboundTipo.inventario.equals(uowRemessaVO.remessaInbound.getTipo());
    }
}
