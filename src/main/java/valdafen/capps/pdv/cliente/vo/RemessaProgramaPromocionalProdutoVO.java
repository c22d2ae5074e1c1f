/*
 * Maps one received link between a promotional program and products onto a
 * ProgramaPromocionalProduto entity. criar sets the main product code on a new entity and then
 * hands off to atualizar, which writes the referenced product code and the program code. Updating
 * an existing entity therefore changes those two values but never its main product code.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.ProgramaPromocionalProduto;

import java.io.Serializable;

public class RemessaProgramaPromocionalProdutoVO implements Serializable, RemessaBaseVO<ProgramaPromocionalProduto> {

    private String produtoPrincipalCodigo;
    private Long programaPromocionalCodigo;
    private String produtoReferenciadoCodigo;

    /**
     * The main product code is written only here, so it is fixed once the entity exists.
     */
    @Override
    public ProgramaPromocionalProduto criar() {
        ProgramaPromocionalProduto programaPromocionalProduto = new ProgramaPromocionalProduto();
        programaPromocionalProduto.setProdutoPrincipalCodigo(produtoPrincipalCodigo);
        atualizar(programaPromocionalProduto);
        return programaPromocionalProduto;
    }

    /**
     * Overwrites both values with whatever this VO holds, nulls included.
     */
    @Override
    public void atualizar(ProgramaPromocionalProduto programaPromocionalProduto) {
        programaPromocionalProduto.setProdutoReferenciadoCodigo(produtoReferenciadoCodigo);
        programaPromocionalProduto.setProgramaPromocionalCodigo(programaPromocionalCodigo);
    }

    public String getProdutoPrincipalCodigo() {
        return produtoPrincipalCodigo;
    }

    public void setProdutoPrincipalCodigo(String produtoPrincipalCodigo) {
        this.produtoPrincipalCodigo = produtoPrincipalCodigo;
    }

    public Long getProgramaPromocionalCodigo() {
        return programaPromocionalCodigo;
    }

    public void setProgramaPromocionalCodigo(Long programaPromocionalCodigo) {
        this.programaPromocionalCodigo = programaPromocionalCodigo;
    }

    public String getProdutoReferenciadoCodigo() {
        return produtoReferenciadoCodigo;
    }

    public void setProdutoReferenciadoCodigo(String produtoReferenciadoCodigo) {
        this.produtoReferenciadoCodigo = produtoReferenciadoCodigo;
    }
}
