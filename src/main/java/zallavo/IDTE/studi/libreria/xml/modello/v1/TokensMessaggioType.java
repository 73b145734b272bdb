package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per TokensMessaggioType complex type: i token del messaggio di un controllo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TokensMessaggioType", propOrder = { "tokenMessaggio" })
public class TokensMessaggioType {

	protected List<String> tokenMessaggio;

	/**
	 * Gets the value of the tokenMessaggio property (live list).
	 */
	public List<String> getTokenMessaggio() {
		// Created on first call, so never null; one string per tokenMessaggio element, in document
		// order, with no setter.
		if (tokenMessaggio == null) {
			tokenMessaggio = new ArrayList<String>();
		}
		return this.tokenMessaggio;
	}

}
