package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FormType complex type: un quadro, con i titoli, le grid (o gli include di grid)
 * e i controlli. formAttiva vale true se assente; tipoReddito (se presente) limita il quadro a
 * quel tipo di reddito.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormType", propOrder = { "titolo", "includeOrGrid", "controllo" })
public class FormType {

	// I titoli sono dichiarati prima delle grid: chi percorre l'albero li incontra per primi.
	protected List<TitoloType> titolo;
	// Include and grid entries share one list in document order. Each entry must be type-checked
	// as IncludeType or GridType.
	@XmlElements({ @XmlElement(name = "include", type = IncludeType.class),
			@XmlElement(name = "grid", type = GridType.class) })
	protected List<Object> includeOrGrid;
	protected List<ControlloType> controllo;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String style;
	// A Java field cannot contain a hyphen, so the XML name style-class is mapped explicitly.
	@XmlAttribute(name = "style-class")
	protected String styleClass;
	@XmlAttribute
	protected Boolean formAttiva;
	// A null tipoReddito means the quadro is not limited to one tipo di reddito.
	@XmlAttribute
	protected BigInteger tipoReddito;

	public List<TitoloType> getTitolo() {
		if (titolo == null) {
			titolo = new ArrayList<TitoloType>();
		}
		return this.titolo;
	}

	/**
	 * Gets the value of the includeOrGrid property (live list of {@link IncludeType} and
	 * {@link GridType}).
	 */
	public List<Object> getIncludeOrGrid() {
		if (includeOrGrid == null) {
			includeOrGrid = new ArrayList<Object>();
		}
		return this.includeOrGrid;
	}

	public List<ControlloType> getControllo() {
		if (controllo == null) {
			controllo = new ArrayList<ControlloType>();
		}
		return this.controllo;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String value) {
		this.style = value;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String value) {
		this.styleClass = value;
	}

	// An absent attribute counts as active, so only an explicit false disables the quadro.
	public boolean isFormAttiva() {
		if (formAttiva == null) {
			return true;
		}
		return formAttiva;
	}

	public void setFormAttiva(Boolean value) {
		this.formAttiva = value;
	}

	public BigInteger getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(BigInteger value) {
		this.tipoReddito = value;
	}

}
