package valdafen.capps.pdv.cliente.vo;

import valdafen.capps.pdv.cliente.entidades.Cliente;
import valdafen.capps.pdv.cliente.entidades.Endereco;
import valdafen.capps.pdv.cliente.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Customer received in a remessa. codigo is the key and is set only on creation. nascimento
 * arrives as a "dd-MM-yyyy" string and cidadeCodigoIbge is the IBGE code of the city.
 */
public class RemessaClienteVO implements Serializable, RemessaBaseVO<Cliente> {

    private String codigo;
    private String nome;
    private String cpfCnpj;
    private String rgIe;
    private String telefone;
    private String email;
    private String nascimento;
    private String status;
    private String endereco;
    private String numero;
    private String bairro;
    private String cep;
    private Integer cidadeCodigoIbge;
    private String cidade;
    private String uf;

    @Override
    public Cliente criar() {
        Cliente cliente = new Cliente();
        cliente.setCodigo(codigo);
        atualizar(cliente);
        return cliente;
    }

    @Override
    public void atualizar(Cliente cliente) {
        cliente.setNome(nome);
        cliente.setCpfCnpj(cpfCnpj);
        cliente.setRgIe(rgIe);
        cliente.setTelefone(telefone);
        cliente.setEmail(email);
        // A null or unparseable birth date is stored as null.
        cliente.setNascimento(DateUtil.stringToDate(nascimento, "dd-MM-yyyy"));
        cliente.setStatus(status);
        cliente.setDataRegistro(new Date());
        atualizarEndereco(cliente);
    }

    /**
     * The city and state sent here are kept only when ClienteFacade finds no city for the IBGE
     * code; otherwise the facade overwrites them with the registered names.
     */
    private void atualizarEndereco(Cliente cliente) {
        if (cliente.getEndereco() == null) {
            cliente.setEndereco(new Endereco());
        }
        cliente.getEndereco().setLogradouro(endereco);
        cliente.getEndereco().setNumero(numero);
        cliente.getEndereco().setBairro(bairro);
        cliente.getEndereco().setCep(cep);
        cliente.getEndereco().setMunicipio(cidadeCodigoIbge);
        cliente.getEndereco().setCidade(cidade);
        cliente.getEndereco().setUf(uf);
    }

}
