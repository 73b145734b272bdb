/*
 * Holds true only when the calculation's expenses report zero spending on services, and the amount
 * is read again on each check.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;

public class CriterioAssenzaSpesePerPrestazioni implements ICriterioApplicabilita{
	
	private Calcolo mCalcolo;

	/**
	 * Determina se un indicatore e' applicabile in caso di assenza di spese per prestazioni.
	 */
	public CriterioAssenzaSpesePerPrestazioni(Calcolo mCalcolo) {
		this.mCalcolo = mCalcolo;
	}

	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {
		ISpese formuleSpese = mCalcolo.getSpese();
		double spesePerPrestazioni = formuleSpese.getSpesePerPrestazioni();
		// The test is exact: any positive or negative amount, even a rounding residue, fails it
		// and so makes the indicator not applicable.
		return spesePerPrestazioni == 0 ? true : false;
	}
}
