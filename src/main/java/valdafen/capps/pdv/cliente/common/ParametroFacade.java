package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Parametro;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.MD5Util;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Parâmetros do sistema.
 */
public class ParametroFacade extends AbstractFacade<Parametro> {

    /** CNPJ da empresa */
    public static Short PARAMETRO_CNPJ = 19;

    /** Número de série da ECF */
    public static Short PARAMETRO_ECF_NUMERO_SERIE = 41;

    /** Tabela de preço */
    public static Short PARAMETRO_TABELA_PRECO = 50;

    /** Número sequencial da ECF */
    public static Short PARAMETRO_ECF_NUMERO_SEQUENCIAL = 23;
    /**
     * Each constant is the primary key of a Parametro row.
     */
    public static Short PARAMETRO_PAF_NUMERO_CONCENTRADOR = 52;
    public static Short PARAMETRO_PAF_CONVENIO = 129;
    public static Short PARAMETRO_PAF_VERSAO = 140;
    public static Short PARAMETRO_PAF_CAMINHO_OPAF = 405;

    /** MD5 dos produtos */
    public static Short PARAMETRO_MD5_PRODUTO = 280;
    /** MD5 dos inventários */
    public static Short PARAMETRO_MD5_INVENTARIO = 285;

    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public ParametroFacade() {
        super(Parametro.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        if(em != null && em.isOpen()) {
            return em;
        }
        em = PersistenceUtil.EMF.createEntityManager();
        return em;
    }

    @Override
    protected void setEntityManager(EntityManager em) {
        this.em = em;
    }

    /**
     * Obter o valor de determinado parâmetro
     *
     * @param parametroId Código do parâmetro
     * @return Valor do parâmetro
     */
    public String obterValor(Short parametroId) {
        try {
            // Lookup is by primary key. The value is stored as bytes and decoded as UTF-8. A
            // missing row or null value returns null.
            Parametro parametro = getEntityManager().find(Parametro.class, parametroId);
            if(parametro == null || parametro.getValor() == null) {
                return null;
            }
            return new String(parametro.getValor(), "UTF-8");
        } catch(UnsupportedEncodingException ex) {
            // Java always supports UTF-8, so this branch is not expected to run.
            return null;
        }
    }

    /**
     * Atualizar o valor de determinado parâmetro
     *
     * @param parametroId Código do parâmetro
     * @param valor Valor para atualização
     */
    public void atualizarValor(Short parametroId, String valor) {
        // Begins and commits its own transaction; a failure in between rolls it back, so the next
        // call can begin again on this manager.
        getEntityManager().getTransaction().begin();
        try {
            Parametro parametro = getEntityManager().find(Parametro.class, parametroId);
            // A missing parameter is created, so this works as insert-or-update.
            if(parametro == null) {
                parametro = new Parametro();
                parametro.setChave(parametroId);
            }
            // valor must not be null. It is encoded as UTF-8, matching obterValor, so the stored
            // string reads back unchanged.
            parametro.setValor(valor.getBytes(StandardCharsets.UTF_8));
            // merge returns the managed copy; persist then applies to that copy.
            parametro = getEntityManager().merge(parametro);
            getEntityManager().persist(parametro);
            getEntityManager().getTransaction().commit();
        } catch (RuntimeException e) {
            rollback();
            throw e;
        }
    }

    /**
     * Atualizar o MD5 armazenado na tabela de parâmetros
     *
     * @param parametroCodigoMd5Tabela Código do parâmetro
     */
    public void atualizarMD5Tabela(Short parametroCodigoMd5Tabela) {
        List<String> listaMd5 = new ArrayList<>();
        // The product code hashes the products' MD5, sorted by product code so the digest is
        // repeatable. The inventory code hashes the MD5 rows of the inventory dates, as
        // InventarioMD5Helper does. Any other code stores the digest of an empty list.
        if (PARAMETRO_MD5_PRODUTO.equals(parametroCodigoMd5Tabela)) {
            listaMd5 = em.createQuery("select p.md5 from Produto p order by p.codigo")
                .getResultList();
        } else if (PARAMETRO_MD5_INVENTARIO.equals(parametroCodigoMd5Tabela)) {
            listaMd5 = new Md5TabelaFacade().listarMd5(Md5TabelaFacade.TIPO_INVENTARIO);
        }

        // Atualizar o parâmetro com o MD5 da lista informada
        String md5 = MD5Util.gerarMD5Lista(listaMd5);
        atualizarValor(parametroCodigoMd5Tabela, md5);
    }

}
