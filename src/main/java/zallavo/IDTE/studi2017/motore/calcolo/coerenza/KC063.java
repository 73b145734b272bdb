/*
 * Computes a coverage index (net margin over the cost of third-party asset use plus depreciation)
 * and keeps an applicability flag. Each formula method writes its result into the inherited
 * valoreCalcolato or into flagApplicabilita, and the deprecated constructor runs one of them by
 * name. formulaStandard gets its denominator from getDenominatore, which reads quadro F or quadro
 * G fields of the position map depending on the income type of the declaration model.
 * formulaCA2016_01 instead uses a margin computed with a metadata-driven minimum threshold, plus
 * the canoni and ammortamenti held by calcolo.
 */
package zallavo.IDTE.studi2017.motore.calcolo.coerenza;

import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaQualificaAssSocSportiva;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2017.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Classe che rappresenta l'Indice di copertura del costo per godimento beni di terzi e degli ammortamenti.
 * 
 *
 */
public class KC063 extends Indice implements IIndiceConApplicabilita{
	
	
	/** 
	 * Codice identificativo dell'indice.
	 */ 
	public static final String CODICE_INDICE = "KC063";
	/**
	 * Descrizione di default dell'indice, usata se non presente tra i meta dati.
	 */ 
	public static final String DESCRIZIONE_DEFAULT= "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";

	/**
	 * Stays 0 unless formulaAPP2016_01_SPORT runs; formulaStandard and formulaCA2016_01 leave it
	 * untouched, and getFlagApplicabilita returns it.
	 */
	private int flagApplicabilita = 0;
	
	/**
	 * Costruttore da utilizzare. 
	 * Azione: Inizializza codice indice, descrizione indice e mappa dei meta dati.
	 * @param calcolo
	 * @param descrizione
	 * @throws Exception
	 */
	public KC063(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati)throws Exception {	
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
	public KC063(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore,  
			Map<String, String> mappaMetaDati)throws Exception {
		
		super(calcolo,  descrizione, ventilatore, mappaMetaDati);
		
		// getClass().toString() gives "class " plus the qualified name, and substring(6) drops
		// that prefix. getDeclaredMethod then finds only a no-argument method declared in the
		// runtime class, private ones included, and throws NoSuchMethodException otherwise.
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
		
		double margineNetto = 0d;


		calcolo.getPosizione();
		 
		 
		margineNetto = new MargineService().calcolaMargineNetto(calcolo, ventilatoreCoerenza);
		
		
		double denominatore = this.getDenominatore();
		// Double division never throws: for example 30000 / 10000 gives 3.0, while a zero
		// denominator gives Infinity, or NaN when the margin is also 0.
		double indiceCopertura = margineNetto / denominatore;
		valoreCalcolato = indiceCopertura;

		

		//stima Controllo Addizionale
		ControlloAddizionale controlloMarginePositivo = new ControlloAddizionale(margineNetto, 0.0, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		// valoreCalcolato is already set when analizza runs. The control pairs margineNetto with
		// 0.0 under MAGGIORE and carries LIVELLO_ALGORITMO.NON_CALCOLABILE.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionale(false, true, controlloMarginePositivo));		

		
	}

	
	
	
	/**
	 * The quadro F getters read F01801 and F02001 from the map they receive; getDenominatore
	 * passes them the position map.
	 */
	private double getCostiGodimentoBeniTerzi (Map hashCampi) throws Exception{

		return new CalcoliQuadroF().getF01801(hashCampi);
	}
	
	private double getAmmortamenti (Map hashCampi) throws Exception{
		
		return new CalcoliQuadroF().getF02001(hashCampi);
		
	}
	
 
	
	
	/**
	 * Each quadro G getter fetches the position map again and builds a new CalcoliQuadroG over it;
	 * this one returns G02001.
	 */
	private double getCanoniLocazioneFinanziariaBeniImmobili()
			throws Exception {
		Map map = calcolo.getPosizione();
		return new CalcoliQuadroG(map).getG02001();
	}

	 
	
	private double getCanoniLocazioneFinanziariaBeniMobili()
			throws Exception {
		Map map = calcolo.getPosizione();
		return  new CalcoliQuadroG(map).getG02101();
	}
	
	
	private double getAmmortamentiG () throws Exception{
		Map map = calcolo.getPosizione();
		return  new CalcoliQuadroG(map).getG01101();
	}
	

	private double getDenominatore() throws Exception{
		
		double denominatore = 0.0;

		// ModelloDichiarazione must be a numeric String in the position map. A null or non-numeric
		// value makes parseInt throw NumberFormatException, and a non-String value fails the cast.
		int modello = Integer.parseInt((String)calcolo.getPosizione().get("ModelloDichiarazione"));
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
		
		// Income type 2 sums three quadro G fields, for example 1000 + 2000 + 3000 = 6000. Any
		// other type sums the two quadro F fields, for example 4000 + 1500 = 5500.
		if(tipoReddito == 2){

			
			double canoniLocazioneFinanziariaBeniImmobili = getCanoniLocazioneFinanziariaBeniImmobili();
			double canoniLocazioneFinanziariaBeniMobili = getCanoniLocazioneFinanziariaBeniMobili();
			double ammortamenti = getAmmortamentiG();
			
			denominatore = canoniLocazioneFinanziariaBeniImmobili + canoniLocazioneFinanziariaBeniMobili + ammortamenti;
			
			
		} else{	
			
			double costiGodimentoBeniTerzi = getCostiGodimentoBeniTerzi(calcolo.getPosizione());
			double ammortamenti = getAmmortamenti(calcolo.getPosizione());

			denominatore = costiGodimentoBeniTerzi + ammortamenti;
			
			
		}

		return denominatore;
		
	}

	
	
	/**
	 * Only sets flagApplicabilita, from evaluating the sports-association criterion on calcolo; it
	 * computes no index value.
	 */
	public void formulaAPP2016_01_SPORT() throws Exception{
		
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile( new CriterioAssenzaQualificaAssSocSportiva(calcolo));
		
		
	}


	

	public void formulaCA2016_01() throws Exception{
		
		// The threshold id comes straight from mappaMetaDati.get, so a missing key hands null to
		// individuaSoglieDaIdTecnica. Only the minimum of the returned pair is used.
		String idTecnicaIndicePerSogliaMinima = mappaMetaDati.get("metadata.coerenza.indicatore.sogliaminima");
		SogliaMinimaMassima sogliaMinMax = ventilatoreIndicatori.individuaSoglieDaIdTecnica( idTecnicaIndicePerSogliaMinima );
		double sogliaMinima = sogliaMinMax.getMinimo();
		
		
		String ponderazioneNumAdd =  getValoreDaMappaMetaDati("metadata.ponderazione.addetti") ;
		IMargine margine = calcolo.getMargine();
		double MargineNetto = margine.calcolaMargineNetto(calcolo, sogliaMinima,  1000, ponderazioneNumAdd);
		
		
		
		double canoni = calcolo.getCanoni().getCanoniDiLocazione();
		double Ammortamenti = calcolo.getAmmortamenti().getAmmortamenti();
		
		// This denominator does not depend on the declaration model: it is the canoni di locazione
		// plus the ammortamenti held by calcolo, for example 20000 / (5000 + 3000) = 2.5.
		valoreCalcolato=  MargineNetto / (canoni + Ammortamenti);
		
	}	
	
	@Override
	public int getFlagApplicabilita() {
		return this.flagApplicabilita;
	}
	
	



}
