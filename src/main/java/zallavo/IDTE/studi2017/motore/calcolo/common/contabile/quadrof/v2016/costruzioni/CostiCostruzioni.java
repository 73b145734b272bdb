/*
 * Extends Costi with an annual-cost figure for construction. It builds its own
 * RimanenzeEsistenzeProdotti from the same posizione and study object to get opening and closing
 * product stocks.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

public class CostiCostruzioni extends Costi {

	private IRimanenzeEsistenzeProdotti mFormuleRimanenzeEsistenzeProdotti;

	public CostiCostruzioni(Hashtable posizione, IStudioConEsistenzeRimanenzeProdotti studioEsistenzeRimanenzeProdotti) throws Exception {
		super(posizione);
		mFormuleRimanenzeEsistenzeProdotti = new RimanenzeEsistenzeProdotti( posizione, studioEsistenzeRimanenzeProdotti );
	}

	public double getCostiAnnui(double CVPROD_COSTR_EURO) {
		double Esistenze_iniziali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		// Opening minus closing stock is added to the caller's CVPROD value, followed by F01601
		// net of F01602, F01701, F01803 and F01901 net of F01905. For example, 40 + (60 - 45)
		// gives 55 before the cost fields, and the whole total is taken with MAX against 0.
		double CostiAnnui = MAX( CVPROD_COSTR_EURO + (Esistenze_iniziali_costr_euro - Rimanenze_finali_costr_euro) + MAX( F01601 - F01602, 0) + F01701 + F01803 + MAX(F01901 - F01905, 0), 0 );
		return CostiAnnui;
	}
}
