package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ModelCellType complex type (astratto): cella legata a un campo (codice) con
 * l'eventuale definizione del suo model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelCellType", propOrder = { "model" })
@XmlSeeAlso({ FieldCellType.class })
public abstract class ModelCellType extends CellType {

	// model is optional. A cell that carries only codice returns null here.
	protected ModelType model;
	@XmlAttribute
	protected String codice;

	public ModelType getModel() {
		return model;
	}

	public void setModel(ModelType value) {
		this.model = value;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

}
