package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per RowType complex type: una riga di celle della grid (elementi del gruppo di sostituzione "cell":
 * label, textfield, combobox, checkbox, textarea, gap, hbox).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowType", propOrder = { "cell" })
public class RowType {

	// Any member of the cell substitution group lands here in document order. The wrapper's
	// getName() tells which tag it was, and getValue() gives the object.
	@XmlElementRef(name = "cell", type = JAXBElement.class)
	protected List<JAXBElement<? extends CellType>> cell;

	/**
	 * Gets the value of the cell property (live list).
	 */
	public List<JAXBElement<? extends CellType>> getCell() {
		if (cell == null) {
			cell = new ArrayList<JAXBElement<? extends CellType>>();
		}
		return this.cell;
	}

}
