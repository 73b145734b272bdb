package zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Elenco dei campi della dichiarazione dei redditi da rendere disponibili per il ricalcolo degli indici
 * 
 * 
 * <p>Classe Java per CampiType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="CampiType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0"&gt;
 *         &lt;element name="Campo" type="{}CampoType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampiType", propOrder = {
    "campo"
})
public class CampiType {

    // JAXB fills this field directly through field access; it stays null until the first Campo
    // element is read or getCampo is called, so code should go through the getter rather than the
    // field.
    @XmlElement(name = "Campo")
    protected List<CampoType> campo;

    /**
     * Gets the value of the campo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the campo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCampo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CampoType }
     * 
     * 
     */
    public List<CampoType> getCampo() {
        // Lazy creation means an empty Campi element and an absent one both give an empty list,
        // never null, to callers.
        if (campo == null) {
            campo = new ArrayList<CampoType>();
        }
        // The live list is returned, not a copy, so adding to it changes what will be marshalled.
        return this.campo;
    }

}
