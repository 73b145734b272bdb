package zallavo.IDTE.studi2017.libreria.xml.controlli;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ProprietaControlloType complex type.
 * 
 * <pre>
 * &lt;complexType name="ProprietaControlloType"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="messaggio" type="string"/&gt;
 *     &lt;element name="particolaritaSoftware" type="ParticolaritaSoftwareType" minOccurs="0" maxOccurs="unbounded"/&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="codiceErrore" use="required" type="string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProprietaControlloType", propOrder = { "messaggio", "particolaritaSoftware" })
public class ProprietaControlloType {

	@XmlElement(required = true)
	protected String messaggio;
	// Optional and repeatable, so it stays null until the getter creates it.
	protected List<ParticolaritaSoftwareType> particolaritaSoftware;
	// Required by the schema; the getter returns whatever was unmarshalled.
	@XmlAttribute(required = true)
	protected String codiceErrore;

	public String getMessaggio() {
		return messaggio;
	}

	public void setMessaggio(String value) {
		this.messaggio = value;
	}

	/**
	 * Gets the value of the particolaritaSoftware property (live list).
	 */
	public List<ParticolaritaSoftwareType> getParticolaritaSoftware() {
		// A live list: elements added to it are what gets marshalled. There is no setter.
		if (particolaritaSoftware == null) {
			particolaritaSoftware = new ArrayList<ParticolaritaSoftwareType>();
		}
		return this.particolaritaSoftware;
	}

	public String getCodiceErrore() {
		return codiceErrore;
	}

	public void setCodiceErrore(String value) {
		this.codiceErrore = value;
	}

}
