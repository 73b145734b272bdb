/*
 * Holds one extra condition: a value, a threshold and a comparison operator, plus the algorithm
 * level at which the owning coherence control applies it. isControlloSoddisfatto evaluates the
 * comparison on demand from the stored fields.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

public class ControlloAddizionale {
	 double valoreDaControllare;
	 double valoreSoglia;
	 OPERATORE_MATEMATICO operatoreControllo;
	 /**
	  * Tells the owning control whether this condition is used in the coherence estimate, the
	  * non-computable case or the indeterminate case.
	  */
	 ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livelloAlgoritmo;

	protected enum OPERATORE_MATEMATICO {
		UGUALE, MINORE, MAGGIORE, MINORE_UGUALE, MAGGIORE_UGUALE
	};
	
	
	public ControlloAddizionale(double valoreDaControllare, double valoreSoglia, OPERATORE_MATEMATICO operatoreControllo,ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livelloAlgoritmo) {
		super();
		this.valoreDaControllare = valoreDaControllare;
		this.valoreSoglia = valoreSoglia;
		this.operatoreControllo = operatoreControllo;
		this.livelloAlgoritmo=livelloAlgoritmo;
	}
	
	
	
	
	protected ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO getLivelloAlgoritmo() {
		return livelloAlgoritmo;
	}




	/**
	 * Returns true only when the chosen comparison holds; doubles are compared directly, so a NaN
	 * value or threshold fails every operator, UGUALE included.
	 */
	protected boolean isControlloSoddisfatto() {
		
		boolean esito=false;
		
		switch (operatoreControllo) {
		case UGUALE:
			if (valoreDaControllare == valoreSoglia){
				esito=true;
			}
			break;
		case MINORE:
			if (valoreDaControllare < valoreSoglia){
				esito=true;
			}
			break;
		case MAGGIORE:
			if (valoreDaControllare > valoreSoglia){
				esito=true;
			}
			break;
		case MINORE_UGUALE:
			if (valoreDaControllare <= valoreSoglia){
				esito=true;
			}
			break;
		case MAGGIORE_UGUALE:
			if (valoreDaControllare >= valoreSoglia){
				esito=true;
			}
			break;
		default:
			esito=false;
		}

		return esito;
	}
	
}
