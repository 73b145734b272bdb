/*
 * JAXB binding for one formula of an index, made of three optional string attributes. IndiceType
 * keeps these objects in four separate lists, and the XML element name alone decides whether a
 * formula is one of applicability, calculation, coherence or MR.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FormulaIndiceType complex type: formula di un indice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormulaIndiceType")
public class FormulaIndiceType {

	@XmlAttribute
	protected String nome;
	@XmlAttribute
	protected String modello;
	/**
	 * coeff is a string rather than a number, and it is null when the attribute is missing.
	 */
	@XmlAttribute
	protected String coeff;

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	public String getModello() {
		return modello;
	}

	public void setModello(String value) {
		this.modello = value;
	}

	public String getCoeff() {
		return coeff;
	}

	public void setCoeff(String value) {
		this.coeff = value;
	}

}
