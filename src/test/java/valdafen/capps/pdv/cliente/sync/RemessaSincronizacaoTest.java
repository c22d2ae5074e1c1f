/*
 * Exercises the remessa path through a running client. enviar posts remessas for ECF001 to the
 * server at SERVIDOR and waits until that server's queue for ECF001 is empty, acknowledging any
 * leftovers itself. The tests then read rows through linhas, valor and md5DasLinhas, or parameters
 * through ParametroFacade. iniciar deletes rows from earlier runs by this class's own codes and
 * starts the managers once for the class. Within each test the insert, update and delete rounds
 * run in order, and each round's checks rely on the rows the previous round left.
 */
package valdafen.capps.pdv.cliente.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valdafen.capps.pdv.cliente.BancoTeste.consultar;
import static valdafen.capps.pdv.cliente.BancoTeste.executar;
import static valdafen.capps.pdv.cliente.BancoTeste.valor;
import static valdafen.capps.pdv.cliente.SistemaTeste.LOGGER;
import static valdafen.capps.pdv.cliente.SistemaTeste.SERVIDOR;
import static valdafen.capps.pdv.cliente.SistemaTeste.aguardar;
import static valdafen.capps.pdv.cliente.SistemaTeste.get;
import static valdafen.capps.pdv.cliente.SistemaTeste.iniciarGerenciadores;
import static valdafen.capps.pdv.cliente.SistemaTeste.post;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.util.CriptografiaUtil;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.HttpUtil;
import valdafen.capps.pdv.cliente.util.MD5Util;
import valdafen.capps.pdv.cliente.util.ParametroUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The remessa jobs end to end (jobs 6 to 9): remessas queued on the server stand-in for the demo
 * PDV ECF001 are fetched by the program's GerenciadorRemessa, written by UowRemessa and
 * acknowledged; the rows are then read back from the database.
 */
class RemessaSincronizacaoTest {

    /**
     * The remessas send this operator's code as rop1, Rop1 and ROP1; every round must reach the
     * single row stored under this key.
     */
    private static final String OPERADOR = CriptografiaUtil.opafCriptografar("ROP1");
    /**
     * The date every inventory remessa sends (15-03-2025) as a Date, for the EN0629 date key.
     */
    private static final Date INVENTARIO = DateUtil.stringToDate("15-03-2025", "dd-MM-yyyy");

    @BeforeAll
    static void iniciar() {
        // as linhas deste teste, pelos códigos dele, para poder rodá-lo de novo
        executar("delete from EN0621 where A0621_01 = ?", "RC1");
        executar("delete from EN0623 where A0623_01 = ?", "RV1");
        executar("delete from EN0625 where A0625_01 = ?", (short) 81);
        executar("delete from EN0628 where A0628_01 = ?", 8101L);
        executar("delete from EN0600 where A0600_01 = ?", (short) 950);
        // The ranges cover every code this class uses, 8101 to 8199, including 8199, which no
        // remessa may create.
        executar("delete from EN0690 where A0690_02 = ? and A0690_04 between ? and ?", "ESTOQUE", 8101, 8199);
        // These keys are passed as strings, so between compares text; for the four-digit codes
        // used here that picks the same rows as a numeric range.
        executar("delete from EN0617 where A0617_01 between ? and ?", "8101", "8199");
        executar("delete from EN0627 where A0627_01 between ? and ?", "8101", "8199");
        executar("delete from EN0626 where A0626_01 = ?", "REF8101A");
        executar("delete from EN0624 where A0624_01 between ? and ?", "8101", "8199");
        executar("delete from EN0629 where A0629_01 between ? and ?", "8101", "8199");
        // EN0678's date column is matched as text in dd.MM.yyyy form, the same form the inventory
        // test queries with.
        executar("delete from EN0678 where A0678_01 = ? and A0678_02 = ?", 1, "15.03.2025");
        executar("delete from EN0641 where A0641_01 = ?", 8101L);
        executar("delete from EN0640 where A0640_01 = ?", 8101L);
        executar("delete from EN0642 where A0642_01 = ?", "8105");
        // Managers are started once for the class; every test needs them fetching remessas and
        // sending retornos.
        assertTrue(iniciarGerenciadores());
    }

    /**
     * IOException is wrapped unchecked so the helper can be called inside the lambdas given to
     * aguardar and inside streams.
     */
    private static JsonArray servidor(String caminho) {
        try {
            return JsonParser.parseString(get(SERVIDOR + caminho)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * One remessa; in dados the JSON quotes are written as apostrophes.
     */
    private static String remessa(String operacao, String codigo, String tipo, String dados) {
        // Example: remessa("D", "RC1", "cliente", "null") gives
        // {'operacao':'D','codigo':'RC1','tipo':'cliente','dados':null}. enviar turns every
        // apostrophe in the payload into a double quote, so no value sent may itself contain an
        // apostrophe.
        return "{'operacao':'" + operacao + "','codigo':'" + codigo + "','tipo':'" + tipo + "','dados':" + dados + "}";
    }

    /**
     * Queues the remessas for ECF001 and waits until the program has acknowledged them all. What
     * it could not take is acknowledged here, or it would stay queued for the next tests.
     */
    private static void enviar(String... remessas) throws Exception {
        // All remessas go out in one JSON array to the server's queue for ECF001, from which the
        // program fetches them.
        post(SERVIDOR + "/stub/remessa/ECF001", ("[" + String.join(",", remessas) + "]").replace('\'', '"'));
        try {
            // Done when the queue is empty, meaning every remessa was acknowledged; the wait is up
            // to 30 s.
            aguardar("remessas de ECF001 confirmadas", 30000, () -> servidor("/stub/remessa/ECF001").isEmpty());
        } finally {
            // Runs after success or timeout. Each remaining entry's batch number is sent back as
            // {"batch": n} to the sincronizar endpoint for ECF001 with the pdvECF001 credential,
            // so the queue is empty for the next test.
            JsonArray confirmacoes = new JsonArray();
            for (JsonElement remessa : servidor("/stub/remessa/ECF001")) {
                JsonObject batch = new JsonObject();
                batch.add("batch", remessa.getAsJsonObject().get("batch"));
                confirmacoes.add(batch);
            }
            // Nothing is posted in the normal case, where the program acknowledged everything.
            if (!confirmacoes.isEmpty()) {
                HttpUtil.post("pdvECF001", "", SERVIDOR + "/integrador-opaf/servicos/pdvsinc/sincronizar/ECF001", confirmacoes.toString());
            }
        }
    }

    /**
     * The rows as text: columns joined by "|", rows by "; ", numbers without trailing zeros.
     */
    private static String linhas(String sql, Object... parametros) {
        // A single-column query yields bare values rather than arrays, so each is wrapped in a
        // one-element array. Nulls print as "null" and no rows give "". Example: two rows (1,
        // 10.50) and (2, 11) become "1|10.5; 2|11", and a BigDecimal zero prints "0".
        return consultar(sql, parametros).stream()
                .map(linha -> Arrays.stream(linha instanceof Object[] ? (Object[]) linha : new Object[] {linha})
                        .map(coluna -> coluna instanceof BigDecimal ? ((BigDecimal) coluna).stripTrailingZeros().toPlainString() : String.valueOf(coluna))
                        .collect(Collectors.joining("|")))
                .collect(Collectors.joining("; "));
    }

    private static String md5DasLinhas(String sql, Object... parametros) {
        // The cast requires one string column per row; the values are handed to gerarMD5Lista in
        // the order the query returns them.
        return MD5Util.gerarMD5Lista(consultar(sql, parametros).stream().map(md5 -> (String) md5).collect(Collectors.toList()));
    }

    private static String parametro(Short chave) {
        // Reads the stored value of a parameter by its short key.
        return new ParametroFacade().obterValor(chave);
    }

    private static List<JsonObject> estoquesEnviados(String produtoCodigo) {
        // Of the retornos the server received, keeps only those with caminho "estoque" whose dados
        // name the given product, in the server's order, so the last one is the newest.
        return StreamSupport.stream(servidor("/stub/retorno").spliterator(), false)
                .map(JsonElement::getAsJsonObject)
                .filter(retorno -> "estoque".equals(retorno.get("caminho").getAsString()))
                .map(retorno -> retorno.getAsJsonObject("dados"))
                .filter(dados -> dados.has("produtoCodigo") && produtoCodigo.equals(dados.get("produtoCodigo").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    void cadastrosSaoCriadosEditadosEInativados() throws Exception {
        // The operator row has no code range to clear in iniciar, so it is removed here by its
        // encrypted key before the insert round.
        executar("delete from EN0622 where A0622_01 = ?", OPERADOR);
        // First round inserts one record of each cadastro type; cidade "DIGITADA" and uf "XX" are
        // sent to show the stored city comes from elsewhere.
        enviar(remessa("I", "RC1", "cliente", "{'codigo':'RC1','nome':'CLIENTE RC1','nascimento':'10-05-1990','status':'A',"
                        + "'endereco':'RUA A','cidadeCodigoIbge':3550308,'cidade':'DIGITADA','uf':'XX'}"),
                // a chave do operador é o código em maiúsculas, cifrado como o OPaf guarda
                remessa("I", "rop1", "usuario", "{'codigo':'rop1','nome':'OPERADOR ROP1','status':'A'}"),
                remessa("I", "RV1", "vendedor", "{'codigo':'RV1','nome':'VENDEDOR RV1','status':'A'}"),
                remessa("I", "81", "formaPagamento", "{'codigo':81,'descricao':'PIX RC','tipo':'P','status':'A','limiteTroco':0}"),
                remessa("I", "8101", "creditoPdv", "{'codigo':'8101','documentoNumero':55,'clienteCodigo':'RC1','dataEmissao':'01-02-2025',"
                        + "'dataValidade':'01-03-2025','valor':25.50,'creditoStatus':'ABERTO'}"),
                remessa("I", "950", "organizacaoConfig", "{'chaveParametroOPaf':950,'valor':'PRIMEIRO'}"));

        // a cidade e a UF vêm do cadastro de cidades pelo código IBGE
        assertEquals("CLIENTE RC1|1990-05-10|A|RUA A|3550308|SAO PAULO|SP",
                linhas("select A0621_02, A0621_07, A0621_08, A0621_10, A0621_14, A0621_15, A0621_16 from EN0621 where A0621_01 = ?", "RC1"));
        assertEquals("OPERADOR ROP1|A", linhas("select A0622_02, A0622_03 from EN0622 where A0622_01 = ?", OPERADOR));
        assertEquals("VENDEDOR RV1|A", linhas("select A0623_02, A0623_03 from EN0623 where A0623_01 = ?", "RV1"));
        assertEquals("PIX RC|P|A|0", linhas("select A0625_02, A0625_04, A0625_08, A0625_09 from EN0625 where A0625_01 = ?", (short) 81));
        // Dates sent as dd-MM-yyyy read back as yyyy-MM-dd, 25.50 prints as 25.5 once trailing
        // zeros are stripped, and creditoStatus ABERTO is stored as A.
        assertEquals("55|RC1|2025-02-01|2025-03-01|25.5|A",
                linhas("select A0628_02, A0628_03, A0628_04, A0628_05, A0628_06, A0628_07 from EN0628 where A0628_01 = ?", 8101L));
        // organizacaoConfig writes its valor into the parameter named by chaveParametroOPaf, here
        // 950.
        assertEquals("PRIMEIRO", parametro((short) 950));

        // Updates carry only some fields; the usuario code in mixed case, Rop1, must still reach
        // the OPERADOR row.
        enviar(remessa("U", "RC1", "cliente", "{'nome':'CLIENTE RC1 NOVO','status':'A','cidadeCodigoIbge':3304557,'cidade':'DIGITADA','uf':'XX'}"),
                remessa("U", "Rop1", "usuario", "{'nome':'OPERADOR NOVO','status':'A'}"),
                remessa("U", "RV1", "vendedor", "{'nome':'VENDEDOR NOVO','status':'A'}"),
                remessa("U", "81", "formaPagamento", "{'descricao':'PIX NOVO','tipo':'P','status':'A','limiteTroco':5}"),
                remessa("U", "8101", "creditoPdv", "{'documentoNumero':55,'clienteCodigo':'RC1','dataEmissao':'01-02-2025','valor':30,'creditoStatus':'FATURADO'}"),
                remessa("U", "950", "organizacaoConfig", "{'chaveParametroOPaf':950,'valor':'SEGUNDO AÇÃO'}"));

        assertEquals("CLIENTE RC1 NOVO|RIO DE JANEIRO|RJ", linhas("select A0621_02, A0621_15, A0621_16 from EN0621 where A0621_01 = ?", "RC1"));
        assertEquals("OPERADOR NOVO|A", linhas("select A0622_02, A0622_03 from EN0622 where A0622_01 = ?", OPERADOR));
        assertEquals("VENDEDOR NOVO", linhas("select A0623_02 from EN0623 where A0623_01 = ?", "RV1"));
        assertEquals("PIX NOVO|5", linhas("select A0625_02, A0625_09 from EN0625 where A0625_01 = ?", (short) 81));
        // dataValidade was left out of the update and reads back null, so an update overwrites
        // that column instead of keeping the old value; FATURADO is stored as F.
        assertEquals("null|30|F", linhas("select A0628_05, A0628_06, A0628_07 from EN0628 where A0628_01 = ?", 8101L));
        // The accented value must come through JSON, HTTP and the parameter table unchanged.
        assertEquals("SEGUNDO AÇÃO", parametro((short) 950));

        // exclusão sem dados: os cadastros ficam, inativados
        enviar(remessa("D", "RC1", "cliente", "null"),
                remessa("D", "ROP1", "usuario", "null"),
                remessa("D", "RV1", "vendedor", "null"),
                remessa("D", "81", "formaPagamento", "null"),
                remessa("D", "8101", "creditoPdv", "null"));

        assertEquals("I", linhas("select A0621_08 from EN0621 where A0621_01 = ?", "RC1"));
        assertEquals("I", linhas("select A0622_03 from EN0622 where A0622_01 = ?", OPERADOR));
        assertEquals("I", linhas("select A0623_03 from EN0623 where A0623_01 = ?", "RV1"));
        assertEquals("I", linhas("select A0625_08 from EN0625 where A0625_01 = ?", (short) 81));
        assertEquals("I", linhas("select A0628_07 from EN0628 where A0628_01 = ?", 8101L));
    }

    @Test
    void produtoComPrecosReferenciasEEstoques() throws Exception {
        // 8101 carries two prices and two linked references; 8102 has neither and is used only for
        // the deletion at the end.
        enviar(remessa("I", "8101", "produto", "{'codigo':'8101','descricao':'PRODUTO 8101','unidade':'UN','status':'A',"
                        + "'precos':[{'tabelaPreco':'1','precoVenda':10.50},{'tabelaPreco':'2','precoVenda':11}],"
                        + "'referenciasVinculadas':[{'referenciaId':1,'referencia':'REF8101A','observacao':'A'},{'referenciaId':2,'referencia':'REF8101B','observacao':'B'}]}"),
                remessa("I", "8102", "produto", "{'codigo':'8102','descricao':'PRODUTO 8102','unidade':'KG','status':'A'}"));

        assertEquals("PRODUTO 8101|UN|A", linhas("select A0624_02, A0624_03, A0624_04 from EN0624 where A0624_01 = ?", "8101"));
        assertEquals("1|10.5; 2|11", linhas("select A0617_02, A0617_03 from EN0617 where A0617_01 = ? order by A0617_02", "8101"));
        assertEquals("REF8101A|A|1; REF8101B|B|2", linhas("select A0627_02, A0627_03, A0627_05 from EN0627 where A0627_01 = ? order by A0627_02", "8101"));
        // convênio E: o MD5 do produto e o do cadastro inteiro no parâmetro 280
        assertEquals(CriptografiaUtil.md5Criptografar("8101PRODUTO 8101UN").toUpperCase(), valor("select A0624_05 from EN0624 where A0624_01 = ?", "8101"));
        String md5Cadastro = parametro(ParametroFacade.PARAMETRO_MD5_PRODUTO);
        // The parameter covers every product row in the table, not only this test's, hashed in
        // code order.
        assertEquals(md5DasLinhas("select A0624_05 from EN0624 order by A0624_01"), md5Cadastro);

        // Counted before the update, because retornos from earlier runs may already hold estoque
        // entries for 8101.
        int estoquesAntes = estoquesEnviados("8101").size();
        enviar(remessa("U", "8101", "produto", "{'descricao':'PRODUTO 8101 NOVO','unidade':'UN','status':'A','precos':[{'tabelaPreco':'1','precoVenda':12.00}],"
                        + "'referenciasVinculadas':[{'referenciaId':1,'referencia':'REF8101A','observacao':'A2'},{'referenciaId':3,'referencia':'REF8101C','observacao':'C'}]}"),
                remessa("U", "8101", "estoqueSg", "{'produtoCodigo':'8101','estoque':5,'dataHora':'01-02-2025 10:00:00'}"),
                remessa("U", "8101", "atualizacaoEstoque", "{'produtoCodigo':'8101','estoque':7,'dataHora':'02-02-2025 11:00:00'}"),
                remessa("I", "REF8101A", "estoqueSgReferenciaVinculada", "{'referencia':'REF8101A','estoque':3,'dataHora':'03-02-2025 12:00:00'}"));

        // estoqueSg fills A0624_07 and A0624_08 (5 at 01-02 10:00), while atualizacaoEstoque fills
        // A0624_09 and A0624_11 (7 at 02-02 11:00), so the two stock kinds never overwrite each
        // other.
        assertEquals("PRODUTO 8101 NOVO|A|5|2025-02-01 10:00:00.0|7|2025-02-02 11:00:00.0",
                linhas("select A0624_02, A0624_04, A0624_07, A0624_08, A0624_09, A0624_11 from EN0624 where A0624_01 = ?", "8101"));
        // os preços e as referências seguem as listas recebidas; o estoque da referência vai para
        // as linhas dela
        assertEquals("1|12", linhas("select A0617_02, A0617_03 from EN0617 where A0617_01 = ?", "8101"));
        // REF8101B, missing from the new list, is gone; REF8101A keeps its row with the new
        // observation and shows stock 3 in A0627_04, and the new REF8101C has no stock.
        assertEquals("REF8101A|A2|1|3; REF8101C|C|3|null",
                linhas("select A0627_02, A0627_03, A0627_05, A0627_04 from EN0627 where A0627_01 = ? order by A0627_02", "8101"));
        // EN0626 keeps the reference's own stock with the time it was sent.
        assertEquals("2025-02-03 12:00:00.0|3", linhas("select A0626_02, A0626_03 from EN0626 where A0626_01 = ?", "REF8101A"));
        // The new description changed the product MD5, so the aggregate parameter moved and again
        // matches the hash of all rows.
        assertNotEquals(md5Cadastro, parametro(ParametroFacade.PARAMETRO_MD5_PRODUTO));
        assertEquals(md5DasLinhas("select A0624_05 from EN0624 order by A0624_01"), parametro(ParametroFacade.PARAMETRO_MD5_PRODUTO));

        // PDV concentrador: a atualização de estoque enfileira um retorno ESTOQUE, que o gerenciador
        // de retorno envia ao servidor
        assertEquals("I", linhas("select A0690_03 from EN0690 where A0690_02 = ? and A0690_04 = ?", "ESTOQUE", 8101));
        // Waits for a newer estoque retorno for 8101; the last one must carry 7, the
        // atualizacaoEstoque value, compared with compareTo so that 7 and 7.00 count as equal.
        aguardar("estoque do 8101 no servidor", 30000, () -> estoquesEnviados("8101").size() > estoquesAntes);
        List<JsonObject> enviados = estoquesEnviados("8101");
        assertEquals(0, new BigDecimal(7).compareTo(enviados.get(enviados.size() - 1).get("estoque").getAsBigDecimal()));
        aguardar("retorno de estoque processado", 10000,
                () -> "S".equals(linhas("select A0690_06 from EN0690 where A0690_02 = ? and A0690_04 = ?", "ESTOQUE", 8101)));

        // Deleting a product without data keeps the row and sets its status to I.
        enviar(remessa("D", "8102", "produto", "null"));
        assertEquals("I", linhas("select A0624_04 from EN0624 where A0624_01 = ?", "8102"));
    }

    @Test
    void inventarioGravaOMd5DaDataEOAgregado() throws Exception {
        // Inserts product 8103 with an inventory line, plus an inventory line for 8104, a product
        // no remessa in this class creates.
        enviar(remessa("I", "8103", "produto", "{'codigo':'8103','descricao':'PRODUTO 8103','unidade':'UN','status':'A'}"),
                remessa("I", "8103", "inventario", "{'data':'15-03-2025','produtoCodigo':'8103','produtoDescricao':'PRODUTO 8103','produtoQuantidade':4,"
                        + "'valorBruto':40,'codigoPosse':'0','cnpj':'12345678000195','uf':'SP','unidade':'UN'}"),
                remessa("I", "8104", "inventario", "{'data':'15-03-2025','produtoCodigo':'8104','produtoQuantidade':2,'unidade':'KG'}"));

        assertEquals("PRODUTO 8103|4|40|SP|UN", linhas("select A0629_03, A0629_04, A0629_05, A0629_09, A0629_10 from EN0629 where A0629_01 = ? and A0629_02 = ?", "8103", INVENTARIO));
        // The line MD5 is the upper-case MD5 of the date as dd/MM/yyyy, the product code and the
        // quantity joined: 15/03/2025, 8103, 4.
        assertEquals(CriptografiaUtil.md5Criptografar("15/03/202581034").toUpperCase(),
                valor("select A0629_11 from EN0629 where A0629_01 = ? and A0629_02 = ?", "8103", INVENTARIO));

        // Changes the inventory quantity to 1.255 and, separately, the product stock to 2.375.
        enviar(remessa("U", "8103", "inventario", "{'data':'15-03-2025','produtoCodigo':'8103','produtoDescricao':'PRODUTO 8103','produtoQuantidade':1.255,'unidade':'UN'}"),
                remessa("U", "8103", "estoqueSg", "{'produtoCodigo':'8103','estoque':2.375,'dataHora':'15-03-2025 10:00:00'}"));

        // quantidades com três decimais: a linha guardada e o seu MD5 dizem o mesmo
        assertEquals("1.255", linhas("select A0629_04 from EN0629 where A0629_01 = ? and A0629_02 = ?", "8103", INVENTARIO));
        // Same recipe as before with 1.255 as the quantity, so the hash is taken from the stored
        // three-decimal value.
        assertEquals(CriptografiaUtil.md5Criptografar("15/03/202581031.255").toUpperCase(),
                valor("select A0629_11 from EN0629 where A0629_01 = ? and A0629_02 = ?", "8103", INVENTARIO));
        assertEquals("2.375", linhas("select A0624_07 from EN0624 where A0624_01 = ?", "8103"));
        // o MD5 do dia cobre as linhas da data; o parâmetro 285, os MD5 de todos os dias
        assertEquals(md5DasLinhas("select A0629_11 from EN0629 where A0629_02 = ? order by A0629_01", INVENTARIO),
                valor("select A0678_03 from EN0678 where A0678_01 = ? and A0678_02 = ? and A0678_04 = ?", 1, "15.03.2025", 0));
        // Hashes every A0678_03 for key 1 in whatever order the database returns them, since the
        // query has no order clause.
        String agregado = md5DasLinhas("select A0678_03 from EN0678 where A0678_01 = ?", 1);
        assertEquals(agregado, parametro(ParametroFacade.PARAMETRO_MD5_INVENTARIO));
        // recalculado pelo código do parâmetro, o agregado é o mesmo
        ParametroUtil.atualizarMD5Tabela(ParametroFacade.PARAMETRO_MD5_INVENTARIO);
        assertEquals(agregado, parametro(ParametroFacade.PARAMETRO_MD5_INVENTARIO));
        assertEquals("I", linhas("select A0690_03 from EN0690 where A0690_02 = ? and A0690_04 = ?", "ESTOQUE", 8103));
    }

    @Test
    void programaPromocionalComRegrasEProdutos() throws Exception {
        // Program 8101 has two rules, with quatidadeValorAtivacao 2 and 5; 8105 links product 8106
        // to program 8101.
        enviar(remessa("I", "8101", "programaPromocional", "{'codigo':8101,'tipo':'Q','descontoTipoPercentual':'S','consideracaoIndividualBeneficio':'N','ativo':'S',"
                        + "'codigoCupom':'C8101','dataInicioValidade':'01-01-2025','dataTerminoValidade':'31-12-2025',"
                        + "'regras':[{'quatidadeValorAtivacao':2,'quantidadeBonificada':1,'valorDesconto':0},{'quatidadeValorAtivacao':5,'quantidadeBonificada':2,'valorDesconto':10.5}]}"),
                remessa("I", "8105", "programaPromocionalProduto", "{'produtoPrincipalCodigo':'8105','programaPromocionalCodigo':8101,'produtoReferenciadoCodigo':'8106'}"));

        // The flags are stored as sent and the validity dates come back as yyyy-MM-dd.
        assertEquals("Q|S|N|S|C8101|2025-01-01|2025-12-31",
                linhas("select A0640_02, A0640_03, A0640_04, A0640_05, A0640_06, A0640_07, A0640_08 from EN0640 where A0640_01 = ?", 8101L));
        assertEquals("2|1|0; 5|2|10.5", linhas("select A0641_02, A0641_03, A0641_04 from EN0641 where A0641_01 = ? order by A0641_02", 8101L));
        assertEquals("8101|8106", linhas("select A0642_02, A0642_03 from EN0642 where A0642_01 = ?", "8105"));

        // as regras são trocadas pelas recebidas, mesmo a que volta com a mesma chave
        enviar(remessa("U", "8101", "programaPromocional", "{'ativo':'S','codigoCupom':'C8101B','dataInicioValidade':'01-01-2025',"
                        + "'regras':[{'quatidadeValorAtivacao':2,'quantidadeBonificada':3,'valorDesconto':1.5},{'quatidadeValorAtivacao':7,'quantidadeBonificada':4,'valorDesconto':0}]}"),
                remessa("U", "8105", "programaPromocionalProduto", "{'programaPromocionalCodigo':8101,'produtoReferenciadoCodigo':'8107'}"));

        // dataTerminoValidade, left out of the update, reads back null.
        assertEquals("S|C8101B|null", linhas("select A0640_05, A0640_06, A0640_08 from EN0640 where A0640_01 = ?", 8101L));
        // Rule 5 is gone, rule 2 carries its new values and rule 7 is new.
        assertEquals("2|3|1.5; 7|4|0", linhas("select A0641_02, A0641_03, A0641_04 from EN0641 where A0641_01 = ? order by A0641_02", 8101L));
        assertEquals("8101|8107", linhas("select A0642_02, A0642_03 from EN0642 where A0642_01 = ?", "8105"));

        // o programa é desativado; o produto do programa é apagado de fato
        enviar(remessa("D", "8101", "programaPromocional", "null"), remessa("D", "8105", "programaPromocionalProduto", "null"));

        assertEquals("N", linhas("select A0640_05 from EN0640 where A0640_01 = ?", 8101L));
        // An empty string from linhas means no row matched.
        assertEquals("", linhas("select A0642_01 from EN0642 where A0642_01 = ?", "8105"));
    }

    @Test
    void tipoDesconhecidoEEstoqueDeProdutoInexistenteSaoConfirmadosSemGravar() throws Exception {
        // organizacao and tipoQueNaoExiste are types for which no record is loaded, and 8199 names
        // a product that does not exist; all three must still leave the queue within enviar's
        // wait.
        enviar(remessa("I", "1", "organizacao", "{'nome':'ORGANIZACAO'}"),
                remessa("I", "2", "tipoQueNaoExiste", "{'nome':'X'}"),
                remessa("U", "8199", "estoqueSg", "{'produtoCodigo':'8199','estoque':1,'dataHora':'01-02-2025 10:00:00'}"));

        // Log text is matched exactly as the program writes it, spelling included.
        assertTrue(LOGGER.contem("Regitro nulo tipo desconhecido"));
        assertTrue(LOGGER.contem("estoqueSg - Produto não encontrado: 8199"));
        // The count for 8199 printed by linhas must be 0, so the stock remessa created no product
        // row.
        assertEquals("0", linhas("select count(*) from EN0624 where A0624_01 = ?", "8199"));
    }
}
