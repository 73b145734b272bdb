/*
 * Loads a study's Ventile list like the plain direct loader, but can prefer a copy of the resource
 * stored under a crisi directory. When SettaggiSviluppo.getEsito("vc") is true, the crisi path is
 * probed on the classpath and the standard path is used if it is absent; otherwise the standard
 * path is used directly. creaPathFileVentili builds both paths. The chosen path is decoded with
 * SoglieVentiliCodec, configured from the study's CorrispondenzaRisorseStudio.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.net.URL;
import java.util.List;

public class CaricatoreVentiliDirettoConCrisi implements CaricatoreVentili {

	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	public CaricatoreVentiliDirettoConCrisi(Calcolo calcolo) {
		this.mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
	}

	@Override
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException {
		List<Ventile> listaVentili = null;
		String soglieVentiliFilename = this.mCorrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
		String name = null;
		// The crisi lookup happens only when this setting is on; at this step the resource is only
		// checked for presence, not read.
		if (SettaggiSviluppo.getEsito("vc")) {
			name = creaPathFileVentili("/finanze/IDTE/studi2017/risorse/dati/crisi/", codiceStudio, codiceRegione,
					soglieVentiliFilename);
			// With a leading slash, Class.getResource resolves from the classpath root; null means
			// there is no such resource, which triggers the fallback to the standard directory.
			URL url = CaricatoreVentiliDirettoConCrisi.class.getResource(name);
			if (url == null) {
				name = creaPathFileVentili("/finanze/IDTE/studi2017/risorse/dati/", codiceStudio, codiceRegione,
						soglieVentiliFilename);
			}
		} else {
			name = creaPathFileVentili("/finanze/IDTE/studi2017/risorse/dati/", codiceStudio, codiceRegione,
					soglieVentiliFilename);
		}
		InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = null;
		soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
		SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(this.mCorrispondenzaRisorseStudio);
		try {
			// Failures to read or decode the chosen resource are wrapped in
			// CaricatoreRisorsaException; the standard path is not retried here.
			listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
		} catch (ResourceServiceException e) {
			throw new CaricatoreRisorsaException(e);
		}

		// A null or empty list is rejected; the message uses the study code exactly as passed, not
		// lowercased.
		if (listaVentili != null && listaVentili.size() != 0) {
			return listaVentili;
		} else {
			StringBuilder sbMsg = new StringBuilder();
			sbMsg.append("Impossibile caricare la risorsa VENTILI per lo studio ");
			sbMsg.append(codiceStudio);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		}
	}

	/**
	 * Joins dirBase, the lowercased study, an optional region_study subfolder and the file name;
	 * e.g. dirBase .../crisi/, study "AB1", region "05" and file f give .../crisi/ab1/05_ab1/f,
	 * and an empty region gives .../crisi/ab1/f.
	 */
	private String creaPathFileVentili(String dirBase, String codiceStudio, String codiceRegione,
			String soglieVentiliFilename) {
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		StringBuilder sbSoglieVentiliPath = new StringBuilder(dirBase);
		sbSoglieVentiliPath.append(codiceStudioLowerCase);
		if (!codiceRegione.equals("")) {
			sbSoglieVentiliPath.append("/");
			sbSoglieVentiliPath.append(codiceRegione);
			sbSoglieVentiliPath.append("_");
			sbSoglieVentiliPath.append(codiceStudioLowerCase);
		}
		sbSoglieVentiliPath.append("/");
		sbSoglieVentiliPath.append(soglieVentiliFilename);
		return sbSoglieVentiliPath.toString();
	}

}
