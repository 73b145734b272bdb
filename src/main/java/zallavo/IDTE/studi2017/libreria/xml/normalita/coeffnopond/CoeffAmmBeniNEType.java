package zallavo.IDTE.studi2017.libreria.xml.normalita.coeffnopond;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CoeffAmmBeniNEType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="CoeffAmmBeniNEType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodStudio" type="{http://mef.gov.it.v1.normalita.coeffNoPond}CodStudioNoPondType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoeffAmmBeniNEType", propOrder = { "codStudio" })
public class CoeffAmmBeniNEType {

	// Schema requires one or more entries, which is not checked on this side.
	@XmlElement(name = "CodStudio", required = true)
	protected List<CodStudioNoPondType> codStudio;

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
	 * {@link CodStudioNoPondType }
	 * 
	 * 
	 */
	public List<CodStudioNoPondType> getCodStudio() {
		// Never returns null; the live list is the only way to add CodStudio entries, since no
		// setter exists.
		if (codStudio == null) {
			codStudio = new ArrayList<CodStudioNoPondType>();
		}
		return this.codStudio;
	}

}
