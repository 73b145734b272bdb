package zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per RicalcoloType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="RicalcoloType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Campi" type="{}CampiType"/&gt;
 *         &lt;element name="IndiceNormalita" type="{}IndiceNormalitaType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RicalcoloType", propOrder = {
    "campi",
    "indiceNormalita"
})
public class RicalcoloType {

    // Campi is required and comes first in propOrder; the field is still null until set or read,
    // and getCampi can return null.
    @XmlElement(name = "Campi", required = true)
    protected CampiType campi;
    // IndiceNormalita may occur zero times; that case gives an empty list from the getter.
    @XmlElement(name = "IndiceNormalita")
    protected List<IndiceNormalitaType> indiceNormalita;

    /**
     * Gets the value of the campi property.
     * 
     * @return
     *     possible object is
     *     {@link CampiType }
     *     
     */
    public CampiType getCampi() {
        // Unlike the list getters, no lazy creation here: callers must handle null.
        return campi;
    }

    /**
     * Sets the value of the campi property.
     * 
     * @param value
     *     allowed object is
     *     {@link CampiType }
     *     
     */
    public void setCampi(CampiType value) {
        this.campi = value;
    }

    /**
     * Gets the value of the indiceNormalita property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the indiceNormalita property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIndiceNormalita().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IndiceNormalitaType }
     * 
     * 
     */
    public List<IndiceNormalitaType> getIndiceNormalita() {
        // Lazy creation means the list is never null for callers, even when the document has no
        // IndiceNormalita.
        if (indiceNormalita == null) {
            indiceNormalita = new ArrayList<IndiceNormalitaType>();
        }
        return this.indiceNormalita;
    }

}
