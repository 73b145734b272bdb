/*
 * Computes one weighted value per cluster from a presence/absence table. For a cluster, the rows
 * flagged present give the minimum minY and a list of keys, and each key maps to a field code.
 * Each field with a positive value gets a weight built from the condition value, the field's next
 * column and a provincial minimum, and value times weight is added up. This class stands alone,
 * outside AbstractPresenzaAssenzaMinimi, and finds the second column by incrementing the field
 * code directly.
 */
package zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.caricamento.minimi.cluster.CaricatorePresenzaAssenzaMinimi;
import zallavo.IDTE.studi2017.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PresenzaAssenzaMinimi {
	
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
		
		Map<String, PresenzaAssenzaMinimiResult> mappaPresenzaAssenzaMinimi = caricatorePresenzaAssenzaMinimi.carica();
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		double[] ALTRO = new double[numeroCluster];

		for (int indexCluster = 0; indexCluster < numeroCluster; indexCluster++) {
			ALTRO[indexCluster] = calcolaAltro(calcolo, indexCluster, mappaPresenzaAssenzaMinimi, mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, valoreCondizione);
		}
		
		return ALTRO;
	}
	
	private double calcolaAltro(
			final Calcolo calcolo, 
			final int Y, 
			final Map<String, PresenzaAssenzaMinimiResult> mappaPresenzaAssenzaMinimi, 
			final Map<String, String> mappaCorrispondenzaTotaliIncarichi, 
			final Map<String, Double> mappaMinimiProvinciali,
			final double valoreCondizione) throws Exception {
		
		double ALTRO_Y = 0d;
		// A condition value of zero or less returns 0 for every cluster.
		if (valoreCondizione > 0d) {
			List<String> chiaviTrovate = new ArrayList<String>();
			// Starting at Double.MAX_VALUE lets the first present row set the minimum. If no row
			// is present, the key list is empty and the result stays 0.
			double minY = Double.MAX_VALUE;
			Iterator<String> iter = mappaPresenzaAssenzaMinimi.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				PresenzaAssenzaMinimiResult presenzaAssenzaMinimiResult = mappaPresenzaAssenzaMinimi.get(key);
				// The flag list is indexed by cluster, so each row needs at least Y+1 entries.
				boolean presenzaAssenza = presenzaAssenzaMinimiResult.getListaPresenzaAssenza().get(Y);
				if (presenzaAssenza) {
					chiaviTrovate.add(key);
					minY = Math.min(minY, presenzaAssenzaMinimiResult.getMinimo());
				}
			}
			
			for (String chiave : chiaviTrovate) {
				String codiceCampo = mappaCorrispondenzaTotaliIncarichi.get(chiave);
				double valoreCampo = calcolo.getDoubleValue(codiceCampo);
				// Only positive field values contribute, which also keeps the later division by
				// valoreCampo from being a division by zero.
				if (valoreCampo > 0d) {
					String chiaveMinimoProvinciale = creaChiaveMinimoProvinciale(chiave);
					double minimoProvinciale = mappaMinimiProvinciali.get(chiaveMinimoProvinciale);
					// Builds the code of the next column of the same field through MetodiUtili,
					// with offset 1.
					String chiaveCampoColonna2 = MetodiUtili.creaCodiceParteColonnaIncrementata(codiceCampo, 1);
					double valoreCampoColonna2 = calcolo.getDoubleValue(chiaveCampoColonna2);
					
					//R compenso medio riferito al V_condizione di Jk
					double Compenso_medio_riferito_a_VarI = (valoreCondizione * valoreCampoColonna2 / 100d) / valoreCampo;
					
					//Peso di ponderazione
					double peso_di_ponderazione = Math.max(Compenso_medio_riferito_a_VarI, minimoProvinciale) /  minY;
					                             
					
					// Example: condition 50, second column 40 and value 4 give (50*40/100)/4 = 5.
					// A provincial minimum of 6 raises this to 6, and with minY 3 the weight is 2,
					// so 4*2 = 8 is added.
					ALTRO_Y += valoreCampo * peso_di_ponderazione;
				}
			}
			return ALTRO_Y;
		}
		return ALTRO_Y;
	}
	
	/**
	 * Genera la chiave per estrarre, dalla mappa dei minimi provinciali, il minimo provinciale considerato
	 * 
	 * Genera una chiave come: 
	 * qw1415_S1_E1_PR
	 * 
	 * @param chiave - tipo: qw1415_S1_E1_<codiceProvincia>
	 */
	private static String creaChiaveMinimoProvinciale(final String chiave) {
        StringBuilder sb = new StringBuilder();

        // Keeps everything before the last underscore. For a key with no underscore, lastIndexOf
        // returns -1 and substring throws StringIndexOutOfBoundsException.
        sb.append(chiave.substring(0, chiave.lastIndexOf("_")));
        
        sb.append("_PR");

        return sb.toString();
    }
	
}
