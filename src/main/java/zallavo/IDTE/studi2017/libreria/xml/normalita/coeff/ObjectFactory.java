package zallavo.IDTE.studi2017.libreria.xml.normalita.coeff;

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
	 * Create an instance of {@link CoeffIncCosGestRicNEType }
	 * 
	 */
	public CoeffIncCosGestRicNEType createCoeffIncCosGestRicNEType() {
		// Registered via XmlRegistry so a JAXBContext built on this package can discover the three
		// types; a new type needs a matching create method here.
		return new CoeffIncCosGestRicNEType();
	}

	/**
	 * Create an instance of {@link CodStudioType }
	 * 
	 */
	public CodStudioType createCodStudioType() {
		return new CodStudioType();
	}

	/**
	 * Create an instance of {@link ClusterType }
	 * 
	 */
	public ClusterType createClusterType() {
		return new ClusterType();
	}

}
