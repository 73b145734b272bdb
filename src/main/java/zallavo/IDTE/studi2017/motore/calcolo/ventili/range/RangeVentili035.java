/*
 * Builds a two-entry table without territorial data. The settings give two lists of field codes.
 * The values of each list's fields are read with getDoubleValue, summed and divided by 100, and
 * the two results are stored under "35" and "36".
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentili035;

import java.util.Hashtable;

public class RangeVentili035 implements IRangeVentiliPonderazioneCluster {
    private Calcolo mCalcolo;

    public RangeVentili035(Calcolo calcolo) {
        mCalcolo = calcolo;
    }

    @Override
    public Hashtable<String, String> impostaSoglie() throws Exception {
        ImpostazioneRangeVentili035 impostazioni = mCalcolo.getImpostazioniRangeVentile035();
        String[] codiciAppartenenzaCl2o5 = impostazioni.getCodiciAppartenenzaCl2o5();
        String[] codiciNonAppartenenzaCl2e5 = impostazioni.getCodiciNonAppartenenzaCl2e5();

        // The percentage values become fractions; for example, fields holding 40 and 20 sum to 60,
        // which is stored as "0.6".
        double quotaAppartenenzaCl2o5 = sommaCodici(codiciAppartenenzaCl2o5) / 100.0;
        double quotaNonAppartenenzaCl2e5 = sommaCodici(codiciNonAppartenenzaCl2e5) / 100.0;

        Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();
        htSoglieCoeff.put("35", Double.toString(quotaAppartenenzaCl2o5));
        htSoglieCoeff.put("36", Double.toString(quotaNonAppartenenzaCl2e5));

        return htSoglieCoeff;
    }

    private double sommaCodici(String[] codici) throws Exception {
        double quota = 0;

        // Sums the values of all the listed fields; an empty list gives 0.
        for (String codiceCampo: codici) {
            quota += mCalcolo.getDoubleValue(codiceCampo);
        }

        return quota;
    }
}
