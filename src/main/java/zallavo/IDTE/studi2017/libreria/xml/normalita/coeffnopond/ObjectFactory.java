package zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema
	 * derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link RegioneType }
	 * 
	 */
	public RegioneType createRegioneType() {
		// Needed by JAXB context discovery for this package; every bound type here needs a factory
		// method.
		return new RegioneType();
	}

	/**
	 * Create an instance of {@link CoeffAmmBeniNEType }
	 * 
	 */
	public CoeffAmmBeniNEType createCoeffAmmBeniNEType() {
		return new CoeffAmmBeniNEType();
	}

	/**
	 * Create an instance of {@link CodStudioNoPondType }
	 * 
	 */
	public CodStudioNoPondType createCodStudioNoPondType() {
		return new CodStudioNoPondType();
	}

}
