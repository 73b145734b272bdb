/*
 * Looks up province-level values for a municipality. The cadastral code is first turned into a
 * province key, either the province code or its abbreviation, and that key is then looked up in
 * the table loaded by the base class. The translation builds new territorial loaders on every
 * call, so each lookup rereads their default files.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreProvinciale extends CaricatoreTerritorialitaChiaveValore {

	public CaricatoreTerritorialitaChiaveValoreProvinciale(String file, boolean isFileSpecificoStudio,
			String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(file, isFileSpecificoStudio, codiceStudio, codiceRegione, corrispondenzaRisorseStudio);
	}

	public CaricatoreTerritorialitaChiaveValoreProvinciale(String file, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		super(file, corrispondenzaRisorseStudio);
	}

	/*
	 * La provincia nel file può essere indicata con la sigla o con il codice
	 * provincia: il parametro indica quale chiave usare per la ricerca.
	 */

	public double valoreProvinciale(String codiceCatastaleComune, boolean isProvinciaFileCodificataConSigla)
			throws CaricatoreRisorsaException {

		String chiaveProvincia = null;
		// The flag must match how the loaded file writes provinces; otherwise the key is in the
		// other format.
		if (isProvinciaFileCodificataConSigla) {
			chiaveProvincia = getSiglaProvincia(codiceCatastaleComune);
		} else {
			chiaveProvincia = getCodiceProvincia(codiceCatastaleComune);
		}

		return mTerrChiaveValoreResult.getValore(chiaveProvincia);
	}

	/**
	 * Works in two steps: cadastral code to province code, then province code to abbreviation.
	 * Both loaders are built before the first lookup, so a load failure in either one throws
	 * before any lookup runs.
	 */
	private String getSiglaProvincia(String codiceCatastaleComune) throws CaricatoreRisorsaException {

		CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();

		CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();

		String codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);

		String siglaProvincia = caricatoreProvinciaCodiceSigla.getSiglaProvincia(codiceProvincia);

		return siglaProvincia;
	}

	/**
	 * Needs only the municipality table, which is still loaded again on every call.
	 */
	private String getCodiceProvincia(String codiceCatastaleComune) throws CaricatoreRisorsaException {

		CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();

		String codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);

		return codiceProvincia;
	}

	/**
	 * Delegates to the table loaded by the base constructor.
	 */
	public Map<String, Double> getMappa() throws CaricatoreRisorsaException {
		return mTerrChiaveValoreResult.getMappa();
	}

}
