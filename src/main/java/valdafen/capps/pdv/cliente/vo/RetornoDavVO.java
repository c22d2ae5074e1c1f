/*
 * Converts a Dav into a return view. Header totals, operators, observations and key are copied,
 * and the emission timestamp is formatted as text. The client is wrapped when present, and each
 * DAV item becomes a RetornoDavItemVO. Every item constructor looks up its product, so building
 * this VO costs one product query per item.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Dav;
import valdafen.capps.pdv.cliente.entidades.DavItem;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetornoDavVO {

    private final String chave;
    private final Integer numero;
    private final String dataHoraEmissao;
    private final BigDecimal totalAcrescimo;
    private final BigDecimal totalDesconto;
    /**
     * Filled from the DAV's product total. totalLiquido is copied from the stored net total rather
     * than computed from the other totals.
     */
    private final BigDecimal totalBruto;
    private final BigDecimal totalLiquido;
    private final String tabelaPreco;
    private final String vendedorCodigo;
    private final String operadorLancamento;
    /**
     * Set to an empty string for every DAV instead of being read from the entity, while the
     * discount operator is read from it.
     */
    private final String operadorAutorizouAcrescimo;
    private final String operadorAutorizouDesconto;
    private final String observacao1;
    private final String observacao2;
    private final String observacao3;
    private final String observacao4;
    private final String observacao5;
    /**
     * Filled from the DAV's cupom observations 1 and 2 rather than from observation fields with
     * matching names.
     */
    private final String observacaoFinal1;
    private final String observacaoFinal2;
    private final RetornoClientePvDavVO cliente;
    private final List<RetornoDavItemVO> itens;

    public RetornoDavVO(Dav dav) {
        
        this.numero                     = dav.getNumeroDav();
        this.totalAcrescimo             = dav.getTotalAcrescimo();
        this.totalDesconto              = dav.getTotalDesconto();
        this.totalBruto                 = dav.getTotalProdutos();
        this.totalLiquido               = dav.getTotalLiquido();
        this.vendedorCodigo             = dav.getCodigoVendedor();
        this.operadorAutorizouAcrescimo = "";
        this.operadorAutorizouDesconto  = dav.getOperadorAutorizouDesconto();
        this.operadorLancamento         = dav.getOperadorLancamento();
        this.tabelaPreco                = dav.getTabelaPreco();
        this.observacao1                = dav.getObservacao1();
        this.observacao2                = dav.getObservacao2();
        this.observacao3                = dav.getObservacao3();
        this.observacao4                = dav.getObservacao4();
        this.observacao5                = dav.getObservacao5();
        this.observacaoFinal1           = dav.getObservacaoCupom1();
        this.observacaoFinal2           = dav.getObservacaoCupom2();
        this.chave                      = dav.getChave();
        // Formatted with date and time down to the second, unlike the date-only emission text used
        // in RetornoCupomVO.
        this.dataHoraEmissao            = DateUtil.dateToString(dav.getEmissao(), "dd-MM-yyyy HH:mm:ss");
        
        // The client is optional and stays null when the DAV has none.
        cliente                         = (dav.getCliente() == null) ? null : new RetornoClientePvDavVO(dav.getCliente()) ;
        this.itens                      = new ArrayList<>();
        
        // Items are added in the order dav.getItens() returns them. A null item list makes this
        // for-each throw NullPointerException, and any item whose product is not found fails the
        // whole conversion.
        for(DavItem davItem : dav.getItens()) {
            itens.add(new RetornoDavItemVO(davItem));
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

    public BigDecimal getTotalAcrescimo() {
        return totalAcrescimo;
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

    public String getOperadorAutorizouAcrescimo() {
        return operadorAutorizouAcrescimo;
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

    /**
     * Returns the internal list itself, so callers share it with this object.
     */
    public List<RetornoDavItemVO> getItens() {
        return itens;
    }

   
}
