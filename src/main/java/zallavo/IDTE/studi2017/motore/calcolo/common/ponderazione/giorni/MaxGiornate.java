/*
 * Gives the maximum number of working days, which PonderazioneGiorni divides by, at 26 days per
 * month.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2017.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class MaxGiornate implements IMaxGiornate {

	@Override
	public double getMaxGiornate(Calcolo calcolo) throws Exception {
		
		// 26 giornate per ciascuno dei 12 mesi
		double max_giornate = 312;
		
		double INIZ_ATTIVITA = calcolo.getDoubleValue(CodiceCampo.INIZ_ATTIVITA.getCodice());
		// When INIZ_ATTIVITA is 1 to 5, the cap is prorated by months of activity, e.g. 6 months
		// give 156 instead of 312.
		if(INIZ_ATTIVITA >= 1 && INIZ_ATTIVITA <= 5) {
			double MESI_ATTIVITA = calcolo.getDoubleValue(CodiceCampo.MESI_ATTIVITA.getCodice());
			max_giornate = 26*MESI_ATTIVITA;
		}
		
		return max_giornate;
	}
}
