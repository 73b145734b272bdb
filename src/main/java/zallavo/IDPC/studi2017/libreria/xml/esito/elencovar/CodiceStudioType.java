package zallavo.IDPC.studi2017.libreria.xml.esito.elencovar;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CodiceStudioType complex type.
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="CodiceStudioType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Variabile" type="{}VariabileType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="regione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tipoReddito" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodiceStudioType", propOrder = { "variabile" })
public class CodiceStudioType {

    // The schema requires at least one Variabile per CodiceStudio; the field stays null until
    // unmarshalling or getVariabile() fills it.
    @XmlElement(name = "Variabile", required = true)
    protected List<VariabileType> variabile;
    // nome is the key matched against the requested study code, and the comparison is
    // case-sensitive.
    @XmlAttribute(required = true)
    protected String nome;
    // regione and tipoReddito are optional: when both are absent the entry is the standard variant
    // of the study, otherwise it is a regional or income-type variant.
    @XmlAttribute
    protected String regione;
    @XmlAttribute
    protected String tipoReddito;

    /**
     * Gets the value of the variabile property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the variabile property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getVariabile().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link VariabileType }
     * 
     * 
     */
    public List<VariabileType> getVariabile() {
        // Lazy creation means callers never see null here, even for an object built by hand. They
        // get an empty list they can add to.
        if (variabile == null) {
            variabile = new ArrayList<VariabileType>();
        }
        // This is the live list, so changes made through it are marshalled back out.
        return this.variabile;
    }

    /**
     * Recupera il valore della proprietà nome.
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
     * Imposta il valore della proprietà nome.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Recupera il valore della proprietà regione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegione() {
        return regione;
    }

    /**
     * Imposta il valore della proprietà regione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegione(String value) {
        this.regione = value;
    }

    /**
     * Recupera il valore della proprietà tipoReddito.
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
     * Imposta il valore della proprietà tipoReddito.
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
