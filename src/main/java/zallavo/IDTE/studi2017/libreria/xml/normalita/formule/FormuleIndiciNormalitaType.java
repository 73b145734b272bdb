package zallavo.IDTE.studi2017.libreria.xml.normalita.formule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FormuleIndiciNormalitaType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="FormuleIndiciNormalitaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodiceStudio" type="{http://mef.gov.it.v1.normalita.formule}CodiceStudioType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormuleIndiciNormalitaType", propOrder = { "codiceStudio" })
public class FormuleIndiciNormalitaType {

	// Schema needs one or more CodiceStudio elements; an empty list is not rejected here.
	@XmlElement(name = "CodiceStudio", required = true)
	protected List<CodiceStudioType> codiceStudio;

	/**
	 * Gets the value of the codiceStudio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the codiceStudio property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCodiceStudio().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CodiceStudioType }
	 * 
	 * 
	 */
	public List<CodiceStudioType> getCodiceStudio() {
		// Lazy init keeps callers free of null checks on this list.
		if (codiceStudio == null) {
			codiceStudio = new ArrayList<CodiceStudioType>();
		}
		return this.codiceStudio;
	}

}
