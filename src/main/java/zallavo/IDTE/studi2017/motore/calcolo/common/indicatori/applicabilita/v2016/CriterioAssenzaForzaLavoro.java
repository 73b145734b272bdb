/*
 * Holds true only when the employee labour cost read from the calculation's costs is exactly zero,
 * the opposite of CriterioPresenzaForzaLavoro for non-negative amounts.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;

public class CriterioAssenzaForzaLavoro implements ICriterioApplicabilita{
	
	private Calcolo mCalcolo;

	/**
	 * Determina se un indicatore e' applicabile in caso di assenza di forza lavoro.
	 */
	public CriterioAssenzaForzaLavoro(Calcolo mCalcolo) {
		this.mCalcolo = mCalcolo;
	}
	
	@Override
	public boolean verificaCriterioApplicabilita() throws Exception {
		ICosti speseLavoroDipendente = mCalcolo.getCosti();
	
		double valore = speseLavoroDipendente.getCE_SPS_DIP_EURO();
		// The comparison is exact, so a negative cost or a tiny non-zero residue makes the
		// indicator not applicable.
		return valore == 0 ? true : false;
	}
}
