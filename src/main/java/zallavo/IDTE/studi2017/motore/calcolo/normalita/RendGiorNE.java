/*
 * Normality index that keeps its calculation in IndiceNormalitaNE and fixes only its identifier
 * KN008, its recalculation code KR008, a default description and the threshold it is checked
 * against.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class RendGiorNE extends IndiceNormalitaNE{

	public static final String CODICE_INDICE = "KN008";
	public static final String CODICE_INDICE_RICALCOLO = "KR008";
	
	public static final String DESCRIZIONE_DEFAULT = "Rendimento giornaliero"; 
	
	public RendGiorNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati)
			throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
		// Set after the super call, so it takes the value massimoSogliaVentile holds once the base
		// constructor has run; the upper bound of the band is the reference.
		sogliaRiferimento = massimoSogliaVentile;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}

}
