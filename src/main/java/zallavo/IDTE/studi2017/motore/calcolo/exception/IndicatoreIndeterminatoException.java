/*
 * Unchecked arithmetic exception with no extra state, so it can be thrown without a throws clause.
 */
package zallavo.IDTE.studi2017.motore.calcolo.exception;

public class IndicatoreIndeterminatoException extends ArithmeticException {

	private static final long serialVersionUID = -8818382812539901584L;

}
