/*
 * Loads a table keyed by cadastral municipality code once, in the constructor, and then answers
 * province and region lookups from it. The file is read through InputStreamResourcesService with a
 * ComuneProvinciaRegioneCodec set up with the separator and three column indexes. The decoded
 * result is held in the only field, and both getters delegate to it. All I/O therefore happens at
 * construction, and a failed load stops the object from being built.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.ComuneProvinciaRegioneCodec;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.ComuneProvinciaRegioneResult;

public class CaricatoreComuneProvinciaRegione {

	private ComuneProvinciaRegioneResult mComuneProvinciaRegioneResult;

	public CaricatoreComuneProvinciaRegione() throws CaricatoreRisorsaException {
		// Defaults are the bundled file path and ';' as separator, with the cadastral code in
		// column 0, the province in column 1 and the region in column 2.
		this("/zallavo/IDTE/studi2017/risorse/dati/territorialita/CODICE_CATASTALE_PROVINCIA_REGIONE_2016.txt", ";", 0,
				1, 2);
	}

	public CaricatoreComuneProvinciaRegione(String fileRaccordo, String separator, int codCatIndex, int provinciaIndex,
			int regioneIndex) throws CaricatoreRisorsaException {
		mComuneProvinciaRegioneResult = caricaCodici(fileRaccordo, separator, codCatIndex, provinciaIndex, regioneIndex);
	}

	private ComuneProvinciaRegioneResult caricaCodici(String fileRaccordo, String separator, int codCatIndex,
			int provinciaIndex, int regioneIndex) throws CaricatoreRisorsaException {

		InputStreamResourcesService<ComuneProvinciaRegioneResult> resourceSvc = new InputStreamResourcesService<ComuneProvinciaRegioneResult>();

		ComuneProvinciaRegioneCodec codec = new ComuneProvinciaRegioneCodec(separator, codCatIndex, provinciaIndex,
				regioneIndex);

		ComuneProvinciaRegioneResult resource = null;

		try {
			resource = resourceSvc.getResource(fileRaccordo, codec);
		} catch (ResourceServiceException e) {
			// Turns the service failure into the loader's own exception and keeps the cause, so
			// the constructor fails with it.
			throw new CaricatoreRisorsaException(e);

		}

		return resource;
	}

	/**
	 * Answered from the table loaded at construction; no file is read here.
	 */
	public String getCodiceProvincia(String codiceCatastaleComune) {
		return mComuneProvinciaRegioneResult.getCodiceProvincia(codiceCatastaleComune);
	}

	public String getCodiceRegione(String codiceCatastaleComune) {
		return mComuneProvinciaRegioneResult.getCodiceRegione(codiceCatastaleComune);
	}

}
