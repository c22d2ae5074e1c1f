/*
 * Each one-letter constant carries a fixed identification string, such as E with "ECF", which
 * getIdentificacao returns unchanged.
 */
package valdafen.capps.pdv.cliente.enums;

public enum ParametroConvenioTipo {
    E("ECF"),
    C("NFCE"),
    N("NFE"),
    S("SAT");

    private final String identificacao;

    ParametroConvenioTipo(String identificacao) {
        this.identificacao = identificacao;
    }

    public String getIdentificacao() {
        return identificacao;
    }
}
