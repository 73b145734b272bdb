package zallavo.IDTE.studi2017.v8e1moto;

/**
 * Classe generica per l'elenco delle eccezioni utilizzate nel modulo Vettore
 */
public class VettoreException extends Exception {

	/**
	 * Base of the exceptions in this module; it is checked, so callers must catch or declare it.
	 */
	public VettoreException() {
		super();
	}

	public VettoreException(String s) {
		super(s);
	}

}
