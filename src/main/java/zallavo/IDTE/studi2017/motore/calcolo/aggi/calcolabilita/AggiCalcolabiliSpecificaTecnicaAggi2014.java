/*
 * Decides whether aggi are calculable for a position: aggi revenue must exceed the non-negative
 * aggi costs, and the CVPROD_EURO value must be positive.
 */
package zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI;

import java.util.Hashtable;

public class AggiCalcolabiliSpecificaTecnicaAggi2014 implements IAggiCalcolabili {

	private Calcolo mCalcolo;

	public AggiCalcolabiliSpecificaTecnicaAggi2014(Calcolo calcolo) {
		super();
		this.mCalcolo = calcolo;
	}

	@Override
	public boolean aggiCalcolabili(Hashtable posizione) throws Exception {
		// Calcolo se l'aggio e' calcolabile
		RICAVI ricavi = new RICAVI(posizione);

		double RICAVI_AGGI = ricavi.getRICAVI_AGGI();

		// Il risultato dovrà
		// essere maggiore di zero
		double CVCPS_NOAGGI = new CVPRODService(mCalcolo).getCVPROD_EURO(posizione);
		CV cv = new CV(posizione);
		// A negative CV_AGGI becomes 0, so any positive aggi revenue clears the first test.
		double CV_AGGI = Math.max(cv.getCV_AGGI(), 0);

		// Equal revenue and costs, such as 100 and 100, also fail.
		if (CV_AGGI >= RICAVI_AGGI || CVCPS_NOAGGI <= 0)
			return false;

		return true;
	}
}
