package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per IncludeType complex type: riferimento (url relativo alla cartella dello studio)
 * a un file XML la cui radice e' un elemento grid o models.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludeType")
public class IncludeType {

	/**
	 * This class only stores the url text; it neither resolves nor loads the referenced file.
	 */
	@XmlAttribute(required = true)
	protected String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		this.url = value;
	}

}
