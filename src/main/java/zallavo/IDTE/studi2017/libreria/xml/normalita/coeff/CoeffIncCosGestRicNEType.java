package zallavo.IDTE.studi2017.libreria.xml.normalita.coeff;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CoeffIncCosGestRicNEType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="CoeffIncCosGestRicNEType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodStudio" type="{http://mef.gov.it.v1.normalita.coeff}CodStudioType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoeffIncCosGestRicNEType", propOrder = { "codStudio" })
public class CoeffIncCosGestRicNEType {

	// The schema demands at least one CodStudio; nothing here enforces that, so an empty list can
	// be produced and marshalled.
	@XmlElement(name = "CodStudio", required = true)
	protected List<CodStudioType> codStudio;

	/**
	 * Gets the value of the codStudio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the codStudio property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCodStudio().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CodStudioType }
	 * 
	 * 
	 */
	public List<CodStudioType> getCodStudio() {
		// Lazy creation keeps the getter null-free; with no CodStudio element read, the result is
		// an empty live list rather than null.
		if (codStudio == null) {
			codStudio = new ArrayList<CodStudioType>();
		}
		return this.codStudio;
	}

}
