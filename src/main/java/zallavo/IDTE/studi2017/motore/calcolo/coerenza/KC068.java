package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICartelleTradotte;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Classe che rappresenta l'indice: Resa delle cartelle tradotte
 * 
 *
 */
public class KC068 extends Indice{

	/**
	 * Codice identificativo dell'indice.
	 */
	public static final String CODICE_INDICE = "KC068";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public static final String DESCRIZIONE_DEFAULT= "Resa delle cartelle tradotte (euro)";
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC068(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}	
	

	/**
	 * Ritorna il codice indice.
	 * Azione: ritorna il codice indice.
	 */
	public String getCodiceIndice(){
		return CODICE_INDICE;
	}
	/**
	 * Ritorna la descrizione di default dell'indice.
	 * Azione: ritorna la descrizione di default dell'indice.
	 */
	String getDescrizioneDefault(){
		return DESCRIZIONE_DEFAULT;
	}
	
	
	
	public void formulaCA2016_01() throws Exception{
		
		// The cast requires calcolo to implement ICartelleTradotte, otherwise it throws
		// ClassCastException.
		ICartelleTradotte calcoloCartelleTradotte = (ICartelleTradotte) calcolo;
		double ricaviAttivitaTraduzione = calcoloCartelleTradotte.getRicaviAttivitaTraduzione();
		double numeroCartelleTradotte = calcoloCartelleTradotte.getNumeroCartelleTradotte();
		
		// For example, 30000 euros over 1500 pages gives 20 euros per page; zero pages give
		// Infinity or NaN.
		valoreCalcolato = ricaviAttivitaTraduzione / numeroCartelleTradotte;
	}
		


}
