/*
 * Abstract JAXB base for one cell of a grid row. @XmlSeeAlso registers the label, gap, hbox and
 * model-cell subclasses so a context built from this type can bind them, and every one of them
 * inherits the two span attributes declared here.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CellType complex type (astratto): una cella di riga, con colspan e rowspan.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CellType")
@XmlSeeAlso({ LabelType.class, GapType.class, HboxType.class, ModelCellType.class })
public abstract class CellType extends TagType {

	// The attribute names are lowercase (colspan, rowspan) while the fields are camelCase. Each
	// span is a schema positiveInteger that stays null when its attribute is absent, so callers
	// pick the default span themselves.
	@XmlAttribute(name = "colspan")
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger colSpan;
	@XmlAttribute(name = "rowspan")
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger rowSpan;

	public BigInteger getColSpan() {
		return colSpan;
	}

	public void setColSpan(BigInteger value) {
		this.colSpan = value;
	}

	public BigInteger getRowSpan() {
		return rowSpan;
	}

	public void setRowSpan(BigInteger value) {
		this.rowSpan = value;
	}

}
