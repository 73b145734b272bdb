package zallavo.IDTE.studi2017.libreria.xml.normalita.formule;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in this package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
     * 
     */
    public ObjectFactory() {
    }
    

    /**
     * Create an instance of {@link FormulaType }
     * 
     */
    public FormulaType createFormulaType() {
        // XmlRegistry factory lets JAXB build each bound type of this package; MetaDataType is
        // registered here too, so removing a method drops that type from context discovery.
        return new FormulaType();
    }

    /**
     * Create an instance of {@link CodiceStudioType }
     * 
     */
    public CodiceStudioType createCodiceStudioType() {
        return new CodiceStudioType();
    }

    /**
     * Create an instance of {@link MetaDataType }
     * 
     */
    public MetaDataType createMetaDataType() {
        return new MetaDataType();
    }

    /**
     * Create an instance of {@link IndiceType }
     * 
     */
    public IndiceType createIndiceType() {
        return new IndiceType();
    }

    /**
     * Create an instance of {@link FormuleIndiciNormalitaType }
     * 
     */
    public FormuleIndiciNormalitaType createFormuleIndiciNormalitaType() {
        return new FormuleIndiciNormalitaType();
    }

}
