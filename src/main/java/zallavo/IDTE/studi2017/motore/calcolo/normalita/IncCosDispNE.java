/*
 * Declares the KN004 normality index, which takes the upper ventile bound as its reference
 * threshold. It supplies its identifier and default description to the base class through the two
 * overrides.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class IncCosDispNE extends IndiceNormalitaNE  {

	public IncCosDispNE(Calcolo calcolo, String nomeClasseIndice, String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
				mappaMetaDati);
		// Assigned after the base constructor has run, with the same upper-bound choice as KN017.
		this.sogliaRiferimento=massimoSogliaVentile;
	}
	
	/**
	 * getIdIndice returns this code; the KR code is kept as a separate constant.
	 */
	public static final String CODICE_INDICE = "KN004";
	public static final String CODICE_INDICE_RICALCOLO = "KR004";
	public static final String  DESCRIZIONE_DEFAULT="Incidenza dei costi di disponibilita' dei beni strumentali mobili rispetto al valore storico degli stessi";
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
}
