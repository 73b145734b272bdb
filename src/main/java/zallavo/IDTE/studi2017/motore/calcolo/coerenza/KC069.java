package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IInterpretariato;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Classe che rappresenta l'indice: Resa delle giornate di interpretariato
 *
 */
public class KC069 extends Indice{

	/**
	 * Codice identificativo dell'indice.
	 */
	public static final String CODICE_INDICE = "KC069";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public static final String DESCRIZIONE_DEFAULT= "Resa delle giornate di interpretariato (euro)";
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC069(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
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
		
		// The cast requires calcolo to implement IInterpretariato, otherwise it throws
		// ClassCastException.
		IInterpretariato calcoloInterpretariato = (IInterpretariato) calcolo;
		double ricaviAttivitaInterpretariato = calcoloInterpretariato.getRicaviAttivitaInterpretariato();
		double numeroGiornateInterpretariato = calcoloInterpretariato.getNumeroGiornateInterpretariato();
		
		// For example, 40000 euros over 100 days gives 400 euros per day; zero days give Infinity
		// or NaN.
		valoreCalcolato = ricaviAttivitaInterpretariato / numeroGiornateInterpretariato;
	}
		


}
