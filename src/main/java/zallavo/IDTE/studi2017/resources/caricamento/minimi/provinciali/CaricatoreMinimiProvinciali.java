/*
 * Reads the named resource through InputStreamResourcesService and decodes it with a
 * MinimiProvincialiCodec that uses the separator given at construction. The result is a two-level
 * map from string keys to maps of string to Double. Every carica call repeats the read, and
 * nothing is kept between calls.
 */
package zallavo.IDTE.studi2017.resources.caricamento.minimi.provinciali;

import zallavo.IDTE.studi2017.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2017.resources.ResourceServiceException;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.codecs.minimi.provinciali.MinimiProvincialiCodec;

import java.util.Map;

public class CaricatoreMinimiProvinciali {

		private String mName;
		private String mSeparator;

		public CaricatoreMinimiProvinciali(String name, String separator) {
			mName = name;
			mSeparator = separator;
		}

		public Map<String, Map<String, Double>> carica() throws CaricatoreRisorsaException {

			InputStreamResourcesService<Map<String, Map<String, Double>>> resourceSvc = new InputStreamResourcesService<Map<String, Map<String, Double>>>();

			MinimiProvincialiCodec codec = new MinimiProvincialiCodec(mSeparator);

			Map<String, Map<String, Double>> resource = null;

			try {
				resource = resourceSvc.getResource(mName, codec);
			} catch (ResourceServiceException e) {
				// The service's exception becomes the cause, and callers see only
				// CaricatoreRisorsaException.
				throw new CaricatoreRisorsaException(e);

			}

			return resource;
		}
		
}
