package it.zallavo.entrate.sds.math.parser.simple;

/**
 * Errore nel calcolo di un'espressione (parentesi non bilanciate, operatori non ammessi).
 */
public class ParserMatematicoException extends Exception {

	/**
	 * Fixed serial version; change it only when the serialized form changes.
	 */
	private static final long serialVersionUID = 1L;

	public ParserMatematicoException(String msg) {
		super(msg);
	}
}
