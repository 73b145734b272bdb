/*
 * Tests the sum of G00501 and G00601, read from the Calcolo once in the constructor, against the
 * Operatore held by the base class.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.forzalavoro;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class ControlloSpeseDipendentiECoCoCo extends StimaAddizionale {
	
	
	private double G00501=0;
	private double G00601=0;
	
	public ControlloSpeseDipendentiECoCoCo(Operatore siApplicaSe, Calcolo calcolo) throws Exception {
		
		super(siApplicaSe, calcolo);
		// Runs after super has stored myCalcolo, which the override reads; the sum is not
		// recomputed later, so isCondizioneSoddisfatta always uses this value.
		double importoDaControllarePassato=calcolaImportoDaControllare();
		super.setImportoDaControllarePassato(importoDaControllarePassato);
		
	}
	
	@Override
	protected double calcolaImportoDaControllare() throws Exception {
		
		G00501=myCalcolo.getDoubleValue("G00501");
		G00601=myCalcolo.getDoubleValue("G00601");
		
		double somma=G00501+G00601;
		return somma;
	}


	
	
	

}
