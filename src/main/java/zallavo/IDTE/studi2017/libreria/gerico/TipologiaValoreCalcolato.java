package zallavo.IDTE.studi2017.libreria.gerico;

/**
 * This is the enum for calculated type.
 */
public enum TipologiaValoreCalcolato {
	/**
	 * Only the three states are declared; no conversion from other types is shown.
	 */
	CALCOLABILE,
	NON_CALCOLABILE,
	INDETERMINATO
}
