/*
 * Derives a seasonal weight from the largest days value across the local units of the multiple
 * schedule, capped at 365 and divided by 365.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Campo in giorni su quadro multiplo
 * 
 */
public class CalcoloPonderazioneStagionaleQuadroMultiplo implements ICalcoloPonderazioneStagionale {

	public String mCampoGiorni;
	
	public CalcoloPonderazioneStagionaleQuadroMultiplo(String campoGiorni) {
		mCampoGiorni = campoGiorni;
	}
	
	@Override
	public double getPonderazioneStagionale(Calcolo calcolo) throws Exception {
		double MAX_DAYS = calcolo.getMaxUnitaLocali(mCampoGiorni, mCampoGiorni);
		// The cap keeps the weight at most 1, e.g. 400 days give 1.0 and 73 give 0.2.
		if(MAX_DAYS > 365)
			MAX_DAYS = 365;
		double pond_stag = new Double(MAX_DAYS/365);
		return pond_stag;
	}
	
}
