/*
 * Default control for indices divided by the months weighting: with a zero weighting coerente is
 * forced to 0 after classification, and coherence estimation reduces to the sign.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

/**
 * Classe creata per il controllo comune ai casi standard dividendo per pesoMesi
 *
 */
public class ControlloCalcoloIndiceCoerenzaDefaultPondMesi extends
		ControlloCalcoloIndiceCoerenzaDefault {

	double pondMesi;
	
	ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
			boolean coerenteSeNonCalcolabileInfinito,
			boolean coerenteSeIndeterminatoNan, double pondMesi) {
		super(coerenteSeNonCalcolabileInfinito, coerenteSeIndeterminatoNan);
		this.pondMesi = pondMesi;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		super.analizzaValoreCalcolato(indice);
		// Runs after the parent so a zero weighting overrides any coherent outcome set for
		// Infinity or NaN.
		if (pondMesi == 0) {
			indice.coerente = 0;
		}
	}
	
	@Override
	public void stimaCoerenza(Indice indice) {
		if (pondMesi == 0) {
			stimaSegno(indice);
			indice.coerente = 0;
		} else {
			super.stimaCoerenza(indice);
		}
	}
	
}
