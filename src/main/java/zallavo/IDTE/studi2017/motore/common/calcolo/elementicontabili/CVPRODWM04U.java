/*
 * CVPROD variant whose positive total is computed by CalcoliQuadroF_WM04U from the stored map; the
 * other getters are inherited.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class CVPRODWM04U extends CVPROD {

	public CVPRODWM04U(Hashtable posizione) throws Exception {
		super(posizione);
		// Set after super returns, so it is still null while CVPROD's init runs.
		myPosizione = posizione;
	}

	Hashtable myPosizione = null;

	@Override
	public double getCVPROD_POS_EURO() throws Exception {
		CalcoliQuadroF_WM04U calcoliQuadroF_WM04U = new CalcoliQuadroF_WM04U(myPosizione);
		double cvProdPosEuro = calcoliQuadroF_WM04U.getCVPROD_POS_F_EURO();
		return cvProdPosEuro;
	}

}
