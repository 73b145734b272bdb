/*
 * Adjusts the base value added for construction by the change in product stock, taken from the
 * Calcolo's RimanenzeEsistenzeProdotti.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiuntoF;

import java.util.Hashtable;

public class ValoreAggiuntoCostruzioni extends ValoreAggiuntoF {
	
	private IRimanenzeEsistenzeProdotti mFormuleRimanenzeEsistenzeProdotti;

	public ValoreAggiuntoCostruzioni(Hashtable posizione, Calcolo calcolo) throws Exception {
		super(posizione, calcolo );
		// Obtained from calcolo rather than built here, so it is the same object other
		// construction formulas in that Calcolo can share.
		mFormuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti();
	}

	@Override
	public double getValoreAggiunto() {
		double Esistenze_iniziali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		// Subtracts opening minus closing stock, so a stock increase raises the result. For
		// example, base 420 with opening 60 and closing 45 gives 405.
		double valoreAggiunto = super.getValoreAggiunto() - (Esistenze_iniziali_costr_euro - Rimanenze_finali_costr_euro);
		return valoreAggiunto;
	}
}
