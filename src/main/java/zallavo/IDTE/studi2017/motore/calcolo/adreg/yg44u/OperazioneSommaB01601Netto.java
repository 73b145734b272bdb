/*
 * Accumulator that sums getB016Netto over the rows it is run on. init must reset the total to 0
 * before esegui is called, and the Calcolo passed in must be a CalcoloYG44U or the cast fails.
 */
package zallavo.IDTE.studi2017.motore.calcolo.adreg.yg44u;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.CalcoloYG44U;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;

public class OperazioneSommaB01601Netto extends OperazioneQMAstratta<Double> {

	@Override
	public void init() throws Exception {
		mRisultatoFinale = new Double(0.);
	}

	@Override
	public void esegui(Calcolo calcolo, int indexQM) throws Exception {
		mRisultatoFinale = mRisultatoFinale.doubleValue() + ((CalcoloYG44U) calcolo).getB016Netto(indexQM);
	}
	
}
