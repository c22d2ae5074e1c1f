package valdafen.capps.pdv.cliente.helper;

import valdafen.capps.pdv.cliente.common.InventarioFacade;
import valdafen.capps.pdv.cliente.common.Md5TabelaFacade;
import valdafen.capps.pdv.cliente.common.ParametroFacade;
import valdafen.capps.pdv.cliente.entidades.Md5Tabela;
import valdafen.capps.pdv.cliente.entidades.Md5TabelaPk;
import valdafen.capps.pdv.cliente.util.DateUtil;
import valdafen.capps.pdv.cliente.util.MD5Util;
import valdafen.capps.pdv.cliente.util.ParametroUtil;

import java.util.Date;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Keeps one MD5 per inventory date in Md5Tabela and an MD5 of all those rows in the inventory MD5
 * parameter.
 */
public class InventarioMD5Helper {

    ParametroFacade parametroFacade;
    Md5TabelaFacade md5TabelaFacade;

    /**
     * An empty set does nothing. A date's row is written only when it is missing or its stored MD5
     * differs from the one just computed.
     */
    public void tratarMD5(Set<Date> listaInventariosDatas) {
        InventarioFacade inventarioFacade = new InventarioFacade();
        md5TabelaFacade = new Md5TabelaFacade();
        parametroFacade = new ParametroFacade();

        for (Date data : listaInventariosDatas) {
            String md5GeradoTabelaInventario = MD5Util.gerarMD5Lista(inventarioFacade.listarMd5(data));
            // The key (TIPO_INVENTARIO, date as dd.MM.yyyy, 0) must match the one built when
            // creating the row. Otherwise the lookup misses it and a new row is made each time.
            Md5Tabela md5GravadoTabela = md5TabelaFacade.obter(Md5TabelaFacade.TIPO_INVENTARIO, DateUtil.dateToString(data, "dd.MM.yyyy"), Short.valueOf("0"));
            if (validaSeGravaMd5(md5GeradoTabelaInventario, md5GravadoTabela)) {
                gerarMd5(md5GeradoTabelaInventario, data, md5GravadoTabela);
            }
        }
    }

    /**
     * Verifica se o md5 gerado deve ser gravado na tabela Md5Tabela
     *
     * @param md5GeradoTabelas
     * @param md5GravadoTabela
     * @return true se o md5GeradoTabelas for diferente do md5 gravado
     * ou se o md5GravadoTabela for nulo
     */
    private boolean validaSeGravaMd5(String md5GeradoTabelas, Md5Tabela md5GravadoTabela) {
        if (md5GravadoTabela == null) {
            return true;
        }
        return !md5GeradoTabelas.equals(md5GravadoTabela.getMd5());
    }

    /**
     * Salva o md5 do inventario na tabela md5. Salva também o md5 gerado a
     * partir dos md5 de inventario no parametro de md5 do inventario.
     *
     * @param md5GeradoTabelaInventario
     * @param data
     * @param md5GravadoTabela
     */
    private void gerarMd5(String md5GeradoTabelaInventario, Date data, Md5Tabela md5GravadoTabela) {
        String parametroMd5Tabela = ParametroUtil.obterParametro(ParametroFacade.PARAMETRO_MD5_INVENTARIO);

        if (md5GravadoTabela == null) {
            Md5TabelaPk md5TabelaPk = new Md5TabelaPk(Md5TabelaFacade.TIPO_INVENTARIO, DateUtil.dateToString(data, "dd.MM.yyyy"), Short.valueOf("0"));

            md5GravadoTabela = new Md5Tabela();
            md5GravadoTabela.setMd5TabelaPk(md5TabelaPk);
        }

        md5GravadoTabela.setMd5(md5GeradoTabelaInventario);
        md5TabelaFacade.begin();
        md5TabelaFacade.edit(md5GravadoTabela);
        md5TabelaFacade.commit();

        // The aggregate covers every inventory MD5 row, the one just written included.
        String md5GeradoTabela = MD5Util.gerarMD5Lista(md5TabelaFacade.listarMd5(Md5TabelaFacade.TIPO_INVENTARIO));

        // The parameter is rewritten only when it is blank or differs from the aggregate.
        if (StringUtils.isBlank(parametroMd5Tabela) || !parametroMd5Tabela.equals(md5GeradoTabela)) {
            parametroFacade.atualizarValor(ParametroFacade.PARAMETRO_MD5_INVENTARIO, md5GeradoTabela);
        }
    }
}
