package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per MetaDataType complex type: coppia nome/valore associata a un indice (elemento
 * meta-data).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetaDataType")
public class MetaDataType {

	@XmlAttribute(required = true)
	protected String name;
	/**
	 * Only name is required. value is null when the attribute is omitted, so callers must handle a
	 * name without a value.
	 */
	@XmlAttribute
	protected String value;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
