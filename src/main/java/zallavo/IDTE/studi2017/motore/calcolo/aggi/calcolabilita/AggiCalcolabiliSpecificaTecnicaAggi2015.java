package zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.CvProd;

import java.util.Hashtable;

/**
 * Implementa il controllo sulla calcolabilita' degli aggi per l'insieme di
 * specifiche tecniche equivalenti all'insieme di specifiche tecniche aggi nel
 * 2015
 */
public class AggiCalcolabiliSpecificaTecnicaAggi2015 implements IAggiCalcolabili {

	@Override
	public boolean aggiCalcolabili(Hashtable posizione) throws Exception {

		// Calcolo se l'aggio e' calcolabile
		// Verifica se i ricavi da aggi sono maggiori dei costi
		IAggi formuleAggi = new Aggi(posizione);
		// Uses the v2016 formulas; the cost floor comes from getMAX_CV_AGGI instead of a local
		// clamp.
		ICvProd formuleCvProd = new CvProd(posizione);

		double RICAVI_AGGI = formuleAggi.getRICAVI_AGGI();
		// Il risultato dovrà essere maggiore di zero
		double CVCPS_NOAGGI = formuleCvProd.getCVPROD_EURO();
		double MAX_CV_AGGI = formuleAggi.getMAX_CV_AGGI();

		// Both checks reject on equality: costs equal to revenue, or a production value of 0, make
		// the aggi not calculable.
		if (MAX_CV_AGGI >= RICAVI_AGGI || CVCPS_NOAGGI <= 0)
			return false;

		return true;
	}

}
