/*
 * Declares the KN018 normality index, which takes the lower ventile bound as its reference
 * threshold. It exposes four double values through getters and supplies its identifier and default
 * description to the base class through overrides.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class IncCosCarNE extends IndiceNormalitaNE  {

	/**
	 * Package-visible values that the getters below expose read-only; they hold 0.0 until
	 * assigned.
	 */
	double mCostiSubvezione;
	double mCostoCarb;
	double mRicavoNormalizzato;
	double mNEW_CARB;

	public IncCosCarNE(Calcolo calcolo, String nomeClasseIndice, String descrizione,
			VentilatoreIndicatori ventilatoreIndicatori, double coeffMR, double sommaParzialeMaggiorRicavi,
			HashMap<String, String> mappaMetaDati) throws Exception {
		super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi,
				mappaMetaDati);
		// Unlike KN017 and KN004, this index takes the lower ventile bound as its reference
		// threshold.
		this.sogliaRiferimento=minimoSogliaVentile;
	}
	
	public double getCostiSubvezione() {
		return mCostiSubvezione;
	}

	public double getCostoCarb() {
		return mCostoCarb;
	}

	public double getRicavoNormalizzato() {
		return mRicavoNormalizzato;
	}

	public double getNEW_CARB() {
		return mNEW_CARB;
	}
	
	/**
	 * getIdIndice returns this code, and getDescrizioneDefault returns the description below.
	 */
	public static final String CODICE_INDICE = "KN018";
	public static final String CODICE_INDICE_RICALCOLO = "KR018";
	public static final String  DESCRIZIONE_DEFAULT="Incidenza del costo per lubrificanti e carburanti al netto dei costi di subvezione";
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	@Override
	public String getIdIndice() {
		return CODICE_INDICE;
	}
}
