/*
 * Base for range deciles whose shares come from territorial data. impostaSoglie asks the subclass
 * for its settings, its cluster index groups and its labels. It has RangeVentiliUtil compute one
 * distribution from the settings and the groups, then passes that distribution and the labels to
 * the inherited helper, which builds the label-to-value table. Subclasses supply only the three
 * abstract getters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.DistribuzioniND;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.RangeVentiliUtil;

import java.util.Hashtable;
import java.util.List;

public abstract class AbstractRangeVentiliConTerritorialitaEComuni extends  AbstractRangeVentilePonderazioneCluster {
    /**
     * Shared with subclasses, which read their own settings from it in
     * getImpostazioniRangeVentile.
     */
    protected Calcolo mCalcolo;

    public AbstractRangeVentiliConTerritorialitaEComuni(Calcolo calcolo) {
        this.mCalcolo = calcolo;
    }

    /**
     * Reads the file, the municipality field code, the required fields and the two flags from the
     * settings. It passes them unchanged, together with the index groups, to a new
     * RangeVentiliUtil.
     */
    private DistribuzioniND calcolaDistribuzioniCluster(ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni, List<int[]> listaIndiciClusterDistribuzione) throws Exception {
        String fileTerritorialita  = impostazioni.getFileTerritorialita();
        String codiceCampoComune  = impostazioni.getCodiceCampoComune();
        String[] campiRichiesti  = impostazioni.getCampiRichiesti();
        boolean anagrafica  = impostazioni.isAnagrafica();
        boolean provincia  = impostazioni.isProvincia();

        RangeVentiliUtil rangeVentiliUtil = new RangeVentiliUtil();
        DistribuzioniND distribuzioni = rangeVentiliUtil.calcolaDistribuzioniCluster(mCalcolo, fileTerritorialita,
                codiceCampoComune, campiRichiesti, anagrafica, provincia, listaIndiciClusterDistribuzione);

        return distribuzioni;
    }

    @Override
    public Hashtable<String, String> impostaSoglie() throws Exception {
        ImpostazioneRangeVentiliConTerritorialitaEComuni impostazioni = getImpostazioniRangeVentile();
        DistribuzioniND distribuzioni = calcolaDistribuzioniCluster(impostazioni, getListaIndiciClusterDistribuzione());

        // Each value goes to the label at the same position, so the label list must be ordered
        // like the distribution's entries.
        return impostaSoglie(distribuzioni, getListaDistribuzioni());
    }

    protected abstract List<String> getListaDistribuzioni();

    protected abstract ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile();

    protected abstract List<int[]> getListaIndiciClusterDistribuzione();
}
