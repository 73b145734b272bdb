package zallavo.IDTE.studi2017.motore.controller;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.correttivi.CorrettivoAutomatico;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2017.motore.common.fsm.FSMMotoreCalcolo;
import zallavo.IDTE.studi2017.motore.common.fsm.StatoMotoreCalcolo;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

/**
 * classe che coordina l'esecuzione del calcolo e la sua relativa normalita in funzione della
 * dichiarazione elaborata (RE oppure RG)
 * 
 *
 */
public class MotoreCtrl implements GericoConstants {
	
	/**
	 * controller che si occupa di gestione la normalita
	 */
	NormalitaCtrlV2 normalitaCtrl = null;


	/**
	 * Parametri di input
	 */
	private Hashtable hashCampi;
	
	/**
	 * costruttore del motore che inizializza lo stesso ricevendo in input l'hashtable contenete i dati della persona fisica
	 * 
	 * @param hashCampi
	 */
	public MotoreCtrl(Hashtable hashCampi){
		this.hashCampi = hashCampi;
	}
	
	/**
	 * metodo usato per eseguire il calcolo, la sua normalita e le misure per l'emersione
	 * @return
	 * @throws Exception
	 */
	public Calcolo calcola() throws Exception{
		// The study code picks the Calcolo subclass by reflection; a missing key leads to a class
		// name ending in "null".
		String codiceStudio = (String) hashCampi.get("CodiceStudio");
				
		//Calcolo
		Calcolo calcoloCongruita = attivaCalcolo(codiceStudio);
		

		//La coerenza viene eseguita solo per gli studi non evoluti nell'anno 2015
		if(!CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015)){
			attivaCoerenza(calcoloCongruita);
			calcoloCongruita = attivaNormalitaV2(codiceStudio, calcoloCongruita, false);
		}		
		else
			calcoloCongruita = attivaNormalita(codiceStudio, calcoloCongruita, false);
		
		//Attivazione correttivo automatico
		CorrettivoAutomatico correttivo = new CorrettivoAutomatico(hashCampi, calcoloCongruita);
		// The automatic correction runs after normalita and before the final congruity flag, so it
		// can change the outcome.
		if(correttivo.isDaApplicare())
			correttivo.applicaCorrettivoAutomatico();
		boolean flagCongruo = determinaCongruita(calcoloCongruita);
		// 0 means congruous and 1 means not congruous, matching caricaRicaviNormalita.
		hashCampi.put("KFCONG", flagCongruo?String.valueOf(0):String.valueOf(1));
		return calcoloCongruita;
	}
	
	
	
	
	/**
	 * Runs the same normalita branch as calcola with isRicalcolo true, but skips coherence and the
	 * automatic correction.
	 */
	public Calcolo ricalcolaNormalita(String codiceStudio, Calcolo calcoloCongruita) throws Exception {
		Calcolo calcolo=null;
		if(!CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015))
		{
			calcolo = attivaNormalitaV2(codiceStudio, calcoloCongruita, true);
		}		
		else
			calcolo = attivaNormalita(codiceStudio, calcoloCongruita, true);
		return calcolo;
	}

	
	/**
	 * Only the base calculation; no normalita and no KFCONG flag is written.
	 */
	public Calcolo calcolaCongruita(String codiceStudio) throws Exception{
		return attivaCalcolo(codiceStudio);
	}
	
	
	public void salvaFattoreCorrettivo(Calcolo calcoloCongruita) throws Exception{
		// The return value of this call is unused.
		calcoloCongruita.getCodiceStudio();
		//Salvataggio NFC costruzioni
		if(calcoloCongruita instanceof IStudioConFCCostruzioni && calcoloCongruita.getPosizione().containsKey("KNFCDI")){
			double fc= calcoloCongruita.getDoubleValue("KNFCDI");
			// -1 is taken to mean no value, so nothing is written.
			if(fc != new Double("-1").doubleValue())
				hashCampi.put("KNFCDI", MetodiUtili.trasformaComeDaSpecifica(11, fc,5));
			double fc_new= calcoloCongruita.getDoubleValue("KNFCNO");
			if(fc_new != new Double("-1").doubleValue())
				hashCampi.put("KNFCNO", MetodiUtili.trasformaComeDaSpecifica(11, fc_new,5));
		}
	}
	
	
	/**
	 * caricamento dei dati della normalita
	 * 
	 * @param calcolo
	 * @param maggiorRicavoTotale
	 * @return
	 */
	private boolean caricaRicaviNormalita(Calcolo calcolo, double maggiorRicavoTotale ){
		// The maximum extra revenue is added to both the estimated and the minimum revenue; the
		// threshold equals the estimated value.
		double ricavoStimato  = calcolo.getRicavoStimato()+maggiorRicavoTotale;
		double ricavoMinimo = calcolo.getRicavoMinimo()+maggiorRicavoTotale;
		double ricavoSoglia = 0.0d;
		ricavoSoglia = ricavoStimato;
	
		hashCampi.put("KNRIST", String.valueOf(ricavoStimato));
		hashCampi.put("KNRIMI", String.valueOf(ricavoMinimo));
		
		boolean flagCongruo=true;
		// A revenue equal to the threshold counts as congruous.
		flagCongruo = calcolo.getRicavoDichiarato() >= ricavoSoglia ? true : false;

		hashCampi.put("KFCONG", flagCongruo?String.valueOf(0):String.valueOf(1));
		
		double aliquotaMedia = calcolo.getAliquotaMedia();
		double ricDic = calcolo.getRicavoDichiarato();
		double ricMinDov = ricavoMinimo -ricDic;
		double ricPunDov = ricavoSoglia -ricDic;
		double ivaDovutaPun = 0.0d;
		// Tax due is the revenue gap times the average rate in percent, rounded and never
		// negative, e.g. a 1000 gap at 22 gives 220.
		ivaDovutaPun = Math.max(Math.round(ricPunDov*aliquotaMedia/100),0d); 
		
		double ivaDovutaMin = 0.0d;
		ivaDovutaMin = Math.max(Math.round(ricMinDov*aliquotaMedia/100),0d);

		hashCampi.put("KIRIMI", String.valueOf(ivaDovutaMin));
		hashCampi.put("KIRIST", String.valueOf(ivaDovutaPun));
		
		//Ristabilisco i valori dei ricavi ed acquisti agevolati.
		if(calcolo.getPosizione().get("KNMACV") != null) hashCampi.put("KNMACV", calcolo.getPosizione().get("KNMACV"));
		
		if(calcolo.getPosizione().get("KRMACV") != null) hashCampi.put("KRMACV", calcolo.getPosizione().get("KRMACV"));
		
		if(calcolo.getPosizione().get("KNNUCV") != null) hashCampi.put("KNNUCV", calcolo.getPosizione().get("KNNUCV"));
		
		if(calcolo.getPosizione().get("KRNUCV") != null) hashCampi.put("KRNUCV", calcolo.getPosizione().get("KRNUCV"));
		
		if(calcolo.getPosizione().get("KNCARB") != null) hashCampi.put("KNCARB", calcolo.getPosizione().get("KNCARB"));
		
		if(calcolo.getPosizione().get("KNNADD") != null) hashCampi.put("KNNADD", calcolo.getPosizione().get("KNNADD"));
		
		if(calcolo.getPosizione().get("KRCARB") != null) hashCampi.put("KRCARB", calcolo.getPosizione().get("KRCARB"));
		
		return flagCongruo;
		
	}	
	
	/**
	 * metodo di relazione con  la factory di calcolo (reflection) che forinsce un
	 * oggetto calcolo specializzato per la determinazione dei valori della congruita (CDE) e (CDV)
	 * 
	 * @param codiceStudio
	 * @return
	 * @throws Exception
	 */
	private Calcolo attivaCalcolo(String codiceStudio) throws Exception {
		
		//Eseguo il calcolo
		Calcolo calcolo = null;
		StringBuffer sbClasseCalcolo = new StringBuffer("zallavo.IDTE.studi2017.motore.calcolo.adreg");
		sbClasseCalcolo.append(".");
		sbClasseCalcolo.append("Calcolo");
		sbClasseCalcolo.append(codiceStudio);
		// The class name is the adreg package plus "Calcolo" plus the study code; it needs a
		// public constructor taking a Hashtable.
		Class classeCalcolo= Class.forName(sbClasseCalcolo.toString());		
		Constructor co = classeCalcolo.getConstructor(Hashtable.class);
		calcolo= (Calcolo) co.newInstance(hashCampi);
		
		// Eseguo il calcolo delle variabili di congruita'
		calcolo.eseguiCalcolo();
		
		return calcolo;
	}
	
	
	private boolean determinaCongruita(Calcolo calcolo) {
		boolean flagCongruo = false;
		// Recupera il ricavo normalita dalla hashtable
		double ricavoStimatoCongruitaNormalita = new Double((String) hashCampi.get("KNRIST")).doubleValue();		
		double ricavoDichiarato = calcolo.getRicavoDichiarato();
		
		if (ricavoStimatoCongruitaNormalita <= ricavoDichiarato)
			flagCongruo = true;
		else
			flagCongruo = false;
		
		return flagCongruo;
	}	
	
	/**
	 * questo metodo predispone la didpatching della chiamata per il calcolo della normalita nel caso questo
	 * avvenga all'interno di una dichiarazione RE (dispatch) oppure RG (recradvalue)
	 * 
	 * @param codiceStudio
	 * @param calcoloCongruita
	 * @return
	 * @throws Exception
	 */
	private Calcolo attivaNormalita(String codiceStudio, Calcolo calcoloCongruita, boolean isRicalcolo) throws Exception {
		// When the "n" setting is off, normalita is skipped and KNRIST is not written here.
		if(SettaggiSviluppo.getEsito("n")){
			int modello = Integer.parseInt((String) hashCampi.get("ModelloDichiarazione"));
			int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello );
			calcolaNormalita(calcoloCongruita, tipoReddito, codiceStudio, isRicalcolo);
		}

		return calcoloCongruita;
	}
	
	/**
	 * delagazione del calcolo alle classi per il calcolo della normalita (RE o R6)
	 * 
	 * @param calcoloCongruita
	 * @param tipoReddito
	 * @param codiceStudio
	 * @throws Exception
	 */
	private void calcolaNormalita(Calcolo calcoloCongruita, int tipoReddito, String codiceStudio, boolean isRicalcolo) throws Exception {
		// Stored in a field, so it remains available after the call; the V2 path uses a local
		// controller instead.
		normalitaCtrl = new NormalitaCtrlV2();
		double maggiorRicavoTotale = normalitaCtrl.calcolaNormalita(calcoloCongruita, tipoReddito, isRicalcolo);
		calcoloCongruita.setMaggiorRicavoTotale(maggiorRicavoTotale);
		caricaRicaviNormalita(calcoloCongruita, maggiorRicavoTotale);
	}

	/**
	 * Imposta lo stato del motore di calcolo
	 */
	public void setStatoCalcolo(StatoMotoreCalcolo s) {
		// Changes the shared singleton, so it affects every user of the engine.
		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(s);
		
	}
	/**
	 * Metodo per il calcolo della coerenza per tutti i quadri FC in tipo di natura 02 oppure per tutti i quadri FC
	 * dichiarati all'interno del quadro RE in tipo di natura 04
	 * 
	 * @param calcoloCongruita
	 * @throws Exception
	 */
	private void attivaCoerenza(Calcolo calcoloCongruita) throws Exception{
		int modello = Integer.parseInt((String) hashCampi.get("ModelloDichiarazione"));
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello );
		calcolaCoerenza(calcoloCongruita, tipoReddito);
	}
	/**
	 * Impostazione dell'oggetto deputato al calcolo della coerenza
	 * 
	 * @param calcolo
	 * @param tipoReddito
	 * @throws Exception
	 */
	private void calcolaCoerenza(Calcolo calcolo, int tipoReddito) throws Exception{
		CoerenzaCtrl coerenzaCtrl = new CoerenzaCtrl();
		Indice[] indici =coerenzaCtrl.calcolaCoerenza(calcolo, tipoReddito);
		caricaCoerenza(calcolo, indici);
	}
	
		
	private void caricaCoerenza(Calcolo calcolo, Indice[] indici) throws Exception{
		calcolo.salvaIndicatoriEconomici(indici);
	}
	
	/**
	 * questo metodo predispone la didpatching della chiamata per il calcolo della normalita nel caso questo
	 * avvenga all'interno di una dichiarazione RE (dispatch) oppure RG (recradvalue)
	 * 
	 * @param codiceStudio
	 * @param calcoloCongruita
	 * @return
	 * @throws Exception
	 */
	private Calcolo attivaNormalitaV2(String codiceStudio, Calcolo calcoloCongruita, boolean isRicalcolo) throws Exception {
		if(SettaggiSviluppo.getEsito("n")){
			int modello = Integer.parseInt((String) hashCampi.get("ModelloDichiarazione"));
			int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello );
			calcolaNormalitaV2(calcoloCongruita, tipoReddito, codiceStudio, isRicalcolo);
		}
		return calcoloCongruita;
	}
	
	/**
	 * delagazione del calcolo alle classi per il calcolo della normalita (RE o R6)
	 * 
	 * @param calcoloCongruita
	 * @param tipoReddito
	 * @param codiceStudio
	 * @throws Exception
	 */
	private void calcolaNormalitaV2(Calcolo calcoloCongruita, int tipoReddito, String codiceStudio, boolean isRicalcolo) throws Exception {
		NormalitaCtrlV2 normalitaCtrl = new NormalitaCtrlV2();
		double maggiorRicavoTotale = normalitaCtrl.calcolaNormalita(calcoloCongruita, tipoReddito, isRicalcolo);
		calcoloCongruita.setMaggiorRicavoTotale(maggiorRicavoTotale);
		caricaRicaviNormalita(calcoloCongruita, maggiorRicavoTotale);
	}

}
