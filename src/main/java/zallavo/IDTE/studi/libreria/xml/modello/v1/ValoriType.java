package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ValoriType complex type: valori ammessi di un campo (lista di valori, file di valori o intervalli).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValoriType", propOrder = { "elemento" })
public class ValoriType {

	protected List<ElementoType> elemento;

	/**
	 * Gets the value of the elemento property (live list).
	 */
	public List<ElementoType> getElemento() {
		// Created on first call, so never null; elements keep document order and are changed only
		// through this live list.
		if (elemento == null) {
			elemento = new ArrayList<ElementoType>();
		}
		return this.elemento;
	}

}
