/*
 * Public-field holder for a codigo, an observacao and an ativo flag, with no behaviour.
 */
package valdafen.capps.pdv.cliente.vo;

public class PdvVO {

    public String codigo;
    public String observacao;
    public boolean ativo;
}
