package zallavo.IDTE.studi2017.libreria.xml.controlli;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ListaProprietaControlloType complex type: radice di proprietacontrolli.xml,
 * una sequenza di elementi proprietaControllo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaProprietaControlloType", propOrder = { "proprietaControllo" })
public class ListaProprietaControlloType {

	@XmlElement(required = true)
	protected List<ProprietaControlloType> proprietaControllo;

	/**
	 * Gets the value of the proprietaControllo property (live list).
	 */
	public List<ProprietaControlloType> getProprietaControllo() {
		// The list is created lazily, so a document with no elements still gives an empty list.
		// Callers add to this same list, since there is no setter.
		if (proprietaControllo == null) {
			proprietaControllo = new ArrayList<ProprietaControlloType>();
		}
		return this.proprietaControllo;
	}

}
