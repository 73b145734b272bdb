package zallavo.IDTE.studi2017.libreria.xml.normalita.formule;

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
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="CodiceStudioType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Indice" type="{http://mef.gov.it.v1.normalita.formule}IndiceType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" /&gt;
 *       &lt;attribute name="doppioReddito" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodiceStudioType", propOrder = { "indice" })
public class CodiceStudioType {

	// At least one Indice is required by the schema but not enforced in memory.
	@XmlElement(name = "Indice", required = true)
	protected List<IndiceType> indice;
	// Required positiveInteger held as a String with no range check.
	@XmlAttribute(name = "nome",required=true)
	protected String nome;
	// Optional boolean kept as text; null when absent, and both "true" and "1" are valid lexical
	// forms.
	@XmlAttribute(name = "doppioReddito")
	protected String doppioReddito;

	/**
	 * Gets the value of the indice property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the indice property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIndice().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link IndiceType }
	 * 
	 * 
	 */
	public List<IndiceType> getIndice() {
		// Returns an empty live list instead of null when no Indice was read.
		if (indice == null) {
			indice = new ArrayList<IndiceType>();
		}
		return this.indice;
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

	/**
	 * Recupera il valore della proprietà doppioReddito.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDoppioReddito() {
		return doppioReddito;
	}

	/**
	 * Imposta il valore della proprietà doppioReddito.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDoppioReddito(String value) {
		this.doppioReddito = value;
	}

}
