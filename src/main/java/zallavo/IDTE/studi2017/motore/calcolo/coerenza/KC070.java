package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPastiErogati;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Classe che rappresenta l'indice: Numero di pasti erogati per addetto
 * 
 *
 */
public class KC070 extends Indice{

	/**
	 * Codice identificativo dell'indice.
	 */
	public static final String CODICE_INDICE = "KC070";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public static final String DESCRIZIONE_DEFAULT= "Numero di pasti erogati per addetto";
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC070(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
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
		
		String ponderazioneNumAdd =  getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		// The headcount depends on the weighting read from the metadata.
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddetti = numAdd.getNumeroAddetti(calcolo);
		
		// The cast requires calcolo to implement IPastiErogati, otherwise it throws
		// ClassCastException.
		IPastiErogati calcoloPastiErogati = (IPastiErogati) calcolo;
		double NumeroPastiErogati = calcoloPastiErogati.getNumeroPastiErogati();
		
		// For example, 9000 meals with 3 workers gives 3000; a zero headcount gives Infinity or
		// NaN.
		valoreCalcolato= NumeroPastiErogati / NumeroAddetti;
	}
		


}
