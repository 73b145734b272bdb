package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ListaIndiciType complex type: elenco degli indici di coerenza o di normalita'.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaIndiciType", propOrder = { "indice" })
public class ListaIndiciType {

	protected List<IndiceType> indice;

	/**
	 * Gets the value of the indice property (live list).
	 */
	public List<IndiceType> getIndice() {
		// Created lazily: an empty list means no indices of this kind, and the result is never
		// null.
		if (indice == null) {
			indice = new ArrayList<IndiceType>();
		}
		return this.indice;
	}

}
