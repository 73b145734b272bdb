/*
 * Loads the capital-goods field codes for one study from a CSV resource. The resource lives under
 * a folder named after the lowercased study code, and the file must contain exactly one row.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.classico;

import zallavo.IDTE.studi2017.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.CaricatoreBeniStrumentali;
import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.generici.BasicCsvCodec;

import java.util.List;

public class CaricatoreBeniStrumentaliClassico implements CaricatoreBeniStrumentali{

	private String mCodiceStudio;
	private String mFilename;
	
	public CaricatoreBeniStrumentaliClassico(String codiceStudio, String filename) {
		mCodiceStudio = codiceStudio;
		mFilename = filename;
	}
	
	@Override
	public List<String> caricaCodiciCampoBeniStrumentali()
			throws CaricatoreRisorsaException {
		
		// The study code is lowercased only in the path; the error message keeps the original
		// case.
		String codiceStudioLowerCase = mCodiceStudio.toLowerCase();
		
		StringBuilder sbFilePath = new StringBuilder();
		sbFilePath.append("/finanze/IDTE/studi2017/risorse/dati/");
		sbFilePath.append(codiceStudioLowerCase);
		sbFilePath.append("/");
		sbFilePath.append(mFilename);
		
		String name = sbFilePath.toString();
		// The comma-separated codec turns each line of the resource into one list of strings.
		InputStreamResourcesService<List<List<String>>> resourceSvc = new InputStreamResourcesService<>();
		BasicCsvCodec codec = new BasicCsvCodec(",");
		List<List<String>> resource = null;
		try {
			resource = resourceSvc.getResource(name, codec);
		} catch (ResourceServiceException e) {
			// Resource-service failures are wrapped, so callers only handle
			// CaricatoreRisorsaException.
			throw new CaricatoreRisorsaException(e);
		}
		
		// il file deve contenere una sola riga con i codici campo
		if (resource == null || resource.size() != 1) {
			StringBuilder sbMsg = new StringBuilder();
			sbMsg.append("Problemi nel caricamento della lista dei beni strumentali per lo studio ");
			sbMsg.append(mCodiceStudio);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		}
		
		// The returned list is the single CSV row, one code per comma-separated cell.
		return resource.get(0);
	}

}
