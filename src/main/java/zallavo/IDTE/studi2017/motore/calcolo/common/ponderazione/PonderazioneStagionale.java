/*
 * Combines the months-based weight with a seasonal weight from an injected
 * ICalcoloPonderazioneStagionale. Both are read once in the constructor, and getPonderazione
 * returns the smaller of the two.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;

/**
 * Ponderazione in base all'attività stagionale.
 * 
 */
public class PonderazioneStagionale implements IPonderazione {

	private double mPOND;
	private double mPOND_STAG;
	
	public PonderazioneStagionale(Calcolo calcolo, ICalcoloPonderazioneStagionale calcoloPonderazioneStagionale) throws Exception {
		mPOND = calcolo.getPonderazioneMesi();
		mPOND_STAG = calcoloPonderazioneStagionale.getPonderazioneStagionale(calcolo);
	}
	
	@Override
	public double getPonderazione() throws Exception {
		// Example: 0.75 from months and 0.5 seasonal yield 0.5.
		double POND = Math.min(mPOND,mPOND_STAG);
		return POND;
	}
}
