package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ModelsType complex type: definizioni di campi senza cella (es. testata), radice degli include di chiave.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelsType", propOrder = { "model" })
public class ModelsType {

	protected List<ModelType> model;

	/**
	 * Gets the value of the model property (live list).
	 */
	public List<ModelType> getModel() {
		// Created on first call, so the getter never returns null; there is no setter, so entries
		// are added to this live list.
		if (model == null) {
			model = new ArrayList<ModelType>();
		}
		return this.model;
	}

}
