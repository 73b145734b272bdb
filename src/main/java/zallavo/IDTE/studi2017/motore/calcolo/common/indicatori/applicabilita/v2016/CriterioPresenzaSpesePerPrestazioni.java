/*
 * Holds true only when the calculation's expenses report strictly positive spending on services,
 * the opposite of CriterioAssenzaSpesePerPrestazioni for non-negative amounts.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;

public class CriterioPresenzaSpesePerPrestazioni implements ICriterioApplicabilita{
	
	private Calcolo mCalcolo;

	/**
	 * Determina se un indicatore e' applicabile in caso di presenza di spese per prestazioni.
	 */
	public CriterioPresenzaSpesePerPrestazioni(Calcolo mCalcolo) {
		this.mCalcolo = mCalcolo;
	}

	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {
		ISpese formuleSpese = mCalcolo.getSpese();
		double spesePerPrestazioni = formuleSpese.getSpesePerPrestazioni();
		// A zero or negative amount makes the indicator not applicable.
		return spesePerPrestazioni > 0 ? true : false;
	}
}
