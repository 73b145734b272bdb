package zallavo.IDTE.studi2017.motore.calcolo.exception;

/**
 * Rappresenta l'impossibilità di calcolare una certa operazione a causa di una
 * mancanza nella gestione.
 */
public class IndicatoreNonCalcolabileException extends ArithmeticException {

	/**
	 * Unchecked like its parent ArithmeticException; the fixed serial version keeps serialized
	 * forms compatible.
	 */
	private static final long serialVersionUID = -4348792992175095297L;

}
