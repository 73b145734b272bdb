/*
 * Business variant of the SSN weight. Total costs are production value costs plus the employee
 * spending component, both computed from the position with the apprentice flags. A workforce
 * counts as present when the maximum employee spending is positive.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn.moduli;

import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.AL_COSTI_SPS;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CE_SPS_DIP;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2017.resources.codecs.peso.incid.diretto.CoeffINCIDCodec;

import java.util.Hashtable;

@Deprecated
public class CalcoloPesoSSNImprese2013 extends CalcoloPesoSSN2013 {

	@Override
	double valutaTotSpeseCosti(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception {
		CVPROD formuleCvProd = new CVPROD(posizione);
		double CVPROD_POS_EURO = formuleCvProd.getCVPROD_POS_EURO();
		AL_COSTI_SPS alCostiSps = new AL_COSTI_SPS(posizione, presenzaApprendisti);
		double AL_COSTI_SPS_EURO = alCostiSps.getAL_COSTI_SPS_EURO(abbattimentoApprendisti);
		double TOT_COSTI = CVPROD_POS_EURO + AL_COSTI_SPS_EURO;
		return TOT_COSTI;
	}

	@Override
	CoeffINCIDCodec.ForzaLavoro valutaTipologiaforzaLavoro(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti)
			throws Exception {
		CE_SPS_DIP spsDip = new CE_SPS_DIP(posizione, presenzaApprendisti);
		// Any positive maximum selects PRESENZA; zero or a negative value selects ASSENZA.
		if(spsDip.getMAX_CE_SPS_DIP_EURO(abbattimentoApprendisti) > 0) return CoeffINCIDCodec.ForzaLavoro.PRESENZA;
		return CoeffINCIDCodec.ForzaLavoro.ASSENZA;
	}

}
