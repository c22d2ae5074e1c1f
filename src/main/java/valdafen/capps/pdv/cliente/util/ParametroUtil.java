/*
 * Reads configuration values through ParametroFacade once, when the class is first initialized,
 * and keeps the company CNPJ, ECF serial number, PAF version, agreement type and concentrator flag
 * in one ParametroVO that getParametroVO returns. The static block calls obterParametro and the
 * two private helpers, so an exception thrown there becomes a class initialization error, and
 * later changes to the stored parameters do not reach that snapshot. obterParametro and
 * atualizarMD5Tabela create a new facade on each call.
 */
package valdafen.capps.pdv.cliente.util;

import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.enums.ParametroConvenioTipo;
import valdafen.capps.pdv.cliente.vo.ParametroVO;

import org.apache.commons.lang.StringUtils;

public class ParametroUtil {

    private static final ParametroVO parametroVO;

    static {
        String parametroEmpresaCnpj = obterParametro(ParametroFacade.PARAMETRO_CNPJ);
        String parametroEcfNumeroSerie = obterParametro(ParametroFacade.PARAMETRO_ECF_NUMERO_SERIE);
        String parametroOPafVersao = obterParametro(ParametroFacade.PARAMETRO_PAF_VERSAO);
        ParametroConvenioTipo parametroConvenio = carregarConvenio();
        boolean pdvConcentrador = verificaSeConcentrador();

        parametroVO = new ParametroVO(parametroEmpresaCnpj, parametroEcfNumeroSerie, pdvConcentrador, parametroConvenio, parametroOPafVersao);
    }

    /**
     * Returns true only when both numbers are non-blank and parse to the same int, so "03" and "3"
     * match; a non-numeric value makes Integer.parseInt throw NumberFormatException out of the
     * static block.
     */
    private static boolean verificaSeConcentrador() {
        String ecfNumeroSequencial = obterParametro(ParametroFacade.PARAMETRO_ECF_NUMERO_SEQUENCIAL);
        String pafNumeroConcentrador = obterParametro(ParametroFacade.PARAMETRO_PAF_NUMERO_CONCENTRADOR);

        if (StringUtils.isBlank(ecfNumeroSequencial) || StringUtils.isBlank(pafNumeroConcentrador)) {
            return false;
        }

        if (Integer.parseInt(ecfNumeroSequencial) == Integer.parseInt(pafNumeroConcentrador)) {
            return true;
        }

        return false;
    }

    public static void atualizarMD5Tabela(Short parametroCodigoMd5Tabela) {
        ParametroFacade parametroFacade = new ParametroFacade();
        parametroFacade.atualizarMD5Tabela(parametroCodigoMd5Tabela);
    }

    public static String obterParametro(Short parametroId) {
        ParametroFacade parametroFacade = new ParametroFacade();
        return parametroFacade.obterValor(parametroId);
    }

    private static ParametroConvenioTipo carregarConvenio() {
        try {
            // valueOf matches the stored text against the constant names exactly and
            // case-sensitively, so lowercase or padded text also ends up as a null agreement type.
            return ParametroConvenioTipo.valueOf(obterParametro(ParametroFacade.PARAMETRO_PAF_CONVENIO));
            // parametro inexistente ou invalido
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    public static ParametroVO getParametroVO() {
        return parametroVO;
    }
}
