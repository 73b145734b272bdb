package zallavo.IDTE.studi2017.motore.calcolo.ventili.range;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * La distribuzione si sceglie in base alla regione: le regioni da 1 a 20 usano le distribuzioni
 * da 134 a 153, cioe' 133 + codice regione. Un'altra regione non e' gestita.
 *
 */

public class RangeVentili134 implements IRangeVentili {
	private Calcolo mCalcolo;

	public RangeVentili134(Calcolo calcolo) {
		mCalcolo = calcolo;
	}

	@Override
	public String impostaSoglie() throws Exception {
		// Only studies that override getImpostazioniRangeVentile134 supply the region.
		int codiceRegione = (int) mCalcolo.getImpostazioniRangeVentile134().getCodiceRegione();
		// Region 1 gives "134" and region 20 gives "153". The cast drops any fractional part of
		// the code before the check.
		if (codiceRegione >= 1 && codiceRegione <= 20) {
			return String.valueOf(133 + codiceRegione);
		}

		// Any code outside 1..20, including 0, throws instead of returning a distribution.
		throw new Exception("Codice regione non gestito: " + codiceRegione);
	}
}
