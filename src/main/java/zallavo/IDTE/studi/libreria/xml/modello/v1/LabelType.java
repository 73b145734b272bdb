package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per LabelType complex type: cella di testo (contenuto misto, solo testo).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelType", propOrder = { "content" })
public class LabelType extends CellType {

	// JAXB-RI non ammette @XmlValue in una sottoclasse: il testo e' tenuto come contenuto misto.
	@XmlMixed
	protected List<Serializable> content;

	/**
	 * Il testo della label (i pezzi di testo uniti), o null se la label e' vuota.
	 */
	public String getContent() {
		// Empty or missing content reads as null, not as an empty string.
		if (content == null || content.isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Mixed content may arrive as several text pieces, and joining them in order rebuilds the
		// full label.
		for (Serializable s : content) {
			sb.append(s);
		}
		return sb.toString();
	}

	public void setContent(String value) {
		// A fresh list replaces any earlier pieces. A null value leaves the list empty, so
		// getContent then returns null.
		content = new ArrayList<Serializable>();
		if (value != null) {
			content.add(value);
		}
	}

}
