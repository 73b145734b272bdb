/*
 * Loads a study's Ventile list by building a classpath-style resource path and decoding it with
 * SoglieVentiliCodec through InputStreamResourcesService. The file name comes from the
 * CorrispondenzaRisorseStudio taken from the Calcolo at construction, and the codec is given that
 * same mapping. A lookup failure and an empty result both come back as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.util.List;

public class CaricatoreVentiliDiretto implements CaricatoreVentili {

	/**
	 * Set once in the constructor; it supplies the VENTILI file name and configures every codec
	 * this loader creates.
	 */
	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	public CaricatoreVentiliDiretto(Calcolo calcolo) {
		this.mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
	}

	@Override
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException {
		List<Ventile> listaVentili = null;
		// The study code is lowercased for both the directory and the regional subfolder, so
		// callers may pass it in any case.
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		String soglieVentiliFilename = this.mCorrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
		StringBuilder sbSoglieVentiliPath = new StringBuilder("/finanze/IDTE/studi2017/risorse/dati/");
		sbSoglieVentiliPath.append(codiceStudioLowerCase);
		if (!codiceRegione.equals("")) {
			sbSoglieVentiliPath.append("/");
			sbSoglieVentiliPath.append(codiceRegione);
			sbSoglieVentiliPath.append("_");
			sbSoglieVentiliPath.append(codiceStudioLowerCase);
		}
		sbSoglieVentiliPath.append("/");
		sbSoglieVentiliPath.append(soglieVentiliFilename);

		String name = sbSoglieVentiliPath.toString();
		InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = null;
		soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
		SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(this.mCorrispondenzaRisorseStudio);
		try {
			listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
		} catch (ResourceServiceException e) {
			throw new CaricatoreRisorsaException(e);
		}

		// A null or empty decoded list counts as a missing resource, so a successful call returns
		// at least one Ventile.
		if (listaVentili != null && listaVentili.size() != 0) {
			return listaVentili;
		} else {
			StringBuilder sbMsg = new StringBuilder();
			sbMsg.append("Impossibile caricare la risorsa VENTILI per lo studio ");
			sbMsg.append(codiceStudioLowerCase);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		}
	}

}
