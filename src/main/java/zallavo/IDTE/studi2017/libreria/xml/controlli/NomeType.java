package zallavo.IDTE.studi2017.libreria.xml.controlli;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per NomeType simple type: enumerazione di xs:string con i valori delle costanti.
 */
@XmlType(name = "NomeType")
@XmlEnum
public enum NomeType {

	/**
	 * The names are the XML values. GERICO is the value used when the nome attribute is absent.
	 */
	GERICO, GERICOINVISIBILE, GERICOW, TELEMATICOGERICO, PARAMETRI;

	public String value() {
		return name();
	}

	public static NomeType fromValue(String v) {
		return valueOf(v);
	}

}
