package zallavo.IDTE.studi2017.libreria.gerico;

import zallavo.IDTE.studi2017.libreria.xml.controlli.TipologiaType;

/**
 * This is the enum for the type of check.
 */
public enum TipologieControlli {
	CONTROLLO_FORMALE,
	CONTROLLO_BLOCCANTE,
	CONTROLLO_NON_BLOCCANTE,
	CONTROLLO_CONFRONTO_DICHIARAZIONE;
	
	/**
	 * Passing the values of TipologiaType enum build the initial value of TipologieControlli enum
	 * @param tt : (TipologiaType enum)
	 * @return TipologieControlli
	 * @throws IllegalArgumentException
	 */
	public static TipologieControlli impostaTipologia(TipologiaType tt) throws IllegalArgumentException {
		// Each case maps the TipologiaType constant to the same-named constant here; a null tt
		// throws NullPointerException before any case is checked.
		switch(tt){
			case CONTROLLO_FORMALE:
				return CONTROLLO_FORMALE;
			case CONTROLLO_BLOCCANTE:
				return CONTROLLO_BLOCCANTE;
			case CONTROLLO_NON_BLOCCANTE:
				return CONTROLLO_NON_BLOCCANTE;
			case CONTROLLO_CONFRONTO_DICHIARAZIONE:
				return CONTROLLO_CONFRONTO_DICHIARAZIONE;
		    // Reached if TipologiaType gains a constant not mapped above, so new constants need a
		    // case here.
		    default:
			    throw new IllegalArgumentException();
		}
	}

}
