/*
 * Tests the difference F01901 minus F01905, read from the Calcolo once in the constructor, against
 * the Operatore held by the base class.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class ControlloForzaLavoro extends StimaAddizionale {
	
	
	private double F01901=0;
	private double F01905=0;
	
	public ControlloForzaLavoro(Operatore siApplicaSe, Calcolo calcolo) throws Exception {
		
		super(siApplicaSe, calcolo);
		double importoDaControllarePassato=calcolaImportoDaControllare();
		super.setImportoDaControllarePassato(importoDaControllarePassato);
		
	}
	
	@Override
	protected double calcolaImportoDaControllare() throws Exception {
		
		F01901=myCalcolo.getDoubleValue("F01901");
		F01905=myCalcolo.getDoubleValue("F01905");
		
		// Example: 1000 minus 400 gives 600, which passes MAGGIORE_DI_ZERO and fails
		// UGUALE_A_ZERO.
		double delta=F01901-F01905;
		return delta;
	}


	
	
	

}
