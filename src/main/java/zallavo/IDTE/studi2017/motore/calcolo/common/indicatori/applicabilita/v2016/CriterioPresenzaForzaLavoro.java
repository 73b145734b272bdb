/*
 * Holds true only when the employee labour cost read from the calculation's costs is strictly
 * positive, the opposite of CriterioAssenzaForzaLavoro.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;

public class CriterioPresenzaForzaLavoro implements ICriterioApplicabilita{
	
	private Calcolo mCalcolo;

	/**
	 * Determina se un indicatore e' applicabile in caso di presenza di forza lavoro.
	 */
	public CriterioPresenzaForzaLavoro(Calcolo mCalcolo) {
		this.mCalcolo = mCalcolo;
	}
	
	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {
		ICosti speseLavoroDipendente = mCalcolo.getCosti();
		
		double valore = speseLavoroDipendente.getCE_SPS_DIP_EURO();
		// A zero or negative cost makes the indicator not applicable.
		return valore > 0 ? true : false;
	}
}
