/*
 * Loads Ventile thresholds from one or two resources per study and concatenates them. Each
 * resource's full path comes from CorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica for
 * the lowercased study, the region and a resource key, and is decoded with SoglieVentiliCodec. An
 * impresa loads both the VENTILI and VENTILI2 keys; any other caller loads only VENTILI.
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

import java.util.ArrayList;
import java.util.List;

public class CaricatoreVentiliDirettoDoppio implements CaricatoreVentili {

	private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	public CaricatoreVentiliDirettoDoppio(Calcolo calcolo) {
		this.mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
	}

	@Override
	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException {

		String[] files = null;
		// The key order fixes the result order: all VENTILI entries come before the VENTILI2 ones.
		if (isImpresa) {
			files = new String[] { "VENTILI", "VENTILI2" };
		} else {
			files = new String[] { "VENTILI" };
		}

		// A fresh list collects the per-key results, so the lists returned by the codec are copied
		// in rather than returned directly.
		List<Ventile> listaVentili = new ArrayList<Ventile>();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();

		// A failing or empty resource throws out of the loop, so a partial list is never returned.
		for (String fileVentile : files) {
			List<Ventile> listaVentiliTemp = caricaVentili(codiceStudioLowerCase, codiceRegione, isImpresa,
					fileVentile);
			listaVentili.addAll(listaVentiliTemp);
		}
		return listaVentili;
	}

	/**
	 * Resolves and decodes a single resource key and requires a non-empty result from it.
	 */
	private List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa,
			String fileVentile) throws CaricatoreRisorsaException {
		List<Ventile> listaVentili = null;

		String codiceStudioLowerCase = codiceStudio.toLowerCase();

		String name = this.mCorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudioLowerCase,
				codiceRegione, fileVentile);
		InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = null;
		soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
		SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(this.mCorrispondenzaRisorseStudio);
		try {
			listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
		} catch (ResourceServiceException e) {
			throw new CaricatoreRisorsaException(e);
		}

		// The null-or-empty check applies to each key separately, so an impresa needs both
		// resources to be non-empty.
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
