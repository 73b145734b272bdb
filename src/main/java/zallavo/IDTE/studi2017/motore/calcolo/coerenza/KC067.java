package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IRicambiAccessoriRiparazione;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Classe che rappresenta l'indice: Costo per acquisto ricambi e accessori/ricavi
 * 
 *
 */
public class KC067 extends Indice{

	/**
	 * Codice identificativo dell'indice.
	 */
	public static final String CODICE_INDICE = "KC067";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public static final String DESCRIZIONE_DEFAULT= "Incidenza del costo per acquisto di ricambi e accessori sui ricavi (%)";
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC067(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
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
		
		double Ricavi = calcolo.getRicavi().getRicavi();
		
		// The cast requires calcolo to implement IRicambiAccessoriRiparazione, otherwise it throws
		// ClassCastException.
		IRicambiAccessoriRiparazione calcoloRicambiAccessoti = (IRicambiAccessoriRiparazione) calcolo;
		double costiSostenuti = calcoloRicambiAccessoti.getCostiAcquistoRicambiAccessori();
		double percentualeRicavi = calcoloRicambiAccessoti.getPercentualeRicaviAttivitaRiparazione();

		// Only the share of revenue from repair activity is used: 2000 * 100 / (50000 * 40 / 100)
		// = 10%. Zero revenue or a zero percentage gives Infinity or NaN.
		valoreCalcolato = costiSostenuti * 100 / (Ricavi * percentualeRicavi / 100);
	}
		


}
