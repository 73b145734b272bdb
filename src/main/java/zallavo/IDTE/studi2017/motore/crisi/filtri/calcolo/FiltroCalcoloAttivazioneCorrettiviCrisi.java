/*
 * Starts the anti-crisis corrections for a congruity calculation. The Calcolo arrives as the first
 * argument; its field table and the calculation flag set to true are passed with it to a new
 * CorrettiviCrisiCtrl.
 */
package zallavo.IDTE.studi2017.motore.crisi.filtri.calcolo;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.crisi.controller.CorrettiviCrisiCtrl;

import java.util.Hashtable;

public class FiltroCalcoloAttivazioneCorrettiviCrisi implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {

		Calcolo calcoloCongruita = (Calcolo) objsDaFiltrare[0];
		Hashtable hashCampi = calcoloCongruita.getPosizione();
		CorrettiviCrisiCtrl correttiviCrisiCtrl = new CorrettiviCrisiCtrl();
		boolean effettuaCalcoloCorrettivi = true;
		correttiviCrisiCtrl.attivaCorrettiviAnticrisi(calcoloCongruita, effettuaCalcoloCorrettivi, hashCampi);

	}

}
