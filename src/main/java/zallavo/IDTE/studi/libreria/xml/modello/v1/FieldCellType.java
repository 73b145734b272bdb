package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FieldCellType complex type (astratto): campo di input, eventualmente di sola
 * uscita (output) o riferito a un altro campo (refId).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldCellType")
@XmlSeeAlso({ TextfieldType.class, ComboboxType.class, CheckboxType.class, TextareaType.class })
public abstract class FieldCellType extends ModelCellType {

	// refId is kept as text; nothing in this class resolves it to another field.
	@XmlAttribute
	protected String refId;
	@XmlAttribute
	protected Boolean output;

	public String getRefId() {
		return refId;
	}

	public void setRefId(String value) {
		this.refId = value;
	}

	// Returns the raw Boolean, which is null when output is absent, so unboxing it directly throws
	// NullPointerException.
	public Boolean isOutput() {
		return output;
	}

	public void setOutput(Boolean value) {
		this.output = value;
	}

}
