/*
 * Exposes the months-based weight as an IPonderazione. The value is read once from Calcolo in the
 * constructor and returned unchanged on each call.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Ponderazione solo in base ai mesi dell'attività
 * 
 */
public class PonderazioneMesi implements IPonderazione {

	private double mPOND;
	
	public PonderazioneMesi(Calcolo calcolo) throws Exception {
		mPOND = calcolo.getPonderazioneMesi();
	}
	
	@Override
	public double getPonderazione() throws Exception {
		return mPOND;
	}
}
