/*
 * Checked exception with an optional message and no further state.
 */
package zallavo.IDTE.studi2017.beansModel;

public class NonCoerenzaException extends Exception {

	public NonCoerenzaException() {
	}

	public NonCoerenzaException(String s) {
		super(s);
	}
}
