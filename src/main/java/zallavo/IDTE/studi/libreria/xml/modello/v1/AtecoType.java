/*
 * JAXB binding for one activity entry: the element text holds the description and the required
 * codice attribute holds the activity code. AttivitaType gathers these entries in its list.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Classe Java per AtecoType complex type: codice attivita' (attributo) e descrizione (testo).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AtecoType", propOrder = { "value" })
public class AtecoType {

	// The description is the element's text content, not an attribute, so it is read and written
	// through value.
	@XmlValue
	protected String value;
	@XmlAttribute(required = true)
	protected String codice;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

}
