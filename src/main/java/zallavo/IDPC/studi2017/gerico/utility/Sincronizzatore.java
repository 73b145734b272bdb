package zallavo.IDPC.studi2017.gerico.utility;

import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.DocumentModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ModelEvent;
import zallavo.IDTE.studi2017.beansModel.ModelListener;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModelConSegno;
import zallavo.IDTE.studi2017.gerico.utility.CalcoloFormuleSincronizzatore;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Sincronizza i campi correlati di una form: al variare dei campi ascoltati applica le regole
 * che ricalcolano i campi derivati (ad esempio il reddito/perdita d'impresa F02801 e il relativo
 * segno F02802).
 * Implementa il metodo "modelChanged" definito nel ModelListener.
 * //////////////////////////////////////////////////////////////////////////////////////////////////
 * E' CRUCIALE CHE I CAMPI CORRELATI SIANO DELLO STESSO TIPO ALTRIMENTI SI VERIFICA UN'ECCEZIONE!!
 * //////////////////////////////////////////////////////////////////////////////////////////////////
 */
public class Sincronizzatore implements ModelListener {

	/**
	 * Formula names recognised by applicaRegola; any other formula string is read as the code of a
	 * field to copy from.
	 */
	private static final String FORMULA_REDDITO_PERDITA_IMPRESA = "FORMULA_REDDITO_PERDITA_IMPRESA";
	private static final String FORMULA_REDDITO_PERDITA_PROF = "FORMULA_REDDITO_PERDITA_PROF";
	private static final String FORMULA_SEGNO_RISULTATO_GEST_FINANZ = "FORMULA_SEGNO_RISULTATO_GEST_FINANZ";	
	
	/**
	 * Regola di sincronizzazione: campo da sincronizzare, campi ascoltati e formula da applicare.
	 */
	private class Rule {
		
		private String		fieldToSynch	= null;
		private String[]	fieldsToListen	= null;
		private String		formula			= null;
		
		private Rule(String par_fieldToSynch, String[] par_fieldsToListen, String par_formula) {
			fieldToSynch	= par_fieldToSynch;
			fieldsToListen	= par_fieldsToListen;
			formula			= par_formula;
		}
		
		private String getFieldToSynch() {
			return fieldToSynch;
		}

		private String[] getFieldsToListen() {
			return fieldsToListen;
		}
		
		private String getFormula() {
			return formula;
		}
	}
	
	private Map<String, GericoModel> 			m_kHtGericoModels 		= null;
	private Vector<Rule> 					m_kVRules				= null;
	/**
	 * Maps a listened field code to every rule it triggers, in load order.
	 */
	private Map<String, Vector<Rule>> 			m_kHtSynchronicity 		= null;
	private CalcoloFormuleSincronizzatore 	m_kCalcolaFormule 		= null;


	/**
	 * Costruttore...
	 */
	public Sincronizzatore(Map<String, GericoModel> hashtableGericoModels) {

		m_kHtGericoModels = hashtableGericoModels;

		m_kCalcolaFormule = new CalcoloFormuleSincronizzatore();
		
		init();
	}
	
	
	/**
	 * Funzione per l'applicazione delle regole e l'inizializzazione dei model listener.
	 */
	private void init() {
		
		// Order matters: the map must be filled before listeners are attached, and only the rules
		// loaded so far are applied at construction.
		initSynchronicity();
		initModelsListener();
		
		applicaRegole(m_kVRules);
		
		// Loaded after listeners and the initial pass, so this rule is not applied now and fires
		// only because F02401 already has a listener from the F02801 rule.
		initInteractiveRules();
	}
	
	
	/**
	 * Funzione per l'inizializzazione delle regole.
	 */
	private void initSynchronicity() {
		
		Rule[] rules = null;

		m_kHtSynchronicity	= new Hashtable<String, Vector<Rule>>();

		m_kVRules = new Vector<Rule>();
		
		// F02801 is checked first, so if both F02801 and G01301 exist only the F rules are loaded.
		if(m_kHtGericoModels.get("F02801") != null) {	//si tratta del quadro F
			rules = new Rule[] {
				
					new Rule(	"F02801",	new String[]{"F00101",	
					   "F00201",
					   "F00202",
					   "F00301",
					   "F00401",
					   "F00501",
					   "F00601",
					   "F00602",
					   "F00701",
					   "F00702",
					   "F00801",
					   "F00901",
					   "F01001",
					   "F01101",
					   "F01201",
					   "F01301",
					   "F01401",
					   "F01601",
					   "F01701",
					   "F01801",
					   "F01806",
					   "F01901",
					   "F02001",
					   "F02003",
					   "F02101",
					   "F02201",
					   "F02301",
					   "F02302",
					   "F02401",
					   "F02501",
					   "F02601",
					   "F02701"},	FORMULA_REDDITO_PERDITA_IMPRESA)
				};
			loadRules(rules);
		}
		else 
		if(m_kHtGericoModels.get("G01301") != null) { //si tratta del quadro G
			rules = new Rule[] {
					
					new Rule(	"G01301",	new String[]{	
																   "G00101",
																   "G00201",
																   "G00301",
																   "G00401",
																   "G00501",
																   "G00601",
																   "G00701",
																   "G00801",
																   "G00901",
																   "G01001",
																   "G01101",
																   "G01103",
																   "G01201",
																   "G01202"
					   										 },	FORMULA_REDDITO_PERDITA_PROF)
				};
			loadRules(rules);
		}
	}
	
	/**
	 * Inizializzazione delle regole interattive
	 */
	private void initInteractiveRules() {
		Rule[] rules = null;
		if(m_kHtGericoModels.get("F02801") != null) {	//si tratta del quadro F
			rules = new Rule[] {
					
					new Rule(	"F02402",	new String[]{"F02401"},	FORMULA_SEGNO_RISULTATO_GEST_FINANZ)
				};
				loadRules(rules);
		}
	}
	
	/**
	 * Metodo che applica le regole del sincronizzatore...
	 */
	private void applicaRegole(Vector<Rule> rules){
		for (int rulesIndex = 0; rulesIndex < rules.size(); rulesIndex ++) {
			applicaRegola(rules.get(rulesIndex));
		}
	}
	
	
	/**
	 * Metodo che carica le regole nella struttura dati utilizzata come base dati da ModelChanged.
	 * @param rules Array contenente le regole da applicare.
	 */
	private void loadRules(Rule[] rules) {

		String[] fieldsToListen	= null;
		Vector<Rule> vecRules		= null;
		
		for (int indiceRegole = 0; indiceRegole < rules.length; indiceRegole ++) {
			m_kVRules.add(rules[indiceRegole]);
			fieldsToListen = rules[indiceRegole].getFieldsToListen();

			for (int indiceFieldToListen = 0; indiceFieldToListen < fieldsToListen.length; indiceFieldToListen ++) {
				
				// A field listed by several rules collects them all, and a code repeated within
				// one rule adds that rule twice.
				vecRules = m_kHtSynchronicity.get(fieldsToListen[indiceFieldToListen]);
				
				if (vecRules != null) {
					vecRules.add(rules[indiceRegole]);
				}
				
				else {
					vecRules = new Vector<Rule>();
					vecRules.add(rules[indiceRegole]);
					m_kHtSynchronicity.put(fieldsToListen[indiceFieldToListen], vecRules);
				}
			}
		}	
	}
	
	/**
	 * Funzione per l'inizializzazione dei model listener dei campi alle regole di sincronizzazione.
	 */
	private void initModelsListener() {
		String fieldToListen = null;
		GericoModel gm = null;

		Iterator<String> keyIterator = m_kHtSynchronicity.keySet().iterator();
		
		while (keyIterator.hasNext()) {
			fieldToListen = keyIterator.next();
				
			gm = m_kHtGericoModels.get(fieldToListen);
			
			if (gm != null) {
				gm.addModelListener(this, false);
			}
		}
	}

	
	/**
	 * Questo e' il metodo del listener che reagisce ai cambiamenti di valori dei modelli ai cui metodi
	 * e' stato applicato l'addModelListener.
	 * OBIETTIVO: applicare tutte le regole associate al campo che ha scatenato l'evento.
	 */	
	public void modelChanged(ModelEvent me) {
		Rule 		regola 						= null;

		// The source must be a DocumentModel; this cast is outside any try, so another source type
		// throws to the caller.
		GericoModel gmEventSource				= (DocumentModel)me.getSource();
		String 	codiceCampoEventSource		= gmEventSource.getCode();		
		// Listeners are attached only to keys of this map, so events from those models find a
		// vector here.
		Vector<Rule>	rules						= m_kHtSynchronicity.get(codiceCampoEventSource);

		for (int rulesIndex = 0; rulesIndex < rules.size(); rulesIndex ++) {
			regola = rules.get(rulesIndex);
			applicaRegola(regola);
		}
	}
	
	/**
	 * Applica una regola: calcola la formula indicata oppure copia nel campo da sincronizzare
	 * il valore del campo indicato dalla formula; le eccezioni vengono solo registrate.
	 */
	private void applicaRegola(Rule regola) {
		GericoModel gm = null;
		String 		codiceCampoDaSincronizzare 		= null;
		GericoModel gmToSynch = null;
		String		formula							= regola.getFormula();
		
		String		codiceCampoDaSincronizzare02	= null;
		String		valoreSorgente					= null;
		
		// Every exception is logged and swallowed, so one failing rule does not stop the rest of
		// the loop.
		try {
			if (formula.equalsIgnoreCase(FORMULA_REDDITO_PERDITA_IMPRESA)) {
				impostaValoreRedditoPerditaImpresa(m_kHtGericoModels);
			} 
			else if(formula.equalsIgnoreCase(FORMULA_REDDITO_PERDITA_PROF)) {
				impostaValoreRedditoPerditaProf(m_kHtGericoModels);
			}
			else if(formula.equalsIgnoreCase(FORMULA_SEGNO_RISULTATO_GEST_FINANZ)) {
				impostaSegnoRisultatoGestFinanz(m_kHtGericoModels);
			}
			else {
				
				codiceCampoDaSincronizzare 		= regola.getFieldToSynch();
				gmToSynch = m_kHtGericoModels.get(codiceCampoDaSincronizzare);
				
				
				gm = m_kHtGericoModels.get(formula);
				
				if (gm instanceof ValutaNumericModelConSegno) {
					if(((ValutaNumericModelConSegno)gm).isNegative()){
						if(gmToSynch instanceof ValutaNumericModelConSegno){
							
							// The sign field shares the first four characters and ends in "02",
							// e.g. F02801 -> F02802; it is set to "1" only when the source is
							// negative, never cleared here.
							codiceCampoDaSincronizzare02 = new StringBuffer(codiceCampoDaSincronizzare.substring(0,4)).append("02").toString();
							m_kHtGericoModels.get(codiceCampoDaSincronizzare02).setValue("1");
						}
					}
				}
				
				valoreSorgente = gm.getValue();
				
				gmToSynch.setValue(valoreSorgente);
			}
			
		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	
	
	private void impostaValoreRedditoPerditaImpresa(Map<String, GericoModel> par_htGericoModels) throws Exception, ControlloFormaleException {
		String 					signValue 					= "0";
		String 					codeRedditoPerditaImpresa 	= null;
		String 					codeSegnoRedditoPerditaImpresa	= null;
		long 						valoreRedditoPerditaImpresa 	= 0;
		codeRedditoPerditaImpresa	= "F02801";
		codeSegnoRedditoPerditaImpresa = "F02802";
		 
		valoreRedditoPerditaImpresa		= m_kCalcolaFormule.calcolaValoreRedditoPerditaImpresa(par_htGericoModels);
		
		ValutaNumericModelConSegno gmRedPerdImp = (ValutaNumericModelConSegno)par_htGericoModels.get(codeRedditoPerditaImpresa);
	
		// Only a strictly negative result sets the sign to "1"; zero keeps "0".
		if (valoreRedditoPerditaImpresa < 0) {
			signValue 			= "1";
		}
		// The sign is written before the value.
		par_htGericoModels.get(codeSegnoRedditoPerditaImpresa).setValue(signValue);
		gmRedPerdImp.setValue(String.valueOf(valoreRedditoPerditaImpresa));
	}

	private void impostaValoreRedditoPerditaProf(Map<String, GericoModel> par_htGericoModels) throws ControlloFormaleException {
		String 					signValue 					= "0";
		
		ValutaNumericModelConSegno gmRedPerdImp 		= (ValutaNumericModelConSegno)par_htGericoModels.get("G01301");
		long 						valoreRedditoPerditaProf 	= 0;
		valoreRedditoPerditaProf		= m_kCalcolaFormule.calcolaValoreRedditoPerditaProf(par_htGericoModels);
		// E.g. a result of -1500 writes "1" to G01302 and "-1500" to G01301.
		if (valoreRedditoPerditaProf < 0) {
			signValue = "1";
		}
		par_htGericoModels.get("G01302").setValue(signValue);
		gmRedPerdImp.setValue(String.valueOf(valoreRedditoPerditaProf));
	}

	private void impostaSegnoRisultatoGestFinanz(Map<String, GericoModel> par_htGericoModels) throws ControlloFormaleException {
		String 					signValue 							= "0";
		String 					codeRisultatoGestioneFinanziaria 	= null;
		String 					codeSegnoRisultatoGestioneFinanziaria	= null;
		codeRisultatoGestioneFinanziaria	= "F02401";
		codeSegnoRisultatoGestioneFinanziaria	= "F02402";
		ValutaNumericModelConSegno gmRisultatoGestFinanz = (ValutaNumericModelConSegno)par_htGericoModels.get(codeRisultatoGestioneFinanziaria);
	
		// The sign follows the current F02401 model, not a recalculated value.
		if(gmRisultatoGestFinanz.isNegative()) {
			signValue 			= "1";
		}
		par_htGericoModels.get(codeSegnoRisultatoGestioneFinanziaria).setValue(signValue);
	}
	
	
}//classe fine
