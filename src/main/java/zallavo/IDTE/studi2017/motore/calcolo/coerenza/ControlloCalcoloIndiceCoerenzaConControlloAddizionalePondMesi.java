package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

/**
 * Classe creata per il controllo dividendo per pesoMesi
 * ma con il controllo addizionale
 *
 */
public class ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi extends ControlloCalcoloIndiceCoerenzaConControlloAddizionale {

	double pondMesi;
	public ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(boolean coerenteSeNonCalcolabileInfinito,
			boolean coerenteSeIndeterminatoNan, double pondMesi, ControlloAddizionale controlloAddizionale) {
		super(coerenteSeNonCalcolabileInfinito, coerenteSeIndeterminatoNan,controlloAddizionale);
		this.pondMesi = pondMesi;
	}

	@Override
	public void analizzaValoreCalcolato(Indice indice) {
		super.analizzaValoreCalcolato(indice);
		// Runs after the parent so that zero pondMesi overrides any coherence set for Infinity or
		// NaN.
		if (pondMesi == 0) {
			indice.coerente = 0;
		}
	}
	
	
	@Override
	public void stimaCoerenza(Indice indice){
		// Zero pondMesi bypasses the extra check and the thresholds entirely.
		if(pondMesi==0){
				stimaSegno(indice);
				indice.coerente=0;
		}
		else{
			// nel caso di pondMesi!=0 si attua il comportamento 
			// di default della superClasse ControlloCalcoloIndiceCoerenzaConControlloAddizionale della stimaCoerenza
			super.stimaCoerenza(indice);
		}
	}	
	
	
}
