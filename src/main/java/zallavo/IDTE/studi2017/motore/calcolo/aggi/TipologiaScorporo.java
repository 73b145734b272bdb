package zallavo.IDTE.studi2017.motore.calcolo.aggi;

/**
 * Tipologie disponibili di algoritmi di scorporo
 */
public enum TipologiaScorporo {
	
	/**
	 * Nessuno scorporo
	 */
	SCORPORO_ASSENTE,
	
	/**
	 * Scorporo classico
	 */
	SCORPORO_CLASSICO,
	
	/**
	 * Scorporo solo per i coefficienti di regressione
	 */
	SCORPORO_SOLO_REGRESSIONE
}
