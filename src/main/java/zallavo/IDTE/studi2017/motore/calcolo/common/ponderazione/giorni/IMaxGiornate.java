package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Interfaccia da utilizzare nel caso in cui sia necessario un algoritmo di calcolo delle giornate
 * per {@link PonderazioneGiorni}
 *
 */
public interface IMaxGiornate {

	/**
	 * Returns the number of working days used to divide the day count in PonderazioneGiorni.
	 */
	double getMaxGiornate(Calcolo calcolo) throws Exception;
}
