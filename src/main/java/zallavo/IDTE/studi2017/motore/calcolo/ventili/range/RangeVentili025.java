/*
 * Summing territorial decile with one cluster group, indices 1 and 4, and labels "25" and "26".
 * Its settings come from getImpostazioniRangeVentile025, and the inherited base does the
 * computing.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.ArrayList;
import java.util.List;

public class RangeVentili025 extends AbstractRangeVentiliConTerritorialitaEComuniConSomma {
    private final static List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    private final static List<String> LISTA_DISTRIBUZIONI;

    static {
        // With fields to sum, this first group alone feeds the numerator. Then "25" receives the
        // share computed for this group and "26" receives one minus that share.
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {1, 4});

        LISTA_DISTRIBUZIONI = new ArrayList<String>();
        LISTA_DISTRIBUZIONI.add("25");
        LISTA_DISTRIBUZIONI.add("26");
    }

    public RangeVentili025(Calcolo calcolo) {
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
        return mCalcolo.getImpostazioniRangeVentile025();
    }

}
