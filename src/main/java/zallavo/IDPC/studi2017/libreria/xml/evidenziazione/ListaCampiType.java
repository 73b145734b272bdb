package zallavo.IDPC.studi2017.libreria.xml.evidenziazione;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ListaCampiType complex type.
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="ListaCampiType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Campo" type="{}CampoType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaCampiType", propOrder = {
        "campo"
})
public class ListaCampiType {

    // Campo has minOccurs 0, so an empty list is valid here, unlike the lists in CampiCalcoloType.
    @XmlElement(name = "Campo")
    protected List<CampoType> campo;
    // This tipoReddito is an xs:integer, mapped to BigInteger, while the attribute of the same
    // name in CodiceStudioType is a string. Compare them accordingly.
    @XmlAttribute
    protected BigInteger tipoReddito;

    /**
     * Gets the value of the campo property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the campo property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCampo().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CampoType }
     * 
     * 
     */
    public List<CampoType> getCampo() {
        // Lazily created, so the getter never returns null.
        if (campo == null) {
            campo = new ArrayList<CampoType>();
        }
        return this.campo;
    }

    /**
     * Recupera il valore della proprietà tipoReddito.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprietà tipoReddito.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

}
