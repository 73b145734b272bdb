package zallavo.IDTE.studi2017.libreria.xml.normalita.formule;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per IndiceType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="IndiceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FormulaCalcolo" maxOccurs="unbounded" type="{http://mef.gov.it.v1.normalita.formule}FormulaType"/>
 *         &lt;element name="FormulaCoerenza" maxOccurs="unbounded" type="{http://mef.gov.it.v1.normalita.formule}FormulaType"/>
 *         &lt;element name="FormulaMR" maxOccurs="unbounded" type="{http://mef.gov.it.v1.normalita.formule}FormulaType"/>
 *         &lt;element ref="{http://mef.gov.it.v1.normalita.formule}meta-data" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="idTecnica" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="precisione" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *       &lt;attribute name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isImpresa" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="mRSeCalcolabile" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="normaleSeIndeterminato" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="normaleSeNonCalcolabile" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceType", propOrder = {
    "formulaCalcolo",
    "formulaCoerenza",
    "formulaMR",
    "metaData"
})
public class IndiceType {

    // propOrder fixes FormulaCalcolo, FormulaCoerenza, FormulaMR, then meta-data on output;
    // reordering it changes the marshalled element sequence.
    @XmlElement(name = "FormulaCalcolo", required = true)
    protected List<FormulaType> formulaCalcolo;
    @XmlElement(name = "FormulaCoerenza", required = true)
    protected List<FormulaType> formulaCoerenza;
    @XmlElement(name = "FormulaMR", required = true)
    protected List<FormulaType> formulaMR;
    // Only optional list; zero entries are valid per schema, so an empty list is normal.
    @XmlElement(name = "meta-data")
    protected List<MetaDataType> metaData;
    @XmlAttribute(name = "nome", required = true)
    protected String nome;
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "idTecnica")
    protected String idTecnica;
    // Unlike the other numeric attributes this one is parsed to BigInteger, so a non-numeric value
    // cannot be stored; zero or negative values still pass unchecked here.
    @XmlAttribute(name = "precisione")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger precisione;
    @XmlAttribute(name = "descrizione")
    protected String descrizione;
    // Schema boolean stored as text; both "true" and "1" may appear and need normalising.
    @XmlAttribute(name = "isImpresa")
    protected String isImpresa;
    // The XML name starts with a lowercase m while the field and accessors use mr/MR; the
    // attribute name must stay exactly as annotated to match documents.
    @XmlAttribute(name = "mRSeCalcolabile")
    protected String mrSeCalcolabile;
    // Optional boolean as text; null means the attribute was absent, which callers must treat
    // separately from false.
    @XmlAttribute(name = "normaleSeIndeterminato")
    protected String normaleSeIndeterminato;
    @XmlAttribute(name = "normaleSeNonCalcolabile")
    protected String normaleSeNonCalcolabile;

    /**
     * Gets the value of the formulaCalcolo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formulaCalcolo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormulaCalcolo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FormulaType }
     * 
     * 
     */
    public List<FormulaType> getFormulaCalcolo() {
        // Each list getter creates its list on first use, so none returns null even when that
        // element was missing.
        if (formulaCalcolo == null) {
            formulaCalcolo = new ArrayList<FormulaType>();
        }
        return this.formulaCalcolo;
    }

    /**
     * Gets the value of the formulaCoerenza property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formulaCoerenza property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormulaCoerenza().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FormulaType }
     * 
     * 
     */
    public List<FormulaType> getFormulaCoerenza() {
        if (formulaCoerenza == null) {
            formulaCoerenza = new ArrayList<FormulaType>();
        }
        return this.formulaCoerenza;
    }

    /**
     * Gets the value of the formulaMR property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formulaMR property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormulaMR().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FormulaType }
     * 
     * 
     */
    public List<FormulaType> getFormulaMR() {
        if (formulaMR == null) {
            formulaMR = new ArrayList<FormulaType>();
        }
        return this.formulaMR;
    }

    /**
     * Gets the value of the metaData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metaData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetaData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MetaDataType }
     * 
     * 
     */
    public List<MetaDataType> getMetaData() {
        // Empty when no meta-data elements exist, which the schema allows.
        if (metaData == null) {
            metaData = new ArrayList<MetaDataType>();
        }
        return this.metaData;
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
     * Recupera il valore della proprietà id.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Imposta il valore della proprietà id.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Recupera il valore della proprietà idTecnica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdTecnica() {
        return idTecnica;
    }

    /**
     * Imposta il valore della proprietà idTecnica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdTecnica(String value) {
        this.idTecnica = value;
    }

    /**
     * Recupera il valore della proprietà precisione.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPrecisione() {
        return precisione;
    }

    /**
     * Imposta il valore della proprietà precisione.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPrecisione(BigInteger value) {
        this.precisione = value;
    }

    /**
     * Recupera il valore della proprietà descrizione.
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
     * Imposta il valore della proprietà descrizione.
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
     * Recupera il valore della proprietà isImpresa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsImpresa() {
        return isImpresa;
    }

    /**
     * Imposta il valore della proprietà isImpresa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsImpresa(String value) {
        this.isImpresa = value;
    }

    /**
     * Recupera il valore della proprietà mrSeCalcolabile.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMRSeCalcolabile() {
        return mrSeCalcolabile;
    }

    /**
     * Imposta il valore della proprietà mrSeCalcolabile.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMRSeCalcolabile(String value) {
        this.mrSeCalcolabile = value;
    }

    /**
     * Recupera il valore della proprietà normaleSeIndeterminato.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNormaleSeIndeterminato() {
        return normaleSeIndeterminato;
    }

    /**
     * Imposta il valore della proprietà normaleSeIndeterminato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNormaleSeIndeterminato(String value) {
        this.normaleSeIndeterminato = value;
    }

    /**
     * Recupera il valore della proprietà normaleSeNonCalcolabile.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNormaleSeNonCalcolabile() {
        return normaleSeNonCalcolabile;
    }

    /**
     * Imposta il valore della proprietà normaleSeNonCalcolabile.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNormaleSeNonCalcolabile(String value) {
        this.normaleSeNonCalcolabile = value;
    }

}
