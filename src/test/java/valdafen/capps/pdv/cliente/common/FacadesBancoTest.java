/*
 * Exercises the facades and helpers directly against the test database, with no window or manager
 * started, and checks each result by plain SQL through BancoTeste. Each test writes rows under
 * keys of its own (FB1 to FB5, 9001, 70001, 901), then checks them or deletes whatever another
 * test's manager could pick up. The tests cover parameter reading and upsert, the city lookup when
 * a client is created, inactivating versus deleting removals, the stock retorno queue and the
 * inventory MD5s.
 */
package valdafen.capps.pdv.cliente.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.BancoTeste.consultar;
import static valdafen.capps.pdv.cliente.BancoTeste.executar;
import static valdafen.capps.pdv.cliente.BancoTeste.valor;

import valdafen.capps.pdv.cliente.entidades.Cliente;
import valdafen.capps.pdv.cliente.entidades.Endereco;
import valdafen.capps.pdv.cliente.entidades.IntegracaoOutbound;
import valdafen.capps.pdv.cliente.enums.IntegracaoOperacao;
import valdafen.capps.pdv.cliente.enums.IntegracaoTipo;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.helper.EstoqueBatchHelper;
import valdafen.capps.pdv.cliente.helper.InventarioMD5Helper;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.ParametroUtil;
import valdafen.capps.pdv.cliente.vo.ParametroVO;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The facades and helpers that the remessa and retorno jobs rest on, against the database that
 * stubs/firebird.sh made from the schema and the demo rows.
 */
class FacadesBancoTest {

    @Test
    void parametrosLidosDoBancoComPdvConcentrador() {
        // Read straight from the demo parameter rows.
        ParametroVO parametroVO = ParametroUtil.getParametroVO();
        assertEquals("12345678000195", parametroVO.getEmpresaCnpj());
        assertEquals("ECF001", parametroVO.getEcfNumeroSerie());
        assertEquals(ParametroConvenioTipo.E, parametroVO.getConvenio());
        // sequencial 1 = concentrador 1
        assertTrue(parametroVO.isPdvConcentrador());
    }

    @Test
    void parametroInexistenteECriadoEDepoisAtualizado() {
        ParametroFacade parametroFacade = new ParametroFacade();
        // A key absent from the demo rows, so the first read gives null and the first write has to
        // create the row.
        Short chave = 901;
        assertNull(parametroFacade.obterValor(chave));
        parametroFacade.atualizarValor(chave, "primeiro");
        // The second write updates the same row instead of adding one; the non-ASCII value checks
        // that text survives the round trip.
        parametroFacade.atualizarValor(chave, "ação");
        assertEquals("ação", new ParametroFacade().obterValor(chave));
        // count(*) comes back as some Number type chosen by the driver, hence the intValue call.
        assertEquals(1, ((Number) valor("select count(*) from EN0600 where A0600_01 = ?", chave)).intValue());
    }

    /**
     * The address carries a typed city and UF, which show whether the facade replaced them.
     */
    private static Cliente cliente(String codigo, Integer municipio) {
        Endereco endereco = new Endereco();
        endereco.setMunicipio(municipio);
        endereco.setCidade("DIGITADA");
        endereco.setUf("XX");
        Cliente cliente = new Cliente();
        cliente.setCodigo(codigo);
        cliente.setNome("CLIENTE " + codigo);
        cliente.setStatus("A");
        cliente.setEndereco(endereco);
        return cliente;
    }

    @Test
    void clienteTomaCidadeEUfDoCadastroDeCidadesPeloCodigoIbge() {
        ClienteFacade clienteFacade = new ClienteFacade();
        clienteFacade.begin();
        // FB1 gets a municipio code that the city table knows, FB2 one it does not.
        clienteFacade.create(cliente("FB1", 4106902));
        clienteFacade.create(cliente("FB2", 9999999));
        clienteFacade.commit();

        // A known code replaces the typed values with CURITIBA and PR; an unknown code keeps
        // DIGITADA and XX.
        Object[] conhecida = (Object[]) consultar("select A0621_15, A0621_16 from EN0621 where A0621_01 = 'FB1'").get(0);
        assertEquals("CURITIBA", conhecida[0]);
        assertEquals("PR", conhecida[1]);
        Object[] desconhecida = (Object[]) consultar("select A0621_15, A0621_16 from EN0621 where A0621_01 = 'FB2'").get(0);
        assertEquals("DIGITADA", desconhecida[0]);
        assertEquals("XX", desconhecida[1]);
    }

    @Test
    void exclusoesInativamCadastrosEApagamSoOProdutoDoProgramaPromocional() {
        ClienteFacade clienteFacade = new ClienteFacade();
        clienteFacade.begin();
        clienteFacade.create(cliente("FB3", null));
        clienteFacade.commit();
        clienteFacade.begin();
        // Removing a client keeps the row and sets its status column to "I".
        clienteFacade.remove(clienteFacade.find("FB3"));
        clienteFacade.commit();
        assertEquals("I", valor("select A0621_08 from EN0621 where A0621_01 = 'FB3'"));

        // The program row is inserted with flag 'S'; removing it through the facade turns the flag
        // into 'N' and leaves the row.
        executar("insert into EN0640 (A0640_01, A0640_05) values (?, 'S')", 9001L);
        ProgramaPromocionalFacade programaFacade = new ProgramaPromocionalFacade();
        programaFacade.begin();
        programaFacade.remove(programaFacade.find(9001L));
        programaFacade.commit();
        assertEquals("N", valor("select A0640_05 from EN0640 where A0640_01 = 9001"));

        // A promotional-program product, by contrast, is deleted outright, so the count drops to
        // 0.
        executar("insert into EN0642 (A0642_01, A0642_02, A0642_03) values ('FB4', 9001, 'FB5')");
        ProgramaPromocionalProdutoFacade produtoFacade = new ProgramaPromocionalProdutoFacade();
        produtoFacade.begin();
        produtoFacade.remove(produtoFacade.find("FB4"));
        produtoFacade.commit();
        assertEquals(0, ((Number) valor("select count(*) from EN0642 where A0642_01 = 'FB4'")).intValue());
    }

    @Test
    void estoqueBatchHelperEnfileiraUmRetornoDeEstoque() {
        // The product code goes in as the string "70001", and the queued row holds it as the
        // Integer 70001.
        new EstoqueBatchHelper().gerarBatchEstoque("70001");
        IntegracaoOutbound registro = new IntegracaoOutboundFacade().listarNaoProcessados().stream()
                .filter(io -> Integer.valueOf(70001).equals(io.getRegistroId())).findFirst().orElseThrow();
        assertEquals(IntegracaoTipo.ESTOQUE, registro.getTipo());
        assertEquals(IntegracaoOperacao.I, registro.getOperacao());
        // the product does not exist: leave nothing for the retorno manager of other tests
        executar("delete from EN0690 where A0690_04 = 70001");
    }

    @Test
    void inventarioGravaUmMd5PorDataEOAgregadoNoParametro() {
        Date data = DateUtil.stringToDate("10-01-2026", "dd-MM-yyyy");
        // Two inventory rows on the same date, with MD5 values 'AAA' and 'BBB'.
        executar("insert into EN0629 (A0629_01, A0629_02, A0629_11) values ('1', ?, 'AAA')", data);
        executar("insert into EN0629 (A0629_01, A0629_02, A0629_11) values ('2', ?, 'BBB')", data);

        new InventarioMD5Helper().tratarMD5(Collections.singleton(data));

        // The per-date MD5 is the uppercase MD5 of the row values joined in order, here of
        // "AAABBB".
        String md5Data = CriptografiaUtil.md5Criptografar("AAABBB").toUpperCase();
        assertEquals(md5Data, valor("select A0678_03 from EN0678 where A0678_01 = 1 and A0678_02 = '10.01.2026' and A0678_04 = 0"));
        StringBuilder todas = new StringBuilder();
        // The aggregate parameter is checked as the uppercase MD5 of every stored per-date MD5
        // joined in the order the query returns them.
        for (Object md5 : consultar("select A0678_03 from EN0678 where A0678_01 = 1")) {
            todas.append(md5);
        }
        assertEquals(CriptografiaUtil.md5Criptografar(todas.toString()).toUpperCase(), new ParametroFacade().obterValor(ParametroFacade.PARAMETRO_MD5_INVENTARIO));
    }
}
