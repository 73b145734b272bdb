/*
 * Summing territorial decile with one cluster group, indices 1, 2, 4 and 7, and labels "82" and
 * "83". Its settings come from getImpostazioniRangeVentile082.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.ArrayList;
import java.util.List;

public class RangeVentili082 extends AbstractRangeVentiliConTerritorialitaEComuniConSomma {
    private final static List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    private final static List<String> LISTA_DISTRIBUZIONI;

    static {
        // When fields to sum are configured, only this group feeds the numerator. "82" receives
        // its share and "83" receives one minus that share.
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {1, 2, 4, 7});

        LISTA_DISTRIBUZIONI = new ArrayList<String>();
        LISTA_DISTRIBUZIONI.add("82");
        LISTA_DISTRIBUZIONI.add("83");
    }

    public RangeVentili082(Calcolo calcolo) {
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
    protected ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile() {
        return mCalcolo.getImpostazioniRangeVentile082();
    }

}
