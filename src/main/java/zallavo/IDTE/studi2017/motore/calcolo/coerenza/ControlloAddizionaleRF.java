/*
 * Extra condition for a reference value RF against a threshold; it keeps its own copies of both
 * numbers to read back through getValoreRf and getSogliaRF, while the inherited comparison works
 * on the parent's equal copies.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

/**
 
 * Classe creata per effettuare il controllo addizionale con l'RF
 *
 */

public class ControlloAddizionaleRF extends ControlloAddizionale {
	double valoreDaControllare;
	double valoreSoglia;
	
	
	public ControlloAddizionaleRF(double valoreDaControllare, double valoreSoglia, OPERATORE_MATEMATICO operatoreControllo,ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livelloAlgoritmo) {
		super(valoreDaControllare, valoreSoglia, operatoreControllo,livelloAlgoritmo);
		this.valoreDaControllare=valoreDaControllare;
		this.valoreSoglia=valoreSoglia;	
	}

	protected double getValoreRf(){
		return valoreDaControllare;
	}
	
	protected double getSogliaRF(){
		return valoreSoglia;
	}
	
		
}
