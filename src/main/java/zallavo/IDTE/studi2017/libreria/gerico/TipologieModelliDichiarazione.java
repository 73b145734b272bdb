/*
 * Maps declaration model codes given as text to constants numbered 1 to 10, plus an error constant
 * holding -1, and classifies each model as autonomous or not. impostaTipologia does the parsing
 * and never throws for non-numeric or out-of-range text; it returns MODELLO_DICHIARAZIONE_ERRATO
 * instead. isAutonomo builds on it and turns that error constant into an IllegalArgumentException,
 * so callers needing a yes or no answer must be ready for the exception.
 */
package zallavo.IDTE.studi2017.libreria.gerico;

/**
 * This is the enum for the form model of declaration .
 */
public enum TipologieModelliDichiarazione {
	MODELLO_DICHIARAZIONE_ERRATO(-1),
	MODELLO_DICHIARAZIONE_1(1),
	MODELLO_DICHIARAZIONE_2(2),
	MODELLO_DICHIARAZIONE_3(3),
	MODELLO_DICHIARAZIONE_4(4),
	MODELLO_DICHIARAZIONE_5(5),
	MODELLO_DICHIARAZIONE_6(6),
	MODELLO_DICHIARAZIONE_7(7),
	MODELLO_DICHIARAZIONE_8(8),
	MODELLO_DICHIARAZIONE_9(9),
	MODELLO_DICHIARAZIONE_10(10);
	
	/**
	 * Numeric code each constant carries; impostaTipologia compares parsed input against it, so
	 * changing a value changes which text selects the constant.
	 */
	private int modelloDichiarazione;
	TipologieModelliDichiarazione(int m){
		this.modelloDichiarazione = m;
	}
	
	public int getModelloDichiarazione(){
		return this.modelloDichiarazione;
	}
	
	/**
	 * This method verify if model of declaration is "Dichiarazione autonoma" or "Dichiarazione non autonoma"
	 * @param modelloDichiarazione String
	 * @return boolean
	 * @throws IllegalArgumentException if the model of declaration is not valid
	 */
	public static boolean isAutonomo(String modelloDichiarazione){
		// Any input impostaTipologia rejects, such as "11" or "abc", arrives here as
		// MODELLO_DICHIARAZIONE_ERRATO and reaches the default branch, which throws.
		TipologieModelliDichiarazione tipologiaModelloDichiarazione = impostaTipologia(modelloDichiarazione);
		switch(tipologiaModelloDichiarazione){
		// Models 1, 4 and 8 are autonomous; for example " 4 " parses to 4, maps to
		// MODELLO_DICHIARAZIONE_4 and returns true, while "5" returns false.
		case MODELLO_DICHIARAZIONE_1:
		case MODELLO_DICHIARAZIONE_4:
		case MODELLO_DICHIARAZIONE_8:
			return true;
		case MODELLO_DICHIARAZIONE_2:
		case MODELLO_DICHIARAZIONE_3:
		case MODELLO_DICHIARAZIONE_5:
		case MODELLO_DICHIARAZIONE_6:
		case MODELLO_DICHIARAZIONE_7:
		case MODELLO_DICHIARAZIONE_9:
		case MODELLO_DICHIARAZIONE_10:
			return false;
		default:
			throw new IllegalArgumentException("Modello dichiarazione errato");
		}
	}
	
	/**
	 * This  create TipologieModelliDichiarazione enum from the  String literal
	 * @param modelloDichiarazione String
	 * @return TipologieModelliDichiarazione
	 */
	public static TipologieModelliDichiarazione impostaTipologia(String modelloDichiarazione){
		try{
			// Trimming lets padded text such as " 7 " parse to 7; only NumberFormatException is
			// caught, so a null argument raises NullPointerException from trim.
			int valoreModelloDichiarazioneStudi = Integer.parseInt(modelloDichiarazione.trim());
			
			// Values outside 1..10, including 0 and negatives, are turned away before the
			// comparisons, so the error constant's own -1 code can never be selected by input.
			if((valoreModelloDichiarazioneStudi<1) || (valoreModelloDichiarazioneStudi>10)){
				return MODELLO_DICHIARAZIONE_ERRATO;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_1.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_1;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_2.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_2;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_3.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_3;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_4.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_4;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_5.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_5;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_6.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_6;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_7.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_7;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_8.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_8;
			}
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_9.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_9;
			}
			
			
			if(valoreModelloDichiarazioneStudi==TipologieModelliDichiarazione.MODELLO_DICHIARAZIONE_10.getModelloDichiarazione()){
				return MODELLO_DICHIARAZIONE_10;
			}
			
			return MODELLO_DICHIARAZIONE_ERRATO;
			
		}catch(NumberFormatException e){
			return MODELLO_DICHIARAZIONE_ERRATO;
		}
	}
}
