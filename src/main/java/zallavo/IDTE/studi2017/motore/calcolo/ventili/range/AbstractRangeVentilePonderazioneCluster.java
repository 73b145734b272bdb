/*
 * Shared base for the cluster-weighted range deciles. It turns a computed distribution into a
 * table that maps each label to its value, written as text.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.util.DistribuzioniND;

import java.util.Hashtable;
import java.util.List;

public abstract class AbstractRangeVentilePonderazioneCluster implements IRangeVentiliPonderazioneCluster {
    protected Hashtable<String, String> impostaSoglie(DistribuzioniND distribuzioni, List<String> listaDistribuzioni) throws Exception {

        Hashtable<String, String> htSoglieCoeff = new Hashtable<String, String>();

        // Labels and values are paired by position: the label at index i gets getDistribuzione(i).
        // The label list must therefore follow the order of the distribution's entries, and a
        // repeated label keeps only the last value.
        for (int indice = 0; indice < listaDistribuzioni.size(); indice++) {

            String distribuzione = listaDistribuzioni.get(indice);
            double valore = distribuzioni.getDistribuzione(indice);
            htSoglieCoeff.put(distribuzione, Double.toString(valore));
        }

        return htSoglieCoeff;
    }
}
