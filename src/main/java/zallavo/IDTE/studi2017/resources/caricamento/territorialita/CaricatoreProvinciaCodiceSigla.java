/*
 * Loads a province table once, in the constructor, and serves province abbreviation lookups and
 * the whole province map from it. The file is read through InputStreamResourcesService with a
 * ProvinciaCodiceSiglaCodec set up with the separator and the columns for province code and
 * abbreviation. The decoded ProvinciaCodiceSiglaResult is kept in the only field, and both getters
 * delegate to it without reading the file again.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.ProvinciaCodiceSiglaCodec;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.ProvinciaCodiceSiglaResult;

import java.util.Map;

public class CaricatoreProvinciaCodiceSigla {

	private ProvinciaCodiceSiglaResult mProvinciaCodiceSiglaResult;

	public CaricatoreProvinciaCodiceSigla() throws CaricatoreRisorsaException {
		// Defaults are the bundled file path and ';' as separator, with the province code in
		// column 0 and the abbreviation in column 1.
		this("/zallavo/IDTE/studi2017/risorse/dati/territorialita/PROVINCIA_CODICE_SIGLA_DES_2012.txt", ";", 0, 1);
	}

	public CaricatoreProvinciaCodiceSigla(final String fileRaccordo, final String separator, int codiceProvinciaIndex,
			int siglaProvinciaIndex) throws CaricatoreRisorsaException {
		mProvinciaCodiceSiglaResult = caricaCodici(fileRaccordo, separator, codiceProvinciaIndex, siglaProvinciaIndex);
	}

	private ProvinciaCodiceSiglaResult caricaCodici(String fileRaccordo, String separator, int codiceProvinciaIndex,
			int siglaProvinciaIndex) throws CaricatoreRisorsaException {

		InputStreamResourcesService<ProvinciaCodiceSiglaResult> resourceSvc = new InputStreamResourcesService<ProvinciaCodiceSiglaResult>();

		ProvinciaCodiceSiglaCodec codec = new ProvinciaCodiceSiglaCodec(separator, codiceProvinciaIndex,
				siglaProvinciaIndex);

		ProvinciaCodiceSiglaResult resource = null;

		try {
			resource = resourceSvc.getResource(fileRaccordo, codec);
		} catch (ResourceServiceException e) {
			// A service failure surfaces as CaricatoreRisorsaException with the original as cause,
			// so construction fails as well.
			throw new CaricatoreRisorsaException(e);

		}

		return resource;
	}

	public String getSiglaProvincia(String codiceProvincia) {
		return mProvinciaCodiceSiglaResult.getSiglaProvincia(codiceProvincia);
	}

	/**
	 * Delegates to the loaded result; what the map holds and whether it is shared is decided by
	 * ProvinciaCodiceSiglaResult.
	 */
	public Map<String, ProvinciaCodiceSiglaResult.Provincia> getMappaCodiceProvincia() {
		return mProvinciaCodiceSiglaResult.getMappaProvincie();
	}
}
