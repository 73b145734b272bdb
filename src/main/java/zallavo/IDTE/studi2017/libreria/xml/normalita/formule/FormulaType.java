package zallavo.IDTE.studi2017.libreria.xml.normalita.formule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FormulaType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="FormulaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="modello" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="coeff" type="{http://www.w3.org/2001/XMLSchema}decimal" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormulaType")
public class FormulaType {

	/**
	 * Required by schema but may be null if built in code and never set.
	 */
	@XmlAttribute(name = "modello", required = true)
	protected String modello;
	@XmlAttribute(name = "nome", required = true)
	protected String nome;
	/**
	 * Optional decimal as text; null means absent, and any parsing is left to callers.
	 */
	@XmlAttribute(name = "coeff")
	protected String coeff;

	/**
	 * Recupera il valore della proprietà modello.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModello() {
		return modello;
	}

	/**
	 * Imposta il valore della proprietà modello.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setModello(String value) {
		this.modello = value;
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

}
