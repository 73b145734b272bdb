package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ChildrenType complex type: le righe di una grid.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChildrenType", propOrder = { "row" })
public class ChildrenType {

	protected List<RowType> row;

	/**
	 * Gets the value of the row property (live list).
	 */
	public List<RowType> getRow() {
		// Created lazily: rows can be appended to the returned list, and an absent row element
		// reads as empty.
		if (row == null) {
			row = new ArrayList<RowType>();
		}
		return this.row;
	}

}
