package zallavo.IDTE.studi2017.libreria.xml.controlli;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per GravitaType simple type: enumerazione di xs:string con i valori delle costanti.
 */
@XmlType(name = "GravitaType")
@XmlEnum
public enum GravitaType {

	/**
	 * The constant names are the XML values. fromValue throws IllegalArgumentException on any
	 * other text.
	 */
	ASSENTE, ANOMALIA, SCARTO_CONFERMATO, SCARTO_CONFERMABILE, SCARTO;

	public String value() {
		return name();
	}

	public static GravitaType fromValue(String v) {
		return valueOf(v);
	}

}
