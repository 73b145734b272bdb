/*
 * Implements calcolaAltro for AbstractPresenzaAssenzaMinimi with the same weighting as
 * PresenzaAssenzaMinimi: the present rows give minY and the keys, and each positive field adds its
 * value times a weight. It differs in how the second column is found. The field code is converted
 * to its new form through the study's FiltroPosizione, moved on by one column, and converted back
 * to the old form before it is read.
 */
package zallavo.IDTE.studi2017.motore.calcolo.minimi.cluster;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.utility.FiltroPosizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PresenzaAssenzaMinimi2015 extends AbstractPresenzaAssenzaMinimi {
	
	@Override
	protected double calcolaAltro(
			final Calcolo calcolo, 
			final int Y, 
			final Map<String, PresenzaAssenzaMinimiResult> mappaPresenzaAssenzaMinimi, 
			final Map<String, String> mappaCorrispondenzaTotaliIncarichi, 
			final Map<String, Double> mappaMinimiProvinciali,
			final double valoreCondizione) throws Exception {
		
		double ALTRO_Y = 0d;
		// A condition value of zero or less gives 0. If no row is present, the key list stays
		// empty and the result is 0.
		if (valoreCondizione > 0d) {
			List<String> chiaviTrovate = new ArrayList<String>();
			double minY = Double.MAX_VALUE;
			Iterator<String> iter = mappaPresenzaAssenzaMinimi.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				PresenzaAssenzaMinimiResult presenzaAssenzaMinimiResult = mappaPresenzaAssenzaMinimi.get(key);
				boolean presenzaAssenza = presenzaAssenzaMinimiResult.getListaPresenzaAssenza().get(Y);
				if (presenzaAssenza) {
					chiaviTrovate.add(key);
					minY = Math.min(minY, presenzaAssenzaMinimiResult.getMinimo());
				}
			}
			
			for (String chiave : chiaviTrovate) {
				String codiceCampo = mappaCorrispondenzaTotaliIncarichi.get(chiave);
				double valoreCampo = calcolo.getDoubleValue(codiceCampo);
				if (valoreCampo > 0d) {
					String chiaveMinimoProvinciale = creaChiaveMinimoProvinciale(chiave);
					double minimoProvinciale = mappaMinimiProvinciali.get(chiaveMinimoProvinciale);
					// The column offset is applied to the new-form code, and the result is turned
					// back into an old code with getCodiceOld before calcolo reads it.
					StudioDiSettore studioDiSettore = calcolo.getStudioDiSettore();
					FiltroPosizione filtroOldNew = FiltroPosizione.getInstance(studioDiSettore);
					String codiceCampoNew = filtroOldNew.getCodiceNew(codiceCampo);
					String chiaveCampoNewColonna2 = MetodiUtili.creaCodiceParteColonnaIncrementata(codiceCampoNew, 1);
					String chiaveCampoColonna2 = filtroOldNew.getCodiceOld(chiaveCampoNewColonna2);
					double valoreCampoColonna2 = calcolo.getDoubleValue(chiaveCampoColonna2);
					    
					//R compenso medio riferito al V_condizione di Jk
					double Compenso_medio_riferito_a_VarI = (valoreCondizione * valoreCampoColonna2 / 100d) / valoreCampo;
					
					//Peso di ponderazione
					double peso_di_ponderazione = Math.max(Compenso_medio_riferito_a_VarI, minimoProvinciale) /  minY;
					                             
					
					// Example: condition 100, second column 30 and value 3 give (100*30/100)/3 =
					// 10. A provincial minimum of 8 leaves 10, and minY 5 gives weight 2, so 3*2 =
					// 6 is added.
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

        // A key with no underscore makes substring throw, because lastIndexOf returns -1.
        sb.append(chiave.substring(0, chiave.lastIndexOf("_")));
        
        sb.append("_PR");

        return sb.toString();
    }
}
