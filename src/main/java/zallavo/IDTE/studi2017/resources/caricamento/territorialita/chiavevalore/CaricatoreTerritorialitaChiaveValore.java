/*
 * Base class for loaders of key/value territorial tables. Each constructor turns a symbolic name
 * into a file path through TerritorialitaService and the CorrispondenzaRisorseStudio table. It
 * then reads that file with a TerrChiaveValoreCodec into a TerrChiaveValoreResult. The result is
 * stored in a package-private field that the comunale, provinciale and regionale subclasses query
 * directly. Loading happens only during construction, so a failed read prevents the object from
 * being built.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreCodec;
import zallavo.IDTE.studi2017.resources.codecs.territorialita.TerrChiaveValoreResult;

public abstract class CaricatoreTerritorialitaChiaveValore {
	
	/**
	 * Package-private so that subclasses in this package read it directly. It is assigned once by
	 * whichever constructor does the loading.
	 */
	TerrChiaveValoreResult mTerrChiaveValoreResult;

	public CaricatoreTerritorialitaChiaveValore(String nomeSimbolico, boolean isFileSpecificoStudio,
			String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {

		// il percorso del file si ricava dal nome simbolico tramite la tabella di
		// corrispondenza, tenendo conto di studio e regione

		TerritorialitaService territorialitaSvc = new TerritorialitaService();

		String file = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico, isFileSpecificoStudio,
				codiceStudio, codiceRegione);

		// This constructor fixes the format at ';' as separator, with the key in column 0 and the
		// value in column 1. The third constructor accepts other choices.
		mTerrChiaveValoreResult = caricaResult(file, ";", 0, 1);
	}

	public CaricatoreTerritorialitaChiaveValore(String nomeSimbolico, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
			throws CaricatoreRisorsaException {
		// Uses the same defaults as the study-specific constructor, but resolves the path from the
		// symbolic name alone, without study or region.
		this(nomeSimbolico, ";", 0, 1, corrispondenzaRisorseStudio);
	}

	public CaricatoreTerritorialitaChiaveValore(String nomeSimbolico, String splittingToken, int indiceColonnaChiave,
			int indiceColonnaValore, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {

		TerritorialitaService territorialitaSvc = new TerritorialitaService();

		// This getPath overload gets no study or region, unlike the call in the first constructor.
		String file = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico);

		mTerrChiaveValoreResult = caricaResult(file, splittingToken, indiceColonnaChiave, indiceColonnaValore);
	}

	private TerrChiaveValoreResult caricaResult(String file, String splittingToken, int indiceColonnaChiave,
			int indiceColonnaValore) throws CaricatoreRisorsaException {

		InputStreamResourcesService<TerrChiaveValoreResult> isResService = new InputStreamResourcesService<TerrChiaveValoreResult>();

		TerrChiaveValoreCodec codec = new TerrChiaveValoreCodec(splittingToken, indiceColonnaChiave,
				indiceColonnaValore);

		TerrChiaveValoreResult result = null;

		try {
			result = isResService.getResource(file, codec);
		} catch (ResourceServiceException e) {
			// A ResourceServiceException is wrapped with its cause kept, so the calling
			// constructor fails.
			throw new CaricatoreRisorsaException(e);
		}

		return result;

	}
}
