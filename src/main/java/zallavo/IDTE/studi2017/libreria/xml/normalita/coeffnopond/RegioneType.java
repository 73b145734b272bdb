package zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per RegioneType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="RegioneType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="codiceRegione" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" /&gt;
 *       &lt;attribute name="coeffRegione" use="required" type="{http://www.w3.org/2001/XMLSchema}decimal" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegioneType")
public class RegioneType {

	/**
	 * positiveInteger in the schema, stored as a String, so zero or padded values are not
	 * filtered.
	 */
	@XmlAttribute(required = true)
	protected String codiceRegione;
	/**
	 * Decimal kept as text to avoid parse or precision loss; conversion and validation are the
	 * caller's duty.
	 */
	@XmlAttribute(required = true)
	protected String coeffRegione;

	/**
	 * Recupera il valore della proprietà codiceRegione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceRegione() {
		return codiceRegione;
	}

	/**
	 * Imposta il valore della proprietà codiceRegione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceRegione(String value) {
		this.codiceRegione = value;
	}

	/**
	 * Recupera il valore della proprietà coeffRegione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCoeffRegione() {
		return coeffRegione;
	}

	/**
	 * Imposta il valore della proprietà coeffRegione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCoeffRegione(String value) {
		this.coeffRegione = value;
	}

}
