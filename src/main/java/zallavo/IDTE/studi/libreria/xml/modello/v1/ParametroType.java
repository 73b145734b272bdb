/*
 * Holds a nome/valore pair read from and written to two XML attributes, with plain accessors and
 * no checks on either value.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ParametroType complex type: parametro (nome, valore) di un legame.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParametroType")
public class ParametroType {

	/**
	 * Declared required in the mapping, but nothing in this class rejects a null name.
	 */
	@XmlAttribute(required = true)
	protected String nome;
	@XmlAttribute
	protected String valore;

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	public String getValore() {
		return valore;
	}

	public void setValore(String value) {
		this.valore = value;
	}

}
