package zallavo.IDTE.studi2017.motore.common.fsm;

/**
 * Enum contenente i possibili stati attivita del motore di calcolo
 *
 */
public enum StatoMotoreCalcolo {
	/**
	 * Stato dove e' presente il motore di calcolo preparato per l'elaborazione di una nuova tipologia 
	 * di dichiarazione
	 */
	INIZIALIZZAZIONE_MOTORE,
	/**
	 * Stato dove si vanno a calcolare i valori della congruita, come (CDE) e (CDV)
	 */
	CALCOLO,
	/**
	 * Stato dove si valva a ricalcolare la congruita dopo l'applicazione della normalita
	 */
	RICALCOLO_NE,
	/**
	 * Stato dove si vanno a simulare l'effetto che i ricavi che ricadono nelle classi di congruita aventi 
	 * una coerenza C02 >= 2 possono avere sul soggeto calcolato
	 */
	SIMULAZIONE_RICAVI;
}
