/*
 * Builds a return view of one document item from either a DavItem or a PreVendaItem. In both cases
 * the product description and unit are filled by looking up the item code through a new
 * ProdutoFacade. For DAV items, the discount or surcharge is derived from the gap between table
 * price and sale price and passed through NumeroUtils.truncarParaDuasCasasDecimais. Pre-sale items
 * instead copy their stored discount, surcharge, romaneio and seller code unchanged. Only code in
 * the same package can construct it, and every field is final after construction.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.common.ProdutoFacade;
import valdafen.capps.pdv.cliente.entidades.DavItem;
import valdafen.capps.pdv.cliente.entidades.PreVendaItem;
import valdafen.capps.pdv.cliente.entidades.Produto;
import valdafen.capps.pdv.cliente.util.NumeroUtils;

import java.math.BigDecimal;

public class RetornoDavItemVO {

    private final Short ordem;
    private final String gradeId;
    private final String codigo;
    private final String descricao;
    private final String unidade;
    private final BigDecimal quantidade;
    private final BigDecimal precoVenda;
    private final BigDecimal acrescimo;
    private final BigDecimal desconto;
    private final String referenciaAdicional;
    private final String status;
    private final String operadorAutorizouAcrescimo;
    private final String operadorAutorizouDesconto;
    private final String romaneio;
    private final String vendedorCodigo;

    /**
     * Each constructor queries the product by code. If find returns null, reading its description
     * throws NullPointerException and no VO is built.
     */
    RetornoDavItemVO(DavItem davItem) {
        
        ProdutoFacade produtoFacade = new ProdutoFacade();
        Produto produto             = produtoFacade.find(davItem.getCodigo());
        
        this.ordem                      = davItem.getDavItemPk().getOrdem();
        this.codigo                     = davItem.getCodigo();
        this.descricao                  = produto.getDescricao();
        this.unidade                    = produto.getUnidade();
        this.quantidade                 = davItem.getQuantidade();
        // precoVenda receives the table price here. The DAV item's own sale price only feeds the
        // discount and surcharge calculations below.
        this.precoVenda                 = davItem.getPrecoTabela();
        // At most one of desconto and acrescimo is non-zero; equal prices give zero for both.
        this.desconto                   = NumeroUtils.truncarParaDuasCasasDecimais(obterDesconto(davItem));
        this.acrescimo                  = NumeroUtils.truncarParaDuasCasasDecimais(obterAcrescimo(davItem));
        this.referenciaAdicional        = davItem.getReferenciaAdicional();
        this.operadorAutorizouDesconto  = davItem.getItemOperadorAutorizouDesconto();
        this.operadorAutorizouAcrescimo = davItem.getItemOperadorAutorizouAcrescimo();
        this.gradeId                    = davItem.getGradeId();
        this.status                     = davItem.getCancelado();
        // DAV items carry no romaneio or seller code, so both stay null on this path.
        this.romaneio                   = null;
        this.vendedorCodigo             = null;
    }
    
    RetornoDavItemVO(PreVendaItem preVendaItem) {
        
        ProdutoFacade produtoFacade = new ProdutoFacade();
        Produto produto = produtoFacade.find(preVendaItem.getCodigo());
        
        this.ordem                      = preVendaItem.getPreVendaItemPk().getOrdem();
        this.codigo                     = preVendaItem.getCodigo();
        this.descricao                  = produto.getDescricao();
        this.unidade                    = produto.getUnidade();
        this.quantidade                 = preVendaItem.getQuantidade();
        this.precoVenda                 = preVendaItem.getPrecoVenda();
        // Pre-sale discount and surcharge are copied as stored, without the truncation step used
        // on the DAV path.
        this.desconto                   = preVendaItem.getDesconto();
        this.acrescimo                  = preVendaItem.getAcrescimo();
        this.referenciaAdicional        = preVendaItem.getReferenciaAdicional();
        this.operadorAutorizouDesconto  = preVendaItem.getItemOperadorAutorizouDesconto();
        this.operadorAutorizouAcrescimo = preVendaItem.getItemOperadorAutorizouAcrescimo();
        this.gradeId                    = preVendaItem.getGradeId();
        this.status                     = preVendaItem.getStatus();
        this.romaneio                   = preVendaItem.getRomaneio();
        this.vendedorCodigo             = preVendaItem.getVendedorCodigo();
    }

    /**
     * Returns table price minus sale price when that difference is positive, otherwise zero. For
     * example, table 10.00 and sale 8.50 give 1.50, while table 10.00 and sale 12.00 give 0.
     * BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale, so 10.0 against 10.00
     * counts as equal.
     */
    private BigDecimal obterDesconto(DavItem item) {
        return (item.getPrecoTabela().subtract(item.getPrecoVenda()).compareTo(BigDecimal.ZERO) == 1)
                    ? item.getPrecoTabela().subtract(item.getPrecoVenda())
                    : BigDecimal.ZERO;
    }

    /**
     * Mirror of obterDesconto. When the sale price exceeds the table price it returns sale minus
     * table, so table 10.00 and sale 12.00 give 2.00; otherwise it returns zero.
     */
    private BigDecimal obterAcrescimo(DavItem item) {
        return (item.getPrecoTabela().subtract(item.getPrecoVenda()).compareTo(BigDecimal.ZERO) == -1)
                    ? item.getPrecoVenda().subtract(item.getPrecoTabela())
                    : BigDecimal.ZERO;
    }

    public String getRomaneio() {
        return romaneio;
    }

    public String getVendedorCodigo() {
        return vendedorCodigo;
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

    public String getStatus() {
        return status;
    }

    public String getReferenciaAdicional() {
        return referenciaAdicional;
    }

    public String getOperadorAutorizouDesconto() {
        return operadorAutorizouDesconto;
    }

    public String getOperadorAutorizouAcrescimo() {
        return operadorAutorizouAcrescimo;
    }

    public String getGradeId() {
        return gradeId;
    }
}
