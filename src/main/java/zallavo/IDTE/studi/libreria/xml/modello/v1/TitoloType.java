/*
 * Binds an element whose text is the title string, with style and style-class attributes beside
 * it. Field access makes JAXB read and write the fields directly rather than through the
 * accessors.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Classe Java per TitoloType complex type: titolo di un quadro; lo style-class ne indica l'uso
 * (titoloTab, titoloPannello, titoloQuadro).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TitoloType", propOrder = { "content" })
public class TitoloType {

	// @XmlValue maps the element's character content to this field, so the type can carry
	// attributes but no child elements.
	@XmlValue
	protected String content;
	@XmlAttribute
	protected String style;
	@XmlAttribute(name = "style-class")
	protected String styleClass;

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		this.content = value;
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
