package zallavo.IDTE.studi2017.libreria.xml.normalita.ricalcolo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Definizione del tipo che individua i redditi coinvolti per ogni elenco studi.
 * 
 * 
 * <p>Classe Java per MappingType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="MappingType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="elencoStudi" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="campiRicalcolo" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MappingType")
public class MappingType {

    /**
     * elencoStudi and campiRicalcolo are single strings; any splitting into several studies or
     * fields is left to the code that reads them.
     */
    @XmlAttribute(required = true)
    protected String elencoStudi;
    @XmlAttribute(required = true)
    protected String campiRicalcolo;
    /**
     * Optional: null when the attribute is absent, unlike the two required attributes above.
     */
    @XmlAttribute
    protected String tipoReddito;

    /**
     * Gets the value of the elencoStudi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getElencoStudi() {
        return elencoStudi;
    }

    /**
     * Sets the value of the elencoStudi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setElencoStudi(String value) {
        // No validation on set; the value is marshalled exactly as stored.
        this.elencoStudi = value;
    }

    /**
     * Gets the value of the campiRicalcolo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCampiRicalcolo() {
        return campiRicalcolo;
    }

    /**
     * Sets the value of the campiRicalcolo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCampiRicalcolo(String value) {
        this.campiRicalcolo = value;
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
