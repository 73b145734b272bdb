package zallavo.IDTE.studi2017.libreria.gerico;

import zallavo.IDTE.studi2017.libreria.xml.controlli.GravitaType;

/**
 * This is the enum for the severity  type.
 */
public enum TipologieGravita {
	/**
	 * Weights rise with severity, 0 for ASSENTE up to 16 for SCARTO, so callers can compare
	 * gravita() values numerically.
	 */
	ASSENTE(0), 
	ANOMALIA(4),
	SCARTO_CONFERMATO(8),
	SCARTO_CONFERMABILE(14), 
	SCARTO(16);
	
	private int gravita;
	
	TipologieGravita(int g){
		this.gravita= g;
	}
	
	public int gravita(){
		return this.gravita;
	}
	
	/**
	 * Passing the values of GravitaType enum build the initial value of TipologieGravita enum
	 * @param gt : (GravitaType enum)
	 * @return TipologieGravita
	 * @throws IllegalArgumentException
	 */
	public static TipologieGravita impostaGravita(GravitaType gt) throws IllegalArgumentException{
		// Same-named mapping from GravitaType; a null gt throws NullPointerException, and an
		// unmapped constant falls to the default and throws.
		switch(gt){
			case ASSENTE:
				return ASSENTE;
			case ANOMALIA:
				return ANOMALIA;
			case SCARTO_CONFERMATO:
				return SCARTO_CONFERMATO;
			case SCARTO_CONFERMABILE:
				return SCARTO_CONFERMABILE;
			case SCARTO:
				return SCARTO;
			default:
				throw new IllegalArgumentException();
		}
	}
}
