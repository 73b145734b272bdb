/*
 * Holds true when the calculation shows garage activity, that is when either the revenue from it
 * or the number of available parking spaces is positive.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IAutorimessa;

public class CriterioAutorimessa implements ICriterioApplicabilita{
	
	private Calcolo mCalcolo;

	/**
	 * Determina se un indicatore e' applicabile in base all' eventuale attivita' di autorimessa svolta.
	 */
	public CriterioAutorimessa(Calcolo mCalcolo) {
		this.mCalcolo = mCalcolo;
	}
	
	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {
		// The cast requires the Calcolo instance to implement IAutorimessa, otherwise a
		// ClassCastException is thrown.
		IAutorimessa calcoloAutorimessa = (IAutorimessa)mCalcolo;
		double rivaviDaAutorimessa = calcoloAutorimessa.getRicaviDaAutorimessa();
		double numeroPostiAuto = calcoloAutorimessa.getNumeroPostiAutoDisponibili();
		// Either measure alone is enough, e.g. revenue 0 with 12 spaces passes, while 0 and 0
		// fail.
		return (rivaviDaAutorimessa > 0 || numeroPostiAuto > 0) ? true : false;
	}
}
