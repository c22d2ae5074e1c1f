/*
 * Checks that pending EN0690 rows are picked up by the running retorno manager, sent to the stub
 * server at SERVIDOR and then marked processed. Setup clears this class's code range and starts
 * the managers once. Each test seeds source rows, inserts pending rows through pendente, and polls
 * until their status turns "S". It then reads the stub's cumulative request log, counting only
 * entries after the size it captured at its start. It checks the payload sent and, for inclusions,
 * that the key the stub returned was written back into the source row.
 */
package valdafen.capps.pdv.cliente.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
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

import valdafen.capps.pdv.cliente.enums.IntegracaoTipo;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The retorno job (job 10): rows the OPaf would have written, each with a pending EN0690 row,
 * sent by the running retorno manager to the server stand-in. Codes 8201..8299 and product 8201
 * belong to this class; the managers start once for it.
 */
class RetornoSincronizacaoTest {

    /**
     * Lower and upper bounds of the codes this class deletes and inserts, so the cleanup below
     * only removes rows in 8201..8299.
     */
    private static final int PRIMEIRO = 8201;

    private static final int ULTIMO = 8299;

    /**
     * Runs once before any test, and the cleanup and status update run before
     * iniciarGerenciadores. When the managers start, the only rows still pending "N" are the ones
     * these tests insert.
     */
    @BeforeAll
    static void iniciar() {
        // Each of these tables keys its rows on A<table>_01, so one statement template serves all
        // nine.
        for (String tabela : List.of("0605", "0606", "0607", "0608", "0609", "0610", "0611", "0663", "0664")) {
            executar("delete from EN" + tabela + " where A" + tabela + "_01 between ? and ?", PRIMEIRO, ULTIMO);
        }
        // EN0624 keys products by a string code, so product 8201 is matched through
        // String.valueOf.
        executar("delete from EN0624 where A0624_01 = ?", String.valueOf(PRIMEIRO));
        // Pending rows are matched by A0690_04, the id of the record they point at, not by their
        // own id.
        executar("delete from EN0690 where A0690_04 between ? and ?", PRIMEIRO, ULTIMO);
        // pendências de outros testes não entram no que estes contam
        executar("update EN0690 set A0690_06 = ? where A0690_06 = ?", "S", "N");

        // A start that returns false stops the whole class here.
        assertTrue(iniciarGerenciadores());
    }

    /**
     * Transaction header for numero, which is used as both the key and A0605_12, on ECF "ECF001"
     * dated today at a fixed time. The inclusion test expects pdvCriacao "ECF001" from this value.
     */
    private static void transacao(int numero) {
        executar("insert into EN0605 (A0605_01, A0605_05, A0605_10, A0605_12, A0605_14, A0605_15) values (?, ?, ?, ?, ?, ?)",
                numero, "ECF001", (short) 1, numero, new java.sql.Date(System.currentTimeMillis()), "10:30:00");
    }

    /**
     * One cupom of 10.00 with model "2D", one item of product PRIMEIRO and one payment. The
     * inclusion test asserts exactly one of each, and a null chave means the key must come back
     * from the server.
     */
    private static void cupom(int numero, String chave) {
        transacao(numero);
        executar("insert into EN0606 (A0606_01, A0606_02, A0606_03, A0606_04, A0606_05, A0606_06, A0606_18, A0606_47, A0606_52, A0606_75) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                numero, numero, new BigDecimal("10.00"), BigDecimal.ZERO, BigDecimal.ZERO, new BigDecimal("10.00"), "N", chave, "2D", BigDecimal.ZERO);
        executar("insert into EN0607 (A0607_01, A0607_02, A0607_03, A0607_04, A0607_05, A0607_06, A0607_07, A0607_08, A0607_09, A0607_12, A0607_32) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                numero, (short) 1, String.valueOf(PRIMEIRO), "PRODUTO", "UN", BigDecimal.ONE, new BigDecimal("10.00"), BigDecimal.ZERO, BigDecimal.ZERO, "N", BigDecimal.ZERO);
        executar("insert into EN0608 (A0608_01, A0608_02, A0608_03, A0608_04, A0608_06) values (?, ?, ?, ?, ?)",
                numero, (short) 1, (short) 1, new BigDecimal("10.00"), "N");
    }

    /**
     * A DAV ('D') or pré-venda ('P') in EN0663; with an item when comItem.
     */
    private static void documento(int numero, String tipoOperacao, String status, String chave, boolean comItem) {
        // A0663_38 holds tipoOperacao and A0663_39 the status, so a document is found by number
        // plus type. The total is 10.00, the sale 9.50 and the discount 0.50, and A0663_64 holds
        // chave.
        executar("insert into EN0663 (A0663_01, A0663_02, A0663_03, A0663_04, A0663_28, A0663_29, A0663_38, A0663_39, A0663_42, A0663_64) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                numero, "PV" + numero, new Timestamp(System.currentTimeMillis()), new BigDecimal("9.50"), new BigDecimal("10.00"), BigDecimal.ZERO,
                tipoOperacao, status, new BigDecimal("0.50"), chave);
        // The item points at product PRIMEIRO, whose EN0624 row supplies the description the DAV
        // payload is checked for.
        if (comItem) {
            executar("insert into EN0664 (A0664_01, A0664_02, A0664_03, A0664_04, A0664_05, A0664_06, A0664_07, A0664_12, A0664_13, A0664_15) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    numero, (short) 1, String.valueOf(PRIMEIRO), BigDecimal.ONE, new BigDecimal("9.50"), "N", new BigDecimal("10.00"), tipoOperacao,
                    new BigDecimal("0.50"), BigDecimal.ZERO);
        }
    }

    /**
     * The pending EN0690 row the OPaf writes for a record; returns its id.
     */
    private static int pendente(IntegracaoTipo tipo, String operacao, int registroId) {
        // The id comes from generator GEN_EN0690, and status "N" marks the row as pending.
        executar("insert into EN0690 (A0690_01, A0690_02, A0690_03, A0690_04, A0690_05, A0690_06) values (gen_id(GEN_EN0690, 1), ?, ?, ?, ?, ?)",
                tipo.name(), operacao, registroId, new Timestamp(System.currentTimeMillis()), "N");
        // The generated id is not returned by the insert, so it is read back as the highest id
        // with the same type, operation and record.
        return ((Number) valor("select max(A0690_01) from EN0690 where A0690_02 = ? and A0690_03 = ? and A0690_04 = ?", tipo.name(), operacao, registroId)).intValue();
    }

    /**
     * True only when every id reads "S". An empty list is also true, because allMatch holds on no
     * elements.
     */
    private static boolean processados(List<Integer> ids) {
        return ids.stream().allMatch(id -> "S".equals(valor("select A0690_06 from EN0690 where A0690_01 = ?", id)));
    }

    private static JsonArray retornos() throws IOException {
        // The stub answers with one JSON array of every request it has received, each with
        // caminho, metodo, dados, usuario and chave.
        return JsonParser.parseString(get(SERVIDOR + "/stub/retorno")).getAsJsonArray();
    }

    /**
     * What the stand-in received on caminho by metodo after its first "desde" records, from the
     * record whose campo holds valor (campo null: any record).
     */
    private static List<JsonObject> recebidos(int desde, String caminho, String metodo, String campo, String valor) throws IOException {
        // The whole log is fetched each time, and entries before index desde are skipped, so sends
        // from earlier tests do not count.
        JsonArray todos = retornos();
        List<JsonObject> encontrados = new ArrayList<>();
        for (int i = desde; i < todos.size(); i++) {
            JsonObject retorno = todos.get(i).getAsJsonObject();
            // With campo null no field is read and any record on the path and method matches.
            JsonElement dado = campo == null ? null : retorno.getAsJsonObject("dados").get(campo);
            // The field is compared through getAsString, so the int 8201 passed as text matches a
            // JSON number 8201.
            if (caminho.equals(retorno.get("caminho").getAsString()) && metodo.equals(retorno.get("metodo").getAsString())
                    && (campo == null || (dado != null && valor.equals(dado.getAsString())))) {
                encontrados.add(retorno);
            }
        }
        return encontrados;
    }

    /**
     * The only record that reached the stand-in on caminho by metodo with campo = valor.
     */
    private static JsonObject recebido(int desde, String caminho, String metodo, String campo, Object valor) throws IOException {
        // valor becomes a String here, so callers can pass numbers.
        List<JsonObject> encontrados = recebidos(desde, caminho, metodo, campo, valor == null ? null : String.valueOf(valor));
        // Zero matches and a duplicate send both fail, and the message lists what was found.
        assertEquals(1, encontrados.size(), caminho + " " + metodo + " " + valor + ": " + encontrados);
        return encontrados.get(0);
    }

    private static String chave(JsonObject retorno) {
        return retorno.get("chave").getAsString();
    }

    @Test
    void cadaTipoEnviadoPorInclusaoGuardaAChaveDevolvida() throws Exception {
        // The log size before seeding marks where this test's sends begin.
        int desde = retornos().size();
        cupom(8201, null);
        transacao(8203);
        // Cash movement on transaction 8203, with its key column A0609_08 left empty.
        executar("insert into EN0609 (A0609_01, A0609_02, A0609_03, A0609_04, A0609_06, A0609_07) values (?, ?, ?, ?, ?, ?)",
                8203, "1", "S", new BigDecimal("50.00"), "N", (short) 1);
        transacao(8204);
        // Mapa resumo on transaction 8204, given one aliquota row in EN0611, which the size-1
        // check on "aliquotas" relies on.
        executar("insert into EN0610 (A0610_01, A0610_02, A0610_03, A0610_06, A0610_13, A0610_14, A0610_15, A0610_16) values (?, ?, ?, ?, ?, ?, ?, ?)",
                8204, 8201, 8203, 8204, new BigDecimal("60.00"), new java.sql.Date(System.currentTimeMillis()), "23:00:00", 8205);
        executar("insert into EN0611 (A0611_01, A0611_02, A0611_03, A0611_04, A0611_05) values (?, ?, ?, ?, ?)",
                8204, (short) 1, new BigDecimal("18.00"), new BigDecimal("10.00"), new BigDecimal("1.80"));
        // Stock of 12.50 for product 8201, which is expected unchanged in the "estoque" payload.
        executar("insert into EN0624 (A0624_01, A0624_02, A0624_03, A0624_04, A0624_09, A0624_10) values (?, ?, ?, ?, ?, ?)",
                String.valueOf(PRIMEIRO), "PRODUTO 8201", "UN", "A", new BigDecimal("12.50"), new Timestamp(System.currentTimeMillis()));
        // DAV e pré-venda de mesmo número: só o tipo de operação os separa
        documento(8201, "D", "A", null, true);
        documento(8201, "P", "A", null, true);

        // One pending inclusion per type, seven in all. PARAMETRO, ESTOQUE, DAV and PRE_VENDA all
        // point at record 8201.
        List<Integer> ids = List.of(pendente(IntegracaoTipo.CUPOM_FISCAL, "I", 8201), pendente(IntegracaoTipo.MOVIMENTO_CAIXA, "I", 8203),
                pendente(IntegracaoTipo.MAPA_RESUMO, "I", 8204), pendente(IntegracaoTipo.PARAMETRO, "I", 8201),
                pendente(IntegracaoTipo.ESTOQUE, "I", 8201), pendente(IntegracaoTipo.DAV, "I", 8201), pendente(IntegracaoTipo.PRE_VENDA, "I", 8201));
        // Polls for up to 60000 ms until all seven rows read "S".
        aguardar("retornos por inclusão processados", 60000, () -> processados(ids));

        JsonObject cupom = recebido(desde, "cupom", "POST", "cupomPk", 8201);
        // The user sent is "pdv" followed by the ECF number written by transacao.
        assertEquals("pdvECF001", cupom.get("usuario").getAsString());
        JsonObject dadosCupom = cupom.getAsJsonObject("dados");
        assertEquals("ECF", dadosCupom.get("tipo").getAsString());
        assertEquals(8201, dadosCupom.get("cupomNumero").getAsInt());
        assertEquals("ECF001", dadosCupom.get("pdvCriacao").getAsString());
        assertEquals(1, dadosCupom.getAsJsonArray("itens").size());
        assertEquals(1, dadosCupom.getAsJsonArray("formasPagamento").size());
        // The key returned by the stub is stored in the cupom's A0606_47.
        assertEquals(chave(cupom), valor("select A0606_47 from EN0606 where A0606_01 = ?", 8201));

        JsonObject movimento = recebido(desde, "movimentocaixa", "POST", "cupomPk", 8203);
        assertEquals("ECF", movimento.getAsJsonObject("dados").get("tipoConvenio").getAsString());
        assertEquals(chave(movimento), valor("select A0609_08 from EN0609 where A0609_01 = ?", 8203));

        JsonObject mapa = recebido(desde, "maparesumo", "POST", "cupomPk", 8204);
        assertEquals(1, mapa.getAsJsonObject("dados").getAsJsonArray("aliquotas").size());
        assertEquals(chave(mapa), valor("select A0610_29 from EN0610 where A0610_01 = ?", 8204));

        // With no field filter this requires exactly one parametro POST since desde.
        assertEquals("ECF001", recebido(desde, "parametro", "POST", null, null).getAsJsonObject("dados").get("ecfNumeroSerie").getAsString());
        JsonObject estoque = recebido(desde, "estoque", "POST", "produtoCodigo", PRIMEIRO);
        // compareTo ignores scale, so 12.5 and 12.50 compare equal.
        assertEquals(0, new BigDecimal("12.50").compareTo(estoque.getAsJsonObject("dados").get("estoque").getAsBigDecimal()));

        JsonObject dav = recebido(desde, "dav", "POST", "numero", 8201);
        JsonObject itemDav = dav.getAsJsonObject("dados").getAsJsonArray("itens").get(0).getAsJsonObject();
        assertEquals(1, dav.getAsJsonObject("dados").getAsJsonArray("itens").size());
        // preço de tabela 10,00 vendido a 9,50: desconto 0,50; descrição vinda do produto
        assertEquals(0, new BigDecimal("0.50").compareTo(itemDav.get("desconto").getAsBigDecimal()));
        assertEquals("PRODUTO 8201", itemDav.get("descricao").getAsString());
        JsonObject preVenda = recebido(desde, "prevenda", "POST", "numero", 8201);
        assertEquals(1, preVenda.getAsJsonObject("dados").getAsJsonArray("itens").size());
        // Same number, different type: each document gets its own key.
        assertFalse(chave(dav).equals(chave(preVenda)));
        assertEquals(chave(dav), valor("select A0663_64 from EN0663 where A0663_01 = ? and A0663_38 = ?", 8201, "D"));
        // After the send, the DAV's status goes from "A" to "F", while the pré-venda below keeps
        // "A".
        assertEquals("F", valor("select A0663_39 from EN0663 where A0663_01 = ? and A0663_38 = ?", 8201, "D"));
        assertEquals(chave(preVenda), valor("select A0663_64 from EN0663 where A0663_01 = ? and A0663_38 = ?", 8201, "P"));
        assertEquals("A", valor("select A0663_39 from EN0663 where A0663_01 = ? and A0663_38 = ?", 8201, "P"));
    }

    @Test
    void alteracaoEnviadaPorPutMantemAChaveJaGuardada() throws Exception {
        // Keys are seeded already ("C8202", "D8202"), so "U" rows must go by PUT and keep them.
        int desde = retornos().size();
        cupom(8202, "C8202");
        documento(8202, "D", "A", "D8202", false);

        List<Integer> ids = List.of(pendente(IntegracaoTipo.CUPOM_FISCAL, "U", 8202), pendente(IntegracaoTipo.DAV, "U", 8202),
                pendente(IntegracaoTipo.PARAMETRO, "U", 8202));
        aguardar("retornos por alteração processados", 60000, () -> processados(ids));

        JsonObject cupom = recebido(desde, "cupom", "PUT", "cupomPk", 8202);
        assertEquals("C8202", cupom.getAsJsonObject("dados").get("chave").getAsString());
        assertEquals("C8202", valor("select A0606_47 from EN0606 where A0606_01 = ?", 8202));

        assertEquals("D8202", recebido(desde, "dav", "PUT", "numero", 8202).getAsJsonObject("dados").get("chave").getAsString());
        assertEquals("D8202", valor("select A0663_64 from EN0663 where A0663_01 = ? and A0663_38 = ?", 8202, "D"));
        // Unlike the inclusion, the DAV's status stays "A" after an alteration.
        assertEquals("A", valor("select A0663_39 from EN0663 where A0663_01 = ? and A0663_38 = ?", 8202, "D"));

        // Only checks that exactly one parametro PUT arrived.
        recebido(desde, "parametro", "PUT", null, null);
    }

    @Test
    void registroRecusadoVoltaANaoProcessadoEEReenviado() throws Exception {
        int desde = retornos().size();
        // Tells the stub to refuse the next single request on "licenca".
        post(SERVIDOR + "/stub/recusar", "{\"caminho\":\"licenca\",\"vezes\":1}");
        int id = pendente(IntegracaoTipo.LICENCA, "I", 8201);

        // The refusal is logged with the pending row's id, and the row returns to "N" instead of
        // staying processed.
        aguardar("recusa da licença", 30000, () -> LOGGER.contem("Retorno: Registro de código " + id + " é inválido"));
        assertEquals("N", valor("select A0690_06 from EN0690 where A0690_01 = ?", id));

        // A later cycle resends the same row until it reads "S".
        aguardar("licença reenviada", 60000, () -> processados(List.of(id)));
        // Expects exactly one licenca POST since desde.
        JsonObject licenca = recebido(desde, "licenca", "POST", null, null);
        assertEquals("ECF", licenca.getAsJsonObject("dados").get("convenio").getAsString());
    }

    @Test
    void registroInexistenteFicaInvalidoSemSegurarOsSeguintes() throws Exception {
        // Record 8290 has no source rows, since setup deleted the range, so it cannot be built and
        // should end as "I".
        int inexistente = pendente(IntegracaoTipo.CUPOM_FISCAL, "I", 8290);
        // Inserted after the missing record, so reaching "S" shows that the invalid row does not
        // hold the rows after it.
        int seguinte = pendente(IntegracaoTipo.PARAMETRO, "U", 8291);

        aguardar("registro seguinte enviado", 60000, () -> processados(List.of(seguinte)));
        aguardar("registro inexistente marcado inválido", 30000, () -> "I".equals(valor("select A0690_06 from EN0690 where A0690_01 = ?", inexistente)));
    }
}
