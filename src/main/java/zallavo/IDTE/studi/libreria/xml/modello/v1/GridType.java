package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per GridType complex type: griglia di righe. Con occorrenze = N e' il master di un
 * quadro multiplo (N esemplari), -1 indica una copia generata dal master; incremento e' il passo
 * dei righi tra un esemplare e il successivo (se assente si contano i righi con campi).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GridType", propOrder = { "children" })
public class GridType {

	protected ChildrenType children;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String style;
	@XmlAttribute(name = "style-class")
	protected String styleClass;
	// occorrenze is a schema integer rather than positiveInteger, so -1 can mark a generated copy.
	// It is null when the attribute is absent.
	@XmlAttribute
	@XmlSchemaType(name = "integer")
	protected BigInteger occorrenze;
	// When incremento is null, the step is the count of rows with fields; for example, three such
	// rows give a step of 3.
	@XmlAttribute
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger incremento;

	// children is not created lazily, so a grid without rows returns null here.
	public ChildrenType getChildren() {
		return children;
	}

	public void setChildren(ChildrenType value) {
		this.children = value;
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

	public BigInteger getOccorrenze() {
		return occorrenze;
	}

	public void setOccorrenze(BigInteger value) {
		this.occorrenze = value;
	}

	public BigInteger getIncremento() {
		return incremento;
	}

	public void setIncremento(BigInteger value) {
		this.incremento = value;
	}

}
