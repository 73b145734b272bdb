package zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo package.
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
     * Empty namespace URI: the Ricalcolo root element is unqualified, matching the schema's
     * no-namespace types such as {}CampoType.
     */
    private final static QName _Ricalcolo_QNAME = new QName("", "Ricalcolo");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RicalcoloType }
     * 
     */
    public RicalcoloType createRicalcoloType() {
        return new RicalcoloType();
    }

    /**
     * Create an instance of {@link CampiType }
     * 
     */
    public CampiType createCampiType() {
        return new CampiType();
    }

    /**
     * Create an instance of {@link IndiceNormalitaType }
     * 
     */
    public IndiceNormalitaType createIndiceNormalitaType() {
        return new IndiceNormalitaType();
    }

    /**
     * Create an instance of {@link MappingType }
     * 
     */
    public MappingType createMappingType() {
        return new MappingType();
    }

    /**
     * Create an instance of {@link CampoType }
     * 
     */
    public CampoType createCampoType() {
        return new CampoType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RicalcoloType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Ricalcolo")
    public JAXBElement<RicalcoloType> createRicalcolo(RicalcoloType value) {
        // Wraps the value as the root element Ricalcolo; RicalcoloType has no XmlRootElement, so
        // marshalling it as a document needs this wrapper, and unmarshalling yields a JAXBElement
        // whose getValue gives the RicalcoloType.
        return new JAXBElement<RicalcoloType>(_Ricalcolo_QNAME, RicalcoloType.class, null, value);
    }

}
