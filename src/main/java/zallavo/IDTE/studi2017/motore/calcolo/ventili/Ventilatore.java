/*
 * Base class that turns a table of Ventile rows, loaded once in the constructor, into a weighted
 * min/max threshold for an indicator. Subclasses supply individuaSoglie and getPrecisione. The
 * helper methods look up rows by indicator, cluster and distribution code, then sum the bounds of
 * those rows weighted by the cluster probabilities held in calcolo.
 * trovaIndiceDiDistribuzioneMinimo gives subclasses the lowest distribution code recorded for an
 * indicator. The table and calcolo are state shared by every helper.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

@Deprecated
public abstract class Ventilatore implements GericoConstants {
	Calcolo calcolo;
	private List<Ventile> tabellaVentili;
	String codiceStudio;
	
	public Ventilatore(Calcolo calcolo, String codiceStudio, boolean isImpresa)
			throws CaricatoreRisorsaException, Exception {
		super();
		this.calcolo = calcolo;
		this.codiceStudio = codiceStudio;
		String codiceRegione = this.calcolo.getCodiceRegione();
		// The table is loaded for the region that calcolo reports, and any exception from the
		// loader propagates out of the constructor.
		this.tabellaVentili = calcolo.getModuloCaricatoreVentili().caricaVentili(codiceStudio, codiceRegione, isImpresa);
	}

	/**
	 * Sums the bounds of each cluster j's row, multiplied by that cluster's probability, for the
	 * one distribution code parsed from the argument. For example, probabilities "06" and "04"
	 * with minima 10 and 20 give 6 + 8 = 14, which is then rounded with precision 2.
	 */
	SogliaMinimaMassima impostaRange(String nomeIndicatore, String modelloDichiarazioneDaSpecifica) {
		double min = 0d;
		double max = 0d;
		Ventile ven;
		String prob = null;
		int sizeValoriProbabilitaCluster = calcolo.getValoriProbabilitaCluster().length;
		for (int j = 0; j < sizeValoriProbabilitaCluster; j++) {
			ven = individuaVentile(nomeIndicatore, j + 1, Integer.parseInt(modelloDichiarazioneDaSpecifica));
			
			if (ven == null) {
				throw new NullPointerException("IN individuaVentile() DI NORMALITA': SOGLIA VENTILICA NON TROVATA.");
			}
			
			
			prob = calcolo.getValoriProbabilitaCluster()[j];			
			// The probability string is read as its first digit, a decimal point, then the
			// remaining digits, so "075" becomes 0.75.
			min = min + (ven.getMinimo() * (new Double(prob.substring(0, 1) + "." + prob.substring(1)).doubleValue()));
			max = max + (ven.getMassimo() * (new Double(prob.substring(0, 1) + "." + prob.substring(1)).doubleValue()));
		}
		return new SogliaMinimaMassima(min, max, 2);
	}
	
	/**
	 * Works like impostaRange, but for each cluster it loops over every distribution key of the
	 * table and also multiplies each row's bounds by that key's coefficient. The rounding
	 * precision comes from getPrecisione for calcolo's study code.
	 */
	SogliaMinimaMassima impostaRangeConPonderazioneTerritoriale(String nomeIndicatore, Hashtable<String, String> htSoglieCoeff){
		double min = 0d;
		double max = 0d;
		String probCluster = null;
		String sogliaDistribuzione = null;
		Enumeration<String> chiavi = null;
		Ventile venTMP = null;
		
		int precisione = getPrecisione(calcolo.getCodiceStudio(), nomeIndicatore);
		int sizeValoriProbabilitaCluster = calcolo.getValoriProbabilitaCluster().length;
		for (int j = 0; j < sizeValoriProbabilitaCluster; j++) {
			probCluster = calcolo.getValoriProbabilitaCluster()[j];
			chiavi = htSoglieCoeff.keys();
			while(chiavi.hasMoreElements()){
				sogliaDistribuzione = chiavi.nextElement();
				venTMP = individuaVentile(nomeIndicatore, j + 1, Integer.parseInt(sogliaDistribuzione));
				min = min + (venTMP.getMinimo() * Double.parseDouble(htSoglieCoeff.get(sogliaDistribuzione)) * (new Double(probCluster.substring(0, 1) + "." + probCluster.substring(1)).doubleValue()));
				max = max + (venTMP.getMassimo() * Double.parseDouble(htSoglieCoeff.get(sogliaDistribuzione)) * (new Double(probCluster.substring(0, 1) + "." + probCluster.substring(1)).doubleValue()));
			}
		}
		return new SogliaMinimaMassima(min, max, precisione);
	}	
	
	/**
	 * Scans the table in order for the first row that matches the name exactly and also matches
	 * the cluster and distribution. A missing row yields a Ventile with zero bounds, so it adds
	 * nothing to the sums.
	 */
	private Ventile individuaVentile(String nomeClasse, int cluster, int distribuzione) {
		Ventile ventile;
		for (int i = 0; i < tabellaVentili.size(); i++) {
			ventile = tabellaVentili.get(i);
			if (ventile.getNomeInd().equals(nomeClasse) 
					&& ventile.getCluster() == cluster) {
				if (ventile.getDistribuzione() == distribuzione) {
					return tabellaVentili.get(i);
				}
			}
		}
		
		return new Ventile(nomeClasse, cluster, distribuzione, 0.0, 0.0);
		
	}	

	int trovaIndiceDiDistribuzioneMinimo(String nomeIndicatore) {
		// This value comes back unchanged when no row matches the indicator, with names compared
		// ignoring case.
		int valoreMinimoIndiceDistribuzione = 9999;
		for (int i = 0; i < tabellaVentili.size(); i++) {
			if (tabellaVentili.get(i).getNomeInd().equalsIgnoreCase(nomeIndicatore)) {
				if (tabellaVentili.get(i).getDistribuzione() < valoreMinimoIndiceDistribuzione) {
					valoreMinimoIndiceDistribuzione = tabellaVentili.get(i).getDistribuzione();
				}
			}
		}
		return valoreMinimoIndiceDistribuzione;
	}
	
	public abstract SogliaMinimaMassima individuaSoglie(String nomeIndicatore) throws Exception;
	
	public abstract int getPrecisione(String codiceStudioSettore, String codiceIndicatore);
}
