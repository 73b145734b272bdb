/*
 * JAXB binding for the root of a study file. The child elements are chiave, forms, attivita,
 * clusters and indicatori, in that order, plus three required attributes. Single children are
 * returned as stored and may be null when absent, while indicatori is created on demand. Forms
 * holds the quadri, chiave holds the testata fields as include or models entries, and indicatori
 * holds coherence and normality indices per income type.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java per ModelloType complex type: lo studio (radice del file XML dello studio).
 * tipologiaReddito: 1 impresa, 2 professione, 3 doppio reddito; di annoDecorrenza conta l'anno.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelloType", propOrder = { "chiave", "forms", "attivita", "clusters", "indicatori" })
public class ModelloType {

	// Can be null if the file has no chiave element, so check it before calling
	// getIncludeOrModels.
	protected ChiaveType chiave;
	protected FormsType forms;
	protected AttivitaType attivita;
	protected ClustersType clusters;
	// Repeats once for each indicatori element. Each entry can restrict itself to an income type
	// through its own tipoReddito.
	protected List<IndicatoriType> indicatori;
	@XmlAttribute(required = true)
	protected String nome;
	// A schema positiveInteger. Per the class comment, 1, 2 and 3 select impresa, professione and
	// doppio reddito.
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger tipologiaReddito;
	// The schema type is a full date, but only its year matters here, and getYear on the calendar
	// returns it.
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar annoDecorrenza;

	public ChiaveType getChiave() {
		return chiave;
	}

	public void setChiave(ChiaveType value) {
		this.chiave = value;
	}

	public FormsType getForms() {
		return forms;
	}

	public void setForms(FormsType value) {
		this.forms = value;
	}

	public AttivitaType getAttivita() {
		return attivita;
	}

	public void setAttivita(AttivitaType value) {
		this.attivita = value;
	}

	public ClustersType getClusters() {
		return clusters;
	}

	public void setClusters(ClustersType value) {
		this.clusters = value;
	}

	// Lazily created and live, so a study without indicatori yields an empty list rather than
	// null.
	public List<IndicatoriType> getIndicatori() {
		if (indicatori == null) {
			indicatori = new ArrayList<IndicatoriType>();
		}
		return this.indicatori;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	public BigInteger getTipologiaReddito() {
		return tipologiaReddito;
	}

	public void setTipologiaReddito(BigInteger value) {
		this.tipologiaReddito = value;
	}

	public XMLGregorianCalendar getAnnoDecorrenza() {
		return annoDecorrenza;
	}

	public void setAnnoDecorrenza(XMLGregorianCalendar value) {
		this.annoDecorrenza = value;
	}

}
