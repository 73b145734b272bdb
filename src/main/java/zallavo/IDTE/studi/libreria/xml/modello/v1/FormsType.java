package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FormsType complex type: i quadri dello studio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormsType", propOrder = { "form" })
public class FormsType {

	protected List<FormType> form;

	/**
	 * Gets the value of the form property (live list).
	 */
	public List<FormType> getForm() {
		// The list is created lazily, so an absent form list reads as empty and never as null.
		if (form == null) {
			form = new ArrayList<FormType>();
		}
		return this.form;
	}

}
