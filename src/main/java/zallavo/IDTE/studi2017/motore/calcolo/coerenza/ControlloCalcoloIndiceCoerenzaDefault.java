/*
 * Classifies an index's computed value: Infinity marks it non-computable, NaN indeterminate, and
 * in each case a constructor flag decides whether that outcome counts as coherent; a finite value
 * only marks the control as passed.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2017.motore.calcolo.exception.IndicatoreNonCalcolabileException;

public class ControlloCalcoloIndiceCoerenzaDefault extends
		ControlloCalcoloIndiceCoerenza {

	boolean coerenteSeNonCalcolabile=false;
	boolean coerenteSeIndeterminato=false;
	
	/**
	 * Package-private constructor, so instances are created only from this package.
	 */
	ControlloCalcoloIndiceCoerenzaDefault(
			boolean coerenteSeNonCalcolabileInfinito,
			boolean coerenteSeIndeterminatoNan) {
		super();
		this.coerenteSeNonCalcolabile = coerenteSeNonCalcolabileInfinito;
		this.coerenteSeIndeterminato = coerenteSeIndeterminatoNan;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		try {		
			// The exceptions only route control to the matching catch block below; none escapes
			// the method.
			if (Double.isInfinite(indice.valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}
			if (Double.isNaN(indice.valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			this.setControlloOk();
		} catch (IndicatoreNonCalcolabileException infinity) {
			if (coerenteSeNonCalcolabile) {
				indice.impostaNonCalcolabileCoerente();
			} else {
				indice.impostaNonCalcolabileNonCoerente();
			}
		} catch (IndicatoreIndeterminatoException NaN) {
			if (coerenteSeIndeterminato) {
				indice.impostaIndeterminatoCoerente();
			} else {
				indice.impostaIndeterminatoNonCoerente();
			}
		}
	}

	
}
