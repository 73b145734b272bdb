/*
 * Abstract base that carries the id, style and style-class attributes for its subclasses.
 * @XmlSeeAlso makes any JAXB context built from this class also bind CellType, so the cell
 * hierarchy is known even when only the base is named.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per TagType complex type (astratto): attributi comuni id, style, style-class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TagType")
@XmlSeeAlso({ CellType.class })
public abstract class TagType {

	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String style;
	// The Java field styleClass maps to the hyphenated attribute style-class, which cannot be a
	// Java identifier.
	@XmlAttribute(name = "style-class")
	protected String styleClass;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String value) {
		this.style = value;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String value) {
		this.styleClass = value;
	}

}
