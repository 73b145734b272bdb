package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi2017.libreria.xml.io.LettoreJAXBXml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBException;

/**
 * Unmarshal di una risorsa XML del classpath col contesto JAXB dato, attraverso LettoreJAXBXml.
 */
public class JaxbUnmarshal {

	private String path;
	private String contestoJaxb;

	public JaxbUnmarshal(String path, String contestoJaxb) {
		this.path = path;
		this.contestoJaxb = contestoJaxb;
	}

	/**
	 * La risorsa e' riletta da LettoreJAXBXml attraverso il suo percorso; lo stream ricevuto viene
	 * chiuso. Gli errori di lettura e di parsing escono come IllegalStateException.
	 */
	public Object getUnmarshalledObject(InputStream is) {
		try {
			// The given stream is only closed, never read; null is accepted.
			if (is != null)
				is.close();
			// The root element comes back untyped; the caller casts it.
			return new LettoreJAXBXml().unmarshRootElement(contestoJaxb, path);
		} catch (JAXBException | IOException e) {
			throw new IllegalStateException("Errore nella lettura di " + path, e);
		}
	}
}
