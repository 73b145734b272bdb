package zallavo.IDPC.studi2017.libreria.xml.evidenziazione;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the zallavo.IDPC.studi2017.libreria.xml.evidenziazione package.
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
     * The root element CampiCalcolo has no namespace, matching the unqualified schema.
     */
    private final static QName _CampiCalcolo_QNAME = new QName("", "CampiCalcolo");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: zallavo.IDPC.studi2017.libreria.xml.evidenziazione
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CampiCalcoloType }
     * 
     */
    public CampiCalcoloType createCampiCalcoloType() {
        return new CampiCalcoloType();
    }

    /**
     * Create an instance of {@link ListaCampiType }
     * 
     */
    public ListaCampiType createListaCampiType() {
        return new ListaCampiType();
    }

    /**
     * Create an instance of {@link CampoType }
     * 
     */
    public CampoType createCampoType() {
        return new CampoType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CampiCalcoloType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CampiCalcolo")
    public JAXBElement<CampiCalcoloType> createCampiCalcolo(CampiCalcoloType value) {
        // Wraps a CampiCalcoloType as the root element for marshalling. The null scope marks it as
        // a global declaration.
        return new JAXBElement<CampiCalcoloType>(_CampiCalcolo_QNAME, CampiCalcoloType.class, null, value);
    }

}
