package zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;

import java.util.Hashtable;

/**
 * Implementa il controllo sulla calcolabilita' degli aggi per l'insieme di
 * specifiche tecniche di tipo WM13U
 */
public class AggiCalcolabiliTipoWM13U implements IAggiCalcolabili {

	@Override
	public boolean aggiCalcolabili(Hashtable posizione) throws Exception {

		// Calcolo se l'aggio e' calcolabile
		// Verifica se i ricavi da aggi sono maggiori dei costi
		IAggi formuleAggi = new Aggi(posizione);
		// Same formulas as the 2015 check; only the test on the production value differs.
		ICvProd formuleCvProd = new CvProd(posizione);

		double RICAVI_AGGI = formuleAggi.getRICAVI_AGGI();
		// Il risultato non dovrà essere negativo
		double CVCPS_NOAGGI = formuleCvProd.getCVPROD_EURO();
		double MAX_CV_AGGI = formuleAggi.getMAX_CV_AGGI();

		// Unlike the 2015 rule, a production value of exactly 0 is accepted here and only negative
		// values reject.
		if (MAX_CV_AGGI >= RICAVI_AGGI || CVCPS_NOAGGI < 0)
			return false;

		return true;
	}

}
