/*
 * Territorial decile that weights a single cluster group, indices 2 and 5, and names the resulting
 * entries "15" and "16". Its settings come from the calculation's getImpostazioniRangeVentile015,
 * and the inherited impostaSoglie does the computing.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.ArrayList;
import java.util.List;

public class RangeVentili015 extends AbstractRangeVentiliConTerritorialitaEComuni {
    private final static List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    private final static List<String> LISTA_DISTRIBUZIONI;

    static {
        // These static lists are shared by every instance and returned directly by the getters, so
        // changing them would affect all later calculations.
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {2, 5});

        LISTA_DISTRIBUZIONI = new ArrayList<String>();
        LISTA_DISTRIBUZIONI.add("15");
        LISTA_DISTRIBUZIONI.add("16");
    }

    public RangeVentili015(Calcolo calcolo) {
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
        return mCalcolo.getImpostazioniRangeVentile015();
    }

}
