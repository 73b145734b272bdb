/*
 * Holds one position of a sector study as a map of field models keyed by field code, and moves it
 * between storage, fixed-width S and T records, the calculation engine and the check framework.
 * The constructors run initialize, which fills the map, the ordered key lists that define the
 * record layouts, and the control and warning lists. Values then arrive through leggi,
 * leggiRecords or valorizzaBean. eseguiControlli* and eseguiWarning* record results in
 * managerAnomalie, while calcola and ricalcola turn the map into an engine hashtable and write
 * rounded results back into the K fields. Controls for repeated units after the first are built
 * once the unit count is known.
 */
package zallavo.IDTE.studi2017.modelSession;

import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TitoloType;
import zallavo.IDTE.studi2017.anomalie.Anomalia;
import zallavo.IDTE.studi2017.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2017.beansModel.ButtonModelGerico;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.CodiceCatastaleModel3;
import zallavo.IDTE.studi2017.beansModel.ComboBoxFile;
import zallavo.IDTE.studi2017.beansModel.ComboBoxModelGerico;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GeneraBeanModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ListModelGerico;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.beansModel.ProvinciaModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModelConSegno;
import zallavo.IDTE.studi2017.beansModel.building.CostruttoreBeanModelStandard;
import zallavo.IDTE.studi2017.controlli.GericoControllo;
import zallavo.IDTE.studi2017.controlli.building.ManagerCostruzione;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.legami.LegamiManager;
import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.legami.LegameInfo;
import zallavo.IDTE.studi2017.libreria.gerico.quadromultiplo.QuadroMultiploInfo;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.utility.FiltroPosizione;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.RicalcoloXmlSet;
import zallavo.IDTE.studi2017.modelEntity.ModelloSet;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.MappaturaNormalita;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.fsm.FSMMotoreCalcolo;
import zallavo.IDTE.studi2017.motore.common.fsm.StatoMotoreCalcolo;
import zallavo.IDTE.studi2017.motore.controller.MotoreCtrl;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;
import zallavo.IDTE.studi2017.services.controlli.ControlliServiceException;
import zallavo.IDTE.studi2017.services.model.CostruttoreBeanModel;
import zallavo.IDTE.studi2017.services.model.ModelService;
import zallavo.IDTE.studi2017.services.studio.StudioService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Implements GestioneQuadroMultiplo through getNumeroQuadriMultipli and getQuadroMultiplo, which
 * read the flat quadroMultiplo code list one unit at a time; each instance carries the state of a
 * single position in the fields below.
 */
public final class Posizione implements GestioneQuadroMultiplo {

	/**
	 * Identity of the position (fiscal code, year, activity, progressive, study); completaChiave
	 * replaces it after reading, and every anomaly is recorded against it.
	 */
	private ChiaveStudio chiave;
	
	/**
	 * Passed to ModelService and to each GeneraBeanModel when models are created; only the
	 * three-argument constructor sets it, and it does so before initialize because initialize
	 * creates the models.
	 */
	private boolean batchComune;
	
	private String codiceStudio;
    private int tipoReddito;
	/**
	 * Blocking controls outside repeated units, in build order; it also holds one String, the
	 * quadro name of the first repeated-unit control, which marks the point where the check runs
	 * expand into every control of controlliQM.
	 */
	private Vector controlli;
	private Vector controlliComuneProvincia;
	/**
	 * One Vector of spec strings per repeated unit: index 0 is filled from the table in
	 * costruisciControllo, the others are generated by aggiornaSpecificheControlliQM with field
	 * codes shifted per unit, and costruisciControlloQM(i) reads index i.
	 */
	private Vector specificheControlliQM;
	/**
	 * One Vector of GericoControllo per built unit; entry i must be unit i, so
	 * costruisciControlloQM has to be called for units 1, 2, 3 in that order after unit 0 is
	 * filled at construction.
	 */
	private Vector controlliQM;
	/**
	 * Codes of header fields, taken from five-element specs; they are written first in both S and
	 * T records and always included in the saved table.
	 */
	private Vector vecTesta;
	/**
	 * Codes of S and X section fields in table order; this order is the S record layout after the
	 * header, with H00101 left out on both writing and reading.
	 */
	private Vector chiaviCampiPosizionali;
	/**
	 * K-prefixed T section codes whose values come back from the engine in aggiornaCampiCalcolo
	 * and are reset by formattaAreaCalcolo.
	 */
	private Vector chiaviCampiCalcolo;
	/**
	 * T record field codes, sorted at the end of initialize; the sort fixes the order in which
	 * getRecordTabellari writes the fields and getStudioDaSalvare stores them.
	 */
	private Vector chiaviCampiNonPosizionali;
	/**
	 * Codes of all repeated units laid end to end, unit-major: with N fields per unit, field f of
	 * unit u sits at index u*N+f.
	 */
	private List<String> quadroMultiplo;
	/**
	 * Non-blocking counterparts of controlli, using the same String placeholder scheme for
	 * repeated units.
	 */
	private Vector warning;
	private Vector specificheWarningQM;
	
	private Vector warningQM;
	
    /**
     * Field model per code, taken from ModelService and extended by costruisciCampo and
     * gestioneCostruzioneControlli; filters receive this map itself, so changes they make reach
     * the position.
     */
    private Map<String, GericoModel> campi;
	
	/**
	 * Engine input and output of the last calcola; aggiornaCampiCalcolo reads it afterwards and
	 * getHashCampiMotore exposes it.
	 */
	private Hashtable hashCampiMotore;
	
	/**
	 * Snapshot of recalculation field values taken by salvaCampiRicalcolo and written back by
	 * caricaCampiRicalcoloDaSalvataggio.
	 */
	private Map<String, String> mappaSalvataggioCampiRicalcolo 
				= new Hashtable<String, String>();
	
	/**
	 * Engine table of the last ricalcola or ricalcolaUK, in which recalculated values replace the
	 * declared ones; the caricaHashcampi* methods read their results from it.
	 */
	private Hashtable<String, String> hashCampiMotoreRicalcolo;
	/**
	 * Set by eseguiControlliDocumento; salva stores it, and flagCoerente, as "0" when true and "1"
	 * when false.
	 */
	private boolean flagCalcolabile;
	private boolean flagCoerente;
	/**
	 * Declared revenue as a whole-number string; "0" until calcola rounds the engine value or
	 * impostaRicavoDichiarato derives it from the fields.
	 */
	private String ricavoDichiarato;
	/**
	 * Unit capacity from ModelService; divisor in getNumeroCampiMultiplo and upper bound of spec
	 * generation and code lookups.
	 */
	private int numeroMaxQuadri;
	/**
	 * Code of the field holding the number of filled units; initialize turns a null from
	 * ModelService into "".
	 */
	private String codiceNumeroQM;
    /**
     * Codes rejected while reading unit fields from T records; created when the unit count field
     * is read and consulted when deciding whether an empty unit explains earlier rejections.
     */
    private Hashtable codiciErratiQM = null;
    /**
     * Anomalies found while reading S and T records from external data, kept apart from the check
     * results held in managerAnomalie.
     */
    private ManagerAnomalie managerAnomalieArchiviEsterni;
    /**
     * Non-null only while sezionaRecordT is inside the repeated units: anomalies of unit fields
     * are held here until the reader decides whether to keep or drop them.
     */
    private ManagerAnomalie managerAnomalieArchiviEsterniQM = null;
    
	/**
	 * Characters at the end of a T record that are never read as pairs: reading stops once no more
	 * than this many remain beyond the read position.
	 */
	private final int CODA_RECORD = 15;
	private final String RETURN = "\n";
	/**
	 * Offset of the first code/value pair in a T record, past the "T" marker and the header.
	 */
	private final int LUNGHEZZA_TESTA = 101;
	/**
	 * False for studies classed as lavoro autonomo, and for double-quadro studies with income type
	 * 2.
	 */
	private boolean isImpresa = false;

	/**
	 * Tail that closes each T record: eleven spaces followed by "A".
	 */
	private static final String CODA_T = "           A";

	/**
	 * True when grcquest.txt lists this study, activity and income type; such positions get only
	 * the activity-code control.
	 */
	private boolean isQuestionario = false;

	/**
	 * Results of eseguiControlli* and eseguiWarning*; the blocking ones decide flagCalcolabile and
	 * KFCALC.
	 */
	private ManagerAnomalie managerAnomalie;
	
    /**
     * Codes that must not arrive in T records; sezionaRecordT turns each occurrence into an
     * anomaly 809 instead of setting a value.
     */
    private List<String> listaCampiTrasferimentoFalse;
    
	/**
	 * Study definition used to obtain the position filter and the indicator mapping for
	 * recalculation.
	 */
	private StudioDiSettore mStudioDiSettore;
	/**
	 * Builds models and controls, then, when the key carries a non-empty declaration model, copies
	 * the key values into their fields; batchComune keeps its default false here.
	 */
	public Posizione(ChiaveStudio chiaveStudio, StudioService studioService) throws Exception {
		chiave = chiaveStudio;
		codiceStudio = chiave.getCodiceStudio();
		tipoReddito = chiave.getTipoReddito();

		isQuestionario = impostaQuestionario(chiave);
		
		initialize(studioService);
		if (!chiaveStudio.getModelloDic().equals(""))
			valorizzaBean(chiave);
	}    
	    
	/**
	 * Same build as the other constructor, but with batch mode set before initialize and without
	 * copying the key into the fields.
	 */
	public Posizione(ChiaveStudio chiaveStudio, boolean comune, StudioService studioService) throws Exception {
		chiave = chiaveStudio;
		codiceStudio = chiave.getCodiceStudio();
		tipoReddito = chiave.getTipoReddito();

		isQuestionario = impostaQuestionario(chiave);

		batchComune = comune;
		initialize(studioService);
	}

	/**
	 * Generates the spec lists for units 1 to numeroMaxQuadri-1 from unit 0's specs and appends
	 * each to specificheQM, so list index equals unit index. A spec reads
	 * type*codes%message&fields&fields; the part before % is rebuilt by the creaSpecifica* method
	 * for its type, and message fields are shifted with creaCodCampoMsg. The shift for unit i is i
	 * times the step MetodiUtili.verificaIncremento derives from unit 0's codes, so a step of 100
	 * gives 300 for unit 3.
	 */
	@SuppressWarnings("unchecked")
    private void aggiornaSpecificheControlliQM(Vector specificheQM) {

        Vector descrizioniQM = new Vector();
		// Unit 0 codes are wrapped as two-element arrays with the code in the second slot, the
		// shape handed to verificaIncremento.
		Vector descrizioniQMTemp = getQuadroMultiplo(0, 2);
		for (int index = 0; index < descrizioniQMTemp.size(); index++) {
			String[] elemento = { "dummy", (String) descrizioniQMTemp.get(index) };
			descrizioniQM.add(elemento);
		}
		int incrementoSingoloQuadro = MetodiUtili.verificaIncremento(codiceStudio, descrizioniQM);
		Vector specPrimoQM = (Vector) specificheQM.firstElement();

		// Unit 0 is skipped because its specs are the table's own and are already at index 0.
		for (int i = 1; i <= getNumeroMaxQuadri() - 1; i++) {
			Vector specificheCtrlQ = new Vector();
			int incremento = i * incrementoSingoloQuadro;
			for (int k = 0; k < specPrimoQM.size(); k++) {
				StringBuffer appo = new StringBuffer();
				// Left of % is the condition with its field codes; right of it is the message
				// part.
				java.util.StringTokenizer strTok = new java.util.StringTokenizer((String) specPrimoQM.elementAt(k), "%");
				String primaParte = strTok.nextToken();
				java.util.StringTokenizer strTok2 = new java.util.StringTokenizer(primaParte, "*");
				String tipoControllo = strTok2.nextToken();
				appo.append(tipoControllo);
				// Types matched below rebuild their codes; for any other type only the type token
				// is kept before %.
				if (tipoControllo.equalsIgnoreCase("CE") || tipoControllo.equalsIgnoreCase("CEB") ||
					tipoControllo.equalsIgnoreCase("CP") || tipoControllo.equalsIgnoreCase("CP2")) {
					appo.append(creaSpecificaCE(strTok2, incremento));
				}
				if (tipoControllo.equalsIgnoreCase("CUI"))
					appo.append(creaSpecificaCUI(strTok2, incremento));
				if (tipoControllo.equalsIgnoreCase("CR"))
					appo.append(creaSpecificaCR(strTok2, incremento));
				if (tipoControllo.equalsIgnoreCase("CT"))
					appo.append(creaSpecificaCT(primaParte, incremento));
				if (tipoControllo.equalsIgnoreCase("CT2"))
					appo.append(creaSpecificaCT(primaParte, incremento));
				if (tipoControllo.equalsIgnoreCase("C2"))
					appo.append(creaSpecificaC2(primaParte, incremento));
				appo.append("%");
				// The first & token, the message itself, is copied unchanged; each following token
				// is a list of message fields.
				java.util.StringTokenizer strTok3 = new java.util.StringTokenizer(strTok.nextToken(), "&");
				appo.append(strTok3.nextToken());
				Vector descrizioni = new Vector();
				boolean chek = false;
				while (strTok3.hasMoreTokens()) {
					java.util.StringTokenizer strTok4 = new java.util.StringTokenizer(strTok3.nextToken(), "*");
					int numTok = strTok4.countTokens();
					String str = "";
					// For CT, before the first sum has been handled, a single-token field list is
					// taken whole.
					if ((numTok == 1) && (tipoControllo.equalsIgnoreCase("CT"))
							&& (!chek)) {
						str = strTok4.nextToken();
					}

					// A CT field containing + is a sum of codes: every term is shifted, and
					// setting chek sends the later lists through the general path.
					if ((numTok == 1) && (str.indexOf("+") != -1)
							&& (str.indexOf("*") == -1) && (!chek)) {
						java.util.StringTokenizer tok = new java.util.StringTokenizer(str, "+");
						String cod_descr = tok.nextToken();
						appo.append("&").append(creaCodCampoMsg(cod_descr, incremento)).append("+");
						while (tok.hasMoreTokens()) {
							String cod_desc = tok.nextToken();
							appo.append(creaCodCampoMsg(cod_desc, incremento));
						}
						chek = true;
						continue;
					}

					// Other CT lists met before chek are kept as one-element arrays holding the
					// token read above.
					if ((tipoControllo.equalsIgnoreCase("CT")) && (!chek)) {
						String[] campiMsg = new String[numTok];
						campiMsg[0] = str;
						descrizioni.addElement(campiMsg);
						continue;
					}
					// General path: every *-separated field of the list is collected for shifting
					// below.
					String[] campiMsg = new String[numTok];
					int size = campiMsg.length;
					for (int j = 0; j < size; j++) {
						campiMsg[j] = strTok4.nextToken();
					}
					descrizioni.addElement(campiMsg);
				}
				if (!descrizioni.isEmpty()) {
					String descAggiornata = "";
					String descrizione = "";
					for (int y = 0; y < descrizioni.size(); y++) {
						appo.append("&");
						String[] campi = (String[]) descrizioni.elementAt(y);
						for (int z = 0; z < campi.length; z++) {
							// A field such as "B00101 text" is split: the code before the first
							// space is shifted and the text from the space on is appended
							// unchanged after it.
							if ((campi[z].indexOf(" ") != -1) && (!campi[z].startsWith("'"))) {
								descrizione = campi[z].substring(campi[z].indexOf(" "));
								campi[z] = campi[z].substring(0, campi[z].indexOf(" "));
							}
							// Quoted fields are literals: the surrounding quotes are dropped and
							// the text is not shifted.
							if (campi[z].startsWith("'")) {
								descAggiornata = campi[z].substring(1, campi[z].length() - 1);
							} else {
								descAggiornata = creaCodCampoMsg(campi[z], incremento);
							}
							appo.append(descAggiornata);
							appo.append(descrizione);
							descrizione = "";
							if ((campi.length > 1) && (z < campi.length - 1)) {
								appo.append("*");
							}
						}
					}
				} else {
					// With no field lists the spec still ends in & so the message part keeps its
					// shape.
					appo.append("&");
				}
				specificheCtrlQ.addElement(appo.toString());
			}
			specificheQM.addElement(specificheCtrlQ);
		}

	}

	/**
	 * Loads the stored document for the given key; false when PosizioneSet finds none, otherwise
	 * the result of leggi, which also rebuilds the key and the unit controls.
	 */
	public boolean apriPosizione(ChiaveStudio chiave) throws Exception {

		PosizioneSet fileDocumento = new PosizioneSet();
		Hashtable hash = fileDocumento.apriDocumento(chiave);
		if (hash == null)
			return false;
		return leggi(hash);
	}

	/**
	 * Runs the engine on the current fields and writes its results back. Order: build
	 * hashCampiMotore, filter it, run MotoreCtrl, apply crisis filters, optionally run a
	 * reductions simulation on a copy for study ug44u, then copy the K results into the fields and
	 * handle recalculation. The engine state machine is put in CALCOLO before the first run and
	 * set back to CALCOLO after the simulation.
	 */
	public Calcolo calcola() throws Exception {
	    
		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.CALCOLO);

		hashCampiMotore = creaHashtablePerMotore();

		// When the study has a filter, the table it returns replaces hashCampiMotore, so the
		// engine and every later read use the filtered table.
		FiltroPosizione filtro = FiltroPosizione.getInstance(mStudioDiSettore);
		if (filtro != null) {
			hashCampiMotore = filtro.filtraCampi(hashCampiMotore);
			filtro.filtraCodeComune1Provincia1(hashCampiMotore);
		}
		MotoreCtrl motoreCtrl = new MotoreCtrl(hashCampiMotore);
		Calcolo calcolo = motoreCtrl.calcola();
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI, calcolo);

		motoreCtrl.salvaFattoreCorrettivo(calcolo);
		
        // KGRIST is read now as the reference for the ug44u simulation below.
        double ricavoPuntualeCongruita = Double.parseDouble((String) hashCampiMotore.get("KGRIST"));
        
        String codiceRicavoMin = "KNRIMI";
        String codiceRicavoStim = "KNRIST";
        String codiceRicavoMinRical = "KRRIMI";
        String codiceRicavoStimRical = "KRRIST";
        // The bean starts with the standard codes; the crisis filter may change them, so
        // ricavoSoglia is read through getCodiceCampoRicavoStimato rather than a fixed key.
        BeanRicavi beanRicavi = new BeanRicavi(
                codiceRicavoMin, codiceRicavoStim, codiceRicavoMinRical, codiceRicavoStimRical);
        
        managerFiltri.filtra(
                TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, beanRicavi);
        
        double ricavoSoglia = Double.parseDouble((String)hashCampiMotore.get(
                beanRicavi.getCodiceCampoRicavoStimato()));
        double dRicavoDichiarato = calcolo.getRicavoDichiarato();
        // Skipped when nothing is declared, which also avoids dividing by zero, and for studies
        // evolved in 2017. Example: declared 100000 and threshold 112000 give
        // (112000-100000)/100000 = 0.12, which reaches 0.1 and sets the message.
        if (dRicavoDichiarato != 0 
        		&& !CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(calcolo.getCodiceStudio(), 2017)) {
            double adeguamento = (ricavoSoglia - dRicavoDichiarato) / dRicavoDichiarato;
            if (adeguamento >= 0.1) {
                calcolo.setMessaggiRicavi(" (ATTENZIONE: e' dovuta la maggiorazione del 3% ai sensi " +
                				"dell'art.2, c.2-bis del D.P.R. n.195/1999)");
            }
        }
		
		
		// flagCongruo is true when KFCONG is "0"; flagNormale compares the two revenue strings
		// exactly, so "1000.0" and "1000" count as different.
		boolean flagCongruo = hashCampiMotore.get("KFCONG").equals("0");
		boolean flagNormale = ((String) hashCampiMotore.get("KNRIST")).equals((String) hashCampiMotore.get("KGRIST"));
		
		// Reset to 0.0 when the study has these keys, so they hold a real value only if the
		// simulation below sets them.
		if (hashCampiMotore.containsKey("KSRIST")) {
		    hashCampiMotore.put("KSRIST", 
		         String.valueOf("0.0"));
		    hashCampiMotore.put("KSRIMI", 
		         String.valueOf("0.0"));
		}
		
		// The simulation runs only for ug44u when the position is not congruous and both revenue
		// strings match. The clone is shallow, but its values are immutable Strings, so puts made
		// by the second engine on the copy leave hashCampiMotore untouched.
		if(!flagCongruo && flagNormale && codiceStudio.equalsIgnoreCase("ug44u")){
			Hashtable hashCampiDuplicata = duplicaHashtable(hashCampiMotore);
			MotoreCtrl motoreCtrlSimulaRiduzioni = new MotoreCtrl(hashCampiDuplicata);
			
			FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.SIMULAZIONE_RICAVI);
			
			Calcolo calcoloConSimulazioneRiduzioni = motoreCtrlSimulaRiduzioni.calcola();
			
			
	        double ricavoMinimoCongruita = Double.parseDouble((String)hashCampiMotore.get("KGRIMI"));
			
	        double ricavoPuntualeCongruitaSimul = Double.parseDouble((String)hashCampiDuplicata.get("KGRIST"));
	        double ricavoMinimoCongruitaSimul = Double.parseDouble((String)hashCampiDuplicata.get("KGRIMI"));
			
			// Reductions stay applicable only if the simulation lowers each revenue: 50000 against
			// a simulated 50000 marks them not applicable.
			if(ricavoPuntualeCongruita<=ricavoPuntualeCongruitaSimul)
				calcoloConSimulazioneRiduzioni.getCalcoloConRiduzione().setIsApplicabile(false);
			
			hashCampiMotore.put("KSRIMI", String.valueOf("0.0"));
			
			if(ricavoMinimoCongruita<=ricavoMinimoCongruitaSimul)
				calcoloConSimulazioneRiduzioni.getCalcoloConRiduzione().setIsApplicabile(false);
        
			// KSRIMI and KSRIST get the lower of the real and simulated values, e.g. min(40000,
			// 38000) = 38000.
			double ricavoMinimoSimul = Math.min(ricavoMinimoCongruita, ricavoMinimoCongruitaSimul);
			hashCampiMotore.put("KSRIMI", String.valueOf(ricavoMinimoSimul));
			
	        double ricavoPuntualeSimul = Math.min(ricavoPuntualeCongruita, ricavoPuntualeCongruitaSimul);
            hashCampiMotore.put("KSRIST", String.valueOf(ricavoPuntualeSimul));
			calcolo.setCalcoloConRiduzioni(calcoloConSimulazioneRiduzioni.getCalcoloConRiduzione());
			
			FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.CALCOLO);
		}
		
	    
	    
		// ricavoDichiarato becomes the engine's declared revenue rounded to a whole number, e.g.
		// 12345.6 gives "12346".
		flagCoerente = calcolo.studioCoerente();
		ricavoDichiarato = String.valueOf(Math.round(calcolo.getRicavoDichiarato()));
		// Results go into the fields before gestisciRicalcolo, which reads KGRIST and KGRIMI from
		// them and may overwrite the KR fields.
		aggiornaCampiCalcolo();
		gestisciRicalcolo(calcolo);
	    
		// KFCONG is read again because the recalculation filters receive hashCampiMotore and may
		// change it; the revenue and Iva fields are zeroed only for congruous positions with the
		// acc setting on.
		flagCongruo = hashCampiMotore.get("KFCONG").equals("0");
		if (flagCongruo) {
			if (SettaggiSviluppo.getEsito("acc")){
		    	azzeramentoCampiCalcolo(calcolo);
		    }
		}
		return calcolo;
	}

	private void azzeramentoCampiCalcolo(Calcolo calcolo) throws ControlloFormaleException{
		azzeramentoRicavi();
    	azzeramentoCampiIva();
	}
    /**
     * Sets each listed code to "0"; codes the study's model does not define are skipped.
     */
    private void azzeraCampi(String[] codiciCampo) throws ControlloFormaleException{
    	for(int i =0; i<codiciCampo.length; i++){
    		if (campi.containsKey(codiciCampo[i])) {
    			campi.get(codiciCampo[i]).setValue("0");
    		}
    	}
    }
	private void azzeramentoRicavi() throws ControlloFormaleException{
		String[] campiRicaviDaAzzerare = {"KGRIMI", "KNRIST", "KNRIMI", "KRRIST",
				"KRRIMI", };
		azzeraCampi(campiRicaviDaAzzerare);
	}

	private void azzeramentoCampiCrisi() {
	}
	
	private void azzeramentoCampiIva() throws ControlloFormaleException{
		String[] campiIvaDaAzzerare= {"KIRIST","KIRIMI","KIALME"};
	    	azzeraCampi(campiIvaDaAzzerare);
	}
	
	/**
	 * Acts only when at least one indicator the engine lists has an M flag other than "0". Studies
	 * with normality run ricalcola; the others copy KGRIST and KGRIMI into KRRIST and KRRIMI and
	 * let a filter restore the declared revenues.
	 */
	private void gestisciRicalcolo(Calcolo calcolo) throws Exception {
		String[] elencoNomiIndiciNE = calcolo.creaElencoNomiIndiciNE();
		boolean isNonApplicoOrRicalcoloNE = verificaNonApplicoOrRicalcoloNE(elencoNomiIndiciNE);
		if (isNonApplicoOrRicalcoloNE) {
			
			if (!CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)) {
			    ricalcola();
			}
			else {							
                getCampo("KRRIST").setValue(getCampo("KGRIST").getValue());
                getCampo("KRRIMI").setValue(getCampo("KGRIMI").getValue());
                
                ManagerFiltri filtri = new ManagerFiltri();
                filtri.filtra(
                        TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO, 
                        campi, hashCampiMotore);
			}
		}
	}

	/**
	 * Builds the engine input: one trimmed formatted value per field, repeated-unit fields renamed
	 * to reference code plus a two-digit unit number, unused units removed, and the unit count
	 * stored under QuadriMultipli. ricalcola and ricalcolaUK call it too, each time building a
	 * fresh table from the current fields.
	 */
	@SuppressWarnings("unchecked")
	public Hashtable creaHashtablePerMotore() throws ControlloFormaleException {

		GericoModel gm = null;
		String codice = null;
		String valore = null;

		UtilityGerico.correggiCodiceStudio(campi, chiave);
		
		Hashtable htPerMotore = new Hashtable();
		Iterator codiciIterator = getCampi().keySet().iterator();
		while (codiciIterator.hasNext()) {
			codice = (String) codiciIterator.next();
			gm = getCampo(codice);
			
			valore = gm.getFormattedValue().trim();
			htPerMotore.put(codice, valore);
		}
		int nQuadMult = getNumeroQuadriMultipli();
		int nCampiMult = getNumeroCampiMultiplo();

		// The engine gets the code of the first CodiceCatastaleModel3 or ProvinciaModel field:
		// from unit 0 when units exist, otherwise from six-character B codes in sorted T order.
		if (nQuadMult > 0) {
			GericoModel elemento = null;
			Vector vecModelQM = getQuadroMultiplo(0, 0);
			Vector vecCodiciQM = getQuadroMultiplo(0, 2);
			for (int i = 0; i < vecModelQM.size(); i++) {
				elemento = (GericoModel) vecModelQM.elementAt(i);
				if (elemento instanceof CodiceCatastaleModel3) {
					htPerMotore.put("comune1QuadroMultiplo", vecCodiciQM.elementAt(i));
					break;
				}
				else if (elemento instanceof ProvinciaModel) {
					htPerMotore.put("provincia1QuadroMultiplo", vecCodiciQM.elementAt(i));
					break;
				}
			}
		}
		else {
			for (int i = 0; i < chiaviCampiNonPosizionali.size(); i++) {
				String codCampo = (String) chiaviCampiNonPosizionali.elementAt(i);
				if (codCampo.length() == 6 && codCampo.startsWith("B")) {
					gm = getCampo(codCampo);
					if (gm != null) {
						if (gm instanceof CodiceCatastaleModel3) {
							htPerMotore.put("comune1QuadroMultiplo", codCampo);
							break;
						}
						else if (gm instanceof ProvinciaModel) {
							htPerMotore.put("provincia1QuadroMultiplo", codCampo);
							break;
						}
					}
				}
			}
		}

		// Example: reference code B00101 (field 0 of unit 0) becomes B0010101 for unit 1 and
		// B0010112 for unit 12, because the 0 is added only below 10. The unit's own code is then
		// removed, so each value appears once under its new key.
		for (int i = 0; i < nCampiMult; i++) {
			String codiceRiferimento = (String) getQuadroMultiplo(0, 2).elementAt(i);
			for (int j = 0; j < nQuadMult; j++) {
				StringBuffer sbCodice = new StringBuffer(codiceRiferimento);
				if (j < 9)
					sbCodice.append("0");
				sbCodice.append(j + 1);
				codice = (String) getQuadroMultiplo(j, 2).elementAt(i);
				gm = getCampo(codice);
				valore = gm.getFormattedValue();
				// Default models with a non-blank formatted value are sent as 0.0; blank defaults
				// stay blank.
				if (gm.isDefaultValue() && !valore.trim().equals("")) {
					valore = "0.0";
				}
				htPerMotore.put(sbCodice.toString(), valore);
				htPerMotore.remove(codice);
			}
			int numeroMaxQuadriM = getNumeroMaxQuadri();
            // Codes of slots beyond the count are removed, so empty units do not reach the engine.
            for (int j = nQuadMult; j < numeroMaxQuadriM; j++) {
				codice = (String) getQuadroMultiplo(j, 2).elementAt(i);
				htPerMotore.remove(codice);
			}
		}
		htPerMotore.put("QuadriMultipli", Integer.toString(getNumeroQuadriMultipli(), 10));
		UtilityGerico.resetIncrementi(htPerMotore);
		
		return htPerMotore;
	}

	/**
	 * Copies each K result from hashCampiMotore into its field, rounded to a whole number:
	 * "1234.56" becomes "1235". A value that does not parse is kept as text; if the model rejects
	 * the value, the part before the first dot is tried, and any further failure is ignored.
	 */
	private void aggiornaCampiCalcolo() throws ControlloFormaleException {
		GericoModel gm = null;
		String codice = null;
		String valore = null;
		for (int i = 0; i < chiaviCampiCalcolo.size(); i++) {
			codice = (String) chiaviCampiCalcolo.elementAt(i);
			valore = ((String) getHashCampiMotore().get(codice)).trim();

			try{
				Double l = new Double(valore);
				valore = String.valueOf(Math.round(l.doubleValue()));
			} catch (Exception e) { 
			    e.printStackTrace();
			}
			
			if (campi.containsKey(codice)) {
				gm = getCampo(codice);
				try {
					gm.setValue(valore);
					campi.put(codice, gm);
				} catch (ControlloFormaleException e) {
					try {
						gm.setValue(valore.substring(0,valore.indexOf(".")));
					} catch (Exception e1) {
					}
					campi.put(codice, gm);
				}
			}
		}
	}

	/**
	 * Checks that the declaration model fits the study kind: models 1, 4 and 8 only with lavoro
	 * autonomo studies, any other model only with the rest. Double-quadro studies pass unchecked;
	 * model 4 with a study that is not lavoro autonomo gives false.
	 */
	private boolean coerenzaModDichCodiceStudio() {

		boolean coerente = true;
		boolean nonCoerrente = false;

		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))
			return coerente;

		int modello = Integer.parseInt(getCampo("ModelloDichiarazione").getValue());
		switch (modello) {
			case 1:
			case 4:
			case 8: {
				if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
					return coerente;
				return nonCoerrente;
			}
			default: {
				if (CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
					return nonCoerrente;
				return coerente;
			}
		}
	}

	/**
	 * For double-quadro studies only, TipRedd must equal the income type UtilityGerico maps from
	 * the declaration model; every other study passes.
	 */
	private boolean coerenzaModDichTipoReddito() {

		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(chiave.getCodiceStudio())) {

			int modello = Integer.parseInt(getCampo("ModelloDichiarazione").getValue());
			int tipoReddito = Integer.parseInt(getCampo("TipRedd").getValue());
			if (tipoReddito == UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello))
				return true;
			return false;
		}

		return true;
	}

	/**
	 * Rebuilds the key from the header fields after reading; Euro and Omocodice become true only
	 * for "1", while the income type comes from the instance field rather than from TipRedd.
	 */
	private void completaChiave() {

		chiave = new ChiaveStudio(getCampo("CodiceFiscale").getValue(), Integer.parseInt(getCampo("Anno").getValue()),
				getCampo("CodiceAttivita").getValue(), getCampo("Progressivo").getValue(), codiceStudio);
		String modDic = getCampo("ModelloDichiarazione").getValue();
		boolean eu = false, omo = false;
		if (getCampo("Euro").getValue().equalsIgnoreCase("1"))
			eu = true;
		if (getCampo("Omocodice").getValue().equalsIgnoreCase("1"))
			omo = true;
		chiave.setEuro(eu);
		chiave.setModelloDic(modDic);
		chiave.setOmocodice(omo);
		chiave.setTipoReddito(tipoReddito);
	}

	/**
	 * True when PosizioneSet holds no document for this position's own key.
	 */
	@SuppressWarnings("unused")
    public boolean controllaPresenzaChiave(ChiaveStudio chiave) {
		PosizioneSet posizioneSet = new PosizioneSet();
		boolean esito = false;
		if (posizioneSet.getDocumento(getChiave()) == null)
			esito = true;
		return esito;
	}

    /**
     * Looks a code up in every unit slot and returns {in an active unit, in any slot}. With 10
     * slots and 3 active units, a code of unit 5 gives {false, true}, one of unit 1 {true, true},
     * and a code outside the units {false, false}.
     */
    private boolean[] controllaValiditaCodice(String codice) {

        Vector vecCodici = null;
		for (int i = 0; i < numeroMaxQuadri; i++) {
			vecCodici = getQuadroMultiplo(i, 2);
			for (int j = 0; j < vecCodici.size(); j++) {
				if (vecCodici.elementAt(j).equals(codice)) {
					if (i < getNumeroQuadriMultipli())
						return new boolean[] { true, true };
					boolean[] flagValidita = new boolean[2];
					flagValidita[1] = true;
					return flagValidita;
				}
			}
		}
		return new boolean[2];
	}


	/**
	 * Builds one control from a table row {spec, quadro name, M flag, record type} and files it by
	 * kind. Rows flagged M belong to unit 0: the first one creates the unit-0 vectors and adds the
	 * quadro name as the placeholder, and each gets the name "quadro (Unità 1)". On any failure
	 * the row is printed and the exception rethrown, which stops initialize.
	 */
	private void costruisciControllo(ManagerCostruzione managerCostruzione, String[] specificaControllo) throws Exception {

		try{
			GericoControllo gc = null;
			gc = managerCostruzione.costruisci(specificaControllo, this);
			
			// A null from ManagerCostruzione is turned into an exception so the faulty row gets
			// printed.
			if (gc == null)
				throw new Exception();
			
			TipologieControlli tipologiaControllo = gc.getTipologiaControllo();
			
			switch (tipologiaControllo) {
			case CONTROLLO_BLOCCANTE: {
				if (specificaControllo[2].equalsIgnoreCase("M")) {
					if (controlliQM.isEmpty()) {
						Vector primoMultiplo = new Vector();
						controlliQM.addElement(primoMultiplo);
						String nomeQM = creaNomeQuadroMultiplo(specificaControllo[1], "Unità", 1);
						gc.setNomeQuadro(nomeQM);
						((Vector) controlliQM.firstElement()).addElement(gc);
						// The placeholder String stands for all unit controls and is added once,
						// with the first M row's quadro name.
						controlli.addElement(specificaControllo[1]);
						specificheControlliQM.addElement(new Vector());
						((Vector) specificheControlliQM.firstElement()).addElement(specificaControllo[0]);
					} else {
						String nomeQM = creaNomeQuadroMultiplo(specificaControllo[1], "Unità", 1);
						gc.setNomeQuadro(nomeQM);
						((Vector) controlliQM.firstElement()).addElement(gc);
						((Vector) specificheControlliQM.firstElement()).addElement(specificaControllo[0]);
					}
				} else {
					controlli.addElement(gc);
				}
				break;
			}
			case CONTROLLO_NON_BLOCCANTE: {
				if (specificaControllo[2].equalsIgnoreCase("M")) {
					if (warningQM.isEmpty()) {
						Vector primoMultiplo = new Vector();
						warningQM.addElement(primoMultiplo);
						String nomeQM = creaNomeQuadroMultiplo(specificaControllo[1], "Unità", 1);
						gc.setNomeQuadro(nomeQM);
						((Vector) warningQM.firstElement()).addElement(gc);
						warning.addElement(specificaControllo[1]);
						specificheWarningQM.addElement(new Vector());
						((Vector) specificheWarningQM.firstElement()).addElement(specificaControllo[0]);
					}
					else {
						String nomeQM = creaNomeQuadroMultiplo(specificaControllo[1], "Unità", 1);
						gc.setNomeQuadro(nomeQM);
						((Vector) warningQM.firstElement()).addElement(gc);
						((Vector) specificheWarningQM.firstElement()).addElement(specificaControllo[0]);
					}
				} else {
					warning.addElement(gc);
				}
				break;
			}

			// Other kinds are not expected from the table; with assertions disabled the control is
			// dropped.
			default:
				assert false : "Tipologia di controllo non prevista in fase di costruzione dei controlli";
				break;
			}	
		}
		catch (Exception ex) {
			System.out.print("Riga errata: ");
			for (int i = 0; i < specificaControllo.length; i++)
				System.out.print(specificaControllo[i] + " ");
			System.out.println(" ");
			throw ex;
		}
		}

    /**
     * Builds the controls of unit indiceQuadro from its generated specs and appends them as the
     * next controlliQM entry. Base name and record type come from the first unit-0 control:
     * "Quadro B (Unità 1)" gives "Quadro B", so unit 2 is named "Quadro B (Unità 3)". Nothing
     * happens when no unit control exists; specificheControlliQM must already hold index
     * indiceQuadro.
     */
    @SuppressWarnings("unchecked")
    public void costruisciControlloQM(int indiceQuadro) throws Exception {

        Vector specificheSingoloQ = new Vector();
		GericoControllo gc = null;
		Vector appoggio = new Vector();

		if (!controlliQM.isEmpty()) {
			String nomePrimoQuadro = ((GericoControllo) ((Vector) controlliQM.firstElement()).firstElement()).getNomeQuadro();
			String nomeQuadro = nomePrimoQuadro.substring(0, nomePrimoQuadro.indexOf("(")).trim();
			TipologieRecord tipoRecord = ((GericoControllo) ((Vector) controlliQM.firstElement()).firstElement()).getTipoRecord();

			specificheSingoloQ = (Vector) specificheControlliQM.elementAt(indiceQuadro);

			for (int i = 0; i < specificheSingoloQ.size(); i++) {
				String[] specificaContr = { (String) specificheSingoloQ.elementAt(i), creaNomeQuadroMultiplo(nomeQuadro, "Unità", indiceQuadro + 1), 
							"M", tipoRecord.getTipoRecord() };
				ManagerCostruzione managerCostruzione = new ManagerCostruzione();
				gc = managerCostruzione.costruisci(specificaContr, this);
				if (gc == null) {
					throw new Exception("GericoControllo su QM non e' stato istanziato");
				}
				appoggio.addElement(gc);
			}
			controlliQM.addElement(appoggio);
		}
	}

	/**
	 * E.g. ("Quadro B", "Unità", 2) gives "Quadro B (Unità 2)"; getControlliOWarningQuadro matches
	 * unit names in exactly this form.
	 */
	private String creaNomeQuadroMultiplo(String nomeQuadro, String prefissoUnita, int numeroUnita) {
		return nomeQuadro + " (" + prefissoUnita + " " + numeroUnita + ")";
	}
	
	/**
	 * Questionnaire positions get only this control: a CT spec comparing CodiceAttivita with the
	 * key's activity code, with study and activity codes as message fields, an empty quadro name
	 * and record type T.
	 */
	private void costruisciControlloQuestionario(ManagerCostruzione managerCostruzione) throws Exception
	{
		String[] specificaContr = new String[4];
		String codAtt = chiave.getCodiceAttivita();
		String codStudio = chiave.getCodiceStudio();
		
		StringBuilder sbSpec_line = new StringBuilder();
		sbSpec_line.append("CT*+CodiceAttivita_!=_+");
		sbSpec_line.append(codAtt);
		sbSpec_line.append("%999&");
		sbSpec_line.append(codStudio);
		sbSpec_line.append("&");
		sbSpec_line.append(codAtt);

		String nomeQuadroControllo = "";
		String tipoRecord = "T";
		GericoControllo gc = null;
		specificaContr[0] = sbSpec_line.toString(); 
		specificaContr[1] = nomeQuadroControllo;
		specificaContr[2] = "";
		specificaContr[3] = tipoRecord;
		
		gc = managerCostruzione.costruisci(specificaContr, this);
		
		if (gc == null)
			throw new Exception();

		controlli.addElement(gc);
	}

	/**
	 * Creates a model of the given type code from its spec tokens; an unlisted type returns null,
	 * which makes costruisciCampo fail when it reads the code, print the row and rethrow.
	 */
	private GericoModel creaBeanModel(String type, Vector specif_lineVet, TipologieRecord tipoRecord) throws Exception {
		
		GericoModel gm = null; 
		GeneraBeanModel creaBean = new GeneraBeanModel(batchComune);
		
		if (type.equalsIgnoreCase("DNM"))
			gm = creaBean.creaNumericModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("RNM"))
			gm = creaBean.creaRangeModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("PSM"))
			gm = creaBean.creaProgressivoModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("VNM"))
			gm = creaBean.creaValutaModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("SM"))
			gm = creaBean.creaStringModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("UCLM"))
			gm = creaBean.creaUpperCaseLettersModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("AM"))
			gm = creaBean.creaAlfaNumericModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("AMML"))
			gm = creaBean.creaAlfaNumericModelMultiLine(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("CBM"))
			gm = creaBean.creaComboBoxModelGerico(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("PBM"))
			gm = creaBean.creaProvinciaModel(specif_lineVet, "provincie.txt", tipoRecord);
		else if (type.equalsIgnoreCase("TBM"))
			gm = creaBean.creaToggleModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("CCM")) 
	        gm = creaBean.creaCodiceCatastaleModel(specif_lineVet, tipoRecord);
		else if (type.equalsIgnoreCase("SCM")) {
			gm = creaBean.creaStringaKModel(specif_lineVet, tipoRecord);
		}
		else if (type.equalsIgnoreCase("CFM")) {
			gm = creaBean.creaCodiceFiscaleModel(specif_lineVet, tipoRecord);
		}
		else if (type.equalsIgnoreCase("CAM")) {
			gm = creaBean.creaCodiceAttivitaModel(specif_lineVet, tipoRecord);
		}
		else if (type.equalsIgnoreCase("CSM")) {
			gm = creaBean.creaCodiceStudioModel(specif_lineVet, tipoRecord);
		}
		else if (type.equalsIgnoreCase("DM")) {
			gm = creaBean.creaDataModel(specif_lineVet, tipoRecord);
		}
		else if(type.equalsIgnoreCase("DEM")) {
			gm = creaBean.creaDecimalModel(specif_lineVet, tipoRecord);
		}
		else if(type.equalsIgnoreCase("SNM")) {
			gm = creaBean.creaSegnoNumericModel(specif_lineVet, tipoRecord);
		}
		else if (type.equalsIgnoreCase("CBF")) {
			// CBF: the file name in token 3 is prefixed with the study folder in lower case, e.g.
			// UG44U and x.txt give ug44u/x.txt, and moved to the end of the vector, shifting later
			// tokens left by one.
			StringBuilder sbNomeFile = new StringBuilder();
			sbNomeFile.append(codiceStudio.toLowerCase());
			sbNomeFile.append("/");
			sbNomeFile.append(specif_lineVet.get(3));
			specif_lineVet.remove(3);
			specif_lineVet.add(sbNomeFile.toString());
			gm = creaBean.creaComboBoxFile(specif_lineVet, tipoRecord);
		}
		return gm;
	}

	/**
	 * Shifts a message field code by adding the increment to the number after its first letter:
	 * "A12345" with 100 gives "A12445". The number is parsed as an int and printed back as is.
	 */
	private String creaCodCampoMsg(String codice, int incremento) {
		int num1 = Integer.parseInt(codice.substring(1, codice.length()));
		num1 += incremento;
		codice = codice.substring(0, 1) + num1;
		return codice;
	}

	/**
	 * Builds a separate map of reduction models from {type, spec line} pairs, supporting DNM, RNM,
	 * VNM, DM and TBM with record type TIPO_RECORD_BOH; other types are logged and left out, and
	 * models sharing a code keep the last one.
	 */
	public Hashtable creaModelRiduzioni(Vector spec_model){

		Hashtable componentiModelSconti = new Hashtable();
		GeneraBeanModel creaBean = new GeneraBeanModel(batchComune);

		Enumeration en_spec_campi = spec_model.elements();

		while (en_spec_campi.hasMoreElements()) {

			String[] spec_campo = (String[]) en_spec_campi.nextElement();

			Vector v = new Vector();
			v = elaboraSpecificheDiLinea(spec_campo[1]);

			GericoModel gm = null;
			String type = spec_campo[0];

			if (type.equalsIgnoreCase("DNM")) {
				gm = creaBean.creaNumericModel(v, TipologieRecord.TIPO_RECORD_BOH); 
			} else if (type.equalsIgnoreCase("RNM")) {
				gm = creaBean.creaRangeModel(v, TipologieRecord.TIPO_RECORD_BOH);
			} else if (type.equalsIgnoreCase("VNM")) {
				gm = creaBean.creaValutaModel(v, TipologieRecord.TIPO_RECORD_BOH);
			} else if (type.equalsIgnoreCase("DM")) {
				gm = creaBean.creaDataModel(v, TipologieRecord.TIPO_RECORD_BOH);
			} else if (type.equalsIgnoreCase("TBM")) {
				gm = creaBean.creaToggleModel(v, TipologieRecord.TIPO_RECORD_BOH);
			} 

			if(gm == null){
				MetodiUtili.logEccezioni(new IOException("Errore in tabella: " + spec_campo));
			}

			if(gm != null){
				componentiModelSconti.put(gm.getCode(),gm);
			}
		}

		return componentiModelSconti;
	}

	/**
	 * Rebuilds a compound spec whose parts are separated by ^, shifting codes in each part as its
	 * own type requires and ending every part with ^. The first C2 part contributes only its codes
	 * because the caller has already written C2; later C2 parts repeat the type. CU parts are
	 * copied unchanged.
	 */
	private String creaSpecificaC2(String primaParte, int incremento) {

		StringBuffer appo = new StringBuffer();

		java.util.StringTokenizer strTok = new java.util.StringTokenizer(primaParte, "^");
		while (strTok.hasMoreElements()) {

			String controllo = strTok.nextToken();

			java.util.StringTokenizer strTok2 = new java.util.StringTokenizer(controllo, "*");
			String tipoControllo = strTok2.nextToken();

			if (tipoControllo.equalsIgnoreCase("C2")) {
				if (appo.length() > 0)
					appo.append("C2");
				appo.append(creaSpecificaCE(strTok2, incremento));
			}

			if (tipoControllo.equalsIgnoreCase("CE") 
					|| tipoControllo.equalsIgnoreCase("CEB")
					|| tipoControllo.equalsIgnoreCase("CP")) {
				appo.append(tipoControllo).append(creaSpecificaCE(strTok2, incremento));
			}

			if (tipoControllo.equalsIgnoreCase("CR")) {
				appo.append(tipoControllo).append(creaSpecificaCR(strTok2, incremento));
			}

			if (tipoControllo.equalsIgnoreCase("CT")) {
				appo.append(tipoControllo).append(creaSpecificaCT(controllo, incremento));
			}

			if (tipoControllo.equalsIgnoreCase("CT2")) {
				appo.append(tipoControllo).append(creaSpecificaCT(controllo, incremento));
			}

			if (tipoControllo.equalsIgnoreCase("CUI")) {
				appo.append(tipoControllo).append(creaSpecificaCUI(strTok2, incremento));
			}
			if (tipoControllo.equalsIgnoreCase("CU")) {
				appo.append(controllo);
			}
			if (tipoControllo.equalsIgnoreCase("CUS")) {
				appo.append(tipoControllo).append(creaSpecificaCUS(controllo, incremento));
			}

			appo.append("^");
		}
		return appo.toString();
	}
	
	/**
	 * Warning counterpart of creaSpecificaC2: the same rebuilding, with W2 compounds, WE and WP
	 * parts handled like CE, and WT like CT.
	 */
	@SuppressWarnings("unused")
    private String creaSpecificaW2(String primaParte, int incremento) {

        StringBuffer appo = new StringBuffer();

        java.util.StringTokenizer strTok = new java.util.StringTokenizer(primaParte, "^");
        while (strTok.hasMoreElements()) {

            String controllo = strTok.nextToken();

            java.util.StringTokenizer strTok2 = new java.util.StringTokenizer(controllo, "*");
            String tipoControllo = strTok2.nextToken();

            if (tipoControllo.equalsIgnoreCase("W2")) {
                if (appo.length() > 0)
                    appo.append("W2");
                appo.append(creaSpecificaCE(strTok2, incremento));
            }

            if (tipoControllo.equalsIgnoreCase("CE") 
                    || tipoControllo.equalsIgnoreCase("CEB")
                    || tipoControllo.equalsIgnoreCase("CP")
                    || tipoControllo.equalsIgnoreCase("WE")
                    || tipoControllo.equalsIgnoreCase("WP")) {
                appo
                        .append(tipoControllo).append(
                                creaSpecificaCE(strTok2, incremento));
            }

            if (tipoControllo.equalsIgnoreCase("CR")) {
                appo
                        .append(tipoControllo).append(
                                creaSpecificaCR(strTok2, incremento));
            }

            if (tipoControllo.equalsIgnoreCase("CT") 
                    || tipoControllo.equalsIgnoreCase("WT")) {
                appo
                        .append(tipoControllo).append(
                                creaSpecificaCT(controllo, incremento));
            }
            
            if (tipoControllo.equalsIgnoreCase("CT2")) {
                appo
                        .append(tipoControllo).append(
                                creaSpecificaCT(controllo, incremento));
            }

            if (tipoControllo.equalsIgnoreCase("CUI")) {
                appo
                        .append(tipoControllo).append(
                                creaSpecificaCUI(strTok2, incremento));
            }
            if (tipoControllo.equalsIgnoreCase("CU")) {
                appo.append(controllo);
            }

            appo.append("^");
        }
        return appo.toString();
    }

	/**
	 * Consumes the rest of the tokenizer: six-character codes starting with the first letter of
	 * the unit count code are shifted with creaCodiceParteRigaIncrementata, other six-character
	 * codes and longer tokens are kept, and shorter ones are dropped with a console message. Each
	 * kept token is prefixed by *.
	 */
	@SuppressWarnings("unchecked")
    private String creaSpecificaCE(java.util.StringTokenizer strTok, int incremento) {

        StringBuffer appo = new StringBuffer();
		Vector codici = new Vector();
		while (strTok.hasMoreTokens())
			codici.addElement(strTok.nextToken());
		for (int x = 0; x < codici.size(); x++)
			if (((String) codici.elementAt(x)).length() == 6) {
			    String codAggiornato = (String) codici.elementAt(x);
			    if (codAggiornato.startsWith(codiceNumeroQM.substring(0, 1)))
	                codAggiornato = MetodiUtili.creaCodiceParteRigaIncrementata(
						(String) codici.elementAt(x), incremento);
				appo.append("*").append(codAggiornato);
			} else {
				if (((String) codici.elementAt(x)).length() > 6)
					appo.append("*").append((String) codici.elementAt(x));
				else
					System.out.println("Valore non corrispondente a codice di bean: lunghezza minore di 6!");
			}
		return appo.toString();
	}

	/**
	 * Shifts only the first token and copies the remaining tokens after it unchanged, each
	 * prefixed by *.
	 */
	private String creaSpecificaCR(java.util.StringTokenizer strTok,
                                          int incremento) {
        
		StringBuffer appo = new StringBuffer();

		String codAggiornato = MetodiUtili.creaCodiceParteRigaIncrementata(strTok
				.nextToken(), incremento);
		appo.append("*").append(codAggiornato);
		while (strTok.hasMoreTokens())
			appo.append("*").append(strTok.nextToken());

		return appo.toString();
	}

	/**
	 * Rebuilds a left_operator_right spec. On the left, after the type token, seven-character
	 * tokens keep their first character and shift the six-character code after it; shorter tokens
	 * are kept, longer ones dropped. The operator is copied. On the right, seven-character tokens
	 * are shifted the same way and followed by * when the side has more than one token; shorter
	 * ones are appended as they are.
	 */
	private String creaSpecificaCT(String primaParte, int incremento) {

		StringBuffer appo = new StringBuffer();
		Vector codici1 = new Vector();
		Vector codici2 = new Vector();

		java.util.StringTokenizer strTok = new java.util.StringTokenizer(primaParte, "_");
		java.util.StringTokenizer strTok2 = new java.util.StringTokenizer(strTok.nextToken(), "*");
		strTok2.nextToken();
		while (strTok2.hasMoreTokens())
			codici1.addElement(strTok2.nextToken());
		for (int x = 0; x < codici1.size(); x++)
			if (((String) codici1.elementAt(x)).length() == 7) {
				String codAggiornato = MetodiUtili.creaCodiceParteRigaIncrementata(
						((String) codici1.elementAt(x)).substring(1, 7), incremento);
				appo.append("*").append(((String) codici1.elementAt(x)).substring(0, 1)).append(codAggiornato);
			} else {
				if (((String) codici1.elementAt(x)).length() < 7) {
					appo.append("*").append((String) codici1.elementAt(x));
				} else {
					System.out.println("Valore non corrispondente a un codice di bean: lunghezza diversa da 7 !");
				}
			}
		appo.append("_").append(strTok.nextToken()).append("_");

		java.util.StringTokenizer strTok3 = new java.util.StringTokenizer(strTok.nextToken(), "*");
		while (strTok3.hasMoreTokens()) {
			codici2.addElement(strTok3.nextToken());
		}
		for (int x = 0; x < codici2.size(); x++) {
			if (!(((String) codici2.elementAt(x)).length() == 7)) {
				if (!((((String) codici2.elementAt(x))).length() < 7)) {
					System.out.println("Valore non corrispondente a un codice di bean: lunghezza diversa da 7 !");
				} else {
					appo.append((String) codici2.elementAt(x));
				}
			} else {
				appo.append(((String) codici2.elementAt(x)).substring(0, 1));
				String codAggiornato = MetodiUtili.creaCodiceParteRigaIncrementata(
						((String) codici2.elementAt(x)).substring(1, 7), incremento);
				appo.append(codAggiornato);
				if (codici2.size() > 1)
					appo.append("*");
			}

		}

		return appo.toString();
	}

	/**
	 * Shifts only the first token when it is a six-character code, keeps it as is when longer, and
	 * copies every later token unshifted.
	 */
	private String creaSpecificaCUI(java.util.StringTokenizer strTok, int incremento) {

		StringBuffer appo = new StringBuffer();
		Vector codici = new Vector();
		codici.addElement(strTok.nextToken());

		for (int x = 0; x < codici.size(); x++) {
			if (((String) codici.elementAt(x)).length() == 6) {
				 String codAggiornato = MetodiUtili.creaCodiceParteRigaIncrementata((String) codici.elementAt(x), incremento);
				appo.append("*").append(codAggiornato);
			} else {
				if (((String) codici.elementAt(x)).length() > 6)
					appo.append("*").append((String) codici.elementAt(x));
				else
					System.out.println("Valore non corrispondente a codice di bean: lunghezza minore di 6!");
			}
		}
		
		while (strTok.hasMoreTokens()) {
			appo.append("*").append(strTok.nextToken());
		}
		return appo.toString();
	}

	/**
	 * Returns the *-separated tokens of the part before the first #, e.g. "B00101*x*y#O" gives
	 * [B00101, x, y].
	 */
	private Vector elaboraSpecificheDiLinea(String specLine) {

		Vector specLineVet = new Vector();
		StringTokenizer strTok = new StringTokenizer(specLine, "#");
		String spec_block1 = strTok.nextToken();
		strTok = new StringTokenizer(spec_block1,"*");
		while (strTok.hasMoreTokens()) {
		    specLineVet.addElement(strTok.nextToken());
		}
		return specLineVet;
	}

	/**
	 * Runs every blocking control, and through the String placeholder every control of every built
	 * unit, after clearing all earlier anomalies. Without blocking anomalies the position becomes
	 * calculable with KFCALC "0"; otherwise KFCALC becomes "1", the position is marked incoherent
	 * and ricavoDichiarato is derived from the fields.
	 */
	public boolean eseguiControlliDocumento() throws ControlloFormaleException {

		managerAnomalie.rimuoviAnomalieDiQualsiasiTipo();
		boolean risultato;
		String nomeQuadro = "";
		int index = 0;
		for (int cont = 0; cont < controlli.size(); cont++) {
			// A String entry is the placeholder for the repeated units.
			if (controlli.elementAt(cont) instanceof String) {
				
        for (int contQM = 0; contQM < controlliQM.size(); contQM++) {
					Vector vecSingoloQ = new Vector();
					vecSingoloQ = (Vector) controlliQM.elementAt(contQM);
					
        for (int contSingoloQ = 0; contSingoloQ < vecSingoloQ.size(); contSingoloQ++) {
						GericoControllo gc = (GericoControllo) vecSingoloQ.elementAt(contSingoloQ);
						risultato = gc.verifica();
						if (!risultato) {
							managerAnomalie.creaAnomalia(chiave, gc);
						}
					}
				}
			} else {
				GericoControllo gc = (GericoControllo) controlli.elementAt(cont);
				risultato = gc.verifica();
				if (!risultato) {
					managerAnomalie.creaAnomalia(chiave, gc);
				}
			}
		}
		if (!managerAnomalie.presenzaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE)) {
			flagCalcolabile = true;
			getCampo("KFCALC").setValue("0");
			return true;
		} else {
			flagCalcolabile = false;
			flagCoerente = false;
			impostaRicavoDichiarato();
			getCampo("KFCALC").setValue("1");
			return false;
		}

	}

	/**
	 * Runs the blocking controls whose quadro name matches, unit controls included; anomalies are
	 * cleared first as in the List overload.
	 */
	public boolean eseguiControlliQuadro(String nomeQuadro) {
		return eseguiControlliQuadro(getControlliQuadro(nomeQuadro));
	}

	/**
	 * Runs the blocking controls of unit indice, which must already have been built.
	 */
	public boolean eseguiControlloQM(int indice) {
		return eseguiControlliQuadro(getControlliQM(indice));
	}

    /**
     * Clears anomalies of every kind, warnings included, then runs the given controls; true when
     * no blocking anomaly results.
     */
    private boolean eseguiControlliQuadro(List<GericoControllo> listaControlli) {
		managerAnomalie.rimuoviAnomalieDiQualsiasiTipo();
		boolean risultato = false;
		for (int cont = 0; cont < listaControlli.size(); cont++) {
			GericoControllo gc = listaControlli.get(cont);
			risultato = gc.verifica();
			if (!risultato) {
				managerAnomalie.creaAnomalia(chiave, gc);
			}
		}
		if (managerAnomalie.presenzaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE)) {
			return false;
		} else {
			return true;
		}
	}

	@SuppressWarnings("unused")
	public boolean eseguiWarningQuadro(String nomeQuadro) {
		return eseguiWarningQuadro(getWarningQuadro(nomeQuadro));
	}

	public boolean eseguiWarningQuadroQM(int indice) {
		return eseguiWarningQuadro(getWarningQM(indice));
	}

	/**
	 * Clears only non-blocking anomalies, so blocking ones from an earlier run stay; true when no
	 * warning fails.
	 */
	private boolean eseguiWarningQuadro(List<GericoControllo> listaWarning) {
		managerAnomalie.rimuoviAnomalieDiTipo(TipologieControlli.CONTROLLO_NON_BLOCCANTE);
		boolean risultato = false;
		for (int index = 0; index < listaWarning.size(); index++) {
			GericoControllo gw = listaWarning.get(index);
			risultato = gw.verifica();
			if (!risultato) {
				managerAnomalie.creaAnomalia(chiave, gw);
			}
		}
		if (managerAnomalie.presenzaAnomalieDiTipo(TipologieControlli.CONTROLLO_NON_BLOCCANTE)) {
			return false;
		} else {
			return true;
		}
	}

	@SuppressWarnings("unchecked")
	private Vector getWarningQuadro(String nomeQuadro) {
		return getControlliOWarningQuadro(warning, warningQM, nomeQuadro);
	}

	/**
	 * Returns the last *-separated token, e.g. "a*b*10" gives "10".
	 */
	@SuppressWarnings("unused")
    private String estraiNumMaxQuadri(String specLine) {
		StringTokenizer st = new StringTokenizer(specLine, "*");
		int countTokens = st.countTokens();
		for (int i = 0; i < countTokens - 1; i++) {
			st.nextToken();
		}
		return st.nextToken();
	}

	/**
	 * Resets each K calculation field to its default except the listed codes, among them KFCALC,
	 * which keeps the outcome of the last check run.
	 */
	public void formattaAreaCalcolo() {
		for (int j = 0; j < chiaviCampiCalcolo.size(); j++) {
			GericoModel gm = getCampo((String) chiaviCampiCalcolo.elementAt(j));
			if (!gm.getCode().equals("CodiceStudio") 
					&& !gm.getCode().equals("OmocodiceCAF2")
					&& !gm.getCode().equals("InizioCessazione") 
					&& !gm.getCode().equals("MesiAttPerImp")
					&& !gm.getCode().equals("CodiceStudioRicavi") 
					&& !gm.getCode().equals("CodiceStudioSecondario2")
					&& !gm.getCode().equals("CodiceStudioSecondario2Ricavi") 
					&& !gm.getCode().equals("CodiceStudioSecondario3")
					&& !gm.getCode().equals("CodiceStudioSecondario3Ricavi") 
					&& !gm.getCode().equals("CodiceStudioSecondario4")
					&& !gm.getCode().equals("CodiceStudioSecondario4Ricavi")
					&& !gm.getCode().equals("RicaviAltreAttStudi")
					&& !gm.getCode().equals("RicaviAltreAttNonStudi")
					&& !gm.getCode().equals("RicaviAggiFissi")
					&& !gm.getCode().equals("KFCALC")) {
				gm.setDefaultValue();
			}
		}
	}

	/**
	 * Returns the live map, so changes made by callers reach this position.
	 */
	public Map<String, GericoModel> getCampi() {
		return campi;
	}	

	/**
	 * Null for a code the model does not define; many callers dereference the result directly and
	 * so depend on the code existing.
	 */
	public GericoModel getCampo(String chiave) {
		GericoModel gm = campi.get(chiave);
		return gm;
	}

	/**
	 * Finds field indiceCampo of unit indiceQuadroMultiplo in the flat list at
	 * unit*fieldsPerUnit+field; with 4 fields per unit, unit 2 field 3 is index 11. tipoCampo
	 * picks 0 model, 1 value, 2 code, 3 description; any other value gives null.
	 */
	private Object getCampoMultiplo(int indiceCampo, int indiceQuadroMultiplo, int tipoCampo) {
		if (indiceCampo > getNumeroCampiMultiplo()) {
			throw new ArrayIndexOutOfBoundsException(indiceCampo);
		}
		if (indiceQuadroMultiplo > numeroMaxQuadri) {
			throw new ArrayIndexOutOfBoundsException(indiceQuadroMultiplo);
		}
		int indice = indiceQuadroMultiplo * getNumeroCampiMultiplo() + indiceCampo;
		switch (tipoCampo) {
			case 0:
				return getCampo(quadroMultiplo.get(indice));

			case 1:
				return getCampo((String) getCampoMultiplo(indiceCampo, indiceQuadroMultiplo, 2)).getValue();

			case 2:
				return quadroMultiplo.get(indice);

			case 3:
				return getCampo(quadroMultiplo.get(indice)).getDescription();

			default:
				break;
		}
		return null;

	}

	public ChiaveStudio getChiave() {
		return chiave;
	}

	public Vector getControlliComuneProvincia() {
		return controlliComuneProvincia;
	}

    public Vector getControlliQM() {
        return controlliQM;
	}

	public Vector getControlliQM(int indice) {
		Vector vec = (Vector) controlliQM.elementAt(indice);
		return vec;
	}

	public Vector getWarningQM() {
		return warningQM;
	}

	public Vector getWarningQM(int indice) {
		Vector vec = (Vector) warningQM.elementAt(indice);
		return vec;
	}

	@SuppressWarnings("unchecked")
    private Vector getControlliQuadro(String nomeQuadro) {
		return getControlliOWarningQuadro(controlli, controlliQM, nomeQuadro);
	}

	private String getFlagCalcolabile() {
		return flagCalcolabile ? "0" : "1";
	}

	private String getFlagCoerente() {
		return flagCoerente ? "0" : "1";
	}

	/**
	 * Index of the first active unit whose fields are all default, or -1; with 3 units and unit 1
	 * empty it returns 1.
	 */
	public int getIndiceAssenzaQM() {

		int sup = getNumeroQuadriMultipli();
		for (int i = 0; i < sup; i++) {
			if (isQuadroMultiploAssente(i))
				return i;
		}
		return -1;
	}

	/**
	 * Fields per unit, e.g. 40 codes over 10 slots gives 4; when numeroMaxQuadri is 0 the division
	 * throws and 0 is returned.
	 */
	private int getNumeroCampiMultiplo() {
		try {
			return quadroMultiplo.size() / numeroMaxQuadri;
		} catch (Exception e) {
			return 0;
		}
	}

	public int getNumeroMaxQuadri() {
		return numeroMaxQuadri;
	}

	/**
	 * Reads the count field; a missing field or a non-numeric value gives 0, which makes every
	 * unit loop do nothing.
	 */
	@Override
	public int getNumeroQuadriMultipli() {
		try {
			return Integer.parseInt(getCampo(codiceNumeroQM).getValue());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * One flag per active unit, true when all its fields are default.
	 */
	private boolean[] getQuadriMultipliAssenti() {
		boolean[] quadriAssenti = new boolean[getNumeroQuadriMultipli()];
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			quadriAssenti[i] = isQuadroMultiploAssente(i);
		}
		return quadriAssenti;
	}

	/**
	 * Row of one unit in field order, each element of the kind tipoCampo selects as in
	 * getCampoMultiplo.
	 */
	@Override
	@SuppressWarnings("unchecked")
    public Vector getQuadroMultiplo(int indiceQuadro, int tipoCampo) {
		Vector riga = new Vector();
		for (int i = 0; i < getNumeroCampiMultiplo(); i++) {
			riga.addElement(getCampoMultiplo(i, indiceQuadro, tipoCampo));
		}
		return riga;
	}

    /**
     * Returns the live code list, not a copy.
     */
    public List<String> getQuadroMultiplo() {
		return quadroMultiplo;
	}

	/**
	 * Writes the S record: "S", header fields, then positional fields except H00101, each in its
	 * formatted fixed width. The version constant then overwrites the characters just before the
	 * last one, so the final character stays; sezionaRecordS reads the same layout back.
	 */
	public StringBuffer getRecordPosizionale() {

		StringBuffer recordS = new StringBuffer();

		for (int i = 0; i < vecTesta.size(); i++) {
			String chiave = (String) vecTesta.elementAt(i);
			GericoModel gm = campi.get(chiave);
			recordS.append(gm.getFormattedValue());
		}
		for (int i = 0; i < chiaviCampiPosizionali.size(); i++) {
			String chiave = (String) chiaviCampiPosizionali.elementAt(i);
			if (!chiave.equalsIgnoreCase("H00101")) {
				GericoModel gm = campi.get(chiave);
				recordS.append(gm.getFormattedValue());
			}
		}
		recordS.insert(0, "S");

		recordS.replace(recordS.length() - GericoConstants.REC_A_VERSIONE.length() - 1,
				recordS.length() - 1, GericoConstants.REC_A_VERSIONE);

		return recordS;
	}

    /**
     * Writes T records as pairs of a six-character code and an eleven-character value for each
     * non-default T field, every record starting with "T" and the header. A record takes 105
     * pairs; the 106th closes it with CODA_T and starts the next. With a 100-character header a
     * full record is 1 + 100 + 105*17 + 12 = 1898 characters, and the last record is padded with
     * spaces to that length.
     */
    public Vector<StringBuffer> getRecordTabellari() {

        String chiave = "";
		String valore = "";
		int campiT = 0;
		GericoModel gm = null;
		Vector<StringBuffer> records = new Vector<StringBuffer>();
		StringBuffer recordT = new StringBuffer();
		StringBuffer testa = new StringBuffer();

		for (int i = 0; i < vecTesta.size(); i++) {
			chiave = (String) vecTesta.elementAt(i);
			gm = campi.get(chiave);
			testa.append(gm.getFormattedValue());
		}

		recordT.append("T").append(testa);
		for (int i = 0; i < chiaviCampiNonPosizionali.size(); i++) {
			
			chiave = (String) chiaviCampiNonPosizionali.elementAt(i);
			
			gm = campi.get(chiave);
			if (gm!=null && !gm.isDefaultValue()) {
				// campiT restarts at 1, not 0, because the current field goes into the new record.
				if (++campiT == 106) {
					recordT.append(CODA_T);
					campiT = 1;
					records.addElement(recordT);
					recordT = new StringBuffer(new StringBuilder("T").append(testa).toString());
				}
	
				recordT.append(chiave);
				
				// CodiceCatastaleModel3 values are formatted, and ProvinciaModel raw values are
				// taken, with mode 1 of formattaStringa; combo values first go through
				// formattaStringa with the model's length and '0', and then everything uses mode 0
				// into eleven characters.
				if (gm instanceof CodiceCatastaleModel3) {
					valore = gm.getFormattedValue();
					recordT.append(MetodiUtili.formattaStringa(valore, 11, 1, ' '));
				}
				else if (gm instanceof ProvinciaModel) {
					valore = gm.getValue();
					recordT.append(MetodiUtili.formattaStringa(valore, 11, 1, ' '));
				}
				else if (gm instanceof ComboBoxModelGerico || gm instanceof ComboBoxFile) {
					valore = gm.getFormattedValue();
					valore = MetodiUtili.formattaStringa(valore, gm.length(), 0, '0');
					recordT.append(MetodiUtili.formattaStringa(valore, 11, 0, ' '));
				}
				else {
					valore = gm.getFormattedValue();
					recordT.append(MetodiUtili.formattaStringa(valore, 11, 0, ' '));
				}
			}
		}
        int tmpLength = recordT.length();
		if (recordT == null || recordT.length() == 1900) {
			return records;
		}
		// Pads to 1898 minus the tail and the current length, so the closed record is exactly 1898
		// characters.
		for (int j = 0; j < 1898 - ("           A".length() + tmpLength); j++) {
			recordT.append(' ');
		}
		recordT.append("           A");
		records.addElement(recordT);
		return records;
	}

	public String getRicavoDichiarato() {
		return ricavoDichiarato;
	}

	/**
	 * Builds the code-to-value table that salva stores: header and positional fields always, T
	 * fields only when not default. List models store their formatted value, others the raw value.
	 * A signed currency field stores valoreAssoluto() and, when negative, "1" under its companion
	 * code made of its first four characters plus "02", e.g. a negative B00301 also writes B00302
	 * = 1.
	 */
	@SuppressWarnings("unchecked")
	public Hashtable getStudioDaSalvare() {
		Hashtable campiDaSalvare = new Hashtable();

		Enumeration chiavi = vecTesta.elements();
		while (chiavi.hasMoreElements()) {
			String chiave = (String) chiavi.nextElement();
			GericoModel gericoModel = campi.get(chiave);
			if (gericoModel instanceof ListModelGerico)
				campiDaSalvare.put(chiave, gericoModel.getFormattedValue());
			else
				campiDaSalvare.put(chiave, gericoModel.getValue());
		}
		chiavi = chiaviCampiPosizionali.elements();
		while (chiavi.hasMoreElements()) {
			String chiave = (String) chiavi.nextElement();
			GericoModel gericoModel = campi.get(chiave);
			if (gericoModel instanceof ListModelGerico)
				campiDaSalvare.put(chiave, gericoModel.getFormattedValue());
			else
				campiDaSalvare.put(chiave, gericoModel.getValue());
		}
		Vector chiaviSegno = new Vector();
		chiavi = chiaviCampiNonPosizionali.elements();
		while (chiavi.hasMoreElements()) {
			String chiave = (String) chiavi.nextElement();
			GericoModel gericoModel = campi.get(chiave);
			if (gericoModel != null && !gericoModel.isDefaultValue()) {
				if (gericoModel instanceof ListModelGerico)
					campiDaSalvare.put(chiave, gericoModel.getFormattedValue());
				else if (gericoModel instanceof ValutaNumericModelConSegno) {
					String chiave02 = new StringBuilder(chiave.substring(0, 4)).append("02").toString();
					if (((ValutaNumericModelConSegno)gericoModel).isNegative()) 
						campiDaSalvare.put(chiave02, "1");
					campiDaSalvare.put(chiave, ((ValutaNumericModelConSegno) gericoModel).valoreAssoluto());
				}
				else {
					if (!chiaviSegno.contains(chiave)) 
						campiDaSalvare.put(chiave, gericoModel.getValue());
				}
			}
		}
		return campiDaSalvare;
	}

	/**
	 * Derives the declared revenue from mapped fields and stores it as text, never below 0. For
	 * models other than 1, 4 and 8: RICAVI_85AB + ALTRI_PROVENTI - ALTRI_PROVENTI_85F + rimanenze
	 * - esistenze, each stock figure net of its ART93 part; 100000 + 5000 - 1000 + (20000-2000) -
	 * (15000-3000) = 110000. For models 1, 4 and 8 it is G_COMPENSI_DICHIARATI.
	 */
	public void impostaRicavoDichiarato() {
		long ricavoDich;
		if (!getCampo("ModelloDichiarazione").getValue().equals("1")
				&& !getCampo("ModelloDichiarazione").getValue().equals("4")
				&& !getCampo("ModelloDichiarazione").getValue().equals("8")) {

			long esistenze = ((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ESISTENZE_ULTRA"))).getNumericValue() - 
								((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ESISTENZE_ULTRA_ART93"))).getNumericValue();
			long rimanenze = ((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("RIMANENZE_ULTRA"))).getNumericValue() - 
								((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("RIMANENZE_ULTRA_ART93"))).getNumericValue();

			ricavoDich = Math.max(0L,
					((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("RICAVI_85AB"))).getNumericValue() + 
					((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_PROVENTI"))).getNumericValue() -
					((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_PROVENTI_85F"))).getNumericValue() + rimanenze - esistenze);

			ricavoDichiarato = String.valueOf(ricavoDich);
		} 
		else {
			ricavoDich = Math.max(0L, ((ValutaNumericModel) getCampo(CalcoliUtili.getCodiceCampoDaMappatura("G_COMPENSI_DICHIARATI"))).getNumericValue());

			ricavoDichiarato = String.valueOf(ricavoDich);
		}
	}

	/**
	 * True when a trimmed line of grcquest.txt starts with the study code, contains the activity
	 * code anywhere and ends with * plus the income type; for study AB01, activity 123 and type 2
	 * a line of the form "AB01...123...*2" matches.
	 */
	private boolean impostaQuestionario(ChiaveStudio par_chiave) {
		boolean isQuestionarioTemp = false;
		Vector<String> v_grcQuestionario = MetodiUtili.leggiFile("/zallavo/IDTE/studi2017/risorse/dati/grcquest.txt");
		Integer tipoReddito = new Integer(par_chiave.getTipoReddito());
		String suffissoConTiporeddito = null;
		if (tipoReddito != null)
			suffissoConTiporeddito = new StringBuilder("*").append(tipoReddito.toString()).toString();
		String codAtt = par_chiave.getCodiceAttivita();
		String codStudio = par_chiave.getCodiceStudio();
		for (int k = 0; k < v_grcQuestionario.size(); k++) {
			String elemento = v_grcQuestionario.elementAt(k).trim();
			if (elemento.startsWith(codStudio) 
					&& elemento.indexOf(codAtt) != -1
					&& tipoReddito != null && elemento.endsWith(suffissoConTiporeddito)) {
				isQuestionarioTemp = true;
				break;
			}
		}

		return isQuestionarioTemp;
	}

	/**
	 * Builds the structure in an order that matters: ModelService models and bindings first, then
	 * the key vectors, so that costruisciCampo can file header and table specs into them, then the
	 * sorted T list, and only then controls, which look fields up by code. Controls are built only
	 * with the ec setting on, and questionnaires get the single activity control instead of the
	 * table's.
	 */
	private void initialize(StudioService studioService) throws Exception {
		managerAnomalie = new ManagerAnomalie();
		isImpresa = !CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio);
		// Double-quadro studies with income type 2 are not treated as enterprises.
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio) && tipoReddito == 2)
			isImpresa = false;
		ricavoDichiarato = "0";
		String[] analyzersPackagesFase1 = new String[1];
		String[] analyzersPackagesFase2 = new String[1];
		analyzersPackagesFase1[0] = "zallavo.IDTE.studi2017.services.model.analisi.trasversale";
		analyzersPackagesFase2[0] = "zallavo.IDTE.studi2017.services.model.analisi.creamodel";
		CostruttoreBeanModel costruttoreBeanModel = new CostruttoreBeanModelStandard();
		ModelService modelService = new ModelService("zallavo.IDTE.studi.libreria.xml.modello.v1", studioService,
				codiceStudio, tipoReddito, batchComune, analyzersPackagesFase1, analyzersPackagesFase2, costruttoreBeanModel);
		
		Map<String, LegameInfo> legamiMap = modelService.getLegamiMap();
		
		LegamiManager legamiManager = new LegamiManager();
		legamiManager.bind(legamiMap, modelService.getHashcampi());
		codiceNumeroQM = modelService.getCodiceCampoNumeroQuadriMultipli();
		// Replaced by "" when absent, so later comparisons and string calls on the code have a
		// value to work with.
		if (codiceNumeroQM == null) {
		    codiceNumeroQM = "";
		}
		numeroMaxQuadri = modelService.getNumeroMaxQuadriMultipli();
		campi = modelService.getHashcampi(); 
		listaCampiTrasferimentoFalse = modelService.getListaCampiTrasferimentoFalse();
		List<QuadroMultiploInfo> quadroMultiploList = studioService.getQuadriMultipli();
		mStudioDiSettore = studioService.getStudioDiSettoreBuilder().getStudioDiSettore();
		chiaviCampiNonPosizionali = new Vector();
		chiaviCampiPosizionali = new Vector();
		chiaviCampiCalcolo = new Vector();
		vecTesta = new Vector();
		controlli = new Vector();
		controlliComuneProvincia = new Vector();
		controlliQM = new Vector();
		specificheControlliQM = new Vector();

		warning = new Vector();
		warningQM = new Vector();
		specificheWarningQM = new Vector();
        managerAnomalieArchiviEsterni = new ManagerAnomalie();
		
		quadroMultiplo = new Vector();
		
		// getCampoMultiplo treats the result as one unit-major list, so the concatenated codes
		// must follow that order.
		for (QuadroMultiploInfo quadroMultiploInfo : quadroMultiploList) {
            List<String> listaCodiciCampoQM = quadroMultiploInfo.getCodiciCampoList();
			quadroMultiplo.addAll(listaCodiciCampoQM);
		}
		
		ModelloSet modelloSet = new ModelloSet();
		Vector vecSpecificheCampiTesta = modelloSet.getTesta();
		for (int i = 0; i < vecSpecificheCampiTesta.size(); i++) {
			String[] specificaCampoTesta = (String[]) vecSpecificheCampiTesta.elementAt(i);
			costruisciCampo(campi, specificaCampoTesta);
		}
		String tipoRedditoStringa = String.valueOf(tipoReddito);
		Vector vecSpecificheDaTabella = modelloSet.getModel(codiceStudio, tipoRedditoStringa);
		for (int i = 0; i < vecSpecificheDaTabella.size(); i++) {
			String[] strSpecificheCampoDaTabella = (String[]) vecSpecificheDaTabella.elementAt(i);
			costruisciCampo(campi, strSpecificheCampoDaTabella);
		}
		// T fields defined only by ModelService, not by the table, are added here; indexOf keeps
		// codes already filed by costruisciCampo from appearing twice.
		Iterator<String> codiciIterator = campi.keySet().iterator();
		while (codiciIterator.hasNext()) {
			String codiceCampo = codiciIterator.next();
			GericoModel gm = campi.get(codiceCampo);
			TipologieRecord tipoRecordGM = gm.getTipoRecord();
			if ((tipoRecordGM.equals(TipologieRecord.TIPO_RECORD_T)) && (chiaviCampiNonPosizionali.indexOf(codiceCampo) == -1)) {
				chiaviCampiNonPosizionali.add(codiceCampo);
			}
		}
        // Sorting by code fixes the T write order, so a value field such as B00301 comes before
        // its sign field B00302.
        Collections.sort(chiaviCampiNonPosizionali);
        
		// Without the ec setting no control is built, and the check methods then run over empty
		// lists.
		if (SettaggiSviluppo.getEsito("ec")) {
            ManagerCostruzione managerCostruzione = new ManagerCostruzione();
            
            if (!isQuestionario()) {
                Vector listaSpecificheControlli = new Vector();
                
                gestioneStudiConTabella(modelloSet, studioService, listaSpecificheControlli);
                
                gestioneCostruzioneControlli(managerCostruzione, listaSpecificheControlli);
            } 
            else {
                costruisciControlloQuestionario(managerCostruzione);
            }
		}
	}

	@SuppressWarnings("unused")
    private void aggiungoWarningModificaCampoDichiaratoRispettoAlRicalcolato(
	        ManagerCostruzione managerCostruzione) throws Exception {

		String[] strSpecifiche = { "WRICALC", "", "", "T" };
		costruisciControllo(managerCostruzione, strSpecifiche);
	}

	@SuppressWarnings("unused")
    private void aggiungiWarningApplicaRiduzioni(ManagerCostruzione managerCostruzione) throws Exception {
		
		String[] strSpecifiche = { "WRID", "Personale", "", "T" };
		costruisciControllo(managerCostruzione, strSpecifiche);
	}
	/**
	 * True when every model of the unit is missing or default.
	 */
	public boolean isQuadroMultiploAssente(int indice) {
		Vector models = getQuadroMultiplo(indice, 0);
		for (int i = 0; i < models.size(); i++) {
			GericoModel gm = (GericoModel) models.elementAt(i);
			if (gm != null && !gm.isDefaultValue()) {				
				return false;
			}
		}
		return true;
	}

	/**
	 * Loads a stored table, then rebuilds the key from the fields and builds controls for units 1
	 * to count-1; the result is that of the value load.
	 */
	public boolean leggi(Hashtable hash) throws Exception {

		boolean esitoLettura = leggiDatiPosizione(hash);
		completaChiave();
		setControlliQM();
		return esitoLettura;
	}

	/**
	 * Sets each stored value on its field, ignoring unknown codes and rejected values, then
	 * restores signs: a signed field whose companion "02" field holds "1" is negated, so 500
	 * becomes -500. False when the stored unit count is not a number, before anything is set, or
	 * when a negated value is rejected.
	 */
	@SuppressWarnings("unchecked")
    private boolean leggiDatiPosizione (Hashtable hash) throws Exception{
		
		String value = (String) hash.get(codiceNumeroQM);
		if (value != null) {
			try {
				Integer.parseInt(value);
            } catch (NumberFormatException ex) {
        		return false;
        	}
        }
		String chiaveCampo = null;
		String valoreCampo = null;

		Enumeration chiavi = hash.keys();
		Vector vettoreSNM = new Vector();
		while (chiavi.hasMoreElements()) {
			chiaveCampo = (String) chiavi.nextElement();
			valoreCampo = (String) hash.get(chiaveCampo);
			setValoreCampo(chiaveCampo, valoreCampo, vettoreSNM);
		}
		
		for(int i = 0; i < vettoreSNM.size(); i++) {
			String SNMCodice = ((ValutaNumericModelConSegno)vettoreSNM.elementAt(i)).getCode();
			String SNMValore =  ((ValutaNumericModelConSegno)vettoreSNM.elementAt(i)).getValue();
			String SNMSegno = new StringBuilder(SNMCodice.substring(0, 4)).append("02").toString();
			if(campi.get(SNMSegno).getValue().equals("1")){
				long SNMValore1 = new Long(SNMValore)*(-1);
				GericoModel gm=campi.get(SNMCodice);	
				try {
	                gm.setValue(new Long(SNMValore1).toString());
                } catch (Exception e) {
                	return false;
                }
				campi.remove(SNMCodice);
				campi.put(SNMCodice,gm);
			}	
		}
		
		return true;
	}

	/**
	 * Reloads the stored values only, without rebuilding the key or the unit controls.
	 */
	public boolean leggiEsito() throws Exception {

		PosizioneSet fileDocumento = new PosizioneSet();
		Hashtable hash = fileDocumento.apriDocumento(chiave);
		if (hash == null)
			return false;
		return leggiDatiPosizione(hash);
	}

	public boolean leggiRecords(Vector records) throws Exception {
		return leggiRecords(records, false);
	}
	
	/**
	 * Reads an S record (element 0) and T records (the rest) from external data, with anomalies in
	 * managerAnomalieArchiviEsterni. With tentaRecuperoAnomaliaB00001, a unit 0 holding data while
	 * the count is 0 gets count 1, an anomaly 990 of ANOMALIA gravity, and any 8800 anomaly is
	 * lowered to a non-blocking ANOMALIA. True unless a formal or blocking anomaly is graver than
	 * ANOMALIA; FlagAnomalie, and KFCALC on failure, are set to match.
	 */
	public boolean leggiRecords(Vector records, boolean tentaRecuperoAnomaliaB00001) throws Exception {
		
		String recT = new String();
		boolean esito = true;
		managerAnomalieArchiviEsterni.rimuoviAnomalieDiQualsiasiTipo();
		
		String recS = (String) records.elementAt(0);
		sezionaRecordS(recS);
	    int nNumeroRecordT = records.size();
		for (int i = 1; i < nNumeroRecordT; i++) {
			recT = (String) records.elementAt(i);
			sezionaRecordT(recT);
		}

		int numeroQm  = getNumeroQuadriMultipli();

		if (tentaRecuperoAnomaliaB00001 && !isQuadroMultiploAssente(0) && numeroQm == 0){
			numeroQm = 1;
			setValoreCampo(codiceNumeroQM, "1", null);
			List<String> campi = new ArrayList<String>();
			campi.add(getCodiceNumeroQM());
			managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, TipologieGravita.ANOMALIA, "990", campi, "Quadro multiplo");
			List<Anomalia> listaAnomalieTemp = managerAnomalieArchiviEsterni.getListaAnomalieDiQualsiasiTipo();
			for (Anomalia anomaliaTemp : listaAnomalieTemp) {
				if(anomaliaTemp.getCodiceErrore().equals("8800")){
					anomaliaTemp.setGravitaErrore(TipologieGravita.ANOMALIA.gravita());
					anomaliaTemp.setTipologiaControllo(TipologieControlli.CONTROLLO_NON_BLOCCANTE);
				}
			}
		}

	    // Unit 0 controls come from the table; units 1 to count-1 are built now, in order.
	    for (int i = 1; i < numeroQm; i++) {
			costruisciControlloQM(i);
		}


		List<Anomalia> listaAnomalie = managerAnomalieArchiviEsterni.getListaAnomalieDiQualsiasiTipo();
		for (Anomalia anomalia : listaAnomalie) {
			if ((anomalia.getTipologiaControllo() == TipologieControlli.CONTROLLO_FORMALE 
					|| anomalia.getTipologiaControllo() == TipologieControlli.CONTROLLO_BLOCCANTE)
					&& anomalia.getGravitaErrore() > TipologieGravita.ANOMALIA.gravita()) {
				esito = false;
				break;
			} 
		}

		if (esito) {
		    getCampo("FlagAnomalie").setValue("0");
		}
        else {
            getCampo("FlagAnomalie").setValue("1");
            getCampo("KFCALC").setValue("1");
        }
        
		return esito;
	}

	/**
	 * Removes the unit's field models from campi, so getCampo returns null for those codes
	 * afterwards.
	 */
	private void rimuoviModelQuadroMultiplo(int indice) {
		Vector codici = getQuadroMultiplo(indice, 2);
		for (int i = 0; i < codici.size(); i++)
			campi.remove(codici.elementAt(i));
	}

	/**
	 * Stores getStudioDaSalvare together with the study code, the two flags and ricavoDichiarato.
	 */
	public void salva() {
		if (chiave == null)
			completaChiave();
		PosizioneSet posizioneSet = new PosizioneSet();
		Hashtable campi = getStudioDaSalvare();
				String[] str = { chiave.getCodiceStudio(), getFlagCalcolabile(), getFlagCoerente(), getRicavoDichiarato() };
		posizioneSet.salvaDocumento(campi, str);
	}

	private void setControlliQM() throws Exception {

		int numQ = getNumeroQuadriMultipli();
		for (int i = 1; i < numQ; i++) {
			costruisciControlloQM(i);
		}
	}

	/**
	 * A rejected count is not reported.
	 */
	public void setNumeroQuadriMultipli(int numero) {
		try {
			getCampo(codiceNumeroQM).setValue(String.valueOf(numero));

		} catch (ControlloFormaleException e) {

		}
	}

	/**
	 * Sets one stored value; blank values of AM codes count as set without touching the field.
	 * Signed currency models are collected in vettoreSNM for the sign pass of leggiDatiPosizione.
	 * False for unknown codes and rejected values.
	 */
	private boolean setValoreCampo(String chiave, String valore, Vector vettoreSNM){

		if (chiave.startsWith("AM") && valore.trim().equals(""))
			return true;

		GericoModel gm = campi.get(chiave);

		if (gm != null) {
			try {
				if(gm instanceof ValutaNumericModelConSegno)
					vettoreSNM.addElement(gm);
				
				gm.setValue(valore);
				return true;
			} catch (ControlloFormaleException cfe) {
				return false;
			}
		}
		return false;
	}

    private void setValoreCampoFornitura(String codice, String valore) throws Exception{
    	setValoreCampoFornitura(codice, valore, managerAnomalieArchiviEsterni, 
    			"Il campo " + codice + " e' inesistente" + RETURN);
    }
    
	/**
	 * Writes one T record value with anomaly bookkeeping: only-write fields are skipped, a field
	 * already holding a non-default value gets anomaly 808 and keeps its value, a rejected value
	 * gets 020 and an unknown code 809. Reading the unit count code also opens the tracking used
	 * by sezionaRecordT. Signs travel in companion fields and are handled in both read orders
	 * below.
	 */
	private void setValoreCampoFornitura(String codice, String valore, ManagerAnomalie par_managerAnomalie, String msg) throws Exception{

		GericoModel gm = campi.get(codice);
		int segno = 1;
		// Value read after its sign: a companion (first four characters plus 02) equal to 1 makes
		// the value negative.
		if ((gm != null) && gm instanceof ValutaNumericModelConSegno){
			GericoModel gm2 = campi.get(new StringBuilder(codice.substring(0, 4)).append("02").toString());
			if (gm2 != null){
				try {
					if (Integer.parseInt(gm2.getValue().trim()) == 1)
						segno = -1;
				}catch(Exception e){
					segno = 1;
				}
			}
		}
		
		// Sign read after its value: for a RangeNumericModel B00302 the value field is B00301, the
		// code with its last digit lowered by one, and a "1" prefixes its stored value with -.
		// Sorted T records put the value first, so this branch handles them.
		if ((gm != null) && gm instanceof RangeNumericModel)
		{
			int lastChar = 0;
			try{
				lastChar =  Integer.parseInt(codice.substring(5, 6)) - 1;
			}catch (NumberFormatException e) {
			}

			GericoModel gm2 = campi.get(new StringBuilder(codice.substring(0, 5)).append(lastChar).toString());

			if (gm2 != null && gm2 instanceof ValutaNumericModelConSegno){
				if (valore.trim().equals("1")){
					try {
	                    gm2.setValue(new StringBuilder("-")
	                    		.append(gm2.getValue()).toString());
                    } catch (ControlloFormaleException e) {
	                    
                    }
				}
			}
		}
		
        if (gm != null) {
        	if (gm.isOnlyWrite())
        		return;
        	
            try {
            	if(!gm.isDefaultValue()){
            		List<String> listaCampi = new ArrayList<String>();
            		listaCampi.add(gm.getCode());
            		par_managerAnomalie.creaAnomalia(chiave, gm.getTipoRecord(), TipologieGravita.SCARTO, "808", listaCampi, "");
            	}
            	else{
					// The count field starts unit tracking; if the count is rejected, unit 0's
					// models are removed from campi.
					if (codice.equals(codiceNumeroQM)) {
						managerAnomalieArchiviEsterniQM = new ManagerAnomalie();
						codiciErratiQM = new Hashtable();
						
						try {
	                        gm.setValue(valore.trim());
                        } catch (ControlloFormaleException cfe) {
                            rimuoviModelQuadroMultiplo(0);
                        }
					}
					else {
						if(gm instanceof ValutaNumericModelConSegno && segno == -1){
							valore =  new StringBuilder("-").append(valore.trim()).toString();
						}
						gm.setValue(valore.trim());
					}
				}
            } catch (ControlloFormaleException ex) {
        			// While units are tracked, the rejected code is remembered so an empty unit
        			// can be checked against it.
        			if (managerAnomalieArchiviEsterniQM != null)
                    codiciErratiQM.put(codice, "");
                List<String> listaCampi = new ArrayList<String>();
                listaCampi.add(gm.getCode());
                par_managerAnomalie.creaAnomalia(chiave, gm.getTipoRecord(), TipologieGravita.SCARTO, "020", listaCampi, "");
            }
        } else {
        	List<String> listaCampi = new ArrayList<String>();
        	listaCampi.add(codice);
    		par_managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, "809", listaCampi, "");
        }
    }

	/**
	 * Reads the S record in the order getRecordPosizionale writes it: from position 1 after "S",
	 * each header and positional field takes its model's length, H00101 takes no width, and
	 * only-write fields use their width without being set. Rejected values become anomalies; the
	 * fiscal code is then checked against Omocodice and the declaration model, and the model
	 * against income type (806) and study kind (807).
	 */
	@SuppressWarnings("unchecked")
    private void sezionaRecordS(String recordS) {

        String codice = new String(); 
		String risSub = new String();
		GericoModel gm = null;
		int inizio = 1;
		int lunghezza = 0;
		Hashtable componentiErrati = new Hashtable();
		for (int i = 0; i < vecTesta.size(); i++) {
			codice = (String) vecTesta.elementAt(i);
			gm = campi.get(codice);
			lunghezza = gm.length();
			risSub = recordS.substring(inizio, inizio + lunghezza);
			inizio += lunghezza;
			if (gm.isOnlyWrite())
				continue;
			try {
				gm.setValue(risSub);
			} catch (ControlloFormaleException ex) {
				managerAnomalieArchiviEsterni.creaAnomalia(chiave, gm);
			}
		}
		for (int i = 0; i < chiaviCampiPosizionali.size(); i++) {
			codice = (String) chiaviCampiPosizionali.elementAt(i);
			if (codice.equalsIgnoreCase("H00101"))
				continue;
			gm = campi.get(codice);
			lunghezza = gm.length();
			risSub = recordS.substring(inizio, inizio + lunghezza);
			inizio += lunghezza;
			if (gm.isOnlyWrite())
				continue;
			try {
				gm.setValue(risSub);
			} catch (ControlloFormaleException ex) {
				componentiErrati.put(gm.getCode(), gm);
				managerAnomalieArchiviEsterni.creaAnomalia(chiave, gm);
			}
		}
		if (!componentiErrati.containsKey("CodiceFiscale") 
				&& !componentiErrati.containsKey("Omocodice") 
				&& !componentiErrati.containsKey("CodiceFiscale")) {
			CodFiscModel cfm = (CodFiscModel) getCampo("CodiceFiscale");
			try {
				cfm.setOmoCodice(((ButtonModelGerico) getCampo("Omocodice")).isSelected());
			} catch (NonCoerenzaException nce) {
				managerAnomalieArchiviEsterni.creaAnomalia(chiave, cfm);
			}
		}
		if (!componentiErrati.containsKey("ModelloDichiarazione")) {
			int modelloDichiarazione = (int) ((NumericModel) getCampo("ModelloDichiarazione")).getNumericValue();
			if (!componentiErrati.containsKey("CodiceFiscale")) {
				CodFiscModel cfm = (CodFiscModel) getCampo("CodiceFiscale");
				try {
					cfm.setModelloDichiarazione(modelloDichiarazione);
				} catch (NonCoerenzaException nce) {
                    managerAnomalieArchiviEsterni.creaAnomalia(chiave, cfm);
				}
			}
	
			if (!componentiErrati.containsKey("TipRedd")) {
				if (!coerenzaModDichTipoReddito()) {
					managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, "806", null, "");
				}
			}
		}

	    if (!componentiErrati.containsKey("ModelloDichiarazione") &&
				!coerenzaModDichCodiceStudio()) {
	    	managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, "807", null, "");
		}
    }


	/**
	 * Reads pairs of a six-character code and an eleven-character value from offset 101 while more
	 * than 15 characters lie beyond the position. In a 1898-character record the 105th pair ends
	 * at 1886 and the loop stops, leaving the 12-character tail; a blank code ends reading
	 * earlier. Codes of the transfer-false list become anomalies 809.
	 */
	private void sezionaRecordT(String record) throws Exception {

	    int inizio = LUNGHEZZA_TESTA;
	    String codice = new String();
	    String valore = new String();
	    
		while (record.length() - CODA_RECORD  > inizio) { 
			codice = record.substring(inizio, inizio + 6);
			inizio += 6;
			valore = record.substring(inizio, inizio + 11);
			inizio += 11;
			
			if (listaCampiTrasferimentoFalse.indexOf(codice) != -1) {
				List<String> listaCampi = new ArrayList<String>();
				listaCampi.add(codice);
				managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, "809", listaCampi, "");
				continue;
			}
			
            // Unit tracking is active after the count field: values of active units report to the
            // unit manager, whose anomalies are held back until the first code outside the units.
            if (managerAnomalieArchiviEsterniQM != null) {
                boolean[] flag = controllaValiditaCodice(codice);
	
				if (flag[0]) {
					setValoreCampoFornitura(codice, valore, managerAnomalieArchiviEsterniQM, "");
				} else if (!flag[0] && flag[1]) {
					managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, "800", null, "");
					setValoreCampoFornitura(codice, valore);
					managerAnomalieArchiviEsterniQM = null;
				} 
				
				else {
					// First code after the units: if an active unit is empty and none of its codes
					// was rejected, tracking ends with anomaly 800 and the held anomalies are
					// dropped. If every empty unit had a rejected code, or no unit is empty, the
					// held formal anomalies move to the main manager.
					if (getIndiceAssenzaQM() != -1) {
						boolean trovatoErrato = false;
						boolean[] quadriAssenti = getQuadriMultipliAssenti();
						for (int i = 0; i < quadriAssenti.length; i++) {
							if (quadriAssenti[i]) {
								trovatoErrato = false;
								Vector codici = getQuadroMultiplo(i, 2);
								for (int j = 0; j < codici.size(); j++) {
									if (codiciErratiQM.get(codici.elementAt(j)) != null) {
										trovatoErrato = true;
										break;
									}
								}
                                if (!trovatoErrato) {
									managerAnomalieArchiviEsterniQM = null;
									managerAnomalieArchiviEsterni.creaAnomalia
										(chiave, TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, "800", null, "");
	
									break;
								}
							}
						}
	
                        if (trovatoErrato) {
							List<Anomalia> listaAnomalieQM = managerAnomalieArchiviEsterniQM.
									getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_FORMALE);
							managerAnomalieArchiviEsterni.aggiungiAnomalie(listaAnomalieQM);
							managerAnomalieArchiviEsterniQM = null;
						}
					} else {
						List<Anomalia> listaAnomalieQM = managerAnomalieArchiviEsterniQM.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_FORMALE);
						managerAnomalieArchiviEsterni.aggiungiAnomalie(listaAnomalieQM);
						managerAnomalieArchiviEsterniQM = null;
					}
                    
                    // Tracking has ended on every path above, so the current code is written
                    // through the main manager.
                    if (codice.trim().length() != 0) {
						setValoreCampoFornitura(codice, valore);
					}
				}

                if (codice.trim().length() == 0) {
					break;
				}

            }
			
            else if(codice.trim().length() != 0) {
                managerAnomalieArchiviEsterniQM = null;
                setValoreCampoFornitura(codice, valore);
            }
		    else {
                if (codice.trim().length() == 0) {
					break;
				}
			}
			
		}

	}

	/**
	 * True for "true" in any case or "1".
	 */
	@SuppressWarnings("unused")
    private boolean toBoolean(String value) {

		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1"))
			return true;

		return false;
	}


	/**
	 * Copies the key into header fields; TipRedd is set only when the model defines it, while the
	 * other fields must exist.
	 */
	public void valorizzaBean(ChiaveStudio chiave) throws ControlloFormaleException {
		String codiceAttivita = chiave.getCodiceAttivita();
		GericoModel gm = null;

		gm = campi.get("CodiceFiscale");
		gm.setValue(chiave.getCodiceFiscale());
		gm = campi.get("CodiceAttivita");
		gm.setValue(codiceAttivita);
		gm = campi.get("Progressivo");
		gm.setValue(String.valueOf(chiave.getProgressivo()));
		gm = campi.get("ModelloDichiarazione");
		gm.setValue(chiave.getModelloDic());
		gm = campi.get("Anno");
		gm.setValue(String.valueOf(chiave.getAnno()));
		gm = campi.get("Euro");
		((ButtonModelGerico) gm).setSelected(chiave.getEuro());
		gm = campi.get("Omocodice");
		((ButtonModelGerico) gm).setSelected(chiave.getOmocodice());
		gm = campi.get("TipRedd");
		if (gm != null)
			gm.setValue(String.valueOf(chiave.getTipoReddito()));
	}

	public String getCodiceNumeroQM() {
		return codiceNumeroQM;
	}

	public Hashtable getHashCampiMotore() {
		return hashCampiMotore;
	}
	
	/**
	 * Hashtable.clone copies the table but not its entries; the values are Strings, so puts on the
	 * copy do not reach the source.
	 */
	private Hashtable duplicaHashtable(Hashtable hashSorgente){
		Hashtable hashDuplicato = (Hashtable) hashSorgente.clone();
		return hashDuplicato;
	}
	
	/**
	 * Recomputes with normality indicators: calcolaCongruita runs on a fresh table, then for each
	 * field ne_ricalcolo.xml lists for the selected indicators the recalculated value replaces the
	 * declared one and the declared value is kept under J plus the code, e.g. B00501 = 800 and
	 * JB00501 = 1000. ricalcolaNormalita then runs on the changed table and the results are loaded
	 * into the fields.
	 */
	public Calcolo ricalcola() 
	throws Exception {

		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.RICALCOLO_NE);
		MappaturaNormalita mappatura = new MappaturaNormalita(mStudioDiSettore);
		Vector<String> vListaIndicatori = mappatura.getTabellaIndicatoriPerStudio();

		hashCampiMotoreRicalcolo = creaHashtablePerMotore();

		FiltroPosizione filtro = FiltroPosizione.getInstance(mStudioDiSettore);
		if (filtro != null) {
			hashCampiMotoreRicalcolo = filtro.filtraCampi(hashCampiMotoreRicalcolo);
			filtro.filtraCodeComune1Provincia1(hashCampiMotoreRicalcolo);
		}
		MotoreCtrl motoreFinto = new MotoreCtrl(hashCampiMotoreRicalcolo);

		Calcolo calcoloFinto = motoreFinto.calcolaCongruita(codiceStudio);

		RicalcoloXmlSet ricalcoloXmlSet = new RicalcoloXmlSet(
		"/zallavo/IDTE/studi2017/risorse/dati/ne_ricalcolo.xml");
		
		Vector<String> vListaIndicatoriSelezionati = selezionaIndicatoriNormalitaModificati(vListaIndicatori);
		
		Vector<InformazioneCampiRicalcolo> vCampiRicalcolo = ricalcoloXmlSet.ottieniVettoreCampiRicalcolo(
				vListaIndicatoriSelezionati, codiceStudio, tipoReddito);
		
		InformazioneCampiRicalcolo infoCampiR = null;
		
		for (int j = 0; j < vCampiRicalcolo.size(); j++) {
			infoCampiR = vCampiRicalcolo.get(j);
			String codDichiarato = infoCampiR.getCodiceDichiarato();
			String codRicalcolo = infoCampiR.getCodiceRicalcolo();
			String valoreRicalcolo = hashCampiMotoreRicalcolo.get(codRicalcolo);

			String codOld = codDichiarato;
			// The declared code is mapped to the filter's old code, except for B codes of UG67U,
			// so the key matches the filtered table.
			if (filtro != null && !(codiceStudio.equals("UG67U") && codOld.startsWith("B"))) {
				codOld = filtro.getCodiceOld(codDichiarato);
			}
			
			String valoreDichiarato = hashCampiMotoreRicalcolo.get(codOld);
			hashCampiMotoreRicalcolo.put(codOld, valoreRicalcolo);
			
			// A declared value missing from the table is recorded as 0.0.
			if (valoreDichiarato == null)
				valoreDichiarato = "0.0";
			hashCampiMotoreRicalcolo.put(new StringBuilder("J").append(codOld).toString(), valoreDichiarato);
		}
		
		MotoreCtrl motoreCtrl = new MotoreCtrl(hashCampiMotoreRicalcolo);
		calcoloFinto = motoreCtrl.ricalcolaNormalita(codiceStudio, calcoloFinto);

		caricaHashcampiConDatiRicalcolo(vListaIndicatori);
		
		return calcoloFinto;
	}

	/**
	 * Like ricalcola without the indicator substitutions: calcolaCongruita, then
	 * ricalcolaNormalita on the same table, and only KRRIST, KRRIMI and the anticrisis filter are
	 * loaded back.
	 */
	public Calcolo ricalcolaUK() 
	throws Exception {

		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.RICALCOLO_NE);
		hashCampiMotoreRicalcolo = creaHashtablePerMotore();

		FiltroPosizione filtro = FiltroPosizione.getInstance(mStudioDiSettore);
		if (filtro != null) {
			hashCampiMotoreRicalcolo = filtro.filtraCampi(hashCampiMotoreRicalcolo);
			filtro.filtraCodeComune1Provincia1(hashCampiMotoreRicalcolo);
		}
		MotoreCtrl motoreFinto = new MotoreCtrl(hashCampiMotoreRicalcolo);
		Calcolo calcoloFinto = motoreFinto.calcolaCongruita(codiceStudio);


		MotoreCtrl motoreCtrl = new MotoreCtrl(hashCampiMotoreRicalcolo);

		calcoloFinto = motoreCtrl.ricalcolaNormalita(codiceStudio, calcoloFinto);

		caricaHashcampiConDatiRicalcoloUK();
		
		return calcoloFinto;
	}

	/**
	 * Copies the list and keeps an indicator only when its M flag field is missing or holds "2";
	 * removal goes through the iterator so the copy can change while it is walked.
	 */
	private Vector<String> selezionaIndicatoriNormalitaModificati(Vector<String> listaIndicatori)
	throws Exception {

		Vector<String> vListaIndicatoriSelezionati = new Vector<String>();
		
		for (String codiceIndice : listaIndicatori) {
			vListaIndicatoriSelezionati.add(codiceIndice);
		}

		GericoModel gm = null;
		String codiceIndicatoreNE = null;
		StringBuffer sbCodiceBeanFlagApplicazione = new StringBuffer();
		Iterator<String> iteratorListaIndicatoriSelezionati = 
			vListaIndicatoriSelezionati.iterator();
		String codiceIndicatoreNormalita = "";
		while (iteratorListaIndicatoriSelezionati.hasNext()) {
			sbCodiceBeanFlagApplicazione.setLength(0);
			codiceIndicatoreNE = iteratorListaIndicatoriSelezionati.next();
			sbCodiceBeanFlagApplicazione.append(
					UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatoreNE, true));
			sbCodiceBeanFlagApplicazione.append("M");
			gm = campi.get(sbCodiceBeanFlagApplicazione.toString());
			if (gm != null && !gm.getValue().equalsIgnoreCase("2")) {
				iteratorListaIndicatoriSelezionati.remove();
			}
		}
		return vListaIndicatoriSelezionati;
	}

	/**
	 * Writes the recalculated KNRIST and KNRIMI, rounded, into KRRIST and KRRIMI, e.g. 1500.5
	 * gives 1501. The filter then receives both tables with true as last argument, where the
	 * non-UK path passes false.
	 */
	public void caricaHashcampiConDatiRicalcoloUK() throws Exception{
		long ricavoStimatoRicalc = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KNRIST")));
		long ricavoMinimoRicalc = Math.round(Double.parseDouble(hashCampiMotoreRicalcolo.get("KNRIMI")));

		GericoModel gm = null;
		gm = campi.get("KRRIST");
		gm.setValue(String.valueOf(ricavoStimatoRicalc));
		gm = campi.get("KRRIMI");
		gm.setValue(String.valueOf(ricavoMinimoRicalc));
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO, 
				hashCampiMotoreRicalcolo,
				campi,
				true);
	}
	/**
	 * Loads recalculation results into the fields. Revenues come from KNRIST and KNRIMI, rounded.
	 * For each optional figure the recalculated KR value is used when its indicator's M flag is
	 * "1", otherwise the KN value: with DuScorteNE flagged, KRMACV 1234.4 gives 1234. Then each
	 * indicator's detail fields are copied by the String overload.
	 */
	@SuppressWarnings("unused")
    public void caricaHashcampiConDatiRicalcolo(Vector<String> vListaIndicatori)
	throws Exception {

		long maggiorCvRicalc = Long.MIN_VALUE, 
			 nuovoCvRicalc = Long.MIN_VALUE, 
			 maggiorCarbRicalc = Long.MIN_VALUE;
		
		String numeroAddetti = null;
		long ricavoStimatoRicalc = Math.round(Double
				.parseDouble(hashCampiMotoreRicalcolo
						.get("KNRIST")));
		long ricavoMinimoRicalc = Math.round(Double
				.parseDouble(hashCampiMotoreRicalcolo
						.get("KNRIMI")));
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO, 
				hashCampiMotoreRicalcolo,
				campi,
				false);
		
		
		if (hashCampiMotoreRicalcolo.containsKey("KRMACV")) {
			if ((campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("DuScorteNE", true)).append("M").toString()) != null) 
					&&(campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("DuScorteNE", true)).append("M").toString()).getValue().equals("1"))) {
				maggiorCvRicalc = Math.round(Double
						.parseDouble(hashCampiMotoreRicalcolo.get("KRMACV")));
			} else {
				maggiorCvRicalc = Math.round(Double
						.parseDouble(hashCampiMotoreRicalcolo.get("KNMACV")));
			}
		}
		if (hashCampiMotoreRicalcolo.containsKey("KRNUCV")) {
			if ((campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("IncCvProdNE", true)).append("M").toString()) != null) 
					&&(campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("IncCvProdNE", true)).append("M").toString()).getValue().equals("1"))) {
				nuovoCvRicalc = Math.round(Double
						.parseDouble(hashCampiMotoreRicalcolo.get("KRNUCV")));
			} else {
				nuovoCvRicalc = Math.round(Double
						.parseDouble(hashCampiMotoreRicalcolo.get("KNNUCV")));
			}
		}
		// KRCARB is used when either IncCosCarNE or ConsumiGiorNE is flagged "1".
		if (hashCampiMotoreRicalcolo.containsKey("KRCARB")) {
			if (((campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("IncCosCarNE", true)).append("M").toString()) != null) 
					&&(campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("IncCosCarNE", true)).append("M").toString()).getValue().equals("1"))) 
					|| ((campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("ConsumiGiorNE", true)).append("M").toString()) != null) 
							&&(campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita("ConsumiGiorNE", true)).append("M").toString()).getValue().equals("1"))) )
					{
				maggiorCarbRicalc = Math.round(Double
						.parseDouble(hashCampiMotoreRicalcolo.get("KRCARB")));
			} else {
				maggiorCarbRicalc = Math.round(Double
						.parseDouble(hashCampiMotoreRicalcolo.get("KNCARB")));
			}
		}

		if (hashCampiMotoreRicalcolo.containsKey("KRNADD")) {
			String nomeIndice = "VbsNE";
			if ((campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndice, true)).append("M").toString()) != null) 
				&&(campi.get(new StringBuilder(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndice, true)).append("M").toString()).getValue().equals("1"))) {
				numeroAddetti = hashCampiMotoreRicalcolo.get("KRNADD");
			} else {
				numeroAddetti = hashCampiMotoreRicalcolo.get("KNNADD");
			}
		}

		GericoModel gm = null;
		gm = campi.get("KRRIST");
		gm.setValue(String.valueOf(ricavoStimatoRicalc));
		gm = campi.get("KRRIMI");
		gm.setValue(String.valueOf(ricavoMinimoRicalc));

		

		
		
		if (campi
				.containsKey("KRMACV")) {
			
			gm = campi.get("KRMACV");
			gm.setValue(String.valueOf(maggiorCvRicalc));

		}
		if (campi
				.containsKey("KRNUCV")) {
			
			gm = campi.get("KRNUCV");
			gm.setValue(String.valueOf(nuovoCvRicalc));

		}
		if (campi
				.containsKey("KRCARB")) {
			
			gm = campi.get("KRCARB");
			gm.setValue(String.valueOf(maggiorCarbRicalc));
			
		}
		
		if (campi
				.containsKey("KRNADD")) {
			
			gm = campi.get("KRNADD");
			gm.setValue(numeroAddetti);
			
		}


		String codiceIndicatoreNE = null;
		for (int i = 0; i < vListaIndicatori.size(); i++) {
			codiceIndicatoreNE = vListaIndicatori.elementAt(i);
			caricaHashcampiConDatiRicalcolo(codiceIndicatoreNE);
		}

	}

	/**
	 * Copies the A, B, C, D, G, T, U and V fields of one indicator from the engine codes to the
	 * recalculation codes, for those the model defines, then the L value truncated toward zero:
	 * 1234.9 gives 1234. The L entry must exist in both the table and the fields.
	 */
	public void caricaHashcampiConDatiRicalcolo(String codiceIndicatoreNE)
			throws ControlloFormaleException, Exception {
		GericoModel gm = null;
		String[] aSuffissiIndicatore = { "A", "B", "C", "D", "G", "T", "U",
				"V" };

		String codiceIndicatoreNE_Ricalc = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatoreNE, true);
		codiceIndicatoreNE = UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatoreNE, false);
		for (int indice = 0; indice < aSuffissiIndicatore.length; indice++) {
			if (campi.containsKey(codiceIndicatoreNE_Ricalc.concat(aSuffissiIndicatore[indice]))) {
				gm = campi.get(codiceIndicatoreNE_Ricalc.concat(aSuffissiIndicatore[indice]));

				gm.setValue(hashCampiMotoreRicalcolo.get(codiceIndicatoreNE.concat(aSuffissiIndicatore[indice])));
				
			}
		}

		long maggiorRicavo = (long) Double.parseDouble(hashCampiMotoreRicalcolo.get(codiceIndicatoreNE.concat("L")));
		gm = campi.get(codiceIndicatoreNE_Ricalc.concat("L"));
		gm.setValue(String.valueOf(maggiorRicavo));


	}

	/**
	 * Replaces the snapshot with the current values of the indicator's recalculation fields from
	 * ne_ricalcolo.xml, plus its M, A-D, G, L and T-V fields when defined, so
	 * caricaCampiRicalcoloDaSalvataggio can write them back.
	 */
	public void salvaCampiRicalcolo (String codiceIndicatore)
		throws JAXBException, IOException, Exception {

		StringBuffer sbTemp = new StringBuffer();
		mappaSalvataggioCampiRicalcolo.clear();
		
		RicalcoloXmlSet ricalcoloXmlSet = new RicalcoloXmlSet(
				"/zallavo/IDTE/studi2017/risorse/dati/ne_ricalcolo.xml");

		Vector<InformazioneCampiRicalcolo> vCampiRicalcolo = 
			ricalcoloXmlSet.ottieniVettoreCampiRicalcolo(
					codiceIndicatore, codiceStudio, tipoReddito);
		InformazioneCampiRicalcolo infoCampiRicalcolo = null;
		String codiceCampoRicalcolo = null;
		String valoreCampoRicalcolo = null;		
		for (int j = 0; j < vCampiRicalcolo.size(); j++) {
			infoCampiRicalcolo = vCampiRicalcolo.get(j);
			codiceCampoRicalcolo = infoCampiRicalcolo.getCodiceRicalcolo();
			valoreCampoRicalcolo = getCampo(codiceCampoRicalcolo).getValue();
			mappaSalvataggioCampiRicalcolo.put(codiceCampoRicalcolo, 
					valoreCampoRicalcolo);
		}
		String[] aSuffissiIndicatore = {"M", "A", "B", "C", "D", "G", "L", "T", "U", "V" };
		String suffisso = new StringBuffer(
				UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatore, true)).toString();
		String valore = null;

		for (int indice = 0; indice < aSuffissiIndicatore.length; indice++) {
			sbTemp.setLength(0);
			sbTemp.append(suffisso);
			sbTemp.append(aSuffissiIndicatore[indice]);
			if (campi.containsKey(sbTemp.toString())) {
				valore = getCampo(sbTemp.toString()).getValue();
				mappaSalvataggioCampiRicalcolo.put(sbTemp.toString(), valore);
			}
		}

	}

	/**
	 * Writes each snapshot value back; the snapshot is kept, so it can be restored again.
	 */
	public void caricaCampiRicalcoloDaSalvataggio() 
			throws ControlloFormaleException {

		GericoModel gmRicalcolo = null;
		String codiceCampoRicalcolo = null;
		Iterator<String> iterCodiciRicalcolo = 
			mappaSalvataggioCampiRicalcolo.keySet().iterator();
		
		while (iterCodiciRicalcolo.hasNext()) {
			codiceCampoRicalcolo = iterCodiciRicalcolo.next();
			gmRicalcolo = getCampo(codiceCampoRicalcolo);
			gmRicalcolo.setValue(
					mappaSalvataggioCampiRicalcolo.get(codiceCampoRicalcolo));
		}
	}

	/**
	 * Pairs declared revenue codes with recalculation codes (KNRIST to KRRIST and so on, plus any
	 * pairs the crisis filter adds) and copies or resets them.
	 */
	public void azzeraOValorizzaRicaviRicalcoloConValoriDichiarati(
			boolean isDaAzzerare) 
			throws Exception {

		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = new Hashtable<String, String>();

		mappaCoppieCodiciDichiaratoRicalco.put("KNRIST", 
				"KRRIST");					
		mappaCoppieCodiciDichiaratoRicalco.put("KNRIMI", 
				"KRRIMI");
		mappaCoppieCodiciDichiaratoRicalco.put("KNMACV", 
				"KRMACV");
		mappaCoppieCodiciDichiaratoRicalco.put("KNNUCV", 
				"KRNUCV");
		mappaCoppieCodiciDichiaratoRicalco.put("KNCARB", 
				"KRCARB");
		mappaCoppieCodiciDichiaratoRicalco.put("KNNADD", 
				"KRNADD");
		

		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO,
    			mappaCoppieCodiciDichiaratoRicalco);
		
		azzeraOValorizzaListaGericoModelRicalcoloConGericoModelValoreDichiarato(
				mappaCoppieCodiciDichiaratoRicalco, isDaAzzerare);
	}
	/**
	 * Same as above with the KG revenue codes as the source.
	 */
	public void azzeraOValorizzaRicaviRicalcoloConValoriDichiaratiUK(
			boolean isDaAzzerare) 
			throws Exception {

		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = new Hashtable<String, String>();

		mappaCoppieCodiciDichiaratoRicalco.put("KGRIST", 
													"KRRIST");					
		mappaCoppieCodiciDichiaratoRicalco.put("KGRIMI", 
													"KRRIMI");
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO,
    			mappaCoppieCodiciDichiaratoRicalco);
		
		azzeraOValorizzaListaGericoModelRicalcoloConGericoModelValoreDichiarato(
				mappaCoppieCodiciDichiaratoRicalco, isDaAzzerare);
	}

	public void azzeraOValorizzaMaggiorRicavoIndicatoriNERicalcoloConValoriDichiarati (
			Vector<String> vListaIndicatori, 
			boolean isDaAzzerare) 
			throws JAXBException, ControlloFormaleException, IOException, 
			Exception {

		Iterator<String> iter = vListaIndicatori.iterator();
		while(iter.hasNext()) {

			String codiceIndicatore = iter.next();
			azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(
					codiceIndicatore, isDaAzzerare);
		}
	}
	

	/**
	 * Pairs the L field of one indicator, engine code to recalculation code.
	 */
	public void azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(
			String codiceIndicatore, boolean isDaAzzerare)
	throws ControlloFormaleException, Exception {
		
		StringBuffer sbcodiceCampoDichiarato = new StringBuffer(
				UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatore, false));
		sbcodiceCampoDichiarato.append("L");
		StringBuffer sbcodiceCampoRicalcolo = new StringBuffer(
				UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatore, true));
		sbcodiceCampoRicalcolo.append("L");
		
		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = new 
			Hashtable<String, String>();

		mappaCoppieCodiciDichiaratoRicalco.put(
				sbcodiceCampoDichiarato.toString(), 
				sbcodiceCampoRicalcolo.toString());

			
		azzeraOValorizzaListaGericoModelRicalcoloConGericoModelValoreDichiarato(
				mappaCoppieCodiciDichiaratoRicalco, 
				isDaAzzerare);
				
	}

	public void azzeraOValorizzaAltriCampiIndicatoriNERicalcoloConValoriDichiarati 
			(Vector<String> vListaIndicatori, 
			boolean isDaAzzerare) 
			throws JAXBException, ControlloFormaleException, IOException, 
			Exception {

		Iterator<String> iter = vListaIndicatori.iterator();
		while(iter.hasNext()) {
			String codiceIndicatore = iter.next();
			azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati 
				(codiceIndicatore, isDaAzzerare);
		}
	}

	
	/**
	 * Pairs the A, B, C, D, G, T, U and V fields of one indicator.
	 */
	public void azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati (
			String codiceIndicatore, 
			boolean isDaAzzerare) 
			throws ControlloFormaleException, Exception {

		StringBuffer sbcodiceCampoDichiarato = new StringBuffer();
		StringBuffer sbcodiceCampoRicalcolo = new StringBuffer();

		String[] aSuffissiIndicatoreNor = {"A", "B", "C", "D", "G", "T", "U", "V" };

		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = new 
			Hashtable<String, String>();

		for (int i = 0; i < aSuffissiIndicatoreNor.length;i++) {
			sbcodiceCampoDichiarato.setLength(0);
			sbcodiceCampoDichiarato.append(
					UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatore, false));
			sbcodiceCampoDichiarato.append(aSuffissiIndicatoreNor[i]);
			sbcodiceCampoRicalcolo.setLength(0);
			sbcodiceCampoRicalcolo.append(
					UtilityGerico.getCodiceIndicatoreNormalita(codiceIndicatore, true));
			sbcodiceCampoRicalcolo.append(aSuffissiIndicatoreNor[i]);
			mappaCoppieCodiciDichiaratoRicalco.put(
					sbcodiceCampoDichiarato.toString(), 
					sbcodiceCampoRicalcolo.toString());
		}
		azzeraOValorizzaListaGericoModelRicalcoloConGericoModelValoreDichiarato(
				mappaCoppieCodiciDichiaratoRicalco, isDaAzzerare);
	}

	/**
	 * Pairs the fields ne_ricalcolo.xml lists for one indicator.
	 */
	public void azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(
			String codiceIndicatore,
			boolean isDaAzzerare) 
			throws JAXBException, ControlloFormaleException, IOException {

		RicalcoloXmlSet ricalcoloXmlSet = new RicalcoloXmlSet(
				"/zallavo/IDTE/studi2017/risorse/dati/ne_ricalcolo.xml");

		Vector<InformazioneCampiRicalcolo> vCampiRicalcolo = 
			ricalcoloXmlSet.ottieniVettoreCampiRicalcolo(
					codiceIndicatore, 
					codiceStudio, 
					tipoReddito);
		Map<String, String> mappaCoppieCodiciDichiaratoRicalco = 
			new Hashtable<String, String>();
		InformazioneCampiRicalcolo infoCampiRicalcolo = null;
		String codiceCampoDichiarato = null;
		String codiceCampoRicalcolo = null;
		for (int j = 0; j < vCampiRicalcolo.size(); j++) {

			infoCampiRicalcolo = vCampiRicalcolo.get(j);
			codiceCampoDichiarato = infoCampiRicalcolo.getCodiceDichiarato();
			codiceCampoRicalcolo = infoCampiRicalcolo.getCodiceRicalcolo();
			mappaCoppieCodiciDichiaratoRicalco.put(
					codiceCampoDichiarato, 
					codiceCampoRicalcolo);
		}

		azzeraOValorizzaListaGericoModelRicalcoloConGericoModelValoreDichiarato(
				mappaCoppieCodiciDichiaratoRicalco, 
				isDaAzzerare);
	}

	/**
	 * For each pair copies the declared value into the recalculation field, or resets it to its
	 * default when isDaAzzerare; a pair with either model missing is skipped.
	 */
	private void azzeraOValorizzaListaGericoModelRicalcoloConGericoModelValoreDichiarato(
			Map<String, String> mappaCoppieCodiciDichiaratoRicalco,
			boolean isDaAzzerare) 
	throws ControlloFormaleException {

		Iterator<String> mappaCoppieCodiciDichiaratoRicalcoIterator = 
			mappaCoppieCodiciDichiaratoRicalco.keySet().iterator();
		while (mappaCoppieCodiciDichiaratoRicalcoIterator.hasNext()) {

			String codiceDichiarato = 
				mappaCoppieCodiciDichiaratoRicalcoIterator.next();

			GericoModel gmDichiarato = getCampo(codiceDichiarato);
			if (gmDichiarato != null) {

				String valoreDichiarato = gmDichiarato.getValue();
				String codiceRicalcolo =  
					mappaCoppieCodiciDichiaratoRicalco.get(codiceDichiarato);
				GericoModel gmRicalcolo = getCampo(codiceRicalcolo);
				if (gmRicalcolo != null) {

					if(!isDaAzzerare) {
						gmRicalcolo.setValue(valoreDichiarato);
					} else {
						gmRicalcolo.setDefaultValue();
					}
				}
			}
		}
	}


	/**
	 * Sets the M flag field of each indicator to valoreFlag, skipping indicators the model does
	 * not define; sbTemp is cleared after each use.
	 */
	public void impostaFlagApplicazioneIndicatoriNE(
			Vector<String> vListaIndicatori, String valoreFlag) 
			throws JAXBException, ControlloFormaleException, IOException, 
			Exception {

		StringBuffer sbTemp = new StringBuffer();
		for (int i = 0; i < vListaIndicatori.size(); i++) {
			sbTemp.append(
					UtilityGerico.getCodiceIndicatoreNormalita(vListaIndicatori.get(i), true));
			sbTemp.append("M");
			GericoModel gm = campi.get(sbTemp.toString());
			if (gm != null) {
				gm.setValue(valoreFlag);
			}
			sbTemp.setLength(0);
		}
	}

	/**
	 * True at the first indicator whose M flag is not "0"; each flag model must exist, since a
	 * missing one throws NullPointerException.
	 */
	public boolean verificaNonApplicoOrRicalcoloNE(String[] elencoNomiIndiciNE) 
			throws Exception {

		String nomeBean = null;
		String isNonApplicoOrRicalcoloNE = null;
		for (int i = 0; i < elencoNomiIndiciNE.length; i++) {

			nomeBean = new StringBuffer(
					UtilityGerico.getCodiceIndicatoreNormalita(elencoNomiIndiciNE[i], true)).append("M").toString();
				isNonApplicoOrRicalcoloNE = campi.get(nomeBean).getValue();
				if (!isNonApplicoOrRicalcoloNE.equals("0")) {
					return true;
				}
		}
		return false;
	}

	public boolean isQuestionario() {
		return isQuestionario;
	}

	public ManagerAnomalie getManagerAnomalie() {
		return managerAnomalie;
	}

    public ManagerAnomalie getManagerAnomalieArchiviEsterni() {
        return managerAnomalieArchiviEsterni;
    }

	/**
	 * Document-level warning run: clears non-blocking anomalies, runs every warning and, through
	 * the placeholder, every unit's warnings; true when none fails, and blocking anomalies stay
	 * untouched.
	 */
	public boolean eseguiWarningDocumento() {
		managerAnomalie.rimuoviAnomalieDiTipo(TipologieControlli.CONTROLLO_NON_BLOCCANTE);
		String nomeQuadro = null;
		int index = 0;
		for (int cont = 0; cont < warning.size(); cont++) {
			if (warning.elementAt(cont) instanceof String) {
				for (int contQM = 0; contQM < warningQM.size(); contQM++) {
					Vector vecSingoloQ = new Vector();
					vecSingoloQ = (Vector) warningQM.elementAt(contQM);
					for (int contSingoloQ = 0; contSingoloQ < vecSingoloQ.size(); contSingoloQ++) {
						GericoControllo gw = (GericoControllo) vecSingoloQ.elementAt(contSingoloQ);
						boolean risultato = gw.verifica();
						if (!risultato) {
							managerAnomalie.creaAnomalia(chiave, gw);
						}
					}
				}
			} else {
				GericoControllo gw = (GericoControllo) warning.elementAt(cont);
				boolean risultato = gw.verifica();
				if (!risultato) {
					managerAnomalie.creaAnomalia(chiave, gw);
				}
			}
		}
		if (!managerAnomalie.presenzaAnomalieDiTipo(TipologieControlli.CONTROLLO_NON_BLOCCANTE)) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * Adds the table's control rows to the given vector, skipping Quadro Z rows unless the ecz
	 * setting is on. For double-quadro studies it also removes from the view list the first panel
	 * that does not belong to the income type: for type 1 one ending in elementicontabiliprof, for
	 * type 2 one ending in elementicontabili.
	 */
	@SuppressWarnings("unchecked")
    private Vector gestioneStudiConTabella (ModelloSet modelloSet, StudioService studioService,
			Vector specificheControlliDaTabella) throws Exception{

		String tipoRedditoStringa = String.valueOf(tipoReddito);
		Vector specificheControlliDaTabellaTemp =
			modelloSet.getControlli(codiceStudio, tipoRedditoStringa);

		for (Object obj : specificheControlliDaTabellaTemp) {
			String nomeQuadro = ((String[]) obj)[1];
			if (nomeQuadro.equals("Quadro Z") 
				&& !SettaggiSviluppo.getEsito("ecz")) {
				continue;
			}
			specificheControlliDaTabella.add(obj);
		}
		
		Vector specificheView = modelloSet.getView(codiceStudio, tipoRedditoStringa);
		
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)) {
			
			
			for (int indice = 0; indice < specificheView.size(); indice++) {
				String[] specPannello = (String[]) specificheView.elementAt(indice);
				String pathPannello = specPannello[1];
				if (tipoReddito == 1 
						&& pathPannello.endsWith("elementicontabiliprof")) {
					specificheView.remove(indice);
					return specificheControlliDaTabella;
				}
				else if (tipoReddito == 2 
						&& pathPannello.endsWith("elementicontabili")) {
					specificheView.remove(indice);
					return specificheControlliDaTabella;
				}
			}
			
		}
		
		return specificheControlliDaTabella;
	}


	/**
	 * Title of a form: content of the first title with style class titoloTab, otherwise the form
	 * id.
	 */
	@SuppressWarnings("unused")
    private String estraiTitoloTab(FormType formTag) {	
		List<TitoloType> titoliForm = formTag.getTitolo();
		
		for (TitoloType titolo : titoliForm) {
			String styleClass = titolo.getStyleClass();
			if ("titoloTab".equals(styleClass)) {
				return titolo.getContent();
			}
		}
		return formTag.getId();
	}

	
	/**
	 * Indices of the active units whose fields are all default, e.g. 4 units with units 1 and 3
	 * empty give {1, 3}.
	 */
	public int[] getIndiciQuadriMultipliAssenti() {
		
		int numeroQuadriMultipli = getNumeroQuadriMultipli();
		
		List<Integer> listaIndiciQuadriMultipliAssenti = new Vector<Integer>();
		
		for (int index = 0; index < numeroQuadriMultipli; index++) {
			if (isQuadroMultiploAssente(index)) {
				listaIndiciQuadriMultipliAssenti.add(index);
			}
		}
		int numeroIndiciQuadriMultipliAssenti = listaIndiciQuadriMultipliAssenti.size();
		int[] indici = new int[numeroIndiciQuadriMultipliAssenti];
		
		for (int index = 0; index < numeroIndiciQuadriMultipliAssenti; index++) {
			Integer indice = listaIndiciQuadriMultipliAssenti.get(index);
			indici[index] = indice;
		}
		
		return indici;
	}

	
	/**
	 * Warning counterpart of costruisciControlloQM; it too must be called in unit order, since
	 * each new vector is appended.
	 */
	@SuppressWarnings("unchecked")
    public void costruisciWarningQM(int indiceQuadro) throws Exception {
		Vector specificheSingoloQ = new Vector();
		GericoControllo gc = null;
		Vector appoggio = new Vector();

		if (!warningQM.isEmpty()) {
			String nomePrimoQuadro = ((GericoControllo)
			        ((Vector) warningQM.firstElement()).firstElement()).getNomeQuadro();

			// The base name is taken before "(", as for controls.
			String nomeQuadro = nomePrimoQuadro.substring(0, nomePrimoQuadro.indexOf("(")).trim();

			TipologieRecord tipoRecord = ((GericoControllo)
			        ((Vector) warningQM.firstElement()).firstElement()).getTipoRecord();
			specificheSingoloQ = (Vector) specificheWarningQM.elementAt(indiceQuadro);

			for (int i = 0; i < specificheSingoloQ.size(); i++) {
				String[] specificaContr = { (String) specificheSingoloQ.elementAt(i),
                        creaNomeQuadroMultiplo(nomeQuadro, "Unità", indiceQuadro + 1), 
						"M", tipoRecord.getTipoRecord() };
				ManagerCostruzione managerCostruzione = new ManagerCostruzione();
				gc = managerCostruzione.costruisci(specificaContr, this);
				if (gc == null) {
					throw new Exception("GericoControllo (warning) su QM non e' stato istanziato");
				}
				appoggio.addElement(gc);
			}
			warningQM.addElement(appoggio);
		}

	}


	/**
	 * Collects the controls of one quadro: plain entries compare their name case-insensitively
	 * with nomeQuadro, while the String placeholder expands to the unit entries; an empty list
	 * gives an empty result.
	 */
	@SuppressWarnings({ "unused", "unchecked" })
    private Vector getControlliOWarningQuadro(Vector controlliOWarning, Vector controlliOWarningQM,
			String nomeQuadro) {
		GericoControllo gcow = null;
		Vector controlliOWarningQuadroVet = new Vector();
		int cont = 0, contQM = 0;
		if (controlliOWarning.size() == 0) {
			return controlliOWarningQuadroVet;
		}

		for (cont = 0; cont < controlliOWarning.size(); cont++) {
			if (controlliOWarning.elementAt(cont) instanceof String) {
				for (contQM = 0; contQM < controlliOWarningQM.size(); contQM++) {
					Vector vecSingoloQ = new Vector();
					vecSingoloQ = (Vector) controlliOWarningQM.elementAt(contQM);
					for (int contSingoloQ = 0; contSingoloQ < vecSingoloQ.size(); contSingoloQ++) {
						gcow = (GericoControllo) vecSingoloQ.elementAt(contSingoloQ);
						// QM entries match "name (Unità n)", where n is the position in the QM
						// vector plus one.
						if ((gcow.getNomeQuadro()).equalsIgnoreCase(
								creaNomeQuadroMultiplo(nomeQuadro, "Unità", contQM + 1))) {
							controlliOWarningQuadroVet.addElement(gcow);
						}
					}
				}
			} else {
				gcow = (GericoControllo) controlliOWarning.elementAt(cont);
				if ((gcow.getNomeQuadro()).equalsIgnoreCase(nomeQuadro)) {
					controlliOWarningQuadroVet.addElement(gcow);
				}
			}
		}
		return controlliOWarningQuadroVet;
	}

	
	/**
	 * Builds controls in row order, which matters because the first M row creates the unit-0
	 * vectors and the placeholder. A filter may first drop rows for some studies. Studies accepted
	 * by isStudioConCampoApprendista get the WRID warning, except double-quadro ones with income
	 * type 2; every study gets WRICALC and the virtual IS_CAMPO_MODIFICATO toggle, which sits in
	 * campi but in no key list, so no record carries it.
	 */
	private void gestioneCostruzioneControlli(ManagerCostruzione managerCostruzione, 
			Vector listaSpecificheControlli) throws Exception {
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(
				TipologieFiltri.FILTRO_CONTROLLI_ELIMINA_WCV_UG40U_UG69U_UK23U,
				codiceStudio, listaSpecificheControlli);
		
		for (int i = 0; i < (listaSpecificheControlli.size()); i++) {
   		   	String[] strSpecifiche = (String[]) listaSpecificheControlli.elementAt(i);
   		   	costruisciControllo(managerCostruzione, strSpecifiche);
       	}

		if (UtilityGerico.isStudioConCampoApprendista(chiave.getCodiceStudio())){
			if (!CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)) {
				aggiungiWarningApplicaRiduzioni(managerCostruzione);
			}
			else {
				if (tipoReddito!=2) {
					aggiungiWarningApplicaRiduzioni(managerCostruzione);
				}
			}
		}

		aggiungoWarningModificaCampoDichiaratoRispettoAlRicalcolato(managerCostruzione);
		
		
		GericoModel isCampoModificatoModel = new ToggleButtonModelGerico(
		"IS_CAMPO_MODIFICATO","IS_CAMPO_MODIFICATO",
		"Campo virtuale flag is un campo studio modificato", 
		TipologieRecord.TIPO_RECORD_BOH);
		
		campi.put("IS_CAMPO_MODIFICATO", isCampoModificatoModel);
       	
		// The QM control and warning specs of the other quadri are generated only if the table
		// defined at least one QM control or warning.
		if (!specificheControlliQM.isEmpty()) {
			aggiornaSpecificheControlliQM(specificheControlliQM);
		}
		if (!specificheWarningQM.isEmpty()) {
			aggiornaSpecificheControlliQM(specificheWarningQM);
		}
	}

	
	@SuppressWarnings("unused")
    private void gestioneControlliDaXml (ModelService modelService, Vector listaSpecificheControlli)
		throws ControlliServiceException {

		String[] analyzersPackages = new String[1];
		analyzersPackages[0] = "zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella";
		ControlliService controlliService = new ControlliService("zallavo.IDTE.studi.libreria.xml.modello.v1", 
				modelService, analyzersPackages);
		controlliService.getListaSpecificheControlli();
		listaSpecificheControlli.addAll(listaSpecificheControlli);
	}

	/**
	 * Files one table row {type, spec line, section, record type[, fifth element]}: the model is
	 * reused when its code exists, otherwise created, and the part after # may only be O, which
	 * makes the field only-write. Five-element rows are header fields; in four-element rows,
	 * section S or X means positional and T with a K code means T and calculation field; any other
	 * row only adds the model. Failures print the row and are rethrown.
	 */
	@SuppressWarnings("unchecked")
    private void costruisciCampo(Map<String, GericoModel> mappaCampiModel, String[] specificaCampo)
	throws Exception {
		
		try {
			
			GericoModel gm = null;
			String type = specificaCampo[0]; 
			String spec_line = specificaCampo[1];
			TipologieRecord tipoRecord = TipologieRecord.impostaTipologia(specificaCampo[3]);
			
			Vector specif_lineVet = new Vector();
			StringTokenizer strTok = new StringTokenizer(spec_line, "#");
			
			String spec_block1 = strTok.nextToken();
			String spec_block2 = strTok.hasMoreTokens() ? strTok.nextToken() : null;
			strTok = new StringTokenizer(spec_block1, "*");
			while (strTok.hasMoreTokens()) {
			    specif_lineVet.addElement(strTok.nextToken());
			}
			
			String codiceCampoModel = (String) specif_lineVet.get(0);
			
			gm = mappaCampiModel.get(codiceCampoModel);
			if (gm == null) {
				gm = creaBeanModel(type, specif_lineVet, tipoRecord);
				mappaCampiModel.put(gm.getCode(), gm);
			}
			
			// CodiceStudio is set to this position's own study code.
			if (gm.getCode().equals("CodiceStudio")) {
                gm.setValue(codiceStudio);
			}
			
			if (spec_block2 != null) {
				if (spec_block2.equalsIgnoreCase("O")) {
					gm.setOnlyWrite(true);
				}
				else {
                    throw new Exception("Errore in tabella: blocco 2 della riga " + spec_line);
				}
			}
			
			if (specificaCampo.length == 5) {
				vecTesta.addElement(gm.getCode());
				return;
			}
			
			if (specificaCampo.length == 4) {
				
				if (specificaCampo[2].equalsIgnoreCase("S") 
						|| specificaCampo[2].equalsIgnoreCase("X"))
					chiaviCampiPosizionali.addElement(gm.getCode());
				else if (specificaCampo[2].equalsIgnoreCase("T") 
						&& gm.getCode().startsWith("K")) {
					chiaviCampiNonPosizionali.addElement(gm.getCode());
					chiaviCampiCalcolo.addElement(gm.getCode());
				}
				
				return;
			}
		}
		catch (Exception ex) {
			System.out.print("Riga errata: ");
			for (int i = 0; i < specificaCampo.length; i++) {
				System.out.print(specificaCampo[i] + "*");
			}
			System.out.println(" ");
			throw ex;
		}
	}

	public boolean getIsImpresa() {
		return isImpresa;
	}

	public StudioDiSettore getStudioDiSettore() {
		return mStudioDiSettore;
	}

	/**
	 * Keeps token 1 and, from token 2 on after removing |, shifts tokens of one letter plus five
	 * digits, keeps other six-character tokens and drops tokens of other lengths; the result ends
	 * with |. For "CUS*X*B00101|" it keeps X and shifts B00101.
	 */
	private Object creaSpecificaCUS(String controllo, int incremento) {
		StringBuffer appo = new StringBuffer();

		String[] tokens = controllo.split("\\*");
		appo.append("*");
		appo.append(tokens[1]);

		for (int index = 2; index < tokens.length; index++) {
			tokens[index] = tokens[index].replace("|", "");
			if (tokens[index].length() == 6
					&& Character.isLetter(tokens[index].charAt(0))) {
				String parteNumerica = tokens[index].substring(1);
				boolean isNumber = true;
				for (int indexChar = 0; indexChar < parteNumerica.length(); indexChar++) {
					if (!Character.isDigit(parteNumerica.charAt(indexChar))) {
						isNumber = false;
						break;
					}
				}
				if (isNumber) {
					String codAggiornato = MetodiUtili.creaCodiceParteRigaIncrementata(tokens[index], incremento);
					appo.append("*").append(codAggiornato);
				} else {
					appo.append("*").append(tokens[index]);
				}
			}
		}

		appo.append("|");

		return appo.toString();
	}

}
