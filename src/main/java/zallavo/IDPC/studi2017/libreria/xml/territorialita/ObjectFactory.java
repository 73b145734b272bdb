package zallavo.IDPC.studi2017.libreria.xml.territorialita;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry that JAXB uses to build the classes of this package and to recognise the root element.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The root element has no namespace, so the XML document must not declare one on
     * MappaturaTerritorialita.
     */
    private static final QName _MappaturaTerritorialita_QNAME = new QName("", "MappaturaTerritorialita");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: zallavo.IDPC.studi2017.libreria.xml.territorialita
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MappaturaTerritorialitaType }
     *
     */
    public MappaturaTerritorialitaType createMappaturaTerritorialitaType() {
        return new MappaturaTerritorialitaType();
    }

    /**
     * Create an instance of {@link StudioType }
     *
     */
    public StudioType createStudioType() {
        return new StudioType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MappaturaTerritorialitaType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "MappaturaTerritorialita")
    public JAXBElement<MappaturaTerritorialitaType> createMappaturaTerritorialita(MappaturaTerritorialitaType value) {
        // Wraps the root value with its element name; the unmarshalled result arrives as this
        // wrapper and callers read it with getValue.
        return new JAXBElement<MappaturaTerritorialitaType>(_MappaturaTerritorialita_QNAME, MappaturaTerritorialitaType.class, null, value);
    }

}
