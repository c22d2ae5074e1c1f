/*
 * Carries one received linked reference for a product and turns it into a
 * ProdutoReferenciaVinculada entity. criarProdutoReferencia builds the composite key from the main
 * product reference passed in and this VO's linked reference, stamps the date and id, then hands
 * off to atualizarProdutoReferencia for the only mutable field, the observation. Callers can use
 * the equals overload to compare the VO with a stored entity, and jaProcessado to mark VOs already
 * handled.
 */
package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.ProdutoReferenciaVinculada;

import java.util.Date;
import java.util.Objects;

public class RemessaProdutoReferenciaVinculadaVO {
    private Long referenciaId;
    public String referencia;
    public String observacao;
    private boolean jaProcessado;

    /**
     * The id written to the entity is the referenciaId argument, not this VO's referenciaId field.
     */
    public ProdutoReferenciaVinculada criarProdutoReferencia(String referenciaProduto, Long referenciaId) {
        ProdutoReferenciaVinculada produtoReferenciaVinculada = new ProdutoReferenciaVinculada();
        produtoReferenciaVinculada.getProdutoReferenciaVinculadaPk().setReferenciaPrincipal(referenciaProduto);
        produtoReferenciaVinculada.getProdutoReferenciaVinculadaPk().setReferencia(referencia);
        produtoReferenciaVinculada.setDataRegistro(new Date());
        produtoReferenciaVinculada.setReferenciaId(referenciaId);
        atualizarProdutoReferencia(produtoReferenciaVinculada);
        return produtoReferenciaVinculada;
    }

    public Long getReferenciaId() {
        return referenciaId;
    }

    public void setReferenciaId(Long referenciaId) {
        this.referenciaId = referenciaId;
    }

    /**
     * Only the observation is refreshed; key parts, referenciaId and registration date keep the
     * values set at creation.
     */
    public void atualizarProdutoReferencia(ProdutoReferenciaVinculada referenciaProduto) {
        referenciaProduto.setObservacao(observacao);
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public boolean isJaProcessado() {
        return jaProcessado;
    }

    public void setJaProcessado(boolean jaProcessado) {
        this.jaProcessado = jaProcessado;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Returns 5 for every instance. Hash-based collections therefore fall back to Object.equals,
     * because the equals below takes the entity type and does not override it.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        return hash;
    }

    /**
     * Takes the entity rather than another VO, so this is an overload and not Object.equals. It
     * matches when reference and observation are equal, with two nulls counting as equal. A null
     * other throws NullPointerException.
     */
    public boolean equals(ProdutoReferenciaVinculada other) {
        if (!Objects.equals(referencia, other.getProdutoReferenciaVinculadaPk().getReferencia())) {
            return false;
        }
        return Objects.equals(observacao, other.getObservacao());
    }

    @Override
    public String toString() {
        return "RemessaProdutoReferenciaVinculadaVO{" + "referencia=" + referencia + ", observacao=" + observacao + '}';
    }
}
