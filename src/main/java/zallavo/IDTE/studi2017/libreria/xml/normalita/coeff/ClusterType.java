package zallavo.IDTE.studi2017.libreria.xml.normalita.coeff;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ClusterType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="ClusterType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="coeff" use="required" type="{http://www.w3.org/2001/XMLSchema}decimal" /&gt;
 *       &lt;attribute name="numero" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClusterType")
public class ClusterType {

	/**
	 * Schema types coeff as decimal, but it is held as a String, so no numeric parsing or rounding
	 * happens while reading; callers must convert it themselves and handle a malformed value.
	 */
	@XmlAttribute(required = true)
	protected String coeff;
	/**
	 * Schema says positiveInteger, yet the field is a String, so zero or negative text is not
	 * rejected here.
	 */
	@XmlAttribute(required = true)
	protected String numero;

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
	 * Recupera il valore della proprietà numero.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Imposta il valore della proprietà numero.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

}
