package zallavo.IDPC.studi2017.libreria.xml.evidenziazione;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CampiCalcoloType complex type.
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="CampiCalcoloType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Regressione" type="{}ListaCampiType" maxOccurs="unbounded"/>
 *         &lt;element name="Discriminante" type="{}ListaCampiType" maxOccurs="unbounded"/>
 *         &lt;element name="Coerenza" type="{}ListaCampiType" maxOccurs="unbounded"/>
 *         &lt;element name="Normalita" type="{}ListaCampiType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampiCalcoloType", propOrder = {
        "regressione",
        "discriminante",
        "coerenza",
        "normalita"
})
public class CampiCalcoloType {

    // The four lists are serialised in propOrder order, Regressione, Discriminante, Coerenza,
    // Normalita. This matches the xs:sequence in the schema, so changing the order breaks
    // validation of the output.
    @XmlElement(name = "Regressione", required = true)
    protected List<ListaCampiType> regressione;
    @XmlElement(name = "Discriminante", required = true)
    protected List<ListaCampiType> discriminante;
    @XmlElement(name = "Coerenza", required = true)
    protected List<ListaCampiType> coerenza;
    // Each of the four groups needs at least one ListaCampi under the schema. The class does not
    // enforce this.
    @XmlElement(name = "Normalita", required = true)
    protected List<ListaCampiType> normalita;

    /**
     * Gets the value of the regressione property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the regressione property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRegressione().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ListaCampiType }
     * 
     * 
     */
    public List<ListaCampiType> getRegressione() {
        // Each list is created lazily on first access, so all four getters return a non-null,
        // mutable list.
        if (regressione == null) {
            regressione = new ArrayList<ListaCampiType>();
        }
        return this.regressione;
    }

    /**
     * Gets the value of the discriminante property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the discriminante property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDiscriminante().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ListaCampiType }
     * 
     * 
     */
    public List<ListaCampiType> getDiscriminante() {
        if (discriminante == null) {
            discriminante = new ArrayList<ListaCampiType>();
        }
        return this.discriminante;
    }

    /**
     * Gets the value of the coerenza property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the coerenza property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCoerenza().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ListaCampiType }
     * 
     * 
     */
    public List<ListaCampiType> getCoerenza() {
        if (coerenza == null) {
            coerenza = new ArrayList<ListaCampiType>();
        }
        return this.coerenza;
    }

    /**
     * Gets the value of the normalita property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the normalita property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNormalita().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ListaCampiType }
     * 
     * 
     */
    public List<ListaCampiType> getNormalita() {
        if (normalita == null) {
            normalita = new ArrayList<ListaCampiType>();
        }
        return this.normalita;
    }

}
