/*
 * JAXB binding for one allowed entry of a field. The text content is the description, and the
 * optional attributes give a single valore, a valoreMin/valoreMax range, or a file of values.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Classe Java per ElementoType complex type: un valore ammesso (valore, con descrizione come
 * testo), un intervallo (valoreMin, valoreMax) oppure un file di valori.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElementoType", propOrder = { "content" })
public class ElementoType {

	// The element text is kept as-is and serves as the description of the value.
	@XmlValue
	protected String content;
	// None of the four attributes is required, so each getter returns null when its attribute is
	// absent, and callers tell the three forms apart by checking which ones are non-null.
	@XmlAttribute
	protected String file;
	@XmlAttribute
	protected String valore;
	// The range bounds are plain strings, so any numeric comparison needs parsing by the caller.
	@XmlAttribute
	protected String valoreMin;
	@XmlAttribute
	protected String valoreMax;

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		this.content = value;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String value) {
		this.file = value;
	}

	public String getValore() {
		return valore;
	}

	public void setValore(String value) {
		this.valore = value;
	}

	public String getValoreMin() {
		return valoreMin;
	}

	public void setValoreMin(String value) {
		this.valoreMin = value;
	}

	public String getValoreMax() {
		return valoreMax;
	}

	public void setValoreMax(String value) {
		this.valoreMax = value;
	}

}
