/*
 * Maps one received exchange voucher onto a ValeTroca entity. criar parses the text code into the
 * entity's numeric transaction field and then hands off to atualizar, which writes the client, the
 * dates, the document number, the value and a one-letter status. getFlagStatus converts the
 * received status word into that letter.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.ValeTroca;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class RemessaValeTrocaVO implements Serializable, RemessaBaseVO<ValeTroca> {

    private String codigo;
    private Long documentoNumero;
    private String clienteCodigo;
    private String dataEmissao;
    private String dataValidade;
    private BigDecimal valor;
    private String creditoStatus;

    @Override
    public ValeTroca criar() {
        ValeTroca valeTroca = new ValeTroca();
        // The code must be decimal digits within long range; null or other text throws
        // NumberFormatException.
        valeTroca.setTransacaoSg(Long.parseLong(codigo));
        atualizar(valeTroca);
        return valeTroca;
    }

    @Override
    public void atualizar(ValeTroca valeTroca) {
        valeTroca.setCodigoCliente(clienteCodigo);
        // Issue date is parsed without a blank check, unlike the validity date below.
        valeTroca.setDataEmissao(DateUtil.stringToDate(dataEmissao, "dd-MM-yyyy"));
        // Null, empty or whitespace-only validity gives a voucher with no due date.
        valeTroca.setDataVencimento(StringUtils.isBlank(dataValidade) ? null : DateUtil.stringToDate(dataValidade, "dd-MM-yyyy"));
        valeTroca.setNumeroDocumento(documentoNumero);
        valeTroca.setStatus(getFlagStatus(creditoStatus));
        valeTroca.setValor(valor);
    }

    /**
     * Case-sensitive mapping: "FATURADO" gives "F" and "CANCELADO" gives "C". Any other text,
     * including "faturado" or an empty string, gives "A". A null status throws
     * NullPointerException.
     */
    public String getFlagStatus(String status) {
        switch (status) {
            case "FATURADO":
                return "F";
            case "CANCELADO":
                return "C";
            default:
                return "A";
        }
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Long getDocumentoNumero() {
        return documentoNumero;
    }

    public void setDocumentoNumero(Long documentoNumero) {
        this.documentoNumero = documentoNumero;
    }

    public String getClienteCodigo() {
        return clienteCodigo;
    }

    public void setClienteCodigo(String clienteCodigo) {
        this.clienteCodigo = clienteCodigo;
    }

    public String getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(String dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public String getDataValidade() {
        return dataValidade;
    }

    public void setDataValidade(String dataValidade) {
        this.dataValidade = dataValidade;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public String getCreditoStatus() {
        return creditoStatus;
    }

    public void setCreditoStatus(String creditoStatus) {
        this.creditoStatus = creditoStatus;
    }

}
