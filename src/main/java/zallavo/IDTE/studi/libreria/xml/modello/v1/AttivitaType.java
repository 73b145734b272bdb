package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per AttivitaType complex type: i codici attivita' dello studio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttivitaType", propOrder = { "ateco" })
public class AttivitaType {

	protected List<AtecoType> ateco;

	/**
	 * Gets the value of the ateco property (live list).
	 */
	public List<AtecoType> getAteco() {
		// The list is created on first access, so callers can add to it directly. An absent
		// element reads as an empty list, never null.
		if (ateco == null) {
			ateco = new ArrayList<AtecoType>();
		}
		return this.ateco;
	}

}
