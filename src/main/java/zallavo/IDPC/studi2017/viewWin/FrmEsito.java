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

/**
 * Panel that holds every component and piece of state for the outcome view. Apart from
 * TESTO_ALTRI_COSTI and RIGA_PER_GBC_PER_DETTAGLIO, each field belongs to one instance. As with
 * any Swing component, it is created and changed on the event dispatch thread.
 */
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
	private JPanel jPanelRisultatiIndicatoreNormalita = null;

	private JLabel jLabelCalcolato = null;
	private JLabel jLabelValoreCalcolato = null;
	private JLabel jLabelMinimo = null;
	private JLabel jLabelValoreMinimo = null;
	private JLabel jLabelMassimo = null;
	private JLabel jLabelValoreMassimo = null;
	private JLabel jLabelValoreRF = null;
	private JLabel jLabelRF = null;
	private JLabel jLabelValoreSogliaRF = null;
	private JLabel jLabelSogliaRF = null;
	private JLabel jLabelMinimoRF = null;
	private JLabel jLabelValoreMinimoRF = null;
	private JComponent jComponentRigaVuota = null;

	/**
	 * Counters start at 0. Any of them used as a loop bound runs zero times until it is set.
	 */
	private int numIndCoerenza = 0;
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
	private Vector labelProbVect = null;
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

	private Vector labelValoreRFNormVect = new Vector();
	private Vector labelValoreSogliaRFNormVect= new Vector();
	private Vector labelValoreMinimoRFNormVect = new Vector();	
	private Vector labelRFNormVect = new Vector();
	private Vector labelMinimoRFNormVect = new Vector();
	private Vector labelSogliaRFNormVect = new Vector();
	private Vector componentRigaVuotaNormVect = new Vector();
	
	private Vector panelRisultatiIndicatoreCoerenzaVect = new Vector();


	private Vector labelValoreCalcolatoNormVect = new Vector();
	private Vector labelValoreMinimoNormVect = new Vector();
	private Vector labelValoreMassimoNormVect = new Vector();

	
	/**
	 * Null until assigned. Once an array is created its length is fixed, unlike the Vectors, so a
	 * different number of entries needs a new array.
	 */
	private Esito.myTerrPondParam [] myTerrPondParamS = null;
	private int numTerritorialitaCorrente = 0;
	private JLabel jLabelSpaziatriceCalcoloCongruo = null;
	
	
	
	/**
	 * Flags start false, so any check made before they are assigned takes the false branch.
	 */
	private boolean isTerrSempl = false;
	private boolean isTerrPond = false;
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
	
	private JLabel jLabelRigaIntestazioneDSNECrisi;
	private JLabel jLabelValoreCalcolatoDicituraDSNECrisi;
	private JLabel jLabelValoreCalcolatoValoreDSNECrisi;
	private JLabel jLabelSogliaRiferimentoDicituraDSNECrisi;
	private JLabel jLabelSogliaRiferimentoValoreDSNECrisi;
	private JLabel jLabelMaggiorRicavoDicituraDSNECrisi;
		
}
