package zallavo.IDTE.studi2017.libreria.xml.controlli;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per TipologiaType simple type: enumerazione di xs:string con i valori delle costanti.
 */
@XmlType(name = "TipologiaType")
@XmlEnum
public enum TipologiaType {

	/**
	 * CONTROLLO_BLOCCANTE is what ParticolaritaSoftwareType returns when tipologia is absent.
	 */
	CONTROLLO_FORMALE, CONTROLLO_BLOCCANTE, CONTROLLO_NON_BLOCCANTE, CONTROLLO_CONFRONTO_DICHIARAZIONE;

	public String value() {
		return name();
	}

	public static TipologiaType fromValue(String v) {
		return valueOf(v);
	}

}
