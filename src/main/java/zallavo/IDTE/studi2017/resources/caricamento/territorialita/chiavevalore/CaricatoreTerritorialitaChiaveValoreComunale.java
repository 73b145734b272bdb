/*
 * Adds municipality-level lookups to the key/value base loader. The table is queried directly with
 * the cadastral municipality code, with no translation step. Both constructors only forward to the
 * base class, which resolves the file path and loads it.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreComunale extends CaricatoreTerritorialitaChiaveValore {

	public CaricatoreTerritorialitaChiaveValoreComunale(String file, boolean isFileSpecificoStudio,
			String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(file, isFileSpecificoStudio, codiceStudio, codiceRegione, corrispondenzaRisorseStudio);
	}

	public CaricatoreTerritorialitaChiaveValoreComunale(String file, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(file, corrispondenzaRisorseStudio);
	}

	/**
	 * The cadastral code is used as the key as it is. What happens for a missing key is decided by
	 * TerrChiaveValoreResult.getValore.
	 */
	public double valoreComunale(String codiceCatastaleComune) throws CaricatoreRisorsaException {
		return mTerrChiaveValoreResult.getValore(codiceCatastaleComune);
	}

	public Map<String, Double> getMappa() throws CaricatoreRisorsaException {
		return mTerrChiaveValoreResult.getMappa();
	}
}
