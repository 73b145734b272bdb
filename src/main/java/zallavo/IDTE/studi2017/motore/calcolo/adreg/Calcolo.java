package zallavo.IDTE.studi2017.motore.calcolo.adreg;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.TipologiaScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita.IAggiCalcolabili;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.metodoscorporo.IMetodologiaScorporaValori;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.salvataggio.ISalvaCampiAggi;
import zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo.ICoefficienteScorporo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.DuScorte;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.IndiceNice;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.MappaturaCoerenza;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.ApprossimazioneNimaCifra;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.ApprossimazioneNulla;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.ApprossimazioneProbabilitaVentili;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.IApprossimazioneProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.singola.IApprossimazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IAmmortamenti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.ICanoni;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2017.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadrob.ICondizioneQM;
import zallavo.IDTE.studi2017.motore.calcolo.correttivi.CalcoloConRiduzione;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSconto;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConSettMerc;
import zallavo.IDTE.studi2017.motore.calcolo.iva.Iva;
import zallavo.IDTE.studi2017.motore.calcolo.iva.IvaAutonomo;
import zallavo.IDTE.studi2017.motore.calcolo.iva.IvaImpresa;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.VentilatoreCoerenza;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.IRangeVentili;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.IRangeVentiliPonderazioneCluster;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili009;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili015;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili025;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili035;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili048;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili055;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili061;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili080;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili082;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili084;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili107;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili123;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili125;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili134;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili154;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.RangeVentili999;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentili035;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentili134;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.GestisciNaN;
import zallavo.IDTE.studi2017.motore.common.fsm.FSMMotoreCalcolo;
import zallavo.IDTE.studi2017.motore.common.fsm.StatoMotoreCalcolo;
import zallavo.IDTE.studi2017.motore.modelEntity.CalcoloSet;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2017.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;
import zallavo.IDTE.studi2017.services.studio.StudioService;
import zallavo.IDTE.studi2017.v8e1moto.Esito;
import zallavo.IDTE.studi2017.v8e1moto.Motore;
import zallavo.IDTE.studi2017.v8e1moto.VettoreException;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2017.v8e1moto.analdisc.CalcoloDiscriminanteException;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import it.zallavo.entrate.sds.math.parser.simple.IParserMatematico;
import it.zallavo.entrate.sds.math.parser.simple.SempliceParserMatematico;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import v8e1moto.MatriceException;

/**
 * Classe basilare di tutta la procedura Calcolo di Adreg
 */
public abstract class Calcolo implements ICalcolo, IEsito, GericoConstants {
	/**
	 * Shared lock object for subclasses. Nothing in this class synchronizes on it.
	 */
	protected static Object mutex = new Object();
	/**
	 * Comparison codes used by confrontaCampoUnitaLocali to choose the comparison between the
	 * field and each reference value.
	 */
	final static int UGUALE = 0;
	final static int MAGGIORE = 1;
	final static int MAGGIORE_UGUALE = 2;
	final static int MINORE = 3;
	final static int MINORE_UGUALE = 4;
	/**
	 * Codes passed as mattone to getColNew, getSociNew and getSociFam. Each code selects which
	 * A-section fields are read.
	 */
	final static int A01 = 1;
	final static int A02 = 2;
	final static int A03 = 3;
	final static int A04 = 4;
	final static int A06 = 6;
	final static int A07 = 7;
	final static int A08 = 8;
	final static int A09 = 9;
	private static java.util.Hashtable htRegione = null;
	private static java.util.Hashtable htProvincia = null;
	/**
	 * These three cluster tables are static, so every instance shares them. getClusterTerritoriale
	 * fills them lazily, with keys made of the file name followed by the lookup code.
	 */
	private static java.util.Hashtable htTerritorialitaComunale = new Hashtable();
	private static java.util.Hashtable htTerritorialitaProvinciale = new Hashtable();
	private static java.util.Hashtable htTerritorialitaRegionale = new Hashtable();
	/**
	 * Costante per indicare che la serie 1 deve essere usata
	 */
	public final static int TERR_COMUNALE = 0;
	/**
	 * Costante per indicare che la serie 2 deve essere usata
	 */
	public final static int TERR_PROVINCIALE = 1;
	/**
	 * Costante per indicare che la serie 3 deve essere usata
	 */
	public final static int TERR_REGIONALE = 3;
	/**
	 * Stringa costante per rappresentare una regione che non ha codice
	 */
	public final static String CODICE_REGIONE_NON_PREVISTO = "";
	/**
	 * Holds the original field values saved by salvaCampiAggi. It stays null until that method
	 * runs, so getDoubleValueAggi needs salvaCampiAggi to have run first whenever aggi are present
	 * and calculable.
	 */
	private Hashtable valoriCampiSenzaAggi = null;
	/**
	 * Flag utilizzato dai metodi di ricerca per stabilire se è in corso una congruità di professionisti
	 */
	public boolean quadroG = false;
	/**
	 * Stays 0 when the posizione has no TipRedd entry.
	 */
	public int tipoReddito = 0;

	protected Hashtable posizione;
	private Hashtable<String, String> tabellaIncrementiNE = new Hashtable<String, String>();
	protected int clusterGen;
	private Hashtable<String, String[]> tabellaIndicatoriEconomici = new Hashtable<String, String[]>();
	/**
	 * The result fields start as NaN and are only filled at the end of run or runProf.
	 */
	private double ricavoDichiarato = Double.NaN;
	private double ricavoStimato = Double.NaN;
	private double ricavoMinimo = Double.NaN;
	private double aliquotaMedia = Double.NaN;
	private double ivaRicavoStimato = Double.NaN;
	private double ivaRicavoMinimo = Double.NaN;
	private boolean flagCongruo;
	private String[] probabilita;
	private Vector territorialita = new Vector();
	private Vector descrizioniTerritorialita = new Vector();
	/**
	 * <br>
	 * {@link #getClustersTerritoriali(String, String[], boolean, boolean)}
	 * 
	 * <br>
	 * {@link #getClustersTerritoriali()}
	 */
	public double[] clustersTerritoriali = null;
	/**
	 * Array di Double <b>formato dai cluster territoriali</b> per il <i>controllo di coerenza</i> che è stato calcolato
	 * dal metodo getClustersTerritoriali
	 */
	public double[] clustersTerritorialiPerVentili = null; 
	/**
	 * Three weighted-territoriality series, indexed 0 to 2. Each Vector is created on the first
	 * addPondTerr call for its series.
	 */
	private Vector[] ponderazioneTerritoriale = new Vector[3];
	private Vector regressione = new Vector();
	private Vector descrizioniRegressione = new Vector();
	private Vector valoriCalcolatiRegressione;
	private Vector valoriCalcolatiAnalisiDiscriminante;
	private Indice[] indici;
	private boolean studioCoerente = true;
	private String fieldMessaggioAggi = new String();
	private String fieldMessaggioRicavi = new String();
        
	/**
	 * Indica quale territorialità è stata usata per il controllo di coerenza
	 */
	protected int terrCoerenza;
	/**
	 * Indica quali territorialità sono state usate nel controllo di coerenza
	 */
	protected int[] arrayClusterTerr = null;
	/**
	 * Oggetto contente i dati relativi al calcolo che tiene conto dei regimi agevolati
	 */
	private CalcoloConRiduzione calcoloConRiduzione = null;
	/**
	 * Tipo di territorialità provinciale in cui la chiave è il codice passato
	 */
	protected final int TERR_PROVINCIALE_2 = 2;
	private double maggiorRicavoTotale;
	/**
	 * IndiceNormalitaNE. Array
	 */
	private IndiceNE[] indiciNormalitaNE;

	private boolean presenzaNaN = false;
	
	protected CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
	private StudioDiSettore mStudioDiSettore;
	private double[] mValoriProbabilita;
	
	private SempliceParserMatematico mParserMath = new SempliceParserMatematico();

	/**
	 * Calcolo constructor comment.
	 */
	public Calcolo(Hashtable posizione) throws Exception {
		// TipRedd is read before the ChiaveStudio is built, because the study key carries the
		// income type.
		super();
		this.posizione = posizione;
		this.indiciNormalitaNE = new IndiceNE[0];
		if (posizione.get("TipRedd") != null)
			tipoReddito = getTipoReddito(); // Qui ora viene letto il campo sul data base TipRedd

		String modelloDichiarazione = (String) posizione.get("ModelloDichiarazione");
		String codiceStudio = (String) posizione.get("CodiceStudio");
		// The study key is fixed to year 2017. The StudioDiSettore loaded here feeds the resource
		// mapping and the coherence indicators.
		ChiaveStudio chiaveStudioTemp = new ChiaveStudio("", 2017, "", "", codiceStudio);
		chiaveStudioTemp.setTipoReddito(tipoReddito);
		
		StudioService studioService = StudioService.creaStudioService(chiaveStudioTemp, "zallavo.IDTE.studi.libreria.xml.modello.v1");
		mStudioDiSettore = studioService.getStudioDiSettoreBuilder().getStudioDiSettore();
		mCorrispondenzaRisorseStudio = new CorrispondenzaRisorseStudio(mStudioDiSettore);
                
		// Declaration models 01, 04 and 08 mark a professional calculation, so the quadro G search
		// paths are used.
		if (modelloDichiarazione.equals("01") || modelloDichiarazione.equals("04") || modelloDichiarazione.equals("08"))
		{
			quadroG = true;
		}
	}

	public boolean isPresenzaNaN()
	{
		return presenzaNaN;
	}
	
	/**
	 * Professional models go to runProf. Otherwise, with classic scorporo, aggi revenues above
	 * zero and calculable aggi, the fields are saved, scaled by (1 - coefficient), the calculation
	 * is run, and the saved values are written back. The restore must come after run, so that the
	 * posizione holds the declared values again for whoever reads it later.
	 */
	public void eseguiCalcolo() throws Exception {
		double coeff_sc;
		String modelloDichiarazione = (String) posizione.get("ModelloDichiarazione");
		if (modelloDichiarazione.equals("01") || modelloDichiarazione.equals("04") || modelloDichiarazione.equals("08")) {
			runProf();
		} else {
			// The aggi fields must be saved before scorporaValoriQuadroAF, because that method
			// reads its inputs from the saved copy.
			if (getTipologiaScorporo().equals(TipologiaScorporo.SCORPORO_CLASSICO) && (CalcoliUtili.getRicaviAggi(posizione) > 0) && aggiCalcolabili()) {
				salvaCampiAggi();
				coeff_sc = calcolaCoefficente(posizione);
				// The factor passed is the share that is kept. For example, a coefficient of 0.2
				// scales the fields by 0.8.
				scorporaValoriQuadroAF(1 - coeff_sc);
				run();
				ricopriCampiAggi();
			} else
				run();
		}
	}
/**
 *  lettura popolazione
 * @param nomeFile file con popolazione
 * @param parametro parametro condizione
 * @throws IOException eccezione in apertura file
 * @throws Exception eccezione generica in lettura 
 * @return popolazione
 */
	public double LeggiPopTk(String nomeFile, String parametro) throws IOException, Exception { 
		String CodCat = new String("");
		int numeroAbitantiMax = -1;
		int numeroQuadri = getNumeroQuadriMultipli();
		// With no multiple quadri the loop still runs once, so the anagraphic code is checked.
		if (numeroQuadri == 0)
			numeroQuadri = 1;
		for (int i = 0; i < numeroQuadri; i++) {
			// The resource file is reopened for every quadro, because each quadro needs a full
			// scan.
			BufferedReader bin = new LettoreRisorse().leggiFileDaJar("/finanze/IDTE/studi2017/risorse/dati/".concat(nomeFile));
			CodCat = getStringValueQuadroMultiplo("B00101", i);
			if (CodCat == null || CodCat.trim().equalsIgnoreCase(""))
				CodCat = getStringValue("CodiceCatastale");
			if (CodCat == null)
				CodCat = "";
			String comune = new String("");
			String provincia = new String("");
			int numeroAbitanti = 0;
			String codiceCatastale = new String("");
			String riga = bin.readLine();
			while (riga != null) {
				// Each line holds municipality*province*population*cadastral code. The code token
				// may be missing, and then the previous line's code is kept.
				StringTokenizer strTok = new StringTokenizer(riga, "*");
				comune = strTok.nextToken().trim();
				provincia = strTok.nextToken().trim();
				numeroAbitanti = Integer.parseInt(strTok.nextToken().trim());
				if (strTok.hasMoreTokens())
					codiceCatastale = strTok.nextToken().trim();
				if (CodCat.equalsIgnoreCase(codiceCatastale)) {
					if (parametro.equalsIgnoreCase("UK06U")) {
						if (numeroAbitanti >= 50000)
							return 0;
					} else if (parametro.equalsIgnoreCase("TK19U")) {
						if (numeroAbitanti >= 500)
							return 0;
					} else if (parametro.equalsIgnoreCase("SK30U_VAR12")) {
						if (numeroAbitanti >= 1000)
							return 0;
					} else if (parametro.equalsIgnoreCase("SK30U_VAR13")) {
						if (numeroAbitanti >= 5000)
							return 0;
					} else if (parametro.equalsIgnoreCase("SK30U_VAR14"))
						if (numeroAbitanti >= 10000)
							return 0;
					if (numeroAbitanti > numeroAbitantiMax)
						numeroAbitantiMax = numeroAbitanti;
				}
				riga = bin.readLine();
			}
			bin.close();
			bin = null;
		}
		// Bands on the largest population. For example, with TK10U_VAR42 a maximum of 7000 gives
		// 1, while 12000 or 3000 gives 0. With no match the maximum stays -1, which fails every
		// band except VAR45.
		if (parametro.equalsIgnoreCase("TK10U_VAR42")) {
			if ((numeroAbitantiMax < 5001) || (numeroAbitantiMax >= 10000))
				return 0;
		} else if (parametro.equalsIgnoreCase("TK10U_VAR43")) {
			if ((numeroAbitantiMax < 1001) || (numeroAbitantiMax >= 5000))
				return 0;
		} else if (parametro.equalsIgnoreCase("TK10U_VAR44")) {
			if ((numeroAbitantiMax < 501) || (numeroAbitantiMax >= 1000))
				return 0;
		} else if (parametro.equalsIgnoreCase("TK10U_VAR45"))
			if (numeroAbitantiMax >= 500)
				return 0;
		return 1.0;
	}
	/**
	 * lettura popolazione
	 * @param nomeFile file con popolazione
	 * @throws IOException eccezione in apertura file
	 * @throws Exception eccezione generica in lettura 
	 * @return popolazione
	 */
	public double leggiPopTk(String nomeFile) throws IOException, Exception {
		String CodCat = new String("");
		int numeroAbitantiMax = -1;
		int numeroQuadri = getNumeroQuadriMultipli();
		if (numeroQuadri == 0)
			numeroQuadri = 1;
		for (int i = 0; i < numeroQuadri; i++) {
			String nomeRisorsa = "/finanze/IDTE/studi2017/risorse/dati/".concat(nomeFile);
			BufferedReader bin = new LettoreRisorse().leggiFileDaJar(nomeRisorsa);
			CodCat = getStringValueQuadroMultiplo("B00101", i);
			if (CodCat == null || CodCat.trim().equalsIgnoreCase(""))
				CodCat = getStringValue("CodiceCatastale");
			if (CodCat == null)
				CodCat = "";
			String comune = new String("");
			String provincia = new String("");
			int numeroAbitanti = 0;
			String codiceCatastale = new String("");
			String riga = bin.readLine();
			while (riga != null) {
				StringTokenizer strTok = new StringTokenizer(riga, "*");
				comune = strTok.nextToken().trim();
				provincia = strTok.nextToken().trim();
				numeroAbitanti = Integer.parseInt(strTok.nextToken().trim());
				if (strTok.hasMoreTokens())
					codiceCatastale = strTok.nextToken().trim();
				if (CodCat.equalsIgnoreCase(codiceCatastale)){
					if (numeroAbitanti > numeroAbitantiMax)
						numeroAbitantiMax = numeroAbitanti;
				}
				if (riga != null)
					riga = bin.readLine();
			}
			bin.close();
			bin = null;
		}
		return numeroAbitantiMax;
	}
	/**
	 * il metodo prende in ingresso un range di variabili e somma i valori percentuali dei clienti per quel range di
	 * variabili, e in uscita restituisce la somma
	 * @param campoDa primo campo
	 * @param campoA ultimo campo
	 * @param codice valore di comparazione
	 * @return valore trovato
	 */
	public double calcolaValoriPercentualiDiUnCodice(String campoDa, String campoA, double codice) throws Exception {
		double risultato = 0;
		Integer in = new Integer(campoDa.substring(1, 4));
		Integer fi = new Integer(campoA.substring(1, 4));
		String quadro = campoDa.substring(0, 1);
		int inizio = in.intValue();
		int fine = fi.intValue();
		String codiceCostruito = "";
		for (int i = inizio; i <= fine; i++) {
			// Zero-pads i to three digits. For i above 99 the last assignment wins, because the
			// earlier conditions also match.
			if (i < 10)
				codiceCostruito = quadro + "00" + i + "01";
			if (i > 9)
				codiceCostruito = quadro + "0" + i + "01";
			if (i > 99)
				codiceCostruito = quadro + i + "01";
			double appoggio = getDoubleValue(codiceCostruito);
			if (appoggio == codice) {
				if (i < 10)
					risultato = risultato + getDoubleValue(quadro + "00" + i + "02");
				if (i > 9)
					risultato = risultato + getDoubleValue(quadro + "0" + i + "02");
				if (i > 99)
					risultato = risultato + getDoubleValue(quadro + i + "02");
			}
		}
		return risultato;
	}
	/**
	 * il metodo cerca nei clienti appartenenti a un certo cluster territoriale la somma di un certo campo
	 *
	 * @param file Il nome del file sulla cui base va dato l'indicatore territoriale
	 * @param campo nome del campo della posizione in cui si cerca
	 * @param ter1 Il cluster da cercare
	 * @param ter2 Il cluster da cercare
	 * @exception Exception Al verificarsi di un errore imprevisto
	 * @return la somma relativa ai clienti del codice catastale richiesto
	 *
	 */
	public double getSommaUnitaLocaliTerritoriale(String file, String campo, int ter1, int ter2) throws Exception {
		return getSommaUnitaLocaliTerritoriale(file, "B00101", campo, ter1, ter2);
	}
	/**
	 * il metodo cerca nei clienti appartenenti a un certo cluster territoriale la somma di un certo campo
	 *
	 * @param file Il nome del file sulla cui base va dato l'indicatore territoriale
	 * @param codiceComuneQM nome codice comune
	 * @param campo nome del campo della posizione in cui si cerca
	 * @param ter1 Il cluster da cercare
	 * @param ter2 Il cluster da cercare
	 * @exception Exception Al verificarsi di un errore imprevisto
	 * @return la somma relativa ai clienti del codice catastale richiesto
	 *
	 */
	protected double getSommaUnitaLocaliTerritoriale(String file, String codiceComuneQM, String campo, int ter1, int ter2) throws Exception {
		double somma = 0;
		int app = 0;
		int numQuadriEsistenti = getNumeroQuadriMultipli();
		if (numQuadriEsistenti == 0.0)
			return 0.0;
		else if (numQuadriEsistenti == 1) {
			app = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM, 0), 0);
			if ((app == ter1) || (app == ter2))
				return getDoubleValueQuadroMultiplo(campo, 0);
			else
				return 0.0;
		} else if (numQuadriEsistenti > 1) {
			for (int i = 0; i < numQuadriEsistenti; i++) {
				int cluster = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM, i), 0);
				if ((cluster == ter1) || (cluster == ter2))
					somma += getDoubleValueQuadroMultiplo(campo, i);
			}
			return somma;
		} else
			return somma;
	}
	/**
	 * Somma i campi indicati sulle unità locali compilate il cui cluster territoriale comunale è tra quelli richiesti
	 *
	 * @param file Il nome del file sulla cui base va dato l'indicatore territoriale (solo quelli comunali)
	 * @param codiceComuneQM cod Comune
	 * @param campiDaSommare campi da sommare
	 * @param campiRichiesti campi da controllare per capire se è compilata o meno l'unità locale
	 * @param clusterRichiesti i cluster da cercare
	 * @exception Exception Al verificarsi di un errore imprevisto
	 * @return la somma relativa alle unità locali dei cluster richiesti
	 */
	@Deprecated
	public double getSommaCondizionataUnitaLocaliTerritoriale(String file, String codiceComuneQM, String[] campiDaSommare, String[] campiRichiesti, int[] clusterRichiesti) throws Exception {
		double somma = 0;
		int indexQM;
		int cluster;
		int numQuadriEsistenti = getNumeroQuadriMultipli();
		// A unit counts only if at least one of campiRichiesti is filled. The break stops a unit
		// from being added twice when clusterRichiesti holds the same cluster more than once.
		for (indexQM = 0; indexQM < numQuadriEsistenti; indexQM++) {
			boolean compilato = isUnitaLocaleCompilataSeAlmenoUnCampo(indexQM, campiRichiesti);
			if (compilato) {

				cluster = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM, indexQM), 0);
				// Controllo sul cluster
				for (int clusterRichiesto : clusterRichiesti) {
					if (cluster == clusterRichiesto) {
						// Si sommano i campi richiesti
						for (String campoDaSommare : campiDaSommare)
							somma += getDoubleValueQuadroMultiplo(campoDaSommare, indexQM);
						break;
					}
				}

			}
		}
		return somma;
	}

	/**
	 * Conta le unità locali il cui comune è tra quelli indicati
	 * 
	 * @return Il conteggio delle unità locali
	 */
	public int getNumeroQMComuniSpecifici(String[] comuni, String campoComune) {
		int somma = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			for (int j = 0; j < comuni.length; j++) {
				String comuneJesimo = comuni[j];
				if (getStringValueQuadroMultiplo(campoComune, i).equalsIgnoreCase(comuneJesimo))
					somma += 1;
			}
		}
		return somma;
	}

	/**
	 * Questo metodo conta il numero di unità locali di un determinato cluster territoriale il cui comune non è
	 * tra quelli esclusi passati per parametro
	 * 
	 * @return numero di unità locali
	 * @throws Exception
	 */
	public int getNumeroQMComuniSpecificiEsclusi(String file, String campoComune, String[] codiciCatastaliEsclusi, int tipoTer, int clusterRichiesto) throws Exception {
		int somma = 0;
		int nQm = getNumeroQuadriMultipli();
		String comune = "";
		boolean comuneLista = false;
		for (int i = 0; i < nQm; i++) {
			comune = getStringValueQuadroMultiplo(campoComune, i);
			comuneLista = false;
			for (int k = 0; k < codiciCatastaliEsclusi.length; k++)
				if (comune.equalsIgnoreCase(codiciCatastaliEsclusi[k])) {
					comuneLista = true;
					break;
				}
			if (comuneLista == false)
				if (getClusterTerritoriale(file, comune, tipoTer) == clusterRichiesto)
					somma++;
		}
		return somma;
	}

	/**
	 * Questo metodo ritorna il cluster di un certo file dato un tipo di territorialit&agrave;
	 * 
	 * @param file
	 * @param tipoTer
	 * @return Il cluster territoriale
	 * @throws Exception
	 */
	public int getClusterAnagrafico(String file, String tipoTer) throws Exception {
		int cluster = -1;
		if (tipoTer.equalsIgnoreCase("comunale"))
			cluster = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 0);
		if (tipoTer.equalsIgnoreCase("provinciale"))
			cluster = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 1);
		if (tipoTer.equalsIgnoreCase("regionale"))
			cluster = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 3);
		if (cluster == -1)
			return 0;
		return cluster;
	}

	/***
	 * <p>
	 * <b>Description:</b> ci dice quale cluster è stato trovato nel caso di studio con n Unita locali
	 * </p>
	 * 
	 * @param file
	 * @param campi
	 * @param anagrafica
	 * @param provincia
	 * @return intero che rappresenta il cluster trovato
	 * @throws Exception
	 */
	protected int getCluster(String file, String codiceComuneQM,
			String[] campi, boolean anagrafica, boolean provincia)
			throws Exception {
		int numQuadriEsistenti = getNumeroQuadriMultipli();
		int numQuadriValidi = 0;
		Vector indiciQuadriValidi = new Vector();
		for (int i = 0; i < numQuadriEsistenti; i++) {
			int j = 0;
			for (int k = 0; k < campi.length; k++) {
				String valore = getStringValueQuadroMultiplo(campi[k], i).toString();
				// "0.0" is normalised to "0", so a zero written either way counts as empty.
				if (valore.equals("0.0"))
					valore = "0";
				if (!valore.trim().equals("") && !valore.equals("0"))
					j++;
				if (j != 0) {
					numQuadriValidi++;
					indiciQuadriValidi.addElement(new Integer(i));
				}
			}
		}
		// When anagrafica is false and no unit is filled, control falls through to the size checks
		// and returns 0.
		if (numQuadriEsistenti == 0 || numQuadriValidi == 0)
			if (anagrafica) {
				if (provincia) {
					int ret = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 1);
					if (ret == -1)
						return 0;
					return ret;
				}
				if (getStringValue("CodiceCatastale").trim().equals(""))
					return 0;
				return getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 0);
			}
		if (indiciQuadriValidi.size() == 1) {
			if (provincia) {
				int ret = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM, ((Integer) indiciQuadriValidi.elementAt(0)).intValue()), 1);
				if (ret == -1)
					return 0;
				return ret;
			}
			return getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM, ((Integer) indiciQuadriValidi.elementAt(0)).intValue()), 0);
		} else if (indiciQuadriValidi.size() > 1) {
			int app = 0;
			int cluster;
			if (provincia) {
				cluster = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM, ((Integer) indiciQuadriValidi.elementAt(0)).intValue()), 1);
				if (cluster == -1)
					cluster = 0;
			}
			else
				cluster = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM,((Integer) indiciQuadriValidi.elementAt(0)).intValue()), 0);
			for (int i = 1; i < numQuadriValidi; i++) {
				if (provincia) {
					app = getClusterTerritoriale(file,getStringValueQuadroMultiplo(codiceComuneQM, ((Integer) indiciQuadriValidi.elementAt(i)).intValue()), 1);
					if (app == -1)
						app = 0;
				}
				else
					app = getClusterTerritoriale(file, getStringValueQuadroMultiplo(codiceComuneQM,((Integer) indiciQuadriValidi.elementAt(i)).intValue()), 0);
				if (cluster != app)
					return 0;
			}
			return cluster;
		} else
			return 0;
	}

	/**
	 * Metodo di ricerca per la ricerca del territorialità quando si prende in considerazione una sola unità locale.
	 * 
	 * @param file
	 *            nome del file dei cluster
	 * @param comune
	 *            codice del campo comune del quadro multiplo
	 * @param campi
	 *            campi che devono essere controllati prima del controllo di anagrafica
	 * @param multiplo
	 *            indice dell'unità locale
	 * @param anagrafica
	 *            se true si va a ricercare il cluster territoriale anche nel caso il campo di ingresso sia vuoto
	 * @param provincia
	 *            se true si va a ricercare il cluster territoriale provinciale
	 * @return numero del cluster
	 * @throws Exception
	 * @deprecated
	 */
	@Deprecated
	public int getClusterSingolaUnitaLocalePerVentili(String file,
			String comune, String[] campi, int multiplo,
			boolean anagrafica, boolean provincia) throws Exception {
		int j = 0;
		for (int k = 0; k < campi.length; k++) {
			String valore = getStringValueQuadroMultiplo(campi[k], multiplo);
			if (valore.equals("0.0"))
				valore = "0";
			if (!valore.trim().equals("") && !valore.equals("0"))
				j++;
		}
		if (j == 0 && anagrafica) {
			if (provincia) {
				int ret = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 1);
				if (ret == -1)
					return 0;
				return ret;
			}
			if (getStringValue("CodiceCatastale").trim().equals(""))
				return 0;
			return getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 0);
		}
		if (provincia) {
			int ret = getClusterTerritoriale(file, getStringValueQuadroMultiplo(comune, multiplo), 1);
			if (ret == -1)
				return 0;
			return ret;
		}
		return getClusterTerritoriale(file, getStringValueQuadroMultiplo(comune, multiplo), 0);
	}

	/**
	 * Metodo di ricerca per la ricerca del territorialità quando si prende in considerazione una sola unità locale.
	 * 
	 * @param file
	 *            nome del file dei cluster
	 * @param codiceComuneQM
	 *            codice del campo comune
	 * @param campi
	 *            campi che devono essere controllati prima del controllo di anagrafica
	 * @param anagrafica
	 *            se true si va a ricercare il cluster territoriale anche nel caso il campo di ingresso sia vuoto
	 * @param provincia
	 *            se true si va a ricercare il cluster territoriale provinciale
	 * @return numero del cluster
	 * @throws Exception
	 */
	protected int getClusterSingolaUnitaLocale(String file,
			String codiceComuneQM, String[] campi, boolean anagrafica,
			boolean provincia) throws Exception {
		int j = 0;
		for (int k = 0; k < campi.length; k++) {
			String valore = getStringValue(campi[k]).toString();
			if (valore.equals("0.0"))
				valore = "0";
			if (!valore.trim().equals("") && !valore.equals("0"))
				j++;
		}
		if ((j == 0) && anagrafica) {
			if (provincia) {
				int ret = getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 1);
				if (ret == -1)
					return 0;
				return ret;
			}
			if (getStringValue("CodiceCatastale").trim().equals(""))
				return 0;
			return getClusterTerritoriale(file, getStringValue("CodiceCatastale"), 0);
		}
		if (provincia) {
			int ret = getClusterTerritoriale(file, getStringValue(codiceComuneQM), 1);
			if (ret == -1)
				return 0;
			return ret;
		}

		return getClusterTerritoriale(file, getStringValue(codiceComuneQM), 0);
	}

	/**
	 * Set the Clusters
	 * 
	 * @param file
	 *            nome del file
	 * @param campi
	 *            Nome dei campi da vedere se sono tutti a zero
	 * @param anagrafica
	 *            flag per abilitare la lettura anche del contesto anagrafico
	 * @param provincia
	 *            se true la territorialità passata è provinciale e non comunale.
	 * 
	 * @return Vettore contenente il cluster territoriale
	 * @deprecated
	 */
	@Deprecated
	protected double[] getClustersTerritoriali(String file, String[] campi,
			boolean anagrafica, boolean provincia) throws IOException,
			Exception {
		return getClustersTerritoriali(file, "B00101", campi, anagrafica, provincia);
	}

	/**
	 * Set the Clusters
	 * 
	 * @param file
	 *            nome del file
	 * @param codiceComuneQM _
	 * @param campi
	 *            Nome dei campi da vedere se sono tutti a zero
	 * @param anagrafica
	 *            flag per abilitare la lettura anche del contesto anagrafico
	 * @param provincia
	 *            se true la territorialità passata è provinciale e non comunale.
	 * 
	 * @return Vettore contenente il cluster territoriale
	 */
	public double[] getClustersTerritoriali(String file, String codiceComuneQM,
			String[] campi, boolean anagrafica, boolean provincia)
			throws IOException, Exception {
		boolean unitaLocaliCompilate = false;
		boolean regionale = false;
		double[] _clustersTerritoriali = new double[5];
		String Comn = "";
		int numQ = 0;
		int clusterGen = 0;
		int v = 0;
		numQ = getNumeroQuadriMultipli();
		/*
		 * Questa parte consta del determinare il numero di territorialità in base al nome del file di territorialità
		 * passato. Ogni file ha un certo numero di territorialità.
		 */
		if (file.equals("abbigl.txt")) {
			_clustersTerritoriali = new double[9];
		} else if (file.equals("ceramica.txt") || file.equals("sm21ter.txt") || file.equals("commreg.txt"))
			_clustersTerritoriali = new double[6];
		else if (file.equals("comtr.txt") || file.equals("sd08ter.txt")) {
			_clustersTerritoriali = new double[7];
		} else if (file.equals("gentr.txt") || file.equals("mobili.txt") || file.equals("sd33uter.txt")
				|| file.equals("sg50treg.txt") || file.equals("sgprovtr.txt") || file.equals("traspro.txt"))
			_clustersTerritoriali = new double[5];
		else if (file.equals("legno.txt"))
			_clustersTerritoriali = new double[33];
		else if (file.equals("sd28uter.txt"))
			_clustersTerritoriali = new double[4];
		else if (file.equals("sd20uter.txt"))
			_clustersTerritoriali = new double[8];
		else if (file.equals("sd32uter.txt"))
			_clustersTerritoriali = new double[12];
		/* Controllo sul regionale */
		if (file.equalsIgnoreCase("commreg.txt") || file.equalsIgnoreCase("sg50treg.txt"))
			regionale = true;
		/* Ciclo sui quadri */
		for (int i = 0; i < numQ; i++) {
			Comn = getStringValueQuadroMultiplo(codiceComuneQM, i);
			v = 0;
			for (int k = 0; k < campi.length; k++) {
				// A missing field is read as "0.0", so it counts as empty.
				String valore = getStringValueQuadroMultiplo(campi[k], i) == null ? "0.0" : getStringValueQuadroMultiplo(campi[k], i).trim();
				if (valore.equals("0.0"))
					valore = "0";
				if (!valore.trim().equals("") && !valore.equals("0"))
					v++;
			}
			if (Comn != null && !Comn.trim().equals("") && v != 0) {
				unitaLocaliCompilate = true;
				if (provincia)
					clusterGen = getClusterTerritoriale(file, Comn, 1);
				else if (regionale)
					clusterGen = getClusterTerritoriale(file, Comn, 3);
				else
					clusterGen = getClusterTerritoriale(file, Comn, 0);
				// Cluster numbers start at 1, hence the -1 when indexing. For example, cluster 3
				// increments slot 2.
				_clustersTerritoriali[clusterGen - 1] = _clustersTerritoriali[clusterGen - 1] + 1;
			}
			Comn = null;
		}
		// The anagraphic municipality counts as one unit only when no unit was filled.
		if (unitaLocaliCompilate == false && anagrafica) {
			Comn = getStringValue("CodiceCatastale");
			if ((Comn != null) && (!Comn.trim().equals(""))) {
				if (provincia)
					clusterGen = getClusterTerritoriale(file, Comn, 1);
				else if (regionale)
					clusterGen = getClusterTerritoriale(file, Comn, 3);
				else
					clusterGen = getClusterTerritoriale(file, Comn, 0);
				_clustersTerritoriali[clusterGen - 1] = _clustersTerritoriali[clusterGen - 1] + 1;
			}
			Comn = null;
		}
		clustersTerritorialiPerVentili = _clustersTerritoriali;

		return _clustersTerritoriali;
	}


	/**
	 * E' il metodo che prende in ingresso il codice del campo da sommare ( es. il compenso totale dei quadri multipli)
	 *
	 * la cui somma deve essere calcolata. In uscita si ha la somma dei campi del quadro B. Per i campi diversi da B il
	 * metodo ha il medesimo funzionamento del metodo C, quindi restituisce il valore del codice ricevuto in ingresso.
	 */
	public double getSommaUnitaLocali(String codice) throws Exception {
		double somma = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		if (appartieneAlQM(codice)) {
			for (int i = 0; i < nNumeroQuadri; i++)
				somma += getDoubleValueQuadroMultiplo(codice, i);
			return somma;
		} else {
			somma = getDoubleValue(codice);
			return somma;
		}
	}
	/**
	 * Questo è il metodo che, riceve in ingresso una variabile e in multiplo a cui appartiene la variabile, serve per
	 * andare a prendere il valore di una determinata variabile che è stata compilata più di una volta. usa StringBuffer
	 */
	public String getStringValueQuadroMultiplo(String codice, int multiplo) {
		String valore = null;
		StringBuffer sbCodice = new StringBuffer(codice);
		/*
		 * Nel tracciato disco il quadro multiplo e'preceduto da uno 0
		 */
		if (multiplo < 9)
			sbCodice.append("0");
		sbCodice.append(multiplo + 1);
		valore = (String) posizione.get(sbCodice.toString());
		return valore;
	}

	/**
	 * Questo è il metodo che riceve in ingresso una variabile e in multiplo a cui appartiene la variabile, serve per andare a
	 * prendere il valore di una determinata variabile che è stata compilata più di una volta
	 * @param codice Il codice univoco del campo che è stato compilato nel quadro multiplo
	 * @param multiplo Il numero del quadro multiplo dal quale estrarre il valore
	 * @return Il valore richiesto
	 */
	public double getDoubleValueQuadroMultiplo(String codice, int multiplo) {
		double valore = 0.0;
		StringBuffer sbCodice = new StringBuffer(codice);
		/*
		 * Nel tracciato disco il quadro multiplo e' preceduto da uno 0
		 */
		if (multiplo < 9)
			sbCodice.append("0");
		sbCodice.append(multiplo + 1);
		// The value must be present and numeric text. A missing key or non-numeric text makes the
		// Double constructor throw.
		valore = new Double(((String) posizione.get(sbCodice.toString())));
		return valore;
	}
	/**
	 * Questo è il metodo che riceve in ingresso una variabile e in multiplo a cui appartiene la variabile, serve per andare a
	 * prendere il valore di una determinata variabile che è stata compilata più di una volta
	 * 
	 * @param codice Il codice univoco del campo che è stato compilato nel quadro multiplo
	 * @param multiplo Il numero del quadro multiplo dal quale estrarre il valore
	 * @return Il valore richiesto
	 */
	public double getDoubleValueQM_ventili(String codice, int multiplo) {
		return getDoubleValueQuadroMultiplo(codice, multiplo);
	}

	/***
	 * <p>
	 * <b>Description:</b> somma il campo sulle unità locali in cui il campo di condizione è valorizzato
	 * (numero diverso da zero oppure testo non vuoto)
	 * 
	 * @param campo
	 *            il campo da sommare
	 * @param condizione
	 *            il campo da verificare
	 * @return somma
	 */
	public double getSommaCondizionataUnitaLocali(String campo, String condizione) {
		double somma = 0;
		double dVal;
		String sVal;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			sVal = getStringValueQuadroMultiplo(condizione, i);
			try {
				dVal = Double.parseDouble(sVal);
				if (dVal != 0)
					somma += getDoubleValueQuadroMultiplo(campo, i);
			} catch (NumberFormatException e) {
				if (sVal.length() > 0)
					somma += getDoubleValueQuadroMultiplo(campo, i);
			}
		}
		return somma;
	}

	/**
	 * E' una versione del metodo precedente che accetta un array di campi di condizione; basta che uno sia diverso da zero
	 */
	public double getSommaCondizionataUnitaLocali(String campo, String[] condizione) {
		double somma = 0;
		double dVal;
		String sVal;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++)
			for (int k = 0; k < condizione.length; k++) {
				sVal = getStringValueQuadroMultiplo(condizione[k], i);
				try {
					dVal = Double.parseDouble(sVal);
					if (dVal != 0) {
						somma += getDoubleValueQuadroMultiplo(campo, i);
						break;
					}
				} catch (NumberFormatException e) {
				}

			}
		return somma;
	}

	/**
	 * Il metodo prende in ingresso il codice della variabile da sommare e il codice della variabile da verificare, e somma
	 * la variabile sulle unità locali in cui la variabile verificata ha il valore indicato
	 */
	protected double getSommaCondizionataUnitaLocali(String campo, String condizione, String valore) {
		double somma = 0;
		String sVal;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			sVal = getStringValueQuadroMultiplo(condizione, i);
			if (sVal.equalsIgnoreCase(valore))
				somma += getDoubleValueQuadroMultiplo(campo, i);
		}
		return somma;
	}

	/**
	 * Metodo che ritorna il valore di un campo in base all'unità locale che ha avuto proventi maggiori
	 */
	public double getMaxUnitaLocali(String codiceMax, String codiceOut) {
		double val = 0;
		double max = 0;
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			maxTemp = getDoubleValueQuadroMultiplo(codiceMax, i);
			if (maxTemp >= max) {
				val = getDoubleValueQuadroMultiplo(codiceOut, i);
				max = maxTemp;
			}
		}
		return val;
	}

	/** 
	 * Metodo che ritorna il valore di un campo in base all'unità locale che ha avuto proventi maggiori, 
	 * nei casi di parità dal multiplo successivo non le considera
	 */
	protected double getMaxUnitaLocaliPrimo(String codiceMax, String codiceOut) {
		double val = 0;
		double max = -1; 
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			maxTemp = getDoubleValueQuadroMultiplo(codiceMax, i);
			if (maxTemp > max) {
				val = getDoubleValueQuadroMultiplo(codiceOut, i);
				max = maxTemp;
			}
		}
		return val;
	}

	/***
	 * <p>
	 * <b>Description:</b> getUnitaLocaliCompilate
	 * </p>
	 * Conta le unità locali in cui almeno uno dei campi indicati è valorizzato.
	 * 
	 * @param campi campi da verificare
	 * @return numero di unità locali compilate
	 */
	public double getUnitaLocaliCompilate(String[] campi) {
		double num = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			int j = 0;
			for (int k = 0; k < campi.length; k++) {
				String s = getStringValueQuadroMultiplo(campi[k], i);
				if (s.equals("0.0"))
					s = "0";
				try {
					Double.parseDouble(s);
					if (!s.equals("0"))
						j++;
				} catch (NumberFormatException e1) {
					if (!s.trim().equals(""))
						j++;
				}
			}
			if (j > 0)
				num += 1;
		}
		return num;
	}
	/**
	 * 
	 * Metodo uguale al metodo precedente modificato per prendere in considerazione la presenza contemporanea dei dati
	 */
	protected double getUnitaLocaliCompilateAnd(String[] campiObbligatori) {
		double count = 0;
		double compilati = 0;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			count = 0;
			for (int j = 0; j < campiObbligatori.length; j++)
				if ((getDoubleValueQuadroMultiplo(campiObbligatori[j], i) > 0) || (!"0.0".equals(getStringValueQuadroMultiplo(campiObbligatori[j], i))))
					count++;
			if (count == campiObbligatori.length)
				compilati++;
		}
		return compilati;
	}

	protected boolean controlloCampo(String codice, double valore) {
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			if (getDoubleValueQuadroMultiplo(codice, i) == valore)
				return true;
		}
		return false;
	}

	protected boolean controlloCampoMagZero(String codice1, double valore, String codice2) {
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			if (getDoubleValueQuadroMultiplo(codice1, i) == valore)
				if (getDoubleValueQuadroMultiplo(codice2, i) > 0)
					return true;
		}
		return false;
	}

	/***
	 * <p>
	 * <b>Description:</b> è il metodo che prende in ingresso il nome dello studio e il relativo codice merceologico ( settore),
	 * vanno a sommarsi tutti i vari campi di una tabella
	 * </p>
	 * 
	 * @return Hashtable
	 */
	protected Hashtable sommaVarCode(String nomeStudio) throws Exception {
		Hashtable<Double, Double> codMerc = new Hashtable();
		String[] SETTMERC = null;
		if (nomeStudio.equalsIgnoreCase("WG61A") || nomeStudio.equalsIgnoreCase("WG61C")
				|| nomeStudio.equalsIgnoreCase("WG61G") || nomeStudio.equalsIgnoreCase("WG61D")
				|| nomeStudio.equalsIgnoreCase("WG61B") || nomeStudio.equalsIgnoreCase("WG61E")
				|| nomeStudio.equalsIgnoreCase("WG61F") || nomeStudio.equalsIgnoreCase("WG61H")) {
			SETTMERC = new String[10];
			SETTMERC[0] = "D001";
			SETTMERC[1] = "D002";
			SETTMERC[2] = "D003";
			SETTMERC[3] = "D004";
			SETTMERC[4] = "D005";
			SETTMERC[5] = "D006";
			SETTMERC[6] = "D007";
			SETTMERC[7] = "D008";
			SETTMERC[8] = "D009";
			SETTMERC[9] = "D010";
		} else if (nomeStudio.equalsIgnoreCase("WM03A") || nomeStudio.equalsIgnoreCase("WM03B")
				|| nomeStudio.equalsIgnoreCase("WM03C") || nomeStudio.equalsIgnoreCase("WM03D")) {
			SETTMERC = new String[10];
			SETTMERC[0] = "D020";
			SETTMERC[1] = "D021";
			SETTMERC[2] = "D022";
			SETTMERC[3] = "D023";
			SETTMERC[4] = "D024";
			SETTMERC[5] = "D025";
			SETTMERC[6] = "D026";
			SETTMERC[7] = "D027";
			SETTMERC[8] = "D028";
			SETTMERC[9] = "D029";
		}

		for (int i = 0; i < SETTMERC.length; i++) {
			double key = getDoubleValue(SETTMERC[i].concat("01"));
			if (key != 0) {
				double oldValue = codMerc.containsKey(new Double(key)) ? codMerc.get(new Double(key)) : 0;
				codMerc.put(new Double(key), new Double(oldValue + getDoubleValue(SETTMERC[i].concat("02"))));
			}
		}
		return codMerc;
	}

	protected Hashtable<Double, Double> sommaVarCode() throws Exception {
		Hashtable<Double, Double> codMerc = new Hashtable();

		// Only studies that implement IStudioConSettMerc may call this; other classes fail the
		// cast.
		String[] SETTMERC =  ((IStudioConSettMerc) this).getSETTMERC() ;
		for (int i = 0; i < SETTMERC.length; i++) {
			double key = getDoubleValue(SETTMERC[i] + "01");
			if (key != 0) {
				double oldValue = codMerc.containsKey(new Double(key)) ? codMerc.get(new Double(key)) : 0;
				codMerc.put(new Double(key), new Double(oldValue + getDoubleValue(SETTMERC[i] + "02")));
			}
		}
		return codMerc; // nel caso in cui non ci siano ritornerà un oggetto vuoto
	}

	/**
	 * Adds the totals of every integer code from primoCodice to secondoCodice, both included.
	 * Codes with no entry are skipped.
	 */
	protected double sommaSetMerc(Hashtable codMerc, int primoCodice, int secondoCodice) {
		double val = 0;

		for (int i = primoCodice; i <= secondoCodice; i++) {
			if (codMerc.get(new Double(i)) == null)
				continue;
			val = val + (Double) codMerc.get(new Double(i));
		}

		return val;
	}

	/**
	 * Sums two percentage fields chosen by mattone and turns them into units. For example, 150 and
	 * 50 give 2.0. Unknown codes give 0.
	 */
	protected double getColNew(int mattone) throws Exception {
		double colNew = 0.0;

		switch (mattone) {
		case A01:
		case A07:
			colNew = (getDoubleValue("A01102") + getDoubleValue("A01202")) / 100;
			break;
		case A02:
		case A08:
			colNew = (getDoubleValue("A01202") + getDoubleValue("A01302")) / 100;
			break;
		case A03:
		case A04:
		case A09:
			colNew = (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100;
			break;
		}
		return colNew;
	}

	protected double getSociNew(int mattone) throws Exception {
		double sociNew = 0.0;
		double soci = 0.0;
		double associati = 0.0;
		switch (mattone) {
		case A01:
		case A07:
			soci = getDoubleValue("A01502") + getDoubleValue("A01602");
			associati = getDoubleValue("A01302") + getDoubleValue("A01402");
			// When soci is non-zero, the first 100 percent of soci is left out. For example, soci
			// 250 and associati 50 give max(0, 2.5 - 1) + 0.5 = 2.0. Without soci, only associati
			// count.
			if (soci == 0)
				sociNew = associati / 100;
			else
				sociNew = max(0, (soci / 100) - 1) + associati / 100;
			break;
		case A02:
		case A08:
			soci = getDoubleValue("A01602") + getDoubleValue("A01702");
			associati = getDoubleValue("A01402") + getDoubleValue("A01502");
			if (soci == 0)
				sociNew = associati / 100;
			else
				sociNew = max(0, (soci / 100) - 1) + associati / 100;
			break;
		case A03:
		case A04:
		case A09:
			soci = getDoubleValue("A01102") + getDoubleValue("A01202");
			associati = getDoubleValue("A00902") + getDoubleValue("A01002");
			if (soci == 0)
				sociNew = associati / 100;
			else
				sociNew = max(0, (soci / 100) - 1) + associati / 100;
			break;
		}
		return sociNew;
	}

	/**
	 * Same as getSociNew plus the family fields. This method alone also handles A06.
	 */
	protected double getSociFam(int mattone) throws Exception {
		double sociFam = 0.0;
		double soci = 0.0;
		double associati = 0.0;
		double fam = 0.0;

		switch (mattone) {
		case A01:
		case A07:
			soci = getDoubleValue("A01502") + getDoubleValue("A01602");
			associati = getDoubleValue("A01302") + getDoubleValue("A01402");
			fam = getDoubleValue("A01102") + getDoubleValue("A01202");
			if (soci == 0)
				sociFam = (fam / 100) + (associati / 100);
			else
				sociFam = max(0, (soci / 100) - 1) + associati / 100 + fam / 100;
			break;
		case A02:
		case A08:
			soci = getDoubleValue("A01602") + getDoubleValue("A01702");
			associati = getDoubleValue("A01402") + getDoubleValue("A01502");
			fam = getDoubleValue("A01202") + getDoubleValue("A01302");
			if (soci == 0)
				sociFam = (fam / 100) + (associati / 100);
			else
				sociFam = max(0, (soci / 100) - 1) + associati / 100 + fam / 100;
			break;
		case A03:
		case A04:
		case A09:
			soci = getDoubleValue("A01102") + getDoubleValue("A01202");
			associati = getDoubleValue("A00902") + getDoubleValue("A01002");
			fam = getDoubleValue("A00702") + getDoubleValue("A00802");
			if (soci == 0)
				sociFam = (fam / 100) + (associati / 100);
			else
				sociFam = max(0, (soci / 100) - 1) + associati / 100 + fam / 100;
			break;
		case A06:
			soci = getDoubleValue("A01002") + getDoubleValue("A01102");
			associati = getDoubleValue("A00802") + getDoubleValue("A00902");
			fam = getDoubleValue("A00602") + getDoubleValue("A00702");
			if (soci == 0)
				sociFam = (fam / 100) + (associati / 100);
			else
				sociFam = max(0, (soci / 100) - 1) + associati / 100 + fam / 100;
			break;
		}
		return sociFam;
	}

	/***
	 * <p>
	 * <b>Description:</b> ci dice se il codice fiscale non è numerico (persona fisica)
	 * </p>
	 * 
	 * @return true se il codice fiscale non è un numero
	 */
	public boolean isCodFisc() {
		try {
			getDoubleValue("CodiceFiscale");
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * aggiunge un valore alle territorialità ponderate (serie 1)
	 *
	 * <br>
	 * {@link #getClustersTerritoriali(String, String[], boolean, boolean)}
	 *
	 * @param model
	 *            valore da aggiungere
	 *
	 */
	protected void addPondTerr(String model) {
		if (ponderazioneTerritoriale[0] == null)
			ponderazioneTerritoriale[0] = new Vector();
		ponderazioneTerritoriale[0].addElement(model);
	}

	/**
	 * aggiunge un valore alle territorialità ponderate della serie indicata
	 *
	 */
	protected void addPondTerr(String model, int i) {
		if (i < 0)
			MetodiUtili.logEccezioni(new Exception());
		if (ponderazioneTerritoriale[i - 1] == null)
			ponderazioneTerritoriale[i - 1] = new Vector();
		ponderazioneTerritoriale[i - 1].addElement(model);
	}

	protected void addTerr(String[] model) {
		descrizioniTerritorialita.addElement(model[0]);
		territorialita.addElement(model[1]);
	}

	/**
	 * 
	 * @param indiceNormalitaNE
	 *            indice normalità
	 */
	public void addIndiceNormalitaNE(IndiceNE indiceNormalitaNE) {
		// Grows the array by one on every add and keeps insertion order. The constructor starts it
		// empty, so the null branch only applies after an external reset.
		if (indiciNormalitaNE == null) {
			indiciNormalitaNE = new IndiceNormalitaNE[1];
			indiciNormalitaNE[0] = indiceNormalitaNE;
		} else {
			int lunghezzaNecessaria = indiciNormalitaNE.length + 1;
			IndiceNE[] indiciNormalitaTmp = new IndiceNE[lunghezzaNecessaria];
			System.arraycopy(indiciNormalitaNE, 0, indiciNormalitaTmp, 0, indiciNormalitaNE.length);
			indiciNormalitaTmp[indiciNormalitaNE.length] = indiceNormalitaNE;
			indiciNormalitaNE = indiciNormalitaTmp;
		}
	}

	/**
	 * <p>
	 * <b>Description:</b> Ritorna true se gli aggi sono calcolabili; se lo studio non ha un modulo di calcolabilità
	 * ritorna sempre true
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected boolean aggiCalcolabili() throws Exception {
		boolean aggiCalcolabili = true;
		IAggiCalcolabili moduloAggiCalcolabili = getModuloAggiCalcolabili();
		if (moduloAggiCalcolabili != null)
			aggiCalcolabili = moduloAggiCalcolabili.aggiCalcolabili(posizione);
		return aggiCalcolabili;
	}

	/***
	 * <p>
	 * <b>Description:</b> calcolo dell'età del professionista; vuoto per default
	 * </p>
	 * 
	 * @param m
	 *            motore
	 */
	public void calcolaEtaP(Motore m) {
	}

	/**
	 * <p>
	 * <b>Description:</b> restituisce il numero dell'ultimo campo del personale presente nella posizione.
	 * Es. se è presente A01301 restituisce 13
	 * 
	 * @return numero del campo, 0 se nessuno è presente
	 */
	protected int calcolaNumeroCampiPersonale() {
		if (posizione.get("A01901") != null)
			return 19;
		else if (posizione.get("A01801") != null)
			return 18;
		else if (posizione.get("A01701") != null)
			return 17;
		else if (posizione.get("A01601") != null)
			return 16;
		else if (posizione.get("A01401") != null)
			return 14;
		else if (posizione.get("A01301") != null)
			return 13;
		else if (posizione.get("A01201") != null)
			return 12;
		else
			return 0;
	}

	/***
	 * <p>
	 * <b>Description:</b> Metodo che ritorna il numero di unità locali compilate sommando i clusters
	 * </p>
	 * 
	 * @return .
	 * @throws Exception
	 */
	protected double contaLocaliCompilati() throws Exception {

		double numUnitaCompilate = 0.0;
		// Subclasses supply the array. This base class returns an empty one, which gives 0.
		for (int i = 0; i < getClustersTerritoriali().length; i++)
			numUnitaCompilate += getClustersTerritoriali()[i];
		return numUnitaCompilate;
	}

	protected double contaLocaliCompilati(double[] arrayCluster) {

		double numUnitaCompilate = 0.0;
		for (int i = 0; i < arrayCluster.length; i++)
			numUnitaCompilate += arrayCluster[i];
		return numUnitaCompilate;
	}

	/**
	 * @return the aliquotaMedia
	 */
	@Override
	public double getAliquotaMedia() {
		return aliquotaMedia;
	}

	/**
	 * Ritorna un array con i valori dei cluster trovati
	 *
	 *
	 * @return Vettore contenente i cluster territoriali
	 * @throws Exception _
	 * @see Calcolo#getClustersTerritoriali(String, String, String[], boolean, boolean)
	 */
	protected double[] getClustersTerritoriali() throws Exception
	{
		return new double[0];
	}

	/**
	 * <p>
	 * <b>Description:</b>
	 * </p>
	 * Il metodo ritorna il codice dello studio ( SK05U,SM51U,...)
	 */
	public String getCodiceStudio() {
		return ((String) posizione.get("CodiceStudio"));
	}

	/**
	 * <p>
	 * <b>Description:</b> restituisce il codice attività
	 * </p>
	 * 
	 * @return La stringa relativa al codice attività
	 */
	protected String getCodiceAttivita() {
		return ((String) posizione.get("CodiceAttivita"));
	}

	/**
	 * <p>
	 * <b>Description:</b> restituisce l'anno
	 * </p>
	 * 
	 * @return l'anno
	 */
	protected String getAnno() {
		return ((String) posizione.get("Anno"));
	}

	/**
	 * <p>
	 * <b>Description:</b> restituisce il codice conteneto nella posizione code
	 * </p>
	 * 
	 * @return Ritorna il double relativo al codice
	 */
	public double C(String code) throws Exception {
		return getDoubleValue(code);
	}

	/**
	 * <p>
	 * <b>Description:</b> restituisce il codice conteneto nella posizione code
	 * </p>
	 * 
	 * @return Ritorna il double relativo al codice <br>
	 *         {@link #getDoubleValueAggi(String)}
	 * @throws Exception
	 */
	public double getDoubleValue(String code) throws Exception {
		// Accepts Double or numeric String values. A missing key, or any other type, logs the key
		// and fiscal code and throws. Non-numeric text throws NumberFormatException.
		Object obj = posizione.get(code);

		if (obj instanceof Double)
			return ((Double) obj).doubleValue();
		else if (obj instanceof String)
			return Double.parseDouble((String) obj);
		else {
			System.err.println("Metodo: Calcolo.getDoubleValue, CF: " + posizione.get("CodiceFiscale"));
			System.err.println("Codice in errore passato: " + code);
			throw new Exception();
		}
	}

	/**
	 * Metodo di comodo per semplificare la somma di piú campi non di quadro multiplo.
	 */
	public double getSommaDoubleValue(String[] code) throws Exception {
		double sommaDoubleValue = 0;
		for (int i = 0; i < code.length; i++)
			sommaDoubleValue += getDoubleValue(code[i]);
		return sommaDoubleValue;
	}

	/**
	 * <p>
	 * <b>Description:</b> restituisce il codice conteneto nella posizione code, prendendolo dai valori salvati senza
	 * scorporo degli aggi quando questi sono presenti e calcolabili
	 * </p>
	 * 
	 * @return il double relativo al codice <br>
	 *         {@link #getDoubleValue(String)}
	 * @throws Exception
	 */
	public double getDoubleValueAggi(String code) throws Exception {
		Object obj = posizione.get(code);

		// When aggi are present and calculable, the value comes from the saved copy. A code that
		// is not saved there then ends up in the error branch.
		if ((CalcoliUtili.getRicaviAggi(posizione) > 0) && aggiCalcolabili())
			obj = valoriCampiSenzaAggi.get(code);

		if (obj instanceof Double)
			return ((Double) obj).doubleValue();
		else if (obj instanceof String)
			return Double.parseDouble((String) obj);
		else {
			System.err.println("Metodo: Calcolo.getDoubleValueAggi, CF: " + posizione.get("CodiceFiscale"));
			System.err.println("Codice in errore passato: " + code);
			throw new Exception();
		}
	}

	/**
	 * @return Ritorna flagCongruo, il valore del riepilogo
	 */
	@Override
	public boolean getFlagCongruita() {
		return flagCongruo;
	}

	/**
	 * @return Ritorna gli elementi Indici
	 */
	@Override
	public Indice[] getIndici() {
		return indici;
	}
	/**
	 * Getter degli indici che servono per calcolare la normalità
	 */
	public IndiceNE[] getIndiciNormalitaNE() {
		return indiciNormalitaNE;
	}

	/**
	 * Metoto che raccoglie i nomi degli indici di normalità Es se ci sono gli indici 1, 2 e 20, verrà restituito un
	 * array contenete le stringe NE1 NE2 NE20
	 */
	public String[] creaElencoNomiIndiciNE() {
		// One name per registered normality index, in registration order. An empty array gives an
		// empty result.
		String[] elencoNomiIndiciNE = null;
		IndiceNE[] indiciNE = this.getIndiciNormalitaNE();
		elencoNomiIndiciNE = new String[indiciNE.length];
		for (int i = 0; i < elencoNomiIndiciNE.length; i++)
			elencoNomiIndiciNE[i] = indiciNE[i].getCodiceIndice();
		return elencoNomiIndiciNE;
	}

	/**
	 * @return the ivaRicavoMinimo
	 */
	@Override
	public double getIvaRicavoMinimo() {
		return ivaRicavoMinimo;
	}

	/**
	 * @return the ivaRicavoStimato
	 */
	@Override
	public double getIvaRicavoStimato() {
		return ivaRicavoStimato;
	}

	/**
	 * @return Ritorna il messaggio aggi
	 */
	public String getMessaggioAggi() {
		return fieldMessaggioAggi;
	}

	/**
	 * @return Ritorna il messaggio
	 */
	public String getMessaggioRicavi() {
		return fieldMessaggioRicavi;
	}

	/***
	 * <p>
	 * <b>Description:</b> restitusce il valore del codice conteneto in code (qui dentro è inserito il metodo getStringValue)
	 * </p>
	 * 
	 * @throws Exception
	 */
	protected String getValoreModel(String code) throws Exception {
		return getStringValue(code);
	}

	/**
	 * Ritorna un array di dimensione 2 con il codice e il valore del campo
	 * 
	 * @param code
	 *            codice del campo
	 */
	protected String[] getModel(String code) throws Exception {
		return new String[]
		{
			code, getStringValue(code)
		};
	}

	/**
	 * @param code
	 *            codice del campo
	 * @param descrizioneTerr
	 *            rappresenta la descrizione della Territorialità
	 * @return Ritorna un array di dimensione 2 con descrizione e cluster della territorialità
	 */
	protected String[] getModel(String code, String descrizioneTerr) throws Exception {
		return new String[]
		{
			descrizioneTerr, getStringValue(code)
		};
	}

	public Hashtable getPosizione() {
		return this.posizione;
	}

	/**
	 * @return the ricavoDichiarato
	 */
	@Override
	public double getRicavoDichiarato() {
		return ricavoDichiarato;
	}

	/**
	 * @return the ricavoMinimo
	 */
	@Override
	public double getRicavoMinimo() {
		return ricavoMinimo;
	}

	/**
	 * @return the ricavoStimato
	 */
	@Override
	public double getRicavoStimato() {
		return ricavoStimato;
	}

	/**
	 * @see Calcolo#salvaCampiAggi()
	 */
	public Hashtable getValoriCampiSenzaAggi() {
		return valoriCampiSenzaAggi;
	}

	/**
	 * ritorna le territorialità ponderate della serie indicata
	 * 
	 * <br>
	 * {@link #getClustersTerritoriali(String, String[], boolean, boolean)}
	 * 
	 * 
	 * @return ritorna le territorialità trovate
	 */
	public String[] getValoriPonderazioneTerritoriale(int i) {
		// The series index i is 0-based here, while addPondTerr(model, i) takes it 1-based. The
		// series must already exist, or this fails on null.
		String[] risultato = new String[ponderazioneTerritoriale[i].size()];
		ponderazioneTerritoriale[i].copyInto(risultato);
		return risultato;
	}

	/**
	 * ritorna le probabilità di appartenenza ai cluster
	 */
	@Override
	public String[] getValoriProbabilitaCluster() {
		return probabilita;
	}

	/**
	 * ritorna gli ingressi nell'analisi di regressione
	 */
	@Override
	public String[] getValoriRegressione() {
		String[] risultato = new String[regressione.size()];
		regressione.copyInto(risultato);
		return risultato;
	}

	/** ritorna le descrizioni degli ingressi nell'analisi di regressione */
	public String[] getDescrizioniRegressione() {
		String[] risultato = new String[descrizioniRegressione.size()];
		descrizioniRegressione.copyInto(risultato);
		return risultato;
	}

	/** ritorna i valori delle territorialità */
	@Override
	public String[] getValoriTerritorialita() {
		String[] risultato = new String[territorialita.size()];
		territorialita.copyInto(risultato);
		return risultato;
	}

	/**
	 * Ritorna le descrizioni delle territorialità
	 * 
	 * @return stringa
	 */
	public String[] getDescrizioniTerritorialita() {
		String[] risultato = new String[descrizioniTerritorialita.size()];
		descrizioniTerritorialita.copyInto(risultato);
		return risultato;
	}

	/***
	 * <p>
	 * <b>Description:</b>
	 * </p>
	 * Ritorna la stringa relativa ad un elemento della posizione; lancia un'eccezione se il valore manca.
	 * 
	 * @param code <i>.</i>
	 * @return stringa
	 */
	public String getStringValue(String code) throws Exception {
		// Unlike getStringValueQuadroMultiplo, a missing value throws instead of returning null.
		String valore = (String) posizione.get(code);
		if (valore == null)
			throw new Exception("Valore null per posizione.get(code) con code=" + code);
		return valore;
	}

	/**
	 * <p>
	 * <b>Description:</b> ci dice se per questo caso abbiamo una territorilaità ponderata UNICA (quindi KTP101)
	 * </p>
	 */
	public boolean hasTerritorialitaPonderata() {
		if (posizione.containsKey("KTP101"))
			return true;
		else
			return false;
	}

	/***
	 * <p>
	 * <b>Description:</b> ci dice se per questo caso abbiamo una territorilaità semplice (quindi KTGENE)
	 * </p>
	 * 
	 * @return boolean
	 */
	public boolean hasTerritorialitaSemplice() {
		if (posizione.containsKey("KTGENE"))
			return true;
		else
			return false;
	}

	/***
	 * <p>
	 * <b>Description:</b> ci dice se per questo caso abbiamo una territorilaità ponderata DOPPIA (quindi KTP201)
	 * </p>
	 * 
	 * @return boolean
	 */
	public boolean hasDoppiaPonderata() {
		if (posizione.containsKey("KTP201"))
			return true;
		else
			return false;
	}

	/***
	 * <p>
	 * <b>Description:</b> identifica il numero delle territorialità ponderate (da 0 a 3) in base ai campi KTPx01
	 * presenti. Ad esempio con una KTP101 si capisce che si deve ciclare una ponderata
	 * </p>
	 * 
	 * @return int
	 */
	public int getNumeroTerrPond() {
		if (posizione.containsKey("KTP301"))
			return 3;
		else if (posizione.containsKey("KTP201"))
			return 2;
		else if (posizione.containsKey("KTP101"))
			return 1;
		else
			return 0;
	}

	/**
	 * ci dice quante territorialità semplici siano popolate (da 0 a 3)
	 * 
	 * @return intero che ci dice quante territorialità sono popolate
	 */
	public int getNumeroTerrSempl() {
		if (posizione.containsKey("KTS001"))
			return 3;
		else if (posizione.containsKey("KTS002"))
			return 2;
		else if (posizione.containsKey("KTGENE"))
			return 1;
		else
			return 0;
	}

	/**
	 * nota: la prima volta che si chiama questo metodo ponderazioneTerritoriale[0] è null, dopo la prima volta non lo
	 * è più ma non viene re-istanziato in quanto all'interno di addPondTerr si controlla sempre prima la nullità.
	 *
	 * @param arrayCluster
	 *            territorialità da analizzare
	 * @throws Exception
	 */
	public void impostaTerrPonderata(double[] arrayCluster) throws Exception {
		double numQ = contaLocaliCompilati(arrayCluster); // al metodo conta local
														// compilati se non gli passo l array come parametro usa quello globale della classe
		double clusterTerr = 0;
		for (int i = 0; i < arrayCluster.length; i++) {
			if (numQ == 0)
				clusterTerr = 0.0;
			else
				clusterTerr = ((arrayCluster[i]) / numQ) * 100;
			setValueInGericoModel("KTP10" + (i + 1), clusterTerr);
			addPondTerr(getValoreModel("KTP10" + (i + 1)));
		}
	}

	/**
	 * Same as above for series indice. For example, indice 2 writes KTP201, KTP202 and so on.
	 */
	public void impostaTerrPonderata(double[] arrayCluster, int indice) throws Exception {
		double numQ = contaLocaliCompilati(arrayCluster); // al metodo conta local
														// compilati se non gli passo l array come parametro usa quello globale della classe
		double clusterTerr = 0;
		for (int i = 0; i < arrayCluster.length; i++) {
			if (numQ == 0)
				clusterTerr = 0.0;
			else
				clusterTerr = ((arrayCluster[i]) / numQ) * 100;
			setValueInGericoModel("KTP" + indice + "0" + (i + 1), clusterTerr); // numero territorialità + 1 dato che si
																				// parte da zero
			addPondTerr(getValoreModel("KTP" + indice + "0" + (i + 1)), indice);
		}
	}

	/**
	 * log in base 10 (valori minori di 1 sono portati a 1)
	 * 
	 * @param d
	 *            <i>.</i>
	 */
	protected double log10(double d) {
		// Inputs of 1 or less, including negatives and zero, give 0.
		double divisore;
		if (d <= 1)
			divisore = 1;
		else
			divisore = d;
		return Math.log(divisore) / Math.log(10);
	}

	/**
	 * restituisce il valore massimo tra quelli passati <br>
	 *
	 *
	 * @return double.
	 * 
	 *         @deprecated
	 */
	@Deprecated
	public double max(double a, double b) {
		return Math.max(a, b);
	}

	/**
	 * restituisce il valore massimo tra quelli passati
	 * 
	 * <br>
	 * {@link #max(double, double)} <br>
	 * {@link #min(double, double)} <br>
	 * 
	 * @param a
	 *            numero 1
	 * @param b
	 *            numero 2
	 * @return double
	 */
	public double MAX(double a, double b) {
		return Math.max(a, b);
	}
	/**
	 * Restituisce il massimo tra i parametri passati
	 * 
	 * @param valori
	 *            valori double
	 * @return double Il valore massimo tra i parametri
	 */
	public double MAX(Double... valori) {
		// With no arguments the result is -Double.MAX_VALUE.
		double max = -Double.MAX_VALUE;
		for (int index = 0; index < valori.length; index++) {
			if (valori[index] > max)
				max = valori[index];
		}
		return max;
	}

	/**
	 * Calcola e restituisce il minimo tra due double
	 * 
	 * @param a
	 *            double
	 * @param b
	 *            <i>.</i>
	 * @return double
	 * @deprecated
	 */
	@Deprecated
	protected double min(double a, double b) {
		return Math.min(a, b);
	}

	/**
	 * Calcola e restituisce il minimo tra due double
	 * 
	 * @param a
	 *            double
	 * @param b
	 *            <i>.</i>
	 * @return double
	 */
	protected double MIN(double a, double b) {
		return Math.min(a, b);
	}

	/**
	 * Averages only the positive values and returns 0 when there are none.
	 */
	protected double mediaValori(Vector<Double> valori) {
		double media = 0;
		double nPositivi = 0;
		for (int i = 0; i < valori.size(); i++) {
			if (valori.get(i) > 0) {
				media += (double) valori.get(i);
				nPositivi += 1;
			}
		}
		media = media / nPositivi;

		if (nPositivi == 0)
			return 0.0;
		else
			return media;
	}

	/**
	 * Riceve una collezione di valori double e restituisce il valore massimo in uscita
	 * 
	 * @return double.
	 * 
	 */
	protected double max(double[] valori) {
		// Starts from 0, so all-negative or empty input gives 0.
		double maggiore = 0;
		for (int i = 0; i < valori.length; i++)
			maggiore = max(maggiore, valori[i]);
		return maggiore;
	}

	/**
	 * quadrato
	 * 
	 * @param d
	 *            iniziale
	 * @return finale
	 */
	protected double pow2(double d) {
		return d * d;
	}

	/***
	 * <p>
	 * <b>Description:</b> Ripristina nella posizione i valori dei campi salvati prima dello scorporo degli aggi
	 * </p>
	 * 
	 * @throws Exception
	 */
	private void ricopriCampiAggi() throws Exception {
		// Writes the saved original values back as strings. The CodiceStudio entry is written back
		// too.
		Enumeration e = valoriCampiSenzaAggi.keys();
		String chiaveCampo = null;
		String valoreCampo = null;
		while (e.hasMoreElements()) {
			chiaveCampo = (String) e.nextElement();
			valoreCampo = (String) valoriCampiSenzaAggi.get(chiaveCampo);
			setValueInGericoModel(chiaveCampo, valoreCampo);
		}
	}

	/**
	 * Arrotonda un double e lo restituisce come long
	 * 
	 * @param a
	 *            da arrotondare
	 * @return long
	 */
	protected long round(double a) {
		return Math.round(a);
	}
	/**
	 * Per default restituisce false.
	 */
	
	public boolean isScontoAttivo() throws Exception {
		return false;
	}
	/**
	 * <p>
	 * <b>Description:</b> esecuzione del calcolo per le imprese
	 * </p>
	 * 
	 * @throws Exception
	 */
	private void run() throws CaricatoreRisorsaException, MatriceException, IOException, VettoreException, CalcoloDiscriminanteException, Exception {
		// These stay at -1 and are never recomputed, so the reduction check further down can only
		// succeed when both esiti are at most -1.
		double esitoRicavoAttesoSimulato = -1;
		double esitoRicavoMinimoSimulato = -1;
		CalcoloDiscriminante moduloCalcoloDiscriminante = getModuloCalcoloDiscriminante();
		CaricatoreMatrici moduloCaricatoreMatriciRegressione = getModuloCaricatoreMatriciRegressione();
		Motore m = new Motore(getCodiceStudio(), getCodiceRegione(), moduloCalcoloDiscriminante,
				moduloCaricatoreMatriciRegressione);
		Esito e = new Esito();
		m.setEsito(e);
		// Declared revenue is revenue plus closing stock minus opening stock, floored at 0. VM81U
		// and WG72B add a study-specific field.
		double esistenze = CalcoliUtili.getEsistenze(this.posizione);
		double rimanenze = CalcoliUtili.getRimanenze(this.posizione);
		if (getCodiceStudio().equalsIgnoreCase("VM81U"))
			e.setRicavoDichiarato(max(0,
					CalcoliUtili.getRicavoDichiarato(this.posizione) + rimanenze - esistenze + this.getDoubleValue("D06701")));
		else if (getCodiceStudio().equalsIgnoreCase("WG72B"))
			e.setRicavoDichiarato(max(0,
					CalcoliUtili.getRicavoDichiarato(this.posizione) + rimanenze - esistenze + this.getDoubleValue("D01401")));
		else
			e.setRicavoDichiarato(max(0, CalcoliUtili.getRicavoDichiarato(this.posizione) + rimanenze - esistenze));
		Iva iva = new IvaImpresa(this.posizione);
		double id3 = iva.getIva();
		boolean ivaForzata = iva.isIvaForzata();
		e.setIVAForzata20(ivaForzata);
		e.setAliquotaMedia(id3);
		m.setNumCluster(this.getDescrizioniGruppiOmogenei().length);
		m.caricaMatrici();
		Vector vCf = new Vector();
		vCf.add("cf=" + getCodiceFiscale());
		CalcoloSet.scriviTrace(vCf, SystemPath.FILE_TRACE, false);
		// Reductions for favourable regimes are only computed during revenue simulation.
		if (FSMMotoreCalcolo.getIstance().getStatoCalcolo().equals(StatoMotoreCalcolo.SIMULAZIONE_RICAVI)) {
			calcoloConRiduzione = new CalcoloConRiduzione(posizione);
			if (calcoloConRiduzione.isApplicabile())
				calcoloConRiduzione.applicaRiduzioni();
		}
		Vector analisiDiscriminante = getAD();
		// vettore ingressi analisi discriminante
		setValoriCalcolatiAnalisiDiscriminante(analisiDiscriminante);
		m.setVettoreDiscriminante(valoriCalcolatiAnalisiDiscriminante);
		analisiDiscriminante.insertElementAt("Analisi discriminante", 0);
		CalcoloSet.scriviTrace(analisiDiscriminante, SystemPath.FILE_TRACE, true);
		// caricamento regressione lineare
		Vector regressione = null;

		// In regression-only scorporo, the fields are scaled only while the regression inputs are
		// built, and restored straight after. After that, the listed regression variables,
		// numbered from 1, are scaled again through the study's scorporo method.
		if (getTipologiaScorporo()
				.equals(TipologiaScorporo.SCORPORO_SOLO_REGRESSIONE) && aggiCalcolabili()) {
			// Scorporo
			salvaCampiAggi();
			double coeff_sc = getModuloCalcoloCoefficienteScorporo().calcola(this.posizione);
			double fattoreScorporo = 1-coeff_sc;
			scorporaValoriQuadroAF(fattoreScorporo);
			regressione = getRegressione();
			// scorporo di specifiche variabili dopo il calcolo della regressione
			int progressiviVarRegScorporo[] = getElencoProgressiviVariabiliRegressioneDaScorporare();
			if (progressiviVarRegScorporo != null) {
				IMetodologiaScorporaValori metodologiaScorporaValori = getModuloMetodologiaScorporaValori();
				double valoreVarReg, valoreVarRegScorporata;
				for (int indiceProgressivo = 0; indiceProgressivo < progressiviVarRegScorporo.length; indiceProgressivo++) {
					int progressivo = progressiviVarRegScorporo[indiceProgressivo];
					// perché nella regressione
					// la numerazione parte da 0
					progressivo--;
					valoreVarReg = ((Double) regressione.get(progressivo)).doubleValue();
					valoreVarRegScorporata = metodologiaScorporaValori.scorporaValore(fattoreScorporo,
							valoreVarReg);
					regressione.set(progressivo, new Double(valoreVarRegScorporata));
				}
			}
			ricopriCampiAggi();
		} else regressione = getRegressione();
		
		// The NaN flag is taken from the regression inputs before the label is inserted.
		GestisciNaN gestioneNan = new GestisciNaN(regressione);
		this.presenzaNaN = gestioneNan.isNaN();

		// vettore ingressi regressione
		setValoriCalcolatiRegressione(regressione);
		m.setMatriceVariabiliRegressione(Motore.vector2matrix(regressione));
		regressione.insertElementAt("Regressione", 0);
		CalcoloSet.scriviTrace(regressione, SystemPath.FILE_TRACE, true);

		Vector probabilitaCluster = m.calcola();
		calcolaEtaP(m);
		/* CONTROLLO SU SCONTI */
		gestisciSconti(e);
		// Expected revenue is clamped to the range 0 to 9.9999999999E10, and minimum revenue is
		// floored at 0.
		double esitoRicavoAtteso = min(9.9999999999E+10D, max(0, e.getRicavoAtteso()));
		double esitoRicavoMinimo = max(0, e.getRicavoMinimo());
		double esitoRicavoDichiarato = round(e.getRicavoDichiarato());
		aliquotaMedia = e.getAliquotaMedia();
		double ivaMin = 0;
		double ivaMax = 0;
		// VAT on the gap, rounded. For example, minimum 120000, declared 100000 and rate 20 give
		// 4000. A negative gap is saved as 0.
		ivaMin = round((esitoRicavoMinimo - esitoRicavoDichiarato) * aliquotaMedia / 100);
		ivaMax = round((esitoRicavoAtteso - esitoRicavoDichiarato) * aliquotaMedia / 100);
		e.setIvaDovuta(max(0, ivaMin));
		e.setIvaDovutaMax(max(0, ivaMax));

		if((calcoloConRiduzione!=null) && (calcoloConRiduzione.isApplicabile()) && (esitoRicavoAttesoSimulato >= esitoRicavoAtteso) && (esitoRicavoMinimoSimulato >= esitoRicavoMinimo))
		{
			calcoloConRiduzione.setIsApplicabile(false);
		}
		
		salvaValoriProbabilitaAppartenenzaCluster(probabilitaCluster);
		trasformaProbComeSpecifica(e.getVettoreCluster()); // Estraggo le probabilità dal vettore
		setClusterValueInGericoModel();
		setValueInGericoModel("KGRIST", esitoRicavoAtteso);
		setValueInGericoModel("KNRIST", esitoRicavoAtteso);
		setValueInGericoModel("KGRIMI", esitoRicavoMinimo);
		setValueInGericoModel("KNRIMI", esitoRicavoMinimo);
		setValueInGericoModel("KIALME", MetodiUtili.trasformaComeDaSpecifica(4, aliquotaMedia, 2)); // Percentuale a due decimali
		setValueInGericoModel("KIRIST", e.getIvaDovutaMax());
		setValueInGericoModel("KIRIMI", e.getIvaDovuta());
		// Congruous when declared revenue reaches the expected one and at least one value is
		// non-zero, or when all three are zero. KFCONG stores 0 for congruous and 1 otherwise.
		flagCongruo = (esitoRicavoDichiarato >= esitoRicavoAtteso
				&& (esitoRicavoDichiarato != 0 || esitoRicavoMinimo != 0 || esitoRicavoAtteso != 0))
				|| (esitoRicavoDichiarato == 0 && esitoRicavoMinimo == 0 && esitoRicavoAtteso == 0);
		setValueInGericoModel("KFCONG", (flagCongruo ? 0 : 1)); // Flag di congruità
		// Recomputed from the posizione after the engine has run, with the same formula used for
		// the esito.
		esistenze = CalcoliUtili.getEsistenze(this.posizione);
		rimanenze = CalcoliUtili.getRimanenze(this.posizione);
		if (getCodiceStudio().equalsIgnoreCase("VM81U"))
			this.ricavoDichiarato = max(0,
					CalcoliUtili.getRicavoDichiarato(this.posizione) + rimanenze - esistenze + this.getDoubleValue("D06701"));
		else if (getCodiceStudio().equalsIgnoreCase("WG72B"))
			this.ricavoDichiarato = max(0,
					CalcoliUtili.getRicavoDichiarato(this.posizione) + rimanenze - esistenze + this.getDoubleValue("D01401"));
		else
			this.ricavoDichiarato = max(0, CalcoliUtili.getRicavoDichiarato(this.posizione) + rimanenze - esistenze);
		// The stored results are read back from the posizione, in their string form.
		this.ricavoStimato = getDoubleValue("KGRIST");
		this.ricavoMinimo = getDoubleValue("KGRIMI");
		this.ivaRicavoStimato = getDoubleValue("KIRIST");
		this.ivaRicavoMinimo = getDoubleValue("KIRIMI");
		// Coherence indicators run only for studies flagged as evolved for 2015.
		if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(getCodiceStudio(), 2015))
			applicaIndicatoriEconomici();
	}

	@Deprecated
	private void applicaIndicatoriEconomici() throws Exception {
		VentilatoreCoerenza ventilatoreCoerenza;
		Indice indice;
		String codiceStudio = getCodiceStudio();
		int modello = Integer.parseInt((String) this.posizione.get("ModelloDichiarazione"));
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
		// The persona-fisica flag chooses which formula variant is used.
		boolean isPersonaFisica = isCodFisc();
		boolean isImpresa=false;
		if(!CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
			if(tipoReddito==1)
				isImpresa=true;
			else
				isImpresa=false;
		else
			isImpresa=false;
		MappaturaCoerenza mappaturaCoerenza = new MappaturaCoerenza(mStudioDiSettore);
		String[] elencoIndiciCoerenza = mappaturaCoerenza.getElencoIndicatoriCoerenza();
		tabellaIndicatoriEconomici.put(codiceStudio, elencoIndiciCoerenza);
		ventilatoreCoerenza = new VentilatoreCoerenza(this, codiceStudio,isImpresa);
		String[] indicatori = tabellaIndicatoriEconomici.get(this.getCodiceStudio());
		this.indici = new Indice[indicatori.length];
		for (int j = 0, size = indicatori.length; j < size; j++) {
			Map<String, String> mappaMetaData = mappaturaCoerenza.getMetaData(indicatori[j]);
			String formulaCO = mappaturaCoerenza.getFormula(indicatori[j], isPersonaFisica);
			String descrizione = mappaturaCoerenza.getDescrizione(indicatori[j]);
			StringBuffer sbCalcoloClassName = new StringBuffer("zallavo.IDTE.studi2017.motore.calcolo.adreg");
			sbCalcoloClassName.append(".Calcolo");
			StringBuffer sbIndiceClassName = new StringBuffer("zallavo.IDTE.studi2017.motore.calcolo.coerenza");
			sbIndiceClassName.append(".").append(indicatori[j]);
			Class c = Class.forName(sbIndiceClassName.toString());
			Constructor co = c.getConstructor(Class.forName(sbCalcoloClassName.toString()), String.class, String.class,
					Ventilatore.class, Map.class);
			indice = (Indice) co.newInstance(this, formulaCO, descrizione, ventilatoreCoerenza, mappaMetaData);
			this.indici[j] = indice;
			verificaNaNsuValoreCalcolatoIndice(indice.valoreCalcolato);
		}
		salvaIndicatoriEconomici();
	}

	/**
	 * Returns true for NaN or infinite values. The result is not used by the caller.
	 */
	private boolean verificaNaNsuValoreCalcolatoIndice(double valoreCalcolato) {
		if (Double.isInfinite(valoreCalcolato) || Double.isNaN(valoreCalcolato))
			return true;
		else
			return false;
	}

	/**
	 * Writes the cluster probabilities to KP0001 and onwards. For example, j = 9 gives KP0010.
	 */
	private void setClusterValueInGericoModel() throws Exception {
		for (int j = 0, size = probabilita.length; j < size; j++) {
			if (j < 9) { // Se il Cluster è inferiore a 10
				setValueInGericoModel("KP000" + (j + 1), probabilita[j]);
			} else {
				setValueInGericoModel("KP00" + (j + 1), probabilita[j]);
			}
		}
	}

	private void runProf() throws CaricatoreRisorsaException, MatriceException, IOException, VettoreException, CalcoloDiscriminanteException, Exception {
		CalcoloDiscriminante moduloCalcoloDiscriminante = getModuloCalcoloDiscriminante();
		CaricatoreMatrici moduloCaricatoreMatriciRegressione = getModuloCaricatoreMatriciRegressione();
		Motore m = new Motore(getCodiceStudio(), getCodiceRegione(), moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		Esito e = new Esito();
		m.setEsito(e);
		// For professionals the declared amount is the quadro G fees, with no stock adjustment and
		// no reduction step.
		e.setRicavoDichiarato(CalcoliUtili.getCompensiDichiaratiG(this.posizione));
		Iva iva = new IvaAutonomo(this.posizione);
		double id3 = iva.getIva();
		boolean ivaForzata = iva.isIvaForzata();
		e.setIVAForzata20(ivaForzata);
		e.setAliquotaMedia(id3);
		m.setNumCluster(this.getDescrizioniGruppiOmogenei().length);
		// Studies with a double accounting section load the professional matrices.
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(getCodiceStudio()))
			m.caricaMatriciProf();
		else
			m.caricaMatrici();
		Vector analisiDiscriminante = getAD();
		// vettore ingressi analisi discriminante
		setValoriCalcolatiAnalisiDiscriminante(analisiDiscriminante);
		m.setVettoreDiscriminante(valoriCalcolatiAnalisiDiscriminante);
		analisiDiscriminante.insertElementAt("Analisi discriminante", 0);
		Vector vCf = new Vector();
		vCf.add("cf=" + getCodiceFiscale());
		CalcoloSet.scriviTrace(vCf, SystemPath.FILE_TRACE, false);
		CalcoloSet.scriviTrace(analisiDiscriminante, SystemPath.FILE_TRACE, true);
		// caricamento regressione lineare
		Vector regressione = getRegressione();
		setValoriCalcolatiRegressione(regressione);
		m.setMatriceVariabiliRegressione(Motore.vector2matrix(regressione));
		regressione.insertElementAt("Regressione", 0);
		CalcoloSet.scriviTrace(regressione, SystemPath.FILE_TRACE, true);
		Vector probabilitaCluster = m.calcola();
		calcolaEtaP(m);
		/* CONTROLLO SU SCONTI */
		gestisciSconti(e);
		double esitoRicavoAtteso = min(9.9999999999E+10D, max(0, e.getRicavoAtteso()));
		double esitoRicavoMinimo = max(0, e.getRicavoMinimo());
		double esitoRicavoDichiarato = round(e.getRicavoDichiarato());
		aliquotaMedia = e.getAliquotaMedia();
		double ivaMin = 0;
		double ivaMax = 0;
		ivaMin = round((esitoRicavoMinimo - esitoRicavoDichiarato) * aliquotaMedia / 100);
		ivaMax = round((esitoRicavoAtteso - esitoRicavoDichiarato) * aliquotaMedia / 100);
		e.setIvaDovuta(max(0, ivaMin));
		e.setIvaDovutaMax(max(0, ivaMax));
		salvaValoriProbabilitaAppartenenzaCluster(probabilitaCluster);
		trasformaProbComeSpecifica(e.getVettoreCluster()); // Estraggo le probabilità dal vettore
		setClusterValueInGericoModel();
		setValueInGericoModel("KGRIST", esitoRicavoAtteso);
		setValueInGericoModel("KNRIST", esitoRicavoAtteso);
		setValueInGericoModel("KGRIMI", esitoRicavoMinimo);
		setValueInGericoModel("KNRIMI", esitoRicavoMinimo);
		setValueInGericoModel("KIALME", MetodiUtili.trasformaComeDaSpecifica(4, aliquotaMedia, 2)); // Percentuale a due decimali
		setValueInGericoModel("KIRIST", e.getIvaDovutaMax());
		setValueInGericoModel("KIRIMI", e.getIvaDovuta());
		flagCongruo = (esitoRicavoDichiarato >= esitoRicavoAtteso
				&& (esitoRicavoDichiarato != 0 || esitoRicavoMinimo != 0 || esitoRicavoAtteso != 0))
				|| (esitoRicavoDichiarato == 0 && esitoRicavoMinimo == 0 && esitoRicavoAtteso == 0);
		setValueInGericoModel("KFCONG", (flagCongruo ? 0 : 1)); // Flag di congruità
		this.ricavoDichiarato = CalcoliUtili.getCompensiDichiaratiG(this.posizione);
		this.ricavoStimato = getDoubleValue("KGRIST");
		this.ricavoMinimo = getDoubleValue("KGRIMI");
		this.ivaRicavoStimato = getDoubleValue("KIRIST");
		this.ivaRicavoMinimo = getDoubleValue("KIRIMI");
		if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(getCodiceStudio(), 2015))
			applicaIndicatoriEconomici();
	}

	/**
	 * Starts a fresh copy holding only CodiceStudio. The study module, when present, adds the
	 * aggi-related fields.
	 */
	private void salvaCampiAggi() throws Exception {
		valoriCampiSenzaAggi = new Hashtable();
		String codiceCampo = null;
		String appo = null;
		String codiceStudio = (String) posizione.get("CodiceStudio");
		valoriCampiSenzaAggi.put("CodiceStudio", codiceStudio);
		ISalvaCampiAggi salvaCampiAggi = getModuloSalvaCampiAggi();
		if (salvaCampiAggi != null)
			salvaCampiAggi.salva(posizione, valoriCampiSenzaAggi);
	}

	private void salvaIndicatoriEconomici() throws Exception {
		for (int j = 0; j < indici.length; j++) {
			String codiceIndice = indici[j].getCodiceIndice();
			// Indices with an applicability flag also write it under the code with suffix X.
			if (indici[j] instanceof IIndiceConApplicabilita) {
				String codiceCampoApplicabile = codiceIndice + "X";
				setValueInGericoModel(codiceCampoApplicabile, ((IIndiceConApplicabilita) indici[j]).getFlagApplicabilita());
			}
			// IndiceNice writes only its coherence result, under B. The other indices write fields
			// A to F and J, and DuScorte also writes T, U and V for the listed studies.
			if (indici[j] instanceof IndiceNice)
				setValueInGericoModel(codiceIndice + "B", indici[j].coerente());
			else {
				String className = indici[j].getClass().toString();
				className = className.substring(className.lastIndexOf(".") + 1);
				setValueInGericoModel(codiceIndice + "A", indici[j].calcolabile());
				setValueInGericoModel(codiceIndice + "B", indici[j].coerente());
				setValueInGericoModel(codiceIndice + "C", indici[j].segno());
				setValueInGericoModel(codiceIndice + "D", indici[j].getValoreCalcolato());
				setValueInGericoModel(codiceIndice + "E", indici[j].getValoreMinimo());
				setValueInGericoModel(codiceIndice + "J", indici[j].getSegnoValoreMinimo());
				setValueInGericoModel(codiceIndice + "F", indici[j].getValoreMassimo());
				if (className.equals("DuScorte")) {
					if (CodiciStudio.CodiciStudioService.ricercaCodStudio(getCodiceStudio(), CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF)) {
						setValueInGericoModel(codiceIndice + "T", ((DuScorte) indici[j]).getValoreRF());
						setValueInGericoModel(codiceIndice + "U", ((DuScorte) indici[j]).getSogliaRF());
						setValueInGericoModel(codiceIndice + "V", ((DuScorte) indici[j]).isRFCalcolabile());
					}
				}
			} // else IndiceNice
			// A coherence value of 1 marks the whole study as not coherent. The flag is never set
			// back to true.
			if (indici[j].coerente() == 1)
				studioCoerente = false;
		}
	}

	/**
	 * Sconti su VK56U: aggiunge ai ricavi la quota dei compensi indicata in D01101
	 * 
	 * @param e
	 *            Esito che contiene i ricavi attesi
	 */
	protected void scontiVK56U(Esito e) throws Exception {
		// Adds the D01101 percentage of the quadro G fees to both expected and minimum revenue,
		// rounded. For example, 10 percent of 50000 adds 5000.
		e.setRicavoAtteso(Math.round(e.getRicavoAtteso()
				+ CalcoliUtili.getCompensiDichiaratiG(this.posizione) * (getDoubleValue("D01101") / 100)));
		e.setRicavoMinimo(Math.round(e.getRicavoMinimo()
				+ CalcoliUtili.getCompensiDichiaratiG(this.posizione) * (getDoubleValue("D01101") / 100)));
	}

	/**
	 * Sconti su VK20U: aggiunge ai ricavi la quota dei compensi indicata in D03301
	 * 
	 * @param e
	 *            Esito che contiene i ricavi attesi
	 */
	protected void scontiVK20U(Esito e) throws Exception {
		e.setRicavoAtteso(Math.round(e.getRicavoAtteso()
				+ CalcoliUtili.getCompensiDichiaratiG(this.posizione) * (getDoubleValue("D03301") / 100)));
		e.setRicavoMinimo(Math.round(e.getRicavoMinimo()
				+ CalcoliUtili.getCompensiDichiaratiG(this.posizione) * (getDoubleValue("D03301") / 100)));
	}

	/**
	 * Sconti su TG57U: aggiunge ai ricavi attesi la quota dei ricavi indicata in D00101
	 * 
	 * @param e
	 *            Esito che contiene i ricavi attesi
	 */

	protected void scontiTG57URicavi(Esito e) throws Exception {
		// Uses revenue instead of fees, with the D00101 percentage.
		e.setRicavoAtteso(round(e.getRicavoAtteso() + CalcoliUtili.getRicavi(this.posizione) * getDoubleValue("D00101") / 100));
		e.setRicavoMinimo(round(e.getRicavoMinimo() + CalcoliUtili.getRicavi(this.posizione) * getDoubleValue("D00101") / 100));
	}



	/**
	 * Scorpora tutti i campi memorizzati nell'hashtable valoriCampiSenzaAggi applicando la metodologia di scorporo
	 * dello studio e memorizza i valori scorporati nella posizione
	 * 
	 * @param coeff_sc il fattore di scorporo da applicare
	 * @throws Exception
	 */
	protected void scorporaValoriQuadroAF(double coeff_sc) throws Exception {
		// Without a scorporo method the posizione is left unchanged. CodiceStudio is taken out for
		// the loop because it is not numeric, and put back afterwards.
		IMetodologiaScorporaValori metodologiaScorporaValori = getModuloMetodologiaScorporaValori();
		if (metodologiaScorporaValori != null) {
			Enumeration e = getValoriCampiSenzaAggi().keys();
			String chiaveCampo = null;
			double valoreCampo = 0.0;
			getValoriCampiSenzaAggi().remove("CodiceStudio");
			while (e.hasMoreElements()) {
				chiaveCampo = (String) e.nextElement();
				valoreCampo = Double.valueOf((String) getValoriCampiSenzaAggi().get(chiaveCampo));
				double valoreCampoScorporato = metodologiaScorporaValori.scorporaValore(coeff_sc, valoreCampo);
				setValoreStringa(chiaveCampo, new Double(valoreCampoScorporato).toString());
			}
			getValoriCampiSenzaAggi().put("CodiceStudio", this.posizione.get("CodiceStudio"));
		}
	}
	/**
	 * Metodo per impostare il messaggio aggi
	 * 
	 * @param messaggioAggi
	 *            messaggio aggi
	 */
	public void setMessaggioAggi(String messaggioAggi) {
		fieldMessaggioAggi = messaggioAggi;
	}
	

	/**
	 * Metodo per impostare il messaggio dei ricavi
	 * 
	 * @param messaggioRicavi
	 *            messaggio ricavi
	 */
	public void setMessaggiRicavi(String messaggioRicavi) {
		fieldMessaggioRicavi = messaggioRicavi;
	}
	
	/***
	 * <p>
	 * <b>Description:</b> metodo per impostare un valore double nella posizione
	 * </p>
	 */
	protected void setValueInGericoModel(String code, double value) throws Exception {
		setValoreStringa(code, Double.toString(value));
	}
	/**
	 * Metodo che reimposta un codice, preso in ingresso, con il valore preso in ingresso
	 *
	 * @param code
	 *            Codice_id
	 * @param value
	 *            valore da reimpostare
	 */
	protected void setValueInGericoModel(String code, long value) throws Exception {
		setValoreStringa(code, Long.toString(value, 10));
	}

	/**
	 * Metodo che reimposta un codice, preso in ingresso, con il valore preso in ingresso
	 * 
	 * @param code
	 *            Codice_id
	 * @param value
	 *            valore da reimpostare
	 * @throws Exception
	 */
	protected void setValueInGericoModel(String code, String value) throws Exception {
		setValoreStringa(code, value);
	}

	/**
	 * Ritorna l'esito del controllo di coerenza
	 * 
	 * @return TRUE se non sono state riscontrate incoerenze, FALSE se ne sono state riscontrate
	 */
	public boolean studioCoerente() {
		return studioCoerente;
	}

	/**
	 * Metodo che trasforma l'array di valori probabilità in stringhe di 6 cifre
	 * 
	 * @param v Vector con le probabilità dei cluster
	 */
	private void trasformaProbComeSpecifica(Vector v) {
		// Each probability becomes a 6-character code with no decimal separator, padded with zeros
		// or cut to length. For example, 0.125 formats as "0.125", becomes "0125" and then
		// "012500". Values in exponent form are not padded.
		int lunghezzaBeanProb = 6;
		Vector dati = trasformaProbInDecimale(v);
		verificaSommaProbabilita(dati);
		probabilita = new String[dati.size()];
		DecimalFormat df = new DecimalFormat("#.#####");
		df.applyPattern("#.#####");
		for (int j = 0, size = dati.size(); j < size; j++) {
			String value = (String) dati.elementAt(j);
			String val = df.format(new Double(value));
			value = MetodiUtili.togliVirgoleOPunti(val);
			if (value.length() > lunghezzaBeanProb) {
				value = value.substring(0, lunghezzaBeanProb);
			} else {
				if (value.indexOf("E") == -1)
					while (value.length() < lunghezzaBeanProb)
						value = value + "0";
			}
			probabilita[j] = value;
		}
	}

	/**
	 * Metodo che trasforma l'array di valori probabilità percentuali in valori decimali
	 * 
	 * @param v Vector con le probabilità percentuali
	 */
	private Vector trasformaProbInDecimale(Vector v) {
		Vector dati = new Vector();
		for (int j = 0, size = v.size(); j < size; j++) {
			// Converts percentage text to a decimal fraction. For example, "12.5" becomes "0.125",
			// "3.4" becomes "0.034", "0.0" becomes "0" and "100.0" becomes "1". This only holds
			// for values below 100 with one or two integer digits.
			String value = ((String[]) v.elementAt(j))[1];
			if (value.equals("0.0")) {
				value = "0";
			} else if (value.equals("100.0")) {
				value = "1";
			} else {
				int n = value.indexOf(".");
				value = MetodiUtili.togliVirgoleOPunti(value);
				if (n == 1) {
					value = "0.0" + value;
				} else
					value = "0." + value;
			}
			dati.addElement(value);
		}
		return dati;
	}

	private void verificaSommaProbabilita(Vector dati) {
		int lunghezzaBeanProb = 6;
		double valore;
		int indiceMin = -1;
		int indiceMax = -1;
		double min = Double.MAX_VALUE;
		double max = Double.MIN_VALUE;
		double somma = 0;
		for (int i = 0, size = dati.size(); i < size; i++) {
			valore = new Double((String) dati.elementAt(i)).doubleValue();
			// Non-zero values up to 0.00001 count as 0.00001 in the sum.
			if(valore <= 1e-05 && valore != 0.0)
				{
					valore=1e-05;
					somma+=1e-05;
				}
			else 
				{
					somma+=valore;
				}
			if (valore < min) {
				min = valore;
				indiceMin = i;
			}
			if (valore > max) {
				max = valore;
				indiceMax = i;
			}
		}
		/*
		 * Se la somma è inferiore a 1 la differenza sarà quindi aggiunta alla probabilità che è minore. Comunque non è
		 * detto che l'errore sia accettabile.
		 */
		if (somma < 1) {
			String value = (String) dati.elementAt(indiceMin);
			double d1 = (new Double(value)).doubleValue();
			double d2 = (new Double(1 - somma)).doubleValue();
			d2 = Math.rint(d2 * 1000);
			d2 /= 1000;
			value = (new Double(d1 + d2)).toString();
			// Keeps up to 7 characters, which is one more than the field width.
			// trasformaProbComeSpecifica cuts it to 6 later.
			if (value.length() > lunghezzaBeanProb)
				value = value.substring(0, lunghezzaBeanProb + 1);
			dati.setElementAt(value, indiceMin);
		} else if (somma > 1) {
			/* Se la somma è maggiore di 1 la differenza sottratta alla probabilità che è maggiore. */
			String value = (String) dati.elementAt(indiceMax);
			double d1 = (new Double(value)).doubleValue();
			double d2 = (new Double(somma - 1)).doubleValue();
			d2 = Math.rint(d2 * 1000);
			d2 /= 1000;
			value = (new Double(d1 - d2)).toString();
			if (value.length() > lunghezzaBeanProb)
				value = value.substring(0, lunghezzaBeanProb + 1);
			dati.setElementAt(value, indiceMax);
		}
	}
	/**
	 * @return Ritorna il cluster territoriale usato per il controllo di coerenza
	 */
	public int getTerrCoerenza() {
		return this.terrCoerenza;
	}
	/**
	 * @return Ritorna l'array dei cluster territoriali usati per il controllo di coerenza
	 */
	public int[] getArrayTerrCoerenza() {
		return this.arrayClusterTerr;
	}
	/**
	 * calcoloConRiduzione resta null fino a quando non viene istanziato durante il calcolo in simulazione ricavi
	 * o impostato dall'esterno.
	 * 
	 * @return CalcoloConRiduzione.
	 */
	public CalcoloConRiduzione getCalcoloConRiduzione() {
		return calcoloConRiduzione;
	}
	/**
	 * Fornisce il numero di quadri multipli di un caso.
	 */
	public int getNumeroQuadriMultipli() {
		// QuadriMultipli must be present and numeric, or this throws. Every per-unit loop relies
		// on it.
		return new Double((String) posizione.get("QuadriMultipli")).intValue();
	}
	/**
	 * Fornisce il se un codice appartiene o no ai quadri multipli
	 * 
	 * @param codice
	 *            Codice da cercare
	 */
	protected boolean appartieneAlQM(String codice) {
		// Any code that is not a direct key counts as a multiple-quadro field.
		if (posizione.containsKey(codice))
			return false;
		else
			return true;
	}
	/** Ritorna la tipologia di reddito prevalente nella dichiarazione */
	public int getTipoReddito() {
		return new Double((String) posizione.get("TipRedd")).intValue();
	}
	/** Ritorna il codice fiscale contenuto nel riepilogo */
	protected String getCodiceFiscale() {
		return (String) posizione.get("CodiceFiscale");
	}
	/***
	 * <p>
	 * <b>Description:</b> Metodo che reimposta la stringa code con l'oggetto double
	 * </p>
	 */
	protected void setDoubleValue(String code, double value) {
		posizione.put(code, new Double(value));
	}
	/**
	 * Metodo che reimposta un valore nella posizione
	 *
	 * @param code
	 *            Codice_id
	 * @param value
	 *            valore da reimpostare
	 * @see #setValueInGericoModel(String,String)
	 */
	public void setValoreStringa(String code, String value) {
		posizione.put(code, value);
	}
	/***
	 * E' il metodo che calcola l eta dall'anno di nascita contenuto nel codice fiscale
	 * 
	 * @param codiceFiscale
	 *            codice fiscale
	 * @return età
	 */
	public int calcolaEta(String codiceFiscale) {
		// Takes the two year digits at positions 6 and 7 as 19xx and subtracts from 2016. For
		// example, "80" gives 36.
		int eta = 2016 - (Integer.parseInt(codiceFiscale.substring(6, 8)) + 1900);
		return eta;
	}

	/**
	 * il metodo davanti ad un determinato codice catastale ritorna il cluster corrispondente.
	 *
	 * @param nomeFile
	 *            è il nome del file territorialità.
	 * @param codiceCatastale
	 *            il codice identificativo del cluster da cercare
	 * @param tipo
	 *            0 per il cluster comunale, 1 per il provinciale (chiave sigla provincia), 2 per il provinciale
	 *            (chiave codice passato), 3 per il regionale
	 * @return cluster
	 * @exception Exception
	 */
	public int getClusterTerritoriale(String nomeFile, String codiceCatastale, int tipo) throws Exception {
		Hashtable ht = null;
		StringBuffer key = new StringBuffer(nomeFile);
		String szKey = null;
		String provincia = null;
		String codiceRegione;
		int cluster = -1;

		if (codiceCatastale.trim().equals(""))
			return cluster;

		/* Generazione chiave Hashtable */
		switch (tipo) {
			case 0: {
				ht = htTerritorialitaComunale;
				key.append(codiceCatastale);
				szKey = key.toString();
				if (!ht.containsKey(szKey))
					CalcoloSet.caricaHtTerritorialitaComunale(nomeFile, ht, mCorrispondenzaRisorseStudio);
				break;
			}
			case 1: {
				ht = htTerritorialitaProvinciale;
				provincia = getSiglaProvinciaDaCodiceCatastale(codiceCatastale);
				key.append(provincia);
				szKey = key.toString();
				if (!ht.containsKey(szKey))
					CalcoloSet.caricaHtTerritorialitaProvinciale(nomeFile, ht, mCorrispondenzaRisorseStudio);
				break;
			}
				case 2: {
					ht = htTerritorialitaProvinciale;
					key.append(codiceCatastale);
					szKey = key.toString();
					if (!ht.containsKey(szKey))
						CalcoloSet.caricaHtTerritorialitaProvinciale(nomeFile, ht, mCorrispondenzaRisorseStudio);
					break;
				}
			case 3:{
				ht = htTerritorialitaRegionale;
				codiceRegione = getRegione(codiceCatastale);
				key.append(codiceRegione);
				szKey = key.toString();
				if (!ht.containsKey(szKey))
					CalcoloSet.caricaHtTerritorialitaRegionale(nomeFile, ht, mCorrispondenzaRisorseStudio);
				break;
			}		
		} // fine switch

		/* Estrazione valore */
		cluster = (Integer) ht.get(szKey);
		return cluster;
	}
	/**
	 * Metodo utilizzato per stabilire quali sono i quadri multipli che contengono contemporaneamente tutti questi campi: array
	 * di ingresso.Nel caso in cui non è verificata almeno una di queste condizioni il quadro non rientra.
	 * 
	 * @param codCampi
	 *            codici dei campi da cercare contemporaneamente
	 * @return quadri contenti i campi
	 * 
	 */
	protected int[] getQMConCampiAnd(String[] codCampi) {
		int nQm = getNumeroQuadriMultipli();
		int[] QM = new int[nQm];
		int index = 0;
		for (int k = 0; k < nQm; k++) {
			int app = 0;
			for (int j = 0; j < codCampi.length; j++)
				if (getDoubleValueQuadroMultiplo(codCampi[j], k) > 0)
					app++;
			if (app == codCampi.length) {
				QM[index] = k;
				index++;
			}
		}
		return QM;
	}
	/**
	 * Metodo utilizzato per stabilire quali sono i quadri multipli che contengono almeno uno di questi campi.
	 * Nel caso in cui è verificato almeno una di queste condizioni il quadro rientra.
	 * 
	 * @param codCampi
	 *            codici dei campi da cercare
	 * @return quadri contenti i campi
	 */
	protected int[] getQMConCampiOr(String[] codCampi) {
		int nQm = getNumeroQuadriMultipli();
		int[] QM = new int[nQm];
		int index = 0;
		for (int k = 0; k < nQm; k++) {
			int app = 0;
			for (int j = 0; j < codCampi.length; j++)
				if (getDoubleValueQuadroMultiplo(codCampi[j], k) > 0)
					app++;
			if (app > 0) {
				QM[index] = k;
				index++;
			}
		}
		return QM;
	}
	/**
	 * Metodo utilizzato per restituire il valore di un campo dell'unità locale in cui la somma dei campi passati
	 * come primo parametro è più elevata.
	 * 
	 * @param campoSomma
	 *            campi da sommare in quadro multiplo
	 * @param campoValore
	 *            campo del cui valore necessito
	 * @return maggiore
	 */
	protected double getQMConSommaMax(String[] campoSomma, String campoValore) {
		double val = 0;
		double max = 0;
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			maxTemp = 0;
			for (int j = 0; j < campoSomma.length; j++)
				maxTemp += getDoubleValueQuadroMultiplo(campoSomma[j], i);
			if (maxTemp >= max) {
				val = getDoubleValueQuadroMultiplo(campoValore, i);
				max = maxTemp;
			}
		}
		return val;
	}

	/** 
	 * Metodo utilizzato per restituire il valore di un campo dell'unità locale in cui la somma dei campi passati
	 * come primo parametro è più elevata, nei casi di parità dal multiplo successivo non le considera
	 * @param campoSomma
	 *            campi da sommare in quadro multiplo
	 * @param campoValore
	 *            campo del cui valore necessito
	 * @return maggiore
	 */
	protected double getQMConSommaMaxPrimo(String[] campoSomma,	String campoValore) {
		double val = 0;
		double max = -1; 
		double maxTemp = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int i = 0; i < nNumeroQuadri; i++) {
			maxTemp = 0;
			for (int j = 0; j < campoSomma.length; j++)
				maxTemp += getDoubleValueQuadroMultiplo(campoSomma[j], i);
			if (maxTemp > max) {
				val = getDoubleValueQuadroMultiplo(campoValore, i);
				max = maxTemp;
			}
		}
		return val;
	}
	
	/**
	 * @param valore the ricavoMinimo to set
	 */
	public void setRicavoMinimo(double valore) {
		this.ricavoMinimo = valore;
	}
	/**
	 * @param valore the ricavoStimato to set
	 */
	public void setRicavoStimato(double valore) {
		this.ricavoStimato = valore;
	}
	/**
	 * Ritorna la ponderazione sui mesi di attività; vale 1 se il flag di inizio/cessazione attività è 0
	 */
	public double getPonderazioneMesi() throws Exception {
		double ponderazioneMesi = 0;
		double flagInizioAttivita = 0;
		ponderazioneMesi = getDoubleValue("MesiAttPerImp") / 12;
		flagInizioAttivita = getDoubleValue("InizioCessazione"); // flag che indica se devo considerare la
																// prorata mesi oppure no
		if (flagInizioAttivita == 0) {
			ponderazioneMesi = 1;
		}
		return ponderazioneMesi;
	}

	protected Map<String, Double> leggiFileDifferenzialeComunale(String nomeFile) throws CaricatoreRisorsaException {
		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale(nomeFile, mCorrispondenzaRisorseStudio);
		Map<String, Double> vDifferenzialiComunali = caricatoreTerritorialitaComunale.getMappa();
		return vDifferenzialiComunali;
	}

	/**
	 * Averages the municipal differentials over the filled units and rounds the result to 4
	 * decimals. With no filled unit and anagrafica set, the anagraphic municipality is used. Every
	 * unit is examined, and only the filled ones are counted.
	 */
	public double getSommaDifferenzialiComunali(String nomeFile,
            String campoComune, String[] campiRichiesti, boolean anagrafica)
            			throws Exception {
		double sommaDifferenziali = 0;
		Map<String, Double> v = leggiFileDifferenzialeComunale(nomeFile);
		int somaQuadriVal = 0;
		int nQuadriM = (int) getUnitaLocaliCompilate(campiRichiesti);
		if ((nQuadriM != 0) || !anagrafica)
			for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
				int valorizzato = 0;
				for (int j = 0; j < campiRichiesti.length; j++) {
					String valore = getStringValueQuadroMultiplo(campiRichiesti[j], i);
					if (valore == null){
						valore = "0";
					}
					else{
						valore = valore.trim();
					}
					if (valore.equals("0.0"))
						valore = "0";
					if (!valore.equals("") && !valore.equals("0"))
						valorizzato++;
				}
				if (valorizzato > 0) {
					String codiceCatastaleQuadroB = getStringValueQuadroMultiplo(campoComune, i);
					// A municipality missing from the file fails on unboxing.
					sommaDifferenziali += v.get(codiceCatastaleQuadroB);
					somaQuadriVal++;
				}
			}
		else {
			String valore = getStringValue("CodiceCatastale");
			sommaDifferenziali += v.get(valore);
			somaQuadriVal++;
		}
		if (somaQuadriVal == 0)
			sommaDifferenziali = 0;
		else
			sommaDifferenziali /= somaQuadriVal;
		sommaDifferenziali = CalcoliUtili.roundSas8(sommaDifferenziali, 4);
		return sommaDifferenziali;
	}
	
	/**
	 * Somma i differenziali regionali dei codici indicati pesati con la percentuale dei rispettivi campi, poi aggiunge
	 * le maggiorazioni pesate sul differenziale massimo; il risultato è arrotondato.
	 *
	 * @param nomeFile Il nome del file da verificare
	 * @param campi campi con le percentuali
	 * @param codici codici delle regioni corrispondenti ai campi
	 * @param maggiorazione campi con le percentuali di maggiorazione
	 * @param arrotondamento Numero di cifre di arrotondamento
	 *
	 * @exception Exception Al verificarsi di un errore imprevisto
	 * @return la somma differenziale regionale maggiorata
	 */
	protected double getSommaDifferenzialiRegionali(String nomeFile, String[] campi, String[] codici, String[] maggiorazione, int arrotondamento) throws Exception {
		double somma = 0;
		double maxDifferenziale = 0;
		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale(nomeFile, mCorrispondenzaRisorseStudio);
		for (int i = 0; i < campi.length; i++) {
			double differenzialeIesimo = caricatoreTerritorialitaRegionale.valoreRegionaleDaCodiceRegione(codici[i]);
			somma += differenzialeIesimo * (getDoubleValue(campi[i]) / 100);
			maxDifferenziale = (differenzialeIesimo > maxDifferenziale) ? differenzialeIesimo : maxDifferenziale;
		}
		for (int i = 0; i < maggiorazione.length; i++)
			somma += getDoubleValue(maggiorazione[i]) * maxDifferenziale / 100;
		somma = CalcoliUtili.roundSas8(somma, arrotondamento);
		return somma;
	}
	
	/**
	 * Returns the mean provincial value over the filled units. With no units and anagrafica set,
	 * the anagraphic municipality alone is used. When no unit is filled and the fallback does not
	 * apply, the result is 0/0, which is NaN.
	 */
	protected double getSommaDifferenzialiProvinciali(String nomeFile, String campoComune, String[] campiRichiesti, boolean isProvinciaFileCodificataConSigla, boolean anagrafica) throws Exception {
		double somma = 0;
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialita = new CaricatoreTerritorialitaChiaveValoreProvinciale(nomeFile, mCorrispondenzaRisorseStudio);
		int indexQM;
		int numeroQM = getNumeroQuadriMultipli();
		double numeroQuadriCompilati = 0;
		if (numeroQM != 0 || !anagrafica) {
			for (indexQM = 0; indexQM < numeroQM; indexQM++) {
				if (isUnitaLocaleCompilataSeAlmenoUnCampo(indexQM, campiRichiesti)) {
					String codiceCatastaleQM = getStringValueQuadroMultiplo(campoComune, indexQM);
					double differenzialeIesimo = caricatoreTerritorialita.valoreProvinciale(codiceCatastaleQM, isProvinciaFileCodificataConSigla);
					somma += differenzialeIesimo;
					numeroQuadriCompilati++;
				}
			}
		} else {
			String codiceCatastale = getStringValue("CodiceCatastale");
			somma = caricatoreTerritorialita.valoreProvinciale(codiceCatastale, isProvinciaFileCodificataConSigla);
			numeroQuadriCompilati = 1;
		}
		return somma / numeroQuadriCompilati;
	}
	
	/**
	 * Ha una struttura uguale a getSommaDifferenzialiComunali ma moltiplica i differenziali invece di farne la media
	 */
	public double getMoltiplicazioneDifferenzialiComunali(String nomeFile, String campoComune, String[] campiRichiesti, boolean anagrafica) throws Exception {
		double prodottoDifferenziali = 1.0;
		Map<String, Double> v = leggiFileDifferenzialeComunale(nomeFile);
		int somaQuadriVal = 0;
		int nQuadriM = (int) getUnitaLocaliCompilate(campiRichiesti);
		if ((nQuadriM != 0) || !anagrafica)
			for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
				int valorizzato = 0;
				for (int j = 0; j < campiRichiesti.length; j++) {
					String valore = getStringValueQuadroMultiplo(campiRichiesti[j], i);
					if (valore == null)
						valore = "0";
					else
						valore = valore.trim();
					if (valore.equals("0.0"))
						valore = "0";
					if (!valore.equals("") && !valore.equals("0"))
						valorizzato++;
				}
				if (valorizzato > 0) {
					String codiceCatastaleQuadroB = getStringValueQuadroMultiplo(campoComune, i);
					prodottoDifferenziali *= (v.get(codiceCatastaleQuadroB));
					somaQuadriVal++;
				}
			}
		else {
			String valore = getStringValue("CodiceCatastale");
			prodottoDifferenziali *= v.get(valore);
			somaQuadriVal++;
		}
		prodottoDifferenziali = CalcoliUtili.roundSas8(prodottoDifferenziali, 4);
		return prodottoDifferenziali;
	}
	/**
	 * Ritorna il differenziale comunale del comune in anagrafica, arrotondato a 4 cifre
	 */
	public double getMoltiplicazioneDifferenzialiAnagrafico(String nomeFile) throws Exception {
		double prodottoDifferenziali = 1.0;
		Map<String, Double> v = leggiFileDifferenzialeComunale(nomeFile);
		int somaQuadriVal = 0;
		String valore = getStringValue("CodiceCatastale");
		prodottoDifferenziali *= v.get(valore);
		somaQuadriVal++;
		prodottoDifferenziali = CalcoliUtili.roundSas8(prodottoDifferenziali, 4);
		return prodottoDifferenziali;
	}
	/**
	 * Metodo che estrae un differenziale comunale (anagrafico)
	 * 
	 * @param nomeFile
	 *            indirizzo del file dei differenziali
	 * @param campoComune
	 *            campo nel quale è contenuto il codice comune
	 * @return differenziale
	 */
	public double getDifferenziale(String nomeFile, String campoComune) throws Exception {
		double differenziale = 0;
		Map<String, Double> v = leggiFileDifferenzialeComunale(nomeFile);
		String valore = getStringValue(campoComune);
		differenziale = v.get(valore);
		return differenziale;
	}
        
        /**
         * A blank municipality falls back to the anagraphic one only when
         * consideraComuneInAnagrafico is set.
         */
        public double getDifferenzialeComunale(String nomeFile, boolean isFileSpecificoStudio, String campoComune, boolean consideraComuneInAnagrafico) throws Exception {
		double differenziale = 0;
		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialita = new 
                    CaricatoreTerritorialitaChiaveValoreComunale(
                    nomeFile,isFileSpecificoStudio,getCodiceStudio(),
                    getCodiceRegione(), getCorrispondenzaRisorseStudio());
		String codiceCatastale = getStringValue(campoComune);
		if ((codiceCatastale.trim().length() == 0) && consideraComuneInAnagrafico)
			codiceCatastale = getStringValue("CodiceCatastale");
		differenziale = caricatoreTerritorialita.valoreComunale(codiceCatastale);
		return differenziale;
	}
        
        public double getDifferenzialeProvinciale(String nomeFile, String campoComune,
			boolean isProvinciaFileCodificataConSigla) throws Exception {
		String codiceCatastaleComune = getStringValue(campoComune);
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale(
				nomeFile,mCorrispondenzaRisorseStudio);
		double differenziale = caricatoreTerritorialitaProvinciale
				.valoreProvinciale(codiceCatastaleComune, isProvinciaFileCodificataConSigla);
		return differenziale;
	}
        /**
         * Returns the mean over the filled units. Only when none are filled and the flag is set is
         * the anagraphic municipality used instead.
         */
        public double getDifferenzialeProvinciale(String nomeFile, boolean isFileSpecificoStudio,boolean isProvinciaFileCodificataConSigla,String campoComune, String[] campiRichiesti, boolean considerareComuneInAnagrafico) throws Exception {
		double differenziale = 0;
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale(nomeFile, isFileSpecificoStudio,getCodiceStudio(), getCodiceRegione(), getCorrispondenzaRisorseStudio());
		int indexQM;
		int numeroQM = getNumeroQuadriMultipli();
		int numeroQMValorizzati = 0;
		double differenzialeQM = 0;
		for (indexQM = 0; indexQM < numeroQM; indexQM++)
		{
			if(isUnitaLocaleCompilataSeAlmenoUnCampo(indexQM, campiRichiesti))
			{
				numeroQMValorizzati++;
				String codiceCatastaleQM = getStringValueQuadroMultiplo(campoComune, indexQM);
				differenzialeQM = caricatoreTerritorialitaProvinciale.valoreProvinciale(codiceCatastaleQM,isProvinciaFileCodificataConSigla);
				differenziale += differenzialeQM;
			}
		}
		if ((numeroQMValorizzati == 0) && (considerareComuneInAnagrafico))
		{
			String codiceCatastaleComuneAnagrafico = getStringValue("CodiceCatastale");
			differenziale = caricatoreTerritorialitaProvinciale.valoreProvinciale(codiceCatastaleComuneAnagrafico, isProvinciaFileCodificataConSigla);
		}
		else
		{
			differenziale/=numeroQMValorizzati;
		}
		return differenziale;
	}
        public double getDifferenzialeRegionale(String nomeFile, String campoComune) throws Exception {
		String codiceCatastaleComune = getStringValue(campoComune);
		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale(nomeFile, mCorrispondenzaRisorseStudio);
               
		double differenziale = caricatoreTerritorialitaRegionale.valoreRegionale(codiceCatastaleComune);
		return differenziale;
	}
	/**
	 * Il metodo prende in ingresso due campi in formato qm, campoComune fa riferimento al particolare campo codice catastale e
	 * campoDaMoltiplicare indica il valore che si vuole usare per la moltiplicazione. In uscita si avrà la somma, sulle unità
	 * locali compilate, dei differenziali moltiplicati per il campo indicato.
	 * 
	 * @param nomeFile
	 *            è il nome del file territorialità corretto.
	 * @param campoComune
	 *            il campo in cui si trova il codice comune
	 * @param campiRichiesti
	 *            i campi richiesti che devone essere compilati in modo da effettuare il ciclo sulle unità locali
	 * @param campoDaMoltiplicare
	 *            campo che si vuole usare per la moltiplicazione
	 * @return la somma dei prodotti
	 * @exception Exception
	 */
	protected double getProdottoDifferenzialiComunali(String nomeFile, String campoComune, String[] campiRichiesti, String campoDaMoltiplicare) throws Exception {
		double prodotto = 0.0;
		double sommaProdotti = 0;
		Map<String, Double> v = leggiFileDifferenzialeComunale(nomeFile);
		int nQuadriM = getNumeroQuadriMultipli();
		int somaQuadriVal = 0;
		for (int i = 0; i < nQuadriM; i++) {
			int valorizzato = 0;
			for (int j = 0; j < campiRichiesti.length; j++) {
				String valore = getStringValueQuadroMultiplo(campiRichiesti[j], i);
				if (valore == null)
					valore = "0";
				else
					valore = valore.trim();
				if (valore.equals("0.0"))
					valore = "0";
				if (!valore.equals("") && !valore.equals("0"))
					valorizzato++;
			}
			if (valorizzato > 0) {
				String codiceCatastaleQuadroB = getStringValueQuadroMultiplo(campoComune, i);
				String moltiplicatore = getStringValueQuadroMultiplo(campoDaMoltiplicare, i);
				sommaProdotti += v.get(codiceCatastaleQuadroB) * Double.parseDouble(moltiplicatore);
				somaQuadriVal++;
			}
		}
		return sommaProdotti;
	}

	/**
	 * Quest'oggetto per ogni unità locale verifica se il campo ingresso rispetta la condizione passata
	 * 
	 * @param campo
	 *            codice_id che deve essere verificato
	 * @param condizione
	 *            = 0 se deve essere uguale a valoreCondizione =1 se deve essere maggiore di
	 * @param valoriCondizione
	 *            <i>.</i>
	 * @param campiObbligatori
	 *            <i>.</i>
	 * @param campoDiversoZero
	 *            <i>.</i>
	 */

	public boolean confrontaCampoUnitaLocali(String campo, int condizione, double[] valoriCondizione, String[] campiObbligatori, boolean campoDiversoZero) {
		boolean risultato = true;
		boolean condizioneCampo = true;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			int j;
			if ((campiObbligatori == null) || campiObbligatori.length == 0)
				j = 1;
			else {
				j = 0;
				for (int k = 0; k < campiObbligatori.length; k++) {
					String s = getStringValueQuadroMultiplo(campiObbligatori[k], i);
					if (s.equals("0.0"))
						s = "0";
					try {
						Double.parseDouble(s);
						if (!s.equals("0"))
							j++;
					} catch (NumberFormatException e1) {
						if (!s.trim().equals(""))
							j++;
					}
				}
			}
			double valore = getDoubleValueQuadroMultiplo(campo, i);
			condizioneCampo = false;
			switch (condizione) {
				case UGUALE: {
					for (int y = 0; y < valoriCondizione.length; y++)
						condizioneCampo = condizioneCampo || valore == valoriCondizione[y];
					break;
				}
				case MAGGIORE: {
					for (int y = 0; y < valoriCondizione.length; y++)
						condizioneCampo = condizioneCampo || valore > valoriCondizione[y];
					break;
				}
				case MAGGIORE_UGUALE: {
					for (int y = 0; y < valoriCondizione.length; y++)
						condizioneCampo = condizioneCampo || valore >= valoriCondizione[y];
					break;
				}
				case MINORE: {
					for (int y = 0; y < valoriCondizione.length; y++)
						condizioneCampo = condizioneCampo || valore < valoriCondizione[y];
					break;
				}
				case MINORE_UGUALE: {
					for (int y = 0; y < valoriCondizione.length; y++)
						condizioneCampo = condizioneCampo || valore <= valoriCondizione[y];
					break;
				}
			}
			if ((j > 0) && campoDiversoZero)
				risultato = risultato && condizioneCampo && valore > 0;
			else if ((j > 0) && !campoDiversoZero)
				risultato = risultato && condizioneCampo;
		}
		return risultato;
	}

	/**
	 * Questo metodo prende in ingresso i campi che costituisono l'unità locale se c'è più di un quadro con i campi compilati dà
	 * in uscita il valore false, altrimenti se è monopunto dà in uscita il valore true.
	 * 
	 * @param campiLocali
	 *            in ingresso andranno inseriti quel campi che costitusiscono l'unità locale
	 * @return false in caso di più unità locali compilate
	 */
	public boolean isMonopunto(String[] campiLocali) {
		boolean trovataUna = false;
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			double somma = 0;
			for (int k = 0; k < campiLocali.length; k++) {
				double campo = getDoubleValueQuadroMultiplo(campiLocali[k], i);
				somma += campo;
			}
			if (somma > 0 && !trovataUna)
				trovataUna = true;
			else if (somma > 0 && trovataUna)
				return false;
		}
		return true;
	}
	/**
	 * Imposta il membro calcoloConRiduzione
	 * 
	 * @param calcoloConRiduzione
	 *            oggetto <i>CalcoloConRiduzione</i>
	 */
	public void setCalcoloConRiduzioni(CalcoloConRiduzione calcoloConRiduzione) {
		this.calcoloConRiduzione = calcoloConRiduzione;
	}
	/**
	 * setMaggiorRicavoTotale _
	 * 
	 * @param maggiorRicavoTotale
	 *            _
	 */
	public void setMaggiorRicavoTotale(double maggiorRicavoTotale) {
		this.maggiorRicavoTotale = maggiorRicavoTotale;
	}
	/**
	 * getMaggiorRicavoTotale _
	 */
	public double getMaggiorRicavoTotale() {
		return maggiorRicavoTotale;
	}
	public double[] getClustersTerritorialiPerVentili() {
		return clustersTerritorialiPerVentili;
	}
	public void setClustersTerritorialiPerVentili(double[] clustersTerritorialiPerVentili) {
		this.clustersTerritorialiPerVentili = clustersTerritorialiPerVentili;
	}
    /**
     * Questo metodo mi permette di impostare il cluster territoriale che verra utilizzato dai ventili per la territorialità.
     * @param cluster
     */
    public void setClusterTerritorialePerVentile(double cluster){
        clustersTerritorialiPerVentili = new double[]{cluster};
    }
	public Vector getValoriCalcolatiRegressione() {
		return valoriCalcolatiRegressione;
	}

	public Vector getValoriCalcolatiAnalisiDiscriminante() {
		return valoriCalcolatiAnalisiDiscriminante;
	}

	public void setValoriCalcolatiAnalisiDiscriminante(Vector parValoriCalcolatiAnalisiDiscriminante) {
		// Takes a numeric copy, so the later label insertion on the original Vector does not reach
		// it.
		valoriCalcolatiAnalisiDiscriminante = new Vector();

		for (int i = 0; i < parValoriCalcolatiAnalisiDiscriminante.size(); i++) {
			valoriCalcolatiAnalisiDiscriminante.add(new Double(((Double) parValoriCalcolatiAnalisiDiscriminante.get(i)).doubleValue()));
		}
	}

	public void setValoriCalcolatiRegressione(Vector parValoriCalcolatiRegressione) {
		valoriCalcolatiRegressione = new Vector();

		for (int i = 0; i < parValoriCalcolatiRegressione.size(); i++) {
			valoriCalcolatiRegressione.add(new Double(((Double) parValoriCalcolatiRegressione.get(i)).doubleValue()));
		}
	}

        public CorrispondenzaRisorseStudio getCorrispondenzaRisorseStudio()
        {
            return this.mCorrispondenzaRisorseStudio;
        }

	public abstract CalcoloDiscriminante getModuloCalcoloDiscriminante();

	public abstract CaricatoreMatrici getModuloCaricatoreMatriciRegressione();

	public abstract CaricatoreVentili getModuloCaricatoreVentili();

	public String getCodiceRegione() throws Exception {
		return CODICE_REGIONE_NON_PREVISTO;
	}

	protected abstract ISalvaCampiAggi getModuloSalvaCampiAggi() throws Exception;

	protected abstract IAggiCalcolabili getModuloAggiCalcolabili() throws Exception;

	protected abstract ICoefficienteScorporo getModuloCalcoloCoefficienteScorporo() throws Exception;

	protected abstract IMetodologiaScorporaValori getModuloMetodologiaScorporaValori() throws Exception;

        /**
         * Returns 0, which means no scorporo, when the study has no coefficient module.
         */
        private double calcolaCoefficente(Hashtable hashcampi) throws Exception {
		double coeff_sc = 0;
		ICoefficienteScorporo coefficienteScorporo = getModuloCalcoloCoefficienteScorporo();
		if (coefficienteScorporo != null)
			coeff_sc = coefficienteScorporo.calcola(hashcampi);
		return coeff_sc;
	}

	protected abstract TipologiaScorporo getTipologiaScorporo() throws Exception;

	protected abstract int[] getElencoProgressiviVariabiliRegressioneDaScorporare();

	/**
	 * Il metodo restituisce la somma dei campi i cui codici sono specificati nella lista dei parametri
	 * 
	 * @param elencoCodiciCampo
	 *            elenco codici campo
	 * @throws Exception
	 */
	public double sommaCampi(String... elencoCodiciCampo) throws Exception {
		double somma = 0;
		for (String codiceCampo : elencoCodiciCampo) {
			somma += getDoubleValue(codiceCampo);
		}
		return somma;
	}

	/**
	 * Drops IndiceNice indices whose applicability flag is not 0 and keeps every other index. The
	 * Boolean.getBoolean call has no effect on the result.
	 */
	public Indice[] depuraConBrioNiceNonApplicabili(Indice[] indici) {
		Vector<Indice> vTmp = new Vector<Indice>();

		for (Indice indice : indici) {
			if (indice instanceof IndiceNice && indice instanceof IIndiceConApplicabilita) {
				Boolean.getBoolean(Integer
						.toString(((IIndiceConApplicabilita) indice).getFlagApplicabilita()));
				if (((IIndiceConApplicabilita) indice).getFlagApplicabilita() == 0) {
					vTmp.add(indice);
				}
			} else {
				vTmp.add(indice);
			}
		}

		Indice[] indiciCoerenzaDaVisualizzare = new Indice[vTmp.size()];
		vTmp.copyInto(indiciCoerenzaDaVisualizzare);

		return indiciCoerenzaDaVisualizzare;
	}

	/**
	 * With no multiple quadri and the flag set, returns 1 if the anagraphic municipality is in the
	 * list, and 0 otherwise.
	 */
	public int getNumeroQMComuniSpecifici(String[] codiceCatastale, String campoComune,
			boolean controlloSuAnagrafica) throws Exception {
		int numeroUnitaLocaliCompilate = 0;
		numeroUnitaLocaliCompilate = getNumeroQMComuniSpecifici(codiceCatastale, campoComune);
		int numeroQM = getNumeroQuadriMultipli();
		if ((numeroQM == 0) && (controlloSuAnagrafica)) {
			String comuneAnagrafica = getStringValue("CodiceCatastale");
			for (String codCat : codiceCatastale) {
				if (codCat.equalsIgnoreCase(comuneAnagrafica)) {
					return 1;
				}
			}
		} else {
			return numeroUnitaLocaliCompilate;
		}
		return numeroUnitaLocaliCompilate;
	}

	/**
	 * With no multiple quadri and the flag set, only the anagraphic municipality is tested, so the
	 * result is 0 or 1.
	 */
	public int getNumeroQMComuniSpecificiEsclusi(String file, String campoComune, String[] codiciCatastaliEsclusi,
			int tipoTer, int clusterRichiesto, boolean controlloSuAnagrafico) throws Exception {
		int somma = 0;
		int nQm = getNumeroQuadriMultipli();
		if ((nQm == 0) && controlloSuAnagrafico) {
			String comuneAnagrafica = getStringValue("CodiceCatastale");
			boolean comuneEscluso = false;
			for (String elemCodiciCatastaliEsclusi : codiciCatastaliEsclusi) {
				if (elemCodiciCatastaliEsclusi.equalsIgnoreCase(comuneAnagrafica)) {
					comuneEscluso = true;
					break;
				}
			}
			if (!comuneEscluso) {
				if (getClusterTerritoriale(file, comuneAnagrafica, tipoTer) == clusterRichiesto)
					somma = 1;
			}
			return somma;
		} else {
			somma = getNumeroQMComuniSpecificiEsclusi(file, campoComune, codiciCatastaliEsclusi, tipoTer, clusterRichiesto);
			return somma;
		}
	}

	/**
	 * Metodo che applica gli sconti se lo studio li prevede e sono applicabili
	 * 
	 */
	private void gestisciSconti(Esito e) throws Exception {
		// Discounts apply only to studies that implement IStudioConSconto. They run after the
		// engine and before the results are clamped.
		if (this instanceof IStudioConSconto) {
			IStudioConSconto sconto = (IStudioConSconto)this;
			if (sconto.isApplicabile(this.posizione)) {
				sconto.applicaSconto(this.posizione, e);
			}
		}
	}
	/**
	 * Metodo che verifica se l'unità locale è compilata: almeno un campo ha un valore che non sia 0
	 * 
	 * @param indiceUnitaLocale
	 *            Numero del quadro di cui verificare la compilazione
	 * @param campiRichiesti
	 *            Campi di cui verificare il valore
	 * @return vero se l'unità locale è valida
	 */
	public boolean isUnitaLocaleCompilataSeAlmenoUnCampo(int indiceUnitaLocale, String[] campiRichiesti) {
		// "0.0" and "0,0" both count as empty. A missing field makes equals fail on null.
		String szValore = null;
		for (int indiceCampiRichiesti = 0; indiceCampiRichiesti < campiRichiesti.length; indiceCampiRichiesti++) {
			szValore = getStringValueQuadroMultiplo(campiRichiesti[indiceCampiRichiesti], indiceUnitaLocale);
			if (szValore.equals("0.0") || szValore.equals("0,0"))
				szValore = "0";
			try {
				Double.parseDouble(szValore);
				if (szValore.equals("0"))
					continue;
				else
					return true;
			} catch (NumberFormatException e1) {
				if (!szValore.trim().equals(""))
					return true;
			}
		}
		return false;
	}

	public Hashtable<String, String> getTabellaIncrementiNE() {
		return tabellaIncrementiNE;
	}

	public void setTabellaIncrementiNE(Hashtable<String, String> tabellaIncrementiNE) {
		this.tabellaIncrementiNE = tabellaIncrementiNE;
	}

	protected String getSiglaProvinciaDaCodiceCatastale(String codiceCatastale) throws CaricatoreRisorsaException {
		CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
		CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();
		String codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastale);
		String siglaProvincia = caricatoreProvinciaCodiceSigla.getSiglaProvincia(codiceProvincia);
		return siglaProvincia;
	}
	protected String getRegione(String codiceCatastale) throws CaricatoreRisorsaException {
		CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
		String codiceRegione = caricatoreComuneProvinciaRegione.getCodiceRegione(codiceCatastale);
		return codiceRegione;
	}
	
	public StudioDiSettore getStudioDiSettore() {
		return mStudioDiSettore;
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		return mStudioDiSettore.getDescrizioniGruppiOmogenei();
	}

	public void salvaIndicatoriEconomici(Indice[] indici) throws Exception {
		this.indici = indici;
		salvaIndicatoriEconomici();
	}

	
	
	
	private void salvaValoriProbabilitaAppartenenzaCluster(List<Double> probabilitaCluster)
	{
		int numeroCluster = probabilitaCluster.size();
		mValoriProbabilita = new double[numeroCluster];
		for (int index=0; index<numeroCluster; index++)
		{
			mValoriProbabilita[index] = probabilitaCluster.get(index).doubleValue();
		}
	}
	
	public double[] getValoriDoubleProbabilitaCluster(IApprossimazioneProbabilita approssimazioneProbabilita)
	{
		 return approssimazioneProbabilita.approssima(mValoriProbabilita);
	}
	
	public IApprossimazioneProbabilita getApprossimazioneProbabilitaVentili()
	{
		return new ApprossimazioneProbabilitaVentili();
	}
	
	public IApprossimazioneProbabilita getApprossimazioneCOEFFNormalita()
	{
		return new ApprossimazioneNulla();
	}
	
	public IApprossimazioneProbabilita getApprossimazioneATTR_NORM_RESA_KWH_RICN_PROB()
	{
		return new ApprossimazioneNimaCifra(5);
	}
	
	public IApprossimazioneProbabilita getApprossimazioneApplicabilitaCriterioProbabilita()
	{
		return new ApprossimazioneNimaCifra(5);
	}
	
	public IApprossimazioneProbabilita getApprossimazioneProbabilitaRegressione()
	{
		return new ApprossimazioneNulla();
	}
	
	////////////////////////////////////////////////////////////////////////
	/// METODI DI CALCOLO DI COMODO
	////////////////////////////////////////////////////////////////

	/**
	 * Metodo di potenza
	 * 
	 * @param base
	 *            variabile potenza
	 * @param esponente
	 * @return variabile potenza
	 */
	public double potenza(double base, double esponente) {
		return Math.pow(base, esponente);
	}
	/**
	 * logaritmo base 10
	 * 
	 * @param valore
	 *            valore
	 * @return valore logaritmico
	 */
	public double LOG10(double valore) {
		return Math.log10(valore);
	}

	/**
	 * Counts units whose value lies strictly between minimo and massimo, or equals an included
	 * bound.
	 */
	public double getConteggioUnitaLocaliConCampoCompreso(String codiceCampo, double minimo, double massimo, boolean minimoIncluso, boolean massimoIncluso) throws Exception {
		double conteggio = 0;
		int nNumeroQuadri = getNumeroQuadriMultipli();
		for (int index = 0; index < nNumeroQuadri; index++) {
			double valore = getDoubleValueQuadroMultiplo(codiceCampo, index);
			if (minimoIncluso && valore == minimo)
				conteggio++;
			else if (massimoIncluso && valore == massimo)
				conteggio++;
			else if (valore > minimo && valore < massimo)
				conteggio++;
		}
		return conteggio;
	}
	
	/**
	 * Metodo per adattare la chiamata di default precedente
	 */
	public final INumeroAddetti getNumeroAddetti() throws Exception {
		return getNumeroAddetti("mesi");
	}
	
	public INumeroAddetti getNumeroAddetti(String particolarita) throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public INumeroAddetti getNumeroAddetti(IPonderazione ponderazione) throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IMargine getMargine() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IAggi getAggi() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IAltriComponentiNegativi getAltriComponentiNegativi() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public ICosti getCosti() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public ICostoPerIlGodimentoDiBeniDiTerzi getCostoPerIlGodimentoDiBeniDiTerzi() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public ICvProd getCvProd() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IOneriDiversiDiGestione getOneriDiversiDiGestione() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IRicavi getRicavi() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IRicavi getRicavi(String tag) throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IRimanenzeEsistenze getRimanenzeEsistenze() throws Exception {throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IVbs getVbs() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public ICompensi getCompensi() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public ISpese getSpese() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
        public Double getCompensiRicaviPerNormalita(double sommaParzialeMaggiorRicavi) throws Exception
	{
            // Adds the extra normality revenue to the expected revenue stored in KGRIST. The
            // result is only meaningful once run has written KGRIST.
            double CompensiRicaviDaCongruita=CalcoliUtili.getDoubleValue("KGRIST",this.getPosizione());
            double CompensiRicaviDaCongruitaEdaNormalita = CompensiRicaviDaCongruita  + sommaParzialeMaggiorRicavi;
            return CompensiRicaviDaCongruitaEdaNormalita;
        };
	public Double getCompensiRicaviAggiDichiarati() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IAmmortamenti getAmmortamenti() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public ICanoni getCanoni() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	public IValoreAggiunto getValoreAggiunto() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());};
	////////////////////////////////////////////////
	//// VENTILI
	////////////////////////////////////
	
	public IRangeVentili getRangeVentili009() {return new RangeVentili009(this);	}
	public IRangeVentiliPonderazioneCluster getRangeVentili015() {return new RangeVentili015(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili025() {	return new RangeVentili025(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili035() {	return new RangeVentili035(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili055() {	return new RangeVentili055(this); }
	public IRangeVentili getRangeVentili048() {	return new RangeVentili048(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili061() {return new RangeVentili061(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili080() {	return new RangeVentili080(this); }
	public IRangeVentiliPonderazioneCluster getRangeVentili082() {	return new RangeVentili082(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili084() {	return new RangeVentili084(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili107() {	return new RangeVentili107(this);}
	public IRangeVentiliPonderazioneCluster getRangeVentili123() {	return new RangeVentili123(this); }
	public IRangeVentiliPonderazioneCluster getRangeVentili125() {	return new RangeVentili125(this); }
	public IRangeVentili getRangeVentili134() {return new RangeVentili134(this);}
	public IRangeVentili getRangeVentili154() {	return new RangeVentili154(this); }
	public IRangeVentili getRangeVentili999() {	return new RangeVentili999();	}
	
	//////////////////////////////////////////////////
	
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile025() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentili035 getImpostazioniRangeVentile035() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile055() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}	
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile061() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile080() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma getImpostazioniRangeVentile082() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile084() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}	
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile107() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}	
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile123() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile125() { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}	
	public ImpostazioneRangeVentili134 getImpostazioniRangeVentile134() throws Exception { throw new UnsupportedOperationException("Metodo non implementato per lo studio "+getCodiceStudio());}	
	/////////////////////////////////////////////////////
	//// Parser Matematico
	/**
	 * Metodo per accedere al parser matematico per fare i calcoli nelle formule testuali
	 * @return il parser matematico
	 */
	public IParserMatematico getParserMatematico(){	return mParserMath;}

	protected double getPonderazioneMedianeProvinciali(String nomeFile,String campoComune,String []campiRichiesti,String []campiPonderazione, boolean isProvinciaFileCodificataConSigla) throws Exception
	{
		double ponderazioneMediane=0;
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialita=new CaricatoreTerritorialitaChiaveValoreProvinciale(nomeFile, mCorrispondenzaRisorseStudio);
		int nQm=getNumeroQuadriMultipli();
		String codiceCatastaleQM;
		double pesoPonderazione;
		double mediana;
		for (int indexQM=0;indexQM<nQm;indexQM++)
		{
			if(isUnitaLocaleCompilataSeAlmenoUnCampo(indexQM, campiRichiesti))
			{
				codiceCatastaleQM=getStringValueQuadroMultiplo(campoComune, indexQM);
				pesoPonderazione=0;
				/// PRENDO I VALORI PONDERAZIONE DEI QM
				for (String codiceCampoPond : campiPonderazione)
				{
					pesoPonderazione+=getDoubleValueQuadroMultiplo(codiceCampoPond,indexQM);
				}
				/// FINE PRENDO I VALORI PONDERAZIONE DEI QM
				/// MEDIANA
				mediana=caricatoreTerritorialita.valoreProvinciale(codiceCatastaleQM,isProvinciaFileCodificataConSigla);
				/// FINE MEDIANA
				ponderazioneMediane+=pesoPonderazione*mediana;
			}
		}
		// The weights are percentages. For example, weights 60 and 40 with medians 10 and 20 give
		// (600 + 800) / 100 = 14.
		ponderazioneMediane/=100;
		return ponderazioneMediane;
	}
	
		
	public IApprossimazione getApprossimazioneVbsNorm() { return null;}
	public IApprossimazione getApprossimazione95PercVBSAddetto() { return null;}
	public IApprossimazione getApprossimazioneCoeffDetermVBS() { return null;	}
	////////////// METODI RIGUARDANTI LE CONDIZIONI QM
	/**
	 * Valutazione delle condizioni relative a un'unità locale di cui si passa l'indice
	 * 
	 * @param indexQM
	 *            indice del quadro dell'unità locale in esame
	 * @param condizioni
	 *            oggetto in cui sono contenute le condizioni da verificare
	 */
	public boolean verificaCondizioniQM(int indexQM, ICondizioneQM condizioni) throws Exception {
		boolean risultato = true;
		if (condizioni != null)
			risultato = condizioni.verifica(indexQM);
		return risultato;
	}

	/**
	 * Calcolo del numero di unità locali che soddisfano le condizioni richieste
	 * 
	 * @param condizioni
	 *            oggetto in cui sono contenute le condizioni da verificare
	 */
	public int getNumeroQuadriCondizioniQM(ICondizioneQM condizioni) throws Exception {
		int conteggio = 0;
		int numeroQM = getNumeroQuadriMultipli();
		for (int indexQM = 0; indexQM < numeroQM; indexQM++) {
			boolean verifica = verificaCondizioniQM(indexQM, condizioni);
			if (verifica)
				conteggio++;
		}
		return conteggio;
	}

	/**
	 * Il metodo prende in ingresso un array di codici campo e restituisce la somma dei campi indicati, facendo riferimento solo
	 * alle unità locali che soddisfano le condizioni richieste
	 * 
	 * @param campiSomma
	 *            i codici dei campi di cui bisogna fare la somma
	 * @param condizioni
	 *            oggetto in cui sono contenute le condizioni da verificare
	 */
	public double getSommaCondizionataUnitaLocali(String[] campiSomma, ICondizioneQM condizioni) throws Exception {
		double somma = 0;
		int indexQM;
		int numeroQM = getNumeroQuadriMultipli();
		for (indexQM = 0; indexQM < numeroQM; indexQM++) {
			boolean verifica = verificaCondizioniQM(indexQM, condizioni);
			if (verifica) {
				for (String campoSomma : campiSomma)
					somma += getDoubleValueQuadroMultiplo(campoSomma, indexQM);
			}
		}
		return somma;

	}

	/**
	 * Esegue l'operazione sulle unità locali che soddisfano le condizioni richieste e ne restituisce il risultato
	 * 
	 * 
	 * @param operazione
	 *            l'operazione da eseguire su ogni unità locale
	 * @param condizioni
	 *            oggetto in cui sono contenute le condizioni da verificare
	 */
	public <R> R getOperazioneCondizionataUnitaLocali(OperazioneQMAstratta<R> operazione, ICondizioneQM condizioni) throws Exception {
		// init runs before the loop, so the same operation object can be reused across calls.
		operazione.init();
		int numeroQM = getNumeroQuadriMultipli();
		for (int indexQM = 0; indexQM < numeroQM; indexQM++) {
			boolean verifica = verificaCondizioniQM(indexQM, condizioni);
			if (verifica) {
				operazione.esegui(this, indexQM);
			}
		}
		return operazione.getRisultatoFinale();
	}
	
	
	///////////////////////////
	/// METODI DI COMODO
	/////////////////////
	public double mediaValoriPositivi(double... valori) 
	{
		// Averages only the positive values, and returns 0 when there are none.
		double sommaPositivi=0.0,numeroPositivi=0.0,media;
		for (double valore : valori)
		{
			if (valore>0) 
			{
				sommaPositivi+=valore;
				numeroPositivi++;
			}
		}
		if (numeroPositivi==0)
		{
			return 0;
		}
		media=sommaPositivi/numeroPositivi;
		return media;
		
	}

}
