package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per TipoRecordType simple type: tipo record su cui si applica il controllo.
 */
@XmlType(name = "TipoRecordType")
@XmlEnum
public enum TipoRecordType {

	S, T, X, U, W;

	public String value() {
		return name();
	}

	/**
	 * Takes the exact, case-sensitive name only; anything else throws IllegalArgumentException,
	 * and null throws NullPointerException.
	 */
	public static TipoRecordType fromValue(String v) {
		return valueOf(v);
	}

}
