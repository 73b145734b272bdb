/*
 * Loads a key/value file from an explicit path rather than a symbolic name. It reads the file
 * through InputStreamResourcesService with TerrChiaveValoreCodecCaseInsensitive and hands out the
 * decoded TerrChiaveValoreResultCaseInsensitive through getResult. The file is read once, in the
 * constructor. Unlike the symbolic-name loaders, this class stands alone rather than extending the
 * base class, and it leaves value lookups to the returned result.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreCodecCaseInsensitive;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

public class CaricatoreTerritorialitaChiaveValoreCaseInsensitive {

	TerrChiaveValoreResultCaseInsensitive mTerrChiaveValoreResult;

	public CaricatoreTerritorialitaChiaveValoreCaseInsensitive(String file) throws CaricatoreRisorsaException {
		// Defaults are ';' as separator, with the key in column 0 and the value in column 1.
		this(file, ";", 0, 1);
	}

	public CaricatoreTerritorialitaChiaveValoreCaseInsensitive(String file, String splittingToken,
			int indiceColonnaChiave, int indiceColonnaValore) throws CaricatoreRisorsaException {

		mTerrChiaveValoreResult = caricaResult(file, splittingToken, indiceColonnaChiave, indiceColonnaValore);
	}

	private TerrChiaveValoreResultCaseInsensitive caricaResult(String file, String splittingToken,
			int indiceColonnaChiave, int indiceColonnaValore) throws CaricatoreRisorsaException {

		InputStreamResourcesService<TerrChiaveValoreResultCaseInsensitive> isResService = new InputStreamResourcesService<TerrChiaveValoreResultCaseInsensitive>();

		TerrChiaveValoreCodecCaseInsensitive codec = new TerrChiaveValoreCodecCaseInsensitive(splittingToken,
				indiceColonnaChiave, indiceColonnaValore);

		TerrChiaveValoreResultCaseInsensitive result = null;

		try {
			result = isResService.getResource(file, codec);
		} catch (ResourceServiceException e) {
			// Wraps the service exception, so construction fails with CaricatoreRisorsaException.
			throw new CaricatoreRisorsaException(e);
		}

		return result;

	}

	/**
	 * Returns the stored result object itself, so every caller gets the same instance.
	 */
	public TerrChiaveValoreResultCaseInsensitive getResult() {
		return mTerrChiaveValoreResult;
	}

}
