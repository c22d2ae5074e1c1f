/*
 * Checks the conversion rules of RetornoCupomVO and RemessaValeTrocaVO. The cupom model picks the
 * document type and which number is sent, and a non-numeric linked note number makes the
 * constructor throw. Vale-troca status names map to one-letter flags.
 */
package valdafen.capps.pdv.cliente.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import valdafen.capps.pdv.cliente.entidades.Cupom;
import valdafen.capps.pdv.cliente.entidades.Transacao;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The rules of the VOs that turn records into what the server reads and back.
 */
class RegrasRetornoERemessaVOTest {

    /**
     * Three distinct numbers (555 on the transaction, 77 CF-e and "123" linked note) show which
     * source each model reads.
     */
    private static Cupom cupom(String modelo) {
        Transacao transacao = new Transacao();
        transacao.setCupomNumero(555);
        transacao.setEmissao(new Date());
        Cupom cupom = new Cupom();
        cupom.setCupomPk(1);
        cupom.setModelo(modelo);
        cupom.setNumeroCFe(77);
        cupom.setNotaVinculadaNumero("123");
        cupom.setTransacao(transacao);
        return cupom;
    }

    @Test
    void modeloDefineTipoENumeroDoDocumento() {
        // Model 59 gives SAT numbered by CF-e 77, 65 gives NFCE by note 123, and 2D gives ECF by
        // transaction 555.
        RetornoCupomVO sat = new RetornoCupomVO(cupom("59"), "ECF001");
        assertEquals("SAT", sat.getTipo());
        assertEquals(77, sat.getCupomNumero());
        RetornoCupomVO nfce = new RetornoCupomVO(cupom("65"), "ECF001");
        assertEquals("NFCE", nfce.getTipo());
        assertEquals(123, nfce.getCupomNumero());
        assertEquals("NFE", new RetornoCupomVO(cupom("55"), "ECF001").getTipo());
        RetornoCupomVO ecf = new RetornoCupomVO(cupom("2D"), "ECF001");
        assertEquals("ECF", ecf.getTipo());
        assertEquals(555, ecf.getCupomNumero());
        // An unknown model leaves both type and number null instead of throwing.
        RetornoCupomVO desconhecido = new RetornoCupomVO(cupom("99"), "ECF001");
        assertNull(desconhecido.getTipo());
        assertNull(desconhecido.getCupomNumero());
    }

    @Test
    void notaVinculadaNaoNumericaImpedeAConversao() {
        Cupom nfe = cupom("55");
        nfe.setNotaVinculadaNumero("12A");
        // The linked note is parsed as an integer for model 55 as well, so "12A" fails while
        // constructing.
        assertThrows(NumberFormatException.class, () -> new RetornoCupomVO(nfe, "ECF001"));
    }

    @Test
    void statusDoValeTrocaViraFlag() {
        RemessaValeTrocaVO valeTroca = new RemessaValeTrocaVO();
        assertEquals("F", valeTroca.getFlagStatus("FATURADO"));
        assertEquals("C", valeTroca.getFlagStatus("CANCELADO"));
        // Matching is case-sensitive: "faturado" falls through to "A".
        assertEquals("A", valeTroca.getFlagStatus("faturado"));
        assertThrows(NullPointerException.class, () -> valeTroca.getFlagStatus(null));
    }
}
