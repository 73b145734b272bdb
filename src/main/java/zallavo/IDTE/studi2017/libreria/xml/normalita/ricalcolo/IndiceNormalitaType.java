package zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definizione del tipo che individua gli indici di normalita' da ricalcolare
 * 
 * 
 * <p>Classe Java per IndiceNormalitaType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="IndiceNormalitaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence maxOccurs="unbounded"&gt;
 *         &lt;element name="Mapping" type="{}MappingType"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceNormalitaType", propOrder = {
    "mapping"
})
public class IndiceNormalitaType {

    // required and the unbounded sequence call for at least one Mapping, but the Java binding does
    // not enforce it; an empty list marshals to no Mapping elements.
    @XmlElement(name = "Mapping", required = true)
    protected List<MappingType> mapping;
    // Missing nome in input leaves this null; nothing here rejects it.
    @XmlAttribute(required = true)
    protected String nome;

    /**
     * Gets the value of the mapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MappingType }
     * 
     * 
     */
    public List<MappingType> getMapping() {
        // Lazy creation keeps getMapping from returning null, even for an index read with no
        // Mapping children.
        if (mapping == null) {
            mapping = new ArrayList<MappingType>();
        }
        // Returns the live list; changes made by callers are what gets marshalled.
        return this.mapping;
    }

    /**
     * Gets the value of the nome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

}
