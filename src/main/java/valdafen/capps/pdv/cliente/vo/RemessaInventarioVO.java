/*
 * Maps an inventory record onto Inventario, whose key is the date parsed from data as dd-MM-yyyy
 * plus the product code. criar sets that key and then calls atualizar for the other fields. When
 * the stored agreement parameter equals E, atualizar also stores an uppercase MD5 built from the
 * date re-formatted as dd/MM/yyyy, the product code and the quantity.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.entidades.Inventario;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.MD5Util;

import java.io.Serializable;
import java.math.BigDecimal;

public class RemessaInventarioVO implements Serializable, RemessaBaseVO<Inventario> {

    public String data;
    public String produtoCodigo;
    public String produtoDescricao;
    public BigDecimal produtoQuantidade;
    public BigDecimal valorBruto;
    public String codigoPosse;
    public String cnpj;
    public String ie;
    public String uf;
    public String unidade;

    @Override
    public Inventario criar() {
        Inventario inventario = new Inventario();
        inventario.getInventarioPk().setData(DateUtil.stringToDate(data, "dd-MM-yyyy"));
        inventario.getInventarioPk().setProdutoCodigo(produtoCodigo);
        // The key has to be set first, because gerarMD5 reads the date and product code back from
        // the entity rather than from this record.
        atualizar(inventario);
        return inventario;
    }

    @Override
    public void atualizar(Inventario inventario) {
        inventario.setProdutoDescricao(produtoDescricao);
        inventario.setProdutoQuantidade(produtoQuantidade);
        inventario.setValorBruto(valorBruto);
        inventario.setCodigoPosse(codigoPosse);
        inventario.setCnpj(cnpj);
        inventario.setIe(ie);
        inventario.setUf(uf);
        inventario.setUnidade(unidade);
        // The parameter is read through a new ParametroFacade on every call instead of from
        // ParametroUtil's snapshot. equals is called on the returned value, so a null from
        // obterValor throws NullPointerException.
        if (new ParametroFacade().obterValor(ParametroFacade.PARAMETRO_PAF_CONVENIO).equals(ParametroConvenioTipo.E.toString())) {
            inventario.setMd5(gerarMD5(inventario));
        }
    }

    private String gerarMD5(Inventario inventario) {
        StringBuilder campos = new StringBuilder();
        // The hash covers the date, the product code and the quantity in that order, so changing
        // the order or the date format changes every stored hash.
        MD5Util.adicionarStringMD5(campos, DateUtil.dateToString(inventario.getInventarioPk().getData(), "dd/MM/yyyy"));
        MD5Util.adicionarStringMD5(campos, inventario.getInventarioPk().getProdutoCodigo());
        MD5Util.adicionarBigDecimalMD5(campos, inventario.getProdutoQuantidade());
        return CriptografiaUtil.md5Criptografar(campos.toString()).toUpperCase();
    }

}
