package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

/**
 * Classe di servizio che stabilisce se uno studio è soggetto alla ponderazione della stima di coerenza
 */
public class PonderazioneSuStimaCoerenzaKC079Service implements

	GericoConstants {
	
	/**
	 * Verifica se lo studio passato è soggetto a ponderazione per la stima di coerenza
	 * @param codiceStudio: codice dello studio, convertito in <code>uppercase</code>
	 * @return
	 * @throws Exception
	 */
	
	public boolean isStudioConPonderazioneSuCoerenza(String codiceStudio) throws Exception{
		boolean studioConCondizioneStandard = true;
		// Uppercasing makes the lookup insensitive to the case of the code; a null code throws
		// NullPointerException.
		boolean esisteClassXXXXX = verificaEsistenzaClassAssenzaPonderazioneXXXXX(codiceStudio.toUpperCase());

		// Any study with a matching AssenzaPonderazione class is excluded; every other study keeps
		// the weighting.
		if(esisteClassXXXXX){
			//qualora esista la classe interna specifica per lo studio, sarà sicuramente
			//priva di ponderazione sulla stima di coerenza
			studioConCondizioneStandard = false;
		}
		
		return studioConCondizioneStandard;
	}
	
	/**
	 * Verifica tramite class loading l'esistenza della classe interna
	 * AssenzaPonderazione seguita dal codice dello studio
	 * 
	 * @param codiceStudio: codice dello studio
	 * @return true se la classe esiste
	 */
	private boolean verificaEsistenzaClassAssenzaPonderazioneXXXXX(String codiceStudio) throws Exception{
		boolean presenzaInnerClass = true;
		// The name is built from this class, so the inner classes declared below are the ones
		// looked up.
		String path = "zallavo.IDTE.studi2017.motore.common.calcolo.coerenza"
				.concat(".PonderazioneSuStimaCoerenzaKC079Service$AssenzaPonderazione");
		StringBuilder classNameSb= new StringBuilder(path);;
		try {
			classNameSb.append(codiceStudio);
			// Class.forName also initialises the class; only ClassNotFoundException maps to false,
			// and other loading errors propagate.
			Class.forName(classNameSb.toString());
		} catch (ClassNotFoundException classNotFoundException) {
			presenzaInnerClass = false;
		}
		return presenzaInnerClass;
	}

	private  class AssenzaPonderazioneVK26U
	{;}

	private class AssenzaPonderazioneVK28U {}

}
