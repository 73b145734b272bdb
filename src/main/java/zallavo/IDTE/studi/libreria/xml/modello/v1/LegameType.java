package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per LegameType complex type: legame del campo (id = nome di un IdLegame) con i suoi
 * parametri.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegameType", propOrder = { "parametro" })
public class LegameType {

	protected List<ParametroType> parametro;
	// id is required and names an IdLegame. The parameters form an ordered list that may be empty.
	@XmlAttribute(required = true)
	protected String id;

	/**
	 * Gets the value of the parametro property (live list).
	 */
	public List<ParametroType> getParametro() {
		if (parametro == null) {
			parametro = new ArrayList<ParametroType>();
		}
		return this.parametro;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

}
