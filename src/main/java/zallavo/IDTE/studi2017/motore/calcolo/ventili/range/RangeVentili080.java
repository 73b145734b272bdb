/*
 * Territorial decile with one cluster group, indices 1, 2 and 4, and labels "80" and "81". Its
 * settings come from getImpostazioniRangeVentile080, and the inherited base computes the
 * distribution through RangeVentiliUtil.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

import java.util.ArrayList;
import java.util.List;

public class RangeVentili080 extends AbstractRangeVentiliConTerritorialitaEComuni {
    private final static List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    private final static List<String> LISTA_DISTRIBUZIONI;

    static {
        // Shared static lists returned as they are; the labels map by position to the
        // distribution's entries.
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {1, 2, 4});

        LISTA_DISTRIBUZIONI = new ArrayList<String>();
        LISTA_DISTRIBUZIONI.add("80");
        LISTA_DISTRIBUZIONI.add("81");
    }

    public RangeVentili080(Calcolo calcolo) {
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
        return mCalcolo.getImpostazioniRangeVentile080();
    }

}
