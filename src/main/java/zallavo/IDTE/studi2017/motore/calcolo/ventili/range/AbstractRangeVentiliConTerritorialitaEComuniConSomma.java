/*
 * Variant of the territorial base whose settings may also name fields to sum. Without such fields
 * it delegates to RangeVentiliUtil, as the plain territorial base does. With them it builds a
 * two-way split from sums over the local units. impostaSoglie gets settings, index groups and
 * labels from the subclass, computes the distribution and converts it into the label-to-value
 * table through the inherited helper.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.SommaUnitaLocaliTerritoriale;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMCompostaOR;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.CondizioneQMEsistenza;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.DistribuzioniND;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.RangeVentiliUtil;

import java.util.Hashtable;
import java.util.List;

public abstract class AbstractRangeVentiliConTerritorialitaEComuniConSomma extends AbstractRangeVentilePonderazioneCluster {
    protected Calcolo mCalcolo;

    public AbstractRangeVentiliConTerritorialitaEComuniConSomma(Calcolo calcolo) {
        this.mCalcolo = calcolo;
    }

    private DistribuzioniND calcolaDistribuzioniCluster(ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma impostazioni, List<int[]> listaIndiciClusterDistribuzione) throws Exception {
        String fileTerritorialita = impostazioni.getFileTerritorialita();
        String codiceCampoComune = impostazioni.getCodiceCampoComune();
        String[] campiRichiesti = impostazioni.getCampiRichiesti();
        String[] campiDaSommare = impostazioni.getCampiDaSommare();
        // Only a null field-to-sum array selects the plain RangeVentiliUtil path; any non-null
        // array, even an empty one, takes the summing branch below.
        if(campiDaSommare == null) {
            boolean anagrafica = impostazioni.isAnagrafica();
            boolean provincia = impostazioni.isProvincia();

            RangeVentiliUtil rangeVentiliUtil = new RangeVentiliUtil();
            return rangeVentiliUtil.calcolaDistribuzioniCluster(mCalcolo, fileTerritorialita,
                    codiceCampoComune, campiRichiesti, anagrafica, provincia, listaIndiciClusterDistribuzione);
        } else {
            ICondizioneQM condizioneQM;

            // One existence condition per required field is joined into an OR condition. This
            // combined condition filters the unit count and both sums below.
            CondizioneQMCompostaOR condizioni = new CondizioneQMCompostaOR();

            for(String campoRichiesto: campiRichiesti) {
                condizioneQM = new CondizioneQMEsistenza(mCalcolo, campoRichiesto);
                condizioni.add(condizioneQM);
            }

            // The count of units matching the combined condition; it guards the division that
            // follows.
            double nUnitaCompilate = mCalcolo.getNumeroQuadriCondizioniQM(condizioni);

            double ctPrimaDistribuzione = 0;
            double ctSecondaDistribuzione = 0;
            // When no unit matches, both shares stay 0 and the distribution is {0, 0}; no sum is
            // computed.
            if (nUnitaCompilate != 0) {
                // Denominator: the sum of the fields to sum over every matching unit, with no
                // territorial restriction.
                double denominatore = mCalcolo.getSommaCondizionataUnitaLocali(campiDaSommare, condizioni);

                // Numerator: the same fields summed territorially, using only the first index
                // group of the list. Any later groups are ignored on this path.
                OperazioneQMAstratta<Double> operazione = new SommaUnitaLocaliTerritoriale(fileTerritorialita,
                    codiceCampoComune, 0, listaIndiciClusterDistribuzione.get(0), campiDaSommare);

                double numeratore = mCalcolo.getOperazioneCondizionataUnitaLocali(operazione, condizioni);

                // Example: a numerator of 30 and a denominator of 120 give 0.25 here and 0.75 for
                // the second share.
                ctPrimaDistribuzione = numeratore / denominatore;
                ctSecondaDistribuzione = 1 - ctPrimaDistribuzione;
            }

            // In this branch the distribution always has two entries, the share and then its
            // complement, which are paired with the subclass's first two labels.
            DistribuzioniND distribuzioni = new DistribuzioniND(new double[] {ctPrimaDistribuzione, ctSecondaDistribuzione});
            return distribuzioni;
        }
    }

    @Override
    public Hashtable<String, String> impostaSoglie() throws Exception {
        ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma impostazioni = getImpostazioniRangeVentile();
        DistribuzioniND distribuzioni = calcolaDistribuzioniCluster(impostazioni, getListaIndiciClusterDistribuzione());

        return impostaSoglie(distribuzioni, getListaDistribuzioni());
    }

    protected abstract List<String> getListaDistribuzioni();

    protected abstract ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile();

    protected abstract List<int[]> getListaIndiciClusterDistribuzione();
}
