package zallavo.IDPC.studi2017.libreria.xml.esito.elencovar;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the zallavo.IDPC.studi2017.libreria.xml.esito.elencovar package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace matches the schema, which declares its elements without a target
     * namespace. The root is matched on the local name Elenco alone.
     */
    private final static QName _Elenco_QNAME = new QName("", "Elenco");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: zallavo.IDPC.studi2017.libreria.xml.esito.elencovar
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CodiceStudioType }
     * 
     */
    public CodiceStudioType createCodiceStudioType() {
        // These plain constructors are what JAXB finds through the @XmlRegistry when the context
        // is built on this package name.
        return new CodiceStudioType();
    }

    /**
     * Create an instance of {@link VariabileType }
     * 
     */
    public VariabileType createVariabileType() {
        return new VariabileType();
    }

    /**
     * Create an instance of {@link ElencoType }
     * 
     */
    public ElencoType createElencoType() {
        return new ElencoType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ElencoType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Elenco")
    public JAXBElement<ElencoType> createElenco(ElencoType value) {
        // A null scope marks Elenco as a global element. Unmarshalling a document whose root is
        // Elenco yields this wrapper, and getValue() gives the ElencoType.
        return new JAXBElement<ElencoType>(_Elenco_QNAME, ElencoType.class, null, value);
    }

}
