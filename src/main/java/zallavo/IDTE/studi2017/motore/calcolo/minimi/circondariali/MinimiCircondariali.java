/*
 * Builds a map of minimum values averaged over the filled entries in calcolo. Two resource files,
 * resolved by study and region, map a municipal code to a district and each district to its
 * minimums. The minimums of each filled entry's district are added to a running sum, which is then
 * divided by the number of filled entries. When no entry is filled, the district of the
 * municipality in the CodiceCatastale field can be used instead.
 */
package zallavo.IDTE.studi2017.motore.calcolo.minimi.circondariali;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.minimi.Minimi;
import zallavo.IDTE.studi2017.resources.caricamento.minimi.circondariali.CaricatoreCircondariMinimi;
import zallavo.IDTE.studi2017.resources.caricamento.minimi.circondariali.CaricatoreComuniCircondari;

import java.util.HashMap;
import java.util.Map;

public class MinimiCircondariali extends Minimi{
	
	private static final String CODICE_COMUNE_ANAGRAFICO = "CodiceCatastale";
	
	public Map<String, Double> getMinimiPerCircondario(
			final Calcolo calcolo,
			final String nomeFileComuniCircondari, 
			final String nomeFileCircondariMinimi, 
			final String campoComune,
			final String[] campiRichiesti,
			final boolean considerareComuneInAnagrafico) throws Exception {
		
		Map<String, Double> mappaMinimiAttivitaValori = null;
		
		String nameComuniCircondari = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), nomeFileComuniCircondari);
		String nameCircondariMinimi = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), nomeFileCircondariMinimi);
		
		CaricatoreComuniCircondari caricatoreComuniCircondari = new CaricatoreComuniCircondari(nameComuniCircondari, ";", 0, 1);
		CaricatoreCircondariMinimi caricatoreCircondariMinimi = new CaricatoreCircondariMinimi(nameCircondariMinimi, ";");
		Map<String, String> mappaComuniCircondari = caricatoreComuniCircondari.carica();
		Map<String, Map<String, Double>> mappaCircondariMinimi = caricatoreCircondariMinimi.carica();
		
		int numeroQM = calcolo.getNumeroQuadriMultipli();
		int numeroQMValorizzati = 0;
		Map<String, Double> somma = new HashMap<String, Double>();
		
		for (int indexQM = 0; indexQM < numeroQM; indexQM++) {
			// An entry counts only if at least one of campiRichiesti is filled; other entries add
			// nothing and do not raise the divisor.
			if (calcolo.isUnitaLocaleCompilataSeAlmenoUnCampo(indexQM, campiRichiesti)) {
				numeroQMValorizzati ++;
				String codiceCatastaleQM = calcolo.getStringValueQuadroMultiplo(campoComune, indexQM);
				String circondario = mappaComuniCircondari.get(codiceCatastaleQM);
				Map<String, Double> mappaMinimi = mappaCircondariMinimi.get(circondario);
				aggiornaSommaMappa(somma, mappaMinimi);			}
		}
		
		// The fallback returns the district's map exactly as the loader gave it, with no division
		// applied.
		if ( (numeroQMValorizzati == 0) && (considerareComuneInAnagrafico)) {
			String codiceCatastaleComuneAnagrafico = calcolo.getStringValue(CODICE_COMUNE_ANAGRAFICO);
			String circondario = mappaComuniCircondari.get(codiceCatastaleComuneAnagrafico);
			mappaMinimiAttivitaValori = mappaCircondariMinimi.get(circondario);
		} else {
			// Example: two filled entries whose districts give {X=10} and {X=20} sum to {X=30},
			// and dividing by 2 gives {X=15}. With zero filled entries and the fallback disabled,
			// the sum is empty, so the division loop never runs and an empty map is returned.
			dividiValoriMappa(somma, numeroQMValorizzati);
			mappaMinimiAttivitaValori = somma; 
		}	
		
		return mappaMinimiAttivitaValori;
	}
}
