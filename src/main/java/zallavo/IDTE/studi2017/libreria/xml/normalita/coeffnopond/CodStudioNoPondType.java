package zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CodStudioNoPondType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="CodStudioNoPondType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Regione" type="{http://mef.gov.it.v1.normalita.coeffNoPond}RegioneType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="coeff" type="{http://www.w3.org/2001/XMLSchema}decimal" /&gt;
 *       &lt;attribute name="isImpresa" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodStudioNoPondType", propOrder = { "regione" })
public class CodStudioNoPondType {

	// Required with at least one Regione per schema, but an empty list is still possible in
	// memory.
	@XmlElement(name = "Regione", required = true)
	protected List<RegioneType> regione;
	// Optional decimal kept as String; null means the attribute was absent, distinct from any
	// value.
	@XmlAttribute
	protected String coeff;
	// Schema boolean held as text, so "true", "1", "false" and "0" all may arrive; callers must
	// normalise them, and null means absent.
	@XmlAttribute
	protected String isImpresa;
	// Required positiveInteger stored as text without range checks.
	@XmlAttribute(required = true)
	protected String nome;

	/**
	 * Gets the value of the regione property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the regione property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRegione().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RegioneType }
	 * 
	 * 
	 */
	public List<RegioneType> getRegione() {
		// Lazy creation means an element without Regione children yields an empty list, never
		// null.
		if (regione == null) {
			regione = new ArrayList<RegioneType>();
		}
		return this.regione;
	}

	/**
	 * Recupera il valore della proprietà coeff.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCoeff() {
		return coeff;
	}

	/**
	 * Imposta il valore della proprietà coeff.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCoeff(String value) {
		this.coeff = value;
	}

	/**
	 * Recupera il valore della proprietà isImpresa.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsImpresa() {
		return isImpresa;
	}

	/**
	 * Imposta il valore della proprietà isImpresa.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setIsImpresa(String value) {
		this.isImpresa = value;
	}

	/**
	 * Recupera il valore della proprietà nome.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Imposta il valore della proprietà nome.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

}
