/*
 * Builds and fills the outcome window for a finished sector-study calculation, then keeps it in
 * step while the user recalculates single normality indicators. estraiDati is the entry point: it
 * reads the Calcolo and the field-model Hashtable from the incoming Vector, wraps them in an Esito
 * and derives instance flags (quadro G, congruity, VAT exemption, reductions, territoriality
 * counts). It then sizes a new FrmEsito on those values. A fixed chain of imposta* methods
 * follows, each writing labels from hashCampi, the Esito and the normality indicator array. The
 * order matters: later steps read flags set by earlier ones, and tabs are removed by index, so
 * each removal assumes which earlier tabs are already gone. The public recalculation methods read
 * state that estraiDati leaves behind, so they only work after it has run.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.beansUtility.BeanStudioInElaborazione;
import zallavo.IDPC.studi2017.beansUtility.VariabileInElenco;
import zallavo.IDPC.studi2017.beansView.GericoTextField;
import zallavo.IDPC.studi2017.esito.alerts.AlertAmmBeniNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertConsumiGiorNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertCostoBenzNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertDuScorteNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCnCompNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCosCarNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCosDispNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCosGestRicNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCosGestValProdNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCosLocFNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCosLocNFNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncCvProdNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertIncOnDivRicNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertKN083;
import zallavo.IDPC.studi2017.esito.alerts.AlertPercGiorNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertRendGiorNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertRendOraNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertResaConsumiNE;
import zallavo.IDPC.studi2017.esito.alerts.AlertVbsNE;
import zallavo.IDPC.studi2017.gerico.utility.VisualizzatoreEccezione;
import zallavo.IDPC.studi2017.libreria.xml.io.territorialita.TerritorialitaXmlSet;
import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.beansModel.CodStudioModel;
import zallavo.IDTE.studi2017.beansModel.DefaultNumericModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.libreria.util.MyVector;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.RicalcoloXmlSet;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.IndiceNice;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.correttivi.CalcoloConRiduzione;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.VbsNE;
import zallavo.IDTE.studi2017.motore.calcolo.precisione.PrecisioneCoerenza;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.xml.bind.JAXBException;

/**
 * Controller delle finestre di tipo {@link FrmEsito}.
 */
public class EsitoCtrl extends Controller implements ActionListener, GericoConstants {

	/*
	 * Indica se stiamo considerando i campi relativi all'applicazione
	 * dell'IVA.
	 */
	private boolean esenzioneIva = false;

	/**
	 * Indica se stiamo considerando un quadro G. 
	 */
	private boolean isQuadroG = false;

	/**
	 * Indica se la posizione e' congrua.
	 */
	private boolean isCongruo = false;

	/**
	 * Indica se sono presenti riduzioni
	 */
	private boolean isRiduzioni = false;

	/**
	 * Indica se mostrare il valore dell'IRAP.
	 */
	private boolean mostraIRAP = false;

	/**
	 * Importo dell'abbattimento dell'IRAP.
	 */
	private double abbattimentoIRAP = 0;

	/**
	 * Numero della territorialità.
	 */
	private int numTerr = 0;

	/**
	 * Indica se la territorialità è ponderata.
	 */
	private boolean isTerrPond = false;

	/**
	 * Indica se la territorialità è semplice.
	 */
	private boolean isTerrSempl = false;

	/**
	 * Numero delle territorialità differenziate.
	 */
	private int numTerrDiff = 0;
	
	/**
	 * Costruttore del controller di {@link FrmEsito}.
	 * 
	 * @param mc
	 *            Main controller che ha istanziato il controller di
	 *            {@link FrmEsito}
	 */
	public EsitoCtrl(MainCtrl mc) {
		super(mc);
	}

	// Reference alla Finestra
	private FrmEsito myMP = null;

	/**
	 * Elaborato contenente il risultato dell'elaborazione.
	 */
	private Esito es = null;

	// parametri per l'aspetto grafico
	/**
	 * Dimensione dei caratteri.
	 */
	public int myFont = 12;

	/**
	 * Dimensione dei caratteri utilizzanti per i titoli.
	 */
	public int myTitleFont = 14;

	/**
	 * Tipo del font utilizzato.
	 */
	public String myTipoFont = "dialog";

	/**
	 * Costante che identifica l'indicatore di normalita' economica.
	 */
    private final String INE_NORMALE = "NORMALE";

	/**
	 * Costante che identifica l'indicatore di non normalita' economica.
	 */
    private final String INE_NON_NORMALE = "NON NORMALE";

	/**
	 * Costante che identifica l'indicatore di non normalita' economica e
	 * non calcolabilita'.
	 */
	private final String INE_NON_NORMALE_NON_CALCOLABILE = "NON NORMALE / NON CALCOLABILE";

    /**
	 * Costante che identifica l'indicatore di normalita' economica e non
	 * calcolabilita'.
	 */
	private final String INE_NORMALE_NON_CALCOLABILE = "NORMALE / NON CALCOLABILE";

	/**
	 * Costante che identifica l'indicatore di non normalita' economica e
	 * indeterminatezza.
	 */
	private final String INE_NON_NORMALE_INDETERMINATO = "NON NORMALE / INDETERMINATO";

    /**
	 * Costante che identifica l'indicatore di normalita' economica e
	 * indeterminatezza.
	 */
    private final String INE_NORMALE_INDETERMINATO = "NORMALE / INDETERMINATO";

	/**
	 * Campi contenuti nel modello.
	 */
	private Hashtable hashCampi = null;

	/**
	 * Informazioni per l'effettuazione del ricalcolo.
	 */
	private Map<String, Vector<InformazioneCampiRicalcolo>> infoCampiRicalcoloHt = null;

	/**
	 * Indicatori di normalita' economica.
	 */
	private IndiceNE[] indiciNormalitaNE = null;

	// costanti che identificano coerenza/non coerenza e calcolabilit/non calcol
	/**
	 * Costante che identifica l'indicatore di coerenza.
	 */
	private final String CO_COERENTE = "COERENTE";

	/**
	 * Costante che identifica l'indicatore di non coerenza.
	 */
	private final String CO_NON_COERENTE = "NON COERENTE";
	
	/**
     * Costante che identifica l'indicatore di coerenza.
	 */
	private final String CO_COERENTE_NON_CALCOLABILE = "COERENTE / NON CALCOLABILE";
	
	/**
	 * Costante che identifica l'indicatore di non coerenza.
	 */
	private final String CO_NON_COERENTE_NON_CALCOLABILE = "NON COERENTE / NON CALCOLABILE";
	
	/**
	 * Costante che identifica l'indicatore di coerenza.
	 */
	private final String CO_COERENTE_INDETERMINATO = "COERENTE / INDETERMINATO";
	
	/**
	 * Costante che identifica l'indicatore di non coerenza.
	 */
	private final String CO_NON_COERENTE_INDETERMINATO = "NON COERENTE / INDETERMINATO";

	/**
	 * Gestore degli eventi. Istanza della classe cui spetta gestisce gli eventi
	 * della finestra corrente.
	 * 
	 * @param evt
	 *            evento scatenante la chiamata al metodo
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		
		// Se mi viene chiesto di disabilitare il menu non valuto l'evento
		// altrimenti lo gestisco normalmente
		String cmd = evt.getActionCommand();
		// These two commands are left entirely to the base class and return early, so they never
		// reach the Chiudi handling or the forwarding to the position controller below.
		if (cmd.equals("ModalitaOperative") || cmd.equals("Versione")) {
			super.actionPerformed(evt);
			return;
		}

		// Every other command goes through the base-class handling first and then through the
		// local handling below, so both sides see it.
		super.actionPerformed(evt);

		// Gestisco gli eventi in funzione di quanto aperto sotto
		if (cmd.equalsIgnoreCase("Chiudi")) {
			// A close-button command starting with ChiudiRicalcolo_ means impostaPannelloRicalcolo
			// has opened the recalculation panel and rewired the button. The panel is closed and
			// the button restored before the whole outcome panel is removed, so the toolbar is not
			// left pointing at a panel that no longer exists.
			if (MainCtrl.getFinestra().giveJToolBarButtonChiudi().getActionCommand().startsWith("ChiudiRicalcolo_")) {
				rimuoviPannelloRicalcolo();
			}
			// The outcome panel is removed through the owning main controller, whatever the
			// recalculation state was.
			owner.rimuoviPannello();
		} else {
			// Controllo se sotto ho il controller della posizione
			if (owner.getVecController().size() > 1) {
				if (owner.getVecController().elementAt(1).getClass().getName().equals("zallavo.IDPC.studi2017.controller.PosizioneCtrl")) {
					
					// Passo il comando al controller della posizione.
					((PosizioneCtrl) owner.getVecController().elementAt(1)).actionPerformed(evt);
				}
			}
		}
	}

	/**
	 * Metodo utilizzato per la visualizzazione dei dati dell'esito.
	 * 
	 * @param filtro
	 *            Vettore del modello e dei dati dell'esito finale
	 * @return Indica se la visualizzazione dei dati e' avvenuta con successo
	 */
	@Override
	public boolean estraiDati(Vector filtro) {

		// The incoming Vector is read by position: index 1 is the Calcolo and index 2 the
		// Hashtable of field models, and an optional index 3 may hold a String command. Index 0 is
		// not read here, but the whole Vector is passed on to the final filter.
		Calcolo calcolo = (Calcolo) filtro.elementAt(1); // il vettore conterra' anche un elemento di tipo modello

		// hashCampi is shared by every imposta method, so it has to be set before any of them
		// runs.
		hashCampi = (Hashtable) filtro.elementAt(2);

		// The CodiceStudio entry has to be present: a missing key gives a null model and the
		// getValue call throws before any window is built.
		String codStudio = ((CodStudioModel) hashCampi.get("CodiceStudio")).getValue();
		int numIndiciNorm = 0;
		// Overwritten by isAdeguato below; the false start only matters if that call is never
		// reached.
		boolean adeguato = false; // imposto che sia NON adeguato

		List<String> listaFileTerr = null;
		int tipoReddito = calcolo.tipoReddito;

		// setClusters runs before caricaIndicatori, and the FrmEsito constructor below reads the
		// cluster and indicator arrays these two calls fill.
		es = new Esito(calcolo, hashCampi);
		es.setClusters(); // imposto i cluster
		es.caricaIndicatori(); // imposto i dati del/dei cluster

		BeanStudioInElaborazione beanStudio = null;
		try {
			// A failure here stops the whole outcome: the error is logged and shown, and the
			// method returns false before any window exists.
			beanStudio = new BeanStudioInElaborazione(codStudio, hashCampi, calcolo);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
					"Eccezione", false);
			return false;
		}

		// A failure while loading the variable lists is only logged. The window is still built,
		// and its list sizes come from whatever the two Vectors hold at that point.
		try {
			es.caricaVettoriElenchiVariabili(beanStudio);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

		try {
			// Besides returning the file list, this call sets numTerr, isTerrPond, isTerrSempl and
			// numTerrDiff. The FrmEsito constructor needs all four, so the call must come before
			// the window is created.
			listaFileTerr = caricaParametriTerritorialita(calcolo);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
					"Eccezione", false);
			return false;
		}

		// The array is kept in a field because isAdeguato, the normality tabs, the alerts and the
		// recalculation methods all index into it.
		indiciNormalitaNE = es.getIstanzaCalcolo().getIndiciNormalitaNE(); // vettore di indici di normalita'
		// numIndiciNorm sizes both the adequacy check and the normality rows of the window.
		numIndiciNorm = indiciNormalitaNE.length;

		try {
			// Must run after indiciNormalitaNE is assigned, since isAdeguato walks that field.
			// Each indicator's M flag has to be present in hashCampi, or a NullPointerException is
			// caught here and the outcome is abandoned.
			adeguato = isAdeguato(numIndiciNorm);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
					"Eccezione", false);
			return false;
		}

		// isQuadroG is recomputed on every call from the declaration-model code: the values 1, 4
		// and 8 select the quadro G layout, and any other value selects the quadro F one.
		isQuadroG = false;
		final GericoModel modDich = (GericoModel) hashCampi.get("ModelloDichiarazione");
		
		if (modDich.getValue().equals("1") || modDich.getValue().equals("4") || modDich.getValue().equals("8")) {
			isQuadroG = true;
		}

		isCongruo = false;

		// A KFCONG value of 0, compared without regard to case, marks the position as congruous.
		// Any other value leaves isCongruo false and enables the reduction check below.
		final ToggleButtonModelGerico modEsito = ((ToggleButtonModelGerico) hashCampi.get("KFCONG"));
		if (modEsito.getValue().equalsIgnoreCase("0"))
			isCongruo = true;

		try {
			
			// Only one of the two exemption values is computed, chosen by the calculation's own
			// quadroG flag; the other stays 0.0. The test below therefore accepts an exact 1 from
			// whichever side ran.
			double esenzioneIvaF = 0.0;
			double esenzioneIvaG = 0.0;
			
			if (es.getIstanzaCalcolo().quadroG) {
				esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG(calcolo.getPosizione());
			}
			else {
				esenzioneIvaF = CalcoliUtili.getEsenzioneIva(calcolo.getPosizione());
			}
			
			// esenzioneIva is only ever switched to true, here; no line in this class sets it back
			// to false.
			if (esenzioneIvaG == 1 || esenzioneIvaF == 1) {
				esenzioneIva = true;
			}
		
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
					"Eccezione", false);
			return false;
		}

		// Reductions are considered only for a non-congruous position, and only when a reduction
		// calculation exists and reports itself applicable.
		if (!isCongruo) {
			if (calcolo.getCalcoloConRiduzione() != null) {
				if (calcolo.getCalcoloConRiduzione().isApplicabile()) {
					isRiduzioni = true;
				}
			}
		}

		/*
		 * Istanza della finestra vuota
		 */
		myMP = new FrmEsito(es.myClusterS.length,
				es.myIndicatori.length, numIndiciNorm, es.myTerrPondParamS, isTerrSempl, isTerrPond, numTerrDiff,
				isQuadroG, adeguato, es.elencoVariabiliAD.size(), es.elencoVariabiliReg.size());

		// These four fillers use only myMP and es and declare no exceptions, so they run outside
		// the try blocks.
		impostaElencoAd(es.elencoVariabiliAD.size());
		impostaElencoReg(es.elencoVariabiliReg.size());
		impostaAnalisiDiscriminante();
		impostaCoerenza();

		try {
			// For studies without economic normality this call removes tab 3 instead of filling
			// rows, which the tab removal just below relies on.
			impostaNormalita(codStudio, tipoReddito);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
					"Eccezione", false);
			return false;
		}

		// For studies without normality tab 3 is already gone, so removing tab 2 now still hits
		// the intended tab: dropping a later tab does not shift the earlier ones. Otherwise the
		// analysis tab is filled with the business layout, or with the professional layout for
		// quadro G.
		if (CodiciStudio.CodiciStudioService.isNoNormalita(codStudio, tipoReddito)) {
			myMP.giveJTabbedPane().removeTabAt(2);
		} else if (!isQuadroG) {
			try {
				impostaAnalisiNormalitaImpr(tipoReddito);
			} catch (Exception e) {
				MetodiUtili.logEccezioni(e);
				VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
				return false;
			}
		} else {
			try {
				impostaAnalisiNormalitaProf(tipoReddito);
			} catch (Exception e) {
				MetodiUtili.logEccezioni(e);
				VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
				return false;
			}
		}

		try {
			// impostaIRAP sets mostraIRAP and abbattimentoIRAP, which the result methods below
			// read, so it must run before them.
			impostaIRAP(codStudio);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
					"Eccezione", false);
			return false;
		}

		// Studies without normality get only the congruity results. Every other study gets the
		// combined results, then the recalculated values, and only then the button and checkbox
		// listeners, so listeners are attached only on that path.
		if (CodiciStudio.CodiciStudioService.isNoNormalita(codStudio, tipoReddito)) { // se non e' prevista la normalita' economica
			try {
				// A NaN flag from the calculation reaches here as an exception, so the window is
				// abandoned rather than shown with unusable figures.
				impostaRisultatiCongruita(codStudio, calcolo.isPresenzaNaN());
			} catch (Exception e) {
				MetodiUtili.logEccezioni(e);
				VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
				return false;
			}
		} else {
			try {
				impostaRisultatiCongruitaNormalita(tipoReddito, codStudio, calcolo.isPresenzaNaN());
			} catch (Exception e) {
				MetodiUtili.logEccezioni(e);
				VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
				return false;
			}

			try {
				impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipoReddito, codStudio);
			} catch (Exception e) {
				MetodiUtili.logEccezioni(e);
				VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
						"Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
				return false;
			}
			
			impostaListener();
		}
		try {
			// The alerts need the normality rows already filled, because they write into the same
			// window.
			impostaWarningEDettagli();
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(),
					"Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
			return false;
		}

		// impostaRiduzioni removes the reductions tab when there are none. impostaTerritorialita
		// chooses its tab index on the assumption that this removal has already happened, so the
		// two calls must stay in this order.
		impostaRiduzioni(codStudio, calcolo.getCalcoloConRiduzione(), tipoReddito);

		try {
			// A territoriality failure is only logged; the window is still shown without those
			// labels.
			impostaTerritorialita(listaFileTerr, codStudio, tipoReddito);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

		/*
		 * se mi viene passato un parametro, devo disattivare tutti i componenti
		 * della finestra
		 */
		if ((filtro.size() > 3) && (((String) filtro.elementAt(3)).equals("Chiusura"))) {
			myMP.disabilitaComponentiGrafici();
		}
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		
		// Disabilitazione dei componenti sulla pagina indici di coerenza
		try {
			// Coherence indices are depurated the same way as in impostaCoerenza, so the filter
			// addresses the same rows that were drawn.
			Indice[] indiciCoerenzaNoNiceNonApplicabili = es.getIstanzaCalcolo().depuraConBrioNiceNonApplicabili(es.getIstanzaCalcolo().getIndici());
			// The two stock-duration filters get the window and study code plus the matching
			// indicator array, so they can add rows to the coherence and normality tabs.
			managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_COERENZA, new Object[] {myMP, codStudio, indiciCoerenzaNoNiceNonApplicabili, hashCampi});
			managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_NORMALITA, new Object[] {myMP, codStudio, indiciNormalitaNE});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
			return false;
		}
		
		try {
			// The last filter receives the original Vector, the window, the Esito and the
			// territoriality files, and can still change the finished window.
			managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE, new Object[] {filtro, myMP, es, listaFileTerr});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			VisualizzatoreEccezione.showErrorMessage(e, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
			return false;
		}
		// pannelloAttivo is assigned only on this successful path; every early return leaves it as
		// it was.
		myMP.validate();
		pannelloAttivo = myMP;

		return true;
	}

	/**
	 * Carica i parametri utilizzati per la territorialita.
	 * 
	 * @param calcolo
	 *            Calcolo dell'istanza corrente.
	 * @return Lista dei file utilizzati per la territorialità.
	 * @throws JAXBException
	 * 			Eccezione sollevata.
	 * @throws IOException
	 * 			Eccezione sollevata.
	 */
	private List<String> caricaParametriTerritorialita(final Calcolo calcolo) throws JAXBException, IOException {
		// The list comes back from the XML set and is also returned to the caller, which passes it
		// on to the territoriality tab and the final filter.
		List<String> listaFileTerr = null;

		// carico i parametri / valori della territorialita
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		// Files are looked up by study code and by income type turned into text, with .txt passed
		// as the extension argument.
		listaFileTerr = terrXmlSet
				.ottieniListaTerritorialita(calcolo.getCodiceStudio(), String.valueOf(calcolo.tipoReddito), ".txt");

		// Weighted territoriality takes priority: the else-if means isTerrPond and isTerrSempl are
		// never both set by one call. When neither applies, numTerr keeps its current value, which
		// is 0 on a new controller.
		if (calcolo.hasTerritorialitaPonderata()) {
			numTerr = calcolo.getNumeroTerrPond();
			isTerrPond = true;
			
			// The weighted parameters go into the Esito here, receiving numTerr - 1 together with
			// the file list, before the window reads es.myTerrPondParamS.
			es.caricaParametriTerrPond(numTerr - 1, listaFileTerr);
		}
		
		else if (calcolo.hasTerritorialitaSemplice()) {
			numTerr = calcolo.getNumeroTerrSempl();
			isTerrSempl = true;
		}
		
		// Files beyond the counted territorialities are the description-only ones. With 5 files
		// and numTerr 3, numTerrDiff becomes 2 and files at positions 3 and 4 are listed later.
		// With 3 files or fewer the field is left unchanged.
		if ((listaFileTerr.size() - numTerr) > 0) {
			numTerrDiff = listaFileTerr.size() - numTerr;
		}
		
		return listaFileTerr;
	}

	/**
	 * Modifica il colore del tab corrente.
	 * @param e event
	 */
	public void stateChanged(ChangeEvent e) {
		// The event source must be a JTabbedPane. Each tab is repainted on every change, so
		// exactly one tab carries the selected colour afterwards.
		JTabbedPane tabbed = (JTabbedPane) e.getSource();

		for (int i = 0; i < tabbed.getTabCount(); i++) {
			if (i != tabbed.getSelectedIndex()) {
				tabbed.setBackgroundAt(i, IConstGraphics.TABBED_DEFAULT_COLOR);
			} else {
				tabbed.setBackgroundAt(i, IConstGraphics.TABBED_SELECTED_COLOR);
			}
		}
	}

	/*
	 * Blocco metodi di implementazione
	 */
	@Override
	protected String[] menuItemsDaAttivare() {

		// Close and operating modes are always enabled and the version item is always last. The
		// five study items are added only when the bottom controller is a PosizioneCtrl whose
		// menuVuoto flag is false.
		MyVector temp = new MyVector();

		temp.addElement(MenuItems.JMenuItemChiudi.name());
		temp.addElement(MenuItems.JMenuItemModalitaOperative.name());
		// se provengo dal controller della posizione (e ho lanciato un'elaborazione valida)
		if (owner.getVecController().elementAt(0) instanceof PosizioneCtrl) {
			if (!((PosizioneCtrl) owner.getVecController().elementAt(0)).menuVuoto) {
				temp.addElement(MenuItems.JMenuItemIstruzioni.name());
				temp.addElement(MenuItems.JMenuItemCluster.name());
				temp.addElement(MenuItems.JMenuItemTerritorialita.name());
				temp.addElement(MenuItems.JMenuItemIndici.name());
				temp.addElement(MenuItems.JMenuItemNormalita.name());
			}
		}
		temp.addElement(MenuItems.JMenuItemVersione.name());

		// MyVector's typed toArray gives the String array the base class expects.
		return (String[]) temp.toArray(String.class);
	}

	/**
	 * Procedura per il calcolo del valore di esenzione dell'IRAP.
	 * 
	 * @param codStudio
	 *            codice dello studio associato al settore di calcolo,
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	private void impostaIRAP(String codStudio) throws Exception {

		// The IRAP reduction is the sum of the KNMACV, KNNUCV and KNCARB amounts. An absent field
		// adds nothing; a present field with non-numeric text throws NumberFormatException, which
		// estraiDati reports before returning false.
		double abbattimentoMaggiorReddito = 0;

		ValutaNumericModel beanMaggiorCV = (ValutaNumericModel) hashCampi.get("KNMACV");
		ValutaNumericModel beanNuovoCV = (ValutaNumericModel) hashCampi.get("KNNUCV");
		ValutaNumericModel beanMaggiorCarb = (ValutaNumericModel) hashCampi.get("KNCARB");

		if (beanMaggiorCV != null) {
			abbattimentoMaggiorReddito = abbattimentoMaggiorReddito + Double.parseDouble(beanMaggiorCV.getValue());
		}
		if (beanNuovoCV != null) {
			abbattimentoMaggiorReddito = abbattimentoMaggiorReddito + Double.parseDouble(beanNuovoCV.getValue());
		}

		if (beanMaggiorCarb != null) {
			// For study WG72A the fuel amount is not added as-is: only max(0, costoCarb + KNCARB -
			// F01401_NEW) counts. Example: costoCarb 1000, KNCARB 500 and F01401_NEW 1200 add 300;
			// with F01401_NEW 2000 they add 0.
			if (codStudio.equalsIgnoreCase("WG72A")) {
				double costoCarb = 0;

				// costoCarb comes from the first ConsumiGiorNE indicator and stays 0 if none is
				// found. The loop bound is the window's row count, so it must not exceed the
				// length of indiciNormalitaNE.
				for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
					final String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
					if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")) {
						ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE) indiciNormalitaNE[i];
						costoCarb = consumiGiorNE.getCostoCarb();
						break;
					}
				}

				abbattimentoMaggiorReddito += Math.max(0, costoCarb + Double.parseDouble(beanMaggiorCarb.getValue())
						- es.getIstanzaCalcolo().getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			} else {
				abbattimentoMaggiorReddito = abbattimentoMaggiorReddito + Double.parseDouble(beanMaggiorCarb.getValue());
			}
		}

		GericoModel beanDuScorteAppl = null;
		GericoModel beanNuovoCVAppl = null;
		GericoModel beanMaggiorCarbAppl = null;

		// The apply flags are looked up under the indicator code returned by UtilityGerico, with
		// true as second argument, followed by M. An absent flag simply does not count.
		beanDuScorteAppl = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("DuScorteNE", true) + "M");
		beanNuovoCVAppl = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("IncCvProdNE", true) + "M");
		beanMaggiorCarbAppl = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("IncCosCarNE", true) + "M");

		// When there is no IncCosCarNE flag, the ConsumiGiorNE flag is used in its place.
		if (beanMaggiorCarbAppl == null)
			beanMaggiorCarbAppl = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita("ConsumiGiorNE", true) + "M");

		// se almeno uno dei maggiori ricavi per l'applicazione di IRAP non e'
		// nullo o se uno dei flag di applicazione e' impostato
		if ((abbattimentoMaggiorReddito != 0)
				|| (beanDuScorteAppl != null && beanDuScorteAppl.getValue().equals("1"))
				|| (beanNuovoCVAppl != null && beanNuovoCVAppl.getValue().equals("1"))
				|| (beanMaggiorCarbAppl != null && beanMaggiorCarbAppl.getValue().equals("1"))) {
			// mostraIRAP turns true when the summed reduction is non-zero or any of the three
			// flags equals 1. No line here sets it back to false.
			mostraIRAP = true;
		}

		// The amount is stored even when it is zero, because the result methods subtract it from
		// the higher VAT revenue to get the IRAP figure.
		abbattimentoIRAP = abbattimentoMaggiorReddito;
	}

	/**
	 * Utilizzato per valorizzare i campi di testo dell'analisi discriminante.
	 */
	private void impostaAnalisiDiscriminante() {

		// The loop runs over the window's cluster rows; the window was sized on
		// es.myClusterS.length, so each row has a cluster.
		for (int i = 0; i < myMP.getNumGruppiOmogenei(); i++) {

			final Esito.myCluster cluster = es.myClusterS[i];
			// ValoreCluster is a string scaled by 100000. For example, 45678 becomes a probability
			// of 0.45678.
			final double probabilita = Double.valueOf(es.myClusterS[i].ValoreCluster) / 100000;

			final NumberFormat numero = NumberFormat.getInstance();
			numero.setMinimumFractionDigits(5);
			// The value is rounded to five decimals and then formatted in the default locale with
			// at least five fraction digits, so it reads 0,45678 under a comma locale.
			final String prob = numero.format(Math.round(probabilita * 100000) / 100000.0);

			// inserisco il valore della descrizione del cluster sulla label
			((JLabel) myMP.getGruppiOmogeneiVect().elementAt(i)).setText(" " + cluster.DescrizioneCluster);

			((JLabel) myMP.getLabelProbVect().elementAt(i)).setText(prob);
			final GridBagConstraints constrantLabelIstoValore = (GridBagConstraints) myMP
					.getConstraintsLabelIstoValoreVect().elementAt(i);
			// The formatted text is parsed back after swapping comma for dot, so the bar weight
			// matches the shown number exactly. With 0,45678 the value bar gets weightx 0.45678
			// and the background bar 0.54322, which fills the row.
			constrantLabelIstoValore.weightx = Double.parseDouble(prob.replace(",", "."));

			final GridBagConstraints constrantLabelIstoSfondo = (GridBagConstraints) myMP
					.getConstraintsLabelIstoSfondoVect().elementAt(i);
			constrantLabelIstoSfondo.weightx = 1 - Double.parseDouble(prob.replace(",", "."));

			((JPanel) myMP.getPanelIstoVect().elementAt(i)).add((JLabel) myMP.getLabelIstoValoreVect().elementAt(i),
					constrantLabelIstoValore);
			((JPanel) myMP.getPanelIstoVect().elementAt(i)).add((JLabel) myMP.getLabelIstoSfondoVect().elementAt(i),
					constrantLabelIstoSfondo);
			((JPanel) myMP.getPanelIstoVect().elementAt(i)).validate();
		}
	}

	/**
	 * Metodo utilizzato per valorizzare i campi di testo riguardanti gli
	 * indicatori di coerenza.
	 */
	private void impostaCoerenza() {

		// One formatter serves every row. Non-nice rows change its fraction digits for their
		// precision and reset it to 2 at the end of the row.
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp = "";
		GericoModel gm = null;
		String segno = "";

		final String codiceStudio = es.getIstanzaCalcolo().getCodiceStudio();

		// Rows on the coherence tab are indexed on this depurated array, and descriptions and
		// precision are read from the same array.
		final Indice[] indiciCoerenza = es.getIstanzaCalcolo().depuraConBrioNiceNonApplicabili(es.getIstanzaCalcolo().getIndici());
		// Row i of every coherence vector in the window lines up with position i of the depurated
		// array.
		for (int i = 0; i < indiciCoerenza.length; i++) {
			// Se l'indice e' di tipo nice
			if ((Object) indiciCoerenza[i] instanceof IndiceNice) {
				// Imposto il nome dell'indicatore
				((JLabel) myMP.getNomeIndicatoreCoVect().elementAt(i))
						.setText(MetodiUtili.spezzaStringaPerJLabel(indiciCoerenza[i].getDescrizione(), 70));
				// Nascondo i campi
				((JLabel) myMP.getLabelValoreCalcolatoCoVect().elementAt(i)).setVisible(false);
				((JLabel) myMP.getLabelValoreMinimoCoVect().elementAt(i)).setVisible(false);
				((JLabel) myMP.getLabelValoreMassimoCoVect().elementAt(i)).setVisible(false);
				((JLabel) myMP.getLabelCalcolatoCoVect().elementAt(i)).setVisible(false);
				((JLabel) myMP.getLabelMinimoCoVect().elementAt(i)).setVisible(false);
				((JLabel) myMP.getLabelMassimoCoVect().elementAt(i)).setVisible(false);
				
				// Se è un indice nice controllo se dichiara che non e stato considerato
				final IndiceNice indiceNice = (IndiceNice) (Object) indiciCoerenza[i];
				// Nice indices show only their name and outcome; the value, minimum and maximum
				// columns are hidden above.
				final String codiceIndiceNice = indiceNice.getCodiceIndice();
				
				boolean isApplicabile = true;		
				// Only nice indices that carry applicability are checked. For them the field made
				// of the index code plus X must exist, and a value of 1 marks the index as not
				// applicable.
				if (indiciCoerenza[i] instanceof IIndiceConApplicabilita) {
					
					String codiceCampoApplicabile = codiceIndiceNice + "X";
					final GericoModel gmApplicabile = (GericoModel) hashCampi.get(codiceCampoApplicabile);
		
					if (gmApplicabile.getValue().equals("1")) {
						isApplicabile = false;
			        } 
				}
				
				// An applicable nice index takes its outcome from the field made of its code plus
				// B.
				if (isApplicabile) {
				
					// Imposto l'indicatore con il campo preposto alla coerenza
					impostaCoerenzaGestisciMessaggio(codiceIndiceNice + "B", i);
				}
				else {
					((JLabel) myMP.getCoerenteVect().elementAt(i)).setText("NON APPLICABILE");
				}
				
			} else {

				// A non-nice index whose applicability flag is 1 shows NON APPLICABILE with dashes
				// in all three value columns and skips the formatting below.
				if ((indiciCoerenza[i] instanceof IIndiceConApplicabilita)
						&& ((IIndiceConApplicabilita) indiciCoerenza[i]).getFlagApplicabilita() == 1) { // 0:
					// applicabile, 1:
					// non
					// applicabile

					final String trattini = "---";

					((JLabel) myMP.getNomeIndicatoreCoVect().elementAt(i))
							.setText(indiciCoerenza[i].getDescrizione());
					((JLabel) myMP.getCoerenteVect().elementAt(i)).setText("NON APPLICABILE");
					((JLabel) myMP.getLabelValoreCalcolatoCoVect().elementAt(i)).setText(trattini);
					((JLabel) myMP.getLabelValoreMinimoCoVect().elementAt(i)).setText(trattini);
					((JLabel) myMP.getLabelValoreMassimoCoVect().elementAt(i)).setText(trattini);
				} else {

					// Precision is looked up by study code and index description. Its integer part
					// becomes the divisor and its base-10 logarithm the decimal count. Example:
					// precision 100 turns a stored 12345 into 123,45 with two decimals.
					final double dPrecisione = PrecisioneCoerenza.getPrecisione(codiceStudio,
							indiciCoerenza[i].getDescrizione());
					final int denominatore = (int) dPrecisione; // lo uso per formattare il valore

					nf.setMinimumFractionDigits((int) Math.log10(dPrecisione));

					((JLabel) myMP.getNomeIndicatoreCoVect().elementAt(i))
							.setText(indiciCoerenza[i].getDescrizione());

					// calcolato
					gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "D");
					// Each number is stored unsigned with a separate sign field: D holds the
					// computed value and C its sign, where 1 adds a minus.
					stringApp = nf.format(Double.parseDouble(gm.getValue()) / denominatore);

					gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "C");
					segno = gm.getValue().equals("1") ? "-" : "";
					stringApp = segno + stringApp;
					((JLabel) myMP.getLabelValoreCalcolatoCoVect().elementAt(i)).setText(stringApp);

					// minimo
					gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "E");
					// E holds the minimum and J its sign; F holds the maximum, which is always
					// shown unsigned.
					stringApp = nf.format(Double.parseDouble(gm.getValue()) / denominatore);

					gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "J");
					segno = gm.getValue().equals("1") ? "-" : "";
					stringApp = segno + stringApp;
					((JLabel) myMP.getLabelValoreMinimoCoVect().elementAt(i)).setText(stringApp);

					// massimo
					gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "F");
					stringApp = nf.format(Double.parseDouble(gm.getValue()) / denominatore);
					((JLabel) myMP.getLabelValoreMassimoCoVect().elementAt(i)).setText(stringApp);

					// coerenza
					gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "A");
					// The A field gives the calculability state: 0 is calculable, 1 not
					// calculable, 2 indeterminate. The B field then decides coherence, 0 meaning
					// coherent. Every non-coherent outcome also gets the warning icon.
					if (gm.getValue().equalsIgnoreCase("0")) {
						gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "B");
						if (gm.getValue().equalsIgnoreCase("0")) {
							((JLabel) myMP.getCoerenteVect().elementAt(i)).setText(CO_COERENTE);
						} else {
							((JLabel) myMP.getCoerenteVect().elementAt(i)).setText(CO_NON_COERENTE);
							((JLabel) myMP.getCoerenteVect().elementAt(i)).setIcon(
									new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
						}
					} else {
						// Any A value other than 0, 1 or 2 leaves the outcome text unset, but the
						// computed value is still replaced by dashes below.
						if (gm.getValue().equalsIgnoreCase("1")) {
							gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "B");
							if (gm.getValue().equalsIgnoreCase("0")) {
								((JLabel) myMP.getCoerenteVect().elementAt(i)).setText(CO_COERENTE_NON_CALCOLABILE);
							} else {
								((JLabel) myMP.getCoerenteVect().elementAt(i)).setText(CO_NON_COERENTE_NON_CALCOLABILE);
								((JLabel) myMP.getCoerenteVect().elementAt(i)).setIcon(
										new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
							}
						} else if (gm.getValue().equalsIgnoreCase("2")) {
							gm = (GericoModel) hashCampi.get(indiciCoerenza[i].getCodiceIndice() + "B");
							if (gm.getValue().equalsIgnoreCase("0")) {
								((JLabel) myMP.getCoerenteVect().elementAt(i)).setText(CO_COERENTE_INDETERMINATO);
							} else {
								((JLabel) myMP.getCoerenteVect().elementAt(i)).setText(CO_NON_COERENTE_INDETERMINATO);
								((JLabel) myMP.getCoerenteVect().elementAt(i)).setIcon(
										new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
							}
						}
						((JLabel) myMP.getLabelValoreCalcolatoCoVect().elementAt(i)).setText(" --- ");
					}

					// Restores two decimals so the next row starts from the default before its own
					// precision is applied.
					nf.setMinimumFractionDigits(2);
				}
			}
		}
	}

	/**
	 * Inserisce sull'interfaccia grafica l'informazione della coerenza
	 * dell'indicatore.
	 * 
	 * @param codiceCampoFlagCoerenza
	 *            codice del campo relativo al flag di coerenza
	 * @param indiceIndex
	 *            indice preposto al posizionamento (della riga) su tabella
	 */
	private void impostaCoerenzaGestisciMessaggio(final String codiceCampoFlagCoerenza, final int indiceIndex) {
		// The flag field must exist in hashCampi. 0 reads as coherent; any other value reads as
		// non-coherent and gets the warning icon from the jar.
		GericoModel gm = (GericoModel) hashCampi.get(codiceCampoFlagCoerenza);
		if (gm.getValue().equalsIgnoreCase("0")) {
			((JLabel) myMP.getCoerenteVect().elementAt(indiceIndex)).setText(CO_COERENTE);
		} else {
			((JLabel) myMP.getCoerenteVect().elementAt(indiceIndex)).setText(CO_NON_COERENTE);
			((JLabel) myMP.getCoerenteVect().elementAt(indiceIndex))
					.setIcon(new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
		}
	}

	/**
	 * Metodo utilizzato per valorizzare i campi di testo riguardanti gli
	 * indicatori di normalita'.
	 * 
	 * @param codStudio
	 *            codice dello studio di settore
	 * @param tipoReddito
	 *            tipo di reddito associato al settore di calcolo
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	private void impostaNormalita(final String codStudio, final int tipoReddito) throws Exception {

		String codiceIndicatoreNormalita = "";
		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		String stringApp = "";

		// Tells whether the study has no economic normality; in that case no rows are filled and
		// tab 3 is removed instead.
		final boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codStudio, tipoReddito);

		if (!isUK) { // se lo studio di settore prevede la normalita' economica
			// Rows are bounded by the window's count, which was sized on the length of
			// indiciNormalitaNE.
			for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
				
				if (indiciNormalitaNE != null) {
					((JLabel) myMP.getNomeIndicatoreNormVect().elementAt(i))
							.setText(indiciNormalitaNE[i].getDescrizione());
	
					stringApp = numberFormat.format(indiciNormalitaNE[i].getValoreCalcolato());
					((JLabel) myMP.getLabelValoreCalcolatoNormVect().elementAt(i)).setText(stringApp);
	
					// The reference threshold is shown only when the position contains the
					// indicator code, taken with false as second argument, followed by G. The
					// recalculation fields instead use the code taken with true.
					codiceIndicatoreNormalita = UtilityGerico.getCodiceIndicatoreNormalita(
							indiciNormalitaNE[i].getCodiceIndice(), false);
					if (es.getIstanzaCalcolo().getPosizione()
							.containsKey(codiceIndicatoreNormalita + "G")) {
						stringApp = numberFormat.format(indiciNormalitaNE[i].getSogliaRiferimento());
					} else {
						stringApp = " --- ";
					}
	
					((JLabel) myMP.getLabelValoreMinimoNormVect().elementAt(i)).setText(stringApp);
	
					// The last value column shows the indicator's higher revenue, not a maximum.
					stringApp = numberFormat.format(indiciNormalitaNE[i].getMaggiorRicavo());
					((JLabel) myMP.getLabelValoreMassimoNormVect().elementAt(i)).setText(stringApp);
	
					// impostazione risultato
					String normaleCalcolabile = "";
					// A calculable indicator reads NORMALE or NON NORMALE from isCoerente.
					// Otherwise the computed value becomes dashes, getCalcolabile 1 selects the
					// not-calculable texts and 2 the indeterminate texts, and any other value
					// leaves the outcome empty.
					if (indiciNormalitaNE[i].isCalcolabile()) {
						if (indiciNormalitaNE[i].isCoerente()) {
							normaleCalcolabile = INE_NORMALE;
						} else { // non normale
							normaleCalcolabile = INE_NON_NORMALE;
							((JLabel) myMP.getNormaleVect().elementAt(i)).setIcon(
									new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
						}
	
					} else {
	
						((JLabel) myMP.getLabelValoreCalcolatoNormVect().elementAt(i)).setText(" --- ");
	
						final int esitoCalcolo = indiciNormalitaNE[i].getCalcolabile();
						if (esitoCalcolo == 1) { // non calcolabile
							if (indiciNormalitaNE[i].isCoerente())
								normaleCalcolabile = INE_NORMALE_NON_CALCOLABILE;
							else {
								normaleCalcolabile = INE_NON_NORMALE_NON_CALCOLABILE;
								((JLabel) myMP.getNormaleVect().elementAt(i)).setIcon(
										new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
							}
	
						}
						if (esitoCalcolo == 2) { // indeterminato
							if (indiciNormalitaNE[i].isCoerente())
								normaleCalcolabile = INE_NORMALE_INDETERMINATO;
							else {
								normaleCalcolabile = INE_NON_NORMALE_INDETERMINATO;
								((JLabel) myMP.getNormaleVect().elementAt(i)).setIcon(
										new ImageIcon(new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
							}
						}
					}
					((JLabel) myMP.getNormaleVect().elementAt(i)).setText(normaleCalcolabile);
					// Gives the window its per-row hook for crisis-corrected values after the row
					// has been filled.
					myMP.nascondiValoriINECorrettoPerCrisi(i);
				}
			}
		} else
			myMP.giveJTabbedPane().removeTabAt(3);
	}

	/**
	 * Metodo utilizzato per valorizzare i campi per l'analisi della normalita
	 * economica (Imprese).
	 * 
	 * @param tipoReddito
	 *            tipo di reddito associato al settore di calcolo
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	private void impostaAnalisiNormalitaImpr(final int tipoReddito) throws Exception {

		final Hashtable posizione = es.getIstanzaCalcolo().getPosizione();
		String app = null;
		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		double ricavi = 0;
		double adeguamento = 0;
		double aggi = 0;
		double totRicavi = 0;
		double costoVenduto = 0;
		double spese = 0;
		double altriCosti = 0;
		double costiTerzi = 0;
		double oneri = 0;
		double valAgg = 0;
		double speseLavDip = 0;
		double mol = 0;
		double ammorEaccant = 0;
		double risGest = 0;
		double utili = 0;
		double redditoImpresa = 0;
		double valBenStrum = 0;
		double perditeSuCrediti = 0;
		String testoOneriDiversi = null;

		// For VM81U and WG72B an extra declared field is added to revenue. This matches the terms
		// appended to the declared-revenue caption in impostaRisultatiCongruitaNormalita.
		ricavi = CalcoliUtili.getRicaviEdilizia(posizione);
		
		final String codiceStudio = (String) posizione.get("CodiceStudio");
		if ((codiceStudio.equalsIgnoreCase("VM81U"))) {
			ricavi = ricavi + es.getIstanzaCalcolo().getDoubleValue("D06701");
		}	else if ((codiceStudio.equalsIgnoreCase("WG72B"))) {
			ricavi = ricavi + es.getIstanzaCalcolo().getDoubleValue("D01401");
		}

		app = numberFormat.format(ricavi);
		myMP.getJLabelRicaviVal().setText("€ " + app);

		adeguamento = CalcoliUtili.getAdeguamento(posizione);
		app = numberFormat.format(adeguamento);
		myMP.getJLabelAdeguamentoVal().setText("€ " + app);

		// Commissions are shown net of their own cost of sales.
		aggi = CalcoliUtili.getRicaviAggi(posizione) - CalcoliUtili.getCvAggi(posizione);
		app = numberFormat.format(aggi);
		myMP.getJLabelAggiVal().setText("€ " + app);

		// Total revenue is the sum of the three rows above: revenue 100000, adjustment 5000 and
		// net commissions 2000 give 107000.
		totRicavi = ricavi + adeguamento + aggi;
		app = numberFormat.format(totRicavi);
		myMP.getJLabelTotRicaviVal().setText("€ " + app);
		
		// The calculation's own cost-of-sales formula is tried first. If it throws
		// UnsupportedOperationException, the position-based CVPRODService supplies the figure
		// instead.
		try {
			
			final ICvProd formuleCvProd = es.getIstanzaCalcolo().getCvProd();
			costoVenduto = formuleCvProd.getCvProdSerEsito();
		}
		catch (UnsupportedOperationException e) {
			CVPRODService cvProdServiceStudiAnte2016 = new CVPRODService(es.getIstanzaCalcolo());
			costoVenduto = cvProdServiceStudiAnte2016.getCvProdSerEsito(posizione);
		}
		
		app = numberFormat.format(costoVenduto);
		myMP.getJLabelCostoDelVendutoVal().setText("€ " + app);

		spese = CalcoliUtili.getSpeseAcquistiServizi(posizione);
		app = numberFormat.format(spese);
		myMP.getJLabelSpeseAcquisiVal().setText("€ " + app);

		altriCosti = CalcoliUtili.getAltriCostiServizi(posizione);
		// Newspaper and gift charges are added here and taken back out of other charges at 1061,
		// so they move between rows rather than being counted twice.
		altriCosti = altriCosti + CalcoliUtili.getOneriGiornaliOmaggio(posizione);
		app = numberFormat.format(altriCosti);
		myMP.getJLabelAltriCostiVal().setText("€ " + app);

		costiTerzi = CalcoliUtili.getCostoGodBeniTer(posizione);
		app = numberFormat.format(costiTerzi);
		myMP.getJLabelCostiTerziVal().setText("€ " + app);
	
		// Credit losses get their own row: they are taken out of other charges below and added
		// back inside the value-added formula, so value added does not change.
		perditeSuCrediti = es.getIstanzaCalcolo().getDoubleValue(CalcoliQuadroF.Campo.F02204.name());
		testoOneriDiversi = "ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE (ESCLUSI COSTI PER ABBONAMENTI A RIVISTE E GIORNALI, ACQUISTO DI LIBRI, SPESE PER CANCELLERIA, SPESE PER OMAGGIO A CLIENTI E ARTICOLI PROMOZIONALI, PERDITE SU CREDITI, UTILI SPETTANTI AGLI ASSOCIATI IN PARTECIPAZIONE CON APPORTO DI SOLO LAVORO)";

		myMP.getLabelPerditeSuCrediti().setVisible(true);						
		app = numberFormat.format(perditeSuCrediti);
		myMP.getLabelPerditeSuCreditiVal().setText("€ " + app);
		myMP.getLabelPerditeSuCreditiVal().setVisible(true);
		
		myMP.getLabelOneriDiversi().setText(MetodiUtili.spezzaStringaPerJLabel(testoOneriDiversi, 100));
		oneri = CalcoliUtili.getOneriDiversi(posizione) + CalcoliUtili.getComponentiNegativeNettoUtili(posizione);
		
		oneri = (oneri - perditeSuCrediti);
		oneri = (oneri - CalcoliUtili.getOneriGiornaliOmaggio(posizione));
		
		app = numberFormat.format(oneri);
		myMP.getJLabelOneriDiversiVal().setText("€ " + app);

		// Value added is total revenue minus every cost row. Example: 107000 - (40000 + 10000 +
		// 5000 + 2000 + 3000 + 1000) = 46000.
		valAgg = totRicavi - (costoVenduto + spese + altriCosti + costiTerzi + oneri + perditeSuCrediti);
		app = numberFormat.format(valAgg);
		myMP.getJLabelValAggVal().setText("€ " + app);

		speseLavDip = CalcoliUtili.getSpeseLavDip(posizione);
		app = numberFormat.format(speseLavDip);
		myMP.getJLabelSpeseLavDipVal().setText("€ " + app);

		mol = valAgg - speseLavDip;
		app = numberFormat.format(mol);
		myMP.getJLabelMolVal().setText("€ " + app);

		ammorEaccant = CalcoliUtili.getAmmortamenti(posizione) + CalcoliUtili.getAccantonamenti(posizione);
		app = numberFormat.format(ammorEaccant);
		myMP.getJLabelAmmorEAccanVal().setText("€ " + app);

		risGest = CalcoliUtili.getRisultGestFinanzStraord(posizione);
		app = numberFormat.format(risGest);
		myMP.getJLabelRisGestVal().setText("€ " + app);

		utili = CalcoliUtili.getUtili(posizione);
		app = numberFormat.format(utili);
		myMP.getJLabelUtiliVal().setText("€ " + app);

		final double F01806 = es.getIstanzaCalcolo().getDoubleValue("F01806");
		final double F02003 = es.getIstanzaCalcolo().getDoubleValue("F02003");
		
		// Business income takes MOL, subtracts depreciation and provisions, adds the financial
		// result and subtracts utili and fields F01806 and F02003. Example: 30000 - 5000 + 1000 -
		// 0 - 500 - 500 = 25000.
		redditoImpresa = mol - ammorEaccant + risGest - utili - F01806 - F02003;
		app = numberFormat.format(redditoImpresa);
		myMP.getJLabelRedditoImprVal().setText("€ " + app);

		// This value and its label are overwritten after the loop by the owned-assets figure, and
		// the label text is changed to match.
		valBenStrum = CalcoliUtili.getBeniStrumentaliMobili(posizione);
		app = numberFormat.format(valBenStrum);
		myMP.getJLabelValBeniStrumVal1().setText("€ " + app);

		// Optional rows appear only for indicators present in the array. RendOraNE reuses the
		// fuel-cost label for hours and sets its text, while IncCosCarNE and PercGiorNE only make
		// that label visible, so when both appear the hours text is what shows.
		for (int k = 0; k < indiciNormalitaNE.length; k++) {

			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("ResaConsumiNE")) {
				myMP.getJLabelConsumiEnerg().setVisible(true);
				myMP.getJLabelConsumiEnergVal().setVisible(true);
			}
			
			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("RendOraNE")) {
				final NumberFormat numberFormatZeroDigit = NumberFormat.getInstance();
				numberFormatZeroDigit.setMinimumFractionDigits(0);
				
				myMP.getJLabelCostiCarb().setText("NUMERO DELLE ORE LAVORATE DAGLI ADDETTI NON DIPENDENTI");				
				myMP.getJLabelCostiCarb().setVisible(true);
				myMP.getJLabelCostiCarbVal().setVisible(true);
				// Hours are rounded with Math.round and then formatted with no minimum decimals.
				// For example, 1234.6 becomes 1235, shown with the locale's grouping.
				double numero_ore_appo = indiciNormalitaNE[k].getNumOreNonAzzerate();
				double numero_ore = Math.round(numero_ore_appo);
				app = numberFormatZeroDigit.format(numero_ore);
				myMP.getJLabelCostiCarbVal().setText("" + app);
				
			}
			
			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("IncCosCarNE")
					|| indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("PercGiorNE")) {
				myMP.getJLabelCostiCarb().setVisible(true);
				myMP.getJLabelCostiCarbVal().setVisible(true);
			}

			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("ConsumiGiorNE")) {
				myMP.getJLabelConsumiEnerg().setVisible(true);
				myMP.getJLabelConsumiEnergVal().setVisible(true);
			}
			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("KN083")) {
				myMP.getJLabelSpeseCarb().setVisible(true);
				myMP.getJLabelSpeseCarbVal().setVisible(true);
				myMP.getJLabelQuantitaCarb().setVisible(true);
				myMP.getJLabelQuantitaCarbVal().setVisible(true);
			}

			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("CostoBenzNE")) {
				myMP.getJLabelSpeseBenz().setVisible(true);
				myMP.getJLabelSpeseBenzVal().setVisible(true);
				
				final NumberFormat numberFormatZeroDigit = NumberFormat.getInstance();
				numberFormatZeroDigit.setMinimumFractionDigits(0);
				// The petrol amount is read straight from field D04601_NEW of the position and
				// shown with no minimum decimals.
				app = numberFormatZeroDigit.format((CalcoliUtili.getDoubleValue("D04601_NEW", posizione)));
				myMP.getJLabelSpeseBenzVal().setText("€ " + app);
			}

			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("VbsNE")) {
				// The cast relies on the indicator carrying the VbsNE code being a VbsNE instance.
				VbsNE vbsNE = (VbsNE) indiciNormalitaNE[k];

				myMP.getjLabelVbsNe().setVisible(true);
				myMP.getjLabelVbsNEVal().setVisible(true);

				NumberFormat numberFormatZeroDigit = NumberFormat.getInstance();
				numberFormatZeroDigit.setMinimumFractionDigits(2);
				app = numberFormatZeroDigit.format(vbsNE.getValoreBeniStrumentali());
				myMP.getjLabelVbsNEVal().setText("€ " + app);

			}
			
			if (indiciNormalitaNE[k].getCodiceIndice().equalsIgnoreCase("RendGiorImprNE")) {
				final NumberFormat numberFormatZeroDigit = NumberFormat.getInstance();
				numberFormatZeroDigit.setMinimumFractionDigits(0);

				myMP.getJLabelNumeroGiorni().setText("Numero giornate lavorate dagli addetti non dipendenti");				
				myMP.getJLabelNumeroGiorni().setVisible(true);
				myMP.getJLabelNumeroGiorniVal().setVisible(true);
				// Days are rounded the same way as hours above before display.
				double numero_giorni_appo = indiciNormalitaNE[k].getNumGiorni();
				double numero_giorni = Math.round(numero_giorni_appo);
				app = numberFormatZeroDigit.format(numero_giorni);
				myMP.getJLabelNumeroGiorniVal().setText("" + app);
			}
		}
		
		myMP.getJLabelValBeniStrum1().setText("VALORE DEI BENI STRUMENTALI MOBILI IN PROPRIETA'");
		valBenStrum = CalcoliUtili.getBeniStrumentaliMobiliProp(posizione);
		app = numberFormat.format(valBenStrum);
		myMP.getJLabelValBeniStrumVal1().setText("€ " + app);

		valBenStrum = CalcoliUtili.getBeniStrumentaliMobLocFin(posizione);
		app = numberFormat.format(valBenStrum);
		myMP.getJLabelValBeniStrumVal2().setText("€ " + app);
		myMP.getJLabelValBeniStrumVal2().setVisible(true);
		myMP.getJLabelValBeniStrum3().setVisible(true);

		valBenStrum = CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
		app = numberFormat.format(valBenStrum);
		myMP.getJLabelValBeniStrum2().setVisible(true);
		myMP.getJLabelCostoBeniNFinVal().setVisible(true);
		myMP.getJLabelCostoBeniNFinVal().setText("€ " + app);
		
		String testoRisulGestFinanzStraordEtEtc = "Risultato della gestione finanziaria e straordinaria";
		
		// The caption for the financial result is lengthened for studies that evolved in 2016 or
		// 2017.
		if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(es.getIstanzaCalcolo().getCodiceStudio(), 2016) ||
			CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(es.getIstanzaCalcolo().getCodiceStudio(), 2017)) {
			testoRisulGestFinanzStraordEtEtc = "Risultato della gestione finanziaria, straordinaria ed extra-caratteristica";
		}
		
		myMP.getJLabelRisulGestFinanzStraordEtEtc().setText(testoRisulGestFinanzStraordEtEtc);
	}

	/**
	 * Metodo utilizzato per valorizzare i campi per l'analisi della normalita'
	 * economica (Professionisti).
	 * @param tipoReddito
	 *            tipo di reddito associato al settore di calcolo
	 * @throws Exception
	 *            Eccezione sollevata.
	 */
	private void impostaAnalisiNormalitaProf(final int tipoReddito) throws Exception {

		final Hashtable posizione = es.getIstanzaCalcolo().getPosizione();
		String app = null;
		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);

		final NumberFormat numberFormatZeroDigit = NumberFormat.getInstance();
		numberFormatZeroDigit.setMinimumFractionDigits(0);

		double compensi = 0;
		double adeguamento = 0;
		double altri_prov = 0;
		double compensi_tot = 0;

		double spese_lav_dip = 0;
		double spese_lav_cococo = 0;
		double spese_compensi_terzi = 0;
		double consumi = 0;
		double altre_spese = 0;
		double ammortamenti = 0;
		double altre_comp_neg = 0;
		double costi_tot = 0;
		double gest_straord = 0;
		double redd_perd = 0;

		double val_ben_strum = 0;
		
		// The professional layout fills each row from the matching quadro G getter and shows it
		// with two decimals.
		compensi = CalcoliUtili.getCompensiDichiaratiG(posizione);
		app = numberFormat.format(compensi);
		myMP.getJLabelCompensiVal().setText("€ " + app);

		adeguamento = CalcoliUtili.getAdeguamentoStudiSettore(posizione);
		app = numberFormat.format(adeguamento);
		myMP.getJLabelAdeguamentoVal().setText("€ " + app);

		altri_prov = CalcoliUtili.getAltriProventiLordi(posizione);
		app = numberFormat.format(altri_prov);
		myMP.getJLabelAltriProventiVal().setText("€ " + app);

		// Total fees: fees 80000, adjustment 2000 and other income 1000 give 83000.
		compensi_tot = compensi + adeguamento + altri_prov;
		app = numberFormat.format(compensi_tot);
		myMP.getJLabelTotCompensiVal().setText("€ " + app);

		spese_lav_dip = CalcoliUtili.getSpeseLavDipG(posizione);
		app = numberFormat.format(spese_lav_dip);
		myMP.getJLabelSpesePrestVal().setText("€ " + app);

		spese_lav_cococo = CalcoliUtili.getSpeseCoCoCoG(posizione);
		app = numberFormat.format(spese_lav_cococo);
		myMP.getJLabelSpesePrestCoCoCoVal().setText("€ " + app);

		spese_compensi_terzi = CalcoliUtili.getCompensiTerziG(posizione);
		app = numberFormat.format(spese_compensi_terzi);
		myMP.getJLabelCompensiTerziVal().setText("€ " + app);

		consumi = CalcoliUtili.getConsumiG(posizione);
		app = numberFormat.format(consumi);
		myMP.getJLabelConsumiVal().setText("€ " + app);

		altre_spese = CalcoliUtili.getAltreSpeseG(posizione);
		app = numberFormat.format(altre_spese);
		myMP.getJLabelAltreSpeseVal().setText("€ " + app);

		ammortamenti = CalcoliUtili.getAmmortamentiG(posizione);
		app = numberFormat.format(ammortamenti);
		myMP.getJLabelAmmortVal().setText("€ " + app);

		altre_comp_neg = CalcoliUtili.getAltreComponentiNegativeG(posizione);
		app = numberFormat.format(altre_comp_neg);
		myMP.getJLabelAltreCompNegVal().setText("€ " + app);

		// Total costs are the plain sum of the seven cost rows shown above.
		costi_tot = spese_lav_dip + spese_lav_cococo + spese_compensi_terzi + consumi + altre_spese + ammortamenti
				+ altre_comp_neg;
		app = numberFormat.format(costi_tot);
		myMP.getJLabelCostiTotVal().setText("€ " + app);

		gest_straord = CalcoliUtili.getGestioneStraordinariaG(posizione);
		app = numberFormat.format(gest_straord);
		myMP.getJLabelGestStraordVal().setText("€ " + app);
		final double G01103 = es.getIstanzaCalcolo().getDoubleValue("G01103");
		final double G01202 = es.getIstanzaCalcolo().getDoubleValue("G01202");
		// Income or loss is total fees minus total costs plus the extraordinary result, minus
		// fields G01103 and G01202. Example: 83000 - 50000 + 1000 - 500 - 500 = 33000.
		redd_perd = compensi_tot - costi_tot + gest_straord - G01103 - G01202;
		app = numberFormat.format(redd_perd);
		myMP.getJLabelReddPerdVal().setText("€ " + app);

		// Leased assets are subtracted, so the row shows only non-leased movable assets.
		val_ben_strum = CalcoliUtili.getValBeniStrumMobG(posizione) - CalcoliUtili.getValBeniStrumMobLocazioneG(posizione);
		app = numberFormat.format(val_ben_strum);

		myMP.getJLabelValBeniStrumVal1().setText("€ " + app);

		for (int i = 0; i < indiciNormalitaNE.length; i++) {

			if (indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase("RendOraNE")) {
				myMP.getJLabelNumeroOre().setVisible(true);
				myMP.getJLabelNumeroOreVal().setVisible(true);

				double numero_ore_appo = indiciNormalitaNE[i].getNumOreNonAzzerate();
				double numero_ore = Math.round(numero_ore_appo);
				app = numberFormatZeroDigit.format(numero_ore);
				myMP.getJLabelNumeroOreVal().setText("" + app);
			}

			if (indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase("RendGiorNE")) {

				myMP.getJLabelNumeroGiorni().setVisible(true);
				myMP.getJLabelNumeroGiorniVal().setVisible(true);

				double numero_giorni_appo = indiciNormalitaNE[i].getNumGiorni();
				double numero_giorni = Math.round(numero_giorni_appo);
				app = numberFormatZeroDigit.format(numero_giorni);
				myMP.getJLabelNumeroGiorniVal().setText("" + app);
			}

			if (indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase("VbsNE")) {
				VbsNE vbsNE = (VbsNE) indiciNormalitaNE[i];

				myMP.getjLabelVbsNe().setVisible(true);
				myMP.getjLabelVbsNEVal().setVisible(true);

				// From here on the shared zero-digit formatter keeps two minimum decimals, so any
				// hour or day count that follows in the array is shown with two decimals.
				numberFormatZeroDigit.setMinimumFractionDigits(2);
				app = numberFormatZeroDigit.format(vbsNE.getValoreBeniStrumentali());
				myMP.getjLabelVbsNEVal().setText("€ " + app);

			}
		}
	}

	/**
	 * Crea una mappa in utilizza i dettagli per visualizzarli a schermo.
	 * @throws Exception
	 * 				Eccezione sollevata.
	 */
	private void impostaWarningEDettagli() throws Exception {

		final Hashtable posizione = es.getIstanzaCalcolo().getPosizione();
		// A single map is shared by every alert, so details from all indicators end up together.
		final Hashtable dettagli = new Hashtable();

		// Each indicator code selects its alert class, compared case-insensitively except VbsNE,
		// which needs an exact match. RendGiorNE and RendGiorImprNE share one alert, and codes
		// with no branch add nothing.
		for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
			
			if (indiciNormalitaNE != null) {
				final String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();

				if (codiceIndicatore.equalsIgnoreCase("DuScorteNE")) {
					AlertDuScorteNE alertDuScorteNE = new AlertDuScorteNE();
					// Only the stock-duration alert also receives the field models.
					alertDuScorteNE.impostaAlert(hashCampi, posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCosGestRicNE")) {
					AlertIncCosGestRicNE alertIncCosGestRicNE = new AlertIncCosGestRicNE();
					alertIncCosGestRicNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCosGestValProdNE")) {
					AlertIncCosGestValProdNE alertIncCosGestValProdNE = new AlertIncCosGestValProdNE();
					alertIncCosGestValProdNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCosDispNE")) {
					AlertIncCosDispNE alertIncCosDispNE = new AlertIncCosDispNE();
					alertIncCosDispNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("ResaConsumiNE")) {
					AlertResaConsumiNE alertResaConsumiNE = new AlertResaConsumiNE();
					alertResaConsumiNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("AmmBeniNE")) {
					AlertAmmBeniNE alertAmmBeniNE = new AlertAmmBeniNE();
					alertAmmBeniNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("RendGiorNE") || codiceIndicatore.equalsIgnoreCase("RendGiorImprNE")) {
					AlertRendGiorNE alertRendGiorNE = new AlertRendGiorNE();
					alertRendGiorNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("RendOraNE")) {
					AlertRendOraNE alertRendOraNE = new AlertRendOraNE();
					// The hourly-yield, fees and VbsNE alerts also receive isQuadroG, so they can
					// tell the professional layout from the business one.
					alertRendOraNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli, isQuadroG);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCosLocFNE")) {
					AlertIncCosLocFNE alertIncCosLocFNE = new AlertIncCosLocFNE();
					alertIncCosLocFNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCosLocNFNE")) {
					AlertIncCosLocNFNE alertIncCosLocNFNE = new AlertIncCosLocNFNE();
					alertIncCosLocNFNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCvProdNE")) {
					AlertIncCvProdNE alertIncCvProdNE = new AlertIncCvProdNE();
					alertIncCvProdNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCosCarNE")) {
					AlertIncCosCarNE alertIncCosCarNE = new AlertIncCosCarNE();
					alertIncCosCarNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncOnDivRicNE")) {
					AlertIncOnDivRicNE alertIncOnDivRicNE = new AlertIncOnDivRicNE();
					alertIncOnDivRicNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("IncCnCompNE")) {
					AlertIncCnCompNE alertIncCnCompNE = new AlertIncCnCompNE();
					alertIncCnCompNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli, isQuadroG);
				}

				else if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")) {
					AlertConsumiGiorNE alertConsumiGiorNE = new AlertConsumiGiorNE();
					alertConsumiGiorNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("PercGiorNE")) {
					AlertPercGiorNE alertPercGiorNE = new AlertPercGiorNE();
					alertPercGiorNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("KN083")) {
					AlertKN083 alertCostoCarbNE = new AlertKN083();
					alertCostoCarbNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equalsIgnoreCase("CostoBenzNE")) {
					final AlertCostoBenzNE alertCostoBenzNE = new AlertCostoBenzNE();
					alertCostoBenzNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli);
				}

				else if (codiceIndicatore.equals("VbsNE")) {
					AlertVbsNE alertVbsNE = new AlertVbsNE();
					alertVbsNE.impostaAlert(posizione, indiciNormalitaNE[i], myMP, es, dettagli, isQuadroG);
				}
			}

			// The same map object is handed to the window after each row, so after the last row
			// the window holds every alert's details.
			myMP.setDettaglioWarning(dettagli);
		}
	}

	/**
	 * Metodo utilizzato per valorizzare i campi di testo riguardanti i risultati
	 * dell'analisi della congruita'/normalita' economica.
	 * 
	 * @param codStudio
	 *            codice dello studio
	 * @param isNaN
	 * 			  boolean che indica se un valore della cache è Nan
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	private void impostaRisultatiCongruita(final String codStudio, boolean isNaN) throws Exception {
		// A NaN in the calculation becomes an exception; estraiDati catches it, logs and shows it,
		// and returns false.
		if (isNaN) {
			throw new Exception("Problema nel calcolo: isNaN = true");
		}
		impostaRisultatiCongruita();
	}

	/**
	 * Indica che e' stato effettuato correttamente il calcolo dell'esito.
	 */
	private void impostaRisultatiCongruita() {

		String app = null;
		double ricavoDichiarato = 0;
		double ricavoPuntualeCongruita = 0;
		double ricavoMinimoCongruita = 0;
		double maggiorRicavoPuntualeIVA = 0;
		double ricavoPuntualeCongruitaNormalita = 0;
		String ricavoCompenso = "";
		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		// Wording follows the layout: fees for quadro G, revenue otherwise.
		ricavoCompenso = isQuadroG ? "Compenso" : "Ricavo";

		String ricaviDichDidasc = "";
		
		if (isQuadroG) {
			ricaviDichDidasc = "G01(Compensi)";
		} else {
			ricaviDichDidasc = "F01(Ricavi) + F02(Altri prov.) - F02(Art.85 lett.f) + F07(Riman.Fin. di Dur.Ultrann.) - F07(art.93 comm.5) - F06(Esist.Iniz. di Dur. Ultrann.) + F06(art.93 comm.5)";
		}

		myMP.getJLabelRicaviDichDidasc().setText(ricaviDichDidasc);
		app = numberFormat.format(ricavoDichiarato);
		myMP.getJLabelRicaviDichValue().setText("€ " + app);

		// Only a non-congruous position changes the label; a congruous one keeps the text and
		// colour the window was built with.
		if (!isCongruo) {
			myMP.getJLabelMessaggioCongruita().setBackground(new Color(230, 50, 20));
			myMP.getJLabelMessaggioCongruita().setText("NON CONGRUO");
		}
		
		// This path has no normality, so the normality message is hidden.
		myMP.getjLabelMessaggioCongruitaIndiceNE().setVisible(false);

		// isCoerente checks the full index array from the calculation, not the depurated one shown
		// on the coherence tab.
		if (!isCoerente()) {
			myMP.getjLabelMessaggioCongruitaIndiceCO().setBackground(new Color(230, 50, 20));
			myMP.getjLabelMessaggioCongruitaIndiceCO().setText("NON COERENTE");
		}

		// KGRIST and KGRIMI must both be present; their numeric text is shown unchanged as euro
		// amounts.
		ricavoPuntualeCongruita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KGRIST")).getValue());
		app = numberFormat.format(ricavoPuntualeCongruita);
		myMP.getJLabelRicaviPuntualeValue().setText("€ " + app);

		ricavoMinimoCongruita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KGRIMI")).getValue());
		app = numberFormat.format(ricavoMinimoCongruita);
		myMP.getJLabelRicaviMinimiValue().setText("€ " + app);

		// tratta il caso in cui provenga da una crisi ed imposta il messaggio per identificazione
		ricavoPuntualeCongruitaNormalita = Double
		.parseDouble(((ValutaNumericModel) hashCampi.get("KNRIST")).getValue());
		// KFCORR is optional; when it is absent the congiunturale note is not added.
		boolean congiunturale = false;
		final ToggleButtonModelGerico beanCongiunturale = (ToggleButtonModelGerico) hashCampi.get("KFCORR");

		if (beanCongiunturale != null)
			congiunturale = beanCongiunturale.getValue().equals("1");

		// The note is appended to the current label text rather than replacing it.
		if (congiunturale) {
			// applico il coefficente
			myMP.getJLabelRicavoPuntuale().setText(myMP.getJLabelRicavoPuntuale().getText()
					+ " (a seguito dell'applicazione del coefficiente congiunturale strutturale)");
			myMP.getJLabelRicavoMinimo().setText(myMP.getJLabelRicavoMinimo().getText()
					+ " (a seguito dell'applicazione del coefficiente congiunturale strutturale)");
		}
		
		StringBuilder sbTmp = new StringBuilder();
		sbTmp.append("RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA'");
		myMP.getJLabelCorrCrisi2().setText(sbTmp.toString());
		
		// This path hides the normality area, so the second argument that the combined path passes
		// is not needed here.
		myMP.setAreaNormalitaVisible(false);	

		if (esenzioneIva) {
			rendiIVAInvisibile();
		}

		myMP.getJLabelMAggRicPuntIVA().setText("Maggior " + ricavoCompenso.toLowerCase() + " ai fini dell'adeguamento");
		
		// The higher revenue for the adjustment never goes below zero. KNRIST 120000 against
		// declared 110000 gives 10000; against declared 130000 it gives 0.
		maggiorRicavoPuntualeIVA = (Math.max((ricavoPuntualeCongruitaNormalita - ricavoDichiarato), 0));
		app = numberFormat.format(maggiorRicavoPuntualeIVA);
		myMP.getJLabelMAggRicPuntIVAVal().setText("€ " + app);

		if (!esenzioneIva) {
			// KIALME is shown divided by 100, so a stored 2150 displays as 21,50.
			double aliquota = Double.parseDouble(((DefaultNumericModel) hashCampi.get("KIALME")).getValue()) / 100;
			app = numberFormat.format(aliquota);
			myMP.getJLabelAliquotaMediaVal().setText(app);

			double ivaDovutaStimato = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KIRIST")).getValue());
			app = numberFormat.format(ivaDovutaStimato);
			myMP.getJLabelIVADovutaStimatoVal().setText(app);
		}
		
		// This path never shows the IRAP rows, whatever impostaIRAP computed.
		myMP.getJLabelMAggRicPuntIRAP().setVisible(false);
		myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
		myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
		
		final GericoModel gm = (GericoModel) hashCampi.get("CodiceStudio");
		final String codiceStudio = gm.getValue();
		
		// The revenue message is appended only for studies that did not evolve in 2017.
		if (!CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017)) {
			myMP.getJLabelValoriAdeguamento()
				.setText(myMP.getJLabelValoriAdeguamento().getText() + es.getMessaggioRicavi());
		}
		
	}

	/**
	 * Indica che e' stato effettuato correttamente il calcolo dell'esito.
	 * 
	 * @param tipoReddito
	 *            tipo di reddito
	 * @param codStudio
	 *            codice dello studio
	 * @param isNaN
	 * 			  boolean che indica se un valore della cache è Nan
	 * @throws JAXBException
	 *             eccezione sollevata
	 * @throws IOException
	 *             eccezione sollevata
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	private void impostaRisultatiCongruitaNormalita(int tipoReddito, final String codStudio, boolean isNaN) throws JAXBException, IOException, Exception {
		// Same NaN guard as the congruity-only path: the exception makes estraiDati abandon the
		// window.
		if (isNaN) {
			throw new Exception("Problema nel calcolo: isNaN = true");
		}
		impostaRisultatiCongruitaNormalita(tipoReddito, codStudio);
	}
	
	/**
	 * Indica che e' stato effettuato correttamente il calcolo dell'esito.
	 * 
	 * @param tipoReddito
	 *            tipo di reddito
	 * @param codStudio
	 *            codice dello studio
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	private void impostaRisultatiCongruitaNormalita(int tipoReddito, final String codStudio) throws Exception {

		// The development setting vc is only passed on to the window's visibility call below.
		boolean isCorrCrisi = SettaggiSviluppo.getEsito("vc");

		String app = null;
		
		// Filled with one code per row in the loop, then used to load the recalculation parameters
		// from XML.
		final String[] codiceIndicatoreNormalita = new String[myMP.getNumIndNormalita()];

		double maggiorRicavo = 0;
		double ricavoDichiarato = 0;
		double ricavoPuntualeCongruita = 0;
		double ricavoMinimoCongruita = 0;
		double maggiorRicavoPuntualeIVA = 0;
		double maggiorRicavoPuntualeIRAP = 0;
		double ricavoPuntualeCongruitaNormalita = 0;
		double ricavoMinimoCongruitaNormalita = 0;
		boolean adeguabile = false;
		
		final boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codStudio, tipoReddito);

		StringBuilder sbDescr = new StringBuilder();
		sbDescr.append("ANALISI CONGRUITA'");
		myMP.getJLabelAnalisiCongruitaTitle().setText(sbDescr.toString());
		
		StringBuilder sbTmp = new StringBuilder();
		sbTmp.append("ANALISI NORMALITA' ECONOMICA");
		myMP.getJLabelAnalisiNormalitaTitle().setText(sbTmp.toString());

		// These three fields are only tested for null, to choose the caption of the higher-revenue
		// row; their amounts were already summed by impostaIRAP.
		final ValutaNumericModel beanMaggiorCV = (ValutaNumericModel) hashCampi.get("KNMACV"); // IRAP
		final ValutaNumericModel beanNuovoCV = (ValutaNumericModel) hashCampi.get("KNNUCV"); // IRAP
		final ValutaNumericModel beanMaggiorCarb = (ValutaNumericModel) hashCampi.get("KNCARB"); // IRAP

		boolean congiunturale = false;
		final ToggleButtonModelGerico beanCongiunturale = (ToggleButtonModelGerico) hashCampi.get("KFCORR");

		if (beanCongiunturale != null)
			congiunturale = beanCongiunturale.getValue().equals("1");

		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		String ricaviDichDidasc = "";

		if (isQuadroG) {
			ricaviDichDidasc = "G01(Compensi)";
		} else {
			ricaviDichDidasc = "F01(Ricavi) + F02(Altri prov.) - F02(Art.85 lett.f) + F07(Riman.Fin. di Dur.Ultrann.) - F07(art.93 comm.5) - F06(Esist.Iniz. di Dur. Ultrann.) + F06(art.93 comm.5)";
		}

		// For these two studies the caption names the extra field that impostaAnalisiNormalitaImpr
		// adds to revenue.
		if ((codStudio.equalsIgnoreCase("VM81U"))) {
			ricaviDichDidasc = ricaviDichDidasc + " + D70(Accise rimbors. U.T.F.)";
		}
		
		if ((codStudio.equalsIgnoreCase("WG72B"))) {
			ricaviDichDidasc = ricaviDichDidasc + " + D19(Contr.ord. in C.Eserc.)";
		}

		myMP.getJLabelRicaviDichDidasc().setText(ricaviDichDidasc);
		app = numberFormat.format(ricavoDichiarato);
		myMP.getJLabelRicaviDichValue().setText("€ " + app);

		if (!isCongruo) {
			myMP.getJLabelMessaggioCongruita().setBackground(new Color(230, 50, 20));
			myMP.getJLabelMessaggioCongruita().setText("NON CONGRUO");
		}

		// isNormale fails as soon as any normality indicator is not coherent.
		if (!isNormale()) {
			myMP.getjLabelMessaggioCongruitaIndiceNE().setBackground(new Color(230, 50, 20));
			myMP.getjLabelMessaggioCongruitaIndiceNE().setText("NON NORMALE");
		}
		
		if (!isCoerente()) {
			myMP.getjLabelMessaggioCongruitaIndiceCO().setBackground(new Color(230, 50, 20));
			myMP.getjLabelMessaggioCongruitaIndiceCO().setText("NON COERENTE");
		}

		ricavoPuntualeCongruita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KGRIST")).getValue());
		app = numberFormat.format(ricavoPuntualeCongruita);
		myMP.getJLabelRicaviPuntualeValue().setText("€ " + app);

		ricavoMinimoCongruita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KGRIMI")).getValue());
		app = numberFormat.format(ricavoMinimoCongruita);
		myMP.getJLabelRicaviMinimiValue().setText("€ " + app);

		String ricavoCompenso = "";

		if (isQuadroG) {
			ricavoCompenso = "Compenso";
		} else {
			ricavoCompenso = "Ricavo";
		}

		// Each row's button and checkbox get commands that end with an indicator code;
		// PosizioneCtrl receives them once listeners are attached.
		for (int i = 0; i < myMP.getNumIndNormalita(); i++) { // per gli indici relativi alla normalita'

			if (indiciNormalitaNE != null) {
				
				// For studies without normality, every row takes its description, amount and code
				// from the last indicator in the array, while the button and checkbox commands use
				// the first indicator's code.
				if (isUK) {
					final int numInd = indiciNormalitaNE.length;
	
					((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i))
					.setActionCommand("RicalcolaIndicatore_" + indiciNormalitaNE[0].getCodiceIndice());
					((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i))
					.setName(indiciNormalitaNE[0].getCodiceIndice());
					((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i))
					.setActionCommand("NonApplico_" + indiciNormalitaNE[0].getCodiceIndice());
	
					app = numberFormat.format(indiciNormalitaNE[numInd - 1].getMaggiorRicavo()); // l'indicatore UK si trova ultimo del vettore
					((JLabel) myMP.getRisCongrNormIndVet().elementAt(i)).setText(indiciNormalitaNE[numInd - 1].getDescrizione());
					((JLabel) myMP.getRisCongrNormValVet().elementAt(i)).setText("€ " + app);
	
					maggiorRicavo = maggiorRicavo + indiciNormalitaNE[numInd - 1].getMaggiorRicavo();
					
					// One row with a non-zero higher revenue is enough to make the position
					// adjustable.
					if(indiciNormalitaNE[numInd - 1].getMaggiorRicavo() != 0) {
						adeguabile = true;
					}
					
					codiceIndicatoreNormalita[i] = indiciNormalitaNE[numInd - 1].getCodiceIndice();
	
				} else {
					((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i))
							.setActionCommand("RicalcolaIndicatore_" + indiciNormalitaNE[i].getCodiceIndice());
					((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i))
							.setName(indiciNormalitaNE[i].getCodiceIndice());
					((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i))
							.setActionCommand("NonApplico_" + indiciNormalitaNE[i].getCodiceIndice());
	
					app = numberFormat.format(indiciNormalitaNE[i].getMaggiorRicavo());
					((JLabel) myMP.getRisCongrNormIndVet().elementAt(i)).setText(indiciNormalitaNE[i].getDescrizione());
					((JLabel) myMP.getRisCongrNormValVet().elementAt(i)).setText("€ " + app);
	
					maggiorRicavo = maggiorRicavo + indiciNormalitaNE[i].getMaggiorRicavo();
	
					if(indiciNormalitaNE[i].getMaggiorRicavo() != 0) {
						adeguabile = true;
					}
					
					codiceIndicatoreNormalita[i] = indiciNormalitaNE[i].getCodiceIndice();
				}
			}
		}
		// Enables, disables and ticks each row's checkbox from its M flag.
		impostaNonApplicoRicalcolo(isUK); // imposto tutti i checkbox non applico
		
		
		// Without any higher revenue the opt-out checkbox is disabled and cleared. Otherwise
		// PosizioneCtrl listens to it; if the stack holds no PosizioneCtrl, null is passed, and
		// Swing ignores a null listener.
		if (!adeguabile) {
			myMP.giveJCheckBoxNonAdeguamento().setEnabled(false);
			myMP.giveJCheckBoxNonAdeguamento().setSelected(false);
		}
		else {
			myMP.giveJCheckBoxNonAdeguamento().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
		}
		
		if (esenzioneIva) {
			rendiIVAInvisibile();
		}
		
		// The else-if below is always the exact complement of this test.
		if (!isUK) { // se lo studio di settore prevede la normalita' economica
			
			myMP.setRisultatiCongruitaNormalitaVisible(false, isCorrCrisi);
			
			// carico i parametri del ricalcolo
			final RicalcoloXmlSet ricalcoloXmlSet = new RicalcoloXmlSet(
					"/zallavo/IDTE/studi2017/risorse/dati/ne_ricalcolo.xml");

			// The recalculation map is loaded only on this branch. For studies without normality
			// it stays null, so impostaPannelloRicalcolo cannot run for them.
			infoCampiRicalcoloHt = ricalcoloXmlSet.ottieniHtInformazioniCampiRicalcolo(codiceIndicatoreNormalita,
					codStudio, tipoReddito);
					
			if (congiunturale) {
				myMP.getJLabelRicavoPuntuale().setText(myMP.getJLabelRicavoPuntuale().getText()
						+ " (a seguito dell'applicazione del coefficiente congiunturale strutturale)");
				myMP.getJLabelRicavoMinimo().setText(myMP.getJLabelRicavoMinimo().getText()
						+ " (a seguito dell'applicazione del coefficiente congiunturale strutturale)");
				myMP.getJLabelCorr3().setText(myMP.getJLabelCorr3().getText()
						+ " (applicazione del coefficiente congiunturale territoriale)");
			}

            ricavoPuntualeCongruitaNormalita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KNRIST")).getValue());
			app = numberFormat.format(ricavoPuntualeCongruitaNormalita);
			myMP.getJLabelRicavoPuntualeCongrNormVal().setText("€ " + app);

			ricavoMinimoCongruitaNormalita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KNRIMI")).getValue());
			app = numberFormat.format(ricavoMinimoCongruitaNormalita);
			myMP.getJLabelRicavoMinimoCongrNormVal().setText("€ " + app);

			// Same floor at zero as the congruity path. The value is also copied to the reload
			// label as its starting value before any recalculation.
			maggiorRicavoPuntualeIVA = (Math.max((ricavoPuntualeCongruitaNormalita - ricavoDichiarato), 0));
			app = numberFormat.format(maggiorRicavoPuntualeIVA);
			myMP.getJLabelMAggRicPuntIVAVal().setText("€ " + app);
			myMP.getJLabelMAggRicPuntIVAReload().setText("€ " + app);

			if (mostraIRAP) { // se vi sono dei maggiori ricavi d'impresa applicati devo modificare
				// l'etichetta che riporta il maggior ricavo puntualmente ai
				// fini IRAP
				maggiorRicavoPuntualeIRAP = (Math.max(0, (maggiorRicavoPuntualeIVA - abbattimentoIRAP)));
				app = numberFormat.format(maggiorRicavoPuntualeIRAP);
				myMP.getJLabelMAggRicPuntIRAPVal().setText("€ " + app);
				myMP.getJLabelMAggRicPuntIRAPReload().setText("€ " + app);

				myMP.getJLabelValoriAdeguamento()
						.setText(myMP.getJLabelValoriAdeguamento().getText() + es.getMessaggioRicavi());
			} else { // se non si applicano maggiori ricavi
				// The caption changes only when at least one of the three IRAP fields exists, even
				// though none is applied.
				if (beanMaggiorCV == null && beanNuovoCV == null && beanMaggiorCarb == null)
					myMP.getJLabelMAggRicPuntIVA().setText("Maggior " + ricavoCompenso.toLowerCase() + " ai fini dell'adeguamento");
				else
					myMP.getJLabelMAggRicPuntIVA()
							.setText(
									"Maggior ricavo / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA");
				myMP.getJLabelMAggRicPuntIRAP().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
				if (!CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codStudio, 2017)) {				
					myMP.getJLabelValoriAdeguamento()
					.setText(myMP.getJLabelValoriAdeguamento().getText() + es.getMessaggioRicavi());			
				}
			}

			if (!esenzioneIva) {
				double aliquota = Double.parseDouble(((DefaultNumericModel) hashCampi.get("KIALME")).getValue()) / 100;
				app = numberFormat.format(aliquota);
				myMP.getJLabelAliquotaMediaVal().setText(app);

				double ivaDovutaStimato = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KIRIST")).getValue());
				app = numberFormat.format(ivaDovutaStimato);
				myMP.getJLabelIVADovutaStimatoVal().setText(app);
			}

		} else if (isUK) { // se lo studio di settore non prevede la normalita' economica

			// Unlike the other branch, the minimum is also copied into the reload label here.
			myMP.setRisultatiCongruitaNormalitaVisible(false, isCorrCrisi);
			
			ricavoPuntualeCongruitaNormalita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KNRIST")).getValue());
			app = numberFormat.format(ricavoPuntualeCongruitaNormalita);
			myMP.getJLabelRicavoPuntualeCongrNormVal().setText("€ " + app);

			ricavoMinimoCongruitaNormalita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KNRIMI")).getValue());
			app = numberFormat.format(ricavoMinimoCongruitaNormalita);
			myMP.getJLabelRicavoMinimoCongrNormVal().setText("€ " + app);
			myMP.getJLabelRicavoMinimoReload().setText("€ " + app);

			maggiorRicavoPuntualeIVA = (Math.max((ricavoPuntualeCongruitaNormalita - ricavoDichiarato), 0));
			app = numberFormat.format(maggiorRicavoPuntualeIVA);
			myMP.getJLabelMAggRicPuntIVAVal().setText("€ " + app);
			myMP.getJLabelMAggRicPuntIVAReload().setText("€ " + app);

			if (mostraIRAP) { 
				maggiorRicavoPuntualeIRAP = (Math.max(0, (maggiorRicavoPuntualeIVA - abbattimentoIRAP)));
				app = numberFormat.format(maggiorRicavoPuntualeIRAP);
				myMP.getJLabelMAggRicPuntIRAPVal().setText("€ " + app);
				myMP.getJLabelMAggRicPuntIRAPReload().setText("€ " + app);
			} else { 
				myMP.getJLabelMAggRicPuntIVA().setText("Maggior compenso ai fini dell'adeguamento");
				myMP.getJLabelMAggRicPuntIRAP().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
			}

			if (!esenzioneIva) {
				double aliquota = Double.parseDouble(((DefaultNumericModel) hashCampi.get("KIALME")).getValue()) / 100;
				app = numberFormat.format(aliquota);
				myMP.getJLabelAliquotaMediaVal().setText(app);

				double ivaDovutaStimato = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KIRIST")).getValue());
				app = numberFormat.format(ivaDovutaStimato);
				myMP.getJLabelIVADovutaStimatoVal().setText(app);
			}
			
			if (!CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codStudio, 2017)) {		
				myMP.getJLabelValoriAdeguamento()
						.setText(myMP.getJLabelValoriAdeguamento().getText() + es.getMessaggioRicavi());
			}
		}
	}
	
	/**
	 * Popola l'elenco delle variabili analisi discriminante regionale di una
	 * colonna pari alla prima.
	 * 
	 * @param numeroVariabiliReg
	 *            numero di variabili dell'elenco per l'analisi discriminante
	 *            regionale
	 */
	private void impostaElencoReg(final int numeroVariabiliReg) {

		// The count argument is not needed, since the model list's own size drives the loop.
		associaModelViewElencoVariabiliAdReg(es.getElencoVariabiliReg(), myMP.getVLabelVariabileReg());
	}

	/**
	 * Popola l'elenco delle variabili analisi discriminante di una colonna pari
	 * alla prima.
	 * 
	 * @param numeroVariabiliAD
	 *            numero di variabili dell'elenco per l'analisi discriminante
	 */
	private void impostaElencoAd(final int numeroVariabiliAD) {

		associaModelViewElencoVariabiliAdReg(es.getElencoVariabiliAD(), myMP.getVLabelVaribileAD());
	}

	/**
	 * Associa il bean di tipo Variabile elenco all'elemento di tipo JLabel
	 * corrispondente.
	 * 
	 * @param elencoModel
	 *            bean di variabili
	 * @param elencoComponentiView
	 *            componenti della vista che si vuole impostare
	 */
	private void associaModelViewElencoVariabiliAdReg(final Vector<VariabileInElenco> elencoModel,
			final Vector<JLabel> elencoComponentiView) {

		VariabileInElenco beanModelVariabile = null;
		JLabel jlabelSuEsito = null;
		String testoLabel = "";

		// The label Vector must hold at least as many labels as there are model entries. Each
		// label shows number, dash and description, wrapped at 250 characters.
		for (int i = 0; i < elencoModel.size(); i++) { // scorro l'elenco della bean
			beanModelVariabile = elencoModel.elementAt(i);
			testoLabel = MetodiUtili.spezzaStringaPerJLabel(beanModelVariabile.getNumero() + " - "
					+ beanModelVariabile.getDescrizione(), 250);
			jlabelSuEsito = elencoComponentiView.elementAt(i);
			jlabelSuEsito.setText(testoLabel);

		}
	}

	/**
	 * Metodo utilizzato per visualizzare i titoli dei parametri della
	 * territorialita,i parametri della territorialita specifica
	 * sull'interfaccia grafica.
	 * 
	 * @param listaFileTerr
	 * 				lista file territorialità.
	 * @param codiceStudio 
	 * 				codice dello studio.
	 * @param tipoReddito 
	 * 				tipo di reddito.
	 * @throws Exception
	 * 			Eccezione sollevata.
	 */
	private void impostaTerritorialita(final List<String> listaFileTerr, final String codiceStudio, int tipoReddito) throws Exception {

		// Zero decimals at both ends, so values are rounded by the formatter's rounding mode.
		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setMaximumFractionDigits(0);
		String app = null;
				
		// Se non c'e' la territorialità rimuovo il tab dei parametri di territorialita
		if (!isTerrPond && !isTerrSempl && numTerrDiff <= 0) {
			
			if (CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)) {
				if (isRiduzioni)
					myMP.giveJTabbedPane().removeTabAt(4);
				else
					myMP.giveJTabbedPane().removeTabAt(3);
			} else { 
				if (isRiduzioni)
					myMP.giveJTabbedPane().removeTabAt(6);
				else
					myMP.giveJTabbedPane().removeTabAt(5);
			}
		} else { 
			
			if (isTerrPond) { // se devo gestire territorialita ponderata
				
				Esito.myDescrzioniValore[] arrayTerrPond = null;
				
				// Each weighted territoriality's level string selects its description and value
				// label Vectors from the window. The array built by setTerrPond must have at least
				// as many entries as those Vectors.
				for (int i = 0; i < numTerr; i++) { // per ogni territorialita
					final String livelloTerr = es.myTerrPondParamS[i].livelloTerr; // istanzio una variabile stringa che contenga il tipo di territorialita
					Vector descrClusterTerrVect = null;
					Vector valClusterTerrVect = null;

					descrClusterTerrVect = (Vector) myMP.getDescrClusterTerrHash().get(livelloTerr);
					valClusterTerrVect = (Vector) myMP.getValClusterTerrHash().get(livelloTerr);

					arrayTerrPond = es.setTerrPond(i, listaFileTerr); // set e get sul vettore dell'elaborato di tipo myDescrizioniValore
					
					for (int j = 0; j < descrClusterTerrVect.size(); j++) {
						// Set descrizioni
						JLabel labelDescr = new JLabel();
						labelDescr = (JLabel) descrClusterTerrVect.elementAt(j);
						labelDescr.setText(arrayTerrPond[j].miaDescrizione);

						// Set valori
						JLabel labelVal = new JLabel();
						labelVal = (JLabel) valClusterTerrVect.elementAt(j);
						app = numberFormat.format(arrayTerrPond[j].mioValore);
						labelVal.setText(app);

					}
					arrayTerrPond = null;
				}
			}
			// Simple territoriality uses only the first numTerr files. Up to three results fill
			// the municipal, provincial and regional rows in that order, and any further entries
			// are not shown.
			if (isTerrSempl) { // se devo gestire territorialita semplice
				
				Esito.myDescrzioniDue[] arrayTerrSempl = null;
				final List<String> listaTerrSempl = new ArrayList<String>();
				
				for (int k = 0; k < numTerr; k++) {
					listaTerrSempl.add(listaFileTerr.get(k));
				}
				arrayTerrSempl = es.setTerrSempl(listaTerrSempl);
				
				for (int i = 0; i < arrayTerrSempl.length; i++) {
					
					if (i == 0) {
						myMP.getJLabelTitleTerrCom().setText(arrayTerrSempl[i].miaDescrizione);
						myMP.getJLabelTitleTerrCom().setVisible(true);
						myMP.getJLabelDescrTerrCom().setText(arrayTerrSempl[i].mioDescValore);
						myMP.getJLabelDescrTerrCom().setVisible(true);
					}
					
					else if (i == 1) {
						myMP.getJLabelTitleTerrProv().setText(arrayTerrSempl[i].miaDescrizione);
						myMP.getJLabelTitleTerrProv().setVisible(true);
						myMP.getJLabelDescrTerrProv().setText(arrayTerrSempl[i].mioDescValore);
						myMP.getJLabelDescrTerrProv().setVisible(true);
					}
					
					else if (i == 2) {
						myMP.getJLabelTitleTerrReg().setText(arrayTerrSempl[i].miaDescrizione);
						myMP.getJLabelTitleTerrReg().setVisible(true);
						myMP.getJLabelDescrTerrReg().setText(arrayTerrSempl[i].mioDescValore);
						myMP.getJLabelDescrTerrReg().setVisible(true);
					}
				}
			}
			
			// Description-only territorialities are the files after the counted ones. With numTerr
			// 3 and numTerrDiff 2 the files at positions 3 and 4 are read.
			if (numTerrDiff > 0) {
				
				Esito.myDescrzioniDue[] arrayTerrSempl = null;
				final List<String> listaSoloDescr = new ArrayList<String>();

				for (int k = numTerr; k < numTerr + numTerrDiff; k++) {
					listaSoloDescr.add(listaFileTerr.get(k));
				}

				arrayTerrSempl = es.setTerrSoloDescr(listaSoloDescr);
				
				for (int i = 0; i < arrayTerrSempl.length; i++) {
					((JLabel) myMP.getTerritorialitaDiffVec().get(i)).setText(arrayTerrSempl[i].miaDescrizione);
					((JLabel) myMP.getTerritorialitaDiffVec().get(i)).setVisible(true);
				}
			}
		}
	}

	/**
	 * Imposta i listener sui componenti.
	 */
	private void impostaListener() {
		
		// PosizioneCtrl becomes the listener of every recalculation button and opt-out checkbox;
		// their commands were set in impostaRisultatiCongruitaNormalita.
		for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
			((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i)).addActionListener(estraiPosizioneCtrl(owner.getVecController()));
			((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).addActionListener(estraiPosizioneCtrl(owner.getVecController()));
		}
	}

	/**
	 * Imposta i valori dei campi dichiarati da ricalcolare.
	 * 
	 * @param infoCampiRicalcoloVect
	 *            vettore con le informazioni dei campi da ricalcolare.
	 * @param cmd
	 * 			  comando che termina con il codice dell'indicatore da ricalcolare.
	 * @throws Exception
	 * 				Eccezione sollevata.
	 */
	private void impostaValoriDichiaratiRicalcolo(final Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect, String cmd) throws Exception {

		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);

		GericoModel gModel = null;
		GericoModel gModelRicalcolo = null;
		double gModelValue = 0;
		String app = "";

		// Row i of the panel shows the declared field and edits the recalculation field named by
		// entry i.
		for (int i = 0; i < infoCampiRicalcoloVect.size(); i++) {

			gModel = (GericoModel) hashCampi.get(infoCampiRicalcoloVect.elementAt(i).getCodiceDichiarato());
			gModelRicalcolo = (GericoModel) hashCampi.get(infoCampiRicalcoloVect.elementAt(i).getCodiceRicalcolo());

			// Currency fields are parsed and shown with euro and two decimals. Other types show
			// their raw text. A missing declared field shows dashes and disables the row's input,
			// and the instanceof test is false for null.
			if (gModel instanceof ValutaNumericModel) { // se il campo da ricalcolare e' di tipo ValutaNumericModel
				gModelValue = Double.parseDouble(gModel.getValue());
				app = numberFormat.format(gModelValue);
				((JLabel) myMP.getVariabileCalcoloValDicVect().elementAt(i)).setText("€ " + app);
			}
			else {
				
				if (gModel != null) {
					((JLabel) myMP.getVariabileCalcoloValDicVect().elementAt(i)).setText(gModel.getValue());
				}
				else {
					((JLabel) myMP.getVariabileCalcoloValDicVect().elementAt(i)).setText(" -- ");
					((GericoTextField) myMP.getGericoTextFieldValRicalcoloVect().elementAt(i)).setEnabled(false);
				}
				((JLabel) myMP.getJLabelImportoVect().elementAt(i)).setText("     ");
			}

			((GericoTextField) myMP.getGericoTextFieldValRicalcoloVect().elementAt(i))
			.setName(infoCampiRicalcoloVect.elementAt(i).getCodiceRicalcolo());
			((GericoTextField) myMP.getGericoTextFieldValRicalcoloVect().elementAt(i)).setGericoModel(gModelRicalcolo);
		}

		for (int i = 0; i < indiciNormalitaNE.length; i++) { // per tutti gli indici relativi alla normalita'
				// Only the indicator whose code ends the command fills the panel header and the
				// recalculated column.
				if (cmd.endsWith(indiciNormalitaNE[i].getCodiceIndice())) {
					
					myMP.getJLabelTitoloRN().setText(MetodiUtili.spezzaStringaPerJLabel(
							"  " + indiciNormalitaNE[i].getDescrizione().toUpperCase(), 100));

					myMP.getJLabelValoreCalcolatoValRN().setText(
							numberFormat.format(indiciNormalitaNE[i].getValoreCalcolato()));
					
					// Same threshold rule as impostaNormalita: shown only when the position holds
					// the code taken with false plus G.
					if (es.getIstanzaCalcolo().getPosizione().containsKey(UtilityGerico
							.getCodiceIndicatoreNormalita(indiciNormalitaNE[i].getCodiceIndice(), false)
							+ "G")) {
						myMP.getJLabelValoreRiferimentoValRN().setText(
								numberFormat.format(indiciNormalitaNE[i].getSogliaRiferimento()));
					} else {
						myMP.getJLabelValoreRiferimentoValRN().setText(" --- ");
					}
		
					myMP.getJLabelMaggiorRicavoValRN().setText(
							numberFormat.format(indiciNormalitaNE[i].getMaggiorRicavo()));
		
					// Calculability is tested before coherence, so a non-calculable indicator is
					// never labelled normal.
					if (!indiciNormalitaNE[i].isCalcolabile()) {
						myMP.getJLabelValoreCalcolatoValRN().setText(" --- ");
						myMP.getJLabelRisultatoValRN().setText("NON CALCOLABILE");
					} 
					else if (indiciNormalitaNE[i].isCoerente()) {
						myMP.getJLabelRisultatoValRN().setText(INE_NORMALE);
					} 
					else {
						myMP.getJLabelRisultatoValRN().setText(INE_NON_NORMALE);
					}
		
					impostaRisultatiRicalcolo(indiciNormalitaNE[i].getCodiceIndice());
		
					myMP.giveJButtonRicalcola().setActionCommand(
							"Ricalcola_" + indiciNormalitaNE[i].getCodiceIndice());
					// Removing before adding keeps a single registration of the same PosizioneCtrl
					// when the panel is opened again.
					myMP.giveJButtonRicalcola().removeActionListener(estraiPosizioneCtrl(owner.getVecController()));
					myMP.giveJButtonRicalcola().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
		
					myMP.giveJButtonRipristina().setActionCommand(
							"RipristinaDatiDichiarati_" + indiciNormalitaNE[i].getCodiceIndice());
					myMP.giveJButtonRipristina().removeActionListener(estraiPosizioneCtrl(owner.getVecController()));
					myMP.giveJButtonRipristina().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
			}
		}
	}
	
	/**
	 * Estrae un PosizioneCtrl da una lista di controller.
	 *
	 * @param listaController La lista di controller.
	 * @return Il PosizioneCtrl estratto.
	 */
	private PosizioneCtrl estraiPosizioneCtrl(final List listaController) {
		// Returns the first PosizioneCtrl in list order, or null when there is none.
		PosizioneCtrl pctrl = null;
		for (int i = 0; i < listaController.size(); i++) {
			if (listaController.get(i) instanceof PosizioneCtrl) {
				return (PosizioneCtrl) listaController.get(i);
			}
		}
		return pctrl;
	}
	
	/**
	 * Imposta i valori dei risultati ricalcolati.
	 * 
	 * @param codiceIndiceNE
	 *            codice indicatore normalita'
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	public void impostaRisultatiRicalcolo(final String codiceIndiceNE) throws Exception {

		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		String segno = null;
		GericoModel gModel = null;

		// Leggo i parametri dal model relativi al risultato ricalcolato
		gModel = (GericoModel) hashCampi
				.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true) + "C");

		// A C flag of 0 means plus and any other value minus. The sign is prefixed to the D text,
		// which is then parsed and divided by 100. C 1 with D 1234 gives -12,34.
		segno = gModel.getValue().equalsIgnoreCase("0") ? "+" : "-";

		gModel = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true)
				+ "D");

		myMP.getJLabelValoreRicalcolatoRN().setText(
				numberFormat.format(Double.parseDouble(segno + gModel.getValue()) / 100));

		// The G reference is optional and shown divided by 100; when absent, dashes are shown.
		if (hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true) + "G")) {
			gModel = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true)
					+ "G");
			myMP.getJLabelRiferimentoRicalcolatoValRN().setText(
					numberFormat.format(Double.parseDouble(gModel.getValue()) / 100));
		} 
		else {
			myMP.getJLabelRiferimentoRicalcolatoValRN().setText(" --- ");
		}

		// The L amount is shown as stored, without the division by 100 applied above.
		gModel = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true)
				+ "L");
		myMP.getJLabelMaggiorRicavoRicalcolatoRN().setText(
				numberFormat.format(Double.parseDouble(gModel.getValue())));

		gModel = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true)
				+ "A");
		
		// An A flag of 1 means not calculable and dashes the value. Otherwise B equal to 0 reads
		// as normal and any other value as not normal.
		if (gModel.getValue().equalsIgnoreCase("1")) { // NON CALCOLABILE
			myMP.getJLabelValoreRicalcolatoRN().setText(" --- ");
			myMP.getJLabelRisultatoRicalcolatoRN().setText("NON CALCOLABILE");
		}
		else {
			gModel = (GericoModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndiceNE, true)
					+ "B");
			if (gModel.getValue().equalsIgnoreCase("0")) { // NORMALE
				myMP.getJLabelRisultatoRicalcolatoRN().setText(INE_NORMALE);
			} 
			else {
				myMP.getJLabelRisultatoRicalcolatoRN().setText(INE_NON_NORMALE);
			}
		}
		
		/*
		 *  per eventuali filtri sulle rimanenze finali durata scorte per il ricalcolo
		 */
		ManagerFiltri managerFiltri = new ManagerFiltri();
		// The refresh filter runs after the labels are set, so it can add stock-duration rows for
		// the recalculated indicator.
		managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_REFRESH_RICALCOLO, new Object[] {myMP, ((CodStudioModel) hashCampi.get("CodiceStudio")).getValue(), codiceIndiceNE, indiciNormalitaNE, hashCampi});
	}

	/**
	 * Imposta il pannello per i valori dei campi dichiarati da ricalcolare.
	 * 
	 * @param codiceIndiceNE
	 *            : codice indicatore normalita'
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	public void impostaPannelloRicalcolo(final String codiceIndiceNE) throws Exception {

		Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect = new Vector<InformazioneCampiRicalcolo>();

		// Estraggo le informazioni sui campi da ricalcolare dell'indicatore
		// cliccato
		infoCampiRicalcoloVect = infoCampiRicalcoloHt.get(codiceIndiceNE);
		// The row count and field info go to the window before the panel is opened, so it builds
		// one row per field. The map must hold the code, and it is null for studies without
		// normality.
		myMP.setNumVariabiliRicalcolo(infoCampiRicalcoloVect.size());
		myMP.setInfoCampiRicalcoloVect(infoCampiRicalcoloVect);
		
		// Apro il pannello
		myMP.impostaJTabbedPaneRicalcoloNormalita();

		// Imposto i valori dei campi da ricalcolare
		impostaValoriDichiaratiRicalcolo(infoCampiRicalcoloVect, "RicalcolaIndicatore_" + codiceIndiceNE);
		
		String codiceStudio = es.getIstanzaCalcolo().getCodiceStudio();
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_PANNELLO_RICALCOLO, new Object [] { myMP, codiceStudio, codiceIndiceNE, indiciNormalitaNE, hashCampi});

		// Modifico la funzionalità dell'immagine chiudi
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().removeActionListener(this);
		// The close button is rewired to PosizioneCtrl with a command naming the indicator;
		// rimuoviPannelloRicalcolo restores Chiudi and this controller.
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().setActionCommand("ChiudiRicalcolo_" + codiceIndiceNE);
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
	}

	/**
	 * Richiudo il pannello di ricalcolo.
	 */
	public void rimuoviPannelloRicalcolo() {

		// Chiudo il pannello
		myMP.chiudiJTabbedPaneRicalcoloNormalita();

		// Sistemo la funzionalità del bottone chiudi
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().removeActionListener(estraiPosizioneCtrl(owner.getVecController()));
		// Puts back exactly the command that actionPerformed treats as a plain close.
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().setActionCommand("Chiudi");
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().addActionListener(this);
	}

	/**
	 * Imposta i valori del pannello principale dei risultati relativo ai
	 * ricalcoli dichiarati dall'utente per studio senza normalita' economica.
	 * 
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	public void impostaValoriRicalcolatiRisultatiCongruitaNormalitaUK() throws Exception {

		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);

		String app = null;

		final double ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		double ricavoPuntualeCongruitaNormalitaReload = 0;
		double ricavoMinimoCongruitaNormalitaReload = 0;
		double ricavoPuntualeCorrReload = 0;
		double ricavoMinimoCorrReload = 0;
		double maggiorRicavoPuntualeIVAReload = 0;
		double aliquotaMedia = 0;
		double ivaDovutaReload = 0;
		
		// The apply flag is read from the RendOraPrestNE code plus M and must exist as a range
		// model.
		final String flagApplicazione = ((RangeNumericModel) hashCampi.get(
				UtilityGerico.getCodiceIndicatoreNormalita("RendOraPrestNE", true) + "M"))
				.getValue();

		// A flag other than 0 shows zero higher revenue on row 0 and takes the reload figures from
		// KRRIST and KRRIMI. A flag of 0 shows the last indicator's amount and keeps the KNRIST
		// and KNRIMI figures.
		if (!flagApplicazione.equalsIgnoreCase("0")) {

			((JLabel) myMP.getRisCongrNormRicalcoloValVet().elementAt(0)).setText("€ 0,00");
			
			ricavoPuntualeCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi
					.get("KRRIST")).getValue());
			app = numberFormat.format(ricavoPuntualeCongruitaNormalitaReload);
			myMP.getJLabelRicavoPuntualeReload().setText("€ " + app);
			
			ricavoMinimoCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi
					.get("KRRIMI")).getValue());
			app = numberFormat.format(ricavoMinimoCongruitaNormalitaReload);
			myMP.getJLabelRicavoMinimoReload().setText("€ " + app);
		} 
		else {
			app = numberFormat.format(indiciNormalitaNE[indiciNormalitaNE.length - 1].getMaggiorRicavo());
			((JLabel) myMP.getRisCongrNormRicalcoloValVet().elementAt(0)).setText("€ " + app);
			
			ricavoPuntualeCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi.
					get("KNRIST")).getValue());
			app = numberFormat.format(ricavoPuntualeCongruitaNormalitaReload);
			myMP.getJLabelRicavoPuntualeReload().setText("€ " + app);
			
			ricavoMinimoCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi.
					get("KNRIMI")).getValue());
			app = numberFormat.format(ricavoMinimoCongruitaNormalitaReload);
			myMP.getJLabelRicavoMinimoReload().setText("€ " + app);
		}

		// Same floor at zero as the other results, applied to the reload estimate.
		maggiorRicavoPuntualeIVAReload = (Math.max((ricavoPuntualeCongruitaNormalitaReload - ricavoDichiarato), 0));
		app = numberFormat.format(maggiorRicavoPuntualeIVAReload);
		myMP.getJLabelMAggRicPuntIVAReload().setText("€ " + app);

		if (esenzioneIva) {
			myMP.getJLabelIVADovutaStimatoReload().setVisible(false);
		} else {
			aliquotaMedia = es.getIstanzaCalcolo().getDoubleValue("KIALME");
			// Here KIALME is used raw and the product is divided by 10000. 10000 of higher revenue
			// at KIALME 2150 gives 2150, rounded to whole units and then shown with two decimals.
			ivaDovutaReload = Math.round((maggiorRicavoPuntualeIVAReload * aliquotaMedia) / 10000);
			app = numberFormat.format(ivaDovutaReload);
			myMP.getJLabelIVADovutaStimatoReload().setText("€ " + app);
		}
	}

	/**
	 * Imposta i valori del pannello principale dei risultati relativo ai
	 * ricalcoli dichiarati dall'utente.
	 * 
	 * @param tipoReddito
	 *            tipo di reddito
	 * @param codStudio
	 *            codice dello studio
	 * @throws Exception
	 *             Eccezione sollevata.
	 */
	public void impostaValoriRicalcolatiRisultatiCongruitaNormalita(int tipoReddito, final String codStudio) throws Exception {

		final NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		String app = null;
		
		double ricavoDichiarato = 0;				    
		final boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codStudio, tipoReddito);

		ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		// The congruity estimate label is refreshed from KGRIST on every recalculation.
		double ricavoPuntualeCongruita = Double.parseDouble(((ValutaNumericModel) hashCampi.get("KGRIST"))
				.getValue());

		// imposto il ricavo stimato per il ricalcolo
		app = numberFormat.format(ricavoPuntualeCongruita);
		myMP.getJLabelRicaviPuntualeValue().setText("€ " + app);

		// The IRAP reduction is rebuilt from the KR fields with the same rules as impostaIRAP,
		// including the WG72A fuel formula.
		double abbattimentoIRAPRicalc = 0;
		
		final ValutaNumericModel beanMaggiorCV = (ValutaNumericModel) hashCampi.get("KRMACV"); // IRAP
		final ValutaNumericModel beanNuovoCV = (ValutaNumericModel) hashCampi.get("KRNUCV"); // IRAP
		final ValutaNumericModel beanMaggiorCarb = (ValutaNumericModel) hashCampi.get("KRCARB"); // IRAP

		if (beanMaggiorCV != null) {
			abbattimentoIRAPRicalc = abbattimentoIRAPRicalc + Double.parseDouble(beanMaggiorCV.getValue());
		}
		if (beanNuovoCV != null) {
			abbattimentoIRAPRicalc = abbattimentoIRAPRicalc + Double.parseDouble(beanNuovoCV.getValue());
		}
		
		if (beanMaggiorCarb != null) {
			if (codStudio.equalsIgnoreCase("WG72A")) {
				double costoCarb = 0;

				for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
					final String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
					if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")) {
						ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE) indiciNormalitaNE[i];
						costoCarb = consumiGiorNE.getCostoCarb();
						break;
					}
				}
				
				abbattimentoIRAPRicalc += Math.max(0, (costoCarb + Double.parseDouble(beanMaggiorCarb.getValue()) - es.getIstanzaCalcolo().getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name())));
			} 
			else {
				abbattimentoIRAPRicalc = abbattimentoIRAPRicalc + Double.parseDouble(beanMaggiorCarb.getValue());
			}
		}

		// imposto se vi e' effetto cascata nell'indice riguardante i maggiori ricavi per normalita'
		boolean effettoCascata = false;
		String flagApplicazione = null;

		// Cascade applies as soon as any indicator's M flag is not 0; the search stops at the
		// first one found.
		for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
			if (indiciNormalitaNE != null) {
				flagApplicazione = ((RangeNumericModel) hashCampi.get(UtilityGerico
						.getCodiceIndicatoreNormalita(indiciNormalitaNE[i].getCodiceIndice(), true)
						+ "M")).getValue();
				
				if (!flagApplicazione.equalsIgnoreCase("0")) {
					effettoCascata = true;
					break;
				}
			}
		}

		for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
			
			if (indiciNormalitaNE != null) {
				// Without cascade each row shows its indicator's own higher revenue, or the last
				// indicator's for studies without normality. With cascade it shows the L field,
				// which must be integer text for Long.parseLong, or 0,00 without normality.
				if (!effettoCascata) { // se non ci sono effetti cascata

					if (isUK) { 
						app = numberFormat
								.format(indiciNormalitaNE[indiciNormalitaNE.length - 1].getMaggiorRicavo());
					} 
					else {
						app = numberFormat.format(indiciNormalitaNE[i].getMaggiorRicavo());
					}
					
					((JLabel) myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setText("€ " + app);
				}

				else { // se ci sono effetti cascata

					if (isUK) {
						app = "0,00";
					} 
					else {
						app = ((ValutaNumericModel) hashCampi.get(UtilityGerico.getCodiceIndicatoreNormalita(
								indiciNormalitaNE[i].getCodiceIndice(), true)
								+ "L")).getValue();
						app = numberFormat.format(Long.parseLong(app));
					}
					((JLabel) myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setText("€ " + app);
				}
				
			}
			
			// Everything from here to the end of the loop body runs once per row and writes the
			// same summary labels each time; their values do not depend on i.
			impostaNonApplicoRicalcolo(isUK);

			double ricavoPuntualeCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi
					.get("KRRIST")).getValue());
			app = numberFormat.format(ricavoPuntualeCongruitaNormalitaReload);
			myMP.getJLabelRicavoPuntualeReload().setText("€ " + app);

			double ricavoMinimoCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi
					.get("KRRIMI")).getValue());
			app = numberFormat.format(ricavoMinimoCongruitaNormalitaReload);
			myMP.getJLabelRicavoMinimoReload().setText("€ " + app);
			
			double maggiorRicavoPuntualeIVA = 0;
			final String codiceRicavoMin = "KNRIMI";
			final String codiceRicavoStim = "KNRIST";
			final String codiceRicavoMinRical = "KRRIMI";
			final String codiceRicavoStimRical = "KRRIST";
			
			// The bean starts with the standard and recalculated revenue field codes. The crisis
			// filter may swap them, and the recalculated estimate code is read back afterwards.
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin, codiceRicavoStim, codiceRicavoMinRical, codiceRicavoStimRical);

			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[] { beanRicavi });

			// The estimate used for the higher revenue can therefore come from a different field
			// than the one shown at 2480.
			ricavoPuntualeCongruitaNormalitaReload = Double.parseDouble(((ValutaNumericModel) hashCampi
					.get(beanRicavi.getCodiceCampoRicavoStimatoRicalc())).getValue());

			maggiorRicavoPuntualeIVA = (Math.max((ricavoPuntualeCongruitaNormalitaReload - ricavoDichiarato), 0));
			app = numberFormat.format(maggiorRicavoPuntualeIVA);
			myMP.getJLabelMAggRicPuntIVAReload().setText("€ " + app);

			// The IRAP reload figure is computed and written whether or not mostraIRAP is set.
			double maggiorRicavoPuntualeIRAP = (Math.max(0, (maggiorRicavoPuntualeIVA - abbattimentoIRAPRicalc)));
			app = numberFormat.format(maggiorRicavoPuntualeIRAP);
			myMP.getJLabelMAggRicPuntIRAPReload().setText("€ " + app);

			if (esenzioneIva) {
				myMP.getJLabelIVADovutaStimatoReload().setVisible(false);
			} else {
				double aliquotaMedia = es.getIstanzaCalcolo().getDoubleValue("KIALME");
				double ivaDovutaReload = Math.round((maggiorRicavoPuntualeIVA * aliquotaMedia) / 10000);
				app = numberFormat.format(ivaDovutaReload);
				myMP.getJLabelIVADovutaStimatoReload().setText("€ " + app);
			}
			
			// For studies without normality the loop ends after one pass, as long as the window's
			// row count does not exceed the array length.
			if (isUK) {
				i = indiciNormalitaNE.length - 1;
			}
		}
	}

	/**
	 * Deseleziona il check box NonApplico.
	 * 
	 * @param codiceIndice
	 *            : codice indicatore ricalcolato
	 */
	public void deselezionaNonApplico(String codiceIndice) {

		// Every row whose indicator code matches, ignoring case, is unticked.
		for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
			
			if (indiciNormalitaNE != null) {
				if (indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase(codiceIndice)) {
					((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
				}
			}
		}
	}
	
	/**
	 * Definisce se deve e' stata richiesta l'esclusione dall'applicazione
	 * dell'indice.
	 * 
	 * @param codiceIndice
	 *            codice dell'indice
	 * @return true se è richiesta l'esclusione.
	 */
	public boolean isSelezionatoNonApplico(String codiceIndice) {

		// True when any row with the matching code is ticked; with no match the result stays
		// false.
		boolean risultato = false;
		
		for (int i = 0; i < myMP.getNumIndNormalita(); i++) {
			if (indiciNormalitaNE != null) {
				if (indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase(codiceIndice)) {
					if (((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).isSelected()) {
						risultato = true;
					}
				}
			}
		}

		return risultato;
	}

	/**
	 * Imposta i check box NonApplico per il ricalcolo.
	 * 
	 * @param isUK
	 *            boolean che indica la tipologia di calcolo
	 * @throws Exception
	 * 				Eccezzione sollevata.
	 */
	public void impostaNonApplicoRicalcolo(final boolean isUK) throws Exception{

		String flagApplicazione = null;
		String codiceIndicatoreNormalita = "";

		for (int i = 0; i < myMP.getNumIndNormalita(); i++) { // per gli indici relativi alla normalita' economica
			if (indiciNormalitaNE != null) {
				codiceIndicatoreNormalita = UtilityGerico.getCodiceIndicatoreNormalita(indiciNormalitaNE[i].getCodiceIndice(), true);
				if (!isUK) {
					
					// A zero higher revenue disables both the checkbox and the recalculation
					// button. Otherwise flag 1 enables and ticks the checkbox, 2 or 0 enables and
					// unticks it, and any other value leaves it as it was.
					if (indiciNormalitaNE[i].getMaggiorRicavo() == 0) {
						((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
						((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
					} 
					else {
						flagApplicazione = ((RangeNumericModel) hashCampi.get(codiceIndicatoreNormalita + "M")).getValue();
						if (flagApplicazione.equalsIgnoreCase("1")) { // non applicato
							
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(true);
							
						} 
						else if (flagApplicazione.equalsIgnoreCase("2") || flagApplicazione.equalsIgnoreCase("0")) {
							
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
						}
					}
				} 
				else {
					// Without normality, the last indicator's amount decides every row, and only
					// flags 1 and 0 change the checkbox; 2 leaves it untouched.
					if (indiciNormalitaNE[indiciNormalitaNE.length - 1].getMaggiorRicavo() == 0) {
						((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
						((JButton) myMP.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
					}
					else {
						flagApplicazione = ((RangeNumericModel) hashCampi.get(codiceIndicatoreNormalita + "M")).getValue();
						if (flagApplicazione.equalsIgnoreCase("1")) { // non applicato
							
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(true);

						} 
						else if (flagApplicazione.equalsIgnoreCase("0")) {
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox) myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * Metodo che permette di impostare la visualizzazione delle riduzioni.
	 * @param codiceStudio
	 * 					Codice dello studio.
	 * @param calcoloConRiduzione
	 * 					Calcolo con le riduzioni esistenti.
	 * @param tipoReddito
	 * 					Tipo di reddito.
	 */
	private void impostaRiduzioni(final String codiceStudio, final CalcoloConRiduzione calcoloConRiduzione, int tipoReddito) {

		// isRiduzioni is set only when a reduction calculation exists, so calcoloConRiduzione is
		// not null on this branch when called from estraiDati.
		if (isRiduzioni) {
			String messaggioCodiciCampoRiduzioni = calcoloConRiduzione.getCodiciCampoRiduzioni();
			
			StringBuilder sbTmp = new StringBuilder();
			sbTmp.append("   RIDUZIONI APPLICABILI ALLA STIMA DEI RICAVI ");
			sbTmp.append(messaggioCodiciCampoRiduzioni);
			myMP.getJLabelRiduzioniTitle().setText(sbTmp.toString());

			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);
			double ricavoStimatoSimulato = 0d;
			double ricavoStimatoNormalita = 0d;
			
			double ricavoMinimoSimulato = 0d;
			double ricavoMinimo = 0d;

			GericoModel gm = null;

			gm = (GericoModel) hashCampi.get("KSRIST");
			ricavoStimatoSimulato = Double.parseDouble(gm.getValue());

			gm = (GericoModel) hashCampi.get("KNRIMI");
			ricavoMinimo = Double.parseDouble(gm.getValue());

			String app = null;

			gm = (GericoModel) hashCampi.get("KNRIST");
			ricavoStimatoNormalita = Double.parseDouble(gm.getValue());

			// Each reduction is the simulated value minus the normality value, floored at zero.
			// KSRIST 130000 against KNRIST 120000 gives 10000.
			app = numberFormat.format(Math.max(ricavoStimatoSimulato - ricavoStimatoNormalita, 0));
			myMP.getJLabelRiduzione1Val().setText("€ " + app);

			gm = (GericoModel) hashCampi.get("KSRIMI");
			ricavoMinimoSimulato = Double.parseDouble(gm.getValue());

			app = numberFormat.format(Math.max(ricavoMinimoSimulato - ricavoMinimo, 0));
	 		myMP.getJLabelRiduzione2Val().setText("€ " + app);

		} else {
			// Without reductions the tab goes: it sits at 3 without normality, after tabs 2 and 3
			// were removed, and at 5 otherwise.
			if (CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)) {
				myMP.giveJTabbedPane().removeTabAt(3);
			} else {
				myMP.giveJTabbedPane().removeTabAt(5);
			}
		}
	}
	
	/**
	 * Metodo che indica se una posizione e' adeguabile.
	 * @param numIndNorm
	 * 				numero indici normalita.
	 * @return
	 * 			boolean che indica se una posizione e' adeguabile.
	 * @throws Exception
	 * 				Eccezione sollevata.
	 */
	public boolean isAdeguato(int numIndNorm) throws Exception{
		boolean adeguato = false;
		
		String flagApplicazione = null;
		String codiceIndicatoreNormalita = ""; 

		// True as soon as any indicator's M flag is not 0, though the loop still visits every
		// index. Each M field must be present.
		for (int i = 0; i < numIndNorm; i++) { // per gli indici relativi alla normalita' 
			if (indiciNormalitaNE != null) {
				codiceIndicatoreNormalita = UtilityGerico.getCodiceIndicatoreNormalita(indiciNormalitaNE[i].getCodiceIndice(), true);
				flagApplicazione = ((RangeNumericModel) hashCampi.get(codiceIndicatoreNormalita + "M")).getValue();
				if (!flagApplicazione.equalsIgnoreCase("0")) {
					adeguato = true;
				} 
			}
		}
		
		return adeguato;
	}
	
	/**
	 * Rende invisibili i campi relativi all'applicazione dell'IVA.
	 */
	private void rendiIVAInvisibile() {
		// The reload VAT label is hidden here as well, so recalculation does not bring the VAT
		// rows back.
		myMP.getJLabelIVA().setVisible(false);
		myMP.getJLabelSott7().setVisible(false);
		myMP.getJLabelAliquotaMedia().setVisible(false);
		myMP.getJLabelAliquotaMediaVal().setVisible(false);
		myMP.getJLabelIVADovutaStimato().setVisible(false);
		myMP.getJLabelIVADovutaStimatoVal().setVisible(false);
		myMP.getJLabelIVADovutaStimatoReload().setVisible(false);
	}

	/**
	 * Imposta il testo della label del ricalcolo a seguito dell'applicazione
	 * del corrigendum dell'analisi di congruità per le crisi.
	 * 
	 * @param app
	 *            : testo da impostare
	 */
	public void setTextJLabelRicPuntCorrReload(String app) {
		// myMP is null until estraiDati has built the window, so this and the three setters below
		// need it to have run.
		myMP.getJLabelRicPuntCorrReload().setText(app);
	}

	/**
	 * Imposta la visibilità della label del ricalcolo a seguito dell'applicazione
	 * del corrigendum dell'analisi di congruità per le crisi.
	 * 
	 * @param flag
	 *            : se true visibile, altrimenti invisibile
	 */
	public void setVisibleJLabelRicPuntCorrReload(boolean flag) {
		// Only the visibility of the label changes; its text is left as it is.
		myMP.getJLabelRicPuntCorrReload().setVisible(flag);
	}

	/**
	 * Imposta il testo della label del ricalcolo a seguito dell'applicazione
	 * del corrigendum dell'analisi di congruità per le crisi.
	 * 
	 * @param app
	 *            : testo da impostare
	 */
	public void setTextJLabelRicMinCorrReload(String app) {
		// Sets the text of the recalculated minimum crisis label on the window built by
		// estraiDati.
		myMP.getJLabelRicMinCorrReload().setText(app);
	}

	/**
	 * Imposta la visibilità della label del ricalcolo a seguito dell'applicazione
	 * del corrigendum dell'analisi di congruità per le crisi.
	 * 
	 * @param flag
	 *            : se true visibile, altrimenti invisibile
	 */
	public void setVisibleJLabelRicMinCorrReload(boolean flag) {
		// Only the visibility of the minimum crisis label changes; its text is left as it is.
		myMP.getJLabelRicMinCorrReload().setVisible(flag);
	}
	
	/**
	 * Restituisce la normalita' della posizione calcolata per l'utente.
	 * 
	 * @return validita' indicatori di normalita' economica
	 */
	private boolean isNormale() {
		
		// An empty array counts as normal; the first non-coherent indicator ends the check.
		for (IndiceNE indiceNE : indiciNormalitaNE) {
			
			if (!indiceNE.isCoerente()) {
				
				return false;
			}
		}
		
		return true;
	}


	/**
	 * Determina se la posizione è coerente.
	 * 
	 * @return true se la posizione è coerente
	 */
	private boolean isCoerente() {

		// The full index array is used, so nice and non-applicable indices also take part in this
		// check.
		final Indice[] indiciCoerenza = es.getIstanzaCalcolo().getIndici();

		for (final Indice indice : indiciCoerenza) {

			if (!indice.isCoerente()) {

				return false;
			}
		}

		return true;
	}
}
