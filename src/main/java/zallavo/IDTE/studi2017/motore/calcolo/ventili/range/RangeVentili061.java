/*
 * Summing territorial decile with one cluster group, indices 2 and 5, and labels "61" and "62".
 * Its settings come from getImpostazioniRangeVentile061.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;

import java.util.ArrayList;
import java.util.List;

public class RangeVentili061 extends AbstractRangeVentiliConTerritorialitaEComuniConSomma {
    private final static List<int[]> LISTA_INDICI_CLUSTER_DISTRIBUZIONE;
    private final static List<String> LISTA_DISTRIBUZIONI;

    static {
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE = new ArrayList<int[]>();
        // On the summing path only this group feeds the numerator. "61" gets the group's share of
        // the summed fields and "62" gets the complement.
        LISTA_INDICI_CLUSTER_DISTRIBUZIONE.add(new int[] {2, 5});

        LISTA_DISTRIBUZIONI = new ArrayList<String>();
        LISTA_DISTRIBUZIONI.add("61");
        LISTA_DISTRIBUZIONI.add("62");
    }

  public RangeVentili061(Calcolo calcolo) {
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
        return mCalcolo.getImpostazioniRangeVentile061();
    }

}
