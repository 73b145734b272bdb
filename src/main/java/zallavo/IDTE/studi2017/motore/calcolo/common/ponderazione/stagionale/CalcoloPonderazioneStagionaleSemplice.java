/*
 * Derives a seasonal weight from one days field divided by 365, with no cap. So 182.5 days give
 * 0.5, and values above 365 give more than 1.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Campo in giorni
 * 
 */
public class CalcoloPonderazioneStagionaleSemplice implements ICalcoloPonderazioneStagionale {

	public String mCampoGiorni;
	
	public CalcoloPonderazioneStagionaleSemplice(String campoGiorni) {
		mCampoGiorni = campoGiorni;
	}
	
	@Override
	public double getPonderazioneStagionale(Calcolo calcolo) throws Exception {
		double pond_stag = calcolo.getDoubleValue(mCampoGiorni)/365;
		return pond_stag;
	}
}
