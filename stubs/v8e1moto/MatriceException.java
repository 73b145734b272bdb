/*
 * Stand-in for the matrix library the engine was built on (package v8e1moto, not in any public
 * repository): only the members the engine calls.
 */
package v8e1moto;

/**
 * Errore nelle operazioni sulle matrici.
 */
public class MatriceException extends Exception {

	private static final long serialVersionUID = 1L;

	public MatriceException() {
		super();
	}

	public MatriceException(String s) {
		super(s);
	}
}
