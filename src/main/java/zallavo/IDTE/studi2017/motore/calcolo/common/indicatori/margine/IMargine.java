package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Strategy for margin formulas that differ between studies; callers pick the implementation for
 * the study in hand.
 */
public interface IMargine {

	/**
	 * Calcola il margine.
	 * @param studio lo studio da analizzare.
	 * @return il margine.
	 * @throws Exception in caso di errore.
	 */
	double calcolaMargine(Calcolo studio) throws Exception;

	/**
	 * Calcola il margine netto.
	 * @param studio lo studio da analizzare.
	 * @return il margine.
	 * @throws Exception in caso di errore.
	 */
	double calcolaMargineNetto(Calcolo studio, double universomediaricavi,  double ponderazione, String ponderazioneNumAdd) throws Exception;

	// calcola il margine lordo
	double calcolaMargineLordo(Calcolo studio) throws Exception;
}
