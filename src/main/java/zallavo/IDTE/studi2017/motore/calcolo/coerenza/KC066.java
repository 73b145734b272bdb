package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IRiunito;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ISuperficieDestinataAttivita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Classe che rappresenta l'indice: Superficie complessiva dei locali per riunito (mq)
 * 
 *
 */
public class KC066 extends Indice{

	/**
	 * Codice identificativo dell'indice.
	 */
	public static final String CODICE_INDICE = "KC066";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public static final String DESCRIZIONE_DEFAULT= " Superficie complessiva dei locali per riunito (mq)";
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC066(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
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
		double pond=calcolo.getPonderazioneMesi();
		// The cast requires calcolo to implement ISuperficieDestinataAttivita, otherwise it throws
		// ClassCastException.
		double superficieComplessiva = ((ISuperficieDestinataAttivita) calcolo).getSuperficieComplessiva();
		double Riunito = ((IRiunito) calcolo).getRiunito();
		// For example, 120 m² with 2 units over 12 months (pond 1) gives 60; a zero Riunito or
		// pond gives Infinity or NaN.
		valoreCalcolato= superficieComplessiva / (Riunito *pond );
	}
		


}
