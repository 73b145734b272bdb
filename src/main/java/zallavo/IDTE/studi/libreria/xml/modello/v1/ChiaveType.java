package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ChiaveType complex type: i campi della testata, come include (risolti in
 * ModelsType) o elementi models.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChiaveType", propOrder = { "includeOrModels" })
public class ChiaveType {

	// Include and models elements share one list in document order. Each entry is either an
	// IncludeType or a ModelsType, so readers must test the type of every entry.
	@XmlElements({ @XmlElement(name = "include", type = IncludeType.class),
			@XmlElement(name = "models", type = ModelsType.class) })
	protected List<Object> includeOrModels;

	/**
	 * Gets the value of the includeOrModels property (live list of {@link IncludeType} and
	 * {@link ModelsType}).
	 */
	public List<Object> getIncludeOrModels() {
		if (includeOrModels == null) {
			includeOrModels = new ArrayList<Object>();
		}
		return this.includeOrModels;
	}

}
