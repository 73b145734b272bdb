/*
 * Provides region-level lookups on top of the key/value base loader. A lookup can use a region
 * code directly, or a cadastral municipality code that is first translated into a region code.
 * Only the symbolic-name constructor without study or region is offered.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreRegionale extends CaricatoreTerritorialitaChiaveValore {


	public CaricatoreTerritorialitaChiaveValoreRegionale(String file, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(file, corrispondenzaRisorseStudio);
	}

	public double valoreRegionaleDaCodiceRegione(String codiceRegione) throws CaricatoreRisorsaException {
		return mTerrChiaveValoreResult.getValore(codiceRegione);
	}

	/**
	 * Each call builds a new CaricatoreComuneProvinciaRegione, which rereads its default file, and
	 * then uses the region code it returns as the key.
	 */
	public double valoreRegionale(String codiceCatastaleComune) throws CaricatoreRisorsaException {
		String codiceRegione = getCodiceRegione(codiceCatastaleComune);
		return mTerrChiaveValoreResult.getValore(codiceRegione);
	}

	private String getCodiceRegione(String codiceCatastaleComune) throws CaricatoreRisorsaException {

		CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();

		String codiceRegione = caricatoreComuneProvinciaRegione.getCodiceRegione(codiceCatastaleComune);

		return codiceRegione;
	}

	public Map<String, Double> getMappa() {
		return mTerrChiaveValoreResult.getMappa();
	}
}
