/*
 * Territorial decile with three cluster groups, {1,4}, {3} and {2,5}, and three labels, "55", "56"
 * and "57". Its settings come from getImpostazioniRangeVentile055, and the inherited impostaSoglie
 * builds the table.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.ArrayList;
import java.util.List;

public class RangeVentili055 extends AbstractRangeVentiliConTerritorialitaEComuni {
    private final static List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    private final static List<String> LISTA_DISTRIBUZIONI;

    static {
        // Labels are matched by position to the entries of the computed distribution. Reordering
        // either list changes which value each label receives, so both lists must keep the same
        // order.
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {1, 4});
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {3});
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {2, 5});

        LISTA_DISTRIBUZIONI = new ArrayList<String>();
        LISTA_DISTRIBUZIONI.add("55");
        LISTA_DISTRIBUZIONI.add("56");
        LISTA_DISTRIBUZIONI.add("57");
    }

    public RangeVentili055(Calcolo calcolo) {
        super(calcolo);
    }

    @Override
    protected List<int[]> getListaIndiciClusterDistribuzione() {
        return LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    }

    @Override
    protected List<String> getListaDistribuzioni() {
        return LISTA_DISTRIBUZIONI;
    }


    @Override
    protected ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile() {
        return mCalcolo.getImpostazioniRangeVentile055();
    }

}
