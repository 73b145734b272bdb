/*
 * Looks up classpath resources relative to this class and returns a stream or a URL. When the
 * resource is missing, it prints an error to standard error and returns null.
 */
package zallavo.IDTE.studi2017.libreria.risorse;

import java.io.InputStream;
import java.net.URL;

public class ResourcesLoader {

	public InputStream getFileRisorsa(String nomeRisorsa) {

		InputStream inputStream = null;

		// A name without a leading slash resolves against this class's package; a name with one
		// resolves from the classpath root.
		inputStream = ResourcesLoader.class.getResourceAsStream(nomeRisorsa);

		if (inputStream != null)
			return inputStream;
		else
			System.err.println("ResourcesLoader: Errore nel caricamento del file " + nomeRisorsa);
		return null;
	}

	public URL getURL(String nomeRisorsa) {
		URL imgURL = ResourcesLoader.class.getResource(nomeRisorsa);
		if (imgURL != null)
			return imgURL;
		else
			System.err.println("ResourcesLoader: Errore nel caricamento del file " + nomeRisorsa);
		return null;

	}
}
