package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CodiceControlloType simple type: codice del controllo (CE, CP).
 */
@XmlType(name = "CodiceControlloType")
@XmlEnum
public enum CodiceControlloType {

	CE, CP;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for any text other than CE or CP, and
	 * NullPointerException on null.
	 */
	public static CodiceControlloType fromValue(String v) {
		return valueOf(v);
	}

}
