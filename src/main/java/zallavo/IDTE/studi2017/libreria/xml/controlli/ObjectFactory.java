package zallavo.IDTE.studi2017.libreria.xml.controlli;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in this package.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The JAXB registry for this package; each method returns a new, empty instance.
	 */
	public ObjectFactory() {
	}

	public ListaProprietaControlloType createListaProprietaControlloType() {
		return new ListaProprietaControlloType();
	}

	public ProprietaControlloType createProprietaControlloType() {
		return new ProprietaControlloType();
	}

	public ParticolaritaSoftwareType createParticolaritaSoftwareType() {
		return new ParticolaritaSoftwareType();
	}

}
