/*
 * Base for checks that compare one amount with zero: a subclass computes the amount in
 * calcolaImportoDaControllare and passes it to setImportoDaControllarePassato, then
 * isCondizioneSoddisfatta evaluates it with the Operatore given at construction.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public abstract class StimaAddizionale {
	
	
	Operatore siApplicaSe=null;
	Calcolo myCalcolo=null;
	double importoDaControllare=0;

	
	public StimaAddizionale(Operatore siApplicaSe, Calcolo calcolo) throws Exception {
		super();
		this.myCalcolo=calcolo;
		this.siApplicaSe=siApplicaSe;

	}
	
	
	public boolean isCondizioneSoddisfatta() {
		boolean esito = stima();
		return esito;
		
	}
	
	
	private boolean stima() {
		boolean esito=false;
		
		
		// Any constant other than the two listed makes the result true.
		switch (siApplicaSe) {
		case UGUALE_A_ZERO:	
			if (importoDaControllare == 0) {
				esito = true;
			}
			break;
		case MAGGIORE_DI_ZERO:
			if (importoDaControllare > 0) {
				esito = true;
			}
			break;
		default:
			esito = true;
		}	
		
		return esito;	
	}
	
	
	public void setImportoDaControllarePassato(double importoDaControllarePassato) {
		this.importoDaControllare=importoDaControllarePassato;
		
	}
	
	
	/**
	 * Subclass constructors call this after this constructor has set myCalcolo.
	 */
	protected abstract double calcolaImportoDaControllare() throws Exception;

}
