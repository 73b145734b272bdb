/*
 * Template that computes one value per cluster. getAltro loads the presence/absence table from a
 * resource file named by study and region, and sizes the result by the number of cluster
 * descriptions in calcolo. It then calls the subclass's calcolaAltro once for each cluster index,
 * passing the same loaded map and the same inputs every time.
 */
package zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.caricamento.minimi.cluster.CaricatorePresenzaAssenzaMinimi;
import zallavo.IDTE.studi2017.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

import java.util.Map;

public abstract class AbstractPresenzaAssenzaMinimi {
	
	/**
	 * @return vettore minimi presenza assenza Y
	 */
	public double[] getAltro(
			final Calcolo calcolo, 
			final String nomeFileMinimi, 
			final Map<String, String> mappaCorrispondenzaTotaliIncarichi, 
			final Map<String, Double> mappaMinimiProvinciali,
			final double valoreCondizione) throws Exception {
		
		String nameFile = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), nomeFileMinimi);
		
		CaricatorePresenzaAssenzaMinimi caricatorePresenzaAssenzaMinimi = new CaricatorePresenzaAssenzaMinimi(nameFile, ";");
		
		// Loaded once per getAltro call and shared by every cluster iteration.
		Map<String, PresenzaAssenzaMinimiResult> mappaPresenzaAssenzaMinimi = caricatorePresenzaAssenzaMinimi.carica();
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		double[] ALTRO = new double[numeroCluster];

		for (int indexCluster = 0; indexCluster < numeroCluster; indexCluster++) {
			ALTRO[indexCluster] = calcolaAltro(calcolo, indexCluster, mappaPresenzaAssenzaMinimi, mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, valoreCondizione);
		}
		
		return ALTRO;
	}
	
	/**
	 * Y is the cluster index, from 0 to one less than the result length; implementations use it to
	 * pick that cluster's presence flag from each table row.
	 */
	protected abstract double calcolaAltro(
			final Calcolo calcolo, 
			final int Y, 
			final Map<String, PresenzaAssenzaMinimiResult> mappaPresenzaAssenzaMinimi, 
			final Map<String, String> mappaCorrispondenzaTotaliIncarichi, 
			final Map<String, Double> mappaMinimiProvinciali,
			final double valoreCondizione) throws Exception; 
	
}
