/*
 * Contract for range deciles that return a table of label-to-value entries instead of a single
 * threshold string.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import java.util.Hashtable;

public interface IRangeVentiliPonderazioneCluster {
    public Hashtable<String, String> impostaSoglie() throws Exception;
}
