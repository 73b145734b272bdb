package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2017.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Classe che rappresenta l'indice: Margine per addetto non dipendente - stagionale (in migliaia di euro).
 * 
 *
 */
public class KC065 extends Indice{

	/**
	 * Codice identificativo dell'indice.
	 */
	public static final String CODICE_INDICE = "KC065";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */
	public static final String DESCRIZIONE_DEFAULT= "Margine per addetto non dipendente - stagionale (in migliaia di euro)";
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC065(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}	
	
	/**
	 * Costruttore deprecato. 
	 * Azione: inizializza codice indice, calcola l'indice, inizializza descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param formulaCO
	 * @param descrizione
	 * @throws Exception
	 */
	@Deprecated
	public KC065(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,  
			Map<String, String> mappaMetaDati)throws Exception {
		
		super(calcolo,  descrizione, ventilatore, mappaMetaDati);
		
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);		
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
	
	
	/**
	 * Metodo che calcola l'indice.
	 * Azione: calcola l'indice.
	 * @throws Exception
	 */
		private void formulaStandard() throws Exception{

			double margine=0, numeroAddetti=0, indiceCopertura=0;	
			
			double pond = calcolo.getPonderazioneMesi();
			double pond_stag = calcolaPondStag();	
			// The smaller of the months weighting and the seasonal weighting is used. For example,
			// min(1.0, 0.5) gives 0.5.
			double p = Math.min(pond, pond_stag);
			
			boolean isCodFisc=calcolo.isCodFisc();
			calcolo.getPosizione();
		
			margine = new MargineService().calcolaMargine(calcolo);
			// The headcount is weighted by p, while the additional check below receives pond.
			numeroAddetti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, p);
			
			// For example, a margin of 45000 with 1.5 workers gives 45000 / 1500 = 30 thousand
			// euros.
			indiceCopertura = margine / (numeroAddetti * 1000);
			
			valoreCalcolato = indiceCopertura;
					
			
			//stima Controllo Addizionale
			ControlloAddizionale controlloMarginePositivo = new ControlloAddizionale(margine, 0.0, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, true, pond, controlloMarginePositivo));		
		}
		
		

	private double calcolaPondStag() throws Exception {
		double pondStag = new PondService().getPond(calcolo);
		return pondStag;	
	}	


}
