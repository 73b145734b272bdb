package zallavo.IDPC.studi2017.viewWin;
import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDTE.studi2017.libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.awt.Font;
import java.awt.Insets;
import javax.swing.SwingConstants;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import zallavo.IDPC.studi2017.beansView.GericoTextField;
import java.awt.ComponentOrientation;

/**
 * Panel that holds every component and piece of state for the outcome view. Apart from
 * TESTO_ALTRI_COSTI and RIGA_PER_GBC_PER_DETTAGLIO, each field belongs to one instance. As with
 * any Swing component, it is created and changed on the event dispatch thread.
 */
@SuppressWarnings("serial")
public class FrmEsito extends JPanel {

	private JTabbedPane jTabbedPane = null;
	
	/**
	 * Static and not final, so every FrmEsito shares this one string, and assigning it from any
	 * instance changes the text for all of them.
	 */
	private static String TESTO_ALTRI_COSTI = "Altri costi per servizi (comprensivi di costi per abbonamenti a riviste e giornali, " +
			"acquisto di libri, spese per cancelleria, spese per omaggio a clienti ed articoli promozionali)";
	/**
	 * A compile-time constant. Each use in this class is replaced by 40 when compiled.
	 */
	private static final int RIGA_PER_GBC_PER_DETTAGLIO = 40;

	private JScrollPane jScrollPaneAnalisiDiscriminante = null;
	private JScrollPane jScrollPaneCoerenza = null;
	private JPanel jPanelCoerenza = null;
	private JScrollPane jScrollPaneAnalisiNormalita = null;
	/**
	 * Built on the first call of getJPanelAnalisiNormalita and returned unchanged afterwards; null
	 * means not built yet.
	 */
	private JPanel jPanelAnalisiNormalita = null;
	private JScrollPane jScrollPaneNormalita = null;
	private JPanel jPanelNormalita = null;
	private JScrollPane jScrollPaneRisultatiCongruitaNormalita = null;
	private JScrollPane jScrollPaneTerritorialita = null;
	private JPanel jPanelAnalisiDiscriminante = null;
	private JLabel jLabelTitoloAD = null;
	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	private JLabel jLabelGruppiOmogenei = null;
	private JLabel jLabelProbabilita = null;
	private JPanel jPanelBodySxAD = null;
	private JPanel jPanelBodyDxAD = null;
	private JPanel jPanelBodySxTerr = null;
	private JPanel jPanelBodyDxTerr = null;
	private JLabel jLabelTitoloCoerenza = null;
	private JLabel jLabelTitoloNormalita = null;
	private JLabel jLabelTitoloAN = null;
	private JLabel jLabelNomeIndicatore = null;
	private JLabel jLabelRisultatoIndicatore = null;
	private JPanel jPanelRisultatiIndicatoreCoerenza = null;
	// Pannello di risultato del calcolo dell'indicatore di normalità
	private JPanel jPanelRisultatiIndicatoreNormalita = null;

	/**
	 * Row 0 holds caption/value pairs in columns 0 to 5. jLabelMinimo carries the reference-value
	 * caption and jLabelMassimo the "Maggior" caption, whatever their names suggest.
	 */
	private JLabel jLabelCalcolato = null;
	private JLabel jLabelValoreCalcolato = null;
	private JLabel jLabelMinimo = null;
	private JLabel jLabelValoreMinimo = null;
	private JLabel jLabelMassimo = null;
	private JLabel jLabelValoreMassimo = null;
	/**
	 * Row 2 pairs the final-inventory ratio, its minimum and its maximum threshold, using the same
	 * column layout as row 0.
	 */
	private JLabel jLabelValoreRF = null;
	private JLabel jLabelRF = null;
	// riga degli indicatori relativi alle rimanenze finali (indicatore e soglia)
	private JLabel jLabelValoreSogliaRF = null;
	private JLabel jLabelSogliaRF = null;
	private JLabel jLabelMinimoRF = null;
	// somiglia alla riga di jLabelMinimo
	private JLabel jLabelValoreMinimoRF = null;
	private JComponent jComponentRigaVuota = null;

	/**
	 * Counters start at 0. Any of them used as a loop bound runs zero times until it is set.
	 */
	private int numIndCoerenza = 0;
	/**
	 * This is the number of indicator rows the panel is built with. It also shifts the row index
	 * of every component below the indicators.
	 */
	private int numIndNormalita = 0;
	/**
	 * Raw Vectors hold Object, so every read needs a cast. An element of the wrong type is not
	 * caught when added; it fails only at the cast that reads it. Vector methods are synchronized,
	 * but building and reading Swing components still belongs on the event dispatch thread.
	 */
	private Vector nomeIndicatoreCoVect = null;
	private Vector nomeIndicatoreNormVect = null;
	private Vector coerenteVect = null;
	private Vector normaleVect = null;
	private Vector pannelloRisultatiIndicatoreCoerenza = null;
	private Vector pannelloRisultatiIndicatoreNormalita = null;
	private JScrollPane jScrollPaneSpaziatrice = null;

	private JTabbedPane jTabbedPaneTerritorialita = null;
	
	private JPanel jPanelTerritorialita = null;
	
	private JLabel jLabelPercentuale = null;
	/**
	 * The four header fields are shared by all three getters. Each getter assigns new labels to
	 * them, so after several panels are built these fields refer to the labels of the last one
	 * built.
	 */
	private JLabel jLabelTitoloTerr = null;
	private JLabel jLabelAreeTerr = null;
	/**
	 * Starts as an empty string rather than null, so String methods can be called on it before any
	 * value is assigned without a NullPointerException.
	 */
	private String tipoTerrit = "";
	private String livelloTerr = "";
	/**
	 * Hashtable throws NullPointerException on a null key or value, unlike HashMap, so every put
	 * here needs both non-null. It also keeps no insertion order, so any display order must come
	 * from another source.
	 */
	private Hashtable descrClusterTerrHash = null;
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;
	private Vector valClusterTerrVect = null;
	private int numTerritorialita = 0; // Numero dei valori di territorialit\u00e0 presenti
	private int numClusterTerritoriali = 0;
	private Vector terrVect = null;

	private JLabel jLabelProspetto = null;
	private JLabel jLabelDatiDichiarati = null;
	private JLabel jLabelSegnalazioni = null;
	private JLabel jLabelRicaviDichiarati = null;
	private JLabel jLabelRicaviVal = null;
	private JLabel jLabelSott1 = null;
	private JPanel jPanelDettaglio = null;

	private JLabel jLabelAdeguamento = null;
	private JLabel jLabelAdeguamentoVal = null;
	private JLabel jLabelAggi = null;
	private JLabel jLabelAggiVal = null;
	private JLabel jLabelSott2 = null;
	private JLabel jLabelTotRicavi = null;
	private JLabel jLabelTotRicaviVal = null;
	private JLabel jLabelCostoDelVenduto = null;
	private JLabel jLabelCostoDelVendutoVal = null;
	private JLabel jLabelSpeseAcquisti = null;
	private JLabel jLabelSpeseAcquisiVal = null;
	private JLabel jLabelAltriCosti = null;
	private JLabel jLabelAltriCostiVal = null;
	private JLabel jLabelCostiTerzi = null;
	private JLabel jLabelCostiTerziVal = null;
	private JLabel jLabelOneriDiversi = null;
	private JLabel jLabelOneriDiversiVal = null;
	private JLabel jLabelOneriDiversiError = null;
	private JLabel jLabelPerditeSuCrediti = null;
	private JLabel jLabelPerditeSuCreditiVal = null;
	private JLabel jLabelValAgg = null;
	private JLabel jLabelValAggVal = null;
	private JLabel jLabelSpeseLavDip = null;
	private JLabel jLabelSpeseLavDipVal = null;
	private JLabel jLabelMol = null;
	private JLabel jLabelMolVal = null;
	private JLabel jLabelAmmorEAccan = null;
	private JLabel jLabelAmmorEAccanVal = null;
	private JLabel jLabelRisGest = null;
	private JLabel jLabelRisGestVal = null;
	private JLabel jLabelUtili = null;
	private JLabel jLabelUtiliVal = null;
	private JLabel jLabelRedditoImpr = null;
	private JLabel jLabelRedditoImprVal = null;
	private JLabel jLabelAltriElementi = null;
	private JLabel jLabelValBeniStrum1 = null;
	private JLabel jLabelValBeniStrum2 = null;
	private JLabel jLabelValBeniStrumVal1 = null;
	private JLabel jLabelConsumiEnerg = null;
	private JLabel jLabelConsumiEnergVal = null;

	private JLabel jLabelCostoDelVendutoError = null;
	private JLabel jLabelValAggError = null;
	private JLabel jLabelMolError = null;
	private JLabel jLabelValBeniStrumError1 = null;
	private JLabel jLabelConsumiEnergError = null;

	private JLabel jLabelSeparatoreDettaglio = null;
	private JLabel jLabelDettaglio = null;  
	private JEditorPane jEditorPaneDettaglio = null;


	/**
	 * This panel and the scroll pane must both be set before the normality recalculation is opened
	 * or closed, since both fields start null and are used without a check.
	 */
	private JPanel jPanelRisultatiCongruitaNormalita = null;
	private JTabbedPane jTabbedPaneRicalcoloNormalita = null;
	private JPanel jPanelRicalcoloNormalita = null;
	private JLabel jLabelTitoloRN = null;
	private JLabel jLabelVariabiliUtilizzate = null;
	private JLabel jLabelSott3 = null;
	private JLabel jLabelSott4 = null;
	private JLabel jLabelSott5 = null;
	private JLabel jLabelSott6 = null;
	private JLabel jLabelValoreDichiarato = null;
	private JLabel jLabelValoreRicalcolo = null;
	private JPanel jPanelBodySxRN = null;
	private JPanel jPanelBodyDxRN = null;
	private JLabel jLabelVariabileCalcolo = null;
	private JLabel jLabelVariabileCalcoloValDic = null;
	private Vector variabileCalcoloVect = null;
	private Vector variabileCalcoloValDicVect = null;
	/**
	 * This is the row count for both body panels. It is read only when those panels are first
	 * built, and they are built once, so a later change has no effect on the layout. With the
	 * default of 0, both panels stay empty.
	 */
	private int numVariabiliRicalcolo = 0;
	private JTextField gericoTextFieldValRicalcolo = null;
	private Vector gericoTextFieldValRicalcoloVect = null;
	private JLabel jLabelImporto = null;
	private Vector jLabelImportoVect = null;
	private JLabel jLabelCalcoloIndicatore = null;
	private JPanel jPanelFooterSxRN = null;
	private JPanel jPanelFooterDxRN = null;
	private JLabel jLabelValoreCalcolatoRN = null;
	
	private JLabel jLabelValoreRiferimentoRN = null;
	private JLabel jLabelMaggiorRicavoRN = null;
	private JLabel jLabelRisultatoRN = null;
	private JLabel jLabelValoreCalcolatoValRN = null;
	private JLabel jLabelValoreRiferimentoValRN = null;
	private JLabel jLabelMaggiorRicavoValRN = null;
	private JLabel jLabelRisultatoValRN = null;
	private JLabel jLabelValoreRicalcolatoRN = null;
	private JLabel jLabelRiferimentoRicalcolatoValRN = null;
	private JLabel jLabelMaggiorRicavoRicalcolatoRN = null;
	private JLabel jLabelRisultatoRicalcolatoRN = null;
	private JLabel jLabelValoreRFRicalcolatoRN = null;
	private JLabel jLabelSogliaRFRicalcolatoRN = null;
	private JLabel jLabelValoreRFRN = null;
	private JLabel jLabelSogliaRFRN = null;
	private JLabel jLabelValoreRFValRN = null;
	private JLabel jLabelSogliaRFValRN = null;
	private JButton jButtonRicalcola = null;
	private JButton jButtonRipristina = null;
	private JLabel jLabelRicaviDichTitle = null;
	private JLabel jLabelRicaviDich = null;
	private JLabel jLabelRicaviDichValue = null;
	private JLabel jLabelRicaviDichDidasc = null;
	private JLabel jLabelMaggioriRicavi = null;
	private JCheckBox jCheckBoxNonAdeguamento = null;
	private JLabel labelInd = null;
	private JLabel labelVal = null;
	private JCheckBox jCheckBoxNonApplico = null;
	private JLabel jLabelRicalcoloValue = null;

	private JButton jButtonRicalcolo = null;
	/**
	 * These are parallel vectors: index j holds the indicator label, its "non applico" check box,
	 * its recalculation button and its recalculated value label. Any change must keep them in
	 * step.
	 */
	private Vector risCongrNormIndVet = null;
	private Vector risCongrNormValVet = null;
	private Vector risCongrNormNonApplicoVet = null;
	private Vector risCongrNormRicalcoloVet = null;
	private Vector risCongrNormRicalcoloValVet = null;
	private JLabel jLabelRisultati1 = null;
	private JLabel jLabelRisultati2 = null;
	private JLabel jLabelRicavoPuntualeCongrNormVal = null;
	private JLabel jLabelRicavoPuntuale = null;
	private JLabel jLabelRicavoMinimoCongrNormVal = null;
	private JLabel jLabelRicavoMinimo = null;
	private JLabel jLabelValoriAdeguamento = null;
	/**
	 * Fields from here on have no initializer. Java sets them to null exactly as the explicit "=
	 * null" does above, so the two styles behave the same.
	 */
	private JLabel jLabelMAggRicPuntIVAVal;
	private JLabel jLabelMAggRicPuntIRAP;
	private JLabel jLabelMAggRicPuntIVA;
	private JLabel jLabelMAggRicPuntIRAPVal;
	private JLabel jLabelSpazio;
	private JLabel jLabelRicavoPuntualeReload;
	private JLabel jLabelRicavoMinimoReload;
	private JLabel jLabelMAggRicPuntIVAReload;
	private JLabel jLabelMAggRicPuntIRAPReload;
	private JLabel jLabelSpazioLibero2;
	private JLabel jLabelTitoloRisultatiCongruitaNormalita;
	private JLabel jLabelAnalisiCongruitaTitle;
	private JLabel jLabelRicaviPuntuale;
	private JLabel jLabelRicaviPuntualeValue;
	private JLabel jLabelRicaviMinimi;
	private JLabel jLabelRicaviMinimiValue;
	private JLabel jLabelAnalisiNormalitaTitle;
	/**
	 * Public, unlike every other field, so classes outside this one can read or replace it.
	 * Renaming it or changing its type can break them.
	 */
	public JLabel jLabelSpazioLibero3;
	
	/**
	 * Some Vectors are created here and others start null. These eager ones accept add() straight
	 * away; a null one such as labelProbVect must be assigned a new Vector before its first use,
	 * or the call throws NullPointerException.
	 */
	private Vector gruppiOmogeneiVect = new Vector();
	/**
	 * Starts null, unlike most of the other vectors, and nothing here assigns it, so
	 * getLabelProbVect returns null until it is set.
	 */
	private Vector labelProbVect = null;
	/**
	 * Index i of panelIstoVect, labelIstoValoreVect, labelIstoSfondoVect and both constraint lists
	 * describes histogram row i. These lists are created once per instance and only appended to.
	 */
	private Vector panelIstoVect = new Vector();
	
	private Vector constraintsLabelIstoValoreVect = new Vector();
	/**
	 * Unlike constraintsLabelIstoValoreVect above it, this one starts null and has to be created
	 * before anything is added.
	 */
	private Vector constraintsLabelIstoSfondoVect = null;
	private Vector labelIstoValoreVect = new Vector();
	private Vector labelIstoSfondoVect = new Vector();


	private int numGruppiOmogenei = 0;

	/**
	 * Unlike the vectors above, these start empty rather than null, so their getters never return
	 * null from the start.
	 */
	private Vector labelValoreCalcolatoCoVect = new Vector();
	private Vector labelValoreMinimoCoVect = new Vector();
	private Vector labelValoreMassimoCoVect = new Vector();
	private Vector labelCalcolatoCoVect = new Vector();
	private Vector labelMinimoCoVect = new Vector();
	private Vector labelMassimoCoVect = new Vector();
	private Vector labelValoreRFCoVect = new Vector();
	private Vector labelValoreSogliaRFCoVect= new Vector();
	private Vector labelValoreMinimoRFCoVect = new Vector();	
	private Vector labelRFCoVect = new Vector();
	private Vector labelMinimoRFCoVect = new Vector();
	private Vector labelSogliaRFCoVect = new Vector();
	private Vector componentRigaVuotaCoVect = new Vector();

	/**
	 * One vector per role in the normal series. Each is empty until
	 * getJPanelRisultatiIndicatoreNormalita runs and then holds exactly one component.
	 */
	private Vector labelValoreRFNormVect = new Vector();
	// versione normale
	private Vector labelValoreSogliaRFNormVect= new Vector();
	// versione normale
	private Vector labelValoreMinimoRFNormVect = new Vector();	
	// versione normale
	private Vector labelRFNormVect = new Vector();
	// versione normale
	private Vector labelMinimoRFNormVect = new Vector();
	// versione normale
	private Vector labelSogliaRFNormVect = new Vector();
	// versione normale
	private Vector componentRigaVuotaNormVect = new Vector();
	
	private Vector panelRisultatiIndicatoreCoerenzaVect = new Vector();


	// versione normale
	private Vector labelValoreCalcolatoNormVect = new Vector();
	// versione normale
	private Vector labelValoreMinimoNormVect = new Vector();
	// versione normale
	private Vector labelValoreMassimoNormVect = new Vector();

	
	/**
	 * Null until assigned. Once an array is created its length is fixed, unlike the Vectors, so a
	 * different number of entries needs a new array.
	 */
	private Esito.myTerrPondParam [] myTerrPondParamS = null;
	/**
	 * Index into myTerrPondParamS of the tab being built. getJPanelTerritorialita reads it to
	 * title its column, so it must be set before that call.
	 */
	private int numTerritorialitaCorrente = 0;
	private JLabel jLabelSpaziatriceCalcoloCongruo = null;
	
	
	
	/**
	 * Flags start false, so any check made before they are assigned takes the false branch.
	 */
	private boolean isTerrSempl = false;
	private boolean isTerrPond = false;
	/**
	 * Read only when the differential panel is first built. A later change adds no rows, because
	 * the panel is cached.
	 */
	private int numTerrDiff = 0;
	
	private boolean isQuadroG = false;
	private JPanel jPanelTerritorialitaSemplice = null;
	
	private JLabel jLabelTitleTerrCom = null;
    private JLabel jLabelTitleTerrProv = null;
    private JLabel jLabelTitleTerrReg = null;
    private JLabel jLabelDescrTerrCom = null;
    private JLabel jLabelDescrTerrReg = null;
    private JLabel jLabelDescrTerrProv = null;
    
	/**
	 * Null until a Hashtable is assigned. Null keys and values are rejected here as well.
	 */
	private Hashtable dettaglioWarning = null;

	// GERICO INIZIO NORMALITA' ECONOMICA
	
	private JPanel jPanelAnalisiNormalitaProf = null;
	private JLabel jLabelCompensiVal = null;
	private JLabel jLabelCompensiDichiarati = null;
	private JLabel jLabelTotCompensi = null;
	private JLabel jLabelTotCompensiVal = null;
	private JLabel jLabelCompensiTerziVal = null;
	private JLabel jLabelCompensiTerzi = null;
	private JLabel jLabelConsumiVal = null;
	private JLabel jLabelConsumi = null;
	private JLabel jLabelAltreSpese = null;
	private JLabel jLabelAltreSpeseVal = null;
	private JLabel jLabelSpesePrest = null;
	private JLabel jLabelSpesePrestVal = null;
	private JLabel jLabelSpesePrestCoCoCo = null;
	
	private JLabel jLabelSpesePrestCoCoCoVal = null;
	private JLabel jLabelAmmort = null;
	private JLabel jLabelAmmortVal = null;
	private JLabel jLabelCostiTot = null;
	private JLabel jLabelCostiTotVal = null;
	private JLabel jLabelCompensiError = null;
	private JLabel jLabelGestStraord = null;
	private JLabel jLabelGestStraordVal = null;
	
	private JLabel jLabelReddPerd = null;
	private JLabel jLabelReddPerdVal = null;
	private JLabel jLabelNumeroOre = null;
	private JLabel jLabelNumeroOreVal = null;
	private JLabel jLabelNumeroOreError = null;
	private JLabel jLabelNumeroGiorni = null;
	private JLabel jLabelNumeroGiorniVal = null;
	private JLabel jLabelNumeroGiorniError = null;
	
	private JLabel jLabelAtriProventi = null;
	private JLabel jLabelAltriProventiVal = null;
	private JLabel jLabelAltreCompNeg = null;
	private JLabel jLabelAltreCompNegVal = null;
	/**
	 * Typed, unlike the raw Vectors around it, so the compiler rejects any element that is not an
	 * InformazioneCampiRicalcolo.
	 */
	private Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect = null;
	
	private JPanel jPanelRiduzioni = null;
	private JLabel jLabelTitoloRiduzioni = null;
	private JLabel jLabelRiduzione1 = null;
	private JLabel jLabelRiduzione1Val = null;
	private JLabel jLabelRiduzione2 = null;
	private JLabel jLabelRiduzione2Val = null;
	private JLabel jLabelRiduzioniTitle = null;
	
	//Inizio variabili aggiunte crisi impresa
	
	private boolean isAdeguato = false;
	
	private JLabel jLabelIVA = null;
	private JLabel jLabelSott7 = null;
	private JLabel jLabelAliquotaMedia = null;
	private JLabel jLabelAliquotaMediaVal = null;
	private JLabel jLabelIVADovutaStimato = null;
	private JLabel jLabelIVADovutaStimatoVal = null;
	private JLabel jLabelMessaggioCongruita = null;
	
	
	private JLabel jLabelMessaggioCongruitaIndiceCO = null;
	
	private JLabel jLabelMessaggioCongruitaIndiceNE = null;
	private JLabel jLabelElementiCongruitaTitle = null;
	
	private JLabel jLabelNumPrestTitle = null;
	
	/**
	 * Both start non-null for the same reason, so concatenation and comparisons work before
	 * assignment.
	 */
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	private JLabel jLabelV = null;
	
	/**
	 * Same Hashtable rules: null until created, and no null keys or values.
	 */
	private Hashtable errorButtonHash = null;
	/**
	 * Reused for every "Dettagli" button during the build. Afterwards it refers only to the last
	 * button created, the one with action command "VbsNE"; the others are reachable only through
	 * errorButtonHash.
	 */
	private JButton jButtonDettagli = null;
	private JLabel jLabelIVADovutaStimatoReload = null;
	
	//ADEGUAMENTO
	private JLabel jLabelCostoBeniNFinVal = null;
	private JLabel jLabelValBeniStrumVal2 = null;
	private JLabel jLabelValBeniStrum3 = null;
	private JLabel jLabelValBeniStrumError2 = null;
	private JLabel jLabelValBeniStrumError3 = null;
	private JLabel jLabelCostiCarb = null;
	private JLabel jLabelCostiCarbVal = null;
	private JLabel jLabelCostiCarbError = null;
    private JLabel jLabelSpeseBenz = null;
	private JLabel jLabelSpeseBenzVal = null;
	private JLabel jLabelSpeseBenzError = null;
	private JLabel jLabelVbsNE = null;
	private JLabel jLabelVbsNEVal = null;
	private JLabel jLabelVbsNEError = null;
	private JLabel jLabelSpeseCarb = null;
	private JLabel jLabelSpeseCarbVal = null;
	private JLabel jLabelQuantitaCarb = null;
	private JLabel jLabelQuantitaCarbVal = null;
	private JLabel jLabelQuantitaCarbError = null;
	private JLabel jLabelCompNegativeError = null;
	
	
	private JLabel jLabelContrOrd = null;
	private JLabel jLabelContrOrdVal = null;
	private JLabel jLabelCorrCrisi = null;
	private JLabel jLabelSott8 = null;
	private JLabel jLabelCorr1Val = null;
	private JLabel jLabelCorr1 = null;
	private JLabel jLabelCorr2Val = null;
	private JLabel jLabelCorr2 = null;
	private JLabel jLabelCorr3Val = null;
	private JLabel jLabelCorr3 = null;
	private JLabel jLabelCorr4Val = null;
	private JLabel jLabelCorr4 = null;
	private JLabel jLabelCorr5Val = null;
	private JLabel jLabelCorr5 = null;
	private JLabel jLabelCorrCrisi2 = null;
	private JLabel jLabelSott9 = null;
	private JLabel jLabelRicPuntCorrVal = null;
	private JLabel jLabelRicPuntCorr = null;
	private JLabel jLabelRicMinCorrVal = null;
	private JLabel jLabelRicMinCorr = null;
	private JLabel jLabelRicPuntCorrReload = null;
	private JLabel jLabelRicMinCorrReload = null;
	
	//Fine variabili aggiunte crisi impresa	
	private JScrollPane jScrollPaneElencoAD = null;

	private JPanel jPanelElencoAD = null;

	private JScrollPane jScrollPaneElencoRegressione = null;

	private JPanel jPanelElencoRegressione = null;
	private JLabel jLabelTitoloElencoAd = null;
	private JLabel jLabelNumVarAd = null;
	private JLabel jLabelNomeVarAd = null;
	private JLabel jLabelTitoloElencoRegressione = null;
	private JLabel jLabelNumVarRegressione = null;
	private JLabel jLabelNomeVarRegressione = null;
	private JPanel jPanelBodySxElencoAD = null;
	private JPanel jPanelBodySxElencoReg = null;
	
	private JPanel jPanelTerritorialitaDifferenziali = null;
	/**
	 * Holds the differential row labels in row order: index i is the label at gridy 6 + i. It is
	 * refilled only on the first build of that panel.
	 */
	private Vector territorialitaDiffVec = null;
	
	private JPanel jPanelTerritorialitaCorr3 = null;
	private JLabel territorialitaCorr3 = null;
	
	/**
	 * Typed as JLabel, so elements come out without a cast.
	 */
	private Vector<JLabel> vLabelVaribileAD = null;
	private Vector<JLabel> vLabelVariabileReg = null;
	/**
	 * Left without an initializer, so both counts start at 0.
	 */
	private int numeroVariabiliAD;
	private int numeroVariabiliReg;
	
	/**
	 * RGB components range from 0 to 255. Red 160, green 255 and blue 160 give a light green.
	 * Color is immutable, so this one instance can back every label that uses it.
	 */
	private Color verdePerLabel = new Color( 160, 255, 160);
	// GERICO FINE NORMALITA' ECONOMICA
	
	private final String TERRITORIALITA_SPECIFICA = "Territorialita' specifica prevista per lo studio";
	
	private final String TITOLO_TABBED_AD = "Analisi Discriminante";
	private final String TITOLO_TABBED_COERENZA = "Coerenza";
	private final String TITOLO_TABBED_ANALISI_NORMALITA_ECONOMICA = "Analisi Normalit\u00e0 Economica";
	private final String TITOLO_TABBED_NORMALITA_ECONOMICA = "Normalit\u00e0 Economica";	
	private final String TITOLO_TABBED_ESITO = "Esito";
	private final String TITOLO_TABBED_CORRETTIVO_NON_AUTOMATICO = "Correttivo non automatico";
	private final String TITOLO_TABBED_TERRITORIALITA = "Territorialit\u00e0";
	private final String TITOLO_TABBED_ELENCO_VAR_AD = "Elenco variabili analisi discriminante";
	private final String TITOLO_TABBED_ELENCO_VAR_REG = "Elenco variabili regressione";
	
	/**
	 * Left without an initializer, so it starts null like the rest.
	 */
	private JComponent jComponentRigaVuotaDSNECrisi;
	
	/**
	 * Row 4 holds the header. Row 5 holds three caption/value pairs laid out like row 0.
	 */
	private JLabel jLabelRigaIntestazioneDSNECrisi;
	private JLabel jLabelValoreCalcolatoDicituraDSNECrisi;
	private JLabel jLabelValoreCalcolatoValoreDSNECrisi;
	private JLabel jLabelSogliaRiferimentoDicituraDSNECrisi;
	private JLabel jLabelSogliaRiferimentoValoreDSNECrisi;
	private JLabel jLabelMaggiorRicavoDicituraDSNECrisi;
	
	private JLabel jLabelMaggiorRicavoValoreDSNECrisi;
	
	/**
	 * These vectors start empty rather than null.
	 */
	private Vector componentRigaVuotaDSNECrisi = new Vector();
	/**
	 * These seven vectors are created empty with the panel and are never reassigned here, so their
	 * getters never return null.
	 */
	private Vector labelRigaIntestazioneDSNECrisiVect = new Vector();
	private Vector labelValoreCalcolatoDicituraDSNECrisiVect = new Vector();
	private Vector labelValoreCalcolatoValoreDSNECrisiVect = new Vector();
	private Vector labelSogliaRiferimentoDicituraDSNECrisiVect = new Vector();
	private Vector labelSogliaRiferimentoValoreDSNECrisiVect = new Vector();
	private Vector labelMaggiorRicavoDicituraDSNECrisiVect = new Vector();
	private Vector labelMaggiorRicavoValoreDSNECrisiVect = new Vector();

	/**
	 * This constructor leaves isTerrPond false and numTerrDiff, numeroVariabiliAD and
	 * numeroVariabiliReg at 0.
	 */
	public FrmEsito(int numGruppiOmogenei, int numIndCoer, int numIndNorm, Esito.myTerrPondParam[] myTerrPondParamS, boolean terrSemp, boolean quadroG, boolean isAdeguato) {
		super();

		this.numGruppiOmogenei = numGruppiOmogenei;
		this.numIndCoerenza = numIndCoer;
		this.numIndNormalita = numIndNorm;
		// When the array is null, numTerritorialita is 0 and the array field stays null, so loops
		// bounded by the count never touch it.
		if (myTerrPondParamS != null) {
			this.numTerritorialita = myTerrPondParamS.length;
			this.myTerrPondParamS = myTerrPondParamS;
		} else {
			this.numTerritorialita = 0;
		}
		this.isTerrSempl = terrSemp;
		
		this.isQuadroG = quadroG;
		
		this.isAdeguato = isAdeguato;

		// initialize() must be called last, because it reads isQuadroG and isAdeguato.
		initialize();
	}
	
	public FrmEsito(int numGruppiOmogenei, int numIndCoer, int numIndNorm, Esito.myTerrPondParam[] myTerrPondParamS, boolean terrSempl, boolean terrPond, int numTerrDiff, boolean quadroG, boolean isAdeguato, int numeroVariabiliAD, int numeroVariabiliReg) {
		super();

		this.numGruppiOmogenei = numGruppiOmogenei;
		this.numIndCoerenza = numIndCoer;
		this.numIndNormalita = numIndNorm;
		if (myTerrPondParamS != null) {
			this.numTerritorialita = myTerrPondParamS.length;
			this.myTerrPondParamS = myTerrPondParamS;
		} else {
			this.numTerritorialita = 0;
		}
		this.isTerrSempl = terrSempl;

		this.isTerrPond = terrPond;
		this.numTerrDiff = numTerrDiff;
		
		this.isQuadroG = quadroG;
		
		this.isAdeguato = isAdeguato;

		this.numeroVariabiliAD = numeroVariabiliAD;
		this.numeroVariabiliReg = numeroVariabiliReg;

		initialize();
	}	
	
	private void initialize() {
		
		// The wording is set before getJTabbedPane() runs, so anything built there sees the final
		// text.
		if (isQuadroG) {
			ricavoCompenso = "Compenso";
			ricaviCompensi = "Compensi";
		} else {
			ricavoCompenso = "Ricavo";
			ricaviCompensi = "Ricavi";
		}

		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;

		this.setLayout(new GridBagLayout());
		this.setSize(new Dimension(750, 550));
		this.setBackground(new Color(157, 157, 157));
		this.add(getJTabbedPane(), gridBagConstraints);
		this.validate();
		
		// This loop must run after getJTabbedPane(). errorButtonHash starts null and is
		// dereferenced here, so it has to be assigned by then. Every key must be a String and
		// every value a JButton, or the casts throw ClassCastException.
		Enumeration keys = errorButtonHash.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			((JButton)errorButtonHash.get(key)).addActionListener(new ErrorMouseListener());
		}
		
		// The listener is added before setSelected, so selecting true fires it again with the same
		// result. The direct call is still needed: setSelected(false) on an already unselected box
		// fires no ItemEvent, and the per-indicator controls would otherwise keep their default
		// visibility.
		CheckBoxListener cBoxListener = new CheckBoxListener();
		jCheckBoxNonAdeguamento.addItemListener(cBoxListener);
		cBoxListener.actionNonAdeguamento(isAdeguato);
		if (isAdeguato) {
			jCheckBoxNonAdeguamento.setSelected(true);
		} else {
			jCheckBoxNonAdeguamento.setSelected(false);
		}
	}

	/**
	 * The pane is built lazily once, and later calls return the same instance. Tab indexes follow
	 * the order of the addTab calls, 0 to 8.
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBackground(new Color(157, 157, 157));
			jTabbedPane.setPreferredSize(new Dimension(750, 550));
			jTabbedPane.addTab("Analisi Discriminante", null,
					getJScrollPaneAnalisiDiscriminante(),
					"Analisi Discriminante");
			jTabbedPane.addTab("Coerenza", null, getJScrollPaneCoerenza(),
					"Coerenza");
			jTabbedPane.addTab("Analisi Normalit\u00e0 Economica", null, getJScrollPaneAnalisiNormalita(),
					"Analisi Normalit\u00e0 Economica");
			jTabbedPane.addTab("Normalit\u00e0 Economica", null, getJScrollPaneNormalita(),
					"Normalit\u00e0 Economica");
			jTabbedPane.addTab("Esito", null,
					getJScrollPaneRisultatiCongruitaNormalita(), "Esito");
			jTabbedPane.addTab("Correttivo non automatico", null,
					getJPanelRiduzioni(), "Correttivo non automatico");
			jTabbedPane.addTab("Territorialit\u00e0", null,
					getJScrollPaneTerritorialita(), "Territorialit\u00e0");
			jTabbedPane.addTab("Elenco variabili analisi discriminante", null,
					getJScrollPaneElencoAD(), "Elenco variabili analisi discriminante");
			jTabbedPane.addTab("Elenco variabili regressione", null,
					getJScrollPaneElencoRegressione(), "Elenco variabili regressione");
		}
		return jTabbedPane;
	}

	private JScrollPane getJScrollPaneAnalisiDiscriminante() {
		if (jScrollPaneAnalisiDiscriminante == null) {
			jScrollPaneAnalisiDiscriminante = new JScrollPane();
			jScrollPaneAnalisiDiscriminante.getAccessibleContext()
					.setAccessibleName(
							"Pannello Analisi Discriminante");
			jScrollPaneAnalisiDiscriminante.getAccessibleContext()
					.setAccessibleDescription(
							"Pannello Analisi Discriminante");
			jScrollPaneAnalisiDiscriminante
					.setViewportView(getJPanelAnalisiDiscriminante());
		}
		return jScrollPaneAnalisiDiscriminante;
	}

	private JScrollPane getJScrollPaneCoerenza() {
		if (jScrollPaneCoerenza == null) {
			jScrollPaneCoerenza = new JScrollPane();
			jScrollPaneCoerenza.getAccessibleContext()
					.setAccessibleName("Pannello Coerenza");
			jScrollPaneCoerenza.getAccessibleContext()
					.setAccessibleDescription("Pannello Coerenza");
			jScrollPaneCoerenza.setViewportView(getJPanelCoerenza());
		}
		return jScrollPaneCoerenza;
	}

	private JScrollPane getJScrollPaneElencoAD() {
		if (jScrollPaneElencoAD == null) {
			jScrollPaneElencoAD = new JScrollPane();
			jScrollPaneElencoAD.getAccessibleContext()
					.setAccessibleName("Pannello Elenco Variabili Analisi discriminante");
			jScrollPaneElencoAD.getAccessibleContext()
					.setAccessibleDescription("Pannello Elenco Variabili Analisi discriminante");
			jScrollPaneElencoAD.setViewportView(getJPanelElencoVarAD());
		}
		return jScrollPaneElencoAD;
	}
	
	private JScrollPane getJScrollPaneElencoRegressione() {
		if (jScrollPaneElencoRegressione == null) {
			jScrollPaneElencoRegressione = new JScrollPane();
			jScrollPaneElencoRegressione.getAccessibleContext()
					.setAccessibleName("Pannello Elenco Variabili Regressione");
			jScrollPaneElencoRegressione.getAccessibleContext()
					.setAccessibleDescription("Pannello Elenco Variabili Regressione");
			jScrollPaneElencoRegressione.setViewportView(getJPanelElencoVarRegressione());
		}
		return jScrollPaneElencoRegressione;
	}
	
	private class CheckBoxListener implements ItemListener {

		/**
		 * The check box is routed by its action command. The "NonApplico_" prefix test is
		 * case-sensitive, while the attestation test ignores case. Any other command is ignored.
		 */
		public void itemStateChanged(ItemEvent e) {
			boolean isCheck = false;
			if (e.getStateChange() == ItemEvent.SELECTED) {
				isCheck = true;
			}

			String actionCommand = ((JCheckBox) e.getSource())
					.getActionCommand();
			if (actionCommand.startsWith("NonApplico_")) {
				actionNonApplico(actionCommand, isCheck);
			} else if (actionCommand.equalsIgnoreCase("AttestazioneNonAdeguamento")) {
				actionNonAdeguamento(isCheck);
			}
		}

		/**
		 * The code after the prefix is matched case-insensitively against the part of each
		 * button's command after "RicalcolaIndicatore_". For example, "NonApplico_X1" matches
		 * "RicalcolaIndicatore_X1" and disables that button while checked. Only the first match
		 * changes, and no match changes nothing. A button command shorter than the prefix makes
		 * substring throw StringIndexOutOfBoundsException.
		 */
		public void actionNonApplico(String actionCommand, boolean isCheck) {

			String codIndicatore = actionCommand.substring(
					"NonApplico_".length(), actionCommand.length());

			for (int j = 0; j < risCongrNormRicalcoloVet.size(); j++) {
				String actComm = ((JButton) risCongrNormRicalcoloVet
						.elementAt(j)).getActionCommand();
				String codInd = actComm.substring(
						"RicalcolaIndicatore_".length(), actComm.length());
				if (codIndicatore.equalsIgnoreCase(codInd)) {
					((JButton) risCongrNormRicalcoloVet.elementAt(j))
							.setEnabled(!isCheck);
					break;
				}
			}
		}
		/**
		 * When checked, each recalculation control and each Reload label mirrors the visibility of
		 * its base label. When unchecked, all of them are hidden. The loop reads indexes 0 to
		 * numIndNormalita-1 of all four vectors, so each vector needs at least that many elements,
		 * or elementAt throws ArrayIndexOutOfBoundsException.
		 */
		public void actionNonAdeguamento(boolean isCheck) {
			if (isCheck) {
				for (int j = 0; j < numIndNormalita; j++) {
					((JCheckBox) risCongrNormNonApplicoVet.elementAt(j))
							.setVisible(((JLabel) risCongrNormIndVet
							.elementAt(j)).isVisible());
					((JButton) risCongrNormRicalcoloVet.elementAt(j))
							.setVisible(((JLabel) risCongrNormIndVet
							.elementAt(j)).isVisible());
					((JLabel) risCongrNormRicalcoloValVet.elementAt(j))
							.setVisible(((JLabel) risCongrNormIndVet
							.elementAt(j)).isVisible());
				}
				
				jLabelRicavoPuntualeReload.setVisible(jLabelRicavoPuntuale.isVisible());
				jLabelRicavoMinimoReload.setVisible(jLabelRicavoMinimo.isVisible());
				jLabelMAggRicPuntIVAReload.setVisible(jLabelMAggRicPuntIVA.isVisible());
				jLabelMAggRicPuntIRAPReload.setVisible(jLabelMAggRicPuntIRAP.isVisible());
				jLabelIVADovutaStimatoReload.setVisible(jLabelIVADovutaStimato.isVisible());
				jLabelRicPuntCorrReload.setVisible(jLabelRicPuntCorr.isVisible());
				jLabelRicMinCorrReload.setVisible(jLabelRicMinCorr.isVisible());
			} else {
				for (int j = 0; j < numIndNormalita; j++) {
					((JCheckBox) risCongrNormNonApplicoVet.elementAt(j))
						.setVisible(false);
					((JButton) risCongrNormRicalcoloVet.elementAt(j))
						.setVisible(false);
					((JLabel) risCongrNormRicalcoloValVet.elementAt(j))
						.setVisible(false);
				}
				
				jLabelRicavoPuntualeReload.setVisible(false);
				jLabelRicavoMinimoReload.setVisible(false);
				jLabelMAggRicPuntIVAReload.setVisible(false);
				jLabelMAggRicPuntIRAPReload.setVisible(false);
				jLabelMAggRicPuntIRAPReload.setVisible(false);
				jLabelIVADovutaStimatoReload.setVisible(false);
				jLabelRicPuntCorrReload.setVisible(false);
				jLabelRicMinCorrReload.setVisible(false);

			}
		}
	}
	
	private class ErrorMouseListener implements ActionListener {

		/**
		 * The button's action command is the key into dettaglioWarning. A command with no entry
		 * passes a null text to setText.
		 */
		public void actionPerformed(ActionEvent e) {
			String source = ((JButton)e.getSource()).getActionCommand();
			String testo = (String)dettaglioWarning.get(source);
			jLabelSeparatoreDettaglio.setVisible(true);
			jLabelDettaglio.setVisible(true);

			JEditorPane dettaglio = new JEditorPane();
			dettaglio = getJEditorPaneDettaglio();
			
			dettaglio.setVisible(true);
			
			dettaglio.setText(testo);
			
		}
	}
	
    
    /**
	 * This method initializes jPanelCoerenza	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelCoerenza() {
		// The panel is built only once, so numIndCoerenza must be set before the first call. Later
		// changes do not add or remove rows.
		if (jPanelCoerenza == null) {
			
			
			// These vectors are recreated only together with the panel, so they never hold labels
			// from an earlier build.
			nomeIndicatoreCoVect = new Vector();
			coerenteVect = new Vector();
			pannelloRisultatiIndicatoreCoerenza = new Vector();
			jPanelCoerenza = new JPanel();
			jPanelCoerenza.setLayout(new GridBagLayout());
			jPanelCoerenza.setBackground(Color.white);
			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = 0;
			jLabelTitoloCoerenza = new JLabel();
			jLabelTitoloCoerenza.setText("COERENZA");
			jLabelTitoloCoerenza.setBackground(new Color(0, 153, 51));
			jLabelTitoloCoerenza.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloCoerenza.setForeground(Color.white);
			jLabelTitoloCoerenza.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloCoerenza.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloCoerenza.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			// The empty label only adds 30 pixels of white space between the header and the first
			// indicator.
			gridBagConstraints5.ipady = 30;
			gridBagConstraints5.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			jLabelSpazioLibero.setBackground(Color.white);
			jLabelSpazioLibero.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = 2;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			// This uses the same green as the title, so the 3-pixel strip reads as its underline.
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			jPanelCoerenza.add(jLabelTitoloCoerenza, gridBagConstraints1);
			jPanelCoerenza.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelCoerenza.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelCoerenza.add(jLabelSpazioLibero, gridBagConstraints5);
			
			// Each pass fills two grid rows, 4+2i for name and result and 5+2i for the results
			// panel. With numIndCoerenza = 2 that is rows 4 to 7. Index i of nomeIndicatoreCoVect,
			// coerenteVect and panelRisultatiIndicatoreCoerenzaVect refers to the same indicator.
			for(int i=0; i<numIndCoerenza; i++){
				
				GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
				
				gridBagConstraints10.gridx = 0;
				gridBagConstraints10.ipady = 25;
				gridBagConstraints10.ipadx = 40;
				gridBagConstraints10.fill = GridBagConstraints.BOTH;
				gridBagConstraints10.insets = new Insets(0, 20, 0, 0);
				gridBagConstraints10.gridy = 4+i*2;
				jLabelNomeIndicatore = new JLabel();
				jLabelNomeIndicatore.setText("Durata delle Scorte");
				jLabelNomeIndicatore.setBackground(new Color(160, 255, 160));
				jLabelNomeIndicatore.setHorizontalTextPosition(SwingConstants.CENTER);
				jLabelNomeIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jLabelNomeIndicatore.setOpaque(true);
				jPanelCoerenza.add(jLabelNomeIndicatore, gridBagConstraints10);
				
				nomeIndicatoreCoVect.add(jLabelNomeIndicatore);
				
				GridBagConstraints gridBagConstraints11 = new GridBagConstraints();				
				gridBagConstraints11.gridx = 1;				
				// With weightx 0 and anchor WEST, the result label keeps its width and sits at the
				// left of column 1. Only the name cell grows horizontally.
				gridBagConstraints11.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints11.ipady = 5;
				gridBagConstraints11.ipadx = 20;
				gridBagConstraints11.weightx = 0.0D;
				gridBagConstraints11.anchor = GridBagConstraints.WEST;
				gridBagConstraints11.gridy = 4+i*2;
				jLabelRisultatoIndicatore = new JLabel();
				jLabelRisultatoIndicatore.setText("COERENTE/NON COERENTE");
				jLabelRisultatoIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jPanelCoerenza.add(jLabelRisultatoIndicatore, gridBagConstraints11);
				
				coerenteVect.add(jLabelRisultatoIndicatore);
				
				GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
				gridBagConstraints12.gridx = 0;
				gridBagConstraints12.fill = GridBagConstraints.BOTH;
				gridBagConstraints12.weightx = 1.0D;
				gridBagConstraints12.weighty = 0.0D;
				gridBagConstraints12.gridwidth = 2;
				// The bottom inset of 60 separates one indicator's block from the next.
				gridBagConstraints12.insets = new Insets(0, 20, 60, 20);
				gridBagConstraints12.ipady = 70;
				gridBagConstraints12.gridy = 5+i*2;
				jPanelCoerenza.add(getJPanelRisultatiIndicatoreCoerenza(), gridBagConstraints12);
				panelRisultatiIndicatoreCoerenzaVect.add(getJPanelRisultatiIndicatoreCoerenza());
				// reset so the next iteration builds a new results panel
				jPanelRisultatiIndicatoreCoerenza = null;
				
			}
			
			// filler label that takes up the remaining vertical space
			GridBagConstraints ct = new GridBagConstraints();
			ct.gridx = 0;
			// This sits below the last results panel, at 3+2*numIndCoerenza, whatever the count.
			// With zero indicators it is row 5, under the spacer at row 3. The gap row left empty
			// takes no space.
			ct.gridy = 5+2*numIndCoerenza;
			ct.fill = GridBagConstraints.BOTH;
			ct.weightx = 0D;
			ct.insets = new Insets(0,0,0,1);
			ct.gridwidth = 2;
			// This is the only component with vertical weight, so extra height goes here and the
			// content stays at the top.
			ct.weighty = 1D;
			
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);
			jPanelCoerenza.add(lab,ct);
			
		}
		return jPanelCoerenza;
	}
	
	/**
	 * This method initializes jScrollPaneAnalisiNormalita	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPaneAnalisiNormalita() {
		if (jScrollPaneAnalisiNormalita == null) {
			
			jScrollPaneAnalisiNormalita = new JScrollPane();		
			jScrollPaneAnalisiNormalita.getAccessibleContext().setAccessibleName("Pannello Analisi Normalità Economica");
			jScrollPaneAnalisiNormalita.getAccessibleContext().setAccessibleDescription("Pannello Analisi Normalità Economica");
			
			// isQuadroG is read only when the scroll pane is first created. Changing it later does
			// not swap the view.
			if(isQuadroG)
				jScrollPaneAnalisiNormalita.setViewportView(getJPanelAnalisiNormalitaProf());
			else
				jScrollPaneAnalisiNormalita.setViewportView(getJPanelAnalisiNormalita());
			
		}
		return jScrollPaneAnalisiNormalita;
	}
	

	/**
	 * Panel for the economic normality outcome. The grid below puts a caption in column 1, the
	 * declared amount in column 2, a warning label in column 3 and a "Dettagli" button in column 4.
	 * Many rows start hidden, and some rows stack alternative sets of components in the same cells.
	 */
	/**
	 * This method initializes jPanelAnalisiNormalita	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelAnalisiNormalita()
	{
		// Runs only once per FrmEsito. Later calls skip the whole build and return the same panel,
		// so changes to this layout show only in a newly created instance.
		if(jPanelAnalisiNormalita == null)
		{
			// Current grid row. "++i" opens a new row, and a plain "i" puts another cell on the
			// row already open. The rows counted here run from 0 to 30 and must stay below 39,
			// where the fixed rows begin.
			int i = 0;
			// Background shared by every warning label and "Dettagli" button. The same RGB value
			// is also written out literally for the Mol warning label and for one button border.
			Color backGroundColor = new Color(254, 254, 171);
			LettoreRisorse lettore = new LettoreRisorse();
			
			// Created fresh inside the one-time build, so the buttons registered below are the
			// only entries it ever holds.
			errorButtonHash = new Hashtable();
			jPanelAnalisiNormalita = new JPanel();
			jPanelAnalisiNormalita.setLayout(new GridBagLayout());
			jPanelAnalisiNormalita.setBackground(Color.white);
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			// The title starts at column 1 and spans four columns, 1 to 4, which are the caption,
			// amount, warning and button columns used by the rows below.
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.weightx = 1;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 4;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = i;
			jLabelTitoloAN = new JLabel();
			jLabelTitoloAN.setText("ANALISI NORMALITA' ECONOMICA");
			jLabelTitoloAN.setBackground(new Color(0,153,51));
			
			jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloAN.setForeground(Color.white);
			
			jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloAN.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 4;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			// With empty text this label has no height of its own, so ipady alone sets the gap
			// under the title: 2 pixels.
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = ++i;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.gridwidth = 4;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			// In the same way, this opaque empty label with ipady 3 draws a 3-pixel green rule
			// under the title.
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = ++i;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0,153,51));
			jLabelTitoloSottolineatura.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.gridy = ++i;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			jLabelSpazioLibero = new JLabel();
			// A single space, unlike "", gives the label one line of font height, which turns this
			// row into a blank spacer.
			jLabelSpazioLibero.setText(" ");
			
			GridBagConstraints gridBagConstraints10 = creaGridBagConstraints(1, new Insets(0,10,10,10), GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelProspetto = new JLabel();
			jLabelProspetto.setText("   PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI");
			jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelProspetto.setBackground(Color.white);
			jLabelProspetto.setForeground(new Color(0,153,51));
			jLabelProspetto.setOpaque(true);
			jLabelProspetto.setBorder(
					BorderFactory.createLineBorder(new Color(167,167,167), 2)
				)
				;
			
			GridBagConstraints gridBagConstraints11 = creaGridBagConstraints(2, new Insets(10,0,0,10), GridBagConstraints.HORIZONTAL, ++i);
			// GridBagLayout uses the largest weightx found in each column. With 0.4 here and 0.8
			// on the next cell, column 3 gets twice the spare width of column 2, unless another
			// cell covering those columns asks for more.
			gridBagConstraints11.weightx = 0.4;
			jLabelDatiDichiarati = new JLabel();
			jLabelDatiDichiarati.setText("DATI DICHIARATI");
			jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setForeground(new Color(0,153,51));
			
			
			
			// Plain i, so this header lands on the same row as "DATI DICHIARATI".
			GridBagConstraints gridBagConstraints12 = creaGridBagConstraints(3, new Insets(10,10,0,10), GridBagConstraints.HORIZONTAL, i);
			gridBagConstraints12.weightx = 0.8;
			jLabelSegnalazioni = new JLabel();
			jLabelSegnalazioni.setText("SEGNALAZIONI SULLA NORMALITA' ECONOMICA");
			jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelSegnalazioni.setForeground(new Color(0,153,51));
			
			// This row holds two empty grey opaque labels that act as separator bars, one under
			// columns 1–2 and one under columns 3–4. The gridwidth is set after the helper call,
			// so it is 2 whatever the helper chose.
			GridBagConstraints gridBagConstraints21 = creaGridBagConstraints(1, new Insets(10,
					10,10,10), 
						 GridBagConstraints.BOTH, ++i, 5);
			gridBagConstraints21.gridwidth = 2;
			jLabelSott1 = new JLabel();
			jLabelSott1.setText("");
			jLabelSott1.setBackground(new Color(215,215,215));
			jLabelSott1.setOpaque(true);
			
			GridBagConstraints gridBagConstraints27 = creaGridBagConstraints(3, 
					new Insets(0,10,0,10), GridBagConstraints.HORIZONTAL, i, 5);
			gridBagConstraints27.gridwidth = 2;
			jLabelSott2 = new JLabel();
			jLabelSott2.setText("");
			jLabelSott2.setBackground(new Color(215,215,215));
			jLabelSott2.setOpaque(true);
			
			
			GridBagConstraints gridBagConstraints19 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelRicaviDichiarati = new JLabel();
			jLabelRicaviDichiarati.setText("Ricavi dichiarati ai fini della congruità");
			
			GridBagConstraints gridBagConstraints20 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelRicaviVal = new JLabel();
			jLabelRicaviVal.setText("€ 146.880,00");
			jLabelRicaviVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRicaviVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints23 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAdeguamento = new JLabel();
			jLabelAdeguamento.setText("Adeguamento agli Studi di Settore");
			
			GridBagConstraints gridBagConstraints24 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelAdeguamentoVal = new JLabel();
			jLabelAdeguamentoVal.setText("JLabel");
			jLabelAdeguamentoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAdeguamentoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints25 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAggi = new JLabel();
			jLabelAggi.setText("Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso");
			
			GridBagConstraints gridBagConstraints26 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelAggiVal = new JLabel();
			jLabelAggiVal.setText("JLabel");
			jLabelAggiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAggiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			// Total rows are bold on a light green background. The caption and the amount are both
			// opaque and use fill BOTH, so the green band runs unbroken across the two cells at
			// full row height.
			GridBagConstraints gridBagConstraints28 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, ++i, 11);
			jLabelTotRicavi = new JLabel();
			jLabelTotRicavi.setText("TOTALE RICAVI DA GESTIONE CARATTERISTICA");
			jLabelTotRicavi.setBackground(new Color(160,255,160));
			jLabelTotRicavi.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelTotRicavi.setOpaque(true);
			
			GridBagConstraints gridBagConstraints29 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelTotRicaviVal = new JLabel();
			jLabelTotRicaviVal.setText("JLabel");
			jLabelTotRicaviVal.setBackground(new Color(160,255,160));
			jLabelTotRicaviVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelTotRicaviVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelTotRicaviVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelTotRicaviVal.setOpaque(true);
			
			GridBagConstraints gridBagConstraints30 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, ++i, 11);
			jLabelCostoDelVenduto = new JLabel();
			jLabelCostoDelVenduto.setText("COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DI SERVIZI");
			jLabelCostoDelVenduto.setFont(new Font("Dialog", Font.BOLD, 14));
			
			GridBagConstraints gridBagConstraints31 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelCostoDelVendutoVal = new JLabel();
			jLabelCostoDelVendutoVal.setText("JLabel");
			jLabelCostoDelVendutoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostoDelVendutoVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelCostoDelVendutoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			// Warning label and "Dettagli" button pair, repeated for each checked row. Both start
			// hidden. The label's name here, "CostoDelVenduto", is the action command and
			// errorButtonHash key of the button created next.
			GridBagConstraints gridBagConstraints58 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelCostoDelVendutoError = new JLabel();
			jLabelCostoDelVendutoError.setText("JLabel");
			jLabelCostoDelVendutoError.setBackground(backGroundColor);
			jLabelCostoDelVendutoError.setOpaque(true);
			jLabelCostoDelVendutoError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelCostoDelVendutoError.setVisible(false);
			jLabelCostoDelVendutoError.setName("CostoDelVenduto");
			
			
			GridBagConstraints gridBagConstraints58b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints58b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostoDelVenduto");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			// Registering under a key already present would replace the earlier button in the
			// table while that button stays on the panel. Every key used in this method is
			// distinct, and Hashtable rejects a null key.
			errorButtonHash.put("CostoDelVenduto", jButtonDettagli);
			
			// Each button is added to the panel as soon as it is built, because jButtonDettagli is
			// overwritten by the next one. The labels, by contrast, are all added at the end of
			// the method.
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints58b);
			
			
			
			GridBagConstraints gridBagConstraints32 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelSpeseAcquisti = new JLabel();
			jLabelSpeseAcquisti.setText("Spese per acquisti di servizi");
			
			GridBagConstraints gridBagConstraints33 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelSpeseAcquisiVal = new JLabel();
			jLabelSpeseAcquisiVal.setText("JLabel");
			jLabelSpeseAcquisiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints34 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAltriCosti = new JLabel();
		
			jLabelAltriCosti.setText(MetodiUtili.spezzaStringaPerJLabel(TESTO_ALTRI_COSTI, 200));
			
			GridBagConstraints gridBagConstraints35 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelAltriCostiVal = new JLabel();
			jLabelAltriCostiVal.setText("JLabel");
			jLabelAltriCostiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAltriCostiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints36 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelCostiTerzi = new JLabel();
			jLabelCostiTerzi.setText("Costi per il godimento di beni di terzi");
			
			GridBagConstraints gridBagConstraints37 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelCostiTerziVal = new JLabel();
			jLabelCostiTerziVal.setText("JLabel");
			jLabelCostiTerziVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostiTerziVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints38 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 5);
			jLabelOneriDiversi = new JLabel();
			jLabelOneriDiversi.setFont(new Font("Dialog", Font.BOLD, 14));
			
			GridBagConstraints gridBagConstraints39 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelOneriDiversiVal = new JLabel();
			jLabelOneriDiversiVal.setText("JLabel");
			jLabelOneriDiversiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelOneriDiversiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			

			GridBagConstraints gridBagConstraints65 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelOneriDiversiError = new JLabel();
			jLabelOneriDiversiError.setText("JLabel");
			jLabelOneriDiversiError.setBackground(backGroundColor);
			jLabelOneriDiversiError.setOpaque(true);
			jLabelOneriDiversiError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelOneriDiversiError.setVisible(false);
			jLabelOneriDiversiError.setName("OneriDiversi");
			
			
			GridBagConstraints gridBagConstraints65b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("OneriDiversi");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("OneriDiversi", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints65b);
			

			
			// Both cells of the "Perdite su crediti" row start hidden. GridBagLayout skips
			// invisible components, so this row takes no height until they are shown.
			GridBagConstraints gridBagConstraintsPerditeSuCreditiLabel = creaGridBagConstraints(1, 
					new Insets(0,10,0,0),GridBagConstraints.HORIZONTAL, ++i);
						
			jLabelPerditeSuCrediti = new JLabel();
			jLabelPerditeSuCrediti.setText("Perdite su crediti");
			jLabelPerditeSuCrediti.setVisible(false);
			
			
			GridBagConstraints gridBagConstraintsPerditeSuCreditiVal  = creaGridBagConstraints(2, 
					new Insets(0,0,0,10), GridBagConstraints.HORIZONTAL, i);
			jLabelPerditeSuCreditiVal = new JLabel();
			jLabelPerditeSuCreditiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelPerditeSuCreditiVal.setVisible(false);
			
			
			
			GridBagConstraints gridBagConstraints40 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 11);
			jLabelValAgg = new JLabel();
			jLabelValAgg.setText("VALORE AGGIUNTO");
			jLabelValAgg.setBackground(new Color(160,255,160));
			jLabelValAgg.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelValAgg.setOpaque(true);
			
			GridBagConstraints gridBagConstraints41 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelValAggVal = new JLabel();
			jLabelValAggVal.setText("JLabel");
			jLabelValAggVal.setBackground(new Color(160,255,160));
			jLabelValAggVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelValAggVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValAggVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValAggVal.setOpaque(true);
			
			GridBagConstraints gridBagConstraints59 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValAggError = new JLabel();
			jLabelValAggError.setText("JLabel");
			jLabelValAggError.setBackground(backGroundColor);
			jLabelValAggError.setOpaque(true);
			jLabelValAggError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValAggError.setVisible(false);
			jLabelValAggError.setName("ValAgg");
			
			
			GridBagConstraints gridBagConstraints59b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints59b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValAgg");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ValAgg", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints59b);
			
			
			
			GridBagConstraints gridBagConstraints42 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelSpeseLavDip = new JLabel();
			jLabelSpeseLavDip.setText("Spese per lavoro dipendente");
			
			GridBagConstraints gridBagConstraints43 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelSpeseLavDipVal = new JLabel();
			jLabelSpeseLavDipVal.setText("JLabel");
			jLabelSpeseLavDipVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelSpeseLavDipVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints44 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelMol = new JLabel();
			jLabelMol.setText("MARGINE OPERATIVO LORDO");
			jLabelMol.setBackground(new Color(160,255,160));
			jLabelMol.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelMol.setOpaque(true);
			
			GridBagConstraints gridBagConstraints45 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelMolVal = new JLabel();
			jLabelMolVal.setText("JLabel");
			jLabelMolVal.setBackground(new Color(160,255,160));
			jLabelMolVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelMolVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMolVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelMolVal.setOpaque(true);
			
			GridBagConstraints gridBagConstraints60 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelMolError = new JLabel();
			jLabelMolError.setText("JLabel");
			// Same colour as backGroundColor, written out literally.
			jLabelMolError.setBackground(new Color(254,254,171));
			jLabelMolError.setOpaque(true);
			jLabelMolError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelMolError.setVisible(false);
			jLabelMolError.setName("Mol");
			
			GridBagConstraints gridBagConstraints60b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints60b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("Mol");
			// Registered before its border is set. The order makes no difference, since the table
			// holds the same button object.
			errorButtonHash.put("Mol", jButtonDettagli);
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints60b);
			
			
			GridBagConstraints gridBagConstraints46 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelAmmorEAccan = new JLabel();
			jLabelAmmorEAccan.setText("Ammortamenti e accantonamenti");
			
			GridBagConstraints gridBagConstraints47 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelAmmorEAccanVal = new JLabel();
			jLabelAmmorEAccanVal.setText("JLabel");
			jLabelAmmorEAccanVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAmmorEAccanVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints48 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelRisGest = new JLabel();
			jLabelRisGest.setText("Risultato della gestione finanziaria e straordinaria");
			
			GridBagConstraints gridBagConstraints49 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelRisGestVal = new JLabel();
			jLabelRisGestVal.setText("JLabel");
			jLabelRisGestVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRisGestVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints50 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelUtili = new JLabel();
			jLabelUtili.setText("Utili spettanti agli associati in partecipazione con apporti di solo lavoro");
			
			GridBagConstraints gridBagConstraints51 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelUtiliVal = new JLabel();
			jLabelUtiliVal.setText("JLabel");
			jLabelUtiliVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelUtiliVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints52 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelRedditoImpr = new JLabel();
			jLabelRedditoImpr.setText("REDDITO D'IMPRESA");
			jLabelRedditoImpr.setBackground(new Color(160,255,160));
			jLabelRedditoImpr.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelRedditoImpr.setOpaque(true);
			
			GridBagConstraints gridBagConstraints53 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			jLabelRedditoImprVal = new JLabel();
			jLabelRedditoImprVal.setText("JLabel");
			jLabelRedditoImprVal.setBackground(new Color(160,255,160));
			jLabelRedditoImprVal.setFont(new Font("Dialog", Font.BOLD, 14));
			jLabelRedditoImprVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRedditoImprVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRedditoImprVal.setOpaque(true);
			
			
			
			// Section header spanning columns 1 to 4. The top inset of 30 separates it from the
			// income statement rows above.
			GridBagConstraints gridBagConstraints54 = creaGridBagConstraints(1, new Insets(30,10,10,
					10), GridBagConstraints.HORIZONTAL, ++i, 8);
			gridBagConstraints54.gridwidth = 4;
			jLabelAltriElementi = new JLabel();
			jLabelAltriElementi.setText("  ALTRI ELEMENTI UTILI PER LA CONGRUITA'");
			jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelAltriElementi.setBackground(Color.white);
			jLabelAltriElementi.setForeground(new Color(0,153,51));
			jLabelAltriElementi.setOpaque(true);
			jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelAltriElementi.setBorder(
					BorderFactory.createLineBorder(new Color(167,167,167), 2)
				)
				;

			GridBagConstraints gridBagConstraints55 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelValBeniStrum1 = new JLabel();
			jLabelValBeniStrum1.setText("VALORE DEI BENI STRUMENTALI MOBILI");
			
			GridBagConstraints gridBagConstraints57 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelValBeniStrumVal1 = new JLabel();
			jLabelValBeniStrumVal1.setText("JLabel");
			jLabelValBeniStrumVal1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValBeniStrumVal1.setHorizontalAlignment(SwingConstants.RIGHT);
			
			
			GridBagConstraints gridBagConstraints61 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValBeniStrumError1 = new JLabel();
			jLabelValBeniStrumError1.setText("JLabel");
			jLabelValBeniStrumError1.setBackground(backGroundColor);
			jLabelValBeniStrumError1.setOpaque(true);
			jLabelValBeniStrumError1.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValBeniStrumError1.setVisible(false);
			jLabelValBeniStrumError1.setName("ValBeniStrum");
			
			
			GridBagConstraints gridBagConstraints61b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints61b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValBeniStrum");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			errorButtonHash.put("ValBeniStrum", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints61b);
			
			

			GridBagConstraints gridBagConstraints56 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelValBeniStrum2 = new JLabel();
			jLabelValBeniStrum2.setText("VALORE DEI BENI STRUMENTALI MOBILI RELATIVO A BENI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE FINANZIARIA");
			// Rows 26 to 30 all start fully hidden and collapse to no height until something shows
			// them.
			jLabelValBeniStrum2.setVisible(false);
			
			GridBagConstraints gridBagConstraints156 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelValBeniStrumVal2 = new JLabel();
			jLabelValBeniStrumVal2.setText("JLabel");
			jLabelValBeniStrumVal2.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValBeniStrumVal2.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValBeniStrumVal2.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints161 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValBeniStrumError2 = new JLabel();
			jLabelValBeniStrumError2.setText("JLabel");
			jLabelValBeniStrumError2.setBackground(backGroundColor);
			jLabelValBeniStrumError2.setOpaque(true);
			jLabelValBeniStrumError2.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValBeniStrumError2.setVisible(false);
			jLabelValBeniStrumError2.setName("ValBeniStrumFin");
			
			
			GridBagConstraints gridBagConstraints161b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints161b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValBeniStrumFin");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ValBeniStrumFin", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints161b);
			
			

			GridBagConstraints gridBagConstraints155 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelValBeniStrum3 = new JLabel();
			jLabelValBeniStrum3.setText("CANONI PER BENI MOBILI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE NON FINANZIARIA");
			jLabelValBeniStrum3.setVisible(false);
			
		
			
			GridBagConstraints gridBagConstraints157 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelCostoBeniNFinVal = new JLabel();
			jLabelCostoBeniNFinVal.setText("JLabel");
			jLabelCostoBeniNFinVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostoBeniNFinVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelCostoBeniNFinVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints261 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelValBeniStrumError3 = new JLabel();
			jLabelValBeniStrumError3.setText("JLabel");
			jLabelValBeniStrumError3.setBackground(backGroundColor);
			jLabelValBeniStrumError3.setOpaque(true);
			jLabelValBeniStrumError3.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelValBeniStrumError3.setVisible(false);
			jLabelValBeniStrumError3.setName("ValBeniStrumNFin");
			
			
			GridBagConstraints gridBagConstraints261b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints261b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ValBeniStrumNFin");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ValBeniStrumNFin", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints261b);
			
			

			GridBagConstraints gridBagConstraints62 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i);
			jLabelConsumiEnerg = new JLabel();
			jLabelConsumiEnerg.setText("CONSUMI DI ENERGIA ELETTRICA");
			jLabelConsumiEnerg.setVisible(false);
			
			GridBagConstraints gridBagConstraints63 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelConsumiEnergVal = new JLabel();
			jLabelConsumiEnergVal.setText("JLabel");
			jLabelConsumiEnergVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelConsumiEnergVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelConsumiEnergVal.setVisible(false);
			
			GridBagConstraints gridBagConstraints64 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelConsumiEnergError = new JLabel();
			jLabelConsumiEnergError.setText("JLabel");
			jLabelConsumiEnergError.setBackground(backGroundColor);
			jLabelConsumiEnergError.setOpaque(true);
			jLabelConsumiEnergError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelConsumiEnergError.setVisible(false);
			jLabelConsumiEnergError.setName("ConsumiEnerg");
			
			
			GridBagConstraints gridBagConstraints64b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints64b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("ConsumiEnerg");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("ConsumiEnerg", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints64b);
			
			
			// Alternative rows sharing the same grid position; only one set is made visible
			GridBagConstraints gridBagConstraints459 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelSpeseBenz = new JLabel();
			jLabelSpeseBenz.setText("COSTI SOSTENUTI PER L'ACQUISTO DI GASOLIO O BENZINA");
			jLabelSpeseBenz.setVisible(false);
			
			GridBagConstraints gridBagConstraints255 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelCostiCarb = new JLabel();
			jLabelCostiCarb.setText("COSTI PER CARBURANTI E LUBRIFICANTI");
			jLabelCostiCarb.setVisible(false);
			
			GridBagConstraints gridBagConstraints256 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelSpeseCarb = new JLabel();
			jLabelSpeseCarb.setText("SPESE PER CARBURANTE, AL NETTO DELLE SPESE PER BENZINA");
			jLabelSpeseCarb.setVisible(false);
			
			// Row 29 stacks three sets in the same cells: SpeseBenz, CostiCarb and SpeseCarb. If
			// two sets were visible at once, their captions and amounts would be painted over each
			// other. SpeseCarb has no warning label or button of its own.
			GridBagConstraints gridBagConstraints460 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelSpeseBenzVal = new JLabel();
			jLabelSpeseBenzVal.setText("jLabelSpeseBenzVal");
			jLabelSpeseBenzVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelSpeseBenzVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelSpeseBenzVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints257 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelCostiCarbVal = new JLabel();
			jLabelCostiCarbVal.setText("JLabel");
			jLabelCostiCarbVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCostiCarbVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelCostiCarbVal.setVisible(false);
			
			
			
			GridBagConstraints gridBagConstraints456 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelSpeseCarbVal = new JLabel();
			jLabelSpeseCarbVal.setText("jLabelSpeseCarbVal");
			jLabelSpeseCarbVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelSpeseCarbVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelSpeseCarbVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints459c = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i, 8);
			jLabelSpeseBenzError = new JLabel();
			jLabelSpeseBenzError.setText("JLabel");
			jLabelSpeseBenzError.setBackground(backGroundColor);
			jLabelSpeseBenzError.setOpaque(true);
			jLabelSpeseBenzError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelSpeseBenzError.setVisible(false);
			jLabelSpeseBenzError.setName("CostoBenz");
			
			
			GridBagConstraints gridBagConstraints165 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelCostiCarbError = new JLabel();
			jLabelCostiCarbError.setText("JLabel");
			jLabelCostiCarbError.setBackground(backGroundColor);
			jLabelCostiCarbError.setOpaque(true);
			jLabelCostiCarbError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelCostiCarbError.setVisible(false);
			jLabelCostiCarbError.setName("CostiCarb");
		
			
			// Same column-4 cell as the "CostiCarb" button below. Only the button belonging to the
			// visible set of row 29 should be made visible.
			GridBagConstraints gridBagConstraints459b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i, 8, 5);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostoBenz");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254,254,171), 2));
			
			
			errorButtonHash.put("CostoBenz", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints459b);
			
			
			
			GridBagConstraints gridBagConstraints165b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints165b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostiCarb");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			errorButtonHash.put("CostiCarb", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints165b);

			
			
			// Row 30 stacks ContrOrd, QuantitaCarb and NumeroGiorni in the same cells. ContrOrd
			// has no warning label or button.
			GridBagConstraints gridBagConstraints355 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, ++i, 8);
			jLabelContrOrd = new JLabel();
			jLabelContrOrd.setText("CONTRIBUTI ORDINARI IN CONTO ESERCIZIO");
			jLabelContrOrd.setVisible(false);
			
			GridBagConstraints gridBagConstraints258 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i, 8);
			jLabelQuantitaCarb = new JLabel();
			jLabelQuantitaCarb.setText("QUANTITA' DI CARBURANTE, AL NETTO DELLA QUANTITA' DI BENZINA, CONSUMATO " +
					"NEL CORSO DEL PERIODO DI IMPOSTA");
			jLabelQuantitaCarb.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints116 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelNumeroGiorni = new JLabel();
			jLabelNumeroGiorni.setText("Numero delle giornate lavorate dal professionista");
			jLabelNumeroGiorni.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints357 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelContrOrdVal = new JLabel();
			jLabelContrOrdVal.setText("JLabel");
			jLabelContrOrdVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelContrOrdVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelContrOrdVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints457 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelQuantitaCarbVal = new JLabel();
			jLabelQuantitaCarbVal.setText("jLabelQuantitaCarbVal");
			jLabelQuantitaCarbVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelQuantitaCarbVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelQuantitaCarbVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints117 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, i);
			jLabelNumeroGiorniVal = new JLabel();
			jLabelNumeroGiorniVal.setText("JLabel");
			jLabelNumeroGiorniVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelNumeroGiorniVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelNumeroGiorniVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints265 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelQuantitaCarbError = new JLabel();
			jLabelQuantitaCarbError.setText("JLabel");
			jLabelQuantitaCarbError.setBackground(backGroundColor);
			jLabelQuantitaCarbError.setOpaque(true);
			jLabelQuantitaCarbError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelQuantitaCarbError.setVisible(false);
			// The key "CostoCarb" on row 30 is a different string from "CostiCarb" on row 29; each
			// selects its own button.
			jLabelQuantitaCarbError.setName("CostoCarb");
			
			
			GridBagConstraints gridBagConstraints118 = creaGridBagConstraints(3, new Insets(5,10,0,0), 
					GridBagConstraints.BOTH, i);
			jLabelNumeroGiorniError = new JLabel();
			// Empty text, so only the icon shows. The other warning labels keep the text "JLabel"
			// next to the icon.
			jLabelNumeroGiorniError.setText("");
			jLabelNumeroGiorniError.setBackground(backGroundColor);
			jLabelNumeroGiorniError.setOpaque(true);
			jLabelNumeroGiorniError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelNumeroGiorniError.setVisible(false);
			jLabelNumeroGiorniError.setName("NumeroGiorni");
			
			
			GridBagConstraints gridBagConstraints265b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, i);
			gridBagConstraints265b.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("CostoCarb");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("CostoCarb", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints265b);
			
			
			GridBagConstraints gridBagConstraints118b = creaGridBagConstraints(4, new Insets(2,0,2,10), 
					GridBagConstraints.BOTH, i);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("NumeroGiorni");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("NumeroGiorni", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints118b);
			
			
			// Fixed row 39 rather than ++i. Rows 31 to 38 hold nothing, and GridBagLayout gives
			// empty rows no height, so this row appears directly after row 30. If i grew to 39 or
			// more, rows added with ++i would overlap this row or the detail panel at row 40.
			GridBagConstraints gridBagConstraints462 = creaGridBagConstraints(1, new Insets(0,10,0,0), 
					GridBagConstraints.HORIZONTAL, 39, 8);
			jLabelVbsNE = new JLabel();
			jLabelVbsNE.setText("VALORE BENI STRUMENTALI");
			jLabelVbsNE.setVisible(false);
			
			GridBagConstraints gridBagConstraints463 = creaGridBagConstraints(2, new Insets(0,0,0,10), 
					GridBagConstraints.HORIZONTAL, 39, 8);
			jLabelVbsNEVal = new JLabel();
			jLabelVbsNEVal.setText("jLabelSpeseBenzVal");
			jLabelVbsNEVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelVbsNEVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelVbsNEVal.setVisible(false);
			
			
			GridBagConstraints gridBagConstraints461 = creaGridBagConstraints(3, new Insets(0,10,0,0), 
					GridBagConstraints.BOTH, 39, 8);
			jLabelVbsNEError = new JLabel();
			jLabelVbsNEError.setText("JLabel");
			jLabelVbsNEError.setBackground(backGroundColor);
			jLabelVbsNEError.setOpaque(true);
			jLabelVbsNEError.setIcon(new ImageIcon(lettore.leggiUrlDaJar(
					"/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
			jLabelVbsNEError.setVisible(false);
			jLabelVbsNEError.setName("VbsNE");
			
			
			GridBagConstraints gridBagConstraints461b = creaGridBagConstraints(4, new Insets(0,0,0,10), 
					GridBagConstraints.BOTH, 39, 8, 5);
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(backGroundColor);
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("VbsNE");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(backGroundColor, 2));
			
			
			errorButtonHash.put("VbsNE", jButtonDettagli);
			
			jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints461b);
			
			
			// Row 40, column 0. The panel from getJPanelDettaglio is the only component in column
			// 0 and sits below every other row. Its explicit weights let it take the spare width
			// and height, so the rows above keep their natural height unless the helper gives them
			// weight too.
			GridBagConstraints gridBagConstraints22 = creaGridBagConstraints(0, new Insets(10,0,0,0), 
					GridBagConstraints.BOTH, 40);
			gridBagConstraints22.gridwidth = 4;
			gridBagConstraints22.weighty = 1.0;
			gridBagConstraints22.weightx = 1.0;
			
			

			// Add order does not decide where a component goes; the constraints do that. It does
			// set the z-order in stacked cells, where Swing paints the component added first on
			// top.
			jPanelAnalisiNormalita.add(jLabelTitoloAN, gridBagConstraints1);
			jPanelAnalisiNormalita.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelAnalisiNormalita.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelAnalisiNormalita.add(jLabelSpazioLibero, gridBagConstraints5);
			jPanelAnalisiNormalita.add(jLabelProspetto, gridBagConstraints10);
			jPanelAnalisiNormalita.add(jLabelDatiDichiarati, gridBagConstraints11);
			jPanelAnalisiNormalita.add(jLabelSegnalazioni, gridBagConstraints12);
			jPanelAnalisiNormalita.add(jLabelRicaviDichiarati, gridBagConstraints19);
			jPanelAnalisiNormalita.add(jLabelRicaviVal, gridBagConstraints20);
			jPanelAnalisiNormalita.add(jLabelSott1, gridBagConstraints21);
			// Added among the upper rows, yet gridBagConstraints22 still places it at row 40.
			jPanelAnalisiNormalita.add(this.getJPanelDettaglio(), gridBagConstraints22);
			jPanelAnalisiNormalita.add(jLabelAdeguamento, gridBagConstraints23);
			jPanelAnalisiNormalita.add(jLabelAdeguamentoVal, gridBagConstraints24);
			jPanelAnalisiNormalita.add(jLabelAggi, gridBagConstraints25);
			jPanelAnalisiNormalita.add(jLabelAggiVal, gridBagConstraints26);
			jPanelAnalisiNormalita.add(jLabelSott2, gridBagConstraints27);
			jPanelAnalisiNormalita.add(jLabelTotRicavi, gridBagConstraints28);
			jPanelAnalisiNormalita.add(jLabelTotRicaviVal, gridBagConstraints29);
			jPanelAnalisiNormalita.add(jLabelCostoDelVenduto, gridBagConstraints30);
			jPanelAnalisiNormalita.add(jLabelCostoDelVendutoVal, gridBagConstraints31);
			jPanelAnalisiNormalita.add(jLabelSpeseAcquisti, gridBagConstraints32);
			jPanelAnalisiNormalita.add(jLabelSpeseAcquisiVal, gridBagConstraints33);
			jPanelAnalisiNormalita.add(jLabelAltriCosti, gridBagConstraints34);
			jPanelAnalisiNormalita.add(jLabelAltriCostiVal, gridBagConstraints35);
			jPanelAnalisiNormalita.add(jLabelCostiTerzi, gridBagConstraints36);
			jPanelAnalisiNormalita.add(jLabelCostiTerziVal, gridBagConstraints37);
			jPanelAnalisiNormalita.add(jLabelOneriDiversi, gridBagConstraints38);
			jPanelAnalisiNormalita.add(jLabelOneriDiversiVal, gridBagConstraints39);
			jPanelAnalisiNormalita.add(jLabelPerditeSuCrediti, gridBagConstraintsPerditeSuCreditiLabel);
			jPanelAnalisiNormalita.add(jLabelPerditeSuCreditiVal, gridBagConstraintsPerditeSuCreditiVal);
			jPanelAnalisiNormalita.add(jLabelValAgg, gridBagConstraints40);
			jPanelAnalisiNormalita.add(jLabelValAggVal, gridBagConstraints41);
			jPanelAnalisiNormalita.add(jLabelSpeseLavDip, gridBagConstraints42);
			jPanelAnalisiNormalita.add(jLabelSpeseLavDipVal, gridBagConstraints43);
			jPanelAnalisiNormalita.add(jLabelMol, gridBagConstraints44);
			jPanelAnalisiNormalita.add(jLabelMolVal, gridBagConstraints45);
			jPanelAnalisiNormalita.add(jLabelAmmorEAccan, gridBagConstraints46);
			jPanelAnalisiNormalita.add(jLabelAmmorEAccanVal, gridBagConstraints47);
			jPanelAnalisiNormalita.add(jLabelRisGest, gridBagConstraints48);
			jPanelAnalisiNormalita.add(jLabelRisGestVal, gridBagConstraints49);
			jPanelAnalisiNormalita.add(jLabelUtili, gridBagConstraints50);
			jPanelAnalisiNormalita.add(jLabelUtiliVal, gridBagConstraints51);
			jPanelAnalisiNormalita.add(jLabelRedditoImpr, gridBagConstraints52);
			jPanelAnalisiNormalita.add(jLabelRedditoImprVal, gridBagConstraints53);
			jPanelAnalisiNormalita.add(jLabelAltriElementi, gridBagConstraints54);
			jPanelAnalisiNormalita.add(jLabelValBeniStrum1, gridBagConstraints55);
			jPanelAnalisiNormalita.add(jLabelValBeniStrum2, gridBagConstraints56);
			jPanelAnalisiNormalita.add(jLabelValBeniStrum3, gridBagConstraints155);
			jPanelAnalisiNormalita.add(jLabelContrOrd, gridBagConstraints355);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumVal1, gridBagConstraints57);
			jPanelAnalisiNormalita.add(jLabelCostoBeniNFinVal, gridBagConstraints157);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumVal2, gridBagConstraints156);
			jPanelAnalisiNormalita.add(jLabelContrOrdVal, gridBagConstraints357);
			jPanelAnalisiNormalita.add(jLabelCostoDelVendutoError, gridBagConstraints58);
			jPanelAnalisiNormalita.add(jLabelValAggError, gridBagConstraints59);
			jPanelAnalisiNormalita.add(jLabelMolError, gridBagConstraints60);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumError1, gridBagConstraints61);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumError2, gridBagConstraints161);
			jPanelAnalisiNormalita.add(jLabelValBeniStrumError3, gridBagConstraints261);
			jPanelAnalisiNormalita.add(jLabelConsumiEnerg, gridBagConstraints62);
			jPanelAnalisiNormalita.add(jLabelConsumiEnergVal, gridBagConstraints63);
			jPanelAnalisiNormalita.add(jLabelConsumiEnergError, gridBagConstraints64);
			jPanelAnalisiNormalita.add(jLabelCostiCarb, gridBagConstraints255);
			jPanelAnalisiNormalita.add(jLabelCostiCarbError, gridBagConstraints165);
			jPanelAnalisiNormalita.add(jLabelCostiCarbVal, gridBagConstraints257);
			jPanelAnalisiNormalita.add(jLabelOneriDiversiError, gridBagConstraints65);
			
			jPanelAnalisiNormalita.add(jLabelSpeseCarb, gridBagConstraints256);
			
			jPanelAnalisiNormalita.add(jLabelSpeseCarbVal, gridBagConstraints456);
			jPanelAnalisiNormalita.add(jLabelQuantitaCarb, gridBagConstraints258);
			jPanelAnalisiNormalita.add(jLabelQuantitaCarbVal, gridBagConstraints457);
			jPanelAnalisiNormalita.add(jLabelQuantitaCarbError, gridBagConstraints265);
			
			jPanelAnalisiNormalita.add(jLabelNumeroGiorni, gridBagConstraints116);
			jPanelAnalisiNormalita.add(jLabelNumeroGiorniVal, gridBagConstraints117);
			jPanelAnalisiNormalita.add(jLabelNumeroGiorniError, gridBagConstraints118);
			
			// Added last among the stacked sets of row 29. Since at most one set should be
			// visible, this order does not change what is shown.
			jPanelAnalisiNormalita.add(jLabelSpeseBenz, gridBagConstraints459);
			jPanelAnalisiNormalita.add(jLabelSpeseBenzVal, gridBagConstraints460);
			jPanelAnalisiNormalita.add(jLabelSpeseBenzError, gridBagConstraints459c);
			
			
			
			jPanelAnalisiNormalita.add(jLabelVbsNEError, gridBagConstraints461);
			jPanelAnalisiNormalita.add(jLabelVbsNE, gridBagConstraints462);
			jPanelAnalisiNormalita.add(jLabelVbsNEVal, gridBagConstraints463);
			
		}
		return jPanelAnalisiNormalita;
	}
	
	
		
	/**
	 * gridy comes last, after insets and fill, so watch the argument order. Fields not set here
	 * keep the GridBagConstraints defaults (no weight, CENTER anchor, gridwidth 1).
	 */
	private GridBagConstraints creaGridBagConstraints(
			int gridx,Insets insets,int fill,int gridy	
	){
		GridBagConstraints gridBagConstraintsTmp = new GridBagConstraints();
				   		   gridBagConstraintsTmp.gridx = gridx;
				   		   gridBagConstraintsTmp.insets = insets;	   	    
				   		   gridBagConstraintsTmp.fill = fill;
				   		   gridBagConstraintsTmp.gridy = gridy;
		   
		   return gridBagConstraintsTmp;
		 
	 }
//	--chiamata creaGridBagConstraints ( a 4 parametri )
	private GridBagConstraints creaGridBagConstraints(
			int gridx,Insets insets,int fill,int gridy,int ipady	
	){
		// Builds on the four-argument form and adds only the internal vertical padding.
		GridBagConstraints gridBagConstraintsTmp = creaGridBagConstraints(gridx,insets,fill,gridy);
				   		   gridBagConstraintsTmp.ipady = ipady;		   
		   return gridBagConstraintsTmp;		 
	 }
//	--chiamata creaGridBagConstraints ( a 5 parametri )
	private GridBagConstraints creaGridBagConstraints(
			int gridx,Insets insets,int fill,int gridy,int ipady,int ipadx	
	){
		// Builds on the five-argument form and adds only the internal horizontal padding.
		GridBagConstraints gridBagConstraintsTmp = creaGridBagConstraints(gridx,insets,fill,gridy,ipady);
				   		   gridBagConstraintsTmp.ipadx=ipadx;
		   return gridBagConstraintsTmp;
		 
	 }
	
	
	
	private JScrollPane getJScrollPaneNormalita() {
		if (jScrollPaneNormalita == null) {
			jScrollPaneNormalita = new javax.swing.JScrollPane();
			jScrollPaneNormalita.getAccessibleContext().setAccessibleName("Pannello Normalità Economica");
			jScrollPaneNormalita.getAccessibleContext().setAccessibleDescription("Pannello Normalità Economica");
			// The inner panel is built here on first use, so it reads the indicator count at this
			// point.
			jScrollPaneNormalita.setViewportView(getJPanelNormalita());
		}
		return jScrollPaneNormalita;
	}
	
	/**
	 * This method initializes jPanelNormalita	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	
	private JPanel getJPanelNormalita() {
		if (jPanelNormalita == null) {
			GridBagConstraints gridBagConstraints;
			
			
			jPanelNormalita = new JPanel();
			jPanelNormalita.setLayout(new java.awt.GridBagLayout()); 
			jPanelNormalita.setBackground(java.awt.Color.white);
			
			// These lists are rebuilt only on the first build. Entry i of each list belongs to
			// indicator i, so later code can fill the labels by index.
			nomeIndicatoreNormVect = new Vector(); 
			normaleVect = new Vector ();
			pannelloRisultatiIndicatoreNormalita = new Vector();
			
			//		TITOLO NORMALITA' ECONOMICA 	
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				// The title rows span both columns (gridwidth 2) and have weighty 0, so they never
				// grow in height.
				gridBagConstraints1.weightx =1.0D;
				gridBagConstraints1.fill = GridBagConstraints.BOTH;
				gridBagConstraints1.gridwidth=2;
			    gridBagConstraints1.weighty=0D;
			    gridBagConstraints1.gridy=0;  
			jLabelTitoloNormalita = new JLabel();
			jLabelTitoloNormalita.setText("NORMALITA' ECONOMICA");
			jLabelTitoloNormalita.setBackground(new java.awt.Color(0,153,51));
			jLabelTitoloNormalita.setFont(new java.awt.Font("Dialog", 1, 18));
			jLabelTitoloNormalita.setForeground(java.awt.Color.white);
			jLabelTitoloNormalita.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloNormalita.setHorizontalAlignment(SwingConstants.CENTER);			
			jLabelTitoloNormalita.setOpaque(true);			
			//	SPAZIO
			GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.weightx =1.0D;
				gridBagConstraints3.weighty=0D;
				gridBagConstraints3.gridwidth=2;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.ipady=2;
				gridBagConstraints3.gridy=1;	
			jLabelTitoloSpazio= new JLabel();
				jLabelTitoloSpazio.setText("");
				
				//	SOTTOLINEATURA
			GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
				gridBagConstraints4.gridx = 0;
				gridBagConstraints4.weightx =1.0D;
				gridBagConstraints4.gridwidth=2;
				gridBagConstraints4.weighty=0D;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				gridBagConstraints4.ipady=3;
				gridBagConstraints4.gridy=2;
			jLabelTitoloSottolineatura= new JLabel();
				jLabelTitoloSottolineatura.setText("");
				jLabelTitoloSottolineatura.setBackground(new java.awt.Color(0,153,51));
				jLabelTitoloSottolineatura.setOpaque(true);
				
			//	SPAZIO GRANDE
			GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.weightx =1.0D;
				gridBagConstraints5.weighty=0D;
				gridBagConstraints5.gridwidth=2;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				gridBagConstraints5.ipady=30;
				gridBagConstraints5.gridy=3;
				
			jLabelSpazioLibero= new JLabel();
				jLabelSpazioLibero.setText("");
				jLabelSpazioLibero.setBackground(java.awt.Color.white);
				jLabelSpazioLibero.setOpaque(true);
			
			jPanelNormalita.add(jLabelTitoloNormalita,gridBagConstraints1);	
			jPanelNormalita.add(jLabelTitoloSpazio,gridBagConstraints3);
			jPanelNormalita.add(jLabelTitoloSottolineatura,gridBagConstraints4);
			jPanelNormalita.add(jLabelSpazioLibero,gridBagConstraints5);
			
			//	FINE TITOLO
			
			for (int indInd=0;indInd<numIndNormalita;indInd++){
			//		NOME INDICATORE NORMALITA'	
				gridBagConstraints = new GridBagConstraints();
					gridBagConstraints.gridx = 0;
					gridBagConstraints.ipady=25;
					gridBagConstraints.ipadx=40;
					gridBagConstraints.fill = GridBagConstraints.BOTH;
					gridBagConstraints.insets = new java.awt.Insets(0,20,0,0);
					// Indicator i takes two rows after the four title rows: name and result on
					// 4+2i, its results panel on 5+2i. For example, i=0 uses rows 4 and 5 and i=1
					// uses rows 6 and 7.
					gridBagConstraints.gridy= 4+indInd*2;
				jLabelNomeIndicatore = new JLabel();
				jLabelNomeIndicatore.setText("Durata delle Scorte");
				jLabelNomeIndicatore.setBackground(new java.awt.Color(160,255,160));
				jLabelNomeIndicatore.setHorizontalTextPosition(SwingConstants.CENTER);
				jLabelNomeIndicatore.setHorizontalAlignment(SwingConstants.CENTER);			
				jLabelNomeIndicatore.setOpaque(true);
				jPanelNormalita.add(jLabelNomeIndicatore,gridBagConstraints);
				nomeIndicatoreNormVect.add(jLabelNomeIndicatore);
				
		//		RISULTATO INDICATORE NORMALE
				gridBagConstraints = new java.awt.GridBagConstraints();
					gridBagConstraints.gridx = 1;
					// VERTICAL fill with weightx 0 keeps the result cell at its padded width,
					// anchored left next to the name column.
					gridBagConstraints.fill = GridBagConstraints.VERTICAL;
					gridBagConstraints.ipady=5;
					gridBagConstraints.ipadx=20;
					gridBagConstraints.weightx=0D;
					gridBagConstraints.anchor=GridBagConstraints.WEST;
					gridBagConstraints.gridy= 4+indInd*2;
				jLabelRisultatoIndicatore = new JLabel();
				jLabelRisultatoIndicatore.setText("NORMALE/NON NORMALE");
				jLabelRisultatoIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jPanelNormalita.add(jLabelRisultatoIndicatore,gridBagConstraints);
				
				normaleVect.add(jLabelRisultatoIndicatore);
				
		//		PANNELLO INDICATORI NORMALITA' 
			
				
				gridBagConstraints = new java.awt.GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				gridBagConstraints.weightx=1D;
			    gridBagConstraints.weighty=0D;
			    gridBagConstraints.gridwidth=2;
			    // The 60px bottom inset leaves a gap before the next indicator's name row. ipady
			    // 70 adds height to the results panel beyond its preferred size.
			    gridBagConstraints.insets = new java.awt.Insets(0,20,60,20);
			    gridBagConstraints.ipady=70;
			    
				gridBagConstraints.gridy= 5+indInd*2;
				
				jPanelNormalita.add(getJPanelRisultatiIndicatoreNormalita(),gridBagConstraints);
				// The field is cleared after each add so that the next getter call has no panel to
				// hand back; if the same instance came back, Swing would move that one panel to
				// the new row instead of adding a second one.
				jPanelRisultatiIndicatoreNormalita=null;
			}
			// etichetta bianca di riempimento in fondo al pannello
			gridBagConstraints = new java.awt.GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy= 5+numIndCoerenza*2;
			    gridBagConstraints.fill = GridBagConstraints.BOTH;
			    gridBagConstraints.weightx=0D;
			    gridBagConstraints.insets = new java.awt.Insets(0,0,0,1);
			    gridBagConstraints.gridwidth=2;
			    // The only weighty of 1 in this panel, so this white filler takes all spare height
			    // and keeps the indicator rows at the top.
			    gridBagConstraints.weighty=1D;
			 javax.swing.JLabel lab = new JLabel();
			 	lab.setOpaque(true);
			 	lab.setBackground (Color.white);
				jPanelNormalita.add(lab,gridBagConstraints);
		}
		
		return jPanelNormalita;
		
		
	}

	private JScrollPane getJScrollPaneRisultatiCongruitaNormalita() {
		if (jScrollPaneRisultatiCongruitaNormalita == null) {
			jScrollPaneRisultatiCongruitaNormalita = new javax.swing.JScrollPane();
			jScrollPaneRisultatiCongruitaNormalita.getAccessibleContext().setAccessibleName("Pannello Risultati Congruità Normalità");
			jScrollPaneRisultatiCongruitaNormalita.getAccessibleContext().setAccessibleDescription("Pannello Risultati Congruità Normalità");
			jScrollPaneRisultatiCongruitaNormalita.setBackground(Color.white);
			// The inner panel is built here, when the scroll pane is first requested.
			jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJPanelRisultatiCongruitaNormalita());
		}
		return jScrollPaneRisultatiCongruitaNormalita;
	}

	private JScrollPane getJScrollPaneTerritorialita() {
		if (jScrollPaneTerritorialita == null) {
			// The list is created before the viewport content is built, so it already exists while
			// that content is made. It is recreated only when the scroll pane is first built.
			terrVect =new Vector();
			jScrollPaneTerritorialita = new JScrollPane();
			jScrollPaneTerritorialita.getAccessibleContext().setAccessibleName("Pannello Territorialità");
			jScrollPaneTerritorialita.getAccessibleContext().setAccessibleDescription("Pannello Territorialità");
			jScrollPaneTerritorialita.setViewportView(getJTabbedPaneTerritorialita());
		}
		return jScrollPaneTerritorialita;

	}

	
	
	private JPanel getJPanelAnalisiDiscriminante() {
		if (jPanelAnalisiDiscriminante==null){
		// TITOLO ANALISI DISCRIMINANTE 
					GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
					gridBagConstraints1.gridx = 0;
					gridBagConstraints1.weightx =1.0D;
					gridBagConstraints1.fill = GridBagConstraints.BOTH;
					gridBagConstraints1.gridwidth=2;
					gridBagConstraints1.weighty=0D;
				    gridBagConstraints1.gridy=0;  
				    
				jLabelTitoloAD = new JLabel();
				jLabelTitoloAD.setText("ANALISI DISCRIMINANTE");
				jLabelTitoloAD.setBackground(new java.awt.Color(0,153,51));
				jLabelTitoloAD.setFont(new java.awt.Font("Dialog", 1, 18));
				jLabelTitoloAD.setForeground(java.awt.Color.white);
				jLabelTitoloAD.setHorizontalTextPosition(SwingConstants.TRAILING);
				jLabelTitoloAD.setHorizontalAlignment(SwingConstants.CENTER);			
				jLabelTitoloAD.setOpaque(true);			
				
				
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.weightx =.8D;
				gridBagConstraints2.weighty=1D;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				gridBagConstraints2.gridwidth=1;
				gridBagConstraints2.insets=new java.awt.Insets(0,10,0,2);
				gridBagConstraints2.gridy=1;
			
				//	SPAZIO GRANDE PANNELLO BIANCO INIZIALE
			GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.weightx =1.0D;
				gridBagConstraints5.weighty=0D;
				gridBagConstraints5.gridwidth=2;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				gridBagConstraints5.ipady=30;
				gridBagConstraints5.gridy=3;
			// These title labels are new instances because a Swing component can sit in only one
			// container. The fields now refer to this panel's labels, not to those of the
			// normality panel.
			jLabelSpazioLibero= new JLabel();
				jLabelSpazioLibero.setText("");
			//SPAZIO SOTTOLINEATURA
			GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
				gridBagConstraints4.gridx = 0;
				gridBagConstraints4.weightx =1.0D;
				gridBagConstraints4.gridwidth=2;
				gridBagConstraints4.weighty=0D;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				gridBagConstraints4.ipady=3;
				gridBagConstraints4.gridy=2;
			jLabelTitoloSottolineatura= new JLabel();
				jLabelTitoloSottolineatura.setText("");
				jLabelTitoloSottolineatura.setBackground(new java.awt.Color(0,153,51));
				jLabelTitoloSottolineatura.setOpaque(true);
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();	
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.gridwidth=2;
				gridBagConstraints3.weightx =1.0D;
				gridBagConstraints3.weighty=0D;
				gridBagConstraints3.ipady=2;
				gridBagConstraints3.gridy=1;
			jLabelTitoloSpazio= new JLabel();
				jLabelTitoloSpazio.setText("");		
				
			//Gruppi Omogenei
				GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
				gridBagConstraints6.gridx = 0;
				gridBagConstraints6.fill = GridBagConstraints.BOTH;
				gridBagConstraints6.weightx = .8D;
				gridBagConstraints6.weighty=0D;
				gridBagConstraints6.ipady=10;
				gridBagConstraints6.insets=new java.awt.Insets(0,10,3,1);
				gridBagConstraints6.gridy=4;
				jLabelGruppiOmogenei=new JLabel();
				jLabelGruppiOmogenei.setText("GRUPPI OMOGENEI");
				jLabelGruppiOmogenei.setForeground (new java.awt.Color(0,153,51));
				jLabelGruppiOmogenei.setBackground(Color.white);
				jLabelGruppiOmogenei.setFont(new java.awt.Font("Dialog", 1, 16));
				// Alignment 0 is SwingConstants.CENTER.
				jLabelGruppiOmogenei.setHorizontalAlignment(0);
				jLabelGruppiOmogenei.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160), 1));
			
			//Probabilità
				GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 1;
				gridBagConstraints7.fill = GridBagConstraints.BOTH;
				gridBagConstraints7.weightx = .4D;
				gridBagConstraints7.weighty=0D;
				gridBagConstraints7.insets=new java.awt.Insets(0,1,3,10);
				gridBagConstraints7.ipady=10;
				gridBagConstraints7.gridy=4;
				jLabelProbabilita=new JLabel();
				jLabelProbabilita.setText("PROBABILITA'");
				jLabelProbabilita.setHorizontalAlignment(0);
				jLabelProbabilita.setFont(new java.awt.Font("Dialog", 1, 16));				
				jLabelProbabilita.setForeground (new java.awt.Color(0,153,51));
				jLabelProbabilita.setBackground(Color.white);
				jLabelProbabilita.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160), 1));
				
			
			// Row 5 holds the two body panels. They are the only added cells with weighty above
			// zero, so they take the vertical growth of the panel.
			GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
				gridBagConstraints8.gridx = 0;
				gridBagConstraints8.weightx =.8D;
				gridBagConstraints8.weighty=.8D;
				gridBagConstraints8.fill = GridBagConstraints.BOTH;
				gridBagConstraints8.gridy=5;	
		
	
			
			GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
				gridBagConstraints9.gridx = 1;
				gridBagConstraints9.weightx =.4D;
				gridBagConstraints9.weighty=.8D;
				gridBagConstraints9.fill = GridBagConstraints.BOTH;
				gridBagConstraints9.insets = new java.awt.Insets(0,1,0,10);	
				gridBagConstraints9.gridy=5;	
	
	
			// Rows 0 to 3 repeat the title layout of the normality panel: title, 2px spacer, 3px
			// green underline, 30px blank.
			jPanelAnalisiDiscriminante=new JPanel();
			jPanelAnalisiDiscriminante.setLayout(new java.awt.GridBagLayout());
			jPanelAnalisiDiscriminante.setBackground(java.awt.Color.white);
			
			jPanelAnalisiDiscriminante.add(jLabelTitoloAD,gridBagConstraints1);
			jPanelAnalisiDiscriminante.add(jLabelTitoloSpazio,gridBagConstraints3);
			jPanelAnalisiDiscriminante.add(jLabelTitoloSottolineatura,gridBagConstraints4);
			jPanelAnalisiDiscriminante.add(jLabelSpazioLibero,gridBagConstraints5);
			
			
			
			jPanelAnalisiDiscriminante.add(jLabelGruppiOmogenei,gridBagConstraints6);
			
			jPanelAnalisiDiscriminante.add(jLabelProbabilita,gridBagConstraints7);
			
			jPanelAnalisiDiscriminante.add(getJPanelBodySxAD(),gridBagConstraints8);			
			
			jPanelAnalisiDiscriminante.add(getJPanelBodyDxAD(),gridBagConstraints9);
		}
		
		return jPanelAnalisiDiscriminante;
		
	}
	private JPanel getJPanelBodySxAD() {
		if (jPanelBodySxAD==null){
			boolean pari;
			GridBagConstraints gridBagConstraints;
			jPanelBodySxAD = new JPanel();
			jPanelBodySxAD.setLayout(new java.awt.GridBagLayout());
			jPanelBodySxAD.setBackground(java.awt.Color.white);
			pari=false;
			// Group i goes on row i. With zero groups the loop adds nothing and only the bottom
			// filler is shown.
			for(int i=0;i<numGruppiOmogenei;i++){
				
				
				gridBagConstraints = new GridBagConstraints();
				
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy=i;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.weightx =1.0D;
				gridBagConstraints.weighty=0D;
				gridBagConstraints.ipady=15;
				gridBagConstraints.insets = new java.awt.Insets(1,10,1,0);
				
				
				
				javax.swing.JLabel lab = new JLabel();
				
				// righe a colori alternati
				if (!pari){	
					lab.setBackground(new java.awt.Color(160,255,160));
					pari=true;
				}
				else {	
					lab.setBackground(new java.awt.Color(241, 241, 241));
					pari=false;
				}		
					lab.setOpaque(true);
					lab.setText("ciaoooo");
					jPanelBodySxAD.add(lab,gridBagConstraints);
					// gruppiOmogeneiVect is created with the object and never cleared here. The
					// panel is built only once, so it ends up holding numGruppiOmogenei labels in
					// row order.
					gruppiOmogeneiVect.add(lab);
			}
				gridBagConstraints = new java.awt.GridBagConstraints();
					gridBagConstraints.gridx = 0;
					// The filler goes on the first free row and takes all spare height (weighty
					// 1), which keeps the group rows packed at the top.
					gridBagConstraints.gridy= numGruppiOmogenei;
				    gridBagConstraints.fill = GridBagConstraints.BOTH;
				    gridBagConstraints.weightx=1D;
				    gridBagConstraints.insets = new java.awt.Insets(0,10,0,1);
				    gridBagConstraints.weighty=1D;
				 javax.swing.JLabel lab = new JLabel();
				 	lab.setOpaque(true);
				 	lab.setBackground (Color.white);
				jPanelBodySxAD.add(lab,gridBagConstraints);
				
		}
		
		return jPanelBodySxAD;
	}

	/**
	 * Panel showing the outcome figures. Each getter builds its sub-panel on the first call, caches it
	 * in its field and returns the cached instance afterwards. Counts and maps read during building
	 * must be ready before that first call.
	 */
	private JPanel getJPanelBodyDxAD()
	{
		if(jPanelBodyDxAD == null)
		{
			jPanelBodyDxAD = new JPanel();
			jPanelBodyDxAD.setLayout(new GridBagLayout());
			jPanelBodyDxAD.setBackground(Color.white);
			labelProbVect = new Vector();
			constraintsLabelIstoSfondoVect = new Vector();
			// Rows alternate colours, starting with green. Row 0 is green (160,255,160), row 1
			// grey (241,241,241), row 2 green again. The left territorial panel and the right one
			// use the same sequence, so their rows line up in colour.
			boolean isGreen = false;
			// numGruppiOmogenei must be set before the first call; a later change has no effect.
			// With 0, only the filler row is added.
			for(int i=0; i<numGruppiOmogenei; i++)
			{
				// aggiungo la prima etichetta del probabile
				GridBagConstraints constraintsLabelProb = new GridBagConstraints();
				constraintsLabelProb.gridx = 0;
				constraintsLabelProb.gridy = i;
				constraintsLabelProb.fill = GridBagConstraints.HORIZONTAL;
				// With the histogram column at 0.7, spare width is split 30/70 between the
				// probability column and the histogram column.
				constraintsLabelProb.weightx = 0.3d;
				constraintsLabelProb.weighty = 0d;
				// ipady 15 adds 15 px to the label's preferred height, so each data row is that
				// much taller than its text.
				constraintsLabelProb.ipady = 15;
				constraintsLabelProb.insets = new Insets(1,0,1,0);
				JLabel labelProb = new JLabel();
				labelProb.setHorizontalTextPosition(SwingConstants.TRAILING);
				labelProb.setHorizontalAlignment(SwingConstants.CENTER);
				if(!isGreen)
				{
					labelProb.setBackground(new Color(160,255,160));
					isGreen = true;
				}
				else
				{
					labelProb.setBackground(new Color(241,241,241));
					isGreen = false;
				}
				labelProb.setOpaque(true);
				jPanelBodyDxAD.add(labelProb, constraintsLabelProb);
				labelProbVect.add(labelProb);

				// aggiungo il panel contenente le label di istogrammi
				GridBagConstraints constraintsPanelIsto = new GridBagConstraints();
				constraintsPanelIsto.gridx = 1;
				constraintsPanelIsto.gridy = i;
				constraintsPanelIsto.fill = GridBagConstraints.HORIZONTAL;
				constraintsPanelIsto.weightx = 0.7d;
				constraintsPanelIsto.weighty = 0d;
				constraintsPanelIsto.ipady = 15;
				// The 5 px left inset keeps the histogram border off the probability label.
				constraintsPanelIsto.insets = new Insets(1,5,1,0);
				// The two histogram labels below are not added to panelIsto here. Each one is
				// stored with its constraints at index i, next to panelIsto at the same index in
				// panelIstoVect.
				JPanel panelIsto = new JPanel();
				panelIsto.setLayout(new GridBagLayout());
				panelIsto.setBorder(BorderFactory.createLineBorder(new Color(157,98,135),1));
				panelIsto.setBackground(Color.white);
				jPanelBodyDxAD.add(panelIsto, constraintsPanelIsto);

				// creo la label con lo sfondo dell'istogramma
				GridBagConstraints constraintsLabelIstoSfondo = new GridBagConstraints();
				constraintsLabelIstoSfondo.gridx = 1;
				constraintsLabelIstoSfondo.gridy = 0;
				constraintsLabelIstoSfondo.fill = GridBagConstraints.BOTH;
				constraintsLabelIstoSfondo.weighty = 1d;
				constraintsLabelIstoSfondo.anchor = GridBagConstraints.EAST;
				JLabel labelIstoSfondo = new JLabel();
				labelIstoSfondo.setBackground(Color.white);
				labelIstoSfondo.setOpaque(true);
				labelIstoSfondo.setText("");
				constraintsLabelIstoSfondoVect.add(constraintsLabelIstoSfondo);
				labelIstoSfondoVect.add(labelIstoSfondo);

				// creo la label con il colore dell'istogramma
				GridBagConstraints constraintsLabelIstoValore = new GridBagConstraints();
				// The value label sits in column 0 and the background label in column 1. Neither
				// has a weightx, so nothing here decides how the row width is split between them.
				constraintsLabelIstoValore.gridx = 0;
				constraintsLabelIstoValore.gridy = 0;
				constraintsLabelIstoValore.fill = GridBagConstraints.BOTH;
				constraintsLabelIstoValore.weighty = 1d;
				constraintsLabelIstoValore.anchor = GridBagConstraints.EAST;
				JLabel labelIstoValore = new JLabel();
				labelIstoValore.setBackground(new Color(225,140,193));
				labelIstoValore.setOpaque(true);
				labelIstoValore.setText("");
				constraintsLabelIstoValoreVect.add(constraintsLabelIstoValore);
				labelIstoValoreVect.add(labelIstoValore);
				panelIstoVect.add(panelIsto);
			}
			// The filler row sits one past the last data row and has weighty 1, so it takes all
			// spare height. Without it, GridBagLayout would centre the zero-weight rows vertically
			// instead of packing them at the top.
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = numGruppiOmogenei;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 0;
			constraints.insets = new Insets(0,0,0,1);
			constraints.weighty = 1;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);

			// jPanelBodySxAD is used directly, not through a getter, so it has to exist before
			// this panel is first built.
			jPanelBodySxAD.add(lab,constraints);
			jPanelBodyDxAD.add(lab,constraints);			
		}
		return jPanelBodyDxAD;
	}

	private JPanel getJPanelBodySxTerr() 
	{
		if(jPanelBodySxTerr == null)
		{
			jPanelBodySxTerr = new JPanel();
			jPanelBodySxTerr.setLayout(new GridBagLayout());
			jPanelBodySxTerr.setBackground(Color.white);
			boolean isGreen = false;
			descrClusterTerrVect = new Vector();
			// There is one description label per territorial cluster, in the same order as the
			// value labels of getJPanelBodyDxTerr, so index i in both vectors refers to the same
			// cluster.
			for(int i=0; i<numClusterTerritoriali; i++)
			{
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = i;
				constraints.fill = GridBagConstraints.HORIZONTAL;
				constraints.weightx = 1d;
				constraints.weighty = 0d;
				constraints.ipady = 15;
				// The 10 px left inset indents the descriptions and is repeated on the filler so
				// the column edge stays straight.
				constraints.insets = new Insets(1,10,1,0);
				JLabel lab = new JLabel();
				if(!isGreen)
				{
					lab.setBackground(new Color(160,255,160));
					isGreen = true;
				}
				else
				{
					lab.setBackground(new Color(241,241,241));
					isGreen = false;
				}
				lab.setOpaque(true);

				jPanelBodySxTerr.add(lab,constraints);
				descrClusterTerrVect.add(lab);
			}
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = numClusterTerritoriali;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 1d;
			constraints.insets = new Insets(0,10,0,1);
			constraints.weighty = 1d;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);

			jPanelBodySxTerr.add(lab,constraints);

			// Only the livelloTerr value current at the first call is registered, because the
			// panel is built once. descrClusterTerrHash and livelloTerr must be set before then,
			// and put replaces any vector already stored under that key.
			descrClusterTerrHash.put(livelloTerr, descrClusterTerrVect);
		}
		return jPanelBodySxTerr;
	}

	private JPanel getJPanelBodyDxTerr()
	{
		if(jPanelBodyDxTerr == null)
		{
			jPanelBodyDxTerr = new JPanel();
			jPanelBodyDxTerr.setLayout(new GridBagLayout());
			jPanelBodyDxTerr.setBackground(Color.white);
			boolean isGreen = false;
			valClusterTerrVect = new Vector();
			for(int i=0; i<numClusterTerritoriali; i++)
			{
				GridBagConstraints constraintsLabelProb = new GridBagConstraints();
				constraintsLabelProb.gridx = 0;
				constraintsLabelProb.gridy = i;
				constraintsLabelProb.fill = GridBagConstraints.HORIZONTAL;
				constraintsLabelProb.weightx = 0.3d;
				constraintsLabelProb.weighty = 0d;
				constraintsLabelProb.ipady = 15;
				constraintsLabelProb.insets = new Insets(1,0,1,0);
				JLabel labelProb = new JLabel();
				labelProb.setHorizontalTextPosition(SwingConstants.TRAILING);
				labelProb.setHorizontalAlignment(SwingConstants.CENTER);
				if(!isGreen)
				{
					labelProb.setBackground(new Color(160,255,160));
					isGreen = true;
				}
				else
				{
					labelProb.setBackground(new Color(241,241,241));
					isGreen = false;
				}
				labelProb.setOpaque(true);
				jPanelBodyDxTerr.add(labelProb, constraintsLabelProb);
				valClusterTerrVect.add(labelProb);
			}
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = numClusterTerritoriali;
			constraints.fill = GridBagConstraints.BOTH;
			// The column's only weighted cell is the cluster labels' 0.3, so that column receives
			// all spare width.
			constraints.weightx = 0;
			constraints.insets = new Insets(0,0,0,1);
			constraints.weighty = 1;
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);

			jPanelBodyDxTerr.add(lab,constraints);
			// Same rule as the left panel: valClusterTerrHash must exist, and the vector is stored
			// under the livelloTerr value of the first build, replacing any earlier entry.
			valClusterTerrHash.put(livelloTerr, valClusterTerrVect);
		}
		return jPanelBodyDxTerr;
	}

	/**
	 * Builds two indicator rows, at gridy 0 and gridy 2, separated by an empty panel at gridy 1.
	 * Both rows use six columns: caption, value, "Minimo" caption, value, upper-bound caption,
	 * value. A cell moved to another gridx breaks this alignment.
	 */
	private JPanel getJPanelRisultatiIndicatoreCoerenza()
	{
		if(jPanelRisultatiIndicatoreCoerenza == null)
		{
			GridBagConstraints constraintsValoreMassimo = new GridBagConstraints();
			constraintsValoreMassimo.gridx = 5;
			// Captions weigh 0.3 and values 0.1, for a total of 1.2 per row. Each caption
			// therefore gets 0.3/1.2 = 25% of the spare width and each value about 8%.
			constraintsValoreMassimo.weightx = 0.1d;
			constraintsValoreMassimo.fill = GridBagConstraints.BOTH;
			// The 10 px right inset mirrors the 10 px left inset on the first caption, framing the
			// row inside the border.
			constraintsValoreMassimo.insets = new Insets(0,0,0,10);
			constraintsValoreMassimo.gridy = 0;
			jLabelValoreMassimo = new JLabel();
			jLabelValoreMassimo.setText("jLabelValoreMassimo");
			jLabelValoreMassimo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMassimo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelValoreMassimo.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMassimo.setHorizontalAlignment(SwingConstants.CENTER);
			GridBagConstraints constraintsMassimo = new GridBagConstraints();
			constraintsMassimo.gridx = 4;
			constraintsMassimo.weightx = 0.3d;
			constraintsMassimo.fill = GridBagConstraints.BOTH;
			constraintsMassimo.ipady = 10;
			constraintsMassimo.ipadx = 20;
			constraintsMassimo.gridy = 0;
			jLabelMassimo = new JLabel();
			jLabelMassimo.setText("  Massimo");
			// The preferred width is 61 px plus ipadx 20, so 81 px, before any weight share.
			// Longer caption text fits only if the weight gives the column more room.
			jLabelMassimo.setPreferredSize(new Dimension(61, 18));
			jLabelMassimo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsValoreMinimo = new GridBagConstraints();
			constraintsValoreMinimo.gridx = 3;
			constraintsValoreMinimo.weightx = 0.1d;
			constraintsValoreMinimo.fill = GridBagConstraints.BOTH;
			constraintsValoreMinimo.gridy = 0;
			jLabelValoreMinimo = new JLabel();
			jLabelValoreMinimo.setText("1,23");
			jLabelValoreMinimo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimo.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMinimo.setBorder(BorderFactory
					.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsMinimo = new GridBagConstraints();
			constraintsMinimo.gridx = 2;
			constraintsMinimo.weightx = 0.3d;
			constraintsMinimo.fill = GridBagConstraints.BOTH;
			constraintsMinimo.ipadx = 20;
			constraintsMinimo.ipady = 10;
			constraintsMinimo.gridy = 0;
			jLabelMinimo = new JLabel();
			jLabelMinimo.setText("  Minimo    ");
			jLabelMinimo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsValoreCalcolato = new GridBagConstraints();
			constraintsValoreCalcolato.gridx = 1;
			constraintsValoreCalcolato.weightx = 0.1d;
			constraintsValoreCalcolato.fill = GridBagConstraints.BOTH;
			constraintsValoreCalcolato.ipady = 10;
			constraintsValoreCalcolato.gridy = 0;
			jLabelValoreCalcolato = new JLabel();
			jLabelValoreCalcolato.setText("3345");
			jLabelValoreCalcolato.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelValoreCalcolato.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreCalcolato.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints constraintsCalcolato = new GridBagConstraints();
			constraintsCalcolato.gridx = 0;
			constraintsCalcolato.fill = GridBagConstraints.BOTH;
			constraintsCalcolato.anchor = GridBagConstraints.CENTER;
			constraintsCalcolato.ipady = 10;
			constraintsCalcolato.ipadx = 20;
			constraintsCalcolato.weightx = 0.3d;
			constraintsCalcolato.insets = new Insets(0,10,0,0);
			constraintsCalcolato.gridy = 0;
			jLabelCalcolato = new JLabel();
			jLabelCalcolato.setText("  Calcolato");
			jLabelCalcolato.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			GridBagConstraints gridBagConstraints18vuoto = new GridBagConstraints();
			gridBagConstraints18vuoto.gridx = 0;
			gridBagConstraints18vuoto.fill = GridBagConstraints.BOTH;
			gridBagConstraints18vuoto.anchor = GridBagConstraints.CENTER;
			gridBagConstraints18vuoto.weightx = 1.0d;
			gridBagConstraints18vuoto.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints18vuoto.gridy = 1;
			// gridwidth 6 makes the spacer span every column, so it separates the rows without
			// adding a column.
			gridBagConstraints18vuoto.gridwidth = 6;
			jComponentRigaVuota = new JPanel();
			((JPanel) jComponentRigaVuota).setOpaque(true);
			((JPanel) jComponentRigaVuota).setBackground(Color.white);
			GridBagConstraints constraintsValoreSogliaRF = new GridBagConstraints();
			constraintsValoreSogliaRF.gridx = 5;
			constraintsValoreSogliaRF.weightx = 0.1d;
			constraintsValoreSogliaRF.fill = GridBagConstraints.BOTH;
			constraintsValoreSogliaRF.insets = new Insets(0, 0, 0, 10);
			constraintsValoreSogliaRF.gridy = 2;
			jLabelValoreSogliaRF = new JLabel();
			jLabelValoreSogliaRF.setText("0,16");
			jLabelValoreSogliaRF.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreSogliaRF.setBorder(BorderFactory.createLineBorder(
					Color.gray, 1));
			jLabelValoreSogliaRF.setPreferredSize(new Dimension(30, 18));
			jLabelValoreSogliaRF.setHorizontalAlignment(SwingConstants.CENTER);
			GridBagConstraints constraintsSogliaRF = new GridBagConstraints();
			constraintsSogliaRF.gridx = 4;
			constraintsSogliaRF.weightx = 0.3d;
			constraintsSogliaRF.fill = GridBagConstraints.BOTH;
			constraintsSogliaRF.ipady = 10;
			constraintsSogliaRF.ipadx = 20;
			constraintsSogliaRF.gridy = 2;
			jLabelSogliaRF = new JLabel();
			jLabelSogliaRF.setText("  Rimanenze finali sui ricavi (soglia massima)");
			jLabelSogliaRF.setPreferredSize(new Dimension(61, 18));
			jLabelSogliaRF.setBorder(BorderFactory
					.createLineBorder(Color.gray, 1));
			GridBagConstraints constraintsValoreMinimoRF = new GridBagConstraints();
			constraintsValoreMinimoRF.gridx = 3;
			constraintsValoreMinimoRF.weightx = 0.1d;
			constraintsValoreMinimoRF.fill = GridBagConstraints.BOTH;
			constraintsValoreMinimoRF.gridy = 2;
			jLabelValoreMinimoRF = new JLabel();
			jLabelValoreMinimoRF.setText("1,23");
			jLabelValoreMinimoRF.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMinimoRF.setBorder(BorderFactory.createLineBorder(
					Color.gray, 1));
			GridBagConstraints constraintsMinimoRF = new GridBagConstraints();
			constraintsMinimoRF.gridx = 2;
			constraintsMinimoRF.weightx = 0.3d;
			constraintsMinimoRF.fill = GridBagConstraints.BOTH;
			constraintsMinimoRF.ipadx = 20;
			constraintsMinimoRF.ipady = 10;
			constraintsMinimoRF.gridy = 2;
			jLabelMinimoRF = new JLabel();
			jLabelMinimoRF.setText("  Minimo    ");
			jLabelMinimoRF.setBorder(BorderFactory.createLineBorder(
					Color.gray, 1));
			GridBagConstraints constraintsValoreRF = new GridBagConstraints();
			constraintsValoreRF.gridx = 1;
			constraintsValoreRF.weightx = 0.1d;
			constraintsValoreRF.fill = GridBagConstraints.BOTH;
			constraintsValoreRF.ipady = 10;
			constraintsValoreRF.gridy = 2;
			jLabelValoreRF = new JLabel();
			jLabelValoreRF.setText("0,03");
			jLabelValoreRF.setBorder(BorderFactory
					.createLineBorder(Color.gray, 1));
			jLabelValoreRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreRF.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints constraintsRF = new GridBagConstraints();
			constraintsRF.gridx = 0;
			constraintsRF.fill = GridBagConstraints.BOTH;
			constraintsRF.anchor = GridBagConstraints.CENTER;
			constraintsRF.ipady = 10;
			constraintsRF.ipadx = 20;
			constraintsRF.weightx = 0.3d;
			constraintsRF.insets = new Insets(0, 10, 0, 0);
			constraintsRF.gridy = 2;
			jLabelRF = new JLabel();
			jLabelRF.setText("  Rimanenze finali sui ricavi (valore calcolato)");
			jLabelRF.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelRF.setPreferredSize(new Dimension(61, 18));

			jPanelRisultatiIndicatoreCoerenza = new JPanel();
			jPanelRisultatiIndicatoreCoerenza.setLayout(new GridBagLayout());
			jPanelRisultatiIndicatoreCoerenza.setBackground(Color.white);
			// The border reuses the green of the alternating rows.
			jPanelRisultatiIndicatoreCoerenza.setBorder(BorderFactory.createLineBorder(new Color(160,255,160),3));
			jPanelRisultatiIndicatoreCoerenza.setOpaque(true);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelCalcolato,
					constraintsCalcolato);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreCalcolato,
					constraintsValoreCalcolato);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelMinimo,
					constraintsMinimo);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMinimo,
					constraintsValoreMinimo);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelMassimo,
					constraintsMassimo);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMassimo,
					constraintsValoreMassimo);
			jPanelRisultatiIndicatoreCoerenza.add(jComponentRigaVuota,
					gridBagConstraints18vuoto);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelRF,
					constraintsRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreRF,
					constraintsValoreRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelMinimoRF,
					constraintsMinimoRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMinimoRF,
					constraintsValoreMinimoRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelSogliaRF,
					constraintsSogliaRF);
			jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreSogliaRF,
					constraintsValoreSogliaRF);

			// Each label is appended to its list once, because this block runs only on the first
			// build. Index 0 of every *CoVect list therefore refers to this panel's labels.
			labelValoreCalcolatoCoVect.add(jLabelValoreCalcolato);
			labelValoreMinimoCoVect.add(jLabelValoreMinimo);
			labelValoreMassimoCoVect.add(jLabelValoreMassimo);
			labelCalcolatoCoVect.add(jLabelCalcolato);
			labelMinimoCoVect.add(jLabelMinimo);
			labelMassimoCoVect.add(jLabelMassimo);

			labelValoreRFCoVect.add(jLabelValoreRF);
			labelValoreMinimoRFCoVect.add(jLabelValoreMinimoRF);
			labelValoreSogliaRFCoVect.add(jLabelValoreSogliaRF);
			labelRFCoVect.add(jLabelRF);
			labelMinimoRFCoVect.add(jLabelMinimoRF);
			labelSogliaRFCoVect.add(jLabelSogliaRF);
			componentRigaVuotaCoVect.add(jComponentRigaVuota);
		}
		return jPanelRisultatiIndicatoreCoerenza;
	}

	/**
	 * Result panel for the normality indicator. The table is built on first use in
	 * getJPanelRisultatiIndicatoreNormalita, and each label is kept both in a field and in a per-role
	 * vector.
	 */
	// -----------------------

	/**
	 * This method initializes jPanelRisultatiIndicatoreNormalita
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelRisultatiIndicatoreNormalita()
	{
		// Builds the panel only on the first call and returns the same instance afterwards. This
		// guard is also what keeps every tracking vector at exactly one element, so any path that
		// rebuilds the panel must clear those vectors first.
		if (jPanelRisultatiIndicatoreNormalita == null)
		{
			GridBagConstraints gridBagConstraints18_2 = new GridBagConstraints();

			gridBagConstraints18_2.gridx = 5;
			// Caption columns 0, 2 and 4 weigh 0.3 and value columns 1, 3 and 5 weigh 0.1, so the
			// weights total 1.2. Surplus width therefore goes 0.3/1.2 = 25% to each caption column
			// and about 8% to each value column.
			gridBagConstraints18_2.weightx = 0.1d;
			gridBagConstraints18_2.fill = GridBagConstraints.BOTH;
			// The right inset of 10 on column 5 matches the left inset of 10 on column 0 in every
			// row, keeping the cells off the 3-pixel outer border.
			gridBagConstraints18_2.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints18_2.gridy = 2;
			jLabelValoreSogliaRF = new JLabel();
			jLabelValoreSogliaRF.setText("0,16"); // finta soglia rimanenze finali
			jLabelValoreSogliaRF.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreSogliaRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			// Every value label in columns 3 and 5 has this 30x18 preferred size, so those columns
			// do not resize with the numbers shown. The column 1 labels carry none, so that column
			// follows its text.
			jLabelValoreSogliaRF.setPreferredSize(new java.awt.Dimension(30, 18));
			jLabelValoreSogliaRF.setHorizontalAlignment(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints17_2 = new GridBagConstraints();

			gridBagConstraints17_2.gridx = 4;
			gridBagConstraints17_2.weightx = 0.3d;
			gridBagConstraints17_2.fill = GridBagConstraints.BOTH;
			// With ipady 10, an 18-pixel preferred height becomes a 28-pixel cell. The ipadx of 20
			// turns the 61-pixel preferred width into 81.
			gridBagConstraints17_2.ipady = 10;
			gridBagConstraints17_2.ipadx = 20;
			gridBagConstraints17_2.gridy = 2;
			jLabelSogliaRF = new JLabel();
			jLabelSogliaRF.setText("  Rimanenze finali sui ricavi (soglia massima)");
			// The 61-pixel preferred width keeps this long caption from setting column 4's width.
			// The column grows only through weightx, and when it is narrower than the text, JLabel
			// cuts it with an ellipsis.
			jLabelSogliaRF.setPreferredSize(new Dimension(61, 18));
			jLabelSogliaRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints16_2 = new GridBagConstraints();

			gridBagConstraints16_2.gridx = 3;
			gridBagConstraints16_2.weightx = 0.1d;
			gridBagConstraints16_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints16_2.gridy = 2;
			jLabelValoreMinimoRF = new JLabel();
			jLabelValoreMinimoRF.setText("1,23"); // finto minimo rimanenze finali
			jLabelValoreMinimoRF
			        .setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimoRF.setPreferredSize(new java.awt.Dimension(30, 18));
			jLabelValoreMinimoRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints15_2 = new GridBagConstraints();

			gridBagConstraints15_2.gridx = 2;
			gridBagConstraints15_2.weightx = 0.3d;
			gridBagConstraints15_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints15_2.ipadx = 20;
			gridBagConstraints15_2.ipady = 10;
			gridBagConstraints15_2.gridy = 2;
			jLabelMinimoRF = new JLabel();
			jLabelMinimoRF.setText("  Minimo");
			jLabelMinimoRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints14_2 = new GridBagConstraints();

			gridBagConstraints14_2.gridx = 1;
			gridBagConstraints14_2.weightx = 0.1d;
			gridBagConstraints14_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints14_2.ipady = 10;
			gridBagConstraints14_2.gridy = 2;
			jLabelValoreRF = new JLabel();
			jLabelValoreRF.setText("0,03");
			jLabelValoreRF
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelValoreRF.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreRF.setHorizontalTextPosition(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints13_2 = new GridBagConstraints();

			gridBagConstraints13_2.gridx = 0;
			gridBagConstraints13_2.fill = GridBagConstraints.BOTH;
			gridBagConstraints13_2.anchor = GridBagConstraints.CENTER;
			gridBagConstraints13_2.ipady = 10;
			gridBagConstraints13_2.ipadx = 20;
			gridBagConstraints13_2.weightx = 0.3d;
			gridBagConstraints13_2.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints13_2.gridy = 2;
			jLabelRF = new JLabel();
			jLabelRF.setText("    Rimanenze finali sui ricavi (valore calcolato)");
			jLabelRF.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelRF.setPreferredSize(new Dimension(61, 18));

			// riga vuota tra serie normale e serie crisi DSNE
			GridBagConstraints gridBagConstraintsRigaVuotaDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsRigaVuotaDSNECrisi.gridx = 0;
			gridBagConstraintsRigaVuotaDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsRigaVuotaDSNECrisi.anchor = GridBagConstraints.CENTER;
			gridBagConstraintsRigaVuotaDSNECrisi.weightx = 1d;
			gridBagConstraintsRigaVuotaDSNECrisi.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsRigaVuotaDSNECrisi.gridy = 3;
			// Spans all six columns, so the white strip runs the full width between the
			// final-inventory row and the crisis rows.
			gridBagConstraintsRigaVuotaDSNECrisi.gridwidth = 6;
			// An empty JPanel uses FlowLayout with 5-pixel gaps, so its preferred height is 10
			// pixels, which becomes the height of this blank row.
			jComponentRigaVuotaDSNECrisi = new JPanel();
			((JPanel) jComponentRigaVuotaDSNECrisi).setOpaque(true);
			((JPanel) jComponentRigaVuotaDSNECrisi).setBackground(Color.white);

			// riga di intestazione relativa a DSNE crisi
			GridBagConstraints gridBagConstraintsRigaIntestazioneDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsRigaIntestazioneDSNECrisi.gridx = 0;
			gridBagConstraintsRigaIntestazioneDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsRigaIntestazioneDSNECrisi.anchor = GridBagConstraints.CENTER;
			gridBagConstraintsRigaIntestazioneDSNECrisi.ipady = 10;
			gridBagConstraintsRigaIntestazioneDSNECrisi.ipadx = 20;
			gridBagConstraintsRigaIntestazioneDSNECrisi.weightx = 0.3d;
			gridBagConstraintsRigaIntestazioneDSNECrisi.insets = new Insets(0, 10, 0, 0);
			gridBagConstraintsRigaIntestazioneDSNECrisi.gridy = 4;
			jLabelRigaIntestazioneDSNECrisi = new JLabel();
			// Same green as the panel's outer border, so the header reads as part of the frame.
			jLabelRigaIntestazioneDSNECrisi.setBackground(new Color(0xa0, 0xff, 0xa0));
			// JLabel paints no background unless it is opaque, so without this the green header
			// colour would not show.
			jLabelRigaIntestazioneDSNECrisi.setOpaque(true);
			jLabelRigaIntestazioneDSNECrisi.setText("Indicatore corretto per effetto crisi (dicitura modificata a runtime con indicazione anno)");

			// riga di indicazione valore calcolato
			GridBagConstraints gridBagConstraintsValoreCalcolatoDicituraDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.gridx = 0;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.anchor
			        = GridBagConstraints.CENTER;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.ipady = 10;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.ipadx = 20;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.weightx = 0.3d;
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.insets = new Insets(0, 10, 0, 0);
			gridBagConstraintsValoreCalcolatoDicituraDSNECrisi.gridy = 5;
			jLabelValoreCalcolatoDicituraDSNECrisi = new JLabel();
			jLabelValoreCalcolatoDicituraDSNECrisi.setText("  Valore Calcolato");
			jLabelValoreCalcolatoDicituraDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraintsValoreCalcolatoValoreDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.gridx = 1;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.weightx = 0.1d;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.ipady = 10;
			gridBagConstraintsValoreCalcolatoValoreDSNECrisi.gridy = 5;
			// Starts with no text and no preferred size. Until text is set, column 1's width comes
			// from the values in rows 0 and 2.
			jLabelValoreCalcolatoValoreDSNECrisi = new JLabel();
			jLabelValoreCalcolatoValoreDSNECrisi.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelValoreCalcolatoValoreDSNECrisi.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreCalcolatoValoreDSNECrisi.setHorizontalTextPosition(SwingConstants.CENTER);

			// riga di indicazione valore di soglia di riferimento
			GridBagConstraints gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.gridx = 2;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.weightx = 0.3d;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.ipadx = 20;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.ipady = 10;
			gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi.gridy = 5;
			jLabelSogliaRiferimentoDicituraDSNECrisi = new JLabel();
			jLabelSogliaRiferimentoDicituraDSNECrisi.setText("  Valore di riferimento    ");
			jLabelSogliaRiferimentoDicituraDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraintsSogliaRiferimentoValoreDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.gridx = 3;
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.weightx = 0.1d;
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSogliaRiferimentoValoreDSNECrisi.gridy = 5;
			jLabelSogliaRiferimentoValoreDSNECrisi = new JLabel();
			jLabelSogliaRiferimentoValoreDSNECrisi.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelSogliaRiferimentoValoreDSNECrisi.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelSogliaRiferimentoValoreDSNECrisi.setPreferredSize(new Dimension(30, 18));
			jLabelSogliaRiferimentoValoreDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			// riga di indicazione maggior ricavo
			GridBagConstraints gridBagConstraintsMaggiorRicavoDicituraDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.gridx = 4;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.weightx = 0.3d;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.ipady = 10;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.ipadx = 20;
			gridBagConstraintsMaggiorRicavoDicituraDSNECrisi.gridy = 5;
			jLabelMaggiorRicavoDicituraDSNECrisi = new JLabel();
			// The caption reads ricavoCompenso as it is at first build. With the initial empty
			// value it shows "  Maggior ", and a later change to the field does not reach this
			// label.
			jLabelMaggiorRicavoDicituraDSNECrisi.setText("  Maggior " + ricavoCompenso);
			jLabelMaggiorRicavoDicituraDSNECrisi.setPreferredSize(new Dimension(61, 18));
			jLabelMaggiorRicavoDicituraDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraintsMaggiorRicavoValoreDSNECrisi
			        = new GridBagConstraints();
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.gridx = 5;
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.weightx = 0.1d;
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.insets = new Insets(0, 0, 0, 10);
			gridBagConstraintsMaggiorRicavoValoreDSNECrisi.gridy = 5;
			jLabelMaggiorRicavoValoreDSNECrisi = new JLabel();
			jLabelMaggiorRicavoValoreDSNECrisi.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelMaggiorRicavoValoreDSNECrisi.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelMaggiorRicavoValoreDSNECrisi.setPreferredSize(new Dimension(30, 18));
			jLabelMaggiorRicavoValoreDSNECrisi.setHorizontalAlignment(SwingConstants.CENTER);

			// Componenti normali-----------

			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();

			gridBagConstraints18.gridx = 5;
			gridBagConstraints18.weightx = 0.1d;
			gridBagConstraints18.fill = GridBagConstraints.BOTH;
			gridBagConstraints18.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints18.gridy = 0;
			jLabelValoreMassimo = new JLabel();
			jLabelValoreMassimo.setText("JLabel");
			jLabelValoreMassimo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMassimo
			        .setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelValoreMassimo.setPreferredSize(new Dimension(30, 18));
			jLabelValoreMassimo.setHorizontalAlignment(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();

			gridBagConstraints17.gridx = 4;
			gridBagConstraints17.weightx = 0.3d;
			gridBagConstraints17.fill = GridBagConstraints.BOTH;
			gridBagConstraints17.ipady = 10;
			gridBagConstraints17.ipadx = 20;
			gridBagConstraints17.gridy = 0;
			jLabelMassimo = new JLabel();
			// Same rule as the crisis-series caption: ricavoCompenso is read once here, so it must
			// be set before the first call for the caption to be complete.
			jLabelMassimo.setText("  Maggior " + ricavoCompenso);
			jLabelMassimo.setPreferredSize(new Dimension(61, 18));
			jLabelMassimo
			        .setBorder(BorderFactory.createLineBorder(Color.gray, 1));

			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();

			gridBagConstraints16.gridx = 3;
			gridBagConstraints16.weightx = 0.1d;
			gridBagConstraints16.fill = GridBagConstraints.BOTH;
			gridBagConstraints16.gridy = 0;
			jLabelValoreMinimo = new JLabel();
			jLabelValoreMinimo.setText("1,23");
			jLabelValoreMinimo
			        .setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelValoreMinimo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreMinimo.setPreferredSize(new java.awt.Dimension(30, 18));
			jLabelValoreMinimo
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();

			gridBagConstraints15.gridx = 2;
			gridBagConstraints15.weightx = 0.3d;
			gridBagConstraints15.fill = GridBagConstraints.BOTH;
			gridBagConstraints15.ipadx = 20;
			gridBagConstraints15.ipady = 10;
			gridBagConstraints15.gridy = 0;
			jLabelMinimo = new JLabel();
			jLabelMinimo.setText("  Valore di riferimento    ");
			jLabelMinimo
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();

			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.weightx = 0.1d;
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			gridBagConstraints14.ipady = 10;
			gridBagConstraints14.gridy = 0;
			jLabelValoreCalcolato = new JLabel();
			jLabelValoreCalcolato.setText("3345");
			jLabelValoreCalcolato
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));
			jLabelValoreCalcolato.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelValoreCalcolato.setHorizontalTextPosition(SwingConstants.CENTER);

			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();

			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.anchor = GridBagConstraints.CENTER;
			gridBagConstraints13.ipady = 10;
			gridBagConstraints13.ipadx = 20;
			gridBagConstraints13.weightx = 0.3d;
			gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints13.gridy = 0;
			jLabelCalcolato = new JLabel();
			jLabelCalcolato.setText("  Valore Calcolato");
			jLabelCalcolato
			        .setBorder(BorderFactory.createLineBorder(java.awt.Color.gray, 1));

			// riga vuota prima della riga RF
			GridBagConstraints gridBagConstraints18vuoto = new GridBagConstraints();
			gridBagConstraints18vuoto.gridx = 0;
			gridBagConstraints18vuoto.fill = GridBagConstraints.BOTH;
			gridBagConstraints18vuoto.anchor = GridBagConstraints.CENTER;
			gridBagConstraints18vuoto.weightx = 1d;
			gridBagConstraints18vuoto.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints18vuoto.gridy = 1;
			gridBagConstraints18vuoto.gridwidth = 6;
			// As with the crisis separator, the empty panel's FlowLayout gaps give this row a
			// preferred height of 10 pixels.
			jComponentRigaVuota = new JPanel();
			((JPanel) jComponentRigaVuota).setOpaque(true);
			((JPanel) jComponentRigaVuota).setBackground(Color.white);

			// Outer container with a six-column GridBagLayout (columns 0 to 5). Rows are 0 normal
			// values, 1 blank, 2 final-inventory ratio, 3 blank, 4 crisis header and 5 crisis
			// values.
			jPanelRisultatiIndicatoreNormalita = new JPanel();
			jPanelRisultatiIndicatoreNormalita.setLayout(new GridBagLayout());
			jPanelRisultatiIndicatoreNormalita.setBackground(Color.white);
			jPanelRisultatiIndicatoreNormalita.setBorder(BorderFactory
			        .createLineBorder(new Color(0xa0, 0xff, 0xa0), 3));
			jPanelRisultatiIndicatoreNormalita.setOpaque(true);

			// -------------------------

			// Normali
			jPanelRisultatiIndicatoreNormalita.add(jLabelCalcolato,
			        gridBagConstraints13);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolato,
			        gridBagConstraints14);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMinimo,
			        gridBagConstraints15);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMinimo,
			        gridBagConstraints16);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMassimo,
			        gridBagConstraints17);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMassimo,
			        gridBagConstraints18);

			jPanelRisultatiIndicatoreNormalita.add(jComponentRigaVuota,
			        gridBagConstraints18vuoto);
			// rigaRF
			jPanelRisultatiIndicatoreNormalita.add(jLabelRF, gridBagConstraints13_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreRF,
			        gridBagConstraints14_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMinimoRF,
			        gridBagConstraints15_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMinimoRF,
			        gridBagConstraints16_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelSogliaRF,
			        gridBagConstraints17_2);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreSogliaRF,
			        gridBagConstraints18_2);

			// Aggiunge le componenti relative a DSNE di crisi
			jPanelRisultatiIndicatoreNormalita.add(jComponentRigaVuotaDSNECrisi,
			        gridBagConstraintsRigaVuotaDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelRigaIntestazioneDSNECrisi,
			        gridBagConstraintsRigaIntestazioneDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolatoDicituraDSNECrisi,
			        gridBagConstraintsValoreCalcolatoDicituraDSNECrisi);
			jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolatoValoreDSNECrisi,
			        gridBagConstraintsValoreCalcolatoValoreDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelSogliaRiferimentoDicituraDSNECrisi,
			        gridBagConstraintsSogliaRiferimentoDicituraDSNECrisi);
			jPanelRisultatiIndicatoreNormalita.add(jLabelSogliaRiferimentoValoreDSNECrisi,
			        gridBagConstraintsSogliaRiferimentoValoreDSNECrisi);

			jPanelRisultatiIndicatoreNormalita.add(jLabelMaggiorRicavoDicituraDSNECrisi,
			        gridBagConstraintsMaggiorRicavoDicituraDSNECrisi);
			jPanelRisultatiIndicatoreNormalita.add(jLabelMaggiorRicavoValoreDSNECrisi,
			        gridBagConstraintsMaggiorRicavoValoreDSNECrisi);

			// accumulo vettori (serie normale)
			labelValoreCalcolatoNormVect.add(jLabelValoreCalcolato);
			// These vectors get one entry each, and only inside the first-build branch. Code
			// reading element 0 before the panel is built finds them empty.
			labelValoreMinimoNormVect.add(jLabelValoreMinimo);
			labelValoreMassimoNormVect.add(jLabelValoreMassimo);
			componentRigaVuotaNormVect.add(jComponentRigaVuota);

			// vettori su serie relativa riga RF nella serie normale
			labelRFNormVect.add(jLabelRF);
			labelValoreRFNormVect.add(jLabelValoreRF);
			labelMinimoRFNormVect.add(jLabelMinimoRF);
			labelValoreMinimoRFNormVect.add(jLabelValoreMinimoRF);
			labelSogliaRFNormVect.add(jLabelSogliaRF);
			labelValoreSogliaRFNormVect.add(jLabelValoreSogliaRF);

			// vettori su serie relativa DSNE di crisi
			componentRigaVuotaDSNECrisi.add(jComponentRigaVuotaDSNECrisi);

			labelRigaIntestazioneDSNECrisiVect.add(jLabelRigaIntestazioneDSNECrisi);

			labelValoreCalcolatoDicituraDSNECrisiVect.add(jLabelValoreCalcolatoDicituraDSNECrisi);
			labelValoreCalcolatoValoreDSNECrisiVect.add(jLabelValoreCalcolatoValoreDSNECrisi);

			labelSogliaRiferimentoDicituraDSNECrisiVect.add(jLabelSogliaRiferimentoDicituraDSNECrisi);
			labelSogliaRiferimentoValoreDSNECrisiVect.add(jLabelSogliaRiferimentoValoreDSNECrisi);

			labelMaggiorRicavoDicituraDSNECrisiVect.add(jLabelMaggiorRicavoDicituraDSNECrisi);
			labelMaggiorRicavoValoreDSNECrisiVect.add(jLabelMaggiorRicavoValoreDSNECrisi);

		}

		return jPanelRisultatiIndicatoreNormalita;
	}
	
    /**
     * Panel that builds the territoriality tabs and a detail area. Each getter builds its component on
     * the first call, caches it in a field and returns the cached one after that.
     */
    /**
     * Empty scroll pane that starts hidden.
     */
    private JScrollPane getJScrollPaneSpaziatrice() {
		if (jScrollPaneSpaziatrice == null) {
			jScrollPaneSpaziatrice = new JScrollPane();
			jScrollPaneSpaziatrice.setVisible(false);
		}
		return jScrollPaneSpaziatrice;
	}
        
        /*
         * This method initializes jTabbedPaneTerritorialita	
         * 	
         * @return javax.swing.JTabbedPane	
         */    
        public JTabbedPane getJTabbedPaneTerritorialita() {
                // The tabs are built only once. Flags and parameters changed after the first call
                // have no effect on the returned pane.
                if (jTabbedPaneTerritorialita == null) {
                    jTabbedPaneTerritorialita = new JTabbedPane();
                    descrClusterTerrHash = new Hashtable();
                    descrClusterTerrVect = new Vector();
                    valClusterTerrHash = new Hashtable();
                    valClusterTerrVect = new Vector();
                    jTabbedPaneTerritorialita.setBackground(new Color(157,157,157));
                    // Simple territoriality wins when both flags are set. When neither is set,
                    // only the specific tab can appear.
                    if (isTerrSempl){                        
                        jTabbedPaneTerritorialita.addTab("Territorialit\u00e0 semplice", null, getJPanelTerritorialitaSemplice(), null);
                    }
                    else if (isTerrPond){
                        for (int i=0; i<numTerritorialita; i++){                            
                            numTerritorialitaCorrente = i;
                            // Integer.parseInt throws NumberFormatException if numCluster is null
                            // or not a plain integer. That aborts the build partway through,
                            // leaving jTabbedPaneTerritorialita non-null but incomplete.
                            numClusterTerritoriali = Integer.parseInt(myTerrPondParamS[i].numCluster);
                            tipoTerrit = myTerrPondParamS[i].tipoTerr;
                            livelloTerr = myTerrPondParamS[i].livelloTerr;
                            // Per-tab state is set above, before this call, because
                            // getJPanelTerritorialita reads it while building.
                            jTabbedPaneTerritorialita.addTab("Territorialit\u00e0 "+myTerrPondParamS[i].livelloTerr, null, getJPanelTerritorialita(), null);
                            // Without this reset, getJPanelTerritorialita would return the cached
                            // panel. Every tab after the first would then share one component, and
                            // Swing lets a component have only one parent.
                            jPanelTerritorialita = null;
                            descrClusterTerrVect = null;
                            valClusterTerrVect = null;
                        }                        
                    }
                    // Added after the other tabs, so it is always the last tab.
                    if (numTerrDiff > 0){
                        jTabbedPaneTerritorialita.addTab("Territorialita' specifica prevista per lo studio", null, getJPanelTerritorialitaDifferenziali(), null);
                    }
                }
                return jTabbedPaneTerritorialita;
        }

        /*
         * This method initializes jPanelTerritorialita	
         * 	
         * @return javax.swing.JPanel	
         */    
        private JPanel getJPanelTerritorialita() {
            // Builds one tab's content as six grid rows. Row 0 is the title and row 1 a 2px
            // spacer. Row 2 is a 3px green bar and row 3 a 30px gap. Row 4 holds the two column
            // headers and row 5 the two body panels. terrVect must already be non-null, or the add
            // at the end throws NullPointerException.
            if (jPanelTerritorialita == null) {
                jPanelTerritorialita = new JPanel();
                jPanelTerritorialita.setLayout(new GridBagLayout());
                GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
                gridBagConstraints9.gridx = 1;
                // Only row 5 has non-zero weighty, so all extra height goes to the body panels and
                // the header rows keep their size.
                gridBagConstraints9.weighty = 0.8D;
                // Column weights 0.8 and 0.4 split extra width 2:1. For example, 300 spare pixels
                // give 200 to the left column and 100 to the right.
                gridBagConstraints9.weightx = 0.4D;
                gridBagConstraints9.fill = GridBagConstraints.BOTH;
                gridBagConstraints9.insets = new Insets(0, 1, 0, 10);
                gridBagConstraints9.gridy = 5;
                GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
                gridBagConstraints8.gridx = 0;
                gridBagConstraints8.weighty = 0.8D;
                gridBagConstraints8.weightx = 0.8D;
                gridBagConstraints8.fill = GridBagConstraints.BOTH;
                gridBagConstraints8.gridy = 5;
                GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
                gridBagConstraints7.gridx = 1;
                gridBagConstraints7.fill = GridBagConstraints.BOTH;
                gridBagConstraints7.weightx = 0.4D;
                gridBagConstraints7.weighty = 0.0D;
                gridBagConstraints7.ipady = 10;
                gridBagConstraints7.insets = new Insets(0, 1, 3, 10);
                gridBagConstraints7.gridy = 4;
                jLabelPercentuale = new JLabel();
                jLabelPercentuale.setText("PERCENTUALE DI APPARTENENZA");
                jLabelPercentuale.setHorizontalAlignment(SwingConstants.CENTER);
                jLabelPercentuale.setFont(new Font("Dialog", Font.BOLD, 16));
                jLabelPercentuale.setForeground(new Color(0, 153, 51));
                jLabelPercentuale.setBackground(Color.white);
                jLabelPercentuale.setBorder(BorderFactory.createLineBorder(new Color(160,255,160), 1));
                GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
                gridBagConstraints6.gridx = 0;
                gridBagConstraints6.fill = GridBagConstraints.BOTH;
                gridBagConstraints6.weightx = 0.8D;
                gridBagConstraints6.weighty = 0.0D;
                gridBagConstraints6.ipady = 10;
                gridBagConstraints6.insets = new Insets(0, 10, 3, 1);
                gridBagConstraints6.gridy = 4;
                jLabelAreeTerr = new JLabel();
                // Throws NullPointerException if tipoTerr is null for the current index.
                jLabelAreeTerr.setText(myTerrPondParamS[numTerritorialitaCorrente].tipoTerr.toUpperCase());
                jLabelAreeTerr.setForeground(new Color(0, 153, 51));
                jLabelAreeTerr.setBackground(Color.white);
                jLabelAreeTerr.setFont(new Font("Dialog", Font.BOLD, 16));
                jLabelAreeTerr.setHorizontalAlignment(SwingConstants.CENTER);
                jLabelAreeTerr.setBorder(BorderFactory.createLineBorder(new Color(160,255,160), 1));
                GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
                gridBagConstraints5.gridx = 0;
                gridBagConstraints5.weightx = 1.0D;
                gridBagConstraints5.weighty = 0.0D;
                gridBagConstraints5.gridwidth = 2;
                gridBagConstraints5.fill = GridBagConstraints.BOTH;
                // An empty label with ipady works as a fixed vertical gap. Here it is 30px between
                // the title block and the headers.
                gridBagConstraints5.ipady = 30;
                gridBagConstraints5.gridy = 3;
                jLabelSpazioLibero = new JLabel();
                jLabelSpazioLibero.setText("");
                GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
                gridBagConstraints4.gridx = 0;
                gridBagConstraints4.weightx = 1.0D;
                gridBagConstraints4.gridwidth = 2;
                gridBagConstraints4.weighty = 0.0D;
                gridBagConstraints4.fill = GridBagConstraints.BOTH;
                gridBagConstraints4.ipady = 3;
                gridBagConstraints4.gridy = 2;
                jLabelTitoloSottolineatura = new JLabel();
                jLabelTitoloSottolineatura.setText("");
                jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
                // JLabel is not opaque by default, so without this its background is never painted
                // and the green bar disappears.
                jLabelTitoloSottolineatura.setOpaque(true);
                GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
                gridBagConstraints3.gridx = 0;
                gridBagConstraints3.fill = GridBagConstraints.BOTH;
                gridBagConstraints3.gridwidth = 2;
                gridBagConstraints3.weightx = 1.0D;
                gridBagConstraints3.weighty = 0.0D;
                gridBagConstraints3.ipady = 2;
                gridBagConstraints3.gridy = 1;
                jLabelTitoloSpazio = new JLabel();
                jLabelTitoloSpazio.setText("");
                GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
                gridBagConstraints1.gridx = 0;
                gridBagConstraints1.weightx = 1.0D;
                gridBagConstraints1.fill = GridBagConstraints.BOTH;
                gridBagConstraints1.gridwidth = 2;
                gridBagConstraints1.weighty = 0.0D;
                gridBagConstraints1.gridy = 0;
                jLabelTitoloTerr = new JLabel();
                jLabelTitoloTerr.setText("TERRITORIALITA'");
                jLabelTitoloTerr.setBackground(new Color(0, 153, 51));
                jLabelTitoloTerr.setFont(new Font("Dialog", Font.BOLD, 18));
                jLabelTitoloTerr.setForeground(Color.white);
                jLabelTitoloTerr.setHorizontalTextPosition(SwingConstants.TRAILING);
                jLabelTitoloTerr.setHorizontalAlignment(SwingConstants.CENTER);
                jLabelTitoloTerr.setOpaque(true);
                GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
                gridBagConstraints2.gridx = 0;
                gridBagConstraints2.weightx = 0.8D;
                gridBagConstraints2.weighty = 1.0D;
                gridBagConstraints2.fill = GridBagConstraints.BOTH;
                gridBagConstraints2.gridwidth = 1;
                gridBagConstraints2.insets = new Insets(0, 10, 0, 2);
                gridBagConstraints2.gridy = 1;
                jPanelTerritorialita = new JPanel();
                jPanelTerritorialita.setLayout(new GridBagLayout());
                jPanelTerritorialita.setBackground(Color.white);
                jPanelTerritorialita.add(jLabelTitoloTerr, gridBagConstraints1);
                jPanelTerritorialita.add(jLabelTitoloSpazio, gridBagConstraints3);
                jPanelTerritorialita.add(jLabelTitoloSottolineatura, gridBagConstraints4);
                jPanelTerritorialita.add(jLabelSpazioLibero, gridBagConstraints5);
                jPanelTerritorialita.add(jLabelAreeTerr, gridBagConstraints6);
                jPanelTerritorialita.add(jLabelPercentuale, gridBagConstraints7);
                jPanelTerritorialita.add(getJPanelBodySxTerr(), gridBagConstraints8);
                jPanelTerritorialita.add(getJPanelBodyDxTerr(), gridBagConstraints9);
                // Cleared once added, so these fields do not keep pointing at the body panels of
                // an earlier tab when the next tab is built.
                jPanelBodySxTerr = null;
                jPanelBodyDxTerr = null;
                // Every panel built here is also recorded in terrVect, in tab order.
                terrVect.add(jPanelTerritorialita);
            }
            return jPanelTerritorialita;
        }

        /*
         * This method initializes jPanelDettaglio	
         * 	
         * @return javax.swing.JPanel	
         */    
        private JPanel getJPanelDettaglio() {
            // Three rows: separator, title, then the HTML pane. The pane takes all remaining space
            // because it is the only row with weighty. The separator, title and pane all start
            // hidden while the panel itself is visible, so the area shows as empty white until
            // they are made visible.
            if (jPanelDettaglio == null) {
                GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
                gridBagConstraints64.fill = GridBagConstraints.BOTH;
                gridBagConstraints64.weighty = 1.0D;
                gridBagConstraints64.gridx = 0;
                gridBagConstraints64.gridy = 2;
                gridBagConstraints64.insets = new Insets(0, 10, 10, 10);
                gridBagConstraints64.weightx = 1.0D;
                GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
                gridBagConstraints63.gridx = 0;
                gridBagConstraints63.gridy = 1;
                gridBagConstraints63.gridwidth = 1;
                gridBagConstraints63.ipady = 8;
                gridBagConstraints63.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints63.insets = new Insets(10, 10, 10, 0);
                jLabelDettaglio = new JLabel();
                jLabelDettaglio.setText("DETTAGLIO");
                jLabelDettaglio.setFont(new Font("Dialog", Font.BOLD, 16));
                jLabelDettaglio.setBackground(Color.white);
                jLabelDettaglio.setForeground(new Color(0, 153, 51));
                jLabelDettaglio.setHorizontalAlignment(SwingConstants.LEFT);
                jLabelDettaglio.setHorizontalTextPosition(SwingConstants.LEFT);
                jLabelDettaglio.setOpaque(true);
                jLabelDettaglio.setVisible(false);
                GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
                gridBagConstraints62.gridx = 0;
                gridBagConstraints62.gridy = 0;
                gridBagConstraints62.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints62.weightx = 1.0D;
                gridBagConstraints62.ipady = 5;
                gridBagConstraints62.insets = new Insets(10, 10, 10, 10);
                gridBagConstraints62.weighty = 0.0D;
                jLabelSeparatoreDettaglio = new JLabel();
                jLabelSeparatoreDettaglio.setText("");
                jLabelSeparatoreDettaglio.setBackground(new Color(0, 153, 51));
                jLabelSeparatoreDettaglio.setOpaque(true);
                jLabelSeparatoreDettaglio.setVisible(false);
                jPanelDettaglio = new JPanel();
                jPanelDettaglio.setLayout(new GridBagLayout());
                jPanelDettaglio.setBackground(Color.white);
                jPanelDettaglio.setVisible(true);
                jPanelDettaglio.add(jLabelSeparatoreDettaglio, gridBagConstraints62);
                jPanelDettaglio.add(jLabelDettaglio, gridBagConstraints63);
                jPanelDettaglio.add(getJEditorPaneDettaglio(), gridBagConstraints64);
            }
            return jPanelDettaglio;
        }

        /*
         * This method initializes jEditorPaneDettaglio	
         * 	
         * @return javax.swing.JEditorPane	
         */    
        private JEditorPane getJEditorPaneDettaglio() {
            if (jEditorPaneDettaglio == null) {
                jEditorPaneDettaglio = new JEditorPane();
                jEditorPaneDettaglio.setVisible(false);
                // The content type must be set before setText. setText uses the current editor
                // kit, so otherwise the markup below would be shown as plain text.
                jEditorPaneDettaglio.setContentType("text/html");
                jEditorPaneDettaglio.setEditable(false);
                jEditorPaneDettaglio.setBackground(Color.white);
                // Placeholder content. The pane is hidden and read-only until something else
                // replaces the text and shows it.
                jEditorPaneDettaglio.setText("<html>\n"
                    + "  <head>\n"
                    + "\n"
                    + "  </head>\n"
                    + "  <body>Ciaooooooooooooo <p style=\"margin-top: 0\">\n"
                    + "      \n"
                    + "    </p>\n"
                    + "  </body>\n"
                    + "</html>\n");
            }
            return jEditorPaneDettaglio;
        }

	/**
	 * This panel shows the outcome: the three status badges, the declared amount, congruity and
	 * normality values, crisis corrections, adjustment values and IVA. The whole layout lives in a
	 * single GridBagLayout built by getJPanelRisultatiCongruitaNormalita.
	 */
	// Pannello con l'esito: congruita', normalita' economica, correttivi,
	// valori di adeguamento e IVA.
	private JPanel getJPanelRisultatiCongruitaNormalita() {
		// The panel is built once, on the first call, and returned as-is on later calls. Every
		// label text and every row count is fixed at that moment.
		if (jPanelRisultatiCongruitaNormalita == null) {
			// contatore delle righe (gridy) della griglia
			int incrementoY = 0;
			// The vectors are recreated only inside the lazy build. Before the first call they are
			// null.
			risCongrNormIndVet = new Vector<JLabel>();
			risCongrNormValVet = new Vector<JLabel>();
			risCongrNormNonApplicoVet = new Vector<JCheckBox>();
			risCongrNormRicalcoloVet = new Vector<JButton>();
			risCongrNormRicalcoloValVet = new Vector<JLabel>();
			jPanelRisultatiCongruitaNormalita = new JPanel();
			jPanelRisultatiCongruitaNormalita.setLayout(new GridBagLayout());
			jPanelRisultatiCongruitaNormalita.setBackground(Color.white);

			GridBagConstraints gbcTitle = new GridBagConstraints();
			gbcTitle.gridx = 0;
			gbcTitle.gridy = incrementoY;
			gbcTitle.weightx = 1.0D;
			// The numeric constants follow GridBagConstraints: fill 1 is BOTH and fill 2 is
			// HORIZONTAL. In Font, style 1 is BOLD and 0 is PLAIN.
			gbcTitle.fill = 1;
			// The title spans all six grid columns, 0 to 5. A new column would need this width and
			// every full-width row updated.
			gbcTitle.gridwidth = 6;
			gbcTitle.weighty = 0.0D;

			jLabelTitoloRisultatiCongruitaNormalita = new JLabel();
			jLabelTitoloRisultatiCongruitaNormalita.setText("ESITO");
			jLabelTitoloRisultatiCongruitaNormalita.setBackground(new Color(0,
					153, 51));
			jLabelTitoloRisultatiCongruitaNormalita
					.setFont(new Font("Dialog", 1, 18));
			jLabelTitoloRisultatiCongruitaNormalita.setForeground(Color.white);
			// 11 is SwingConstants.TRAILING, and setHorizontalAlignment(0) centres the title text.
			jLabelTitoloRisultatiCongruitaNormalita
					.setHorizontalTextPosition(11);
			jLabelTitoloRisultatiCongruitaNormalita.setHorizontalAlignment(0);
			jLabelTitoloRisultatiCongruitaNormalita.setOpaque(true);

			GridBagConstraints gbcTitleSpace = new GridBagConstraints();
			gbcTitleSpace.gridx = 0;
			gbcTitleSpace.gridy = ++incrementoY;
			gbcTitleSpace.fill = 1;
			gbcTitleSpace.gridwidth = 6;
			gbcTitleSpace.weightx = 1.0D;
			gbcTitleSpace.weighty = 0.0D;
			// The ipady of 2 gives this empty label a small height. An empty JLabel with no
			// padding would add almost nothing between the title and the green underline.
			gbcTitleSpace.ipady = 2;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");

			GridBagConstraints gbcTitleUnderline = new GridBagConstraints();
			gbcTitleUnderline.gridx = 0;
			gbcTitleUnderline.gridy = ++incrementoY;
			gbcTitleUnderline.weightx = 1.0D;
			gbcTitleUnderline.gridwidth = 6;
			gbcTitleUnderline.weighty = 0.0D;
			gbcTitleUnderline.fill = 1;
			// The 3 px of padding plus the opaque green background turn this empty label into the
			// underline bar.
			gbcTitleUnderline.ipady = 3;

			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);

			GridBagConstraints gbcFreeSpace = new GridBagConstraints();
			gbcFreeSpace.gridx = 0;
			gbcFreeSpace.gridy = ++incrementoY;
			gbcFreeSpace.weightx = 1.0D;
			gbcFreeSpace.weighty = 0.0D;
			// ipady 30 adds 30 px to the empty label's height, which produces the vertical gap
			// before the ESITO row.
			gbcFreeSpace.gridwidth = 2;
			gbcFreeSpace.fill = 1;
			gbcFreeSpace.ipady = 30;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");

			GridBagConstraints gbcRicaviDichTitle = creaGridBagConstraints(0,
					new Insets(0, 10, 10, 10), 2, ++incrementoY, 8);
			jLabelRicaviDichTitle = new JLabel();
			jLabelRicaviDichTitle.setText("ESITO");
			jLabelRicaviDichTitle.setHorizontalAlignment(0);
			jLabelRicaviDichTitle.setHorizontalTextPosition(0);
			jLabelRicaviDichTitle.setFont(new Font("Dialog", 1, 16));
			jLabelRicaviDichTitle.setBackground(Color.white);
			jLabelRicaviDichTitle.setForeground(new Color(0, 153, 51));
			jLabelRicaviDichTitle.setOpaque(true);
			jLabelRicaviDichTitle.setBorder(BorderFactory
					.createLineBorder(new Color(167, 167, 167), 2));

			// The three badges share row 4 with the ESITO caption because incrementoY is not
			// advanced for them. They take columns 3, 4 and 5.
			GridBagConstraints gbcMessaggioCongruita = creaGridBagConstraints(
					3, new Insets(0, 10, 10, 10), 2, incrementoY, 8);
			// This narrows the badge to a single column after creaGridBagConstraints returns, so
			// it does not spill into the next badge's column.
			gbcMessaggioCongruita.gridwidth = 1;
			jLabelMessaggioCongruita = new JLabel();
			jLabelMessaggioCongruita.setText("CONGRUO");
			jLabelMessaggioCongruita.setFont(new Font("Dialog", 1, 16));
			jLabelMessaggioCongruita.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruita.setForeground(Color.white);
			jLabelMessaggioCongruita.setHorizontalAlignment(0);
			jLabelMessaggioCongruita.setHorizontalTextPosition(0);
			jLabelMessaggioCongruita.setOpaque(true);

			GridBagConstraints gbcMessaggioIndiceNE = creaGridBagConstraints(4,
					new Insets(0, 10, 10, 10), 2, incrementoY, 8);
			jLabelMessaggioCongruitaIndiceNE = new JLabel();
			jLabelMessaggioCongruitaIndiceNE.setText("NORMALE");
			jLabelMessaggioCongruitaIndiceNE.setFont(new Font("Dialog", 1, 16));
			jLabelMessaggioCongruitaIndiceNE.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruitaIndiceNE.setForeground(Color.white);
			jLabelMessaggioCongruitaIndiceNE.setHorizontalAlignment(0);
			jLabelMessaggioCongruitaIndiceNE.setHorizontalTextPosition(0);
			jLabelMessaggioCongruitaIndiceNE.setOpaque(true);

			GridBagConstraints gbcMessaggioIndiceCO = creaGridBagConstraints(5,
					new Insets(0, 10, 10, 10), 2, incrementoY, 8);
			jLabelMessaggioCongruitaIndiceCO = new JLabel();
			jLabelMessaggioCongruitaIndiceCO.setText("COERENTE");
			jLabelMessaggioCongruitaIndiceCO.setFont(new Font("Dialog", 1, 16));
			jLabelMessaggioCongruitaIndiceCO.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruitaIndiceCO.setForeground(Color.white);
			jLabelMessaggioCongruitaIndiceCO.setHorizontalAlignment(0);
			jLabelMessaggioCongruitaIndiceCO.setHorizontalTextPosition(0);
			jLabelMessaggioCongruitaIndiceCO.setOpaque(true);

			GridBagConstraints gbcRicaviDich = new GridBagConstraints();
			gbcRicaviDich.gridx = 0;
			gbcRicaviDich.gridy = ++incrementoY;
			gbcRicaviDich.fill = 1;
			gbcRicaviDich.insets = new Insets(10, 10, 0, 0);
			gbcRicaviDich.ipady = 2;
			jLabelRicaviDich = new JLabel();
			jLabelRicaviDich.setText(ricaviCompensi + " dichiarati ai fini della congruita'");
			jLabelRicaviDich.setBackground(new Color(160, 255, 160));
			jLabelRicaviDich.setOpaque(true);

			GridBagConstraints gbcRicaviDichValue = new GridBagConstraints();
			gbcRicaviDichValue.gridx = 1;
			// Value and hidden recalculation cells read incrementoY without incrementing it, after
			// the caption on the same row has already advanced it. Swapping the caption and value
			// blocks would drop every value one row below its caption.
			gbcRicaviDichValue.gridy = incrementoY;
			gbcRicaviDichValue.insets = new Insets(10, 0, 0, 10);
			gbcRicaviDichValue.fill = 1;
			gbcRicaviDichValue.ipady = 2;
			jLabelRicaviDichValue = new JLabel();
			jLabelRicaviDichValue.setText("€ 130.918,00");
			// In SwingConstants, alignment 4 is RIGHT, so amounts line up on their right edge.
			// Text position 0 is CENTER.
			jLabelRicaviDichValue.setHorizontalAlignment(4);
			jLabelRicaviDichValue.setBackground(new Color(160, 255, 160));
			jLabelRicaviDichValue.setHorizontalTextPosition(0);
			jLabelRicaviDichValue.setOpaque(true);
			
			
	        // This empty label carries weightx 1 across columns 2 to 4 on row 5. Together with the
	        // title's weight, it takes a share of any extra width.
	        GridBagConstraints gbcSpaziatriceCalcolo = new GridBagConstraints();
	        gbcSpaziatriceCalcolo.gridx = 2;
	        gbcSpaziatriceCalcolo.gridy = incrementoY;
	        gbcSpaziatriceCalcolo.gridwidth = 3;
	        gbcSpaziatriceCalcolo.fill = 1;
	        gbcSpaziatriceCalcolo.weightx = 1;
	        jLabelSpaziatriceCalcoloCongruo = new JLabel();
	        jLabelSpaziatriceCalcoloCongruo.setText("");
			
	        // SP1
	        GridBagConstraints constraintsSpaz1 = new GridBagConstraints();
	        constraintsSpaz1.gridx = 3;
	        constraintsSpaz1.gridy = incrementoY;
	        constraintsSpaz1.fill = GridBagConstraints.HORIZONTAL;
	        constraintsSpaz1.insets = new Insets(10, 10, 0, 0);
	        // The ipadx of 100 widens columns 3, 4 and 5 by at least 100 px. The status badges and
	        // the hidden recalculation values then have room even before any value is shown.
	        constraintsSpaz1.ipadx = 100;
	        JLabel jLabelSpaz1 = new JLabel();
	        jLabelSpaz1.setVisible(true);
	        jLabelSpaz1.setText("");
	        jLabelSpaz1.setOpaque(true);
	        jPanelRisultatiCongruitaNormalita.add(jLabelSpaz1, constraintsSpaz1);
	        
	        // SP2
	        constraintsSpaz1.gridx = 4;
	        jLabelSpaz1 = new JLabel();
	        jLabelSpaz1.setVisible(true);
	        jLabelSpaz1.setText("");
	        jLabelSpaz1.setOpaque(true);
	        jPanelRisultatiCongruitaNormalita.add(jLabelSpaz1, constraintsSpaz1);
	        
	        // SP3
	        constraintsSpaz1.gridx = 5;
	        jLabelSpaz1 = new JLabel();
	        jLabelSpaz1.setVisible(true);
	        jLabelSpaz1.setText("");
	        jLabelSpaz1.setOpaque(true);
	        jPanelRisultatiCongruitaNormalita.add(jLabelSpaz1, constraintsSpaz1);

			GridBagConstraints gbcRicaviDichDidasc = new GridBagConstraints();
			gbcRicaviDichDidasc.gridx = 0;
			gbcRicaviDichDidasc.gridy = ++incrementoY;
			gbcRicaviDichDidasc.fill = 1;
			gbcRicaviDichDidasc.gridwidth = 5;
			gbcRicaviDichDidasc.insets = new Insets(5, 10, 0, 0);
			jLabelRicaviDichDidasc = new JLabel();
			jLabelRicaviDichDidasc.setFont(new Font("Dialog", 0, 12));

			// This is another 30 px gap, made the same way as the one after the title.
			GridBagConstraints gbcSpazioLibero2 = new GridBagConstraints();
			gbcSpazioLibero2.gridx = 1;
			gbcSpazioLibero2.gridy = ++incrementoY;
			gbcSpazioLibero2.weightx = 1.0D;
			gbcSpazioLibero2.weighty = 0.0D;
			gbcSpazioLibero2.gridwidth = 2;
			gbcSpazioLibero2.fill = 1;
			gbcSpazioLibero2.ipady = 30;
			jLabelSpazioLibero2 = new JLabel();
			jLabelSpazioLibero2.setText("");

			GridBagConstraints gbcAnalisiCongruitaTitle = new GridBagConstraints();
			gbcAnalisiCongruitaTitle.gridx = 0;
			gbcAnalisiCongruitaTitle.gridy = ++incrementoY;
			gbcAnalisiCongruitaTitle.gridwidth = 6;
			gbcAnalisiCongruitaTitle.fill = 2;
			gbcAnalisiCongruitaTitle.ipady = 8;
			gbcAnalisiCongruitaTitle.insets = new Insets(0, 10, 10, 10);
			jLabelAnalisiCongruitaTitle = new JLabel();
			jLabelAnalisiCongruitaTitle.setText("   ANALISI CONGRUITA'");
			jLabelAnalisiCongruitaTitle.setFont(new Font("Dialog", 1, 16));
			jLabelAnalisiCongruitaTitle.setBackground(Color.white);
			jLabelAnalisiCongruitaTitle.setForeground(new Color(0, 153, 51));
			jLabelAnalisiCongruitaTitle.setOpaque(true);
			jLabelAnalisiCongruitaTitle.setBorder(BorderFactory
					.createLineBorder(new Color(167, 167, 167), 2));

			GridBagConstraints gbcRicaviPuntuale = new GridBagConstraints();
			gbcRicaviPuntuale.gridx = 0;
			gbcRicaviPuntuale.gridy = ++incrementoY;
			gbcRicaviPuntuale.fill = 1;
			gbcRicaviPuntuale.insets = new Insets(10, 10, 0, 0);
			gbcRicaviPuntuale.ipady = 2;
			jLabelRicaviPuntuale = new JLabel();
			jLabelRicaviPuntuale.setText("Valore puntuale");
			jLabelRicaviPuntuale.setBackground(Color.white);
			jLabelRicaviPuntuale.setOpaque(true);

			GridBagConstraints gbcRicaviPuntualeValue = new GridBagConstraints();
			gbcRicaviPuntualeValue.gridx = 1;
			gbcRicaviPuntualeValue.gridy = incrementoY;
			gbcRicaviPuntualeValue.insets = new Insets(10, 0, 0, 10);
			gbcRicaviPuntualeValue.fill = 1;
			gbcRicaviPuntualeValue.ipady = 2;
			gbcRicaviPuntualeValue.weightx = 0.0D;
			jLabelRicaviPuntualeValue = new JLabel();
			jLabelRicaviPuntualeValue.setText("€ 125.918,00");
			jLabelRicaviPuntualeValue.setHorizontalAlignment(4);
			jLabelRicaviPuntualeValue.setBackground(Color.white);
			jLabelRicaviPuntualeValue.setHorizontalTextPosition(0);
			jLabelRicaviPuntualeValue.setOpaque(true);

			GridBagConstraints gbcRicaviMinimi = new GridBagConstraints();
			gbcRicaviMinimi.gridx = 0;
			gbcRicaviMinimi.gridy = ++incrementoY;
			gbcRicaviMinimi.fill = 1;
			gbcRicaviMinimi.insets = new Insets(10, 10, 0, 0);
			gbcRicaviMinimi.ipady = 2;
			jLabelRicaviMinimi = new JLabel();
			jLabelRicaviMinimi.setText("Valore minimo");
			jLabelRicaviMinimi.setBackground(Color.white);
			jLabelRicaviMinimi.setOpaque(true);

			GridBagConstraints gbcRicaviMinimiValue = new GridBagConstraints();
			gbcRicaviMinimiValue.gridx = 1;
			gbcRicaviMinimiValue.gridy = incrementoY;
			gbcRicaviMinimiValue.insets = new Insets(10, 0, 0, 10);
			gbcRicaviMinimiValue.fill = 1;
			gbcRicaviMinimiValue.ipady = 2;
			jLabelRicaviMinimiValue = new JLabel();
			jLabelRicaviMinimiValue.setText("€ 122.911,00");
			jLabelRicaviMinimiValue.setHorizontalAlignment(4);
			jLabelRicaviMinimiValue.setBackground(Color.white);
			jLabelRicaviMinimiValue.setHorizontalTextPosition(0);
			jLabelRicaviMinimiValue.setOpaque(true);

			GridBagConstraints gbcSpazioLibero3 = new GridBagConstraints();
			gbcSpazioLibero3.gridx = 1;
			gbcSpazioLibero3.gridy = ++incrementoY;
			gbcSpazioLibero3.gridwidth = 2;
			gbcSpazioLibero3.fill = 1;
			gbcSpazioLibero3.ipady = 30;
			gbcSpazioLibero3.insets = new Insets(0, 10, 0, 10);
			jLabelSpazioLibero3 = new JLabel();
			jLabelSpazioLibero3.setText("");

			GridBagConstraints gbcAnalisiNormalitaTitle = new GridBagConstraints();
			gbcAnalisiNormalitaTitle.gridx = 0;
			gbcAnalisiNormalitaTitle.gridy = ++incrementoY;
			gbcAnalisiNormalitaTitle.weightx = 1.0D;
			gbcAnalisiNormalitaTitle.weighty = 0.0D;
			gbcAnalisiNormalitaTitle.gridwidth = 6;
			gbcAnalisiNormalitaTitle.fill = 2;
			gbcAnalisiNormalitaTitle.ipady = 8;
			gbcAnalisiNormalitaTitle.insets = new Insets(0, 10, 10, 10);
			jLabelAnalisiNormalitaTitle = new JLabel();
			jLabelAnalisiNormalitaTitle
					.setText("   ANALISI NORMALITA' ECONOMICA (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)");
			jLabelAnalisiNormalitaTitle.setFont(new Font("Dialog", 1, 16));
			jLabelAnalisiNormalitaTitle.setBackground(Color.white);
			jLabelAnalisiNormalitaTitle.setForeground(new Color(0, 153, 51));
			jLabelAnalisiNormalitaTitle.setOpaque(true);
			jLabelAnalisiNormalitaTitle.setBorder(BorderFactory
					.createLineBorder(new Color(167, 167, 167), 2));

			GridBagConstraints gbcMaggioriRicavi = new GridBagConstraints();
			gbcMaggioriRicavi.gridx = 0;
			gbcMaggioriRicavi.gridy = ++incrementoY;
			gbcMaggioriRicavi.insets = new Insets(10, 12, 0, 0);
			gbcMaggioriRicavi.fill = 1;
			gbcMaggioriRicavi.weightx = 0.0D;
			gbcMaggioriRicavi.ipadx = 12;
			gbcMaggioriRicavi.gridwidth = 2;
			jLabelMaggioriRicavi = new JLabel();
			jLabelMaggioriRicavi.setText("MAGGIORI " + ricaviCompensi.toUpperCase() + " DA INDICATORI DI NORMALITÀ ECONOMICA");
			jLabelMaggioriRicavi.setForeground(new Color(0, 153, 51));
			jLabelMaggioriRicavi.setBackground(Color.white);

			GridBagConstraints gbcNonAdeguamento = new GridBagConstraints();
			gbcNonAdeguamento.gridx = 2;
			gbcNonAdeguamento.gridy = incrementoY;
			// Anchor 10 is CENTER. With fill BOTH it only matters when the cell is larger than the
			// component's maximum size.
			gbcNonAdeguamento.anchor = 10;
			gbcNonAdeguamento.insets = new Insets(10, 15, 0, 10);
			gbcNonAdeguamento.fill = 1;
			gbcNonAdeguamento.gridwidth = 4;
			gbcNonAdeguamento.ipadx = 0;

			GridBagConstraints gbcSott2 = new GridBagConstraints();
			gbcSott2.gridx = 0;
			gbcSott2.gridy = ++incrementoY;
			gbcSott2.fill = 1;
			// Empty grey labels with ipady 5 act as divider lines under the section captions. They
			// are opaque so the background shows.
			gbcSott2.ipady = 5;
			gbcSott2.gridwidth = 2;
			gbcSott2.insets = new Insets(10, 10, 10, 10);
			jLabelSott2 = new JLabel();
			jLabelSott2.setText("");
			jLabelSott2.setBackground(new Color(215, 215, 215));
			jLabelSott2.setOpaque(true);

			GridBagConstraints gbcSott1 = new GridBagConstraints();
			gbcSott1.gridx = 3;
			gbcSott1.gridy = incrementoY;
			gbcSott1.fill = 2;
			// This divider uses fill HORIZONTAL over columns 3 to 5 on the same row as the left
			// divider, so the line continues past column 2.
			gbcSott1.ipady = 5;
			gbcSott1.insets = new Insets(0, 10, 0, 10);
			gbcSott1.gridwidth = 3;
			jLabelSott1 = new JLabel();
			jLabelSott1.setText("");
			jLabelSott1.setBackground(new Color(215, 215, 215));
			jLabelSott1.setOpaque(true);

			GridBagConstraints gridBagConstraintsV = new GridBagConstraints();
			gridBagConstraintsV.gridx = 2;
			gridBagConstraintsV.gridy = ++incrementoY;
			gridBagConstraintsV.anchor = 10;
			gridBagConstraintsV.insets = new Insets(0, 10, 0, 10);
			gridBagConstraintsV.fill = 1;
			gridBagConstraintsV.gridwidth = 1;
			// The bar spans a fixed 23 rows, from row 15 through row 37, in column 2, whatever
			// numIndNormalita is. With no indicators it ends on the IRAP row (37). Each indicator
			// row pushes the later rows down by one, so with 3 indicators the bar stops two rows
			// above the IRAP row, which is then at row 40.
			gridBagConstraintsV.gridheight = 23;
			gridBagConstraintsV.ipadx = 5;
			jLabelV = new JLabel();
			jLabelV.setText("");
			jLabelV.setBackground(new Color(215, 215, 215));
			jLabelV.setOpaque(true);

			// This builds one row per indicator. numIndNormalita is read only here, on the first
			// build, so changing it later does not add or remove rows. With 0 the loop adds
			// nothing and the result rows start right after the separator.
			for (int i = 0; i < numIndNormalita; i++) {
				GridBagConstraints gbcInd = new GridBagConstraints();
				gbcInd.gridx = 0;
				// Indicator rows start at row 15, the same row where jLabelV begins. Row i takes
				// gridy 15 + i, and each row uses columns 0, 1, 3, 4 and 5, leaving column 2 to
				// the vertical bar.
				gbcInd.gridy = (incrementoY + i);
				gbcInd.fill = 2;
				gbcInd.insets = new Insets(10, 10, 0, 0);
				gbcInd.ipady = 12;
				gbcInd.weightx = 0.0D;
				labelInd = new JLabel();
				labelInd.setText("Indicatore di normalita' " + i);

				GridBagConstraints gbcVal = new GridBagConstraints();
				gbcVal.gridx = 1;
				gbcVal.gridy = (incrementoY + i);
				gbcVal.fill = 2;
				gbcVal.insets = new Insets(10, 0, 0, 10);
				gbcVal.weightx = 0.0D;
				labelVal = new JLabel();
				labelVal.setText("€ " + "Value" + i);
				labelVal.setHorizontalAlignment(4);
				labelVal.setHorizontalTextPosition(0);

				GridBagConstraints gbcCheckBox = new GridBagConstraints();
				gbcCheckBox.gridx = 3;
				gbcCheckBox.gridy = (incrementoY + i);
				gbcCheckBox.insets = new Insets(10, 15, 0, 0);
				gbcCheckBox.fill = 2;
				gbcCheckBox.ipadx = 5;
				gbcCheckBox.ipady = 6;

				GridBagConstraints gbcButton = new GridBagConstraints();
				gbcButton.gridx = 4;
				gbcButton.gridy = (incrementoY + i);
				gbcButton.fill = 2;
				gbcButton.insets = new Insets(10, 10, 0, 0);
				gbcButton.ipadx = 7;
				gbcButton.ipady = 8;
				gbcButton.weightx = 0.0D;
				jButtonRicalcolo = new JButton();
				jButtonRicalcolo.setEnabled(true);
				// The recalculation button and its value label start hidden. They occupy their
				// cells but stay invisible until shown.
				jButtonRicalcolo.setVisible(false);
				jButtonRicalcolo.setText("RICALCOLO");
				jButtonRicalcolo.setHorizontalAlignment(0);
				jButtonRicalcolo.setHorizontalTextPosition(10);
				jButtonRicalcolo.setBorder(BorderFactory.createLineBorder(
						new Color(160, 255, 160), 2));

				GridBagConstraints gbcRicalcoloValue = new GridBagConstraints();
				gbcRicalcoloValue.gridx = 5;
				gbcRicalcoloValue.gridy = (incrementoY + i);
				gbcRicalcoloValue.insets = new Insets(10, 10, 0, 10);
				gbcRicalcoloValue.fill = 2;
				gbcRicalcoloValue.ipady = 10;
				jLabelRicalcoloValue = new JLabel();
				jLabelRicalcoloValue.setText("€ " + "ValueReload" + i);
				jLabelRicalcoloValue.setBackground(new Color(160, 255, 160));
				jLabelRicalcoloValue.setHorizontalAlignment(4);
				jLabelRicalcoloValue.setHorizontalTextPosition(4);
				// The preferred size is 28 by 16 px. ipady 10 raises the preferred height to 26
				// px, and fill HORIZONTAL stretches the width to the column, whose minimum is set
				// by the 100 px spacer.
				jLabelRicalcoloValue.setPreferredSize(new Dimension(28, 16));
				jLabelRicalcoloValue.setOpaque(true);
				jLabelRicalcoloValue.setVisible(false);

				// The five vectors are parallel: index i in each one holds the component for
				// indicator row i. Keep the five addElement calls together so the indices stay
				// aligned.
				risCongrNormRicalcoloValVet.addElement(jLabelRicalcoloValue);
				risCongrNormRicalcoloVet.addElement(jButtonRicalcolo);
				// The three getJCheckBoxNonApplico() calls in one pass (vector, listener and
				// panel) must yield the same box so the three places agree. The field is nulled
				// only after the last of them, at the end of the pass.
				risCongrNormNonApplicoVet.addElement(getJCheckBoxNonApplico());
				risCongrNormValVet.addElement(labelVal);
				risCongrNormIndVet.addElement(labelInd);

				// Each row's checkbox gets its own listener instance.
				getJCheckBoxNonApplico().addItemListener(
						new FrmEsito.CheckBoxListener());

				jPanelRisultatiCongruitaNormalita.add(labelInd, gbcInd);
				jPanelRisultatiCongruitaNormalita.add(labelVal, gbcVal);
				jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonApplico(),
						gbcCheckBox);
				jPanelRisultatiCongruitaNormalita.add(jLabelRicalcoloValue,
						gbcRicalcoloValue);
				jPanelRisultatiCongruitaNormalita.add(jButtonRicalcolo,
						gbcButton);
				// azzerato perche' la riga successiva crei un nuovo checkbox
				jCheckBoxNonApplico = null;
			}

			// The loop never advances incrementoY, so it is still 15 here. This increment and the
			// pre-increment below leave row indices 15+n and 16+n unused. GridBagLayout gives rows
			// with no components zero height, so the gap costs no space. With n = 3 the indicators
			// sit on rows 15, 16 and 17, and the next title goes on row 20.
			incrementoY++;
			GridBagConstraints gbcRisultati1 = new GridBagConstraints();
			gbcRisultati1.gridx = 0;
			// This evaluates as (++incrementoY) + numIndNormalita. From here on every row is
			// offset by the number of indicator rows. Any new row below the indicators must add
			// numIndNormalita too, or it will land on top of them.
			gbcRisultati1.gridy = (++incrementoY + numIndNormalita);
			gbcRisultati1.insets = new Insets(15, 12, 0, 0);
			gbcRisultati1.fill = 1;
			gbcRisultati1.weightx = 0.0D;
			gbcRisultati1.ipadx = 12;
			gbcRisultati1.gridwidth = 2;
			jLabelRisultati1 = new JLabel();
			jLabelRisultati1
					.setText("RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITÀ");
			jLabelRisultati1.setForeground(new Color(0, 153, 51));
			jLabelRisultati1.setBackground(Color.white);

			GridBagConstraints gbcRisultati2 = new GridBagConstraints();
			gbcRisultati2.gridx = 0;
			gbcRisultati2.gridy = (++incrementoY + numIndNormalita);
			gbcRisultati2.insets = new Insets(0, 12, 0, 0);
			gbcRisultati2.fill = 1;
			gbcRisultati2.weightx = 0.0D;
			gbcRisultati2.ipadx = 12;
			gbcRisultati2.gridwidth = 2;
			jLabelRisultati2 = new JLabel();
			jLabelRisultati2.setText("E DELLA NORMALITÀ ECONOMICA");
			jLabelRisultati2.setForeground(new Color(0, 153, 51));
			jLabelRisultati2.setBackground(Color.white);

			GridBagConstraints gbcSott3 = new GridBagConstraints();
			gbcSott3.gridx = 0;
			gbcSott3.gridy = (++incrementoY + numIndNormalita);
			gbcSott3.fill = 2;
			gbcSott3.ipady = 5;
			gbcSott3.insets = new Insets(10, 10, 0, 10);
			gbcSott3.gridwidth = 2;
			jLabelSott3 = new JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new Color(215, 215, 215));
			jLabelSott3.setOpaque(true);

			GridBagConstraints gbcRicavoPuntuale = new GridBagConstraints();
			gbcRicavoPuntuale.gridx = 0;
			gbcRicavoPuntuale.gridy = (++incrementoY + numIndNormalita);
			gbcRicavoPuntuale.fill = 1;
			gbcRicavoPuntuale.insets = new Insets(15, 10, 0, 0);
			jLabelRicavoPuntuale = new JLabel();
			jLabelRicavoPuntuale.setText(ricavoCompenso + " puntuale da congruita' e normalita'");

			GridBagConstraints gbcRicavoPuntualeVal = new GridBagConstraints();
			gbcRicavoPuntualeVal.gridx = 1;
			// The caption above used ++incrementoY, so this value lands on that same row, offset
			// by numIndNormalita like the caption.
			gbcRicavoPuntualeVal.gridy = (incrementoY + numIndNormalita);
			gbcRicavoPuntualeVal.fill = 1;
			gbcRicavoPuntualeVal.insets = new Insets(15, 10, 0, 10);
			jLabelRicavoPuntualeCongrNormVal = new JLabel();
			jLabelRicavoPuntualeCongrNormVal.setText("€ " + "0,00");
			jLabelRicavoPuntualeCongrNormVal.setHorizontalAlignment(4);
			jLabelRicavoPuntualeCongrNormVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcRicavoPuntualeReload = new GridBagConstraints();
			gbcRicavoPuntualeReload.gridx = 5;
			gbcRicavoPuntualeReload.gridy = (incrementoY + numIndNormalita);
			gbcRicavoPuntualeReload.insets = new Insets(10, 10, 0, 10);
			gbcRicavoPuntualeReload.fill = 1;
			gbcRicavoPuntualeReload.ipady = 2;
			jLabelRicavoPuntualeReload = new JLabel();
			jLabelRicavoPuntualeReload.setText("€ " + "0,00");
			jLabelRicavoPuntualeReload.setHorizontalAlignment(4);
			jLabelRicavoPuntualeReload.setBackground(new Color(160, 255, 160));
			jLabelRicavoPuntualeReload.setHorizontalTextPosition(0);
			jLabelRicavoPuntualeReload.setOpaque(true);
			jLabelRicavoPuntualeReload.setVisible(false);

			GridBagConstraints gbcRicavoMinimo = new GridBagConstraints();
			gbcRicavoMinimo.gridx = 0;
			gbcRicavoMinimo.gridy = (++incrementoY + numIndNormalita);
			gbcRicavoMinimo.fill = 1;
			gbcRicavoMinimo.insets = new Insets(10, 10, 0, 0);
			gbcRicavoMinimo.ipady = 2;
			jLabelRicavoMinimo = new JLabel();
			jLabelRicavoMinimo.setText(ricavoCompenso + " minimo da congruita' e normalita'");

			GridBagConstraints gbcRicavoMinimoVal = new GridBagConstraints();
			gbcRicavoMinimoVal.gridx = 1;
			gbcRicavoMinimoVal.gridy = (incrementoY + numIndNormalita);
			gbcRicavoMinimoVal.fill = 1;
			gbcRicavoMinimoVal.insets = new Insets(10, 10, 0, 10);
			jLabelRicavoMinimoCongrNormVal = new JLabel();
			jLabelRicavoMinimoCongrNormVal.setText("€ " + "0,00");
			jLabelRicavoMinimoCongrNormVal.setHorizontalAlignment(4);
			jLabelRicavoMinimoCongrNormVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcRicavoMinimoReload = new GridBagConstraints();
			gbcRicavoMinimoReload.gridx = 5;
			gbcRicavoMinimoReload.gridy = (incrementoY + numIndNormalita);
			gbcRicavoMinimoReload.insets = new Insets(10, 10, 0, 10);
			gbcRicavoMinimoReload.fill = 1;
			gbcRicavoMinimoReload.ipady = 2;
			jLabelRicavoMinimoReload = new JLabel();
			jLabelRicavoMinimoReload.setText("€ " + "0,00");
			jLabelRicavoMinimoReload.setHorizontalAlignment(4);
			jLabelRicavoMinimoReload.setBackground(new Color(160, 255, 160));
			jLabelRicavoMinimoReload.setHorizontalTextPosition(0);
			jLabelRicavoMinimoReload.setOpaque(true);
			jLabelRicavoMinimoReload.setVisible(false);

			GridBagConstraints gridBagConstrTitle = new GridBagConstraints();
			gridBagConstrTitle.gridx = 0;
			gridBagConstrTitle.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrTitle.insets = new Insets(15, 12, 0, 0);
			gridBagConstrTitle.fill = 1;
			gridBagConstrTitle.weightx = 0.0D;
			gridBagConstrTitle.ipadx = 12;
			gridBagConstrTitle.gridwidth = 2;
			jLabelCorrCrisi = new JLabel();
			jLabelCorrCrisi
					.setText("APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI ECONOMICA 2016");
			jLabelCorrCrisi.setForeground(new Color(0, 153, 51));
			jLabelCorrCrisi.setBackground(Color.white);
			// The whole crisis-correction block, rows 22+n to 32+n, starts hidden. Hidden
			// components take no space in GridBagLayout, so these rows collapse until they are
			// shown.
			jLabelCorrCrisi.setVisible(false);

			GridBagConstraints gridBagConstrSott = new GridBagConstraints();
			gridBagConstrSott.gridx = 0;
			gridBagConstrSott.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrSott.fill = 2;
			gridBagConstrSott.ipady = 5;
			gridBagConstrSott.insets = new Insets(10, 10, 0, 10);
			gridBagConstrSott.gridwidth = 2;
			jLabelSott8 = new JLabel();
			jLabelSott8.setText("");
			jLabelSott8.setBackground(new Color(215, 215, 215));
			jLabelSott8.setOpaque(true);
			jLabelSott8.setVisible(false);

			GridBagConstraints gbcCorr1Label = new GridBagConstraints();
			gbcCorr1Label.gridx = 0;
			gbcCorr1Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr1Label.fill = 1;
			gbcCorr1Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr1 = new JLabel();
			jLabelCorr1.setText("Correttivo materie prime");
			jLabelCorr1.setVisible(false);

			GridBagConstraints gbcCorr1Val = new GridBagConstraints();
			gbcCorr1Val.gridx = 1;
			gbcCorr1Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr1Val.fill = 1;
			gbcCorr1Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr1Val = new JLabel();
			jLabelCorr1Val.setText("€ " + "0,00");
			jLabelCorr1Val.setHorizontalAlignment(4);
			jLabelCorr1Val.setHorizontalTextPosition(0);
			jLabelCorr1Val.setVisible(false);

			GridBagConstraints gbcCorr2Label = new GridBagConstraints();
			gbcCorr2Label.gridx = 0;
			gbcCorr2Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr2Label.fill = 1;
			gbcCorr2Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr2 = new JLabel();
			jLabelCorr2.setText("Correttivo congiunturale di settore");
			jLabelCorr2.setVisible(false);

			GridBagConstraints gbcCorr2Val = new GridBagConstraints();
			gbcCorr2Val.gridx = 1;
			gbcCorr2Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr2Val.fill = 1;
			gbcCorr2Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr2Val = new JLabel();
			jLabelCorr2Val.setText("€ " + "0,00");
			jLabelCorr2Val.setHorizontalAlignment(4);
			jLabelCorr2Val.setHorizontalTextPosition(0);
			jLabelCorr2Val.setVisible(false);

			GridBagConstraints gbcCorr3Label = new GridBagConstraints();
			gbcCorr3Label.gridx = 0;
			gbcCorr3Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr3Label.fill = 1;
			gbcCorr3Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr3 = new JLabel();
			jLabelCorr3.setText("Correttivo congiunturale individuale");
			jLabelCorr3.setVisible(false);

			GridBagConstraints gbcCorr3Val = new GridBagConstraints();
			gbcCorr3Val.gridx = 1;
			gbcCorr3Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr3Val.fill = 1;
			gbcCorr3Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr3Val = new JLabel();
			jLabelCorr3Val.setText("€ " + "0,00");
			jLabelCorr3Val.setHorizontalAlignment(4);
			jLabelCorr3Val.setHorizontalTextPosition(0);
			jLabelCorr3Val.setVisible(false);

			GridBagConstraints gbcCorr4Label = new GridBagConstraints();
			gbcCorr4Label.gridx = 0;
			gbcCorr4Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr4Label.fill = 1;
			gbcCorr4Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr4 = new JLabel();
			jLabelCorr4.setText("Correttivo prestazioni in acconto dei professionisti");
			jLabelCorr4.setVisible(false);

			GridBagConstraints gbcCorr4Val = new GridBagConstraints();
			gbcCorr4Val.gridx = 1;
			gbcCorr4Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr4Val.fill = 1;
			gbcCorr4Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr4Val = new JLabel();
			jLabelCorr4Val.setText("€ " + "0,00");
			jLabelCorr4Val.setHorizontalAlignment(4);
			jLabelCorr4Val.setHorizontalTextPosition(0);
			jLabelCorr4Val.setVisible(false);

			GridBagConstraints gbcCorr5Label = new GridBagConstraints();
			gbcCorr5Label.gridx = 0;
			gbcCorr5Label.gridy = (++incrementoY + numIndNormalita);
			gbcCorr5Label.fill = 1;
			gbcCorr5Label.insets = new Insets(15, 10, 0, 0);
			jLabelCorr5 = new JLabel();
			jLabelCorr5.setText("Correttivo congiunturale individuale");
			jLabelCorr5.setVisible(false);

			GridBagConstraints gbcCorr5Val = new GridBagConstraints();
			gbcCorr5Val.gridx = 1;
			gbcCorr5Val.gridy = (incrementoY + numIndNormalita);
			gbcCorr5Val.fill = 1;
			gbcCorr5Val.insets = new Insets(15, 0, 0, 10);
			jLabelCorr5Val = new JLabel();
			jLabelCorr5Val.setText("€ " + "0,00");
			jLabelCorr5Val.setHorizontalAlignment(4);
			jLabelCorr5Val.setHorizontalTextPosition(0);
			jLabelCorr5Val.setVisible(false);

			GridBagConstraints gridBagConstrTitle2 = new GridBagConstraints();
			gridBagConstrTitle2.gridx = 0;
			gridBagConstrTitle2.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrTitle2.insets = new Insets(15, 12, 0, 0);
			gridBagConstrTitle2.fill = GridBagConstraints.BOTH;
			gridBagConstrTitle2.weightx = 0.0D;
			gridBagConstrTitle2.ipadx = 12;
			gridBagConstrTitle2.gridwidth = 2;
			jLabelCorrCrisi2 = new JLabel();
			// The html wrapper lets the label break onto two lines at the br tag. With fill BOTH
			// over two columns, the row grows to fit both lines.
			jLabelCorrCrisi2.setText("<html>RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA',<br>DELLA NORMALITA' ECONOMICA<html>");
			jLabelCorrCrisi2.setForeground(new Color(0, 153, 51));
			jLabelCorrCrisi2.setBackground(Color.white);
			jLabelCorrCrisi2.setVisible(false);

			GridBagConstraints gridBagConstrSott2 = new GridBagConstraints();
			gridBagConstrSott2.gridx = 0;
			gridBagConstrSott2.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrSott2.fill = 2;
			gridBagConstrSott2.ipady = 5;
			gridBagConstrSott2.insets = new Insets(10, 10, 0, 10);
			gridBagConstrSott2.gridwidth = 2;
			jLabelSott9 = new JLabel();
			jLabelSott9.setText("");
			jLabelSott9.setBackground(new Color(215, 215, 215));
			jLabelSott9.setOpaque(true);
			jLabelSott9.setVisible(false);

			GridBagConstraints gridBagConstrRicPuntCorr = new GridBagConstraints();
			gridBagConstrRicPuntCorr.gridx = 0;
			gridBagConstrRicPuntCorr.gridy = (++incrementoY + numIndNormalita);
			gridBagConstrRicPuntCorr.fill = 1;
			gridBagConstrRicPuntCorr.insets = new Insets(10, 10, 0, 0);
			gridBagConstrRicPuntCorr.ipady = 2;
			jLabelRicPuntCorr = new JLabel();
			jLabelRicPuntCorr.setText(ricavoCompenso + " puntuale");
			// Only the corrected puntuale and minimo rows use verdePerLabel, for both caption and
			// value, so they stand out as the final figures.
			jLabelRicPuntCorr.setBackground(verdePerLabel);
			jLabelRicPuntCorr.setOpaque(true);
			jLabelRicPuntCorr.setVisible(false);

			GridBagConstraints gridBagConstrRicPuntCorrVal = new GridBagConstraints();
			gridBagConstrRicPuntCorrVal.gridx = 1;
			gridBagConstrRicPuntCorrVal.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicPuntCorrVal.fill = 1;
			gridBagConstrRicPuntCorrVal.insets = new Insets(10, 10, 0, 10);
			jLabelRicPuntCorrVal = new JLabel();
			jLabelRicPuntCorrVal.setText("€ " + "0,00");
			jLabelRicPuntCorrVal.setHorizontalAlignment(4);
			jLabelRicPuntCorrVal.setHorizontalTextPosition(0);
			jLabelRicPuntCorrVal.setBackground(verdePerLabel);
			jLabelRicPuntCorrVal.setOpaque(true);
			jLabelRicPuntCorrVal.setVisible(false);

			GridBagConstraints gridBagConstrRicPuntCorrReload = new GridBagConstraints();
			gridBagConstrRicPuntCorrReload.gridx = 5;
			gridBagConstrRicPuntCorrReload.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicPuntCorrReload.fill = 1;
			gridBagConstrRicPuntCorrReload.insets = new Insets(10, 10, 0, 10);
			jLabelRicPuntCorrReload = new JLabel();
			jLabelRicPuntCorrReload.setText("€ " + "0,00");
			jLabelRicPuntCorrReload.setHorizontalAlignment(4);
			jLabelRicPuntCorrReload.setHorizontalTextPosition(0);
			jLabelRicPuntCorrReload.setBackground(new Color(160, 255, 160));
			jLabelRicPuntCorrReload.setOpaque(true);
			jLabelRicPuntCorrReload.setVisible(false);

			GridBagConstraints gridBagConstrRicMinCorr = new GridBagConstraints();
			gridBagConstrRicMinCorr.gridx = 0;
			gridBagConstrRicMinCorr.gridy = (++incrementoY + numIndNormalita);
			// gridwidth 1 matches the default. The caption stays in column 0 and the value in
			// column 1.
			gridBagConstrRicMinCorr.gridwidth = 1;
			gridBagConstrRicMinCorr.fill = 1;
			gridBagConstrRicMinCorr.insets = new Insets(10, 10, 0, 0);
			gridBagConstrRicMinCorr.ipady = 2;
			jLabelRicMinCorr = new JLabel();
			jLabelRicMinCorr.setText(ricavoCompenso + " minimo");
			jLabelRicMinCorr.setBackground(verdePerLabel);
			jLabelRicMinCorr.setOpaque(true);
			jLabelRicMinCorr.setVisible(false);

			GridBagConstraints gridBagConstrRicMinCorrVal = new GridBagConstraints();
			gridBagConstrRicMinCorrVal.gridx = 1;
			gridBagConstrRicMinCorrVal.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicMinCorrVal.fill = 1;
			gridBagConstrRicMinCorrVal.insets = new Insets(10, 10, 0, 10);
			jLabelRicMinCorrVal = new JLabel();
			jLabelRicMinCorrVal.setText("€ " + "0,00");
			jLabelRicMinCorrVal.setBackground(verdePerLabel);
			jLabelRicMinCorrVal.setOpaque(true);
			jLabelRicMinCorrVal.setHorizontalAlignment(4);
			jLabelRicMinCorrVal.setHorizontalTextPosition(0);
			jLabelRicMinCorrVal.setVisible(false);

			GridBagConstraints gridBagConstrRicMinCorrReload = new GridBagConstraints();
			gridBagConstrRicMinCorrReload.gridx = 5;
			gridBagConstrRicMinCorrReload.gridy = (incrementoY + numIndNormalita);
			gridBagConstrRicMinCorrReload.fill = 1;
			gridBagConstrRicMinCorrReload.insets = new Insets(10, 10, 0, 10);
			jLabelRicMinCorrReload = new JLabel();
			jLabelRicMinCorrReload.setText("€ " + "0,00");
			jLabelRicMinCorrReload.setHorizontalAlignment(4);
			jLabelRicMinCorrReload.setHorizontalTextPosition(0);
			jLabelRicMinCorrReload.setBackground(new Color(160, 255, 160));
			jLabelRicMinCorrReload.setOpaque(true);
			jLabelRicMinCorrReload.setVisible(false);

			GridBagConstraints gbcValoriAdeguamento = new GridBagConstraints();
			gbcValoriAdeguamento.gridx = 0;
			gbcValoriAdeguamento.gridy = (++incrementoY + numIndNormalita);
			gbcValoriAdeguamento.insets = new Insets(15, 12, 0, 0);
			gbcValoriAdeguamento.fill = 1;
			gbcValoriAdeguamento.weightx = 0.0D;
			gbcValoriAdeguamento.ipadx = 12;
			gbcValoriAdeguamento.gridwidth = 2;
			jLabelValoriAdeguamento = new JLabel();
			jLabelValoriAdeguamento.setText("VALORI DI ADEGUAMENTO");
			jLabelValoriAdeguamento.setForeground(new Color(0, 153, 51));
			jLabelValoriAdeguamento.setBackground(Color.white);

			GridBagConstraints gbcSott4 = new GridBagConstraints();
			gbcSott4.gridx = 0;
			gbcSott4.gridy = (++incrementoY + numIndNormalita);
			gbcSott4.fill = 2;
			gbcSott4.ipady = 5;
			gbcSott4.insets = new Insets(10, 10, 0, 10);
			gbcSott4.gridwidth = 2;
			jLabelSott4 = new JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new Color(215, 215, 215));
			jLabelSott4.setOpaque(true);

			GridBagConstraints gbcMAggRicPuntIVA = new GridBagConstraints();
			gbcMAggRicPuntIVA.gridx = 0;
			gbcMAggRicPuntIVA.gridy = (++incrementoY + numIndNormalita);
			gbcMAggRicPuntIVA.fill = 1;
			// The 15 px top inset separates this line from the divider above. The skipped row
			// below adds no height of its own.
			gbcMAggRicPuntIVA.insets = new Insets(15, 10, 0, 0);
			jLabelMAggRicPuntIVA = new JLabel();
			jLabelMAggRicPuntIVA
					.setText("Maggior volume d'affari ai fini dell'IVA");

			GridBagConstraints gbcMAggRicPuntIVAVal = new GridBagConstraints();
			gbcMAggRicPuntIVAVal.gridx = 1;
			gbcMAggRicPuntIVAVal.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIVAVal.fill = 1;
			gbcMAggRicPuntIVAVal.insets = new Insets(15, 0, 0, 10);
			jLabelMAggRicPuntIVAVal = new JLabel();
			jLabelMAggRicPuntIVAVal.setText("€ " + "0,00");
			jLabelMAggRicPuntIVAVal.setHorizontalAlignment(4);
			jLabelMAggRicPuntIVAVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcMAggRicPuntIVAReload = new GridBagConstraints();
			gbcMAggRicPuntIVAReload.gridx = 5;
			gbcMAggRicPuntIVAReload.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIVAReload.fill = 1;
			gbcMAggRicPuntIVAReload.insets = new Insets(10, 10, 0, 10);
			jLabelMAggRicPuntIVAReload = new JLabel();
			jLabelMAggRicPuntIVAReload.setText("€ " + "0,00");
			jLabelMAggRicPuntIVAReload.setHorizontalAlignment(4);
			jLabelMAggRicPuntIVAReload.setHorizontalTextPosition(0);
			jLabelMAggRicPuntIVAReload.setBackground(new Color(160, 255, 160));
			jLabelMAggRicPuntIVAReload.setOpaque(true);
			jLabelMAggRicPuntIVAReload.setVisible(false);

			// This skips one row index between the IVA and IRAP lines. The empty row collapses to
			// zero height, so the visible gap comes from the 15 px top inset alone.
			incrementoY++;

			GridBagConstraints gbcMAggRicPuntIRAP = new GridBagConstraints();
			gbcMAggRicPuntIRAP.gridx = 0;
			gbcMAggRicPuntIRAP.gridy = (++incrementoY + numIndNormalita);
			gbcMAggRicPuntIRAP.fill = 1;
			gbcMAggRicPuntIRAP.insets = new Insets(15, 10, 0, 0);
			jLabelMAggRicPuntIRAP = new JLabel();
			jLabelMAggRicPuntIRAP
					.setText("Maggior " + ricavoCompenso + " ai fini delle Imposte Dirette e dell'IRAP");

			GridBagConstraints gbcMAggRicPuntIRAPVal = new GridBagConstraints();
			gbcMAggRicPuntIRAPVal.gridx = 1;
			gbcMAggRicPuntIRAPVal.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIRAPVal.fill = 1;
			gbcMAggRicPuntIRAPVal.insets = new Insets(15, 10, 0, 10);
			jLabelMAggRicPuntIRAPVal = new JLabel();
			jLabelMAggRicPuntIRAPVal.setText("€ " + "0,00");
			jLabelMAggRicPuntIRAPVal.setHorizontalAlignment(4);
			jLabelMAggRicPuntIRAPVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcMAggRicPuntIRAPReload = new GridBagConstraints();
			gbcMAggRicPuntIRAPReload.gridx = 5;
			gbcMAggRicPuntIRAPReload.gridy = (incrementoY + numIndNormalita);
			gbcMAggRicPuntIRAPReload.fill = 1;
			gbcMAggRicPuntIRAPReload.insets = new Insets(10, 10, 0, 10);
			jLabelMAggRicPuntIRAPReload = new JLabel();
			jLabelMAggRicPuntIRAPReload.setText("€ " + "0,00");
			jLabelMAggRicPuntIRAPReload.setHorizontalAlignment(4);
			jLabelMAggRicPuntIRAPReload.setHorizontalTextPosition(0);
			jLabelMAggRicPuntIRAPReload.setBackground(new Color(160, 255, 160));
			jLabelMAggRicPuntIRAPReload.setOpaque(true);
			jLabelMAggRicPuntIRAPReload.setVisible(false);

			// Like the skip above, this leaves an empty zero-height row index before the IVA
			// block.
			incrementoY++;

			GridBagConstraints gbcIva = new GridBagConstraints();
			gbcIva.gridx = 0;
			gbcIva.gridy = (++incrementoY + numIndNormalita);
			gbcIva.insets = new Insets(15, 12, 0, 0);
			gbcIva.fill = 1;
			gbcIva.weightx = 0.0D;
			gbcIva.ipadx = 12;
			gbcIva.gridwidth = 2;
			jLabelIVA = new JLabel();
			jLabelIVA.setText("IVA");
			jLabelIVA.setForeground(new Color(0, 153, 51));
			jLabelIVA.setBackground(Color.white);

			GridBagConstraints gbcSott7 = new GridBagConstraints();
			gbcSott7.gridx = 0;
			gbcSott7.gridy = (++incrementoY + numIndNormalita);
			gbcSott7.fill = 2;
			gbcSott7.ipady = 5;
			gbcSott7.insets = new Insets(10, 10, 0, 10);
			gbcSott7.gridwidth = 2;
			jLabelSott7 = new JLabel();
			jLabelSott7.setText("");
			jLabelSott7.setBackground(new Color(215, 215, 215));
			jLabelSott7.setOpaque(true);

			GridBagConstraints gbcAliquotaMedia = new GridBagConstraints();
			gbcAliquotaMedia.gridx = 0;
			gbcAliquotaMedia.gridy = (++incrementoY + numIndNormalita);
			gbcAliquotaMedia.fill = 1;
			gbcAliquotaMedia.insets = new Insets(15, 10, 0, 0);
			jLabelAliquotaMedia = new JLabel();
			jLabelAliquotaMedia.setText("Aliquota media (%) ");

			GridBagConstraints gbcAliquotaMediaVal = new GridBagConstraints();
			gbcAliquotaMediaVal.gridx = 1;
			gbcAliquotaMediaVal.gridy = (incrementoY + numIndNormalita);
			gbcAliquotaMediaVal.fill = 1;
			gbcAliquotaMediaVal.insets = new Insets(15, 10, 0, 10);
			jLabelAliquotaMediaVal = new JLabel();
			// This starts with the same placeholder format as the amount labels, whatever value is
			// set on it later.
			jLabelAliquotaMediaVal.setText("€ " + "0,00");
			jLabelAliquotaMediaVal.setHorizontalAlignment(4);
			jLabelAliquotaMediaVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcIvaDovuta = new GridBagConstraints();
			gbcIvaDovuta.gridx = 0;
			gbcIvaDovuta.gridy = (++incrementoY + numIndNormalita);
			gbcIvaDovuta.fill = 1;
			gbcIvaDovuta.insets = new Insets(15, 10, 0, 0);
			jLabelIVADovutaStimato = new JLabel();
			jLabelIVADovutaStimato.setText("IVA relativa al maggior volume d'affari stimato ");

			GridBagConstraints gbcIvaDovutaVal = new GridBagConstraints();
			gbcIvaDovutaVal.gridx = 1;
			gbcIvaDovutaVal.gridy = (incrementoY + numIndNormalita);
			gbcIvaDovutaVal.fill = 1;
			gbcIvaDovutaVal.insets = new Insets(15, 10, 0, 10);
			jLabelIVADovutaStimatoVal = new JLabel();
			jLabelIVADovutaStimatoVal.setText("€ " + "0,00");
			jLabelIVADovutaStimatoVal.setHorizontalAlignment(4);
			jLabelIVADovutaStimatoVal.setHorizontalTextPosition(0);

			GridBagConstraints gbcIvaDovutaReload = new GridBagConstraints();
			gbcIvaDovutaReload.gridx = 5;
			gbcIvaDovutaReload.gridy = (incrementoY + numIndNormalita);
			gbcIvaDovutaReload.fill = 1;
			gbcIvaDovutaReload.insets = new Insets(10, 10, 0, 10);
			jLabelIVADovutaStimatoReload = new JLabel();
			jLabelIVADovutaStimatoReload.setText("€ " + "0,00");
			jLabelIVADovutaStimatoReload.setHorizontalAlignment(4);
			jLabelIVADovutaStimatoReload.setHorizontalTextPosition(0);
			jLabelIVADovutaStimatoReload.setBackground(new Color(160, 255, 160));
			jLabelIVADovutaStimatoReload.setOpaque(true);
			jLabelIVADovutaStimatoReload.setVisible(false);

			// spazio per "tirare" giu' le componenti
			incrementoY++;
			GridBagConstraints gbcSpazio = new GridBagConstraints();
			gbcSpazio.gridx = 1;
			gbcSpazio.gridy = (++incrementoY + numIndNormalita);
			// This is the only constraint in the panel with weighty above zero, so all extra
			// height goes to this row and the content stays packed at the top. If every weighty
			// were zero, GridBagLayout would centre the whole grid vertically instead.
			gbcSpazio.weighty = 1.0D;
			gbcSpazio.ipady = 10;
			gbcSpazio.fill = 1;
			gbcSpazio.insets = new Insets(15, 0, 0, 10);
			jLabelSpazio = new JLabel();
			jLabelSpazio.setText("");
			jLabelSpazio.setBackground(Color.white);
			jLabelSpazio.setOpaque(true);

			// Each component's position comes only from its stored constraints. The order of these
			// add calls changes only the component order inside the container, not where anything
			// appears. The spacers and indicator rows were already added earlier, so they come
			// first in that order.
			jPanelRisultatiCongruitaNormalita.add(
					jLabelTitoloRisultatiCongruitaNormalita, gbcTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloSpazio,
					gbcTitleSpace);
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloSottolineatura,
					gbcTitleUnderline);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero,
					gbcFreeSpace);

			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichTitle,
					gbcRicaviDichTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruita,
					gbcMessaggioCongruita);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruitaIndiceNE,
					gbcMessaggioIndiceNE);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruitaIndiceCO,
					gbcMessaggioIndiceCO);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDich,
					gbcRicaviDich);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichValue,
					gbcRicaviDichValue);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichDidasc,
					gbcRicaviDichDidasc);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero2,
					gbcSpazioLibero2);

			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiCongruitaTitle,
					gbcAnalisiCongruitaTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviPuntuale,
					gbcRicaviPuntuale);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviPuntualeValue,
					gbcRicaviPuntualeValue);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviMinimi,
					gbcRicaviMinimi);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviMinimiValue,
					gbcRicaviMinimiValue);
			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiNormalitaTitle,
					gbcAnalisiNormalitaTitle);

			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero3,
					gbcSpazioLibero3);

			jPanelRisultatiCongruitaNormalita.add(jLabelMaggioriRicavi,
					gbcMaggioriRicavi);
			// The non-adjustment checkbox fills columns 2 to 5 on row 13, next to the
			// larger-revenues caption.
			jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonAdeguamento(),
					gbcNonAdeguamento);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott1, gbcSott1);

			jPanelRisultatiCongruitaNormalita.add(jLabelSott2, gbcSott2);

			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati1,
					gbcRisultati1);
			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati2,
					gbcRisultati2);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott3, gbcSott3);
			jPanelRisultatiCongruitaNormalita.add(
					jLabelRicavoPuntualeCongrNormVal, gbcRicavoPuntualeVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntuale,
					gbcRicavoPuntuale);
			jPanelRisultatiCongruitaNormalita.add(
					jLabelRicavoMinimoCongrNormVal, gbcRicavoMinimoVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimo,
					gbcRicavoMinimo);

			jPanelRisultatiCongruitaNormalita.add(jLabelValoriAdeguamento,
					gbcValoriAdeguamento);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott4, gbcSott4);
			// jLabelV is added after most of its neighbours, but its position comes only from its
			// stored constraints, so it still starts at row 15.
			jPanelRisultatiCongruitaNormalita.add(jLabelV, gridBagConstraintsV);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVAVal,
					gbcMAggRicPuntIVAVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVA,
					gbcMAggRicPuntIVA);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAPVal,
					gbcMAggRicPuntIRAPVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAP,
					gbcMAggRicPuntIRAP);
			// This is the filler row that absorbs leftover height. It sits last at row 44+n, so
			// removing it leaves the grid vertically centred.
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazio, gbcSpazio);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntualeReload,
					gbcRicavoPuntualeReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimoReload,
					gbcRicavoMinimoReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVAReload,
					gbcMAggRicPuntIVAReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAPReload,
					gbcMAggRicPuntIRAPReload);

			jPanelRisultatiCongruitaNormalita.add(
					jLabelSpaziatriceCalcoloCongruo, gbcSpaziatriceCalcolo);

			jPanelRisultatiCongruitaNormalita.add(jLabelIVA, gbcIva);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott7, gbcSott7);
			jPanelRisultatiCongruitaNormalita.add(jLabelAliquotaMedia,
					gbcAliquotaMedia);
			jPanelRisultatiCongruitaNormalita.add(jLabelAliquotaMediaVal,
					gbcAliquotaMediaVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimato,
					gbcIvaDovuta);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimatoVal,
					gbcIvaDovutaVal);
			jPanelRisultatiCongruitaNormalita.add(
					jLabelIVADovutaStimatoReload, gbcIvaDovutaReload);

			jPanelRisultatiCongruitaNormalita.add(jLabelCorrCrisi,
					gridBagConstrTitle);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott8,
					gridBagConstrSott);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr1Val,
					gbcCorr1Val);
			jPanelRisultatiCongruitaNormalita
					.add(jLabelCorr1, gbcCorr1Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr2Val,
					gbcCorr2Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr2, gbcCorr2Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr3Val,
					gbcCorr3Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr3, gbcCorr3Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr4Val,
					gbcCorr4Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr4, gbcCorr4Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr5Val,
					gbcCorr5Val);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorr5, gbcCorr5Label);
			jPanelRisultatiCongruitaNormalita.add(jLabelCorrCrisi2,
					gridBagConstrTitle2);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott9,
					gridBagConstrSott2);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicPuntCorrVal,
					gridBagConstrRicPuntCorrVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicPuntCorr,
					gridBagConstrRicPuntCorr);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicPuntCorrReload,
					gridBagConstrRicPuntCorrReload);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicMinCorrVal,
					gridBagConstrRicMinCorrVal);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicMinCorr,
					gridBagConstrRicMinCorr);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicMinCorrReload,
					gridBagConstrRicMinCorrReload);
		}
		// On every call after the first, this returns the same instance with all its components
		// and their current visibility.
		return jPanelRisultatiCongruitaNormalita;
	}

	/**
	 * This panel has a single tab listing the variables used in a recalculation. Each variable gets
	 * its declared value and a text field for its recalculated value. All components are created
	 * lazily and only once.
	 */
	/**
	 * Building the tab builds the whole panel and all its rows, so numVariabiliRicalcolo and
	 * infoCampiRicalcoloVect must be set before the first call. Later calls return the same
	 * instance without rebuilding.
	 */
	private JTabbedPane getJTabbedPaneRicalcoloNormalita() {
		if (jTabbedPaneRicalcoloNormalita == null) {
			jTabbedPaneRicalcoloNormalita = new JTabbedPane();
			jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleName("Pannello Ricalcolo Normalità");
			jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleDescription("Pannello Ricalcolo Normalità");
			jTabbedPaneRicalcoloNormalita.addTab("Ricalcolo Normalità", null, getJPanelRicalcoloNormalita(), "Ricalcolo Normalità");
		}
		return jTabbedPaneRicalcoloNormalita;
	}

	private JPanel getJPanelRicalcoloNormalita() {
		if (jPanelRicalcoloNormalita == null) {
			// This panel's rows are: 0 title, 1 variables heading, 2 grey bars, 3 column headers,
			// 4 body panels, 5 indicator heading, 6 grey bars, 7 footer panels, 8 filler. Column 0
			// takes 0.6 of the spare width and column 1 takes 0.4, so for 100 spare pixels column
			// 0 gains 60 and column 1 gains 40.
			GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
			gridBagConstraints44.gridx = 1;
			gridBagConstraints44.fill = GridBagConstraints.BOTH;
			gridBagConstraints44.weightx = 0.4D;
			gridBagConstraints44.insets = new Insets(55, 10, 0, 10);
			gridBagConstraints44.gridy = 7;
			GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
			gridBagConstraints45.gridx = 0;
			gridBagConstraints45.fill = GridBagConstraints.BOTH;
			gridBagConstraints45.weightx = 0.6D;
			gridBagConstraints45.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints45.gridy = 7;
			GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
			gridBagConstraints46.gridx = 1;
			gridBagConstraints46.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints46.ipady = 5;
			gridBagConstraints46.fill = GridBagConstraints.BOTH;
			gridBagConstraints46.weightx = 0.4D;
			gridBagConstraints46.gridy = 6;
			jLabelSott6 = new JLabel();
			jLabelSott6.setText("");
			jLabelSott6.setBackground(new Color(215,215,215));
			jLabelSott6.setOpaque(true);
			GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
			gridBagConstraints47.gridx = 0;

			gridBagConstraints47.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints47.ipady = 5;
			gridBagConstraints47.fill = GridBagConstraints.BOTH;
			gridBagConstraints47.weightx = 0.6D;
			gridBagConstraints47.gridy = 6;
			jLabelSott5 = new JLabel();
			jLabelSott5.setText("");
			jLabelSott5.setBackground(new Color(215,215,215));
			jLabelSott5.setOpaque(true);
			GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
			gridBagConstraints48.gridx = 0;

			gridBagConstraints48.insets = new Insets(10, 10, 5, 10);
			gridBagConstraints48.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints48.gridwidth = 2;
			gridBagConstraints48.gridy = 5;
			jLabelCalcoloIndicatore = new JLabel();
			jLabelCalcoloIndicatore.setText("CALCOLO DELL'INDICATORE");
			jLabelCalcoloIndicatore.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
			gridBagConstraints49.gridx = 1;

			gridBagConstraints49.weightx = 0.4D;
			gridBagConstraints49.fill = GridBagConstraints.BOTH;
			gridBagConstraints49.gridy = 4;
			gridBagConstraints49.insets = new Insets(10, 10, 0, 10);
			GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
			gridBagConstraints50.gridx = 0;

			gridBagConstraints50.weightx = 0.6D;
			gridBagConstraints50.fill = GridBagConstraints.BOTH;
			gridBagConstraints50.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints50.gridy = 4;
			GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
			gridBagConstraints51.gridx = 1;
			gridBagConstraints51.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints51.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints51.gridy = 3;
			jLabelValoreRicalcolo = new JLabel();
			jLabelValoreRicalcolo.setText("VALORE RICALCOLO");
			jLabelValoreRicalcolo.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValoreRicalcolo.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreRicalcolo.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
			gridBagConstraints52.gridx = 0;
			gridBagConstraints52.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints52.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints52.gridy = 3;
			jLabelValoreDichiarato = new JLabel();
			jLabelValoreDichiarato.setText("VALORE DICHIARATO");
			jLabelValoreDichiarato.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValoreDichiarato.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreDichiarato.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
			gridBagConstraints53.gridx = 1;
			gridBagConstraints53.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints53.ipady = 5;
			gridBagConstraints53.fill = GridBagConstraints.BOTH;
			gridBagConstraints53.weightx = 0.4D;
			gridBagConstraints53.gridy = 2;
			jLabelSott4 = new JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new Color(215,215,215));
			jLabelSott4.setOpaque(true);
			GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
			gridBagConstraints54.gridx = 0;

			gridBagConstraints54.insets = new Insets(5, 10, 0, 10);
			gridBagConstraints54.ipady = 5;
			gridBagConstraints54.fill = GridBagConstraints.BOTH;
			gridBagConstraints54.weightx = 0.6D;
			gridBagConstraints54.gridy = 2;
			jLabelSott3 = new JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new Color(215,215,215));
			jLabelSott3.setOpaque(true);
			GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
			gridBagConstraints55.gridx = 0;

			gridBagConstraints55.insets = new Insets(10, 10, 5, 10);
			gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints55.gridwidth = 2;
			gridBagConstraints55.gridy = 1;
			jLabelVariabiliUtilizzate = new JLabel();
			jLabelVariabiliUtilizzate.setText("VARIABILI UTILIZZATE NEL CALCOLO");
			jLabelVariabiliUtilizzate.setForeground(new Color(0,153,51));
			GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
			gridBagConstraints56.gridx = 0;
			gridBagConstraints56.weightx = 1.0D;
			gridBagConstraints56.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints56.insets = new Insets(30, 10, 10, 10);
			gridBagConstraints56.ipadx = 0;
			gridBagConstraints56.ipady = 8;
			gridBagConstraints56.gridwidth = 2;
			gridBagConstraints56.gridy = 0;
			jLabelTitoloRN = new JLabel();
			jLabelTitoloRN.setText("  NOME INDICATORE");
			jLabelTitoloRN.setForeground(new Color(0,153,51));
			jLabelTitoloRN.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelTitoloRN.setBorder(BorderFactory.createLineBorder(new Color(167,167,167), 2));
			jPanelRicalcoloNormalita = new JPanel();
			jPanelRicalcoloNormalita.setLayout(new GridBagLayout());
			jPanelRicalcoloNormalita.setToolTipText("Ricalcolo Normalità");
			jPanelRicalcoloNormalita.setBackground(Color.white);

			jPanelRicalcoloNormalita.add(jLabelTitoloRN, gridBagConstraints56);
			jPanelRicalcoloNormalita.add(jLabelVariabiliUtilizzate, gridBagConstraints55);
			jPanelRicalcoloNormalita.add(jLabelSott3, gridBagConstraints54);
			jPanelRicalcoloNormalita.add(jLabelSott4, gridBagConstraints53);
			jPanelRicalcoloNormalita.add(jLabelValoreDichiarato, gridBagConstraints52);
			jPanelRicalcoloNormalita.add(jLabelValoreRicalcolo, gridBagConstraints51);
			jPanelRicalcoloNormalita.add(jLabelCalcoloIndicatore, gridBagConstraints48);
			jPanelRicalcoloNormalita.add(jLabelSott5, gridBagConstraints47);
			jPanelRicalcoloNormalita.add(jLabelSott6, gridBagConstraints46);

			// These vectors must exist before the two body panels are built just below, because
			// each body loop adds one component per row to them. Creating them after those panels
			// are added would throw a NullPointerException as soon as there is at least one row.
			variabileCalcoloVect  = new Vector();
			variabileCalcoloValDicVect  = new Vector();
			gericoTextFieldValRicalcoloVect  = new Vector();
			jLabelImportoVect  = new Vector();
			jPanelRicalcoloNormalita.add(getJPanelBodySxRN(), gridBagConstraints50);
			jPanelRicalcoloNormalita.add(getJPanelBodyDxRN(), gridBagConstraints49);
			jPanelRicalcoloNormalita.add(getJPanelFooterSxRN(), gridBagConstraints45);
			jPanelRicalcoloNormalita.add(getJPanelFooterDxRN(), gridBagConstraints44);

			// filler label that takes the remaining vertical space, keeping the content at the top
			GridBagConstraints gridBagConstraintsPortaAvanti = new GridBagConstraints();
			gridBagConstraintsPortaAvanti.gridx = 0;
			gridBagConstraintsPortaAvanti.gridy = 8;
			gridBagConstraintsPortaAvanti.fill = GridBagConstraints.BOTH;
			gridBagConstraintsPortaAvanti.weightx = 0.0;
			gridBagConstraintsPortaAvanti.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsPortaAvanti.weighty = 1.0;
			JLabel lab2 = new JLabel();
			lab2.setOpaque(true);
			lab2.setBackground(Color.white);
			jPanelRicalcoloNormalita.add(lab2,gridBagConstraintsPortaAvanti);
			jPanelRicalcoloNormalita.setVisible(true);

		}
		return jPanelRicalcoloNormalita;
	}

	/**
	 * This is the left column, with one row per variable: the description on the left and the
	 * declared value label anchored to the east. Its components are also kept in
	 * variabileCalcoloVect and variabileCalcoloValDicVect at index k.
	 */
	private JPanel getJPanelBodySxRN() {
		if (jPanelBodySxRN == null) {
			jPanelBodySxRN = new JPanel();
			jPanelBodySxRN.setLayout(new GridBagLayout());
			jPanelBodySxRN.setBackground(Color.white);
			for(int k=0; k<numVariabiliRicalcolo; k++)
			{
					GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
					gridBagConstraints57.weighty = 1.0;
					gridBagConstraints57.weightx = 0.8;
					gridBagConstraints57.fill = GridBagConstraints.HORIZONTAL;
					gridBagConstraints57.gridy = k;
					gridBagConstraints57.gridx = 0;
					gridBagConstraints57.ipady = 7;
					GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
					gridBagConstraints58.gridx = 1;
					gridBagConstraints58.weighty = 1.0;
					gridBagConstraints58.weightx = 0.2;
					gridBagConstraints58.fill = GridBagConstraints.VERTICAL;
					gridBagConstraints58.gridy = k;
					gridBagConstraints58.ipady = 7;
					gridBagConstraints58.insets = new Insets(3, 0, 3, 0);
					gridBagConstraints58.anchor = GridBagConstraints.EAST;
					jLabelVariabileCalcoloValDic = new JLabel();

					jLabelVariabileCalcoloValDic.setText("\u20ac 15,00");
					jLabelVariabileCalcoloValDic.setHorizontalTextPosition(SwingConstants.RIGHT);
					jLabelVariabileCalcoloValDic.setHorizontalAlignment(SwingConstants.RIGHT);
					jLabelVariabileCalcolo = new JLabel();
					// This reads element k, so infoCampiRicalcoloVect must hold at least
					// numVariabiliRicalcolo entries. A shorter or null vector makes this throw as
					// soon as the count is above zero.
					String app = MetodiUtili.spezzaStringaPerJLabel(infoCampiRicalcoloVect.elementAt(k).getDescrizione(), 140);
					jLabelVariabileCalcolo.setText(app);
					jPanelBodySxRN.add(jLabelVariabileCalcolo, gridBagConstraints57);
					jPanelBodySxRN.add(jLabelVariabileCalcoloValDic, gridBagConstraints58);
					// All four component vectors share the index k. Entry k of each belongs to
					// entry k of infoCampiRicalcoloVect, so they must stay the same length and in
					// the same order.
					variabileCalcoloVect.add(jLabelVariabileCalcolo);
					variabileCalcoloValDicVect.add(jLabelVariabileCalcoloValDic);
			}
		}
		return jPanelBodySxRN;
	}

	private JPanel getJPanelBodyDxRN() {
		if (jPanelBodyDxRN == null) {
			jPanelBodyDxRN = new JPanel();
			jPanelBodyDxRN.setLayout(new GridBagLayout());
			jPanelBodyDxRN.setBackground(Color.white);
			// This panel has its own grid, separate from the left body panel. Row k here lines up
			// with row k on the left only through similar padding and weights, so changing insets
			// or ipady on one side can shift the rows apart.
			for(int k=0; k<numVariabiliRicalcolo; k++)
			{
				// These two constraints place children inside the per-row panel, which has its own
				// grid, so gridy 0 is correct for every k.
				GridBagConstraints gridBagConstraints611 = new GridBagConstraints();
				gridBagConstraints611.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints611.gridx = 0;
				gridBagConstraints611.gridy = 0;
				gridBagConstraints611.anchor = GridBagConstraints.EAST;
				gridBagConstraints611.weighty = 1.0;
				gridBagConstraints611.weightx = 1.0;
				gridBagConstraints611.insets = new Insets(3, 0, 3, 0);
				GridBagConstraints gridBagConstraints612 = new GridBagConstraints();
				gridBagConstraints612.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints612.gridx = 1;
				gridBagConstraints612.gridy = 0;
				GridBagConstraints gridBagConstraints61 = new GridBagConstraints();

				gridBagConstraints61.fill = GridBagConstraints.BOTH;
				gridBagConstraints61.gridx = 0;

				gridBagConstraints61.gridy = k;
				gridBagConstraints61.weighty = 1.0;
				gridBagConstraints61.weightx = 1.0;
				gridBagConstraints61.insets = new Insets(0, 0, 2, 0);

				gericoTextFieldValRicalcolo = new GericoTextField();
				gericoTextFieldValRicalcolo.setColumns(10);
				// With right-to-left orientation, the field's default leading alignment puts the
				// typed amount against its right edge. That sits next to the fixed ",00" label
				// placed after it.
				gericoTextFieldValRicalcolo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				gericoTextFieldValRicalcolo.setFont(new Font("Dialog", Font.PLAIN, 11));
				jLabelImporto = new JLabel();
				jLabelImporto.setText(",00");
				JPanel jPanelValRicInt = new JPanel();
				jPanelValRicInt.setLayout(new GridBagLayout());
				jPanelValRicInt.setBackground(new Color(160,255,160));
				jPanelValRicInt.setOpaque(true);
				jPanelValRicInt.add(gericoTextFieldValRicalcolo, gridBagConstraints611);
				jPanelValRicInt.add(jLabelImporto, gridBagConstraints612);
				jLabelImportoVect.add(jLabelImporto);
				gericoTextFieldValRicalcoloVect.add(gericoTextFieldValRicalcolo);
				// the components are kept only in the vectors
				gericoTextFieldValRicalcolo = null;
				jLabelImporto = null;
				jPanelBodyDxRN.add(jPanelValRicInt, gridBagConstraints61);

			}

		}
		return jPanelBodyDxRN;
	}

	/**
	 * Outcome panel. Sub-panels, buttons and check boxes are built lazily by their getters on first
	 * call, and every later call returns the same instance, so settings made after the first build are
	 * kept.
	 */
	/**
	 * Left footer: captions in column 0 and their values in column 1, six rows in a fixed order
	 * that the right footer repeats.
	 */
	private javax.swing.JPanel getJPanelFooterSxRN() {
		if (jPanelFooterSxRN == null) {
			jPanelFooterSxRN = new javax.swing.JPanel();
			jPanelFooterSxRN.setLayout(new GridBagLayout());
			jPanelFooterSxRN.setBackground(Color.white);
			GridBagConstraints constraintsBlank = new GridBagConstraints();
			// Left column weightx 0.8 against 0.2 for the value column, so extra width goes 80/20
			// to captions and values. For 100 extra pixels, captions get 80 and values 20.
			constraintsBlank.weightx = 0.8;
			constraintsBlank.fill = GridBagConstraints.HORIZONTAL;
			constraintsBlank.gridy = 5;
			constraintsBlank.gridx = 0;
			constraintsBlank.ipady = 5;
			GridBagConstraints constraintsRisultatoVal = new GridBagConstraints();
			constraintsRisultatoVal.gridx = 1;
			constraintsRisultatoVal.weightx = 0.2;
			// Values fill vertically and anchor EAST, so amounts stay right-aligned against the
			// right edge of the panel.
			constraintsRisultatoVal.fill = GridBagConstraints.VERTICAL;
			constraintsRisultatoVal.gridy = 5;
			constraintsRisultatoVal.ipady = 5;
			constraintsRisultatoVal.insets = new Insets(3, 0, 3, 0);
			constraintsRisultatoVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsSogliaRFVal = new GridBagConstraints();
			constraintsSogliaRFVal.weightx = 0.8;
			constraintsSogliaRFVal.fill = GridBagConstraints.HORIZONTAL;
			constraintsSogliaRFVal.gridy = 4;
			constraintsSogliaRFVal.gridx = 0;
			constraintsSogliaRFVal.ipady = 5;
			GridBagConstraints constraintsValoreRFVal = new GridBagConstraints();
			constraintsValoreRFVal.gridx = 1;
			constraintsValoreRFVal.weightx = 0.2;
			constraintsValoreRFVal.fill = GridBagConstraints.VERTICAL;
			constraintsValoreRFVal.gridy = 4;
			constraintsValoreRFVal.ipady = 5;
			constraintsValoreRFVal.insets = new Insets(3, 0, 3, 0);
			constraintsValoreRFVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsSogliaRF = new GridBagConstraints();
			constraintsSogliaRF.weightx = 0.8;
			constraintsSogliaRF.fill = GridBagConstraints.HORIZONTAL;
			constraintsSogliaRF.gridy = 3;
			constraintsSogliaRF.gridx = 0;
			constraintsSogliaRF.ipady = 5;
			GridBagConstraints constraintsValoreRFVal1 = new GridBagConstraints();
			constraintsValoreRFVal1.gridx = 1;
			constraintsValoreRFVal1.weightx = 0.2;
			constraintsValoreRFVal1.fill = GridBagConstraints.VERTICAL;
			constraintsValoreRFVal1.gridy = 3;
			constraintsValoreRFVal1.ipady = 5;
			constraintsValoreRFVal1.insets = new Insets(3, 0, 3, 0);
			constraintsValoreRFVal1.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsValoreRF = new GridBagConstraints();
			constraintsValoreRF.weightx = 0.8;
			constraintsValoreRF.fill = GridBagConstraints.HORIZONTAL;
			constraintsValoreRF.gridy = 2;
			constraintsValoreRF.gridx = 0;
			constraintsValoreRF.ipady = 5;
			GridBagConstraints constraintsMaggiorRicavoCompVal = new GridBagConstraints();
			constraintsMaggiorRicavoCompVal.gridx = 1;
			constraintsMaggiorRicavoCompVal.weightx = 0.2;
			constraintsMaggiorRicavoCompVal.fill = GridBagConstraints.VERTICAL;
			constraintsMaggiorRicavoCompVal.gridy = 2;
			constraintsMaggiorRicavoCompVal.ipady = 5;
			constraintsMaggiorRicavoCompVal.insets = new Insets(3, 0, 3, 0);
			constraintsMaggiorRicavoCompVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsMaggiorRicavoComp = new GridBagConstraints();
			constraintsMaggiorRicavoComp.weightx = 0.8;
			constraintsMaggiorRicavoComp.fill = GridBagConstraints.HORIZONTAL;
			constraintsMaggiorRicavoComp.gridy = 1;
			constraintsMaggiorRicavoComp.gridx = 0;
			constraintsMaggiorRicavoComp.ipady = 5;
			GridBagConstraints constraintsValoreRifeVal = new GridBagConstraints();
			constraintsValoreRifeVal.gridx = 1;
			constraintsValoreRifeVal.weightx = 0.2;
			constraintsValoreRifeVal.fill = GridBagConstraints.VERTICAL;
			constraintsValoreRifeVal.gridy = 1;
			constraintsValoreRifeVal.ipady = 5;
			constraintsValoreRifeVal.insets = new Insets(3, 0, 3, 0);
			constraintsValoreRifeVal.anchor = GridBagConstraints.EAST;
			GridBagConstraints constraintsValoreRife = new GridBagConstraints();
			constraintsValoreRife.weightx = 0.8;
			constraintsValoreRife.fill = GridBagConstraints.HORIZONTAL;
			constraintsValoreRife.gridy = 0;
			constraintsValoreRife.gridx = 0;
			constraintsValoreRife.ipady = 5;
			GridBagConstraints constraintsValoreCalVal = new GridBagConstraints();
			constraintsValoreCalVal.gridx = 1;
			constraintsValoreCalVal.weightx = 0.2;
			constraintsValoreCalVal.fill = GridBagConstraints.VERTICAL;
			constraintsValoreCalVal.gridy = 0;
			constraintsValoreCalVal.ipady = 5;
			constraintsValoreCalVal.insets = new Insets(3, 0, 3, 0);
			constraintsValoreCalVal.anchor = GridBagConstraints.EAST;
			jLabelValoreCalcolatoRN = new javax.swing.JLabel();
			jLabelValoreCalcolatoRN.setText("Valore calcolato");
			jLabelValoreRiferimentoRN = new javax.swing.JLabel();
			jLabelValoreRiferimentoRN.setText("Valore di riferimento");
			jLabelMaggiorRicavoRN = new javax.swing.JLabel();
			// The caption is built once, from ricavoCompenso as it stands when this panel is first
			// created; a later change to that field does not relabel it.
			jLabelMaggiorRicavoRN.setText("Maggior " + ricavoCompenso);
			jLabelValoreRFRN = new javax.swing.JLabel();
			jLabelValoreRFRN.setText("Rimanenze finali sui ricavi (valore calcolato)");
			jLabelSogliaRFRN = new javax.swing.JLabel();
			jLabelSogliaRFRN.setText("Rimanenze finali sui ricavi (soglia massima)");
			jLabelRisultatoRN = new javax.swing.JLabel();
			jLabelRisultatoRN.setText("Risultato");
			jLabelValoreCalcolatoValRN = new javax.swing.JLabel();
			jLabelValoreCalcolatoValRN.setText("€ 15,00");
			jLabelValoreCalcolatoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreCalcolatoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRiferimentoValRN = new javax.swing.JLabel();
			jLabelValoreRiferimentoValRN.setText("€ 15,00");
			jLabelValoreRiferimentoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRiferimentoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoValRN = new javax.swing.JLabel();
			jLabelMaggiorRicavoValRN.setText("€ 15,00");
			jLabelMaggiorRicavoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFValRN = new javax.swing.JLabel();
			jLabelValoreRFValRN.setText("0,20");
			jLabelValoreRFValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFValRN = new javax.swing.JLabel();
			jLabelSogliaRFValRN.setText("0,16");
			jLabelSogliaRFValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoValRN = new javax.swing.JLabel();
			jLabelRisultatoValRN.setText("€ 15,00");
			jLabelRisultatoValRN.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoValRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			// Each label lands in the row set by its constraint's gridy, not the one its
			// constraint's name suggests: calculated value row 0, reference value row 1, "Maggior"
			// row 2, RF calculated row 3, RF threshold row 4, result row 5. Swap constraints only
			// by checking gridy.
			jPanelFooterSxRN.add(jLabelValoreCalcolatoRN, constraintsValoreRife);
			jPanelFooterSxRN.add(jLabelValoreCalcolatoValRN, constraintsValoreCalVal);
			jPanelFooterSxRN.add(jLabelValoreRiferimentoRN, constraintsMaggiorRicavoComp);
			jPanelFooterSxRN.add(jLabelValoreRiferimentoValRN, constraintsValoreRifeVal);
			jPanelFooterSxRN.add(jLabelMaggiorRicavoRN, constraintsValoreRF);
			jPanelFooterSxRN.add(jLabelMaggiorRicavoValRN, constraintsMaggiorRicavoCompVal);
			jPanelFooterSxRN.add(jLabelValoreRFRN, constraintsSogliaRF);
			jPanelFooterSxRN.add(jLabelValoreRFValRN, constraintsValoreRFVal1);
			jPanelFooterSxRN.add(jLabelSogliaRFRN, constraintsSogliaRFVal);
			jPanelFooterSxRN.add(jLabelSogliaRFValRN, constraintsValoreRFVal);
			jPanelFooterSxRN.add(jLabelRisultatoRN, constraintsBlank);
			jPanelFooterSxRN.add(jLabelRisultatoValRN, constraintsRisultatoVal);

		}

		return jPanelFooterSxRN;

	}

	/**
	 * Right footer: recalculated values in rows 0 to 5, then the recalculate and restore buttons
	 * in row 6.
	 */
	private javax.swing.JPanel getJPanelFooterDxRN() {
		if (jPanelFooterDxRN == null) {
			jPanelFooterDxRN = new javax.swing.JPanel();
			jPanelFooterDxRN.setLayout(new GridBagLayout());
			jPanelFooterDxRN.setBackground(Color.white);
			// The two buttons share row 6 with equal weight, each taking half the width; the 20
			// pixel top inset sets them apart from the value rows above.
			GridBagConstraints constraintsSpazioR = new GridBagConstraints();
			constraintsSpazioR.weightx = 0.5;
			constraintsSpazioR.gridy = 6;
			constraintsSpazioR.gridx = 1;
			constraintsSpazioR.insets = new Insets(20, 0, 0, 0);
			GridBagConstraints constraintsSpazioS = new GridBagConstraints();
			constraintsSpazioS.weightx = 0.5;
			constraintsSpazioS.gridy = 6;
			constraintsSpazioS.gridx = 0;
			constraintsSpazioS.insets = new Insets(20, 0, 0, 0);
			GridBagConstraints constraintsJLabelRisColNC = new GridBagConstraints();
			constraintsJLabelRisColNC.weightx = 1.0;
			constraintsJLabelRisColNC.gridwidth = 2;
			constraintsJLabelRisColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelRisColNC.gridy = 5;
			constraintsJLabelRisColNC.gridx = 0;
			constraintsJLabelRisColNC.ipady = 7;
			GridBagConstraints constraintsJLabelSogRFColNC = new GridBagConstraints();
			constraintsJLabelSogRFColNC.gridx = 0;
			constraintsJLabelSogRFColNC.weightx = 1.0;
			constraintsJLabelSogRFColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelSogRFColNC.gridy = 4;
			constraintsJLabelSogRFColNC.gridwidth = 2;
			constraintsJLabelSogRFColNC.ipady = 7;
			constraintsJLabelSogRFColNC.anchor = GridBagConstraints.EAST;
			constraintsJLabelSogRFColNC.insets = new Insets(3, 0, 3, 0);
			GridBagConstraints constraintsJLabelValRFColNC = new GridBagConstraints();
			constraintsJLabelValRFColNC.weightx = 1.0;
			constraintsJLabelValRFColNC.gridwidth = 2;
			constraintsJLabelValRFColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelValRFColNC.gridy = 3;
			constraintsJLabelValRFColNC.gridx = 0;
			constraintsJLabelValRFColNC.ipady = 7;
			GridBagConstraints constraintsJLabelMaggiorRCColNC = new GridBagConstraints();
			constraintsJLabelMaggiorRCColNC.gridx = 0;
			constraintsJLabelMaggiorRCColNC.weightx = 1.0;
			constraintsJLabelMaggiorRCColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelMaggiorRCColNC.gridy = 2;
			constraintsJLabelMaggiorRCColNC.gridwidth = 2;
			constraintsJLabelMaggiorRCColNC.ipady = 7;
			constraintsJLabelMaggiorRCColNC.anchor = GridBagConstraints.EAST;
			constraintsJLabelMaggiorRCColNC.insets = new Insets(3, 0, 3, 0);
			GridBagConstraints constraintsJLabelValRifColNC = new GridBagConstraints();
			constraintsJLabelValRifColNC.weightx = 1.0;
			constraintsJLabelValRifColNC.gridwidth = 2;
			constraintsJLabelValRifColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelValRifColNC.gridy = 1;
			constraintsJLabelValRifColNC.gridx = 0;
			constraintsJLabelValRifColNC.ipady = 7;
			GridBagConstraints constraintsJLabelValRicColNC = new GridBagConstraints();
			constraintsJLabelValRicColNC.gridx = 0;
			constraintsJLabelValRicColNC.weightx = 1.0;
			constraintsJLabelValRicColNC.gridwidth = 2;
			constraintsJLabelValRicColNC.fill = GridBagConstraints.HORIZONTAL;
			constraintsJLabelValRicColNC.gridy = 0;
			constraintsJLabelValRicColNC.ipady = 7;
			constraintsJLabelValRicColNC.insets = new Insets(3, 0, 3, 0);
			constraintsJLabelValRicColNC.anchor = GridBagConstraints.EAST;
			jLabelValoreRicalcolatoRN = new javax.swing.JLabel();
			jLabelValoreRicalcolatoRN.setText("JLabel");
			jLabelValoreRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			// Green marks the recalculated rows; the reference value and the RF threshold rows use
			// light grey instead.
			jLabelValoreRicalcolatoRN.setBackground(new Color(160, 255, 160));
			// JLabel paints no background unless opaque, so without this the green fill set above
			// would not show.
			jLabelValoreRicalcolatoRN.setOpaque(true);
			jLabelRiferimentoRicalcolatoValRN = new javax.swing.JLabel();
			jLabelRiferimentoRicalcolatoValRN.setText("JLabel");
			jLabelRiferimentoRicalcolatoValRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelRiferimentoRicalcolatoValRN
					.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRiferimentoRicalcolatoValRN.setBackground(new Color(241, 241, 241));
			jLabelRiferimentoRicalcolatoValRN.setOpaque(true);
			jLabelMaggiorRicavoRicalcolatoRN = new javax.swing.JLabel();
			jLabelMaggiorRicavoRicalcolatoRN.setText("JLabel");
			jLabelMaggiorRicavoRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoRicalcolatoRN
					.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelMaggiorRicavoRicalcolatoRN.setBackground(new Color(160, 255, 160));
			jLabelMaggiorRicavoRicalcolatoRN.setOpaque(true);
			jLabelSogliaRFRicalcolatoRN = new javax.swing.JLabel();
			jLabelSogliaRFRicalcolatoRN.setText("JLabel");
			jLabelSogliaRFRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelSogliaRFRicalcolatoRN.setBackground(new Color(241, 241, 241));
			jLabelSogliaRFRicalcolatoRN.setOpaque(true);
			jLabelValoreRFRicalcolatoRN = new javax.swing.JLabel();
			jLabelValoreRFRicalcolatoRN.setText("JLabel");
			jLabelValoreRFRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelValoreRFRicalcolatoRN.setBackground(new Color(160, 255, 160));
			jLabelValoreRFRicalcolatoRN.setOpaque(true);
			jLabelRisultatoRicalcolatoRN = new javax.swing.JLabel();
			jLabelRisultatoRicalcolatoRN.setText("JLabel");
			jLabelRisultatoRicalcolatoRN
					.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoRicalcolatoRN.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRisultatoRicalcolatoRN.setBackground(new Color(160, 255, 160));
			jLabelRisultatoRicalcolatoRN.setOpaque(true);
			// The right panel uses rows 0 to 5 in the same order as the left panel, so each
			// recalculated value lines up with its caption when the two panels sit side by side.
			// Each value spans both columns (gridwidth 2) so it stays as wide as the two buttons
			// below it.
			jPanelFooterDxRN.add(jLabelValoreRicalcolatoRN, constraintsJLabelValRicColNC);
			jPanelFooterDxRN.add(jLabelRiferimentoRicalcolatoValRN, constraintsJLabelValRifColNC);
			jPanelFooterDxRN.add(jLabelMaggiorRicavoRicalcolatoRN, constraintsJLabelMaggiorRCColNC);
			jPanelFooterDxRN.add(jLabelValoreRFRicalcolatoRN, constraintsJLabelValRFColNC);
			jPanelFooterDxRN.add(jLabelSogliaRFRicalcolatoRN, constraintsJLabelSogRFColNC);
			jPanelFooterDxRN.add(jLabelRisultatoRicalcolatoRN, constraintsJLabelRisColNC);
			jPanelFooterDxRN.add(getJButtonRicalcola(), constraintsSpazioS);
			jPanelFooterDxRN.add(getJButtonRipristina(), constraintsSpazioR);
		}

		return jPanelFooterDxRN;

	}

	/**
	 * Icon-only button: the text is empty, so the accessible name is the only text a screen reader
	 * gets, and the tooltip is the only text a pointer user sees.
	 */
	private javax.swing.JButton getJButtonRicalcola() {
		if (jButtonRicalcola == null) {
			jButtonRicalcola = new javax.swing.JButton();
			jButtonRicalcola.getAccessibleContext().setAccessibleName("Pulsante ricalcola");
			jButtonRicalcola.getAccessibleContext().setAccessibleDescription("Pulsante ricalcola");
			jButtonRicalcola.setToolTipText("RICALCOLA INDICATORE");
			jButtonRicalcola.setPreferredSize(new Dimension(96, 27));
			jButtonRicalcola.setIcon(new javax.swing.ImageIcon(
					new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ricalcola.png")));
			jButtonRicalcola.setText("");
		}

		return jButtonRicalcola;

	}

	/**
	 * Icon-only like the recalculate button, but with no tooltip; it is wider, 121 pixels against
	 * 96.
	 */
	private javax.swing.JButton getJButtonRipristina() {
		if (jButtonRipristina == null) {
			jButtonRipristina = new javax.swing.JButton();
			jButtonRipristina.getAccessibleContext().setAccessibleName("Pulsante ripristina");
			jButtonRipristina.getAccessibleContext()
					.setAccessibleDescription("Pulsante ripristina");
			jButtonRipristina.setText("");
			jButtonRipristina.setPreferredSize(new Dimension(121, 27));
			jButtonRipristina.setIcon(new javax.swing.ImageIcon(
					new LettoreRisorse().leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ripristina.png")));
		}

		return jButtonRipristina;

	}

	/**
	 * The long declaration is passed through spezzaStringaPerJLabel before it is set as the check
	 * box text.
	 */
	private javax.swing.JCheckBox getJCheckBoxNonAdeguamento() {
		if (jCheckBoxNonAdeguamento == null) {
			jCheckBoxNonAdeguamento = new javax.swing.JCheckBox();
			jCheckBoxNonAdeguamento.getAccessibleContext()
					.setAccessibleName("Casella di Non Adeguamento");
			jCheckBoxNonAdeguamento.getAccessibleContext()
					.setAccessibleDescription("Casella di Non Adeguamento");
			jCheckBoxNonAdeguamento.setText(MetodiUtili.spezzaStringaPerJLabel(
					"PRESENZA DI CAUSE GIUSTIFICATIVE DEL NON ADEGUAMENTO AGLI INDICATORI DI NORMALITA' SEGNALATE DAL CONTRIBUENTE",
					50));
			jCheckBoxNonAdeguamento.setForeground(new Color(0, 153, 51));
			jCheckBoxNonAdeguamento.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jCheckBoxNonAdeguamento
					.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
			jCheckBoxNonAdeguamento.setBackground(Color.white);
			// Listeners can tell this check box apart by this action command string, so a change
			// here must match every place that compares against it.
			jCheckBoxNonAdeguamento.setActionCommand("AttestazioneNonAdeguamento");
		}

		return jCheckBoxNonAdeguamento;

	}

	/**
	 * Created hidden; it stays out of view until some caller makes it visible.
	 */
	private JCheckBox getJCheckBoxNonApplico() {
		if (jCheckBoxNonApplico == null) {
			jCheckBoxNonApplico = new JCheckBox();
			jCheckBoxNonApplico.getAccessibleContext().setAccessibleName("Casella di Non Applico");
			jCheckBoxNonApplico.getAccessibleContext()
					.setAccessibleDescription("Casella di Non Applico");
			jCheckBoxNonApplico.setText("NON APPLICO");
			jCheckBoxNonApplico.setBackground(Color.white);
			jCheckBoxNonApplico.setOpaque(true);
			jCheckBoxNonApplico
					.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 2));
			// JCheckBox does not paint its border by default, so the green line border above is
			// visible only because of this call.
			jCheckBoxNonApplico.setBorderPainted(true);
			jCheckBoxNonApplico.setVisible(false);
		}

		return jCheckBoxNonApplico;

	}

	public Vector getConstraintsLabelIstoSfondoVect() {
		return constraintsLabelIstoSfondoVect;
	}

	public Vector getGruppiOmogeneiVect() {
		return gruppiOmogeneiVect;
	}

	public Vector getLabelProbVect() {
		return labelProbVect;
	}

	public int getNumGruppiOmogenei() {
		return numGruppiOmogenei;
	}

	/**
	 * Stored as given; nothing here ties it to the size of gruppiOmogeneiVect.
	 */
	public void setNumGruppiOmogenei(int numGruppiOmogenei) {
		this.numGruppiOmogenei = numGruppiOmogenei;
	}

	public Vector getConstraintsLabelIstoValoreVect() {
		return constraintsLabelIstoValoreVect;
	}

	public Vector getPanelIstoVect() {
		return panelIstoVect;
	}

	public Vector getLabelIstoValoreVect() {
		return labelIstoValoreVect;
	}

	public Vector getLabelIstoSfondoVect() {
		return labelIstoSfondoVect;
	}

	public int getNumIndCoerenza() {
		return numIndCoerenza;
	}

	/**
	 * Stored as given, with no range check; the default is 0.
	 */
	public void setNumIndCoerenza(int numIndCoerenza) {
		this.numIndCoerenza = numIndCoerenza;
	}

	/**
	 * Swing panel holding the result labels and their parallel vectors. The getters return the panel's
	 * own fields and vectors, so a caller that changes a returned vector changes what this panel
	 * holds.
	 */
	public Vector getPanelRisultatiIndicatoreCoerenzaVect() {
		return this.panelRisultatiIndicatoreCoerenzaVect;
	}

	public Vector getNomeIndicatoreCoVect() {
		return this.nomeIndicatoreCoVect;
	}

	public Vector getCoerenteVect() {
		return this.coerenteVect;
	}

	public Vector getLabelMassimoCoVect() {
		return this.labelMassimoCoVect;
	}

	public Vector getLabelMinimoCoVect() {
		return this.labelMinimoCoVect;
	}
	
	public Vector getLabelCalcolatoCoVect() {
		return this.labelCalcolatoCoVect;
	}
	
	public Vector getLabelValoreCalcolatoCoVect() {
		return this.labelValoreCalcolatoCoVect;
	}

	public Vector getLabelValoreCalcolatoNormVect() {
		return this.labelValoreCalcolatoNormVect;
	}
	
	public Vector getLabelValoreMassimoCoVect() {
		return this.labelValoreMassimoCoVect;
	}

	public Vector getLabelValoreRFCoVect() {
		return this.labelValoreRFCoVect;
	}
	
	public Vector getLabelValoreSogliaRFCoVect() {
		return this.labelValoreSogliaRFCoVect;
	}

	public Vector getLabelValoreMinimoRFCoVect() {
		return this.labelValoreMinimoRFCoVect;
	}
	
	public JComponent getJLabelRigaVuota() {
		return this.jComponentRigaVuota;
	}

	public Vector getLabelRFCoVect() {
		return this.labelRFCoVect;
	}
	
	public Vector getLabelMinimoRFCoVect () {
		return this.labelMinimoRFCoVect;
	}

	public Vector getLabelSogliaRFCoVect() {
		return this.labelSogliaRFCoVect;
	}

	public Vector getLabelRigaVuotaCoVect() {
		return this.componentRigaVuotaCoVect;
	}
	
	public Vector getLabelValoreRFNormVect() {
		return this.labelValoreRFNormVect;
	}
	
	public Vector getLabelValoreSogliaRFNormVect() {
		return this.labelValoreSogliaRFNormVect;
	}

	public Vector getLabelValoreMinimoRFNormVect() {
		return this.labelValoreMinimoRFNormVect;
	}

	public Vector getLabelRFNormVect() {
		return this.labelRFNormVect;
	}
	
	public Vector getLabelMinimoRFNormVect() {
		return 	this.labelMinimoRFNormVect;
	}
	
	public Vector getLabelSogliaRFNormVect() {
		return this.labelSogliaRFNormVect;
	}

	public Vector getLabelRigaVuotaNormVect() {
		return this.componentRigaVuotaNormVect;
	}
	
	public Vector getLabelValoreMassimoNormVect() {
		return this.labelValoreMassimoNormVect;
	}

	public Vector getLabelValoreMinimoCoVect() {
		return this.labelValoreMinimoCoVect;
	}

	public Vector getLabelValoreMinimoNormVect() {
		return this.labelValoreMinimoNormVect;
	}
	
	public int getNumIndNormalita() {
		return this.numIndNormalita;
	}
	
	public Vector getNormaleVect() {
		return this.normaleVect;
	}

	public Vector getNomeIndicatoreNormVect() {
		return this.nomeIndicatoreNormVect;
	}

	public JLabel getJLabelRicaviVal() {
		return this.jLabelRicaviVal;
	}

	public JLabel getJLabelAdeguamentoVal() {
		return this.jLabelAdeguamentoVal;
	}

	public JLabel getJLabelAggiVal() {
		return this.jLabelAggiVal;
	}

	public JLabel getJLabelAltriCostiVal() {
		return this.jLabelAltriCostiVal;
	}

	public JLabel getJLabelAmmorEAccanVal() {
		return this.jLabelAmmorEAccanVal;
	}

	public JLabel getJLabelCostiTerziVal() {
		return this.jLabelCostiTerziVal;
	}

	public JLabel getJLabelCostoDelVendutoVal() {
		return this.jLabelCostoDelVendutoVal;
	}

	public JLabel getJLabelTotRicaviVal() {
		return this.jLabelTotRicaviVal;
	}

	public JLabel getJLabelSpeseAcquisiVal() {
		return this.jLabelSpeseAcquisiVal;
	}

	public JLabel getJLabelOneriDiversiVal() {
		return this.jLabelOneriDiversiVal;
	}
	
	public JLabel getJLabelValAggVal() {
		return this.jLabelValAggVal;
	}
	
	public JLabel getJLabelSpeseLavDipVal() {
		return this.jLabelSpeseLavDipVal;
	}
	
	public JLabel getJLabelMolVal() {
		return this.jLabelMolVal;
	}
	
	public JLabel getJLabelRisGestVal() {
		return this.jLabelRisGestVal;
	}
	
	public JLabel getJLabelUtiliVal() {
		return this.jLabelUtiliVal;
	}

	public JLabel getJLabelRedditoImprVal() {
		return this.jLabelRedditoImprVal;
	}

	public JLabel getJLabelValBeniStrumVal1() {
		return this.jLabelValBeniStrumVal1;
	}

	public JLabel getJLabelCostoBeniNFinVal() {
		return this.jLabelCostoBeniNFinVal;
	}
	
	public JLabel getJLabelValBeniStrumVal2() {
		return this.jLabelValBeniStrumVal2;
	}
	
	public JLabel getJLabelRicaviDichValue() {
		return this.jLabelRicaviDichValue;
	}
	
	public JLabel getJLabelRicaviPuntualeValue() {
		return this.jLabelRicaviPuntualeValue;
	}
	
	public JLabel getJLabelRicaviMinimiValue() {
		return this.jLabelRicaviMinimiValue;
	}

	public Vector getRisCongrNormIndVet() {
		return this.risCongrNormIndVet;
	}
	
	public Vector getRisCongrNormValVet() {
		return this.risCongrNormValVet;
	}
	
	public Vector getRisCongrNormNonApplicoVet() {
		return this.risCongrNormNonApplicoVet;
	}
	
	public Vector getRisCongrNormRicalcoloVet() {
		return this.risCongrNormRicalcoloVet;
	}
	
	public Vector getRisCongrNormRicalcoloValVet() {
		return this.risCongrNormRicalcoloValVet;
	}
	
	public JLabel getJLabelRicavoPuntualeCongrNormVal() {
		return this.jLabelRicavoPuntualeCongrNormVal;
	}

	public JLabel getJLabelRicavoMinimoCongrNormVal() {
		return this.jLabelRicavoMinimoCongrNormVal;
	}
	
	public JLabel getJLabelRicavoPuntualeReload() {
		return this.jLabelRicavoPuntualeReload;
	}
	
	public JLabel getJLabelRicavoMinimoReload() {
		return this.jLabelRicavoMinimoReload;
	}
	
	public JLabel getJLabelMAggRicPuntIVAVal() {
		return this.jLabelMAggRicPuntIVAVal;
	}
	
	public JLabel getJLabelMAggRicPuntIVAReload() {
		return this.jLabelMAggRicPuntIVAReload;
	}
	
	public JLabel getJLabelAnalisiCongruitaTitle() {
		return this.jLabelAnalisiCongruitaTitle;
	}
	
	public JLabel getJLabelRicaviPuntuale() {
		return this.jLabelRicaviPuntuale;
	}
	
	public JLabel getJLabelRicaviMinimi() {
		return this.jLabelRicaviMinimi;
	}
	
	public JLabel getJLabelAnalisiNormalitaTitle() {
		return this.jLabelAnalisiNormalitaTitle;
	}
	
	public JLabel getJLabelMaggioriRicavi() {
		return this.jLabelMaggioriRicavi;
	}
	
	/**
	 * These give methods return whatever the matching get method returns, not a field read
	 * directly.
	 */
	public JCheckBox giveJCheckBoxNonAdeguamento() {
		return this.jCheckBoxNonAdeguamento;
	}
	
	public JTabbedPane giveJTabbedPane() {
		return this.jTabbedPane;
	}
	
	public JButton giveJButtonRicalcola() {
		return this.getJButtonRicalcola();
	}

	public JButton giveJButtonRipristina() {
		return this.getJButtonRipristina();
	}
	
	public JTabbedPane giveJTabbedPaneRicalcoloNormalita() {
		return this.getJTabbedPaneRicalcoloNormalita();
	}
	
	public JScrollPane givejScrollPaneRisultatiCongruitaNormalita() {
		return this.getJScrollPaneRisultatiCongruitaNormalita();
	}
	
	public Vector<JLabel> getVLabelVaribileAD() {
		return this.vLabelVaribileAD;
	}
	
	public Vector<JLabel> getVLabelVariabileReg() {
		return this.vLabelVariabileReg;
	}

	/**
	 * Shows the congruity and normality results only when isCongruo is false. The Reload labels
	 * and the per-row recalculation controls also need the NonAdeguamento checkbox to be selected.
	 * The crisis correction labels also need isCorrCrisi. For example, with isCongruo false, the
	 * box unticked and isCorrCrisi true, jLabelRicPuntCorrVal is shown and jLabelRicPuntCorrReload
	 * is hidden.
	 */
	public void setRisultatiCongruitaNormalitaVisible(boolean isCongruo, boolean isCorrCrisi) {
		this.jLabelAnalisiCongruitaTitle.setVisible(!isCongruo);
		this.jLabelRicaviMinimi.setVisible(!isCongruo);
		this.jLabelRicaviMinimiValue.setVisible(!isCongruo);
		this.jLabelAnalisiNormalitaTitle.setVisible(!isCongruo);
		this.jLabelMaggioriRicavi.setVisible(!isCongruo);
		this.jCheckBoxNonAdeguamento.setVisible(!isCongruo);
		this.jLabelSott1.setVisible(!isCongruo);
		this.jLabelSott2.setVisible(!isCongruo);
		this.jLabelSott3.setVisible(!isCongruo);
		this.jLabelSott4.setVisible(!isCongruo);
		this.jLabelV.setVisible(!isCongruo);
		this.jLabelRisultati1.setVisible(!isCongruo);
		this.jLabelRisultati2.setVisible(!isCongruo);
		this.jLabelRicavoPuntuale.setVisible(!isCongruo);
		this.jLabelRicavoPuntualeCongrNormVal.setVisible(!isCongruo);
		// A Reload label follows its base label only while the checkbox is ticked, so ticking it
		// later needs another call to update these.
		this.jLabelRicavoPuntualeReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		this.jLabelValoriAdeguamento.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIRAP.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIRAPVal.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIRAPReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		this.jLabelMAggRicPuntIVA.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVAVal.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVAReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		// setAreaCorrettiviCrisiVisible also sets these labels, so whichever of the two methods
		// runs last decides them.
		this.jLabelRicPuntCorr.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicPuntCorrVal.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicPuntCorrReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected() && isCorrCrisi);
		this.jLabelRicMinCorr.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicMinCorrVal.setVisible(!isCongruo && isCorrCrisi);
		this.jLabelRicMinCorrReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected() && isCorrCrisi);
		this.jLabelRicavoMinimo.setVisible(!isCongruo);
		this.jLabelRicavoMinimoCongrNormVal.setVisible(!isCongruo);
		this.jLabelRicavoMinimoReload.setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
		this.jLabelRicaviPuntuale.setVisible(!isCongruo);
		this.jLabelRicaviPuntualeValue.setVisible(!isCongruo);
		// This reads the current visibility of jLabelIVADovutaStimato, which is not set in this
		// method. That label must already be in its final state before this call.
		this.jLabelIVADovutaStimatoReload.setVisible(!isCongruo && this.jLabelIVADovutaStimato.isVisible() && this.getJCheckBoxNonAdeguamento().isSelected());
		// Rows at index numIndNormalita or above are left as they are. An index past a vector's
		// size makes elementAt throw ArrayIndexOutOfBoundsException.
		for(int i=0; i < this.numIndNormalita ; i++){
			((JButton)this.risCongrNormRicalcoloVet.elementAt(i)).setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
			((JLabel)this.risCongrNormRicalcoloValVet.elementAt(i)).setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
			((JCheckBox)this.risCongrNormNonApplicoVet.elementAt(i)).setVisible(!isCongruo && this.getJCheckBoxNonAdeguamento().isSelected());
			((JLabel)this.risCongrNormValVet.elementAt(i)).setVisible(!isCongruo);
			((JLabel)this.risCongrNormIndVet.elementAt(i)).setVisible(!isCongruo);
		}
			
		// The spacer uses the opposite rule: it is shown only when the result is congruous.
		jLabelSpaziatriceCalcoloCongruo.setVisible(isCongruo);
	}
	
	/**
	 * Only the puntuale/minimi values and the IVA adjustment lines follow isCongruo. Everything
	 * from the normality title down is hidden whatever the flag, and the Reload labels stay hidden
	 * even if the checkbox is ticked. The crisis correction labels and the per-row vectors are not
	 * touched here.
	 */
	public void setAreaNormalitaVisible(boolean isCongruo) {
		this.jLabelAnalisiCongruitaTitle.setVisible(!isCongruo);
		this.jLabelRicaviMinimi.setVisible(!isCongruo);
		this.jLabelRicaviMinimiValue.setVisible(!isCongruo);
		this.jLabelRicaviPuntuale.setVisible(!isCongruo);
		this.jLabelRicaviPuntualeValue.setVisible(!isCongruo);
		this.jLabelSott4.setVisible(!isCongruo);
		this.jLabelValoriAdeguamento.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVA.setVisible(!isCongruo);
		this.jLabelMAggRicPuntIVAVal.setVisible(!isCongruo);
		// From here on, every line hides its component regardless of isCongruo.
		this.jLabelAnalisiNormalitaTitle.setVisible(false);
		this.jLabelMaggioriRicavi.setVisible(false);
		this.jCheckBoxNonAdeguamento.setVisible(false);
		this.jLabelSott1.setVisible(false);
		this.jLabelSott2.setVisible(false);
		this.jLabelSott3.setVisible(false);
		this.jLabelV.setVisible(false);
		this.jLabelRisultati1.setVisible(false);
		this.jLabelRisultati2.setVisible(false);
		this.jLabelRicavoPuntuale.setVisible(false);
		this.jLabelRicavoPuntualeCongrNormVal.setVisible(false);
		this.jLabelRicavoPuntualeReload.setVisible(false);
		this.jLabelMAggRicPuntIRAP.setVisible(false);
		this.jLabelMAggRicPuntIRAPVal.setVisible(false);
		this.jLabelMAggRicPuntIRAPReload.setVisible(false);
		this.jLabelMAggRicPuntIVAReload.setVisible(false);
		this.jLabelRicavoMinimo.setVisible(false);
		this.jLabelRicavoMinimoCongrNormVal.setVisible(false);
		this.jLabelRicavoMinimoReload.setVisible(false);
		this.jLabelIVADovutaStimatoReload.setVisible(false);
		
		// As in setRisultatiCongruitaNormalitaVisible, the spacer is shown only when the result is
		// congruous.
		jLabelSpaziatriceCalcoloCongruo.setVisible(isCongruo);
		
	}
	
	/**
	 * One flag drives the whole crisis correction block, including the RicPuntCorr and RicMinCorr
	 * labels. Calling this after setRisultatiCongruitaNormalitaVisible overrides the rule there
	 * that joins those labels to isCongruo. Their Reload labels are not touched here.
	 */
	public void setAreaCorrettiviCrisiVisible(boolean visible) {
		this.jLabelCorrCrisi.setVisible(visible);
		this.jLabelSott8.setVisible(visible);
		this.jLabelCorr1Val.setVisible(visible);
		this.jLabelCorr1.setVisible(visible);
		this.jLabelCorr2Val.setVisible(visible);
		this.jLabelCorr2.setVisible(visible);
		this.jLabelCorrCrisi2.setVisible(visible);
		this.jLabelCorr3Val.setVisible(visible);
		this.jLabelCorr3.setVisible(visible);
		this.jLabelCorr4Val.setVisible(visible);
		this.jLabelCorr4.setVisible(visible);
		this.jLabelCorr5Val.setVisible(visible);
		this.jLabelCorr5.setVisible(visible);
		
		this.jLabelSott9.setVisible(visible);
		this.jLabelRicPuntCorrVal.setVisible(visible);
		this.jLabelRicPuntCorr.setVisible(visible);
		this.jLabelRicMinCorrVal.setVisible(visible);
		this.jLabelRicMinCorr.setVisible(visible);
	}

    /**
     * Panel for the territorial cluster outcome. Each of the three lazy getters builds its own
     * GridBagLayout panel with the same header: title at row 0, a 2px gap at row 1, a 3px green
     * underline at row 2, a 30px spacer at row 3, content from row 4, and a stretching filler at row
     * 10.
     */
    /**
     * Builds the simple layout once and returns the cached panel afterwards. It has
     * title/description pairs for Comunale (rows 4/5), Provinciale (6/7) and Regionale (8/9). All
     * six labels start hidden.
     */
    private JPanel getJPanelTerritorialitaSemplice() {
        if (jPanelTerritorialitaSemplice == null) {
            // The filler at row 10 is the only cell with weighty 1.0, so it takes all extra height
            // and keeps the rows packed at the top. If no cell had vertical weight, GridBagLayout
            // would centre the whole grid vertically instead.
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.gridy = 10;
            gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints22.weightx = 1.0D;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 1);
            gridBagConstraints22.weighty = 1.0D;
            javax.swing.JLabel jLabel23 = new JLabel();
            jLabel23.setOpaque(true);
            jLabel23.setBackground(Color.white);
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 0;
            gridBagConstraints24.gridy = 9;
            gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints24.weightx = 1.0D;
            gridBagConstraints24.weighty = 0.0D;
            gridBagConstraints24.ipady = 10;
            gridBagConstraints24.insets = new java.awt.Insets(4, 10, 7, 5);
            jLabelDescrTerrReg = new JLabel();
            jLabelDescrTerrReg.setText(" Cluster Reg");
            jLabelDescrTerrReg.setBackground(new java.awt.Color(160, 255,
                    160));
            jLabelDescrTerrReg
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelDescrTerrReg
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelDescrTerrReg.setOpaque(true);
            // Starts hidden. A hidden component takes no space in GridBagLayout, so its row
            // collapses until the label is shown.
            jLabelDescrTerrReg.setVisible(false);
            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 0;
            gridBagConstraints25.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints25.weightx = 0.8D;
            gridBagConstraints25.weighty = 0.0D;
            gridBagConstraints25.ipady = 7;
            // The 30px top inset separates the Regionale group from the group above. Provinciale
            // uses the same inset.
            gridBagConstraints25.insets = new java.awt.Insets(30, 10, 3, 5);
            gridBagConstraints25.gridy = 8;
            jLabelTitleTerrReg = new JLabel();
            jLabelTitleTerrReg
                    .setText("Collocazione cluster territoriale - Regionale");
            jLabelTitleTerrReg.setForeground(new java.awt.Color(0, 153, 51));
            jLabelTitleTerrReg.setBackground(Color.white);
            jLabelTitleTerrReg.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 16));
            jLabelTitleTerrReg
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelTitleTerrReg.setBorder(javax.swing.BorderFactory
                    .createLineBorder(new java.awt.Color(160, 255, 160), 1));
            jLabelTitleTerrReg.setVisible(false);
            GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
            gridBagConstraints27.gridx = 0;
            gridBagConstraints27.gridy = 7;
            gridBagConstraints27.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints27.weightx = 1.0D;
            gridBagConstraints27.weighty = 0.0D;
            gridBagConstraints27.ipady = 10;
            gridBagConstraints27.insets = new java.awt.Insets(4, 10, 7, 5);
            jLabelDescrTerrProv = new JLabel();
            jLabelDescrTerrProv.setText(" Cluster Prov");
            jLabelDescrTerrProv.setBackground(new java.awt.Color(160, 255,
                    160));
            jLabelDescrTerrProv
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelDescrTerrProv.setOpaque(true);
            jLabelDescrTerrProv.setVisible(false);
            GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
            gridBagConstraints28.gridx = 0;
            gridBagConstraints28.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints28.weightx = 0.8D;
            gridBagConstraints28.weighty = 0.0D;
            gridBagConstraints28.ipady = 7;
            gridBagConstraints28.insets = new java.awt.Insets(30, 10, 3, 5);
            gridBagConstraints28.gridy = 6;
            jLabelTitleTerrProv = new JLabel();
            jLabelTitleTerrProv
                    .setText("Collocazione cluster territoriale - Provinciale");
            jLabelTitleTerrProv.setForeground(new java.awt.Color(0, 153, 51));
            jLabelTitleTerrProv.setBackground(Color.white);
            jLabelTitleTerrProv.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 16));
            jLabelTitleTerrProv
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelTitleTerrProv.setBorder(javax.swing.BorderFactory
                    .createLineBorder(new java.awt.Color(160, 255, 160), 1));
            jLabelTitleTerrProv.setVisible(false);
            GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
            gridBagConstraints30.gridx = 0;
            gridBagConstraints30.gridy = 5;
            gridBagConstraints30.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints30.weightx = 1.0D;
            gridBagConstraints30.weighty = 0.0D;
            gridBagConstraints30.ipady = 10;
            gridBagConstraints30.insets = new java.awt.Insets(4, 10, 7, 5);
            jLabelDescrTerrCom = new JLabel();
            jLabelDescrTerrCom.setText(" Cluster Com");
            jLabelDescrTerrCom.setBackground(new java.awt.Color(160, 255,
                    160));
            jLabelDescrTerrCom
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelDescrTerrCom.setOpaque(true);
            jLabelDescrTerrCom.setVisible(false);
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 0;
            gridBagConstraints31.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints31.weightx = 0.8D;
            gridBagConstraints31.weighty = 0.0D;
            gridBagConstraints31.ipady = 7;
            // The top inset is 0 here, unlike Provinciale and Regionale, because the 30px spacer
            // at row 3 already sits directly above this title.
            gridBagConstraints31.insets = new java.awt.Insets(0, 10, 3, 5);
            gridBagConstraints31.gridy = 4;
            jLabelTitleTerrCom = new JLabel();
            jLabelTitleTerrCom
                    .setText("Collocazione cluster territoriale - Comunale");
            jLabelTitleTerrCom.setForeground(new java.awt.Color(0, 153, 51));
            jLabelTitleTerrCom.setBackground(Color.white);
            jLabelTitleTerrCom.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 16));
            jLabelTitleTerrCom
                    .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jLabelTitleTerrCom.setBorder(javax.swing.BorderFactory
                    .createLineBorder(new java.awt.Color(160, 255, 160), 1));
            jLabelTitleTerrCom.setVisible(false);
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.weightx = 1.0D;
            gridBagConstraints32.weighty = 0.0D;
            gridBagConstraints32.gridwidth = 2;
            gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
            // The empty label has no text height, so ipady alone sets the 30px gap. It is not
            // opaque, so the panel's white background shows through.
            gridBagConstraints32.ipady = 30;
            gridBagConstraints32.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridwidth = 2;
            gridBagConstraints40.weighty = 0.0D;
            gridBagConstraints40.fill = java.awt.GridBagConstraints.BOTH;
            // A 3px strip under the title. setOpaque(true) below is what makes its green
            // background paint; a non-opaque JLabel ignores its background.
            gridBagConstraints40.ipady = 3;
            gridBagConstraints40.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura
                    .setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);
            GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
            gridBagConstraints401.gridx = 0;
            gridBagConstraints401.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints401.gridwidth = 2;
            gridBagConstraints401.weightx = 1.0D;
            gridBagConstraints401.weighty = 0.0D;
            // A 2px gap between the title and the underline, painted in the panel's white
            // background.
            gridBagConstraints401.ipady = 2;
            gridBagConstraints401.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 1.0D;
            gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.weighty = 0.0D;
            gridBagConstraints21.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelTitoloTerr
                    .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            // Without opaque, the green background would not paint and the white text would sit on
            // a white panel.
            jLabelTitoloTerr.setOpaque(true);
            jPanelTerritorialitaSemplice = new JPanel();
            jPanelTerritorialitaSemplice
                    .setLayout(new GridBagLayout());
            jPanelTerritorialitaSemplice.setBackground(Color.white);
            jPanelTerritorialitaSemplice.add(jLabelTitoloTerr,
                    gridBagConstraints21);
            jPanelTerritorialitaSemplice
                    .add(jLabelTitoloSpazio, gridBagConstraints401);
            jPanelTerritorialitaSemplice.add(jLabelTitoloSottolineatura,
                    gridBagConstraints40);
            jPanelTerritorialitaSemplice.add(jLabelSpazioLibero,
                    gridBagConstraints32);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrCom,
                    gridBagConstraints31);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrCom,
                    gridBagConstraints30);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrProv,
                    gridBagConstraints28);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrProv,
                    gridBagConstraints27);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrReg,
                    gridBagConstraints25);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrReg,
                    gridBagConstraints24);
            // The position of each label comes from its gridy, not from the order in which it is
            // added.
            jPanelTerritorialitaSemplice.add(jLabel23, gridBagConstraints22);
        }
        return jPanelTerritorialitaSemplice;
    }

    /**
     * Builds the differential layout once. It has one row per entry up to numTerrDiff, taken at
     * first call. Rows start at gridy 6; rows 4 and 5 hold nothing and so have zero height,
     * putting the first row right under the spacer.
     */
    private JPanel getJPanelTerritorialitaDifferenziali() {
        if (jPanelTerritorialitaDifferenziali == null) {
            // Created inside the null check so the vector and the panel's rows always match. With
            // numTerrDiff 0 the vector stays empty and the panel shows only the header.
            territorialitaDiffVec = new Vector();
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.gridy = 10;
            gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints22.weightx = 1.0D;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 1);
            gridBagConstraints22.weighty = 1.0D;
            javax.swing.JLabel jLabel23 = new JLabel();
            jLabel23.setOpaque(true);
            jLabel23.setBackground(Color.white);
            GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
            gridBagConstraints401.gridx = 0;
            gridBagConstraints401.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints401.gridwidth = 2;
            gridBagConstraints401.weightx = 1.0D;
            gridBagConstraints401.weighty = 0.0D;
            gridBagConstraints401.ipady = 2;
            gridBagConstraints401.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridwidth = 2;
            gridBagConstraints40.weighty = 0.0D;
            gridBagConstraints40.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints40.ipady = 3;
            gridBagConstraints40.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura
                    .setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.weightx = 1.0D;
            gridBagConstraints32.weighty = 0.0D;
            gridBagConstraints32.gridwidth = 2;
            gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints32.ipady = 30;
            gridBagConstraints32.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 1.0D;
            gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.weighty = 0.0D;
            gridBagConstraints21.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelTitoloTerr
                    .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabelTitoloTerr.setOpaque(true);
            jPanelTerritorialitaDifferenziali = new JPanel();
            jPanelTerritorialitaDifferenziali.setLayout(new GridBagLayout());
            jPanelTerritorialitaDifferenziali.setBackground(Color.white);
            // rows alternate between green and light grey backgrounds
            boolean greenTerrDiff = false;
            // Runs numTerrDiff times. A value of zero or less adds no rows.
            for (int i = 0; i < numTerrDiff; i++) {
                GridBagConstraints gridBagConstraintsTerDiff = new GridBagConstraints();
                gridBagConstraintsTerDiff.gridx = 0;
                gridBagConstraintsTerDiff.fill = java.awt.GridBagConstraints.HORIZONTAL;
                gridBagConstraintsTerDiff.weightx = 1.0D;
                gridBagConstraintsTerDiff.weighty = 0.0D;
                gridBagConstraintsTerDiff.ipady = 15;
                // The 10px left inset aligns rows with the header content. The 1px top and bottom
                // insets leave a 2px white line between adjacent row backgrounds.
                gridBagConstraintsTerDiff.insets = new java.awt.Insets(1, 10, 1, 0);
                // Example: numTerrDiff 3 gives rows at gridy 6, 7 and 8, above the filler at 10.
                // From i = 4 on, a row reaches gridy 10 and shares that row with the filler.
                gridBagConstraintsTerDiff.gridy = 6 + i;
                gridBagConstraintsTerDiff.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
                JLabel jLabelTerrDiff = new JLabel();
                // Even i is green and odd i is light grey. For three rows the order is green,
                // grey, green.
                if (!greenTerrDiff) {
                    jLabelTerrDiff.setBackground(new java.awt.Color(160, 255, 160));
                    greenTerrDiff = true;
                } else {
                    jLabelTerrDiff.setBackground(new java.awt.Color(241, 241, 241));
                    greenTerrDiff = false;
                }
                jLabelTerrDiff.setOpaque(true);
                // Rows start hidden, with placeholder text. A hidden row takes no height, so only
                // shown rows occupy space.
                jLabelTerrDiff.setVisible(false);
                jLabelTerrDiff.setText("Collocazione cluster territoriale - Regionale");
                territorialitaDiffVec.add(jLabelTerrDiff);
                jPanelTerritorialitaDifferenziali.add(jLabelTerrDiff, gridBagConstraintsTerDiff);
            }
            // The header is added after the rows. Their positions still come from gridy, so the
            // header stays at rows 0–3.
            jPanelTerritorialitaDifferenziali.add(jLabelTitoloTerr,
                    gridBagConstraints21);
            jPanelTerritorialitaDifferenziali
                    .add(jLabelTitoloSpazio, gridBagConstraints401);
            jPanelTerritorialitaDifferenziali.add(jLabelTitoloSottolineatura,
                    gridBagConstraints40);
            jPanelTerritorialitaDifferenziali.add(jLabelSpazioLibero,
                    gridBagConstraints32);
            jPanelTerritorialitaDifferenziali.add(jLabel23, gridBagConstraints22);
        }
        return jPanelTerritorialitaDifferenziali;
    }

    /**
     * Builds the single-label layout once. Its one label sits at gridy 8; rows 4–7 are empty and
     * collapse, so the label appears directly under the 30px spacer.
     */
    private JPanel getJPanelTerritorialitaCorr3() {
        if (jPanelTerritorialitaCorr3 == null) {
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 0;
            gridBagConstraints22.gridy = 10;
            gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints22.weightx = 1.0D;
            gridBagConstraints22.insets = new java.awt.Insets(0, 10, 0, 1);
            gridBagConstraints22.weighty = 1.0D;
            javax.swing.JLabel jLabel23 = new JLabel();
            jLabel23.setOpaque(true);
            jLabel23.setBackground(Color.white);
            GridBagConstraints gridBagConstraints401 = new GridBagConstraints();
            gridBagConstraints401.gridx = 0;
            gridBagConstraints401.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints401.gridwidth = 2;
            gridBagConstraints401.weightx = 1.0D;
            gridBagConstraints401.weighty = 0.0D;
            gridBagConstraints401.ipady = 2;
            gridBagConstraints401.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridwidth = 2;
            gridBagConstraints40.weighty = 0.0D;
            gridBagConstraints40.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints40.ipady = 3;
            gridBagConstraints40.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura
                    .setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);
            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 0;
            gridBagConstraints32.weightx = 1.0D;
            gridBagConstraints32.weighty = 0.0D;
            gridBagConstraints32.gridwidth = 2;
            gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints32.ipady = 30;
            gridBagConstraints32.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.weightx = 1.0D;
            gridBagConstraints21.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.weighty = 0.0D;
            gridBagConstraints21.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new java.awt.Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog",
                    java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr
                    .setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
            jLabelTitoloTerr
                    .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabelTitoloTerr.setOpaque(true);
            jPanelTerritorialitaCorr3 = new JPanel();
            jPanelTerritorialitaCorr3.setLayout(new GridBagLayout());
            jPanelTerritorialitaCorr3.setBackground(Color.white);
            GridBagConstraints gridBagConstraintsTerCorr3 = new GridBagConstraints();
            gridBagConstraintsTerCorr3.gridx = 0;
            gridBagConstraintsTerCorr3.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraintsTerCorr3.weightx = 1.0D;
            gridBagConstraintsTerCorr3.weighty = 0.0D;
            gridBagConstraintsTerCorr3.ipady = 15;
            gridBagConstraintsTerCorr3.insets = new java.awt.Insets(1, 10, 1, 0);
            gridBagConstraintsTerCorr3.gridy = 8;
            territorialitaCorr3 = new JLabel();
            territorialitaCorr3.setBackground(new java.awt.Color(160, 255, 160));
            territorialitaCorr3.setOpaque(true);
            // Hidden until shown. While hidden, only the header and the filler take space.
            territorialitaCorr3.setVisible(false);
            territorialitaCorr3.setText("Collocazione cluster territoriale - Regionale");
            jPanelTerritorialitaCorr3.add(territorialitaCorr3, gridBagConstraintsTerCorr3);
            jPanelTerritorialitaCorr3.add(jLabelTitoloTerr,
                    gridBagConstraints21);
            jPanelTerritorialitaCorr3
                    .add(jLabelTitoloSpazio, gridBagConstraints401);
            jPanelTerritorialitaCorr3.add(jLabelTitoloSottolineatura,
                    gridBagConstraints40);
            jPanelTerritorialitaCorr3.add(jLabelSpazioLibero,
                    gridBagConstraints32);
            jPanelTerritorialitaCorr3.add(jLabel23, gridBagConstraints22);
        }
        return jPanelTerritorialitaCorr3;
    }
	
	/**
	 * Panel for the outcome view. The shown method builds the normality-analysis sheet in a
	 * GridBagLayout: column 1 holds item names, column 2 declared values, column 3 yellow warnings and
	 * column 4 the "Dettagli" buttons. Column 0 is used only by the detail area at the bottom.
	 */
	/**
	 * This method initializes jPanelAnalisiNormalitaProf, che rappresenta tutta la scheda dell'analisi di normalita
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelAnalisiNormalitaProf() {
		// Lazy build: the whole sheet is created on the first call only, and every later call
		// returns that same panel with the same labels.
		if (jPanelAnalisiNormalitaProf == null) {
			
			// One reader serves every warning icon loaded below.
			LettoreRisorse lettore= new LettoreRisorse();
			
			// Created only inside this branch, so it is filled exactly once, together with the
			// panel.
			errorButtonHash= new Hashtable();
			
			jPanelAnalisiNormalitaProf = new JPanel();
			// Placement comes only from each component's gridx/gridy, not from the order of the
			// add calls. Rows run from 0 (title) down to 28 (detail area). Row 26 has no
			// component, so it takes no height.
			jPanelAnalisiNormalitaProf.setLayout(new GridBagLayout());
			// Labels that are not made opaque show this white background through them.
			jPanelAnalisiNormalitaProf.setBackground(Color.white);
			
			// label con errore a fianco della Comp Negative
			GridBagConstraints gridBagConstraintsCompNegativeError= new GridBagConstraints();
	        // Column 3 is the warning column, beside the value in column 2 of row 17.
	        gridBagConstraintsCompNegativeError.gridx = 3;
	        gridBagConstraintsCompNegativeError.fill = GridBagConstraints.BOTH;
	        // Top inset 5 pushes the warning down level with the value, which has a bottom inset
	        // of 5 in the same row.
	        gridBagConstraintsCompNegativeError.insets = new Insets(5, 10, 0, 0);
	        gridBagConstraintsCompNegativeError.gridy = 17;
	        jLabelCompNegativeError= new JLabel();
	        jLabelCompNegativeError.setText( "" );
	        jLabelCompNegativeError.setBackground(new Color(254, 254, 171));
	        // A JLabel paints its background only when opaque, so without this line the yellow
	        // would not show.
	        jLabelCompNegativeError.setOpaque(true);
	        jLabelCompNegativeError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        // Starts hidden. GridBagLayout skips invisible components, so the warning takes no
	        // space until it is made visible.
	        jLabelCompNegativeError.setVisible(false);
	        // The name equals the key of the matching button in errorButtonHash ("CompNegative"),
	        // which lets the label and its button be paired by that string.
	        jLabelCompNegativeError.setName("CompNegative");
	        
	        // bottone a fianco della Comp Negative
			GridBagConstraints gridBagConstraintsCompNegativeButton= new GridBagConstraints();
	        // Column 4 holds the button, on the same row (17) as its warning.
	        gridBagConstraintsCompNegativeButton.gridx = 4;
			gridBagConstraintsCompNegativeButton.gridy = 17;
		    gridBagConstraintsCompNegativeButton.fill = GridBagConstraints.BOTH;
		    // 2 px above and below keep the button from touching the neighbouring rows; fill BOTH
		    // stretches it over the rest of the cell.
		    gridBagConstraintsCompNegativeButton.insets = new java.awt.Insets(2,0,2,10);
			// The button is at least 5 px wider than its minimum width.
			gridBagConstraintsCompNegativeButton.ipadx = 5;
			// A new button replaces the previous one in the field. It must be stored in the map
			// and added to the panel before the next reassignment, or it is lost.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			// The action command equals the map key, so a listener can tell the buttons apart by
			// the command string alone.
			jButtonDettagli.setActionCommand("CompNegative");
			// The 2 px border has the same colour as the background, so the button blends into the
			// yellow warning band.
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			// Keys must stay unique. Hashtable.put with an existing key replaces the earlier
			// button in the map, while that button stays on the panel.
			errorButtonHash.put ("CompNegative",jButtonDettagli);
			// Added here, not among the add calls at the end, because the field is overwritten by
			// the next button.
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsCompNegativeButton);
			
			// label con errore a fianco del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorniError= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorniError.gridx = 3;
	        gridBagConstraintsNumeroGiorniError.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsNumeroGiorniError.insets = new Insets(5, 10, 0, 0);
	        // Row 25, the working-days row, below the hours row (24).
	        gridBagConstraintsNumeroGiorniError.gridy = 25;
	        jLabelNumeroGiorniError= new JLabel();
	        jLabelNumeroGiorniError.setText( "" );
	        jLabelNumeroGiorniError.setBackground(new Color(254, 254, 171));
	        jLabelNumeroGiorniError.setOpaque(true);
	        jLabelNumeroGiorniError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelNumeroGiorniError.setVisible(false);
	        jLabelNumeroGiorniError.setName("NumeroGiorni");
	        
	        // bottone a fianco del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorniButton= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorniButton.gridx = 4;
			gridBagConstraintsNumeroGiorniButton.gridy = 25;
		    gridBagConstraintsNumeroGiorniButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsNumeroGiorniButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsNumeroGiorniButton.ipadx = 5;
			// Same pattern as the CompNegative button: the new instance must be mapped and added
			// before the field is reused.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("NumeroGiorni");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			// "NumeroGiorni" matches the name given to the warning label above.
			errorButtonHash.put ("NumeroGiorni",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsNumeroGiorniButton);
			
			// valore del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorniVal= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorniVal.gridx = 2;
	        gridBagConstraintsNumeroGiorniVal.gridy = 25;
	        gridBagConstraintsNumeroGiorniVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroGiorniVal.insets = new Insets(0, 0, 0, 10);
	        jLabelNumeroGiorniVal= new JLabel();
	        jLabelNumeroGiorniVal.setText( "JLabel" );
	        jLabelNumeroGiorniVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelNumeroGiorniVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        // Hidden like the name and warning of this row, so the whole of row 25 collapses until
	        // these labels are shown.
	        jLabelNumeroGiorniVal.setVisible(false);
	        
	        // nome del Numero Giorni
			GridBagConstraints gridBagConstraintsNumeroGiorni= new GridBagConstraints();
	        gridBagConstraintsNumeroGiorni.gridx = 1;
	        gridBagConstraintsNumeroGiorni.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsNumeroGiorni.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroGiorni.gridy = 25;
	        jLabelNumeroGiorni= new JLabel();
	        jLabelNumeroGiorni.setText( "Numero delle giornate lavorate dal professionista" );
	        // Hidden with its value and warning; the row is shown only when these labels are made
	        // visible.
	        jLabelNumeroGiorni.setVisible(false);
	        
	        // label con errore a fianco del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOreError= new GridBagConstraints();
	        gridBagConstraintsNumeroOreError.gridx = 3;
	        gridBagConstraintsNumeroOreError.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsNumeroOreError.insets = new Insets(5, 10, 0, 0);
	        // Row 24, the working-hours row, directly above the working-days row.
	        gridBagConstraintsNumeroOreError.gridy = 24;
	        jLabelNumeroOreError= new JLabel();
	        jLabelNumeroOreError.setText( "I compensi hanno qualcosa che non va... ( vedi dettaglio )" );
	        jLabelNumeroOreError.setBackground(new Color(254, 254, 171));
	        jLabelNumeroOreError.setOpaque(true);
	        jLabelNumeroOreError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelNumeroOreError.setVisible(false);
	        // "NumeroOre" matches the key of the button created below.
	        jLabelNumeroOreError.setName("NumeroOre");
	        
	        // bottone a fianco del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOreButton= new GridBagConstraints();
	        gridBagConstraintsNumeroOreButton.gridx = 4;
			gridBagConstraintsNumeroOreButton.gridy = 24;
		    gridBagConstraintsNumeroOreButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsNumeroOreButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsNumeroOreButton.ipadx = 5;
			// New instance again; mapped and added right away before the field moves on.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("NumeroOre");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("NumeroOre",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsNumeroOreButton);
					        
	        // valore del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOreVal= new GridBagConstraints();
	        gridBagConstraintsNumeroOreVal.gridx = 2;
	        gridBagConstraintsNumeroOreVal.gridy = 24;
	        gridBagConstraintsNumeroOreVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroOreVal.insets = new Insets(0, 0, 0, 10);
	        jLabelNumeroOreVal= new JLabel();
	        jLabelNumeroOreVal.setText( "JLabel" );
	        jLabelNumeroOreVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelNumeroOreVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        // Hidden together with the row name and warning, so row 24 takes no space until shown.
	        jLabelNumeroOreVal.setVisible(false);
	        
	        // nome del Numero Ore
			GridBagConstraints gridBagConstraintsNumeroOre= new GridBagConstraints();
	        gridBagConstraintsNumeroOre.gridx = 1;
	        gridBagConstraintsNumeroOre.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsNumeroOre.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsNumeroOre.gridy = 24;
	        jLabelNumeroOre= new JLabel();
	        jLabelNumeroOre.setText( "Numero delle ore lavorate dal professionista" );
	        // Hidden along with the rest of row 24.
	        jLabelNumeroOre.setVisible(false);
	        
	        // label con valore del reddito/perdita
	        GridBagConstraints gridBagConstraintsReddPerdVal= new GridBagConstraints();
	        gridBagConstraintsReddPerdVal.gridx = 2;
	        // Row 20 is the last row of the accounting summary, just above the "altri elementi"
	        // heading in row 21.
	        gridBagConstraintsReddPerdVal.gridy = 20;
	        gridBagConstraintsReddPerdVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsReddPerdVal.insets = new Insets(0, 0, 0, 10);
	        jLabelReddPerdVal= new JLabel();
	        jLabelReddPerdVal.setText( "JLabel" );
	        jLabelReddPerdVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelReddPerdVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome del reddito/perdita
	        GridBagConstraints gridBagConstraintsReddPerd= new GridBagConstraints();
	        gridBagConstraintsReddPerd.gridx = 1;
	        gridBagConstraintsReddPerd.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsReddPerd.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsReddPerd.gridy = 20;
	        jLabelReddPerd= new JLabel();
	        jLabelReddPerd.setText( "Reddito (o perdita) delle attività professionali e artistiche" );
					        
	        // label con valore del gestione straordinaria
	        GridBagConstraints gridBagConstraintsGestStraordVal= new GridBagConstraints();
	        gridBagConstraintsGestStraordVal.gridx = 2;
	        // Row 19, between total costs (18) and income or loss (20).
	        gridBagConstraintsGestStraordVal.gridy = 19;
	        gridBagConstraintsGestStraordVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsGestStraordVal.insets = new Insets(0, 0, 0, 10);
	        jLabelGestStraordVal= new JLabel();
	        jLabelGestStraordVal.setText( "JLabel" );
	        jLabelGestStraordVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelGestStraordVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome della gestione straordinaria
	        GridBagConstraints gridBagConstraintsGestStraord= new GridBagConstraints();
	        gridBagConstraintsGestStraord.gridx = 1;
	        gridBagConstraintsGestStraord.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsGestStraord.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsGestStraord.gridy = 19;
	        jLabelGestStraord= new JLabel();
	        jLabelGestStraord.setText( "Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)" );						        
					        
	        // label con valore delle altre Comp. Negative
	        GridBagConstraints gridBagConstraintsAltreCompNegVal= new GridBagConstraints();
	        gridBagConstraintsAltreCompNegVal.gridx = 2;
	        // Row 17 also holds the CompNegative warning (column 3) and its button (column 4).
	        gridBagConstraintsAltreCompNegVal.gridy = 17;
	        // Bottom inset 5 matches the name label in this row and the top inset 5 of the warning
	        // beside it.
	        gridBagConstraintsAltreCompNegVal.insets = new Insets(0, 0, 5, 10);
	        gridBagConstraintsAltreCompNegVal.fill = GridBagConstraints.HORIZONTAL;
	        jLabelAltreCompNegVal= new JLabel();
	        jLabelAltreCompNegVal.setText( "JLabel" );
	        jLabelAltreCompNegVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelAltreCompNegVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome delle altre Comp. Negative
	        GridBagConstraints gridBagConstraintsAltreCompNeg= new GridBagConstraints();
	        gridBagConstraintsAltreCompNeg.gridx = 1;
	        gridBagConstraintsAltreCompNeg.gridy = 17;
	        gridBagConstraintsAltreCompNeg.insets = new Insets(0, 10, 5, 0);
	        gridBagConstraintsAltreCompNeg.fill = GridBagConstraints.HORIZONTAL;
	        jLabelAltreCompNeg= new JLabel();
	        jLabelAltreCompNeg.setText( "Altre componenti negative" );
			
	        // label con valore degli altri proventi lordi
	        GridBagConstraints gridBagConstraintsAltriProventiVal= new GridBagConstraints();
	        gridBagConstraintsAltriProventiVal.gridx = 2;
	        // Row 9 lies between the adjustment (8) and total fees (10), so the visual order
	        // differs from the order of this code.
	        gridBagConstraintsAltriProventiVal.gridy = 9;
	        gridBagConstraintsAltriProventiVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltriProventiVal.insets = new Insets(0, 0, 0, 10);
	        jLabelAltriProventiVal= new JLabel();
	        jLabelAltriProventiVal.setText( "JLabel" );
	        jLabelAltriProventiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con i nomi degli altri proventi lordi
	        GridBagConstraints gridBagConstraintsAltriProventi= new GridBagConstraints();
	        gridBagConstraintsAltriProventi.gridx = 1;
	        gridBagConstraintsAltriProventi.gridy = 9;
	        gridBagConstraintsAltriProventi.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAltriProventi.fill = GridBagConstraints.HORIZONTAL;
	        jLabelAtriProventi= new JLabel();
	        jLabelAtriProventi.setText( "Altri proventi lordi" );	
	        
	        // label con errore a fianco del valore beni strumentali
	        GridBagConstraints gridBagConstraintsValBeniStrumError1= new GridBagConstraints();
	        gridBagConstraintsValBeniStrumError1.gridx = 3;
	        // Row 22 with gridheight 2 makes the warning cover rows 22 and 23, the two lines of
	        // the capital-goods heading.
	        gridBagConstraintsValBeniStrumError1.gridy = 22;
	        gridBagConstraintsValBeniStrumError1.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsValBeniStrumError1.insets = new Insets(0, 10, 0, 0);
	        // Must match the gridheight of the button below, or the warning and the button would
	        // span different rows.
	        gridBagConstraintsValBeniStrumError1.gridheight=2;
	        jLabelValBeniStrumError1= new JLabel();
	        jLabelValBeniStrumError1.setText( "JLabel" );
	        jLabelValBeniStrumError1.setBackground(new Color(254, 254, 171));
	        jLabelValBeniStrumError1.setOpaque(true);
	        jLabelValBeniStrumError1.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelValBeniStrumError1.setVisible(false);
	        
	        // bottone a fianco del valore beni strumentali
			GridBagConstraints gridBagConstraintsValBeniStrumButton= new GridBagConstraints();
	        gridBagConstraintsValBeniStrumButton.gridx = 4;
			gridBagConstraintsValBeniStrumButton.gridy = 22;
			// Same two-row span as the warning label, so both sit beside the two heading lines.
			gridBagConstraintsValBeniStrumButton.gridheight=2;
		    gridBagConstraintsValBeniStrumButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsValBeniStrumButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsValBeniStrumButton.ipadx = 5;
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			// Key "ValBeniStrum" is used both as the action command and as the map key.
			jButtonDettagli.setActionCommand("ValBeniStrum");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("ValBeniStrum",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsValBeniStrumButton);
			
			// label con errore a fianco dei compensi
			GridBagConstraints gridBagConstraintsCompensiError= new GridBagConstraints();
	        gridBagConstraintsCompensiError.gridx = 3;
	        gridBagConstraintsCompensiError.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsCompensiError.insets = new Insets(0, 10, 0, 0);
	        // Row 7 is the declared-fees row. The top inset is 0 here, unlike the 5 used for the
	        // warnings on rows 17, 24 and 25.
	        gridBagConstraintsCompensiError.gridy = 7;
	        jLabelCompensiError= new JLabel();
	        jLabelCompensiError.setText( "I compensi hanno qualcosa che non va... ( vedi dettaglio )" );
	        jLabelCompensiError.setBackground(new Color(254, 254, 171));
	        jLabelCompensiError.setOpaque(true);
	        jLabelCompensiError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelCompensiError.setVisible(false);
	        // "Compensi" matches the key of the button created next.
	        jLabelCompensiError.setName("Compensi");
	        
	        // bottone a fianco dei Compensi
			GridBagConstraints gridBagConstraintsCompensiButton= new GridBagConstraints();
	        gridBagConstraintsCompensiButton.gridx = 4;
			gridBagConstraintsCompensiButton.gridy = 7;
		    gridBagConstraintsCompensiButton.fill = GridBagConstraints.BOTH;
		    gridBagConstraintsCompensiButton.insets = new java.awt.Insets(2,0,2,10);
			gridBagConstraintsCompensiButton.ipadx = 5;
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("Compensi");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("Compensi",jButtonDettagli);
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsCompensiButton);
	        
			// label con valore del valore beni strumentali 1
	        GridBagConstraints gridBagConstraintsValBeniStrumVal1= new GridBagConstraints();
	        gridBagConstraintsValBeniStrumVal1.gridx = 2;
	        // The value sits on row 23, the second line of the heading, next to the text in
	        // parentheses.
	        gridBagConstraintsValBeniStrumVal1.gridy = 23;
	        gridBagConstraintsValBeniStrumVal1.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsValBeniStrumVal1.insets = new Insets(0, 0, 0, 10);
	        jLabelValBeniStrumVal1= new JLabel();
	        jLabelValBeniStrumVal1.setText( "JLabel" );
	        jLabelValBeniStrumVal1.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelValBeniStrumVal1.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome del valore beni strumentali 2
	        GridBagConstraints gridBagConstraintsValBeniStrum2= new GridBagConstraints();
	        gridBagConstraintsValBeniStrum2.gridx = 1;
	        gridBagConstraintsValBeniStrum2.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsValBeniStrum2.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsValBeniStrum2.gridy = 23;
	        jLabelValBeniStrum2= new JLabel();
	        jLabelValBeniStrum2.setText( " (al netto del valore relativo a beni acquisiti in dipendenza di contratti di locazione non finanziaria)" );
	        
	        // label con il nome del valore beni strumentali 1
	        GridBagConstraints gridBagConstraintsValBeniStrum1= new GridBagConstraints();
	        gridBagConstraintsValBeniStrum1.gridx = 1;
	        gridBagConstraintsValBeniStrum1.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsValBeniStrum1.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsValBeniStrum1.gridy = 22;
	        jLabelValBeniStrum1= new JLabel();
	        jLabelValBeniStrum1.setText( "VALORI DEI BENI STRUMENTALI" );
	        
	        // label con il titolo di altri elementi utili per la congruità
	        GridBagConstraints gridBagConstraintsAltriElementi= new GridBagConstraints();
	        gridBagConstraintsAltriElementi.gridx = 1;
	        // Row 21 opens the second block. Starting at column 1 with gridwidth 4 it covers
	        // columns 1 to 4.
	        gridBagConstraintsAltriElementi.gridy = 21;
	        gridBagConstraintsAltriElementi.gridwidth = 4;
	        gridBagConstraintsAltriElementi.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltriElementi.ipady = 8;
	        // The 30 px top inset separates this heading from the accounting rows above it.
	        gridBagConstraintsAltriElementi.insets = new Insets(30, 10, 10, 10);
	        jLabelAltriElementi= new JLabel();
	        jLabelAltriElementi.setText( "  ALTRI ELEMENTI UTILI PER LA CONGRUITA'" );    
	        jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
	        jLabelAltriElementi.setBackground(Color.white);
	        jLabelAltriElementi.setForeground(new Color(0, 153, 51));
	        jLabelAltriElementi.setOpaque(true);
	        jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
	        jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
	        jLabelAltriElementi.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
	        
	        // label con valore del totale dei costi
	        GridBagConstraints gridBagConstraintsCostiTotVal= new GridBagConstraints();
	        gridBagConstraintsCostiTotVal.gridx = 2;
	        gridBagConstraintsCostiTotVal.gridy = 18;
	        // Fill BOTH together with the opaque green background fills the whole cell. The row is
	        // made taller by the ipady on the name label, so the green band stays continuous
	        // across name and value.
	        gridBagConstraintsCostiTotVal.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsCostiTotVal.insets = new Insets(0, 0, 0, 10);
	        jLabelCostiTotVal= new JLabel();
	        jLabelCostiTotVal.setText( "JLabel" );
	        jLabelCostiTotVal.setBackground(new Color(160, 255, 160));
	        jLabelCostiTotVal.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelCostiTotVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        jLabelCostiTotVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelCostiTotVal.setOpaque(true);
	        
	        // label con il nome del costo totale
	        GridBagConstraints gridBagConstraintsCostiTot= new GridBagConstraints();
	        gridBagConstraintsCostiTot.gridx = 1;
	        gridBagConstraintsCostiTot.gridy = 18;
	        gridBagConstraintsCostiTot.fill = GridBagConstraints.HORIZONTAL;
	        // Row 18's height is the label's minimum height plus 11 px. For example, a 17 px label
	        // gives a 28 px green band.
	        gridBagConstraintsCostiTot.ipady = 11;
	        gridBagConstraintsCostiTot.insets = new Insets(0, 10, 0, 0);
		    jLabelCostiTot= new JLabel();
		    jLabelCostiTot.setText( "COSTI TOTALI" );
		    jLabelCostiTot.setBackground(new Color(160, 255, 160));
	        jLabelCostiTot.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelCostiTot.setOpaque(true);
	        
	        // label con valore dell'ammortamento
	        GridBagConstraints gridBagConstraintsAmmortVal= new GridBagConstraints();
	        gridBagConstraintsAmmortVal.gridx = 2;
	        gridBagConstraintsAmmortVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsAmmortVal.fill = GridBagConstraints.HORIZONTAL;
	        // Row 16: the cost rows run 11 to 16 in the order employee work, co.co.co.,
	        // third-party fees, consumption, other expenses, depreciation.
	        gridBagConstraintsAmmortVal.gridy = 16;
	        jLabelAmmortVal= new JLabel();
	        jLabelAmmortVal.setText( "JLabel" );
	        jLabelAmmortVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelAmmortVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome dell'ammortamento
	        GridBagConstraints gridBagConstraintsAmmort= new GridBagConstraints();
	        gridBagConstraintsAmmort.gridx = 1;
	        gridBagConstraintsAmmort.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAmmort.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAmmort.gridy = 16;
	        jLabelAmmort= new JLabel();
	        jLabelAmmort.setText( "Ammortamenti" );
	        
	        // label con valore delle spese per prestazioni di collaborazione coordinata e continuativa
	        GridBagConstraints gridBagConstraintsSpesePrestCoCoCoVal= new GridBagConstraints();
	        gridBagConstraintsSpesePrestCoCoCoVal.gridx = 2;
	        gridBagConstraintsSpesePrestCoCoCoVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsSpesePrestCoCoCoVal.fill = GridBagConstraints.HORIZONTAL;
	        // Row 12, directly below employee work expenses (11).
	        gridBagConstraintsSpesePrestCoCoCoVal.gridy = 12;
	        jLabelSpesePrestCoCoCoVal= new JLabel();
	        jLabelSpesePrestCoCoCoVal.setText( "JLabel" );
	        jLabelSpesePrestCoCoCoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelSpesePrestCoCoCoVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        
	        // label con il nome delle spese per prestazioni di collaborazione coordinata e continuativa
	        GridBagConstraints gridBagConstraintsSpesePrestCoCoCo= new GridBagConstraints();
	        gridBagConstraintsSpesePrestCoCoCo.gridx = 1;
	        gridBagConstraintsSpesePrestCoCoCo.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsSpesePrestCoCoCo.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsSpesePrestCoCoCo.gridy = 12;
	        jLabelSpesePrestCoCoCo= new JLabel();
	        jLabelSpesePrestCoCoCo.setText( "Spese per prestazioni di collaborazione coordinata e continuativa" );
			        
	        // label con valore delle spese per prestazioni di lavoro dipendente
	        GridBagConstraints gridBagConstraintsSpesePrestVal= new GridBagConstraints();
	        gridBagConstraintsSpesePrestVal.gridx = 2;
	        gridBagConstraintsSpesePrestVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsSpesePrestVal.insets = new Insets(0, 0, 0, 10);
	        // Row 11, the first cost row after total fees (10).
	        gridBagConstraintsSpesePrestVal.gridy = 11;
	        jLabelSpesePrestVal= new JLabel();
	        jLabelSpesePrestVal.setText( "JLabel" );
	        jLabelSpesePrestVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelSpesePrestVal.setHorizontalAlignment(SwingConstants.RIGHT);

	        // label con il nome delle spese per prestazioni di lavoro dipendente
	        GridBagConstraints gridBagConstraintsSpesePrest= new GridBagConstraints();
	        gridBagConstraintsSpesePrest.gridx = 1;
	        gridBagConstraintsSpesePrest.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsSpesePrest.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsSpesePrest.gridy = 11;
	        jLabelSpesePrest= new JLabel();
	        jLabelSpesePrest.setText( "Spese per prestazioni di lavoro dipendente" );
			        
	        // label con valore delle altre spese
	        GridBagConstraints gridBagConstraintsAltreSpeseVal= new GridBagConstraints();
	        gridBagConstraintsAltreSpeseVal.gridx = 2;
	        gridBagConstraintsAltreSpeseVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltreSpeseVal.insets = new Insets(0, 0, 0, 10);
	        // Row 15, after consumption (14) and before depreciation (16).
	        gridBagConstraintsAltreSpeseVal.gridy = 15;
	        jLabelAltreSpeseVal= new JLabel();
	        jLabelAltreSpeseVal.setText( "JLabel" );
	        jLabelAltreSpeseVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelAltreSpeseVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
	        // label con il nome delle altre spese
	        GridBagConstraints gridBagConstraintsAltreSpese= new GridBagConstraints();
	        gridBagConstraintsAltreSpese.gridx = 1;
	        gridBagConstraintsAltreSpese.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAltreSpese.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAltreSpese.gridy = 15;
	        jLabelAltreSpese= new JLabel();
	        jLabelAltreSpese.setText( "Altre Spese" );
			 
	        // label con valore dei consumi
	        GridBagConstraints gridBagConstraintsConsumiVal= new GridBagConstraints();
	        gridBagConstraintsConsumiVal.gridx = 2;
	        gridBagConstraintsConsumiVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsConsumiVal.insets = new Insets(0, 0, 0, 10);
	        // Row 14, between third-party fees (13) and other expenses (15).
	        gridBagConstraintsConsumiVal.gridy = 14;
	        jLabelConsumiVal= new JLabel();
	        jLabelConsumiVal.setText( "JLabel" );
	        jLabelConsumiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelConsumiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
	        // label con il nome dei consumi
	        GridBagConstraints gridBagConstraintsConsumi= new GridBagConstraints();
	        gridBagConstraintsConsumi.gridx = 1;
	        gridBagConstraintsConsumi.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsConsumi.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsConsumi.gridy = 14;
	        jLabelConsumi= new JLabel();
	        jLabelConsumi.setText( "Consumi" );
	        
	        // label con valore dei compensi terzi
	        GridBagConstraints gridBagConstraintsCompensiTerziVal= new GridBagConstraints();
	        gridBagConstraintsCompensiTerziVal.gridx = 2;
	        gridBagConstraintsCompensiTerziVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiTerziVal.insets = new Insets(0, 0, 0, 10);
	        // Row 13. This value label does not set a text position; alignment alone puts the text
	        // on the right.
	        gridBagConstraintsCompensiTerziVal.gridy = 13;
	        jLabelCompensiTerziVal= new JLabel();
	        jLabelCompensiTerziVal.setText( "JLabel" );
	        jLabelCompensiTerziVal.setHorizontalAlignment(SwingConstants.RIGHT);
			
	        // label con il nome dei compensi dei terzi
	        GridBagConstraints gridBagConstraintsCompensiTerzi= new GridBagConstraints();
	        gridBagConstraintsCompensiTerzi.gridx = 1;
	        gridBagConstraintsCompensiTerzi.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiTerzi.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsCompensiTerzi.gridy = 13;
	        jLabelCompensiTerzi= new JLabel();
	        jLabelCompensiTerzi.setText( "Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attività professionale e artistica" );
			
	        // label con valore dei compensi totali
	        GridBagConstraints gridBagConstraintsTotCompensiVal= new GridBagConstraints();
	        gridBagConstraintsTotCompensiVal.gridx = 2;
	        // Fill BOTH for the same reason as the total-costs value: the green must reach the
	        // full height added by ipady on the name label.
	        gridBagConstraintsTotCompensiVal.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsTotCompensiVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsTotCompensiVal.gridy = 10;
	        jLabelTotCompensiVal= new JLabel();
	        jLabelTotCompensiVal.setText( "JLabel" );
	        jLabelTotCompensiVal.setBackground(new Color(160, 255, 160));
	        jLabelTotCompensiVal.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelTotCompensiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        jLabelTotCompensiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelTotCompensiVal.setOpaque(true);
			
	        // label con il nome del totale compensi
	        GridBagConstraints gridBagConstraintsTotCompensi= new GridBagConstraints();
	        gridBagConstraintsTotCompensi.gridx = 1;
	        gridBagConstraintsTotCompensi.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsTotCompensi.insets = new Insets(0, 10, 0, 0);
	        // Adds 11 px to this row's height, matching the total-costs row.
	        gridBagConstraintsTotCompensi.ipady = 11;
	        gridBagConstraintsTotCompensi.gridy = 10;
	        jLabelTotCompensi= new JLabel();
	        jLabelTotCompensi.setText( "COMPENSI TOTALI" );
	        jLabelTotCompensi.setBackground(new Color(160, 255, 160));
	        jLabelTotCompensi.setFont(new Font("Dialog", Font.BOLD, 14));
	        jLabelTotCompensi.setOpaque(true);
			        
	        // label in grigio
	        GridBagConstraints gridBagConstraintsSott2= new GridBagConstraints();
	        // Grey bar under "SEGNALAZIONI": it starts at column 3 with gridwidth 2, covering the
	        // warning and button columns.
	        gridBagConstraintsSott2.gridx = 3;
	        gridBagConstraintsSott2.fill = GridBagConstraints.HORIZONTAL;
	        // The label has no text, so the bar's thickness comes mostly from this ipady of 5 px.
	        gridBagConstraintsSott2.ipady = 5;
	        gridBagConstraintsSott2.insets = new Insets(0, 10, 0, 10);
	        // Row 6, the same row as the grey bar under the names and values, so the two bars line
	        // up.
	        gridBagConstraintsSott2.gridy = 6;
	        gridBagConstraintsSott2.gridwidth = 2;
	        jLabelSott2= new JLabel();
	        jLabelSott2.setText( "" );
	        jLabelSott2.setBackground(new Color(215, 215, 215));
	        jLabelSott2.setOpaque(true);
			        
	        // label con il valore di adeguamento
	        GridBagConstraints gridBagConstraintsAdeguamentoVal= new GridBagConstraints();
	        gridBagConstraintsAdeguamentoVal.gridx = 2;
	        gridBagConstraintsAdeguamentoVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAdeguamentoVal.insets = new Insets(0, 0, 0, 10);
	        // Row 8, below the declared fees (7).
	        gridBagConstraintsAdeguamentoVal.gridy = 8;
	        jLabelAdeguamentoVal= new JLabel();
			jLabelAdeguamentoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelAdeguamentoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelAdeguamentoVal.setText( "JLabel" );
			
			// label con il nome dell'adeguamento
	        GridBagConstraints gridBagConstraintsAdeguamento= new GridBagConstraints();
	        gridBagConstraintsAdeguamento.gridx = 1;
	        gridBagConstraintsAdeguamento.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsAdeguamento.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsAdeguamento.gridy = 8;
	        jLabelAdeguamento= new JLabel();
	        jLabelAdeguamento.setText( "Adeguamento agli Studi di Settore" );
			
			// aggiungo il DETTAGLIO
			GridBagConstraints gridBagConstraintsDettaglio = new GridBagConstraints();
	        gridBagConstraintsDettaglio.gridx = 0;
	        // Starting at column 0 with gridwidth 4 it covers columns 0 to 3, leaving column 4
	        // outside the detail area.
	        gridBagConstraintsDettaglio.gridwidth = 4;
	        // This is the only component actually added with a non-zero weighty. All spare
	        // vertical space goes to row 28, so the rows above stay packed at the top.
	        gridBagConstraintsDettaglio.weighty = 1.0;
	        gridBagConstraintsDettaglio.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsDettaglio.weightx = 1.0;
	        gridBagConstraintsDettaglio.insets = new java.awt.Insets(10,0,0,0);
		    // Row 28 is the last row in use, after the VbsNE row (27).
		    gridBagConstraintsDettaglio.gridy = 28;
		    
			// label in grigio
	        GridBagConstraints gridBagConstraintsSott1= new GridBagConstraints();
	        // Grey bar under the names and values: column 1 with gridwidth 2 covers columns 1 and
	        // 2.
	        gridBagConstraintsSott1.gridx = 1;
	        gridBagConstraintsSott1.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsSott1.ipady = 5;
	        gridBagConstraintsSott1.gridwidth = 2;
	        // A 10 px inset on every side leaves a gap around the bar, above the first data row.
	        gridBagConstraintsSott1.insets = new Insets(10, 10, 10, 10);
	        gridBagConstraintsSott1.gridy = 6;
	        jLabelSott1= new JLabel();
	        jLabelSott1.setText( "" );
	        jLabelSott1.setBackground(new Color(215, 215, 215));
	        jLabelSott1.setOpaque(true);
			        
			// label con il valore dei compensi dichiarati
	        GridBagConstraints gridBagConstraintsCompensiVal= new GridBagConstraints();
	        gridBagConstraintsCompensiVal.gridx = 2;
	        gridBagConstraintsCompensiVal.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiVal.insets = new Insets(0, 0, 0, 10);
	        gridBagConstraintsCompensiVal.gridy = 7;
	        jLabelCompensiVal= new JLabel();
			jLabelCompensiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelCompensiVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelCompensiVal.setText( "JLabel" );
			
			// label con il nome dei compensi dichiarati
	        GridBagConstraints gridBagConstraintsCompensiDichiarati= new GridBagConstraints();
	        gridBagConstraintsCompensiDichiarati.gridx = 1;
	        gridBagConstraintsCompensiDichiarati.fill = GridBagConstraints.HORIZONTAL;
	        gridBagConstraintsCompensiDichiarati.insets = new Insets(0, 10, 0, 0);
	        gridBagConstraintsCompensiDichiarati.gridy = 7;
	        jLabelCompensiDichiarati= new JLabel();
	        jLabelCompensiDichiarati.setText( "Compensi dichiarati" );
			
		    // segnalazioni
	        GridBagConstraints gridBagConstraintsSegnalazioni= new GridBagConstraints();//istanzia gestore layout
	        gridBagConstraintsSegnalazioni.gridx = 3;
	        // Among the single-column headers, this weight (0.8) is twice that of "DATI
	        // DICHIARATI" (0.4), so the warnings column takes the larger share of spare width.
	        gridBagConstraintsSegnalazioni.weightx = 0.8;//spazio in piu' occupato
	        gridBagConstraintsSegnalazioni.fill = GridBagConstraints.HORIZONTAL;//allarga il componente in questione assecondando il campo disponibile
	        gridBagConstraintsSegnalazioni.insets = new Insets(10, 10, 0, 10);//definisce l'inset del bordo del frame verso il componente al fine di distaccarlo dal bordo
		    // Row 5 is the header row, shared with "DATI DICHIARATI" in column 2.
		    gridBagConstraintsSegnalazioni.gridy = 5;
		    
		    jLabelSegnalazioni= new JLabel();//nuovo componente
		    jLabelSegnalazioni.setText( "SEGNALAZIONI SULLA NORMALITA' ECONOMICA" );//setto il testo
		    jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelSegnalazioni.setForeground(new Color(0, 153, 51));

			// dichiarati
			GridBagConstraints gridBagConstraintsDatiDichiarati= new GridBagConstraints();//istanzia gestore layout
			gridBagConstraintsDatiDichiarati.gridx = 2;
			gridBagConstraintsDatiDichiarati.insets = new Insets(10, 0, 0, 10);//definisce l'inset del bordo del frame verso il componente al fine di distaccarlo dal bordo
			gridBagConstraintsDatiDichiarati.fill = GridBagConstraints.HORIZONTAL;//allarga il componente in questione assecondando il campo disponibile
			// Half the weight of the "SEGNALAZIONI" header.
			gridBagConstraintsDatiDichiarati.weightx = 0.4;//spazio in piu' occupato
			gridBagConstraintsDatiDichiarati.gridy = 5;
			
			jLabelDatiDichiarati= new JLabel();//nuovo componente
			jLabelDatiDichiarati.setText( "DATI DICHIARATI" );//setto il testo
			jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setForeground(new Color(0, 153, 51));
			
			// prospetto contabile
			GridBagConstraints gridBagConstraintsProspetto= new GridBagConstraints();//istanziato gestore layout
			gridBagConstraintsProspetto.gridx = 1;
			// Covers columns 1 to 4, the full width above the header row.
			gridBagConstraintsProspetto.gridwidth = 4;
			gridBagConstraintsProspetto.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsProspetto.ipady = 8;
			gridBagConstraintsProspetto.insets = new Insets(0, 10, 10, 10);//distanza dal bordo del frame
			// Row 4, just above the column headers (5).
			gridBagConstraintsProspetto.gridy = 4;
			
			jLabelProspetto = new JLabel();//istanziata variabile
			jLabelProspetto.setText( "   PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI" );//titolo
			jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelProspetto.setBackground(Color.white);
			jLabelProspetto.setForeground(new Color(0, 153, 51));
			jLabelProspetto.setOpaque(true);
			jLabelProspetto.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167),2));
			
			// spazio tra la sottolineatura e il prospetto
			GridBagConstraints gridBagConstraintsSpLibero= new GridBagConstraints();//istanzia gestore layout
			gridBagConstraintsSpLibero.gridx = 1;
			gridBagConstraintsSpLibero.weightx = 1.0;
			gridBagConstraintsSpLibero.weighty = 0.0;//spazio in piu' occupato
			gridBagConstraintsSpLibero.gridwidth = 2;
			gridBagConstraintsSpLibero.fill = GridBagConstraints.BOTH;//allarga il componente in questione assecondando il campo disponibile
			// The label has no text, so this 30 px of padding makes up almost all of the gap
			// between the underline (row 2) and the summary heading (row 4).
			gridBagConstraintsSpLibero.ipady = 30;
			gridBagConstraintsSpLibero.gridy = 3;
			
			jLabelSpazioLibero = new JLabel();//label inizializzata
			jLabelSpazioLibero.setText("");//testo vuoto
			
			// sottolineatura verde
	        GridBagConstraints gridBagConstraintsTitoloSottolineatura= new GridBagConstraints();//istanzio gestore layout
	        gridBagConstraintsTitoloSottolineatura.gridx = 1;
	        gridBagConstraintsTitoloSottolineatura.weightx = 1.0;
	        gridBagConstraintsTitoloSottolineatura.gridwidth = 4;
	        gridBagConstraintsTitoloSottolineatura.weighty = 0.0;
	        gridBagConstraintsTitoloSottolineatura.fill = GridBagConstraints.BOTH;
	        // The green underline is about 3 px thick, coming from ipady because the label has no
	        // text.
	        gridBagConstraintsTitoloSottolineatura.ipady = 3;
	        gridBagConstraintsTitoloSottolineatura.gridy = 2;
			
			jLabelTitoloSottolineatura = new JLabel();//inizializzo il componente
			jLabelTitoloSottolineatura.setText("");//titolo vuoto
			// Same green as the title band at row 0, so the underline matches it.
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));//definisco il colore di sfondo
			jLabelTitoloSottolineatura.setOpaque(true);//non trasparente
			
			//spazio tra il titolo e la sua sottolineatura	
				
	        GridBagConstraints gridBagConstraintsTitoloSpazio= new GridBagConstraints();
	        gridBagConstraintsTitoloSpazio.gridx = 1;
	        gridBagConstraintsTitoloSpazio.fill = GridBagConstraints.BOTH;
	        gridBagConstraintsTitoloSpazio.gridwidth = 3;
	        gridBagConstraintsTitoloSpazio.weightx = 1.0;
	        gridBagConstraintsTitoloSpazio.weighty = 0.0;
	        // The gap between the title and its underline comes from this 2 px padding on an empty
	        // label.
	        gridBagConstraintsTitoloSpazio.ipady = 2;
	        gridBagConstraintsTitoloSpazio.gridy = 1;
			
			jLabelTitoloSpazio= new JLabel();//definisco il componente
			jLabelTitoloSpazio.setText("");// imposto il testo come vuoto
		    
			// titolo dell'analisi di normalità economica
	        GridBagConstraints gridBagConstraintsTitoloAN= new GridBagConstraints();
	        gridBagConstraintsTitoloAN.gridx = 1;
	        gridBagConstraintsTitoloAN.weightx = 1.0;
	        gridBagConstraintsTitoloAN.fill = GridBagConstraints.BOTH;//completa il campo disponibile assecondando lo spazio libero
	        gridBagConstraintsTitoloAN.gridwidth = 4;
	        gridBagConstraintsTitoloAN.weighty = 0.0;
	        // Row 0, the top of the sheet.
	        gridBagConstraintsTitoloAN.gridy = 0;
		   
	        jLabelTitoloAN= new JLabel();//definisco la label
	        jLabelTitoloAN.setText( "ANALISI NORMALITA' ECONOMICA" );//setto il testo
	        jLabelTitoloAN.setBackground(new Color(0, 153, 51));
	        jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
	        jLabelTitoloAN.setForeground(Color.white);
	        jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
	        jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
	        // Opaque so the green title background is painted.
	        jLabelTitoloAN.setOpaque(true);
		    
	        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
	        gridBagConstraints5.gridx = 0;
	        gridBagConstraints5.weightx = 0.8;
	        gridBagConstraints5.weighty = 1.0;
	        gridBagConstraints5.fill = GridBagConstraints.BOTH;
	        gridBagConstraints5.gridwidth = 1;
	        gridBagConstraints5.insets = new Insets(0, 10, 0, 2);
	        gridBagConstraints5.gridy = 1;
			
			// valore beni strumentali
			GridBagConstraints gridBagConstraints25 = creaGridBagConstraints( 1, new Insets(0, 10, 0, 0), GridBagConstraints.HORIZONTAL,27,8  );
			jLabelVbsNE = new JLabel();
	        jLabelVbsNE.setText( "VALORE BENI STRUMENTALI" );
	        // Hidden along with its value, warning and button, so the VbsNE row takes no space
	        // until shown.
	        jLabelVbsNE.setVisible(false);
	        
	        GridBagConstraints gridBagConstraints26 = creaGridBagConstraints( 2, new Insets(0, 0, 0, 10), GridBagConstraints.HORIZONTAL,27, 8  );
	        jLabelVbsNEVal = new JLabel();
	        jLabelVbsNEVal.setText( "valore beni strum" );
	        jLabelVbsNEVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	        jLabelVbsNEVal.setHorizontalAlignment(SwingConstants.RIGHT);
	        // Hidden until the row is shown; the initial text stays until something else sets it.
	        jLabelVbsNEVal.setVisible(false);
	        
	        // label con errore a fianco del valore beni strumentali VbsNE
			GridBagConstraints gridBagConstraints31 = creaGridBagConstraints( 3, new Insets(0, 10, 0, 0), GridBagConstraints.BOTH, 27, 8 );
	        jLabelVbsNEError= new JLabel();
	        jLabelVbsNEError.setText( "JLabel" );
	        jLabelVbsNEError.setBackground(new Color(254, 254, 171));
	        jLabelVbsNEError.setOpaque(true);
	        jLabelVbsNEError.setIcon(new ImageIcon(lettore.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/attenz.gif")));
	        jLabelVbsNEError.setVisible(false);
	        // "VbsNE" matches the key of the button created below.
	        jLabelVbsNEError.setName("VbsNE");
	        
	        // bottone a fianco di VbsNE
			GridBagConstraints gridBagConstraintsVbsNEButton= creaGridBagConstraints( 4, new Insets(0, 0, 0, 10), GridBagConstraints.HORIZONTAL,27, 8, 5 );
			// The last reassignment: from here on the field refers to the VbsNE button.
			jButtonDettagli= new JButton();
			jButtonDettagli.setText( "Dettagli" );
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			jButtonDettagli.setActionCommand("VbsNE");
			jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			errorButtonHash.put ("VbsNE",jButtonDettagli);
			// The add calls that follow place labels by their gridx/gridy, so their order does not
			// change the layout. The detail buttons are not repeated there because each was
			// already added right after it was created.
			jPanelAnalisiNormalitaProf.add(jButtonDettagli  ,  gridBagConstraintsVbsNEButton);
	        
	        // aggiungo il titolo della normalità economica
	        jPanelAnalisiNormalitaProf.add( jLabelTitoloAN, gridBagConstraintsTitoloAN );
	        // aggiungo lo spazio sotto il titolo della normalità economica
	        jPanelAnalisiNormalitaProf.add( jLabelTitoloSpazio, gridBagConstraintsTitoloSpazio );
	        // aggiungo la sottolineatura
	        jPanelAnalisiNormalitaProf.add( jLabelTitoloSottolineatura, gridBagConstraintsTitoloSottolineatura );
	        // aggiungo lo spazio sotto la suddetta
	        jPanelAnalisiNormalitaProf.add( jLabelSpazioLibero, gridBagConstraintsSpLibero );
	        // aggiungo il prospetto riassuntivo
	        jPanelAnalisiNormalitaProf.add(jLabelProspetto, gridBagConstraintsProspetto);
	        // aggiungo la parola dati dichiarati
	        jPanelAnalisiNormalitaProf.add(jLabelDatiDichiarati,gridBagConstraintsDatiDichiarati);
	        // aggiungo la parola segnalazioni
	        jPanelAnalisiNormalitaProf.add(jLabelSegnalazioni,gridBagConstraintsSegnalazioni);
	        // aggiungo la riga grigia sotto i dati dichiarati
	        jPanelAnalisiNormalitaProf.add(jLabelSott1,gridBagConstraintsSott1);
	        // aggiungo lo spazio per l'errore e il dettaglio
	        jPanelAnalisiNormalitaProf.add(getJPanelDettaglio(),gridBagConstraintsDettaglio);
	        // aggiungo la stringa dell'adeguamento
	        jPanelAnalisiNormalitaProf.add(jLabelAdeguamento,gridBagConstraintsAdeguamento);
	        // aggiungo il valore dell'adeguamento
	        jPanelAnalisiNormalitaProf.add(jLabelAdeguamentoVal,gridBagConstraintsAdeguamentoVal);
	        // etichetta con il nome dei compensi dichiarati
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiDichiarati,gridBagConstraintsCompensiDichiarati);
	        // valore di compensi
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiVal,gridBagConstraintsCompensiVal);
	        // aggiungo la riga grigia sotto le segnalazioni
	        jPanelAnalisiNormalitaProf.add(jLabelSott2,gridBagConstraintsSott2);
	        // aggiungo il nome del totale compensi
	        jPanelAnalisiNormalitaProf.add(jLabelTotCompensi,gridBagConstraintsTotCompensi);
	        // aggiungo il valore del totale compensi
	        jPanelAnalisiNormalitaProf.add(jLabelTotCompensiVal,gridBagConstraintsTotCompensiVal);
	        // aggiungo il nome dei compensi dei terzi
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiTerzi,gridBagConstraintsCompensiTerzi);
	        // aggiungo il valore dei compensi dei terzi
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiTerziVal,gridBagConstraintsCompensiTerziVal);
	        // aggiungo il nome dei consumi
	        jPanelAnalisiNormalitaProf.add(jLabelConsumi,gridBagConstraintsConsumi);
	        // aggiungo il valore dei consumi
	        jPanelAnalisiNormalitaProf.add(jLabelConsumiVal,gridBagConstraintsConsumiVal);
	        // aggiungo il nome delle altre spese
	        jPanelAnalisiNormalitaProf.add(jLabelAltreSpese,gridBagConstraintsAltreSpese);
	        // aggiungo il valore delle altre spese
	        jPanelAnalisiNormalitaProf.add(jLabelAltreSpeseVal,gridBagConstraintsAltreSpeseVal);
	        // aggiungo il nome delle spese x prestazione di lavoro dipendente
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrest,gridBagConstraintsSpesePrest);
	        // aggiungo il valore delle spese x prestazione di lavoro dipendente
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrestVal,gridBagConstraintsSpesePrestVal);
	        // aggiungo il nome delle spese per prestazioni di coco
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrestCoCoCo,gridBagConstraintsSpesePrestCoCoCo);
	        // aggiungo il valore delle spese per prestazioni di coco
	        jPanelAnalisiNormalitaProf.add(jLabelSpesePrestCoCoCoVal,gridBagConstraintsSpesePrestCoCoCoVal);
	        // aggiungo il nome dell'ammortamento
	        jPanelAnalisiNormalitaProf.add(jLabelAmmort,gridBagConstraintsAmmort);
	        // aggiungo il valore dell'ammortamento
	        jPanelAnalisiNormalitaProf.add(jLabelAmmortVal,gridBagConstraintsAmmortVal);
	        // aggiungo il nome della costo totale
	        jPanelAnalisiNormalitaProf.add(jLabelCostiTot,gridBagConstraintsCostiTot);
	        // aggiungo il valore della costo totale
	        jPanelAnalisiNormalitaProf.add(jLabelCostiTotVal,gridBagConstraintsCostiTotVal);
	        // aggiungo la etichetta AltriElementi
	        jPanelAnalisiNormalitaProf.add(jLabelAltriElementi,gridBagConstraintsAltriElementi);
	        // aggiungo l'etichetta dei valori dei beni strumentali 1
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrum1,gridBagConstraintsValBeniStrum1);
	        // aggiungo l'etichetta dei valori dei beni strumentali 2
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrum2,gridBagConstraintsValBeniStrum2);
	        // aggiungo il valore dei beni strumentali
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrumVal1,gridBagConstraintsValBeniStrumVal1);
	        // aggiungo un'etichetta accanto a compensi al fine di segnalare l'errore
	        jPanelAnalisiNormalitaProf.add(jLabelCompensiError,gridBagConstraintsCompensiError);
	        // aggiungo un'etichetta accanto a beniStrumentali al fine di segnalare l'errore
	        jPanelAnalisiNormalitaProf.add(jLabelValBeniStrumError1,gridBagConstraintsValBeniStrumError1);
	        // aggiungo il nome degli altri proventi
	        jPanelAnalisiNormalitaProf.add(jLabelAtriProventi,gridBagConstraintsAltriProventi);
	        // aggiungo il valore degli altri proventi
	        jPanelAnalisiNormalitaProf.add(jLabelAltriProventiVal,gridBagConstraintsAltriProventiVal);
	        // aggiungo il nome delle altre componenti negative
	        jPanelAnalisiNormalitaProf.add(jLabelAltreCompNeg,gridBagConstraintsAltreCompNeg);
	        // aggiungo il valore delle altre componenti negative
	        jPanelAnalisiNormalitaProf.add(jLabelAltreCompNegVal,gridBagConstraintsAltreCompNegVal);
	        // aggiungo il nome delle gestione straordinaria
	        jPanelAnalisiNormalitaProf.add(jLabelGestStraord,gridBagConstraintsGestStraord);
	        // aggiungo il valore della gestione straodinaria
	        jPanelAnalisiNormalitaProf.add(jLabelGestStraordVal,gridBagConstraintsGestStraordVal);
	        // aggiungo il nome del reddito/perdita
	        jPanelAnalisiNormalitaProf.add(jLabelReddPerd,gridBagConstraintsReddPerd);
	        // aggiungo il valore del reddito/perdita
	        jPanelAnalisiNormalitaProf.add(jLabelReddPerdVal,gridBagConstraintsReddPerdVal);
	        // aggiungo il nome del numero delle ore lavorate
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroOre,gridBagConstraintsNumeroOre);
	        // aggiungo il valore del numero delle ore lavorate
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroOreVal,gridBagConstraintsNumeroOreVal);
	        // aggiungo l'etichetta con l'errore del numero delle ore lavorate
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroOreError,gridBagConstraintsNumeroOreError);
	        // aggiungo il nome del numero dei giorni lavorati
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorni,gridBagConstraintsNumeroGiorni);
	        // aggiungo il valore del numero dei giorni lavorati
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorniVal,gridBagConstraintsNumeroGiorniVal);
	        // aggiungo l'etichetta con l'errore del numero dei giorni lavorati
	        jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorniError,gridBagConstraintsNumeroGiorniError);
	        // aggiungo l'etichetta con l'errore della componente negativa
	        jPanelAnalisiNormalitaProf.add(jLabelCompNegativeError,gridBagConstraintsCompNegativeError);
	        // aggiungo l'etichetta con l'errore del valore dei beni strumentali VbsNE
	        jPanelAnalisiNormalitaProf.add(jLabelVbsNEError,gridBagConstraints31);
	        // aggiungo il nome del valore dei beni strumentali VbsNE
	        jPanelAnalisiNormalitaProf.add(jLabelVbsNE,gridBagConstraints25);
	        // aggiungo il valore dei beni strumentali VbsNE
	        jPanelAnalisiNormalitaProf.add(jLabelVbsNEVal,gridBagConstraints26);
			}
		// Returns the panel built on the first call; its components are not recreated or reset on
		// later calls.
		return jPanelAnalisiNormalitaProf;
	}
	
	/**
	 * Results panel whose labels are exposed through getters so callers can fill in values and
	 * messages. Most labels are null until the code that builds them has run.
	 */
	public JLabel getJLabelSott1() {
		return jLabelSott1;
	}
	
	public JLabel getJLabelMAggRicPuntIRAP() {
		return jLabelMAggRicPuntIRAP;
	}
	
	public JLabel getJLabelMAggRicPuntIRAPReload() {
		return jLabelMAggRicPuntIRAPReload;
	}
	
	public JLabel getJLabelMAggRicPuntIRAPVal() {
		return jLabelMAggRicPuntIRAPVal;
	}
	
	public JLabel getJLabelMAggRicPuntIVA() {
		return jLabelMAggRicPuntIVA;
	}
	
	public Hashtable getDescrClusterTerrHash() {
		return descrClusterTerrHash;
	}
	
	public JPanel getJPanelBodySxElencoReg() {
		return jPanelBodySxElencoReg;
	}
	
	public int getNumeroVariabiliAD() {
		return numeroVariabiliAD;
	}
	
	public int getNumeroVariabiliReg() {
		return numeroVariabiliReg;
	}
	
	public Vector getDescrClusterTerrVect() {
		return descrClusterTerrVect;
	}
	
	public Hashtable getValClusterTerrHash() {
		return valClusterTerrHash;
	}
	
	public JLabel getJLabelTitleTerrCom() {
		return jLabelTitleTerrCom;
	}
	
	public JLabel getJLabelTitleTerrProv() {
		return jLabelTitleTerrProv;
	}
	
	public JLabel getJLabelTitleTerrReg() {
		return jLabelTitleTerrReg;
	}
	
	public JLabel getJLabelDescrTerrCom() {
		return jLabelDescrTerrCom;
	}
	
	public JLabel getJLabelDescrTerrProv() {
		return jLabelDescrTerrProv;
	}
	
	public JLabel getJLabelDescrTerrReg() {
		return jLabelDescrTerrReg;
	}
	
	public JLabel getJLabelConsumiEnergError() {
		return jLabelConsumiEnergError;
	}
	
	public JLabel getJLabelCostoDelVendutoError() {
		return jLabelCostoDelVendutoError;
	}
	
	public JLabel getJLabelMolError() {
		return jLabelMolError;
	}
	
	public JLabel getJLabelValAggError() {
		return jLabelValAggError;
	}
	
	public JLabel getJLabelConsumiEnergVal() {
		return jLabelConsumiEnergVal;
	}
	
	public JLabel getJLabelConsumiEnerg() {
		return jLabelConsumiEnerg;
	}
	
	/**
	 * Stores the given table itself, not a copy, so later changes made by the caller are visible
	 * here.
	 */
	public void setDettaglioWarning(Hashtable dettaglioWarning) {
		this.dettaglioWarning = dettaglioWarning;
	}
	
	public JLabel getJLabelOneriDiversiError() {
		return jLabelOneriDiversiError;
	}
	
	public JLabel getJLabelValBeniStrumError1() {
		return jLabelValBeniStrumError1;
	}
	
	public JLabel getJLabelValBeniStrumError2() {
		return jLabelValBeniStrumError2;
	}
	
	public JLabel getJLabelValBeniStrumError3() {
		return jLabelValBeniStrumError3;
	}
	
	public JLabel getJLabelCompensiVal() {
		return jLabelCompensiVal;
	}
	
	public JLabel getJLabelTotCompensiVal() {
		return jLabelTotCompensiVal;
	}
	
	public JLabel getJLabelCompensiTerziVal() {
		return jLabelCompensiTerziVal;
	}
	
	public JLabel getJLabelAltriProventiVal() {
		return jLabelAltriProventiVal;
	}
	
	public JLabel getJLabelConsumiVal() {
		return jLabelConsumiVal;
	}
	
	public JLabel getJLabelCostiTotVal() {
		return jLabelCostiTotVal;
	}
	
	public JLabel getJLabelGestStraordVal() {
		return jLabelGestStraordVal;
	}
	
	public JLabel getJLabelSpesePrestCoCoCoVal() {
		return jLabelSpesePrestCoCoCoVal;
	}
	
	public JLabel getJLabelSpesePrestVal() {
		return jLabelSpesePrestVal;
	}
	
	public JLabel getJLabelAltreSpeseVal() {
		return jLabelAltreSpeseVal;
	}
	
	public JLabel getJLabelAmmortVal() {
		return jLabelAmmortVal;
	}
	
	public JLabel getJLabelAltreCompNegVal() {
		return jLabelAltreCompNegVal;
	}
	
	public JLabel getJLabelReddPerdVal() {
		return jLabelReddPerdVal;
	}
	
	public JLabel getJLabelNumeroOre() {
		return jLabelNumeroOre;
	}
	
	public JLabel getJLabelNumeroGiorni() {
		return jLabelNumeroGiorni;
	}
	
	public JLabel getJLabelNumeroGiorniError() {
		return jLabelNumeroGiorniError;
	}
	
	public JLabel getJLabelNumeroGiorniVal() {
		return jLabelNumeroGiorniVal;
	}
	
	public JLabel getJLabelNumeroOreError() {
		return jLabelNumeroOreError;
	}
	
	public JLabel getJLabelNumeroOreVal() {
		return jLabelNumeroOreVal;
	}
	
	public JLabel getJLabelCompensiError() {
		return jLabelCompensiError;
	}
	
	/**
	 * Stores the caller's vector itself, not a copy.
	 */
	public void setInfoCampiRicalcoloVect(Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect) {
		this.infoCampiRicalcoloVect = infoCampiRicalcoloVect;
	}
	
	public void setNumVariabiliRicalcolo(int numVariabiliRicalcolo) {
		this.numVariabiliRicalcolo = numVariabiliRicalcolo;
	}
	
	/**
	 * Adds the JTabbedPane containing the normality recalculation to the results panel
	 * and shows it in the scroll pane.
	 */
	public void impostaJTabbedPaneRicalcoloNormalita(){
		GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
		gridBagConstraints65.fill = GridBagConstraints.BOTH;
		gridBagConstraints65.weighty = 1.0;
		gridBagConstraints65.weightx = 1.0;
		
		// Grows in both directions with weight 1 so the tabbed pane takes all the free space of
		// the results panel.
		jPanelRisultatiCongruitaNormalita.add(getJTabbedPaneRicalcoloNormalita(), gridBagConstraints65);
		
		// The scroll pane now shows the tabbed pane instead of the results panel. A Swing
		// component has only one parent, so setting it as the view also takes it out of the
		// results panel it was just added to.
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJTabbedPaneRicalcoloNormalita());
	}
	
	/**
	 * Undoes impostaJTabbedPaneRicalcoloNormalita and drops the recalculation panels so the closed
	 * components are no longer referenced from here.
	 */
	public void chiudiJTabbedPaneRicalcoloNormalita(){
		
		// Must run before the field is cleared, because the pane to remove is found through its
		// getter.
		jPanelRisultatiCongruitaNormalita.remove(getJTabbedPaneRicalcoloNormalita());
		jTabbedPaneRicalcoloNormalita = null;
		
		
		jPanelRicalcoloNormalita = null;
		jPanelBodySxRN = null;
		jPanelBodyDxRN = null;
		
		jPanelFooterDxRN = null;
		
		jPanelFooterSxRN = null;
		
		// Puts the results panel back as the scroll pane's view, replacing the tabbed pane.
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJPanelRisultatiCongruitaNormalita());
	}
	
	public Vector getVariabileCalcoloValDicVect() {
		return variabileCalcoloValDicVect;
	}
	
	public JLabel getJLabelMaggiorRicavoValRN() {
		return jLabelMaggiorRicavoValRN;
	}
	
	public JLabel getJLabelRisultatoValRN() {
		return jLabelRisultatoValRN;
	}
	
	public JLabel getJLabelValoreCalcolatoValRN() {
		return jLabelValoreCalcolatoValRN;
	}
	
	public JLabel getJLabelValoreRiferimentoValRN() {
		return jLabelValoreRiferimentoValRN;
	}
	
	public JLabel getJLabelTitoloRN() {
		return jLabelTitoloRN;
	}
	
	public Vector getGericoTextFieldValRicalcoloVect() {
		return gericoTextFieldValRicalcoloVect;
	}
	
	public Vector getJLabelImportoVect() {
		return jLabelImportoVect;
	}
	
	public JLabel getJLabelValoreRicalcolatoRN() {
		return jLabelValoreRicalcolatoRN;
	}
	
	public JLabel getJLabelRiferimentoRicalcolatoValRN() {
		return jLabelRiferimentoRicalcolatoValRN;
	}
	
	public JLabel getJLabelMaggiorRicavoRicalcolatoRN() {
		return jLabelMaggiorRicavoRicalcolatoRN;
	}
	
	public JLabel getJLabelRisultatoRicalcolatoRN() {
		return jLabelRisultatoRicalcolatoRN;
	}
	
	/**
	 * Built once on the first call and reused afterwards. Until then, jLabelRiduzione1,
	 * jLabelRiduzione2, their value labels and jLabelRiduzioniTitle are null, so their getters
	 * return null.
	 */
	private JPanel getJPanelRiduzioni() {
		
		if (jPanelRiduzioni == null) {
			
			
			
			jLabelTitoloRiduzioni = new JLabel();
			jLabelTitoloRiduzioni.setText("RIDUZIONI");
			jLabelTitoloRiduzioni.setBackground(new Color(0, 153, 51));
			jLabelTitoloRiduzioni.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloRiduzioni.setForeground(Color.white);
			jLabelTitoloRiduzioni.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloRiduzioni.setHorizontalAlignment(SwingConstants.CENTER);
			
			jLabelTitoloRiduzioni.setOpaque(true);
			
			// Rows 0 to 3 span all three columns (gridwidth 3) so the header, gap, underline and
			// spacer run under the filler column too.
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 3;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = 0;
			
			
			// An empty label has almost no height of its own, so its row height comes from ipady:
			// a 2 pixel gap under the title.
			jLabelTitoloSpazio= new JLabel();
			jLabelTitoloSpazio.setText("");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridwidth = 3;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.ipady = 2;
			gridBagConstraints3.gridy = 1;
			
			
			// Opaque green bar about 3 pixels high (ipady 3). It uses the same colour as the title
			// background so it reads as an underline.
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.gridwidth = 3;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.ipady = 3;
			gridBagConstraints4.gridy = 2;
			
			
			// Empty spacer whose 30 pixel ipady separates the header from the explanation row.
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.gridwidth = 3;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.ipady = 30;
			gridBagConstraints5.gridy = 3;
			
			
			jLabelRiduzione1 = new JLabel();
			jLabelRiduzione1.setText("Riduzione ricavo puntuale");
			jLabelRiduzione1.setBackground(new Color(160, 255, 160));
			jLabelRiduzione1.setOpaque(true);
			
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.weightx = 1.0D;
			gridBagConstraints6.weighty = 0.0D;
			gridBagConstraints6.gridwidth = 1;
			gridBagConstraints6.fill = GridBagConstraints.BOTH;
			gridBagConstraints6.ipady = 2;
			// The first reduction row gets a 10 pixel top inset and the second only 5, so the pair
			// sits as one block below the explanation row.
			gridBagConstraints6.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints6.gridy = 5;
			
			jLabelRiduzione1Val = new JLabel();
			jLabelRiduzione1Val.setText("Valore");
			jLabelRiduzione1Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione1Val.setOpaque(true);
			jLabelRiduzione1Val.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRiduzione1Val.setHorizontalTextPosition(SwingConstants.RIGHT);
			
			// The value column has the same weightx as the caption column, so each takes about
			// half the free width. Values are right aligned so amounts line up.
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 1;
			gridBagConstraints7.weightx = 1.0D;
			gridBagConstraints7.weighty = 0.0D;
			gridBagConstraints7.gridwidth = 1;
			gridBagConstraints7.fill = GridBagConstraints.BOTH;
			gridBagConstraints7.ipady = 2;
			gridBagConstraints7.insets = new Insets(10, 0, 0, 10);
			gridBagConstraints7.gridy = 5;
			
			
			jLabelRiduzione2 = new JLabel();
			jLabelRiduzione2.setText("Riduzione ricavo minimo");
			jLabelRiduzione2.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2.setOpaque(true);
			
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.weightx = 1.0D;
			gridBagConstraints8.weighty = 0.0D;
			gridBagConstraints8.gridwidth = 1;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.ipady = 2;
			gridBagConstraints8.insets = new Insets(5, 10, 0, 0);
			gridBagConstraints8.gridy = 6;
			
			
			jLabelRiduzione2Val = new JLabel();
			jLabelRiduzione2Val.setText("Valore");
			jLabelRiduzione2Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2Val.setOpaque(true);
			jLabelRiduzione2Val.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRiduzione2Val.setHorizontalTextPosition(SwingConstants.RIGHT);
			
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.weightx = 1.0D;
			gridBagConstraints9.weighty = 0.0D;
			gridBagConstraints9.gridwidth = 1;
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.ipady = 2;
			gridBagConstraints9.insets = new Insets(5, 0, 0, 10);
			gridBagConstraints9.gridy = 6;
			
			
			
			
			// riga che fornisce una spiegazine sulle riduzioni applicate
			jLabelRiduzioniTitle = new JLabel();
			jLabelRiduzioniTitle.setText("   RIDUZIONI APPLICABILI ALLA STIMA DEI RICAVI");
			jLabelRiduzioniTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelRiduzioniTitle.setBackground(Color.white);
			jLabelRiduzioniTitle.setForeground(new Color(0, 153, 51));
			jLabelRiduzioniTitle.setOpaque(true);
			jLabelRiduzioniTitle.setBorder(
					BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
			
			
			// Row 4 places the explanation between the spacer (row 3) and the reduction rows (5
			// and 6). It fills horizontally without weightx, so it stretches only to the width the
			// other rows set.
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.gridwidth = 3;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.ipady = 8;
			gridBagConstraints10.insets = new Insets(0, 10, 10, 10);
			gridBagConstraints10.gridy = 4;
			
			
			
			

			
			jPanelRiduzioni = new JPanel();
			jPanelRiduzioni.setLayout(new GridBagLayout());
			jPanelRiduzioni.setBackground(Color.white);
			
			// GridBagLayout places components by their gridx and gridy, not by the order they are
			// added. That is why the explanation label, added last, still appears above the
			// reductions.
			jPanelRiduzioni.add(jLabelTitoloRiduzioni, gridBagConstraints1);
			jPanelRiduzioni.add(jLabelTitoloSpazio, gridBagConstraints3);
			jPanelRiduzioni.add(jLabelTitoloSottolineatura, gridBagConstraints4);
			jPanelRiduzioni.add(jLabelSpazioLibero, gridBagConstraints5);
			jPanelRiduzioni.add(jLabelRiduzione1, gridBagConstraints6);
			jPanelRiduzioni.add(jLabelRiduzione1Val, gridBagConstraints7);
			jPanelRiduzioni.add(jLabelRiduzione2, gridBagConstraints8);
			jPanelRiduzioni.add(jLabelRiduzione2Val, gridBagConstraints9);
			jPanelRiduzioni.add(jLabelRiduzioniTitle, gridBagConstraints10);
			
			
			// inserimento del panel che consiste in una label opaca
			JLabel lab = new JLabel();
			lab.setOpaque(true);
			lab.setBackground(Color.white);
			
			
			// Column 2 is used only by this filler and by the full-width header rows. Placing it
			// in row 7, below the last reduction row, lets it take the extra height without
			// spreading the reduction rows apart.
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 2;
			constraints.gridy = 7;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 1.0;
			constraints.insets = new Insets(0, 10,0, 1);
			constraints.weighty = 1.0;
			
			jPanelRiduzioni.add(lab, constraints);
			

			
			

		} // if (jPanelRiduzioni == null) {
		
		return jPanelRiduzioni;
	}
	

	public JLabel getJLabelRiduzione1() {
		return jLabelRiduzione1;
	}


	public JLabel getJLabelRiduzione1Val() {
		return jLabelRiduzione1Val;
	}
	

	public JLabel getJLabelRiduzione2() {
		return jLabelRiduzione2;
	}


	public JLabel getJLabelRiduzione2Val() {
		return jLabelRiduzione2Val;
	}
	
	/**
	 * Public access to the lazily built reductions panel. Every call returns the same instance, so
	 * adding it to a second container moves it there.
	 */
	public JPanel giveJPanelRiduzioni(){ // getJPanelRiduzioni
	
		return getJPanelRiduzioni();
	}
	
	public JLabel getJLabelRiduzioniTitle() {
		return jLabelRiduzioniTitle;
	}


	public JLabel getJLabelRisultati2() {
		return jLabelRisultati2;
	}

	public JLabel getJLabelRicaviDichTitle() {
		return jLabelRicaviDichTitle;
	}
	
	public JLabel getJLabelAliquotaMediaVal() {
		return jLabelAliquotaMediaVal;
	}
	
	public JLabel getJLabelIVADovutaStimatoVal() {
		return jLabelIVADovutaStimatoVal;
	}
	
	public JLabel getJLabelIVADovutaStimato() {
		return jLabelIVADovutaStimato;
	}
	
	public JLabel getJLabelIVA() {
		return jLabelIVA;
	}
	
	public JLabel getJLabelSott7() {
		return jLabelSott7;
	}

  public JLabel getJLabelAliquotaMedia() {
    return jLabelAliquotaMedia;
  }

  public JLabel getJLabelMessaggioCongruita() {
    return jLabelMessaggioCongruita;
  }

  public JLabel getJLabelRicavoPuntuale() {
    return jLabelRicavoPuntuale;
  }

  public JLabel getJLabelRicavoMinimo() {
	    return jLabelRicavoMinimo;
	  }

  public Hashtable getErrorButtonHash() {
    return errorButtonHash;
  }

  /**
   * Disables every error component and the per-index normality controls. errorButtonHash starts as
   * null and must be assigned before this runs, otherwise keys() throws a NullPointerException.
   * Every value in it must be a JComponent or the cast fails.
   */
  public void disabilitaComponentiGrafici() {

    Enumeration errorKeys = errorButtonHash.keys();
    while (errorKeys.hasMoreElements()) {
      ((JComponent) errorButtonHash.get(errorKeys.nextElement())).setEnabled(false);
    }

    // The enabled check comes first, so the checkbox is forced to selected only while it is still
    // enabled. Once disabled, a repeated call leaves its selection alone.
    if (this.getJCheckBoxNonAdeguamento().isEnabled()) {
      this.getJCheckBoxNonAdeguamento().setSelected(true);
      this.getJCheckBoxNonAdeguamento().setEnabled(false);
    }

    // Both vectors must have at least numIndNormalita elements, otherwise elementAt throws
    // ArrayIndexOutOfBoundsException. With numIndNormalita at 0, the loop does nothing.
    for (int i = 0; i < this.numIndNormalita; i++) {
      ((JComponent) this.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
      ((JComponent) this.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
    }

  }

  public JLabel getJLabelRicaviDichDidasc() {
    return jLabelRicaviDichDidasc;
  }

  public JLabel getJLabelValoriAdeguamento() {
    return jLabelValoriAdeguamento;
  }

  public JLabel getJLabelIVADovutaStimatoReload() {
    return jLabelIVADovutaStimatoReload;
  }

  public JLabel getJLabelCostiCarb() {
    return jLabelCostiCarb;
  }

  public JLabel getJLabelCostiCarbVal() {
    return jLabelCostiCarbVal;
  }

  public JLabel getJLabelCostiCarbError() {
	    return jLabelCostiCarbError;
	  }

  public JLabel getJLabelCompNegativeError() {
	  return jLabelCompNegativeError;
  }

  public JLabel getJLabelValBeniStrum1() {
    return jLabelValBeniStrum1;
  }

  public JLabel getJLabelValBeniStrum2() {
    return jLabelValBeniStrum2;
  }

  public JLabel getJLabelValBeniStrum3() {
    return jLabelValBeniStrum3;
  }

  public JLabel getJLabelContrOrd() {
    return jLabelContrOrd;
  }

  public JLabel getJLabelContrOrdVal() {
    return jLabelContrOrdVal;
  }

  public JLabel getJLabelCorrCrisi2() {
    return jLabelCorrCrisi2;
  }

  public JLabel getJLabelCorr1Val() {
    return jLabelCorr1Val;
  }

  public JLabel getJLabelCorr2Val() {
    return jLabelCorr2Val;
  }

  public JLabel getJLabelCorr3Val() {
    return jLabelCorr3Val;
  }

  public JLabel getJLabelCorr4Val() {
    return jLabelCorr4Val;
  }

  public JLabel getJLabelCorr5Val() {
    return jLabelCorr5Val;
  }

  public JLabel getJLabelRicMinCorrReload() {
    return jLabelRicMinCorrReload;
  }

  public JLabel getJLabelRicMinCorrVal() {
    return jLabelRicMinCorrVal;
  }

  public JLabel getJLabelRicPuntCorrReload() {
    return jLabelRicPuntCorrReload;
  }

  public JLabel getJLabelRicPuntCorrVal() {
    return jLabelRicPuntCorrVal;
  }

  public JLabel getJLabelCorr1() {
    return jLabelCorr1;
  }

  public JLabel getJLabelCorr2() {
    return jLabelCorr2;
  }

  public JLabel getJLabelCorr3() {
    return jLabelCorr3;
  }

  public JLabel getJLabelCorr4() {
    return jLabelCorr4;
  }

  public JLabel getJLabelCorr5() {
    return jLabelCorr5;
  }

  /**
   * Pairs a label with the GridBagConstraints it must be added with, so each crea* helper can
   * return both.
   */
  private class DoppioReturnComponentiGrafici {
    private GridBagConstraints myGridBagConstraints = null;
    private JLabel             myJLabel            = null;

    DoppioReturnComponentiGrafici(GridBagConstraints gb, JLabel label) {
      myGridBagConstraints = gb;
      myJLabel = label;
    }

    public GridBagConstraints getMyGridBagConstraints() {
      return myGridBagConstraints;
    }

    public JLabel getMyJLabel() {
      return myJLabel;
    }

  }

  /**
   * Title row at gridy 0, spanning both columns (gridwidth 2). The other header helpers use rows 1
   * to 5 below it, so the header stays in order only while these gridy values stay distinct.
   */
  private DoppioReturnComponentiGrafici creaTitoloTabbed(String titolo) {
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.weightx = 1.0D;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.gridwidth = 2;
    gridBagConstraints1.weighty = 0.0;
    gridBagConstraints1.gridy = 0;
    JLabel myJLabel = new JLabel();
    myJLabel.setText(titolo);
    // Same green as the underline row, so the title and the underline read as one band.
    myJLabel.setBackground(new Color(0, 153, 51));
    myJLabel.setFont(new Font("Dialog", Font.BOLD, 18));
    myJLabel.setForeground(Color.white);
    myJLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
    myJLabel.setHorizontalAlignment(SwingConstants.CENTER);
    myJLabel.setOpaque(true);

    return new DoppioReturnComponentiGrafici(gridBagConstraints1, myJLabel);
  }

  /**
   * Row 1, an empty label whose only height comes from ipady 2. It separates the title from the
   * underline.
   */
  private DoppioReturnComponentiGrafici creaTitoloSpazio() {
    // inserisce una riga vuota nel titolo

    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.gridwidth = 2;
    gridBagConstraints3.weightx = 1.0D;
    gridBagConstraints3.weighty = 0.0;
    gridBagConstraints3.ipady = 2;
    gridBagConstraints3.gridy = 1;
    JLabel myJLabel = new JLabel("");

    return new DoppioReturnComponentiGrafici(gridBagConstraints3, myJLabel);
  }

  /**
   * Row 2, an opaque green strip 3 pixels taller than an empty label. setOpaque(true) is needed
   * for the background colour to be painted.
   */
  private DoppioReturnComponentiGrafici creaTitoloSottolineatura() {
    // inserisce una sottolineatura nel titolo
    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.weightx = 1.0D;
    gridBagConstraints4.gridwidth = 2;
    gridBagConstraints4.weighty = 0.0;
    gridBagConstraints4.fill = GridBagConstraints.BOTH;
    gridBagConstraints4.ipady = 3;
    gridBagConstraints4.gridy = 2;
    JLabel myJLabel = new JLabel("");
    myJLabel.setBackground(new Color(0, 153, 51));
    myJLabel.setOpaque(true);

    return new DoppioReturnComponentiGrafici(gridBagConstraints4, myJLabel);
  }

  /**
   * Row 3, empty, with ipady 30. It puts vertical space between the underline and the column
   * header.
   */
  private DoppioReturnComponentiGrafici creaSpazioLibero() {
    // inserisce un spazio vuoto per separare tabelle di testo
    // (ad esempio intestazione da lista elementi)

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.weightx = 1.0D;
    gridBagConstraints5.weighty = 0.0;
    gridBagConstraints5.gridwidth = 2;
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.ipady = 30;
    gridBagConstraints5.gridy = 3;
    JLabel myJLabel = new JLabel("");

    return new DoppioReturnComponentiGrafici(gridBagConstraints5, myJLabel);
  }

  /***************** ELENCO VARIABILI **********************/

  private DoppioReturnComponentiGrafici creaDescrColonnaElencoVariabile(String tipoVar) {
    // Column header in column 0 of row 4. weightx 0.2 against 1.0 for the column-1 header means
    // column 0 receives a fifth of the share of extra width that column 1 gets.
    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 0;
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.weightx = 0.2D;
    gridBagConstraints6.weighty = 0.0;
    gridBagConstraints6.ipady = 10;
    gridBagConstraints6.insets = new java.awt.Insets(0, 10, 3, 1);
    gridBagConstraints6.gridy = 4;
    JLabel myJLabel = new JLabel();
    myJLabel.setText("VARIABILI DI "+ tipoVar.toUpperCase());
    myJLabel.setForeground(new Color(0, 153, 51));
    myJLabel.setBackground(Color.white);
    myJLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    myJLabel.setHorizontalAlignment(SwingConstants.CENTER);
    myJLabel.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));

    return new DoppioReturnComponentiGrafici(gridBagConstraints6, myJLabel);

  }

  /**
   * Header for column 1 of row 4, with insets that mirror the column-0 header: left 1 and right 10
   * instead of left 10 and right 1.
   */
  private DoppioReturnComponentiGrafici creaDescrNomeColonnaVariabile(String tipoVar) {
    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 1;
    gridBagConstraints7.fill = GridBagConstraints.BOTH;
    gridBagConstraints7.weightx = 1.0D;
    gridBagConstraints7.weighty = 0.0;
    gridBagConstraints7.ipady = 10;
    gridBagConstraints7.insets = new java.awt.Insets(0, 1, 3, 10);
    gridBagConstraints7.gridy = 4;
    JLabel myJLabel = new JLabel();
    myJLabel.setText("NOME VARIABILE DI "+tipoVar.toUpperCase());
    myJLabel.setHorizontalAlignment(SwingConstants.CENTER);
    myJLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    myJLabel.setForeground(new Color(0, 153, 51));
    myJLabel.setBackground(Color.white);
    myJLabel.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));

    return new DoppioReturnComponentiGrafici(gridBagConstraints7, myJLabel);

  }

  /**
   * Constraints for the list body in column 0, row 5. weighty 0.8 lets the body take the vertical
   * space that the header rows (weighty 0) leave free.
   */
  private GridBagConstraints creaParteSxElencoVariabili() {
    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.weighty = 0.8;
    gridBagConstraints8.weightx = 0.8;
    gridBagConstraints8.fill = GridBagConstraints.BOTH;
    gridBagConstraints8.gridy = 5;
    
    return gridBagConstraints8;
  }

  /**
   * Counterpart for column 1 of row 5, with a smaller horizontal weight (0.4) than the left part
   * (0.8).
   */
  private GridBagConstraints creaParteDxElencoVariabili(){
	    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
	    gridBagConstraints9.gridx = 1;
	    gridBagConstraints9.weighty = 0.8;
	    gridBagConstraints9.weightx = 0.4;
	    gridBagConstraints9.fill = GridBagConstraints.BOTH;
	    gridBagConstraints9.insets = new java.awt.Insets(0, 1, 0, 10);
	    gridBagConstraints9.gridy = 5;
	  
	    return gridBagConstraints9;
  }

  /**
   * Built lazily: the first call creates the panel and its content, and later calls return the
   * same instance. Adding the body here also triggers construction of the list body, which reads
   * numeroVariabiliAD at that moment.
   */
  private JPanel getJPanelElencoVarAD() {
	  String analisiDiscriminante = "ANALISI DISCRIMINANTE".toUpperCase();
    if (jPanelElencoAD == null) {
      jPanelElencoAD = new JPanel();
      jPanelElencoAD.setLayout(new GridBagLayout());
      jPanelElencoAD.setBackground(Color.white);
      DoppioReturnComponentiGrafici titolo = creaTitoloTabbed("ELENCO VARIABILI " + analisiDiscriminante);
      DoppioReturnComponentiGrafici titoloSpazio = creaTitoloSpazio();
      DoppioReturnComponentiGrafici titoloSottolineatura = creaTitoloSottolineatura();
      DoppioReturnComponentiGrafici spazioLibero = creaSpazioLibero();
      DoppioReturnComponentiGrafici descrColonna = creaDescrColonnaElencoVariabile(analisiDiscriminante);
      jPanelElencoAD.add(titolo.getMyJLabel(), titolo.getMyGridBagConstraints());
      jPanelElencoAD.add(titoloSpazio.getMyJLabel(), titoloSpazio.getMyGridBagConstraints());
      jPanelElencoAD.add(titoloSottolineatura.getMyJLabel(), titoloSottolineatura.getMyGridBagConstraints());
      jPanelElencoAD.add(spazioLibero.getMyJLabel(), spazioLibero.getMyGridBagConstraints());
      jPanelElencoAD.add(descrColonna.getMyJLabel(), descrColonna.getMyGridBagConstraints());
      // The body goes in row 5, directly below the column header in row 4.
      jPanelElencoAD.add(getJPanelBodySxElencoAD(), creaParteSxElencoVariabili());
      
    }

    return jPanelElencoAD;
  }
  
  /**
   * Same structure as the discriminant-analysis panel, using the regression title and body. It is
   * built once, on the first call.
   */
  private JPanel getJPanelElencoVarRegressione() {
	  String regressione = "REGRESSIONE".toUpperCase();
	  if (jPanelElencoRegressione == null) {
		  jPanelElencoRegressione = new JPanel();
		  jPanelElencoRegressione.setLayout(new GridBagLayout());
		  jPanelElencoRegressione.setBackground(Color.white);
		  DoppioReturnComponentiGrafici titolo = creaTitoloTabbed("ELENCO VARIABILI "+regressione);
		  DoppioReturnComponentiGrafici titoloSpazio = creaTitoloSpazio();
		  DoppioReturnComponentiGrafici titoloSottolineatura = creaTitoloSottolineatura();
		  DoppioReturnComponentiGrafici spazioLibero = creaSpazioLibero();
		  DoppioReturnComponentiGrafici descrColonnaElencoVariabile = creaDescrColonnaElencoVariabile(regressione);
		  jPanelElencoRegressione.add(titolo.getMyJLabel(), titolo.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(titoloSpazio.getMyJLabel(), titoloSpazio.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(titoloSottolineatura.getMyJLabel(), titoloSottolineatura.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(spazioLibero.getMyJLabel(), spazioLibero.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(descrColonnaElencoVariabile.getMyJLabel(), descrColonnaElencoVariabile.getMyGridBagConstraints());
		  jPanelElencoRegressione.add(getJPanelBodySxElencoRegressione(), creaParteSxElencoVariabili());
	  }
    return jPanelElencoRegressione;
  }
  /**
   * Builds the left-hand list body only once, so numeroVariabiliAD must hold its final value
   * before the first call; later changes to it never add or remove rows. The grid holds one row
   * per variable (gridy 0 to numeroVariabiliAD - 1), followed by a filler row.
   */
  private JPanel getJPanelBodySxElencoAD() {
	  
	  if (jPanelBodySxElencoAD == null) {
	      jPanelBodySxElencoAD = new JPanel();
	      jPanelBodySxElencoAD.setLayout(new GridBagLayout());
	      jPanelBodySxElencoAD.setBackground(Color.white);
	      boolean isGreen = false;
	      vLabelVaribileAD = new Vector<JLabel>();
	     // With numeroVariabiliAD at 0 or below, no rows are created and only the filler is added,
	     // at gridy 0 or below.
	     for (int i = 0; i < numeroVariabiliAD; i++) {
		      GridBagConstraints constraints = new GridBagConstraints();
		      constraints.gridx = 0;
		      constraints.gridy = i;
		      constraints.fill = GridBagConstraints.HORIZONTAL;
		      constraints.weightx = 1.0;
		      constraints.weighty = 0.0;
		      constraints.ipady = 15;
		      constraints.insets = new java.awt.Insets(1, 10, 1, 0);
		      
		      JLabel lab = new JLabel();
		      
		      // Row colours alternate and start with green. For example, with 3 variables, rows 0,
		      // 1 and 2 are green, grey and green, and the filler goes at gridy 3.
		      if(!isGreen) {
		    	  lab.setBackground(new Color(160, 255, 160));
		    	  isGreen = true;
		      }
		      else {
		    	  lab.setBackground(new Color(241, 241, 241));
		    	  isGreen = false;
		      }
		      
		      lab.setOpaque(true);
		      
		      jPanelBodySxElencoAD.add(lab, constraints);
		      // vLabelVaribileAD keeps exactly one label per variable, in row order, so index i
		      // matches gridy i. The filler below is not added to it.
		      vLabelVaribileAD.addElement(lab);
		  }
	      
	      /**
	       * aggiungi una label per far riempire il pannello
	       * */
	      GridBagConstraints constraints = new GridBagConstraints();
	      constraints.gridx = 0;
	      // The filler sits just below the last variable row, and weighty 1 gives it all the spare
	      // height. Without it, GridBagLayout would centre the rows vertically instead of keeping
	      // them at the top.
	      constraints.gridy = numeroVariabiliAD;
	      constraints.fill = GridBagConstraints.BOTH;
	      constraints.weightx = 1.0;
	      constraints.insets = new java.awt.Insets(0, 10, 0, 1);
	      constraints.weighty = 1;
	      JLabel lab = new JLabel();
	      lab.setOpaque(true);
	      lab.setBackground(Color.white);
	      jPanelBodySxElencoAD.add(lab,constraints);
	   }
  
	  return jPanelBodySxElencoAD;
  }
  
  /**
   * Same layout as the discriminant-analysis body, driven by numeroVariabiliReg. It is also built
   * once, so the count must be set before the first call.
   */
  private JPanel getJPanelBodySxElencoRegressione() {
	  if(jPanelBodySxElencoReg == null) {
		  jPanelBodySxElencoReg = new JPanel();
		  jPanelBodySxElencoReg.setLayout(new GridBagLayout());
		  jPanelBodySxElencoReg.setBackground(Color.white);
		  boolean isGreen = false;
		  vLabelVariabileReg= new Vector<JLabel>();
		  for(int i = 0; i<numeroVariabiliReg; i++) {
			  GridBagConstraints constraints = new GridBagConstraints();
			  constraints.gridx = 0;
			  constraints.gridy = i;
			  constraints.fill= GridBagConstraints.HORIZONTAL;
			  constraints.weightx = 1.0;
			  constraints.weighty = 0.0;
			  constraints.ipady =15;
			  constraints.insets = new java.awt.Insets(1, 10, 1, 0);
			  JLabel lab = new JLabel();
			  if(!isGreen) {
				  lab.setBackground(new Color(160,255,160));
				  isGreen = true;
			  }
			  else {
				  lab.setBackground(new Color(241, 241, 241));
				  isGreen = false;
			  }
			  lab.setOpaque(true);
			  jPanelBodySxElencoReg.add(lab, constraints);
			  vLabelVariabileReg.add(lab);
		  }
		  GridBagConstraints constraints = new GridBagConstraints();
	      constraints.gridx = 0;
	      // The filler goes one row below the last variable row and takes all spare vertical space
	      // through weighty 1.
	      constraints.gridy = numeroVariabiliReg;
	      constraints.fill = GridBagConstraints.BOTH;
	      constraints.weightx = 1.0;
	      constraints.insets = new java.awt.Insets(0, 10, 0, 1);
	      constraints.weighty = 1;
	      JLabel lab = new JLabel();
	      lab.setOpaque(true);
	      lab.setBackground(Color.white);
	      jPanelBodySxElencoReg.add(lab,constraints);
	      vLabelVariabileReg.add(lab);
	  }
	  return jPanelBodySxElencoReg;
  }

  public Vector getTerritorialitaDiffVec() {
    return territorialitaDiffVec;
  }

  public void setTerritorialitaDiffVec(Vector territorialitaDiffVec) {
    this.territorialitaDiffVec = territorialitaDiffVec;
  }

  public JLabel getTerritorialitaCorr3() {
    return territorialitaCorr3;
  }

  public void setTerritorialitaCorr3(JLabel territorialitaCorr3) {
    this.territorialitaCorr3 = territorialitaCorr3;
  }

public JLabel getJLabelSpeseCarb() {
	return jLabelSpeseCarb;
}

public JLabel getJLabelSpeseCarbVal() {
	return jLabelSpeseCarbVal;
}

public JLabel getJLabelSpeseBenz() {
	return jLabelSpeseBenz;
}

public JLabel getJLabelSpeseBenzVal() {
	return jLabelSpeseBenzVal;
}

public JLabel getJLabelQuantitaCarb() {
	return jLabelQuantitaCarb;
}

public JLabel getJLabelQuantitaCarbVal() {
	return jLabelQuantitaCarbVal;
}

public JLabel getJLabelQuantitaCarbError() {
	return jLabelQuantitaCarbError;
}

public JLabel getJLabelSpeseBenzError() {
	return jLabelSpeseBenzError;
}

public JLabel getjLabelValoreRFRicalcolatoRN() {
	return jLabelValoreRFRicalcolatoRN;
}

public JLabel getjLabelSogliaRFRicalcolatoRN() {
	return jLabelSogliaRFRicalcolatoRN;
}

public JLabel getjLabelSogliaRFValRN() {
	return jLabelSogliaRFValRN;
}

public JLabel getjLabelValoreRFValRN() {
	return jLabelValoreRFValRN;
}

public JLabel getjLabelSogliaRFRN() {
	return jLabelSogliaRFRN;
}

public JLabel getjLabelValoreRFRN() {
	return jLabelValoreRFRN;
}

public JLabel getjLabelVbsNe() {
	return jLabelVbsNE;
}

	
	
	/**
	 * Accessors for the result labels and vectors of FrmEsito, and a helper that
	 * hides the per-index labels of the DSNE crisis rows.
	 */
	/**
	 * Writes jLabelVbsNE even though the parameter name differs in case.
	 */
	public void setjLabelVbsNe(JLabel jLabelVbsNe) {
		this.jLabelVbsNE = jLabelVbsNe;
	}



	public JLabel getjLabelVbsNEVal() {
		return jLabelVbsNEVal;
	}



	public void setjLabelVbsNEVal(JLabel jLabelVbsNEVal) {
		this.jLabelVbsNEVal = jLabelVbsNEVal;
	}



	public JLabel getjLabelVbsNEError() {
		return jLabelVbsNEError;
	}



	public void setjLabelVbsNEError(JLabel jLabelVbsNEError) {
		this.jLabelVbsNEError = jLabelVbsNEError;
	}



	

	public JLabel getjLabelMessaggioCongruitaIndiceCO() {
			return jLabelMessaggioCongruitaIndiceCO;
		}

		public void setjLabelMessaggioCongruitaIndiceCO(
				JLabel jLabelMessaggioCongruitaIndiceCO) {
			this.jLabelMessaggioCongruitaIndiceCO = jLabelMessaggioCongruitaIndiceCO;
		}

		public JLabel getjLabelMessaggioCongruitaIndiceNE() {
			return jLabelMessaggioCongruitaIndiceNE;
		}

		public void setjLabelMessaggioCongruitaIndiceNE(
				JLabel jLabelMessaggioCongruitaIndiceNE) {
			this.jLabelMessaggioCongruitaIndiceNE = jLabelMessaggioCongruitaIndiceNE;
		}


	public JLabel getLabelOneriDiversi() {
			return jLabelOneriDiversi;
		}
		
		
		public JLabel getLabelPerditeSuCrediti() {
			return jLabelPerditeSuCrediti;
		}



		/**
		 * @return the labelPerditeSuCreditiVal
		 */
		public JLabel getLabelPerditeSuCreditiVal() {
			return jLabelPerditeSuCreditiVal;
		}



		/**
		 * @return the labelRigaIntestazioneDSNECrisiVect
		 */
		public Vector getLabelRigaIntestazioneDSNECrisiVect() {
			// Each of these getters returns the field itself, so callers that add or remove
			// elements change what nascondiValoriINECorrettoPerCrisi reads.
			return labelRigaIntestazioneDSNECrisiVect;
		}



		/**
		 * @return the labelValoreCalcolatoDicituraDSNECrisiVect
		 */
		public Vector getLabelValoreCalcolatoDicituraDSNECrisiVect() {
			return labelValoreCalcolatoDicituraDSNECrisiVect;
		}



		/**
		 * @return the labelValoreCalcolatoValoreDSNECrisiVect
		 */
		public Vector getLabelValoreCalcolatoValoreDSNECrisiVect() {
			return labelValoreCalcolatoValoreDSNECrisiVect;
		}



		/**
		 * @return the labelSogliaRiferimentoDicituraDSNECrisiVect
		 */
		public Vector getLabelSogliaRiferimentoDicituraDSNECrisiVect() {
			return labelSogliaRiferimentoDicituraDSNECrisiVect;
		}



		/**
		 * @return the labelSogliaRiferimentoValoreDSNECrisiVect
		 */
		public Vector getLabelSogliaRiferimentoValoreDSNECrisiVect() {
			return labelSogliaRiferimentoValoreDSNECrisiVect;
		}




		/**
		 * @return the labelMaggiorRicavoDicituraDSNECrisiVect
		 */
		public Vector getLabelMaggiorRicavoDicituraDSNECrisiVect() {
			return labelMaggiorRicavoDicituraDSNECrisiVect;
		}



		/**
		 * @return the labelMaggiorRicavoValoreDSNECrisiVect
		 */
		public Vector getLabelMaggiorRicavoValoreDSNECrisiVect() {
			return labelMaggiorRicavoValoreDSNECrisiVect;
		}


		/**
		 * Hides the seven labels at one position of the DSNE crisis vectors, so all seven must be
		 * kept parallel and hold an entry at that index. A negative or too-large index throws
		 * ArrayIndexOutOfBoundsException, and an element that is not a JComponent throws
		 * ClassCastException. Labels hidden before such a failure stay hidden.
		 */
		public void nascondiValoriINECorrettoPerCrisi(int index){
			((JComponent)getLabelRigaIntestazioneDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelValoreCalcolatoDicituraDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelValoreCalcolatoValoreDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelSogliaRiferimentoDicituraDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelSogliaRiferimentoValoreDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelMaggiorRicavoDicituraDSNECrisiVect().get(index)).setVisible(false);
			((JComponent)getLabelMaggiorRicavoValoreDSNECrisiVect().get(index)).setVisible(false);
		}

		/**
		 * Returns jLabelRisGest under a longer name.
		 */
		public JLabel getJLabelRisulGestFinanzStraordEtEtc() {
			return this.jLabelRisGest;
		}
		



		/**
		 * The tab title contains a non-ASCII character, so the source encoding used to compile
		 * this file must match the encoding it was saved in.
		 */
		public String getTitoloTabbedTerritorialita(){
			return "Territorialità";
		}

		
}
