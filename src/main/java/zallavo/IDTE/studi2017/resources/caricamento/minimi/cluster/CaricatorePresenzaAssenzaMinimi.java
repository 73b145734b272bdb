/*
 * Loads a named resource through InputStreamResourcesService and decodes it with a
 * PresenzaAssenzaMinimiCodec built from the stored separator. The result is a map from string keys
 * to PresenzaAssenzaMinimiResult. Name and separator are fixed at construction. Each carica call
 * builds a new service and codec and reads the resource again, so nothing is cached between calls.
 */
package zallavo.IDTE.studi2017.resources.caricamento.minimi.cluster;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiCodec;
import zallavo.IDTE.studi2017.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

import java.util.Map;

public class CaricatorePresenzaAssenzaMinimi {

	private String mName;
	private String mSeparator;

	public CaricatorePresenzaAssenzaMinimi(String name, String separator) {
		mName = name;
		mSeparator = separator;
	}

	public Map<String, PresenzaAssenzaMinimiResult> carica() throws CaricatoreRisorsaException {

		InputStreamResourcesService<Map<String, PresenzaAssenzaMinimiResult>> resourceSvc = new InputStreamResourcesService<Map<String, PresenzaAssenzaMinimiResult>>();

		PresenzaAssenzaMinimiCodec codec = new PresenzaAssenzaMinimiCodec(mSeparator);

		Map<String, PresenzaAssenzaMinimiResult> resource = null;

		try {
			resource = resourceSvc.getResource(mName, codec);
		} catch (ResourceServiceException e) {
			// Wrapping keeps the ResourceServiceException as the cause, while callers only have to
			// handle CaricatoreRisorsaException.
			throw new CaricatoreRisorsaException(e);

		}

		return resource;
	}

}
