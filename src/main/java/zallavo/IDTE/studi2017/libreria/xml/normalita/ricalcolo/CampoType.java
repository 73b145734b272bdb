package zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Equivalente del CampoType definito nel file xml di ricalcolo degli indici di normalita'
 * 
 * 
 * <p>Classe Java per CampoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="CampoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampoType")
public class CampoType {

    /**
     * required only makes the schema generator and validation demand the attribute; unmarshalling
     * without a schema still leaves the field null when it is missing.
     */
    @XmlAttribute(required = true)
    protected String codiceDichiarato;
    /**
     * codiceRicalcolo is read as a plain string; its format is not checked here and any value,
     * including an empty one, is kept as given.
     */
    @XmlAttribute(required = true)
    protected String codiceRicalcolo;
    @XmlAttribute(required = true)
    protected String descrizione;
    /**
     * Optional attribute: null means it was absent from the XML, which callers must treat
     * differently from an empty string.
     */
    @XmlAttribute
    protected String codiceStudio;
    /**
     * Same name as the tipoReddito attribute on MappingType, but the two are separate values with
     * no link enforced by this class.
     */
    @XmlAttribute
    protected String tipoReddito;

    /**
     * Gets the value of the codiceDichiarato property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceDichiarato() {
        return codiceDichiarato;
    }

    /**
     * Sets the value of the codiceDichiarato property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceDichiarato(String value) {
        // Setters store the reference as given, with no trimming or null check, so a null here
        // drops the attribute when marshalling.
        this.codiceDichiarato = value;
    }

    /**
     * Gets the value of the codiceRicalcolo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceRicalcolo() {
        return codiceRicalcolo;
    }

    /**
     * Sets the value of the codiceRicalcolo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceRicalcolo(String value) {
        this.codiceRicalcolo = value;
    }

    /**
     * Gets the value of the descrizione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Sets the value of the descrizione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    /**
     * Gets the value of the codiceStudio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceStudio() {
        return codiceStudio;
    }

    /**
     * Sets the value of the codiceStudio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceStudio(String value) {
        this.codiceStudio = value;
    }

    /**
     * Gets the value of the tipoReddito property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

}
