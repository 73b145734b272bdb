package zallavo.IDPC.studi2017.crisi.filtri.stampa;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;

import java.util.Hashtable;

/**
 * filtro che riguarda l'indicatore DuScorteNE.
 * Se l'indicatore è stato corretto per effetto crisi viene modificata la descrizione.  
 * @param objsDaFiltrare
 * 			objsDaFiltrare[0]= hashCampi
 * 			objsDaFiltrare[1]= codice dell'indicatore sottoposto a verifica,
 * 			objsDaFiltrare[2]= descrizioniList (descrizioni non ancora affette dal correttivo)
 */
public class FiltroCrisiPerStampaDescrizioneDuScorteNE implements Filtro {

	/**
	 * Appends a crisis note to the first description only for indicator DuScorteNE and only when
	 * KACODS is the string "1"; the array is modified in place.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {
		Hashtable hashCampi = (Hashtable)objsDaFiltrare[0];
		String codiceIndice = (String)objsDaFiltrare[1];
		String[] descrizioni=(String[])objsDaFiltrare[2];
		
		if (codiceIndice.equalsIgnoreCase("DuScorteNE")) {
			

			// KACODS must be a String; a different object type stored under this key would throw
			// ClassCastException.
			String flagDuScorteNECorrettoCrisi = (String)hashCampi.get("KACODS");
			
			
			//verifico se siamo in presenza della corretta descrizione
    		if (flagDuScorteNECorrettoCrisi!=null && flagDuScorteNECorrettoCrisi.equals("1")) {
    			// Needs an array of at least one element; appending again on a later call would
    			// repeat the note.
    			descrizioni[0]=descrizioni[0]+" (indicatore corretto per effetto crisi 2016)";
    		}
			
			

		}

	}

}
