package zallavo.IDTE.studi2017.libreria.xml.normalita.coeff;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CodStudioType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="CodStudioType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Cluster" type="{http://mef.gov.it.v1.normalita.coeff}ClusterType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" /&gt;
 *       &lt;attribute name="regione" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodStudioType", propOrder = { "cluster" })
public class CodStudioType {

	// The schema requires at least one Cluster, but an empty list is still accepted in memory;
	// order follows the document order.
	@XmlElement(name = "Cluster", required = true)
	protected List<ClusterType> cluster;
	// nome is typed positiveInteger in the schema but kept as text, so leading zeros survive and
	// numeric comparison must parse it first.
	@XmlAttribute(required = true)
	protected String nome;
	// regione is a free string in the schema; no code list is enforced.
	@XmlAttribute(required = true)
	protected String regione;

	/**
	 * Gets the value of the cluster property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the cluster property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCluster().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ClusterType }
	 * 
	 * 
	 */
	public List<ClusterType> getCluster() {
		// Created lazily, so the getter never returns null even when no Cluster element was read;
		// an empty list means none were present.
		if (cluster == null) {
			// A mutable ArrayList is needed because JAXB and callers add items through this same
			// reference.
			cluster = new ArrayList<ClusterType>();
		}
		return this.cluster;
	}

	/**
	 * Recupera il valore della proprietà nome.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Imposta il valore della proprietà nome.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Recupera il valore della proprietà regione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRegione() {
		return regione;
	}

	/**
	 * Imposta il valore della proprietà regione.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRegione(String value) {
		this.regione = value;
	}

}
