package valdafen.capps.pdv.cliente.common;

import valdafen.capps.pdv.cliente.entidades.Cidade;
import valdafen.capps.pdv.cliente.entidades.Cliente;
import valdafen.capps.pdv.cliente.util.AbstractFacade;
import valdafen.capps.pdv.cliente.util.PersistenceUtil;

import javax.persistence.EntityManager;

/**
 * Classe para gerenciar o banco de dados de clientes.
 */
public class ClienteFacade extends AbstractFacade<Cliente> {

    /**
     * Each facade instance opens its own EntityManager at construction.
     */
    private EntityManager em = PersistenceUtil.EMF.createEntityManager();

    public ClienteFacade() {
        super(Cliente.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        // An open manager is kept; otherwise a fresh one is created from PersistenceUtil.EMF.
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
     * Inclui um novo cliente no banco de dados.
     *
     * @param cliente Cliente
     */
    @Override
    public void create(Cliente cliente) {
        // Runs before saving so the stored row carries the city name and state from the city
        // table.
        vincularCidade(cliente);
        super.create(cliente);
    }

    /**
     * Atualizar um cliente do banco de dados.
     *
     * @param cliente Cliente
     */
    @Override
    public void edit(Cliente cliente) {
        vincularCidade(cliente);
        super.edit(cliente);
    }

    /**
     * Excluir o cliente.
     * Os cliente nunca serão excluídos, portanto, após a
     * exclusão será atualizando o campo status para Inativo.
     *
     * @param cliente Cliente
     */
    @Override
    public void remove(Cliente cliente) {
        // Nunca excluir o cliente
        // Apenas marcar ele como inativo
        cliente.setStatus("I");
        // This is this class's edit, so the city link is refreshed again when the client is marked
        // inactive.
        edit(cliente);
    }

    /**
     * Vincular o cliente com a tabela de cidades.
     * Este método verifica se a cidade informada consta no cadastro de cidades.
     *
     * @param cliente Cliente
     */
    private void vincularCidade(Cliente cliente) {
        // Se a cidade não estava preenchida...
        if(cliente.getEndereco() == null || cliente.getEndereco().getMunicipio() == null) {
            return;
        }
        // A new facade per call, each with its own EntityManager.
        CidadeFacade cidadeFacade = new CidadeFacade();
        // The only one-argument lookup is by IBGE code, so municipio is used as that code.
        Cidade cidade = cidadeFacade.buscarCidade(cliente.getEndereco().getMunicipio());
        // Se não encontrou a cidade no cadastro...
        if(cidade == null) {
            return;
        }

        // Overwrites the typed city and state with the registered ones. An unknown code leaves the
        // client unchanged.
        cliente.getEndereco().setCidade(cidade.getCidade());
        cliente.getEndereco().setUf(cidade.getUf());
    }

}
