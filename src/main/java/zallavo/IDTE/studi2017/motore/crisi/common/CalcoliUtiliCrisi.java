/*
 * Adds up the five anticrisis correction levels stored under the CODICE_CORRETTIVO_ANTICRISI keys
 * of a position table, reading each one through CalcoliUtili.getDoubleValue.
 */
package zallavo.IDTE.studi2017.motore.crisi.common;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CalcoliUtiliCrisi {
	
	/**
	 * Metodo che calcola la somma delle quote di correttivo anticrisi
	 *
	 * @param posizione
	 * @return somma delle quote di correttivo anticrisi
	 * @throws Exception
	 */
	public static double getTotaleCorrettiviAnticrisi(Hashtable posizione) throws Exception {
		// Each level starts at 0, so an absent key adds nothing; for example, a table holding only
		// COR2 = 3.5 and COR4 = 1.5 returns 5.0.
		double corr1 = 0;
		double corr2 = 0;
		double corr3 = 0;
		double corr4 = 0;
		double corr5 = 0;
		
		// The containsKey check means getDoubleValue is called only for keys that exist, and any
		// Exception it throws reaches the caller.
		if (posizione.containsKey(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_1LIVELLO)) {
			corr1 = CalcoliUtili.getDoubleValue(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_1LIVELLO, posizione);
		}
		if (posizione.containsKey(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_2LIVELLO)) {
			corr2 = CalcoliUtili.getDoubleValue(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_2LIVELLO, posizione);
		}
		if (posizione.containsKey(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_3LIVELLO)) {
			corr3 = CalcoliUtili.getDoubleValue(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_3LIVELLO, posizione);
		}
		if (posizione.containsKey(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_4LIVELLO)) {
			corr4 = CalcoliUtili.getDoubleValue(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_4LIVELLO, posizione);
		}
		if (posizione.containsKey(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_5LIVELLO)) {
			corr5 = CalcoliUtili.getDoubleValue(GericoCrisiConstants.CODICE_CORRETTIVO_ANTICRISI_5LIVELLO, posizione);
		}
		
		// Plain double addition with no rounding.
		return corr1 + corr2 + corr3 + corr4 + corr5;
	}
}
