/*
 * Builds the "Esito del calcolo" part of a PDF report as nested iText tables, from a finished
 * Calcolo and the Posizione it was run on. The constructor reads everything the tables need: field
 * maps, index arrays, study code, income type, territoriality flags and the recalculation flag.
 * getEsito then builds one single-column outer table and adds it to the Document. That table holds
 * titled sections, each wrapped by creaTabellaGeneraleSezione: discriminant analysis, coherence
 * indices, economic-normality accounts, optional normality indices, results and optional
 * territoriality. Crisis-related rows and labels come from ManagerFiltri calls, which fill the
 * tables, lists or arrays passed to them inside Object[] arguments.
 */
package zallavo.IDPC.studi2017.viewReport;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.studi2017.libreria.xml.io.territorialita.TerritorialitaXmlSet;
import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.GestioneStyleClass;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisi3;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2017.beansModel.ToggleButtonModelGerico;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import com.lowagie.text.pdf.PdfPCell;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.KN083;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.PercGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ResaConsumiNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.VbsNE;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.DuScorte;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.IndiceNice;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IIndiceConApplicabilita;

/**
 * One instance serves one Calcolo. Scalar state such as the recalculation flag, the study code,
 * the income type and the singular/plural labels is read once in the constructor, so a new
 * instance is needed if the calculation changes. Every table method writes its cells through the
 * shared CreatoreCelle in cc.
 */
@SuppressWarnings("serial")
public class StampaEsitoCompleto {

	
	/**
	 * PdfPTable treats a float[] as relative widths, and its length sets the column count. This
	 * single 100 entry gives the one-column wrappers that stack whole sub-tables as cells.
	 */
	private static final float[]	TABELLA_1C_BASE_PAGINA_ESITO			= { 100f };
	private static final float[]	TABELLA_1C_ESITO_CALCOLO				= { 100f };
	/** tabella da due colonne per comodità interna */
	private static final float[]	TABELLA_2C_INTERNA_GENERICA				= { 88f, 12f };
	/**
	 * Used when the recalculation view is on, giving label, base value and recalculated value
	 * columns at 80/10/10.
	 */
	private static final float[]	TABELLA_3C								= { 80f, 10f, 10f };
	private static final float[]	TABELLA_2C								= TABELLA_2C_INTERNA_GENERICA;
	/**
	 * Column proportions for every titled section wrapper built by creaTabellaGeneraleSezione: 12
	 * then 88, summing to 100.
	 */
	private static final float[]	TABELLA_2C_GENERALE_SEZIONE				= { 12f, 88f };
	/**
	 * Discriminant-analysis layout: group description, probability, and a 1-wide spacer filled by
	 * inserisciCellaVuota on every row.
	 */
	private static final float[]	TABELLA_3C_INTERNA_AD					= { 89f, 10f, 1f };
	/**
	 * larghezza delle colonne per la tabella con esito del calcolo congruità,
	 * normalità, coerenza
	 */
	private static final float[]	TABELLA_2C_ESITO_CALCOLO				= TABELLA_2C_INTERNA_GENERICA;
	private static final float[]	TABELLA_2C_ESITO_CALCOLO_CRISI			= TABELLA_2C_INTERNA_GENERICA;
	/**
	 * Label, value and 1-wide spacer. Both the quadro F and the quadro G accounting tables use
	 * these widths, so they add three cells per row.
	 */
	private static final float[]	TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA	= { 87f, 12f, 1f };
	private static final float[]	TABELLA_3C_INTERNA_ANALISI_NE			= { 78f, 10f, 12f };
	/**
	 * larghezza delle colonne per la tabella con esito del calcolo congruità,
	 * normalità, coerenza e i ricavi
	 */
	private static final float[]	TABELLA_3C_ESITO_CALCOLO_RICAVI			= { 78f, 10f, 12f };
	private static final float[]	TABELLA_4C_DETTAGLIO_RF					= { 40f, 20f, 20f, 20f };
	//************************  TABELLE
	private static final float[]	TABELLA_4C_ESITO_CALCOLO_AN				= { 48f, 20f, 20f, 12f };
	private static final float[]	TABELLA_5C_INTERNA_INDICI_CO			= { 52f, 12f, 12f, 12f, 12f };
	private static final float[]	TABELLA_5C_INTERNA_INDICI_NE			= { 53f, 10f, 10f, 15f, 12f };
	private static final float[]	TABELLA_3C_INTERNA_ESITO_CALCOLO		= {82f, 15f, 3f};
	
	/**
	 * Ten entries form five data columns, each followed by a 1-wide spacer:
	 * 48+1+17+1+10+1+10+1+10+1 = 100. creaTabIndiciCO adds a value and then an empty cell for each
	 * pair. The rimanenze-finali sub-table reuses the same array, so its cells line up under the
	 * parent columns.
	 */
	private static final float[]	dimTabellaCO = {48f, 1f, 17f, 1f, 10f, 1f, 10f, 1f, 10f, 1f};
	/**
	 * Ten entries form five data columns with spacers: 50+1+13+2+10+1+11+1+10+1 = 100.
	 * creaTabIndiciNE and its DuScorteNE sub-table both use this array, which keeps them
	 * column-aligned.
	 */
	private static final float[]	dimTabellaNE = {50f, 1f, 13f, 2f, 10f, 1f, 11f, 1f, 10f, 1f};
	
	/**
	 * Titles passed to creaTabellaGeneraleSezione. Each one spans both columns of its section
	 * wrapper.
	 */
	private final String	TITOLO_SEZIONE_ANALISIDISCRIMINANTE						= "ANALISI DISCRIMINANTE";	
	private final String	TITOLO_SEZIONE_INDICICO									= "COERENZA";
	private final String	TITOLO_SEZIONE_ANALISINORMALITAECONOMICA				= "ANALISI NORMALITA\' ECONOMICA";
	private final String	TITOLO_SEZIONE_INDICINE									= "NORMALITA\' ECONOMICA";
	private final String	TITOLO_SEZIONE_ESITOCALCOLO								= "RISULTATI CONGRUITA\' E NORMALITA\'";
	private final String	TITOLO_SEZIONE_TERRITORIALITA							= "TERRITORIALITA\'";
	
	/**
	 * Labels for the Normalita column in creaTabIndiciNE. They are picked from isCalcolabile, the
	 * calcolabile code (1 or 2) and isCoerente of each IndiceNE.
	 */
	String		INE_NORMALE							= "Normale";
	String		INE_NON_NORMALE						= "Non normale";
	String		INE_NORMALE_NON_CALCOLABILE			= "Normale / non calcolabile";
	String		INE_NON_NORMALE_NON_CALCOLABILE		= "Non normale / non calcolabile";
	String		INE_NORMALE_INDETERMINATO			= "Normale / indeterminato";
	String		INE_NON_NORMALE_INDETERMINATO		= "Non normale / indeterminato";

	/**
	 * Labels for the Risultato column in creaTabIndiciCO. CO_NON_APPLICABILE is used when an
	 * applicability flag equals 1; the other labels combine coherence with the calcolabile code.
	 */
	String		CO_COERENTE							= "Coerente";
	String		CO_NON_COERENTE						= "Non coerente";
	String		CO_NON_APPLICABILE					= "Non applicabile";	
	String		CO_COERENTE_NON_CALCOLABILE			= "Coerente / non calcolabile";
	String		CO_NON_COERENTE_NON_CALCOLABILE		= "Non coerente / non calcolabile";
	String		CO_COERENTE_INDETERMINATO			= "Coerente / indeterminato";
	String		CO_NON_COERENTE_INDETERMINATO		= "Non coerente / indeterminato";

	/**
	 * Codes compared with the calcolabile value of the coherence and normality indices.
	 * creaTabIndiciCO treats 0 as calculable, 1 as not calculable and 2 as indeterminate.
	 */
	int			indiceNON_CALCOLABILE				=  1;
	int			indiceINDETERMINATO					=  2;
		
	/**
	 * Read through getPosizione by setNonApplicoOrRicalcolo. Its field map is also copied into
	 * hashcampiPosizione.
	 */
	private Posizione posizione				= null;
	/**
	 * calcolo da stampare
	 */
	private Calcolo calcolo					= null;
	/**
	 * Shared cell builder. Every table method adds cells, spacer cells, rules and blank lines
	 * through it.
	 */
	private CreatoreCelle cc				= null;
	/**
	 * Set once in the constructor. When true, the results tables gain a column holding the values
	 * recalculated by the taxpayer, and the adjustment tables switch from two to three columns.
	 */
	private boolean isNonApplicoOrRicalcolo	= false;
	/**
	 * String field table taken from calcolo.getPosizione(). It feeds the CalcoliUtili calls in the
	 * quadro F and G tables and the CorrettivoCrisi3 check.
	 */
	private Hashtable<String, String>	hashcampi			= null;
	/**
	 * Field models keyed by field code, taken from posizione.getCampi(). The KN*, KR* and KFCORR
	 * lookups and the territoriality Esito objects read from here.
	 */
	private Map<String, GericoModel> hashcampiPosizione = null;
	/**
	 * Singular and plural wording ("Ricavo"/"Ricavi" or "Compenso"/"Compensi") spliced into row
	 * labels. initDicituraRicavoCompensi sets both from calcolo.quadroG.
	 */
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	/**
	 * Index arrays read from the calcolo in the constructor. The NE and CO detail tables and the
	 * quadro F/G tables loop over these fields, while some other methods call
	 * calcolo.getIndiciNormalitaNE() directly.
	 */
	IndiceNE[] indiciNormalitaNE = null;
	Indice[] indiciCoerenza = null;
	String codiceStudio									= "";
	/**
	 * The default of 1 is overwritten in the constructor. It is paired with codiceStudio in every
	 * isNoNormalita call and in the territoriality file lookups.
	 */
	int tipoReddito = 1;
	String messaggioRicavi = "";
	/**
	 * When both flags are set, creaTabTerritorialita prints only the weighted (ponderata) part.
	 */
	boolean hasTerritorialitaPonderata = false;
	boolean hasTerritorialitaSemplice = false;
	
	/**
	 * The order of steps matters. Both fields are assigned first because setNonApplicoOrRicalcolo
	 * reads them back through getCalcolo and getPosizione, and initDicituraRicavoCompensi needs
	 * calcolo.quadroG. No PDF content is produced here.
	 */
	public StampaEsitoCompleto(Posizione posizione, Calcolo calcolo) {
		this.posizione = posizione;
		this.calcolo = calcolo;
		cc = new CreatoreCelle();
		// If building the NE name list or the check throws, the flag silently becomes false and
		// the tables fall back to the layout without recalculation.
		setNonApplicoOrRicalcolo();
		setHashcampiPosizione(posizione.getCampi());
		setHashcampi(calcolo.getPosizione());
		initDicituraRicavoCompensi();
		indiciNormalitaNE = calcolo.getIndiciNormalitaNE();
		indiciCoerenza = calcolo.getIndici();
		codiceStudio = calcolo.getCodiceStudio();
		hasTerritorialitaPonderata = calcolo.hasTerritorialitaPonderata();
		hasTerritorialitaSemplice = calcolo.hasTerritorialitaSemplice();
		tipoReddito = this.getCalcolo().tipoReddito;
		messaggioRicavi = this.getCalcolo().getMessaggioRicavi();
	}

	/**
	 * Public entry point. The whole outer table is built in memory first, so an exception from any
	 * section builder propagates before anything is added. iText requires the Document to be open
	 * before add is called.
	 */
	public void getEsito(Document document) throws Exception {
		PdfPTable esito = this.creaTabellaEsito();
		document.add(esito);
	}
	
	/**
	 * The outer table gets a heading, a black rule and spacing, and then each section in a fixed
	 * order. Two blank lines follow every added section.
	 */
	private PdfPTable creaTabellaEsito() throws Exception {
		PdfPTable	esitoCompleto = new PdfPTable(TABELLA_1C_BASE_PAGINA_ESITO);
		esitoCompleto.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		esitoCompleto.getDefaultCell().setBorder(GestioneStyleClass.getDefaultCellBorder());
		cc.inserisciInterlinea(2, esitoCompleto);
		cc.aggiungiCella(esitoCompleto, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO, "Esito del calcolo");
		cc.inserisciRighetta(esitoCompleto, MyColor.NERO, .5f);
		cc.inserisciInterlinea(2, esitoCompleto);
		
		// The same study/income test also drops the normality row in creaTabEsitoCalcoloRicavi and
		// selects the reduced layout (isUK) in the normality-analysis tables.
		boolean isStudioNoNormalita = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio,tipoReddito);
		// Every section is built before any is added. A failure in a later builder, for example
		// the crisis check, still aborts the whole result.
		PdfPTable tabAnalisiDiscriminante = creaTabellaGeneraleSezione(TITOLO_SEZIONE_ANALISIDISCRIMINANTE,creaTabAnalisiDiscriminante());
		PdfPTable tabIndiciCO = creaTabellaGeneraleSezione(TITOLO_SEZIONE_INDICICO,creaTabIndiciCO());
		PdfPTable tabAnalisiNormalitaEconomica = creaTabellaGeneraleSezione(TITOLO_SEZIONE_ANALISINORMALITAECONOMICA,creaTabAnalisiNormalitaEconomica());
		PdfPTable tabIndiciNE = null;
		if(!isStudioNoNormalita) {
			 tabIndiciNE = creaTabellaGeneraleSezione(TITOLO_SEZIONE_INDICINE,creaTabIndiciNE());
		}
		
		PdfPTable tabEsitoCalcolo = creaTabellaGeneraleSezione(TITOLO_SEZIONE_ESITOCALCOLO,creaTabEsitoCalcolo());
		
		// The territoriality section is built only when files exist for the study or the crisis
		// corrector applies; otherwise tabTerritorialita stays null and is skipped below.
		PdfPTable tabTerritorialita = null;
		if(isQualcheTerritorialitaPresente())
			tabTerritorialita = creaTabellaGeneraleSezione(TITOLO_SEZIONE_TERRITORIALITA,creaTabTerritorialita());

		esitoCompleto.addCell(tabAnalisiDiscriminante);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabIndiciCO);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabAnalisiNormalitaEconomica);
		cc.inserisciInterlinea(2, esitoCompleto);
		// This re-tests the same flag used when building, so the null tabIndiciNE is never passed
		// to addCell.
		if(!isStudioNoNormalita) {
			esitoCompleto.addCell(tabIndiciNE);
			cc.inserisciInterlinea(2, esitoCompleto);
		}
		esitoCompleto.addCell(tabEsitoCalcolo);
		cc.inserisciInterlinea(2, esitoCompleto);
		if(tabTerritorialita!=null) {
			esitoCompleto.addCell(tabTerritorialita);
			cc.inserisciInterlinea(2, esitoCompleto);
		}
		
		return esitoCompleto;
	}
	
	/**
	 * Result is false only when the file lookup for study, income type and ".txt" returns an empty
	 * list and the crisis corrector does not apply. isCorr3 runs on every call, including when
	 * files exist, so its exceptions surface either way.
	 */
	private boolean isQualcheTerritorialitaPresente() throws Exception
	{
		boolean esito = true;
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito), ".txt");
		
		if (listaFileTerr.isEmpty())
			esito = false;
		
		// the crisis correction needs the territoriality section even without territoriality files
		if(this.isCorr3())
			esito = true;
		
		return esito;
	}
	
	private boolean isCorr3Applicato()
	{
		boolean isTerrCorr3 = false;
		Properties listTerrCorrettivo3;
		listTerrCorrettivo3     = new Properties();
		List<String> listaFileTerr = new ArrayList<String>();
		String terrCorrettivo3 = listTerrCorrettivo3.getProperty(codiceStudio);
		if(terrCorrettivo3 == null)
			return false;
		
		StringTokenizer st = new StringTokenizer(terrCorrettivo3, "*");
		terrCorrettivo3 = st.nextToken();
	
		if(terrCorrettivo3 != null && !terrCorrettivo3.equals(""))
		{
			listaFileTerr.add(terrCorrettivo3.concat(".txt"));
			isTerrCorr3 = true;
		}
		
		return isTerrCorr3;
	}
	
	/**
	 * Builds a CorrettivoCrisi3 from the current calcolo and the string field table and returns
	 * its applicability. Any exception propagates up through creaTabellaEsito.
	 */
	private boolean isCorr3() throws Exception {
		CorrettivoCrisi3 cc3 = new CorrettivoCrisi3(this.getCalcolo(), hashcampi);
		boolean isTerrCorr3 = cc3.isCrisiApplicabile();
		return isTerrCorr3;
	}
	
	/**
	 * Stacks up to three parts in one column: weighted or simple territoriality, then the
	 * study-specific files not yet shown, then crisis rows added by a filter.
	 */
	private PdfPTable creaTabTerritorialita() throws Exception	{
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_1C_BASE_PAGINA_ESITO);
		int numeroTerritorialitaFinOraPresenti = 0;
		if(hasTerritorialitaPonderata)
		{
			PdfPTable tabTerrPond = creaTabTerritorialitaPonderata();
			tabellaDettaglio.addCell(tabTerrPond);
			// The count of territorialities already printed is passed on so the study-specific
			// part skips them. For example, with 2 weighted entries and 5 files, only files 3 to 5
			// are listed afterwards.
			numeroTerritorialitaFinOraPresenti = calcolo.getNumeroTerrPond();
		}
		else if(hasTerritorialitaSemplice)
		{
			PdfPTable tabTerrSemplice = creaTabTerritorialitaSemplice();
			numeroTerritorialitaFinOraPresenti = calcolo.getNumeroTerrSempl();
			tabellaDettaglio.addCell(tabTerrSemplice);
		}
		
		boolean stampaTitoloRichiesta = (numeroTerritorialitaFinOraPresenti == 0 ? true: false);
		PdfPTable tabTerrParticolare = creaTabTerritorialitaParticolare(numeroTerritorialitaFinOraPresenti);
		tabellaDettaglio.addCell(tabTerrParticolare);
		
		// Same 86/12/2 widths as the weighted table, so the crisis rows align with it.
		float[]	dimTab = { 86f, 12f, 2f };
		PdfPTable tabTerritorialitaCrisi = new PdfPTable(dimTab);
		
		 ManagerFiltri managerFiltri = new ManagerFiltri();
	     // The filter fills tabTerritorialitaCrisi in place. It receives the table, the calcolo
	     // and the count of territorialities already shown.
	     managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI, new Object[]{ tabTerritorialitaCrisi,calcolo,numeroTerritorialitaFinOraPresenti });
		 
		// getRows is empty when the filter added nothing, and then the crisis table is not nested
		// at all.
		List righe = tabTerritorialitaCrisi.getRows();
		if(righe.size()>0)
			tabellaDettaglio.addCell(tabTerritorialitaCrisi);
			
		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

	/**
	 * For each weighted territoriality, prints a header spanning all three columns, then one row
	 * per cluster with its description and membership value. caricaParametriTerrPond runs before
	 * the loop reads es.myTerrPondParamS.
	 */
	private PdfPTable creaTabTerritorialitaPonderata() throws Exception 	{
	
		String t_descr = "Territorialita' generale";
		String t_cluster = "Cluster Territoriali";
		String t_prob = "Percentuale di appartenenza";
		Map campi = getHashcampiPosizione();
		NumberFormat nf = NumberFormat.getInstance();
		// Only the minimum fraction digits are set, so the default maximum of three applies. In
		// the default locale, 45.5 prints as 45.5 and 40.0 prints as 40.
		nf.setMinimumFractionDigits(0);
		String stringApp = "";
		float[]	dimTab = { 86f, 12f, 2f };
		PdfPTable tabellaDettaglio = new PdfPTable(dimTab);
		
		int numTerrPond = calcolo.getNumeroTerrPond();
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito), ".txt");
		
		Esito es = new Esito(calcolo, campi);
		es.caricaParametriTerrPond(numTerrPond-1, listaFileTerr);
	    Esito.myDescrzioniValore[] arrayTerrPond = null;
		
		for(int i=0; i<numTerrPond; i++)
		{
			// numCluster arrives as text. A non-numeric value throws NumberFormatException, which
			// propagates to getEsito.
			int numClusterTerritoriali = Integer.parseInt(es.myTerrPondParamS[i].numCluster);
			String tipoTerrit = es.myTerrPondParamS[i].tipoTerr;
	
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_descr, "3");
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_cluster);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_prob);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);			
	
			// setTerrPond returns the cluster array for group i. The inner loop reads
			// numClusterTerritoriali entries, so the array must have at least that many.
			arrayTerrPond = es.setTerrPond(i, listaFileTerr);
		
			for(int j=0;j<numClusterTerritoriali;j++)
			{
				stringApp=arrayTerrPond[j].miaDescrizione;
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				stringApp = String.valueOf( nf.format((arrayTerrPond[j].mioValore)));
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		        cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);
			}
		}

		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

	/**
	 * Prints a single description/value row for the simple territoriality, using the first numTerr
	 * file names from the study's list.
	 */
	private PdfPTable creaTabTerritorialitaSemplice( ) throws Exception	{
		float[]	dimTab = { 87f, 12f, 1f };
		PdfPTable tabellaDettaglio = new PdfPTable(dimTab);


		Map campi = getHashcampiPosizione();
		String miaDescrizione = "";
		String mioDescrizioneValore = "";
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito), ".txt");
	    Esito.myDescrzioniDue[] arrayTerrSempl = null;
	    Esito es = new Esito(calcolo, campi);
	    int numTerr = calcolo.getNumeroTerrSempl();
		List<String> listaTerrSempl = new ArrayList<>();
		// list.get requires the file list to hold at least getNumeroTerrSempl() names; otherwise
		// an IndexOutOfBoundsException is thrown.
		for(int k=0;k<numTerr;k++)
			listaTerrSempl.add(listaFileTerr.get(k));
		arrayTerrSempl = es.setTerrSempl(listaTerrSempl);

		// The three checks overwrite each other, so the row shows the entry at index min(length,
		// 3) - 1. For example, a length of 2 prints entry [1] and a length of 5 prints entry [2].
		// With an empty array, both cells stay empty strings.
		if (arrayTerrSempl.length >= 1) {
			miaDescrizione = arrayTerrSempl[0].miaDescrizione;
			mioDescrizioneValore = arrayTerrSempl[0].mioDescValore;
		}

		if (arrayTerrSempl.length >= 2) {
			miaDescrizione = arrayTerrSempl[1].miaDescrizione ;
			mioDescrizioneValore = arrayTerrSempl[1].mioDescValore;
		}

		if (arrayTerrSempl.length >= 3) {
			miaDescrizione = arrayTerrSempl[2].miaDescrizione;
			mioDescrizioneValore = arrayTerrSempl[2].mioDescValore;
		}
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, miaDescrizione);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, mioDescrizioneValore);
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);

		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

	/**
	 * Lists the study-specific territoriality files after the first numeroTerritorialitaPresenti,
	 * one description/value row each, under a two-column heading.
	 */
	private PdfPTable creaTabTerritorialitaParticolare(int numeroTerritorialitaPresenti) throws Exception {
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C);
		Map campi = getHashcampiPosizione();
		String stringApp = "";
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito), ".txt");
		List<String> listaSoloDescr = new ArrayList<>();
		int numTerrDiff = 0;
		// With 5 files and 2 already shown, numTerrDiff becomes 3 and files at indices 2, 3 and 4
		// are listed. With 2 files and 3 shown, the difference is negative and stays 0.
		if((listaFileTerr.size() - numeroTerritorialitaPresenti) > 0)
			numTerrDiff = listaFileTerr.size() - numeroTerritorialitaPresenti;
		
		// With nothing left to list, null is returned instead of a table.
		if(numTerrDiff == 0)
			return null;
		
		for(int k=numeroTerritorialitaPresenti;k<(numeroTerritorialitaPresenti+numTerrDiff);k++)
			listaSoloDescr.add(listaFileTerr.get(k));
		
		Esito.myDescrzioniDue[] arrayTerrPart = null;
		Esito es = new Esito(calcolo, campi);
		arrayTerrPart = es.setTerrSoloDescr(listaSoloDescr);
		
		for(int w = 0; w < arrayTerrPart.length;w++)
		{
			// The bold heading is written only before the first row and spans both columns.
			if(w==0) 
			{
				stringApp = "TERRITORIALITA\' SPECIFICA PREVISTA PER LO STUDIO";
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");
			}
			stringApp = arrayTerrPart[w].miaDescrizione;
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp = arrayTerrPart[w].mioDescValore;
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);

		}

		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

/**
 * Selects the column arrangement in stampaRimanenzeFinaliDuScorte. With coerenza, the threshold
 * goes under Massimo in the CO table; with normalita, it goes under the reference-value column of
 * the NE table.
 */
enum TIPO_INDICE {
	coerenza, normalita
	};


    /**
     * Stacks the outcome summary and the plain congruity values, then either the branch for
     * studies without a normality section or the full congruity/normality results. Each branch
     * adds crisis tables and an adjustment table.
     */
    private PdfPTable creaTabEsitoCalcolo() throws Exception{

        PdfPTable tabellaDettaglio = new PdfPTable( TABELLA_1C_ESITO_CALCOLO );

        tabellaDettaglio.addCell( creaTabEsitoCalcoloRicavi() );

        tabellaDettaglio.addCell( creaTabEsitoCalcoloAc() );


        ManagerFiltri managerFiltri = new ManagerFiltri();

        final String codiceStudio = calcolo.getCodiceStudio();
        // This study list is hard-coded here and is checked separately from
        // CodiciStudioService.isNoNormalita. UK23U takes this branch only when getTipoReddito() is
        // 2.
        if ( codiceStudio.equalsIgnoreCase( "TK29U" ) || codiceStudio.equalsIgnoreCase( "UK24U" )
                || codiceStudio.equalsIgnoreCase( "UK25U" ) || codiceStudio.equalsIgnoreCase( "VK03U" )
                || codiceStudio.equalsIgnoreCase( "VK04U" ) || codiceStudio.equalsIgnoreCase( "VK05U" )
                || codiceStudio.equalsIgnoreCase( "VK18U" )
                || ( codiceStudio.equalsIgnoreCase( "UK23U" ) && calcolo.getTipoReddito() == 2)){

            //STUDI SENZA SEZIONE DI NORMALITA'

            PdfPTable tabDettaglioEsitoCalcoloCrisi = new PdfPTable( TABELLA_2C_ESITO_CALCOLO_CRISI );
            // In this branch the crisis filters get fewer arguments than in the other one; the
            // field map is not passed.
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, new Object[]{tabDettaglioEsitoCalcoloCrisi,calcolo});

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCrisi );

            PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = new PdfPTable( TABELLA_2C_ESITO_CALCOLO );
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, new Object[]{tabDettaglioEsitoCalcoloRisultatiCrisi, calcolo, isNonApplicoOrRicalcolo} );

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloRisultatiCrisi );

			final String codiceRicavoMin = "KNRIMI";
			final String codiceRicavoStim = "KNRIST";
			final String codiceRicavoMinRical = "KRRIMI";
			final String codiceRicavoStimRical = "KRRIST";
			// The bean starts with four field codes. The FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI
			// filter may change them, so it must run before the adjustment table reads the codes
			// from the bean.
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin,codiceRicavoStim,codiceRicavoMinRical,codiceRicavoStimRical);

            managerFiltri.filtra( TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[]{beanRicavi} );

            final PdfPTable tabDettaglioEsitoCalcoloCongruitaAdeguamentoIva = creaTabEsitoCalcoloCongruitaAdeguamentoIVA( beanRicavi );
            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCongruitaAdeguamentoIva );

        }
        else {

            //TABELLA PER LE STAMPE DI TUTTI I REGIMI NORMALI

            PdfPTable tabellaDettaglioEsitoCalcoloCongruitaNormalita = creaTabEsitoCalcoloCongruitaNormalitaAN();

            tabellaDettaglio.addCell( tabellaDettaglioEsitoCalcoloCongruitaNormalita );

            PdfPTable tabDettaglioEsitoCalcoloCrisi = new PdfPTable( TABELLA_2C_ESITO_CALCOLO_CRISI );
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI, new Object[]{tabDettaglioEsitoCalcoloCrisi, calcolo, getHashcampiPosizione()} );

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCrisi );


            // Here the crisis results go into a one-column table and the filter also receives the
            // field map, while the other branch uses a two-column table.
            PdfPTable tabDettaglioEsitoCalcoloRisultatiCrisi = new PdfPTable( TABELLA_1C_ESITO_CALCOLO );
            managerFiltri.filtra( TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI, new Object[]{tabDettaglioEsitoCalcoloRisultatiCrisi, calcolo, getHashcampiPosizione(), isNonApplicoOrRicalcolo} );

            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloRisultatiCrisi );


			final String codiceRicavoMin = "KNRIMI";
			final String codiceRicavoStim = "KNRIST";
			final String codiceRicavoMinRical = "KRRIMI";
			final String codiceRicavoStimRical = "KRRIST";
			BeanRicavi beanRicavi = new BeanRicavi(codiceRicavoMin,codiceRicavoStim,codiceRicavoMinRical,codiceRicavoStimRical);

            managerFiltri.filtra( TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, new Object[]{beanRicavi} );

            final PdfPTable tabDettaglioEsitoCalcoloCongruitaNormalitaAdeguamentoIva = creaTabEsitoCalcoloCongruitaNormalitaAdeguamentoIVA( beanRicavi );
            tabellaDettaglio.addCell( tabDettaglioEsitoCalcoloCongruitaNormalitaAdeguamentoIva );
        }



        tabellaDettaglio.completeRow();
        return tabellaDettaglio;

    }

    /**
     * Prints the adjustment values. Abatements are first summed from KN* fields (base) and KR*
     * fields (recalculated). Then a three-column layout with recalculated values, or a two-column
     * one, is chosen from isNonApplicoOrRicalcolo. IVA rows are appended unless the position is
     * exempt. The result is wrapped in a one-column table.
     */
    private PdfPTable creaTabEsitoCalcoloCongruitaNormalitaAdeguamentoIVA( BeanRicavi beanRicavi ) throws Exception{

        final String valoriDiAdeguamento= "VALORI DI ADEGUAMENTO";



        PdfPTable tabellaSezione = null;
        final NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        String stringApp = "";

        final Map hashCampi = getHashcampiPosizione();
        final String ricavoCompenso = getRicavoCompenso();

        // Only the two stimato codes are used below; the minimo getters' results are not kept.
        beanRicavi.getCodiceCampoRicavoMinimo();
        final String codiceCampoRicavoStim = beanRicavi.getCodiceCampoRicavoStimato();
        beanRicavi.getCodiceCampoRicavoMinimoRicalc();
        final String codiceCampoRicavoStimRical = beanRicavi.getCodiceCampoRicavoStimatoRicalc();


        // Base and recalculated abatements are kept apart: KN* fields go into abbattimentoMaggRedd
        // and KR* fields into abbattimentoMaggReddRicalc. Values are parsed with
        // Double.parseDouble, so a non-numeric field value throws.
        double abbattimentoMaggRedd = 0.0D;
        double abbattimentoMaggReddRicalc = 0.0D;

        // A missing key gives null, and the matching addition below is skipped.
        final GericoModel beanMaggiorCV = hashCampi.containsKey("KNMACV") ? (GericoModel)hashCampi.get("KNMACV"):null;
        final GericoModel beanMaggiorCVRicalc = hashCampi.containsKey("KRMACV") ? (GericoModel)hashCampi.get("KRMACV"):null;
        final GericoModel beanNuovoCV = hashCampi.containsKey("KNNUCV") ? (GericoModel)hashCampi.get("KNNUCV"):null;
        final GericoModel beanNuovoCVRicalc = hashCampi.containsKey("KRNUCV") ? (GericoModel)hashCampi.get("KRNUCV"):null;
        final GericoModel beanMaggiorCarb =  hashCampi.containsKey("KNCARB") ? (GericoModel)hashCampi.get("KNCARB"):null;
        final GericoModel beanMaggiorCarbRicalc = hashCampi.containsKey("KRCARB") ? (GericoModel)hashCampi.get("KRCARB"):null;

        if ( beanMaggiorCV != null )
        	abbattimentoMaggRedd += Double.parseDouble(((GericoModel)hashCampi.get("KNMACV")).getValue() );
		if ( beanMaggiorCVRicalc != null)
			abbattimentoMaggReddRicalc += Double.parseDouble(((GericoModel)hashCampi.get("KRMACV")).getValue() );
		if ( beanNuovoCV != null )
			abbattimentoMaggRedd += Double.parseDouble(((GericoModel)hashCampi.get("KNNUCV")).getValue() );
		if ( beanNuovoCVRicalc != null )
			abbattimentoMaggReddRicalc += Double.parseDouble(((GericoModel)hashCampi.get("KRNUCV")).getValue() ); 
		final double costoCarb = getCostoCarb( calcolo );
		if ( beanMaggiorCarb != null ){
			// For WG72A, the fuel abatement is the fuel cost plus the field value minus
			// F01401_NEW, floored at 0. For example, 3000 + 1000 - 3500 adds 500, while 3000 +
			// 1000 - 5000 adds nothing.
			if ( calcolo.getCodiceStudio().equalsIgnoreCase( "WG72A" ) )
				abbattimentoMaggRedd += Math.max( 0D ,
                                                  (costoCarb + Double.parseDouble(((GericoModel)hashCampi.get("KNCARB")).getValue())) -
                                                  calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name() ) );
			else
				abbattimentoMaggRedd += Double.parseDouble( ((GericoModel)hashCampi.get("KNCARB")).getValue() );
		}
		if ( beanMaggiorCarbRicalc != null ){
			if ( calcolo.getCodiceStudio().equalsIgnoreCase( "WG72A" ) )
				abbattimentoMaggReddRicalc += Math.max( 0D ,
                                                        (costoCarb + Double.parseDouble( ((GericoModel)hashCampi.get("KRCARB")).getValue() )) -
                                                        calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name() ) );
			else
				abbattimentoMaggReddRicalc += Double.parseDouble( ((GericoModel)hashCampi.get("KRCARB")).getValue() );
		}

        // Recalculation layout: the heading spans three columns and every row carries the base
        // value and then the recalculated value.
        if ( isNonApplicoOrRicalcolo ){
            tabellaSezione = new PdfPTable( TABELLA_3C );
			stringApp = valoriDiAdeguamento + calcolo.getMessaggioRicavi();
            cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3" );
            cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);


            final double ricavoPuntuale = calcolo.getDoubleValue( codiceCampoRicavoStim );
            final double ricavoPuntualeRicalc = calcolo.getDoubleValue( codiceCampoRicavoStimRical );
            final double ricavoDichiarato = calcolo.getRicavoDichiarato();
            // For example, stimato 120000 and dichiarato 100000 give an IVA excess of 20000. With
            // an abatement of 5000, the IRAP excess is 15000; with 25000, it is floored to 0.
            final double maggiorRicavoPuntualeIVA = Math.max( ricavoPuntuale - ricavoDichiarato, 0D );
            final double maggiorRicavoPuntualeIVARicalc = Math.max( ricavoPuntualeRicalc - ricavoDichiarato, 0D );
            final double maggiorRicavoPuntualeIRAP = Math.max( 0D, maggiorRicavoPuntualeIVA - abbattimentoMaggRedd );
            final double maggiorRicavoPuntualeIRAPRicalc = Math.max( 0D, maggiorRicavoPuntualeIVARicalc - abbattimentoMaggReddRicalc );

            // With no abatement on either side, one combined row is printed; its label mentions
            // volume d'affari only when KNMACV exists. Otherwise, separate IVA and direct-tax/IRAP
            // rows show the effect of the abatement.
            if ( abbattimentoMaggRedd == 0.0D && abbattimentoMaggReddRicalc == 0.0D ) {
            	if ( beanMaggiorCV != null )
                	stringApp = "Maggior "+ricavoCompenso+" / volume di affari ai fini delle Imposte Dirette e "
                	+ "dell'IRAP / dell'IVA";
            	else
                	stringApp = "Maggior "+ricavoCompenso+" ai fini dell'adeguamento";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVARicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }else {
                stringApp = "Maggior volume di affari ai fini dell'IVA";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIVARicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "Maggior "+ricavoCompenso+ " ai fini delle Imposte Dirette e dell'IRAP";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIRAP );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                stringApp = nf.format( maggiorRicavoPuntualeIRAPRicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
        }
        else{
            tabellaSezione = new PdfPTable( TABELLA_2C_ESITO_CALCOLO );
            final double ricavoPuntuale = calcolo.getDoubleValue( codiceCampoRicavoStim );
			stringApp = valoriDiAdeguamento + calcolo.getMessaggioRicavi();
            cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2" );
            cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);

            final double ricavoDichiarato = calcolo.getRicavoDichiarato();

            double maggiorRicavoPuntualeIVA = 0;
            double maggiorRicavoPuntualeIRAP = 0;

            // Without recalculation, only the base abatement decides between the split rows and
            // the single combined row.
            if ( abbattimentoMaggRedd != 0.0D ) {
                stringApp = "Maggior volume di affari ai fini dell'IVA";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                maggiorRicavoPuntualeIVA = Math.max( ricavoPuntuale - ricavoDichiarato, 0D );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "Maggior "+ricavoCompenso+ " ai fini delle Imposte Dirette e dell'IRAP";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                maggiorRicavoPuntualeIRAP = Math.max(0D, maggiorRicavoPuntualeIVA - abbattimentoMaggRedd);
                stringApp = nf.format( maggiorRicavoPuntualeIRAP );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
            else{

            	if ( beanMaggiorCV != null )
                	stringApp = "Maggior "+ricavoCompenso+" / volume di affari ai fini delle Imposte Dirette e "
                	+ "dell'IRAP / dell'IVA";
            	else
                	stringApp = "Maggior "+ricavoCompenso+" ai fini dell'adeguamento";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                maggiorRicavoPuntualeIVA = Math.max( ricavoPuntuale - ricavoDichiarato, 0D );
                stringApp = nf.format( maggiorRicavoPuntualeIVA );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
        }

        double esenzioneIvaF = 0D;
        double esenzioneIvaG = 0D;
        boolean esenzioneIva = false;

        //Per le posizioni con esenzione Iva l'imposta Iva e l'aliquota media Iva non vengono stampate
        if ( calcolo.quadroG ){
            esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG( calcolo.getPosizione() );

        }
        else{
            esenzioneIvaF = CalcoliUtili.getEsenzioneIva( calcolo.getPosizione() );
        }

        if ( esenzioneIvaG == 1D || esenzioneIvaF == 1D )
            esenzioneIva = true;

        if ( !esenzioneIva ){
            stringApp = "IVA";
            // The label spans two columns so the rate lands in the last column of the three. The
            // IVA row then shows the stored KIRIST value and a recalculated amount computed here.
            if ( isNonApplicoOrRicalcolo ){
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3" );
                cc.inserisciRighetta( tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F );
                stringApp = "Aliquota media (%)";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2" );
                // The stored KIALME value is divided by 100 before printing and before use in the
                // recalculated IVA.
                double aliquota = calcolo.getDoubleValue("KIALME") / 100D;
                stringApp = nf.format( aliquota );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "IVA relativa al maggior volume d'affari stimato";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
                stringApp = nf.format( ivaDovutaStimato );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                final double ricavoSogliaRicalc = calcolo.getDoubleValue( codiceCampoRicavoStimRical );
                final double maggiorRicavoPuntualeIVARicalc = Math.max( ricavoSogliaRicalc - calcolo.getRicavoDichiarato() , 0D);
                // For example, a recalculated stimato of 130000 against 100000 declared gives
                // 30000. With aliquota 21, this yields round(30000 * 21 / 100) = 6300.
                final double ivaDovutaRicalc = Math.round( maggiorRicavoPuntualeIVARicalc * aliquota / 100D );
                stringApp = nf.format( ivaDovutaRicalc );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
            else{
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2" );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "Aliquota media (%)";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                double aliquota = calcolo.getDoubleValue("KIALME") / 100;
                stringApp = nf.format( aliquota );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
                stringApp = "IVA relativa al maggior volume d'affari stimato";
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");
                stringApp = nf.format( ivaDovutaStimato );
                cc.aggiungiCella( tabellaSezione, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp );
                cc.inserisciRighetta(tabellaSezione, MyColor.AZZURRO_SCURO, 0.5F);
            }
        }


        // Wrapping the two- or three-column section in a one-column table lets the caller add it
        // as a single cell whatever its width.
        PdfPTable tabellaDettaglio = new PdfPTable( TABELLA_1C_ESITO_CALCOLO );
        tabellaDettaglio.addCell( tabellaSezione );
        return tabellaDettaglio;
	}

	/**
	 * crea la tabella dei risultati dell'analisi in Normalita' Economica
	 */
	private PdfPTable creaTabEsitoCalcoloCongruitaNormalitaAN() throws Exception
	{
		// The table uses four columns (48/20/20/12). The recalculation layout fills them as label,
		// value, application flag and recalculated value; the plain layout puts a three-column
		// label beside a single value.
		String codiceIndice=null;
		String puntuale= " puntuale";
		String minimo= " minimo";
		String daCongruitaNormalita= " da congruita' e normalita'";
		String daCongruitaNormalitaDettaglioCongiunturale= " da congruita' e normalita' (a seguito dell'applicazione del coefficiente congiunturale strutturale)";
		String applicato= "Applicato";
		String nonApplicato= "Non Applicato";
		String ricalcolato= "Ricalcolato";
		String nomeIndicatore=null;
		String risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica=
				"RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITA' E DELLA NORMALITA' ECONOMICA";

		NumberFormat nf=NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String stringApp="";
		Map<String, GericoModel> hashCampi=getHashcampiPosizione();
		String ricavoCompenso=getRicavoCompenso();
		String ricaviCompensi= getRicaviCompensi();

		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_4C_ESITO_CALCOLO_AN);

		// For studies without normality, the indicator loops print a single indicator row, and the
		// recalculated results read the KG* fields instead of the KR* fields.
		boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, this.tipoReddito);

		// il campo KFCORR puo' non essere presente tra i campi della videata di calcolo
		boolean congiunturale = false;
		// A missing KFCORR leaves congiunturale false. When present, only the exact text "1"
		// switches the result labels to the congiunturale wording.
		ToggleButtonModelGerico beanCongiunturale = (ToggleButtonModelGerico)hashCampi.get("KFCORR");
		if (beanCongiunturale != null)
			congiunturale = beanCongiunturale.getValue().equals("1");

		double abbattimentoMaggReddRicalc=0d;
		double abbattimentoMaggRedd=0d;
		double maggiorRicavo=0d;
		int numIndNorm=0;

		// ***************************************************************************************************
		//  NORMALITA' ECONOMICA             
		// ***************************************************************************************************

		// INTESTAZIONE  
		if (SettaggiSviluppo.getEsito("vc"))
		{
			// The "vc" development setting switches this heading to the crisis-integrated wording;
			// creaTabEsitoCalcoloAc reads the same setting.
			stringApp="ANALISI NORMALITA' ECONOMICA (INTEGRATA CON LE MODIFICHE RIFERITE ALLA CRISI)";
		}
		else
		{
			stringApp="ANALISI NORMALITA' ECONOMICA";
		}
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

		// ***************************************************************************************************
		// MAGGIORI RICAVI DA INDICATORI DI NORMALITA' ECONOMICA E
		// CALCOLO DEGLI ABBATTIMENTI PER "CARBURANTE" E "CATEGORIA VEICOLO" 
		stringApp="MAGGIORI "+ricaviCompensi.toUpperCase()+" DA INDICATORI DI NORMALITA' ECONOMICA";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
		abbattimentoMaggRedd=0.0d;
		abbattimentoMaggReddRicalc=0.0d;

		GericoModel beanMaggiorCV   =(hashCampi.containsKey("KNMACV")?hashCampi.get("KNMACV"):null);
		GericoModel beanMaggiorCVRicalc =(hashCampi.containsKey("KRMACV")?hashCampi.get("KRMACV"):null);
		GericoModel beanNuovoCV =  (hashCampi.containsKey("KNNUCV")?hashCampi.get("KNNUCV"):null);
		GericoModel beanNuovoCVRicalc=  (hashCampi.containsKey("KRNUCV")?hashCampi.get("KRNUCV"):null);
		GericoModel beanMaggiorCarb =(hashCampi.containsKey("KNCARB")?hashCampi.get("KNCARB"):null);
		GericoModel beanMaggiorCarbRicalc =(hashCampi.containsKey("KRCARB")?hashCampi.get("KRCARB"):null);

		if(beanMaggiorCV!=null)
			abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KNMACV").getValue());

		if(beanMaggiorCVRicalc!=null)
			abbattimentoMaggReddRicalc+=Double.parseDouble(hashCampi.get("KRMACV").getValue());

		if(beanNuovoCV!=null)
			abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KNNUCV").getValue());

		if(beanNuovoCVRicalc!=null)
			abbattimentoMaggReddRicalc+=Double.parseDouble(hashCampi.get("KRNUCV").getValue());

		double costoCarb=getCostoCarb(calcolo);	

		if (beanMaggiorCarb!=null)
		{
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A"))
				abbattimentoMaggRedd+=Math.max(0.0,costoCarb+Double.parseDouble(hashCampi.get("KNCARB").getValue())-calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			else
				abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KNCARB").getValue());
		}

		if(beanMaggiorCarbRicalc!=null)
		{
			if (calcolo.getCodiceStudio().equalsIgnoreCase("WG72A"))
				abbattimentoMaggRedd+=Math.max(0.0,costoCarb+Double.parseDouble(hashCampi.get("KRCARB").getValue())-calcolo.getDoubleValue(CalcoliQuadroF.Campo.F01401_NEW.name()));
			else
				abbattimentoMaggRedd+=Double.parseDouble(hashCampi.get("KRCARB").getValue());			
		}

		// *****************************************************************************************************************************************************************************
		// CALCOLO DEI MAGGIORI RICAVI DA INDICATORI DI NORMALITA' ECONOMICA
		numIndNorm=calcolo.getIndiciNormalitaNE().length;

		// The header row is a blank cell followed by three labels, which fills all four columns
		// before the indicator rows start.
		if(isNonApplicoOrRicalcolo)
		{	
			// INTESTAZIONE  
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp="Applicazione";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp="Valore ricalcolato proposto dal contribuente";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
			maggiorRicavo=0;

			for (int i=0;i < numIndNorm;i++)
			{
				if (isUK)
				{
					nomeIndicatore="- "+calcolo.getIndiciNormalitaNE()[numIndNorm-1].getDescrizione();		
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndicatore);
					double maggRic=calcolo.getIndiciNormalitaNE()[numIndNorm-1].getMaggiorRicavo();
					stringApp=nf.format(maggRic);
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					// The application flag is read from the indicator's normality code with "M"
					// appended.
					double flagApplicazione=calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true)+"M");

					if (flagApplicazione==0)
					{
						stringApp=applicato;		
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						stringApp=nf.format(maggRic);
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						maggiorRicavo+=maggRic;
					}
					else
					{
						stringApp=nonApplicato;		
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						double maggRicRicalc=0d;
						stringApp=nf.format(maggRicRicalc);
						cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
						maggiorRicavo+=maggRicRicalc;
					}
					// After this single row, the loop index jumps to the end. For example, with 4
					// indicators, i becomes 3, the loop's increment makes it 4, and the loop
					// exits.
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

					// uscita
					i+= (numIndNorm-1);
				}
				else
				{
					nomeIndicatore=calcolo.getIndiciNormalitaNE()[i].getDescrizione();
					codiceIndice=calcolo.getIndiciNormalitaNE()[i].getCodiceIndice();
					nomeIndicatore=aggiornaDescrizioneIndicePerCrisi(nomeIndicatore, codiceIndice);

					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndicatore);
					double maggRic=calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
					stringApp=nf.format(maggRic);
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

					// Flag 0 prints Applicato, 1 prints Non Applicato, and any other value prints
					// Ricalcolato. The last column shows the field under the same code with "L"
					// appended.
					double flagApplicazione=calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true)+"M");

					if (flagApplicazione==0)
						stringApp=applicato;
					else if (flagApplicazione==1)
						stringApp=nonApplicato;
					else
						stringApp=ricalcolato;		

					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

					double maggRicRicalc=calcolo.getDoubleValue(UtilityGerico.getCodiceIndicatoreNormalita(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice(), true)+"L");
					stringApp=nf.format(maggRicRicalc);
					cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

					maggiorRicavo+=maggRicRicalc;
				}
			}

			// RISULTATO DELL'ANALISI
			stringApp=risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica;
			// The results heading spans all four columns, and then a header row of two blanks plus
			// two labels follows.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			// INTESTAZIONE  
			double ricavoPuntualeCongruitaNormalita=0d;
			double ricavoPuntualeCongruitaNormalitaRicalc=0d;
			double ricavoMinimoCongruitaNormalita=0d;
			double ricavoMinimoCongruitaNormalitaRicalc=0d;
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp="Valore Ricalcolato proposto dal contribuente";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			// STAMPA ESITO COMPLETO **************+

			if (!congiunturale)			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalitaDettaglioCongiunturale;


			// The label spans two columns, followed by the base value and the recalculated value.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"2");
			// RICAVO PUNTUALE DA CONGRUITA' E NORMALITA'
			// DELL'IMPRESA

			ricavoPuntualeCongruitaNormalita=calcolo.getDoubleValue("KNRIST");

			// RICALCOLO DEL RICAVO PUNTUALE DA INDICATORI DI
			//  NORMALITA' ECONOMICA
			if (isUK)
				ricavoPuntualeCongruitaNormalitaRicalc=calcolo.getDoubleValue("KGRIST");

			else 
				ricavoPuntualeCongruitaNormalitaRicalc=calcolo.getDoubleValue("KRRIST");

			// The base column always shows KNRIST; the recalculated column shows KGRIST for
			// studies without normality and KRRIST otherwise.
			stringApp=nf.format(ricavoPuntualeCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp=nf.format(ricavoPuntualeCongruitaNormalitaRicalc);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			if (!congiunturale)			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalitaDettaglioCongiunturale;


			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"2");
			// STAMPA ESITO COMPLETO **************+
			ricavoMinimoCongruitaNormalita=calcolo.getDoubleValue("KNRIMI");

			// Minimum values follow the same rule: KNRIMI for the base, and KGRIMI or KRRIMI for
			// the recalculated column.
			if (isUK)
				ricavoMinimoCongruitaNormalitaRicalc=calcolo.getDoubleValue("KGRIMI");
			else
				ricavoMinimoCongruitaNormalitaRicalc=calcolo.getDoubleValue("KRRIMI");

			stringApp=nf.format(ricavoMinimoCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			stringApp=nf.format(ricavoMinimoCongruitaNormalitaRicalc);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		}
		else
		{
			// TABELLA SENZA RICALCOLO

			// INTESTAZIONE  
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
			maggiorRicavo=0;

			// For studies without normality, i is moved to the last index before it is read, so
			// only the last indicator is printed. With 4 indicators, index 3 is shown and the loop
			// ends.
			for (int i=0;i < numIndNorm;i++)
			{
				if (isUK)
					// uscita
					i+= (numIndNorm-1);

				nomeIndicatore=calcolo.getIndiciNormalitaNE()[i].getDescrizione();
				codiceIndice=calcolo.getIndiciNormalitaNE()[i].getCodiceIndice();
				nomeIndicatore=aggiornaDescrizioneIndicePerCrisi(nomeIndicatore, codiceIndice);
				stringApp=nomeIndicatore;
				// The indicator name, possibly renamed by the crisis filter, spans three columns
				// so its value falls in the fourth.
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"3");
				double maggRic=calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
				stringApp=nf.format(maggRic);
				cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
				maggiorRicavo+=maggRic;
			}

			// RISULTATO DELL'ANALISI
			stringApp=risultatiDellApplicazioneDellAnalisiDelleCongruitaEDellaNormalitaEconomica;
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "4");
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			// INTESTAZIONE  
			double ricavoPuntualeCongruitaNormalita=0d;
			double ricavoMinimoCongruitaNormalita=0d;
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			stringApp="Valore";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);

			// STAMPA ESITO COMPLETO **************+

			if (!congiunturale)			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+puntuale+daCongruitaNormalitaDettaglioCongiunturale;


			// Result labels span three columns here, against two in the recalculation layout,
			// because there is no recalculated column.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"3");

			// STAMPA ESITO COMPLETO **************+
			ricavoPuntualeCongruitaNormalita=calcolo.getDoubleValue("KNRIST");

			stringApp=nf.format(ricavoPuntualeCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);


			if (!congiunturale)			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalita;
			else			
				stringApp=ricavoCompenso+minimo+daCongruitaNormalitaDettaglioCongiunturale;


			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp,"3");

			// STAMPA ESITO COMPLETO **************+
			ricavoMinimoCongruitaNormalita=calcolo.getDoubleValue("KNRIMI");

			stringApp=nf.format(ricavoMinimoCongruitaNormalita);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.500f);
		}


		tabellaDettaglio.completeRow();

		return tabellaDettaglio;
	}

	/**
	 * Classe addetta alla
	 * realizzazione del report
	 *
	 */
	/**
	 * Crea la tabella che riporta i dati sull'adeguamento al volume d'affari IVA ai fini della congruità.
	 * @return la tabella
	 * @throws Exception
	 */
	private PdfPTable creaTabEsitoCalcoloCongruitaAdeguamentoIVA(BeanRicavi beanRicavi)
			throws Exception {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);

		String stringApp = "";

		// Two columns (88/12): the heading spans both, and each later row pairs a label with a
		// value.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_INTERNA_GENERICA);

		String ricavoCompenso = getRicavoCompenso();
		String codiceCampoRicavoStim = beanRicavi.getCodiceCampoRicavoStimato();
		
		//TODO va dichiarato anche per ADREG???
		double ricavoDichiarato = calcolo.getRicavoDichiarato();
		double ricavoDichiaratoIVA = ricavoDichiarato;
		double ricavoPuntualeCongruitaNormalita = calcolo.getDoubleValue(codiceCampoRicavoStim);
		
		// For example, stimato 110000 against declared 100000 prints 10000; a stimato below the
		// declared amount prints 0.
		double maggiorRicavoPuntualeIVA = Math.max((ricavoPuntualeCongruitaNormalita - ricavoDichiaratoIVA),0d);
		
		stringApp = "VALORI DI ADEGUAMENTO";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX, stringApp,"2");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE VOLUME AFFARI STIMATO AI FINI DI LEGGE
		stringApp = "Valore " + messaggioRicavi;
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp,"");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		stringApp = "Maggior " + ricavoCompenso + " ai fini dell'adeguamento";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		//maggior ricavo per IVA
		stringApp = nf.format(maggiorRicavoPuntualeIVA);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// IVA SE NON HO ESENZIONI

		double esenzioneIvaF = 0;
		double esenzioneIvaG = 0;
		
        if(calcolo.quadroG)
        	esenzioneIvaG=CalcoliUtili.getEsenzioneIvaG(calcolo.getPosizione());
        else
        	esenzioneIvaF=CalcoliUtili.getEsenzioneIva(calcolo.getPosizione());
		
		// The IVA block prints only when both exemption values are 0. Any non-zero result, not
		// just 1, suppresses it here.
		if (esenzioneIvaG+esenzioneIvaF == 0) {

			stringApp = "IVA";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			stringApp = "Aliquota media (%)";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			// KIALME divided by 100 is printed as the average rate.
			double aliquota = (calcolo.getDoubleValue("KIALME")) / 100;

			stringApp = nf.format(aliquota);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			stringApp = "IVA relativa al maggior volume d'affari stimato";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			double ivaDovutaStimato = calcolo.getDoubleValue("KIRIST");

			stringApp = nf.format(ivaDovutaStimato);

			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}

		tabellaDettaglio.completeRow();

		return tabellaDettaglio;
	}

	
	/**
	 * Crea la tabella che riporta i dati sull'analisi di congruità generale.
	 * 
	 * @return la tabella
	 * @throws Exception
	 */
	private PdfPTable creaTabEsitoCalcoloAc() throws Exception {

		// Prints the congruity values KGRIST (puntuale) and KGRIMI (minimo) under a heading that
		// depends on the study code and on the "vc" setting.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_ESITO_CALCOLO);

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);

		String stringApp = "";

		// UG68U gets its own longer crisis heading when "vc" is set; all other studies share the
		// generic one.
		if (codiceStudio.equalsIgnoreCase("UG68U")) {

			if (SettaggiSviluppo.getEsito("vc")) {
				stringApp = "ANALISI CONGRUITA' SENZA APPLICAZIONE DEI CORRETTIVI CRISI (AD ECCEZIONE DEI CORRETTIVI RELATIVI AL CREDITO D'IMPOSTA PER CARO PETROLIO E AL FAMILIARE CHE SVOLGE ESCLUSIVAMENTE ATTIVITA' DI SEGRETERIA)";
			}else
				stringApp = "ANALISI CONGRUITA'";

		} else {

			if (SettaggiSviluppo.getEsito("vc"))
				stringApp = "ANALISI CONGRUITA' (SENZA APPLICAZIONE DEI CORRETTIVI RIFERITI ALLA CRISI)";
			else
				stringApp = "ANALISI CONGRUITA'";
		} 
		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE PUNTUALE
		stringApp = "Valore puntuale";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

		double ricavoPuntualeCongruita = calcolo.getDoubleValue("KGRIST");

		stringApp = nf.format(ricavoPuntualeCongruita);

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE MINIMO
		stringApp = "Valore minimo";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

		double ricavoMinimo = calcolo.getDoubleValue("KGRIMI");

		stringApp = nf.format(ricavoMinimo);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		return tabellaDettaglio;
	}

	
	//**********************************************************************************
	/**
	 * Crea la tabella che riporta i dati sull'esito congruità, normalità, coerenza.
	 * @param tabellaPrincipale non usata
	 * @return la tabella
	 * @throws Exception
	 */
	private PdfPTable creaTabEsitoCalcoloRicavi( PdfPTable tabellaPrincipale ) throws Exception {
		String ESITO_CONGRUO = "CONGRUO";
		String ESITO_NON_CONGRUO = "NON CONGRUO";
		String ESITO_NORMALE = "NORMALE";
		String ESITO_NON_NORMALE = "NON NORMALE";
		String ESITO_COERENTE = "COERENTE";
		String ESITO_NON_COERENTE = "NON COERENTE";

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_ESITO_CALCOLO_RICAVI);

		String stringApp = "";
		
		String ricaviCompensi = getRicaviCompensi();
		

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Esito","2");			
		
		if (calcolo.getDoubleValue("KFCONG") == 0) {
			
			List<String> listStringaApp = new ArrayList<String>();
			listStringaApp.add(ESITO_CONGRUO);
			
			List<Integer> listX = new ArrayList<Integer>();
			listX.add(420);
			
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI, new Object[]{ calcolo, listStringaApp, listX });	
			stringApp = listStringaApp.get(0);			
		} else
			stringApp = ESITO_NON_CONGRUO;
		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// ESITO (NORMALE o NO), se lo studio prevede la normalità
		if ( !CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)) {

			if (isNormale(calcolo)) {
				stringApp = ESITO_NORMALE;
			} else {
				stringApp = ESITO_NON_NORMALE;
			}

			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota

			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		}

		// ESITO (COERENTE o NO)
		if (isCoerente(calcolo)) {
			stringApp = ESITO_COERENTE;
		} else {
			stringApp = ESITO_NON_COERENTE;
		}
		

		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		stringApp = "DICHIARATI AI FINI DELLA CONGRUITA'";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE RICAVO DICHIARATO
		stringApp = ricaviCompensi + " dichiarati ai fini della congruita'";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");

		double ricavoDichiarato = calcolo.getRicavoDichiarato();

		stringApp = nf.format(ricavoDichiarato);

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		return tabellaDettaglio;
	}
	//**********************************************************************************
	
	/**
	 * Crea la tabella che riporta i dati sull'esito congruità, normalità, coerenza.
	 * 
	 * @return la tabella
	 * @throws Exception
	 */
	private PdfPTable creaTabEsitoCalcoloRicavi() throws Exception {
		String ESITO_CONGRUO = "CONGRUO";
		String ESITO_NON_CONGRUO = "NON CONGRUO";
		String ESITO_NORMALE = "NORMALE";
		String ESITO_NON_NORMALE = "NON NORMALE";
		String ESITO_COERENTE = "COERENTE";
		String ESITO_NON_COERENTE = "NON COERENTE";

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
		// Three columns (78/10/12). Outcome rows use "Esito" across two columns, or two empty
		// cells, followed by the outcome text in the third column.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_ESITO_CALCOLO_RICAVI);

		String stringApp = "";
		
		String ricaviCompensi = getRicaviCompensi();
		

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Esito","2");			
		
		// A KFCONG of 0 starts from CONGRUO. The crisis filter may replace the first list element,
		// and whatever remains there is printed. listX goes to the filter together with the list.
		if (calcolo.getDoubleValue("KFCONG") == 0) {
			
			List<String> listStringaApp = new ArrayList<String>();
			listStringaApp.add(ESITO_CONGRUO);
			
			List<Integer> listX = new ArrayList<Integer>();
			listX.add(420);
			
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI, new Object[]{ calcolo, listStringaApp, listX });	
			stringApp = listStringaApp.get(0);			
		} else
			stringApp = ESITO_NON_CONGRUO;
		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// ESITO (NORMALE o NO), se lo studio prevede la normalità
		if ( !CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio, tipoReddito)) {

			if (isNormale(calcolo)) {
				stringApp = ESITO_NORMALE;
			} else {
				stringApp = ESITO_NON_NORMALE;
			}

			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota

			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		}

		// ESITO (COERENTE o NO)
		if (isCoerente(calcolo)) {
			// The coherence row is always printed. isCoerente gives COERENTE only if every
			// coherence index is coerente, so an empty array counts as COERENTE.
			stringApp = ESITO_COERENTE;
		} else {
			stringApp = ESITO_NON_COERENTE;
		}
		

		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		stringApp = "DICHIARATI AI FINI DELLA CONGRUITA'";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE RICAVO DICHIARATO
		stringApp = ricaviCompensi + " dichiarati ai fini della congruita'";
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");

		// The declared amount shown is the calcolo's own figure, and the label spans two columns.
		double ricavoDichiarato = calcolo.getRicavoDichiarato();

		stringApp = nf.format(ricavoDichiarato);

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		return tabellaDettaglio;
	}
	
	/**
	 * Prints a header row and then one row per normality index across the ten NE columns, each
	 * data cell followed by a spacer. A DuScorteNE sub-table may be added under an index for
	 * listed studies.
	 */
	private PdfPTable creaTabIndiciNE() throws Exception{
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);

		PdfPTable tabellaDettaglio = new PdfPTable(dimTabellaNE);

		String strRicavoCompenso = getRicavoCompenso();
		String stringApp = "Maggior " + strRicavoCompenso;
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX, "Valore calcolato");
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX, "Valore riferimento");
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX, "Normalita");
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX, stringApp);
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		IndiceNE indiceNE = null;
		double maggiorRicavoTotaleNE = 0;
		int iIndiceNorm = 0;
		String codiceIndice = null;

		String codiceStudio = getCalcolo().getCodiceStudio();
		
		String nomeIndice = "";
		String valoreCalcolato = "";
		String valoreRiferimento = "";
		String normalita = "";
		String maggRicavo = "";
		for (iIndiceNorm = 0; iIndiceNorm < indiciNormalitaNE.length; iIndiceNorm++) {
			indiceNE = indiciNormalitaNE[iIndiceNorm];
			nomeIndice = indiceNE.getDescrizione();
			valoreCalcolato = indiceNE.isCalcolabile() ? nf.format(indiceNE.getValoreCalcolato()) : "-";
			codiceIndice = indiceNE.getCodiceIndice();
			// The reference value appears only when the position contains the index code with "G"
			// appended; otherwise " - " is shown.
			if (getCalcolo().getPosizione().containsKey(UtilityGerico.getCodiceIndicatoreNormalita(indiceNE.getCodiceIndice(), false) + "G")) {
				valoreRiferimento = nf.format(indiceNE.getSogliaRiferimento());
			} else {
				valoreRiferimento = " - ";
			}
			nomeIndice = aggiornaDescrizioneIndicePerCrisi(nomeIndice, codiceIndice);
			// Calculable indices print only normal/not normal. For the others, the calcolabile
			// code (1 or 2) selects the "non calcolabile" or "indeterminato" variant; other codes
			// leave the previous text.
			if (indiceNE.isCalcolabile()) {
				if (indiceNE.isCoerente())
					normalita = INE_NORMALE;
				else
					normalita = INE_NON_NORMALE;
			} else {
				if (indiceNE.getCalcolabile() == indiceNON_CALCOLABILE) {
					if (indiceNE.isCoerente())
						normalita = INE_NORMALE_NON_CALCOLABILE;
					else
						normalita = INE_NON_NORMALE_NON_CALCOLABILE;
				}
				if (indiceNE.getCalcolabile() == indiceINDETERMINATO) {
					if (indiceNE.isCoerente())
						normalita = INE_NORMALE_INDETERMINATO;
					else
						normalita = INE_NON_NORMALE_INDETERMINATO;
				}
			}
			maggRicavo = nf.format(indiceNE.getMaggiorRicavo());
			maggiorRicavoTotaleNE += indiceNE.getMaggiorRicavo();			

			// This filter runs before the row's own cells are added, so anything it writes into
			// the table appears above the index row.
			ManagerFiltri managerFiltri = new ManagerFiltri();
			managerFiltri.filtra(TipologieFiltri.FILTRO_CRISI_STAMPA_VALORI_SENZA_CRISI_DUSCORTE_NE, new Object[] {tabellaDettaglio, indiceNE, calcolo});			

			new Utility();
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, nomeIndice);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, valoreCalcolato);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, valoreRiferimento);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, normalita);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, maggRicavo);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);		
			
			// For a DuScorteNE index of a study listed in
			// CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF, a borderless cell spanning all ten
			// columns holds the final-inventory row, rounded to two decimals.
			if (indiceNE instanceof DuScorteNE && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF)) {
				// Indice Desunzione scorte -> aggiunge rimanenze finali
			   	DuScorteNE indiceDuScorte = (DuScorteNE)indiceNE;				
				boolean isRFCalcolabile = indiceNE.isRFCalcolabile();
				double valoreRF = indiceDuScorte.getValoreRF();					
				double sogliaRF = indiceDuScorte.getSogliaRF();					
				PdfPTable dettaglioRF = stampaRimanenzeFinaliDuScorte(dimTabellaNE, valoreRF, sogliaRF, 0, 2, isRFCalcolabile, "--", TIPO_INDICE.normalita);
				PdfPCell cell = new PdfPCell(dettaglioRF);
				cell.setColspan(dimTabellaNE.length);
				cell.setBorder(PdfPCell.NO_BORDER);
				tabellaDettaglio.addCell(cell);
			}			
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}

		return tabellaDettaglio;
	}

	/**
	 * Positions with quadroG get the professional-income layout; all others get the business
	 * (quadro F) layout.
	 */
	private PdfPTable creaTabAnalisiNormalitaEconomica() {
		PdfPTable tabDettaglioReddito = null;
		if (getCalcolo().quadroG) {
			tabDettaglioReddito = creaTabAnalisiNormalitaEconomicaQuadroG();			
		}
		else {
			tabDettaglioReddito = creaTabAnalisiNormalitaEconomicaQuadroF();
		}
		
		return tabDettaglioReddito;
	}

	/*
	 * Costruisce la tabella dell'analisi di normalita' economica del quadro F,
	 * con i dati contabili e i valori degli indici di normalita' economica.
	 */
	private PdfPTable creaTabAnalisiNormalitaEconomicaQuadroF() {
		final NumberFormat  nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		final NumberFormat  nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);
	    	// All CalcoliUtili calls below read from the string field table taken from
	    	// calcolo.getPosizione() in the constructor.
	    	final Hashtable campiCalcolo = getHashcampi();
		String stringApp = "";
		final PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA);
		// Any exception is printed and swallowed. The rows added before it stay in the returned
		// table and the report continues.
		try {
			final String descrF02202 = " costi per abbonamenti a riviste e giornali, acquisto di libri, spese per cancelleria, ";
			final String descrF02203 = "spese per omaggio a clienti ed articoli promozionali "; 
			final String descrF02203eUtili = " utili spettanti agli associati in partecipazione con apporti di solo lavoro)";
			final String perditeSuCrediti = ", PERDITE SU CREDITI,";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Prospetto riepilogativo dei dati contabili", "3");
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Ricavi dichiarati ai fini della congruita'");
			// VM81U adds D06701 and WG72B adds D01401 to the base amount; other studies use the
			// base value unchanged.
			double ricavi = CalcoliUtili.getRicaviEdilizia(campiCalcolo);
			final String codiceStudio=(String) campiCalcolo.get("CodiceStudio");
			if(codiceStudio.equalsIgnoreCase("VM81U")){
				ricavi=ricavi+getCalcolo().getDoubleValue("D06701");
			}
			else if(codiceStudio.equalsIgnoreCase("WG72B")){
				ricavi = ricavi + getCalcolo().getDoubleValue("D01401");
			}	
			stringApp = nf.format(ricavi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Adeguamento agli Studi di Settore";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double adeguamento = CalcoliUtili.getAdeguamento(campiCalcolo);
			stringApp = nf.format(adeguamento);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso");
			final double aggi = CalcoliUtili.getRicaviAggi(campiCalcolo) - CalcoliUtili.getCvAggi(campiCalcolo);
			stringApp = nf.format(aggi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "TOTALE RICAVI DA GESTIONE CARATTERISTICA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			// For example, ricavi 100000, adeguamento 5000 and aggi 2000 give a total of 107000.
			final double totRicavi = ricavi + adeguamento + aggi;
			stringApp=nf.format(totRicavi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DEI SERVIZI";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			double costoVenduto = 0;													
			// If the calcolo's CvProd formulas throw UnsupportedOperationException, the value is
			// taken from CVPRODService on the position instead.
			try {
				final ICvProd formuleCvProd = getCalcolo().getCvProd();
				costoVenduto = formuleCvProd.getCvProdSerEsito();
			}catch (final UnsupportedOperationException e) {
				final CVPRODService cvProdServiceStudiAnte2016 = new CVPRODService(getCalcolo());
				costoVenduto = cvProdServiceStudiAnte2016.getCvProdSerEsito(getCalcolo().getPosizione());
			}							
			stringApp=nf.format(costoVenduto);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Spese per acquisti di servizi";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double spese = CalcoliUtili.getSpeseAcquistiServizi(campiCalcolo);
			stringApp=nf.format(spese);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Altri costi servizi (comprensivi di" + descrF02202 + descrF02203 + ")";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			// The omaggio charges are added to the other service costs here and subtracted from
			// the oneri line below, so they are counted once.
			double altriCosti=CalcoliUtili.getAltriCostiServizi(campiCalcolo);
			altriCosti=altriCosti+CalcoliUtili.getOneriGiornaliOmaggio(campiCalcolo);
			stringApp=nf.format(altriCosti);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "Costi per il godimento di beni di terzi";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double costiTerzi=CalcoliUtili.getCostoGodBeniTer(campiCalcolo);
			stringApp=nf.format(costiTerzi);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp = "ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE (ESCLUSI"+descrF02202.toUpperCase()+descrF02203.toUpperCase()+perditeSuCrediti+descrF02203eUtili.toUpperCase();
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			double oneri=0;
			// Oneri plus net negative components, minus omaggio and minus F02204. F02204 is
			// printed separately as Perdite su crediti; for example, 10000 + 2000 - 500 - 1500
			// gives 10000.
			oneri=CalcoliUtili.getOneriDiversi(campiCalcolo)+CalcoliUtili.getComponentiNegativeNettoUtili(campiCalcolo);
			oneri=oneri-CalcoliUtili.getOneriGiornaliOmaggio(campiCalcolo);
			oneri=oneri-getCalcolo().getDoubleValue("F02204");
			stringApp=nf.format(oneri);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			double perdite=0;
			stringApp = "Perdite su crediti";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			perdite=calcolo.getDoubleValue(CalcoliQuadroF.Campo.F02204.name());
			stringApp=nf.format(perdite);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="VALORE AGGIUNTO";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			// For example, a total of 107000 minus costs summing to 60000 gives a valore aggiunto
			// of 47000.
			final double valAgg=totRicavi-(costoVenduto+spese+altriCosti+costiTerzi+oneri+perdite);
			stringApp=nf.format(valAgg);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Spese per lavoro dipendente";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double speseLavDip=CalcoliUtili.getSpeseLavDip(campiCalcolo);
			stringApp=nf.format(speseLavDip);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="MARGINE OPERATIVO LORDO";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			final double mol=valAgg-speseLavDip;
			stringApp=nf.format(mol);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Ammortamenti e accantonamenti";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double ammorEaccant=CalcoliUtili.getAmmortamenti(campiCalcolo)+CalcoliUtili.getAccantonamenti(campiCalcolo);
			stringApp=nf.format(ammorEaccant);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Risultato della gestione finanziaria e straordinaria";
			if(CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)||CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017))
				stringApp="Risultato della gestione finanziaria, straordinaria ed extra-caratteristica";

			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double risGest=CalcoliUtili.getRisultGestFinanzStraord(campiCalcolo);
			stringApp=nf.format(risGest);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Utili spettanti agli associati in partecipazione con apporti di solo lavoro";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double utili=CalcoliUtili.getUtili(campiCalcolo);
			stringApp=nf.format(utili);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="REDDITO D'IMPRESA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			final double F01806=getCalcolo().getDoubleValue("F01806");
			final double F02003=getCalcolo().getDoubleValue("F02003");
			// Continuing the example: mol 27000 - 5000 + 1000 - 0 - F01806 - F02003 (both 0) gives
			// 23000.
			final double redditoImpresa=mol-ammorEaccant+risGest-utili-F01806-F02003;
			stringApp=nf.format(redditoImpresa);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="Altri elementi utili per la congruita'";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "2");
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="VALORE DEI BENI STRUMENTALI MOBILI IN PROPRIETA'";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double valBenStrumProp=CalcoliUtili.getBeniStrumentaliMobiliProp(campiCalcolo);
			stringApp=nf.format(valBenStrumProp);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="VALORE DEI BENI STRUMENTALI MOBILI RELATIVO A BENI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE FINANZIARIA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double valBenStrumFin=CalcoliUtili.getBeniStrumentaliMobLocFin(campiCalcolo);
			stringApp=nf.format(valBenStrumFin);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			stringApp="CANONI PER BENI MOBILI ACQUISITI IN DIPENDENZA DI CONTRATTI DI LOCAZIONE NON FINANZIARIA";
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
			final double valCostiBenNFin=CalcoliUtili.getCostoGodBeniTerLocazione(campiCalcolo);
			stringApp=nf.format(valCostiBenNFin);
			cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
			// Righe aggiuntive per gli indici di normalita' economica presenti
			IndiceNE indiceInEsame=null;
			String codiceIndice=null;
			// Extra rows are added per indicator code, compared ignoring case. Each check is
			// independent, and codes not listed add nothing.
			for (int k =0; k < indiciNormalitaNE.length; k++) {
				indiceInEsame= indiciNormalitaNE[k];
				codiceIndice=indiceInEsame.getCodiceIndice();
				if(codiceIndice.equalsIgnoreCase("ResaConsumiNE")){
					stringApp="Consumi di energia elettrica";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					// Consumption is rounded and printed without decimals with a " kwh" suffix,
					// for example 1234.6 as "1.235 kwh" in an Italian default locale.
					double consumi=java.lang.Math.round(((ResaConsumiNE)(indiceInEsame)).getConsumi());
					stringApp=nf0.format(consumi);
					stringApp=stringApp+" kwh";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("KN083")){
					final KN083 costoCarbNE=(KN083)(indiciNormalitaNE[k]);
					stringApp="SPESE PER CARBURANTE, AL NETTO DELLE SPESE PER BENZINA";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					// Rounded values here go through String.valueOf, so 1234 prints as "1234.0"
					// rather than with the NumberFormat separators.
					double speseCarb=java.lang.Math.round(costoCarbNE.getSpesePerCarburante());
					stringApp=String.valueOf(speseCarb);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
					stringApp="QUANTITA' DI CARBURANTE, AL NETTO DELLA QUANTITA' DI BENZINA, CONSUMATO NEL CORSO DEL PERIODO DI IMPOSTA";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double quantitaCarb=java.lang.Math.round(costoCarbNE.getQuantitaCarburante());
					stringApp=String.valueOf(quantitaCarb);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("VbsNE")){
					final VbsNE vbsNE=(VbsNE)indiceInEsame;
					stringApp="VALORE BENI STRUMENTALI";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double valoreVBS=java.lang.Math.round(vbsNE.getValoreBeniStrumentali());
					stringApp=nf.format(valoreVBS);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("ConsumiGiorNE")){
					final ConsumiGiorNE incCosCarNE=(ConsumiGiorNE)indiceInEsame;
					stringApp="COSTO DEL CARBURANTE";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp.toUpperCase());
					double value=incCosCarNE.getCostoCarb();
					stringApp=nf.format(value);
	                cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp);
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}
				if(codiceIndice.equalsIgnoreCase("PercGiorNE")){
					final PercGiorNE percGiorNE=(PercGiorNE)indiceInEsame;
					stringApp="PERCORRENZA CHILOMETRICA ANNUA";
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
					double percorrenza=percGiorNE.getPercAnnua();
					stringApp=nf0.format(percorrenza);
					cc.aggiungiCella(tabellaDettaglio,CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, " "+stringApp.toUpperCase()+" Km");
					cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
					cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO, 0.5f);
				}				
			}
		}catch (final Exception e) {
			e.printStackTrace();
		}
		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	
	}

    /**
     * Positions whose study has normality get a full economic statement ending with the reddito
     * row. Studies without normality get a list of hours and service counts read from the NE
     * indices. Exceptions are printed and the partial table is returned.
     */
    private PdfPTable creaTabAnalisiNormalitaEconomicaQuadroG(){
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);

		NumberFormat nf0 = NumberFormat.getInstance();
		nf0.setMinimumFractionDigits(0);

		Hashtable campiCalcolo = getHashcampi();
		
		String stringApp = "";
		
		// When false, the full statement is built; when true, the else branch runs only if
		// indiciNormalitaNE is non-null.
		boolean isUK = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio,  getCalcolo().tipoReddito);

		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA);
		
		try{
			if (!isUK){ 
						stringApp = "Prospetto economico";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Compensi dichiarati";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double compensi = CalcoliUtili.getCompensiDichiaratiG(campiCalcolo);
								stringApp = nf.format(compensi);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Adeguamento agli Studi di Settore";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double adeguamento = CalcoliUtili.getAdeguamentoStudiSettore(campiCalcolo);
								stringApp = nf.format(adeguamento);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Altri proventi lordi";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double altri_prov = CalcoliUtili.getAltriProventiLordi(campiCalcolo);
								stringApp = nf.format(altri_prov);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "COMPENSI TOTALI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double compensi_tot = compensi + adeguamento + altri_prov;
								stringApp = nf.format(compensi_tot);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Spese per prestazioni di lavoro dipendente";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double spese_lav_dip = CalcoliUtili.getSpeseLavDipG(campiCalcolo);
								stringApp = nf.format(spese_lav_dip);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Spese per prestazioni di collaborazione coordinata e continuativa";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double spese_lav_cococo = CalcoliUtili.getSpeseCoCoCoG(campiCalcolo);
								stringApp = nf.format(spese_lav_cococo);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			    	  	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivita' professionale e artistica";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							double spese_compensi_terzi = CalcoliUtili.getCompensiTerziG(campiCalcolo);							
								stringApp = nf.format(spese_compensi_terzi);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Consumi";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double consumi = CalcoliUtili.getConsumiG(campiCalcolo);
								stringApp = nf.format(consumi);						
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				      	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				      	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				      		stringApp = "Altre spese";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double altre_spese = CalcoliUtili.getAltreSpeseG(campiCalcolo);
								stringApp = nf.format(altre_spese);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				      	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				      	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				      		stringApp = "Ammortamenti";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double ammortamenti = CalcoliUtili.getAmmortamentiG(campiCalcolo);
								stringApp = nf.format(ammortamenti);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
			    		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
			    			stringApp = "Altre componenti negative";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double altre_comp_neg = CalcoliUtili.getAltreComponentiNegativeG(campiCalcolo);
								stringApp = nf.format(altre_comp_neg);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "COSTI TOTALI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							double costi_tot = spese_lav_dip + spese_lav_cococo + spese_compensi_terzi +
											   consumi + altre_spese + ammortamenti + altre_comp_neg;
								stringApp = nf.format(costi_tot);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
								double gest_straord = CalcoliUtili.getGestioneStraordinariaG(campiCalcolo);								
								stringApp = nf.format(gest_straord);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Reddito (o perdita) delle attivita' professionali e artistiche";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							double G01103 = getCalcolo().getDoubleValue("G01103");
							double G01202 = getCalcolo().getDoubleValue("G01202");				    		
								// For example, compensi_tot 80000 - costi_tot 30000 + gest_straord
								// 1000 - G01103 0 - G01202 0 gives 51000.
								double redd_perd = compensi_tot - costi_tot + gest_straord - G01103 - G01202;
								stringApp = nf.format(redd_perd);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		stringApp = "Altri elementi utili per la congruita'";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
				    		stringApp = "VALORE DEI BENI STRUMENTALI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);			    		
							// The printed value is the movable-asset total minus the part held
							// under non-finance leases, as the following note row states.
							double val_ben_strum = CalcoliUtili.getValBeniStrumMobG(campiCalcolo) -					 					       						
												   CalcoliUtili.getValBeniStrumMobLocazioneG(campiCalcolo);
								stringApp = nf.format(val_ben_strum);
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
				    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
				    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    			stringApp = "(al netto del valore relativo a beni acquisiti in dipendenza di contratti di locazione non finanziaria)";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
			    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
					//ANALISI NORMALITA ECONOMICA
					IndiceNE indiceInEsame = null;
					String codiceIndice="";
					for (int k=0; k<indiciNormalitaNE.length; k++){
						indiceInEsame = indiciNormalitaNE[k];
						codiceIndice = indiceInEsame.getCodiceIndice();
				   		if (codiceIndice.equalsIgnoreCase("VbsNE")){
				   			VbsNE vbsNE = (VbsNE) indiceInEsame;
				   			 				   			
				   			stringApp = "VALORE BENI STRUMENTALI";
		    	    		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		    	    		double valoreVBS = Math.round(vbsNE.getValoreBeniStrumentali());
			    	    		stringApp = nf.format(valoreVBS);
		    	    		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, stringApp);
		    	    		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		    	    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				   	    }	   		   	    		
					}					
			}else if (indiciNormalitaNE != null){
				
					// The last NE index is excluded. Index 0 prints the headings plus the hours
					// from its getValoreDich; every later index prints its description and value.
					for (int i=0; i<indiciNormalitaNE.length -1; i++){
						
						if (i==0){
							
							stringApp = "Riepilogo delle prestazioni";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
				    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		
				    		stringApp = "ELEMENTI UTILI PER LA CONGRUITA'";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
					    	cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
					    	cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
				    		
				    		stringApp = "Numero delle ore lavorate dal professionista";
				    		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
				    		stringApp = Double.toString(indiciNormalitaNE[i].getValoreDich());
				    		// Dropping the last two characters removes the ".0" that
				    		// Double.toString adds to whole numbers, so 1500.0 prints as "1500".
				    		stringApp = stringApp.substring(0, stringApp.length()-2);
									cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
						
							stringApp = "NUMERO DELLE PRESTAZIONI";
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp, "2");
							
							cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
							cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
							
						}else {
							stringApp = indiciNormalitaNE[i].getDescrizione();
							cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
							stringApp = Double.toString(indiciNormalitaNE[i].getValoreDich());
				    		stringApp = stringApp.substring(0, stringApp.length()-2);
									cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		    	    		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
		    	    		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5F);
						}
					 
				    }					
				}
		}catch(Exception e){e.printStackTrace();}
		return tabellaDettaglio;
	}



	/* CREA LE TABELLE CON I CONTENUTI */

	private PdfPTable creaTabIndiciCO() {
		// Header plus one row per coherence index: calculated, minimum and maximum values scaled
		// by the index precision, and a result label. Each data cell is followed by a spacer. A
		// DuScorte final-inventory sub-row is added for listed studies.
		PdfPTable tabellaDettaglio = new PdfPTable(dimTabellaCO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Nome indice");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD, "Calcolato");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD, "Minimo");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_ALL_DX_BOLD, "Massimo");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Risultato");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);

		cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);
		Indice indiceDaStampare = null;
		
		//Recupero il codice studio e verifico se l'indice di affidabilit&agrave; DuScorte deve essere stampato.
		String codiceStudio = getCalcolo().getCodiceStudio();
		double d = 0.0;
		String valoreCalcolatoIndice = "";
		String risultato = "";
		for (int i = 0; i < indiciCoerenza.length; i++) 	{


			String minimo = "";
			String massimo = "";
			
			indiceDaStampare = indiciCoerenza[i];
			
			// An applicability flag of 1 replaces all three values with "---" and marks the row
			// Non applicabile; minimum and maximum are not computed.
			if (indiceDaStampare instanceof IIndiceConApplicabilita && ((IIndiceConApplicabilita) indiceDaStampare).getFlagApplicabilita()==1) {

				valoreCalcolatoIndice = "---";
				minimo = "---";
				massimo = "---";
				risultato = CO_NON_APPLICABILE;
				
			}else {
				
				// Only code 0 computes a numeric value; codes 1 and 2 print "--" with the matching
				// combined label.
				if (indiceDaStampare.calcolabile() == 0) {

				if (indiceDaStampare.segno() == 0) {
					
					// Stored values are divided by the precision, so 12345 with precision 100
					// becomes 123.45, printed as "123,45" by formattaDouble.
					d = Double.valueOf(indiceDaStampare.getValoreCalcolato())/ indiceDaStampare.getPrecisione();
					valoreCalcolatoIndice = formattaDouble(d);

				} else {
					d = Double.valueOf(indiceDaStampare.getValoreCalcolato())	/ indiceDaStampare.getPrecisione();
					// A non-zero sign flag adds a leading "-", except when the value is exactly 0,
					// which avoids printing "-0".
					valoreCalcolatoIndice = (d == 0) ? formattaDouble(d): new StringBuilder("-").append(formattaDouble(d)).toString();
				}
				
				if(indiceDaStampare.coerente() == 0){
					risultato = CO_COERENTE;
				}else{
					risultato = CO_NON_COERENTE;
				}

				} else {
	
					valoreCalcolatoIndice = "--";
					if (indiceDaStampare.calcolabile() == indiceNON_CALCOLABILE) {
						risultato = indiceDaStampare.coerente() == 0
						? CO_COERENTE_NON_CALCOLABILE
								: CO_NON_COERENTE_NON_CALCOLABILE;						
					}
					if (indiceDaStampare.calcolabile() == indiceINDETERMINATO) {
						risultato = indiceDaStampare.coerente() == 0
								? CO_COERENTE_INDETERMINATO
										: CO_NON_COERENTE_INDETERMINATO;
											
					}
				}
		
				
				// Minimum and maximum are scaled the same way; a minimum sign flag of 1 negates
				// the minimum before formatting.
				d = Double.valueOf(indiceDaStampare.getValoreMinimo()) / indiceDaStampare.getPrecisione();
				minimo = formattaDouble(d);
				if (indiceDaStampare.getSegnoValoreMinimo() == 1) {
					minimo = formattaDouble((d * -1));
				}
				
				d = Double.valueOf(indiceDaStampare.getValoreMassimo()) / indiceDaStampare.getPrecisione();
				massimo = formattaDouble(d);
				
				// IndiceNice rows print "-" for all three values, overriding what was computed
				// above.
				if (indiceDaStampare instanceof IndiceNice) {
					
					minimo = "-";
					massimo = "-";
					
					valoreCalcolatoIndice = "-";
					
				}

			}
			
			Utility u = new Utility();
			//aggiungo i separatori a calcolato, minimo e massimo
			String valoreCalcolatoConSeparatori = u.aggiungiSeparatori(valoreCalcolatoIndice);
			String valoreMinimoConSeparatori = u.aggiungiSeparatori(minimo);
			String valoreMassimoConSeparatori = u.aggiungiSeparatori(massimo);
			// With precision 1000, the two-argument aggiungiSeparatori variant replaces the plain
			// one for all three values.
			if(indiceDaStampare.getPrecisione()==1000d){
				//con precisione 1000 uso la variante dei separatori con flag
				valoreCalcolatoConSeparatori = u.aggiungiSeparatori(valoreCalcolatoIndice,true);
				valoreMinimoConSeparatori = u.aggiungiSeparatori(minimo,true);
				valoreMassimoConSeparatori = u.aggiungiSeparatori(massimo,true);
			}

			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, indiceDaStampare.getDescrizione());
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,valoreCalcolatoConSeparatori);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,valoreMinimoConSeparatori);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,valoreMassimoConSeparatori);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, risultato);
			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
	

			// For DuScorte indices of listed studies, value and threshold arrive as text in
			// hundredths. A borderless sub-row spanning all ten columns shows them.
			if (indiceDaStampare instanceof DuScorte) {
				
				if( (CodiciStudio.CodiciStudioService.ricercaCodStudio(
					codiceStudio,
					CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF
					)
				)
			) {
					DuScorte indiceDuScorte = (DuScorte) indiceDaStampare;
					boolean isRFCalcolabile = (indiceDuScorte.isRFCalcolabile() == 0);
					// For example, "1234" parses to 1234 and divided by 100 gives 12.34.
					double valoreRF = Double.parseDouble(indiceDuScorte.getValoreRF()) / 100d;
					double sogliaRF = Double.parseDouble(indiceDuScorte.getSogliaRF()) / 100d;
					
					PdfPTable dettaglioRF = stampaRimanenzeFinaliDuScorte(dimTabellaCO, valoreRF, sogliaRF, 0, 2, isRFCalcolabile, "--", TIPO_INDICE.coerenza);
					
					PdfPCell cell = new PdfPCell(dettaglioRF);
					cell.setColspan(dimTabellaCO.length);
					cell.setBorder(0);
					tabellaDettaglio.addCell(cell);
				}
			}
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);
		}
		return tabellaDettaglio;
	}




	/**
	 * Builds one row of final inventory over revenues, laid out with the parent's widths so it
	 * aligns with the parent table's columns. The value is replaced by valoreRFNonCalc when not
	 * calculable.
	 */
	private PdfPTable stampaRimanenzeFinaliDuScorte(float[] dimensioniTabella, double valoreRF, double sogliaRF, int minimumFractionDigits, int maximumFractionDigits, boolean isRFCalcolabile, String valoreRFNonCalc, TIPO_INDICE tipoIndice) {
		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);
		// Values are rounded half-up to maximumFractionDigits before formatting. With 2 digits,
		// 12.3456 becomes round(1234.56) / 100 = 12.35.
		valoreRF = Math.round(valoreRF*Math.pow(10, maximumFractionDigits)) / Math.pow(10, maximumFractionDigits);
		sogliaRF = Math.round(sogliaRF*Math.pow(10, maximumFractionDigits)) / Math.pow(10, maximumFractionDigits);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		String valoreStampabileRF = isRFCalcolabile ? nf.format(valoreRF) : valoreRFNonCalc;
		if (tipoIndice.equals(TIPO_INDICE.coerenza)) {
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                "     Rimanenze finali sui ricavi ");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,         valoreStampabileRF);
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,         nf.format(sogliaRF));
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
		} else {
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,  "     Rimanenze finali sui ricavi ");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,   valoreStampabileRF);
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX,   nf.format(sogliaRF));
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,    "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
			cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,   "");
			cc.inserisciCellaVuota(dettaglioRF,MyColor.AZZURRO_CHIARO);
		}
		dettaglioRF.completeRow();
		return dettaglioRF;
	}



	private PdfPTable stampaDuscorteCorrettoCrisi(float[] dimensioniTabella, String valoreCalcolato, String valoreRif, String maggiorRicavo, int minimumFractionDigits, int maximumFractionDigits) {
		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		String dicitura = "Indicatore corretto per effetto crisi 2016";
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   dicitura);
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   valoreCalcolato);
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   valoreRif);
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   "");
		cc.aggiungiCella     (dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO,                   maggiorRicavo);
				
		dettaglioRF.completeRow();
		return dettaglioRF;
	}


	/**
	 * Crea la tabella dell'analisi discriminante: gruppi omogenei e relative probabilita'
	 */
	private PdfPTable creaTabAnalisiDiscriminante() {
		// One row per homogeneous group: a numbered description, the formatted probability and a
		// spacer.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_3C_INTERNA_AD);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(5);
		nf.setMaximumIntegerDigits(1);
		


		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Gruppi omogenei");
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, "Probabilita'");
		cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);



		cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);

		// The two arrays are read as parallel by index; the probability array must be at least as
		// long as the description array.
		String[] descrizioniGruppiOmogenei = getCalcolo().getDescrizioniGruppiOmogenei();
		String[] valoriProbabilitaCluster = getCalcolo().getValoriProbabilitaCluster();
		StringBuilder sb = null;

		String descrizioneCella = "";
		for (int i = 0; i < descrizioniGruppiOmogenei.length; i++) {

			sb  = new StringBuilder();
			sb.append(i + 1);
			sb.append(" - ");
			sb.append(descrizioniGruppiOmogenei[i]);
			
			descrizioneCella = sb.toString();
			
			String valore = valoriProbabilitaCluster[i]; 
			
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, descrizioneCella);

			// For example, the value "012345" prints as "0,12345".
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, formattaValoreProbabilita(valore));


			cc.inserisciCellaVuota(tabellaDettaglio,MyColor.AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio,MyColor.AZZURRO_SCURO,0.5f);

		}

		return tabellaDettaglio;
	}




	/**
	 * Crea la tabella generale di sezione (con titolo)
	 * 
	 * @param titoloSezione
	 * @param tabellaDettaglio
	 * @return la tabella di sezione
	 */
	private PdfPTable creaTabellaGeneraleSezione(String titoloSezione,PdfPTable tabellaDettaglio) {
		// Wraps a detail table under a section title that spans both columns, with a black rule
		// and spacer cells. The detail table is then added as one cell.
		PdfPTable tabellaGeneraleSezione = new PdfPTable(TABELLA_2C_GENERALE_SEZIONE);
		
		
		cc.aggiungiCella(tabellaGeneraleSezione, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO,titoloSezione,"2");

		cc.inserisciRighetta(tabellaGeneraleSezione,MyColor.NERO, 0.5f);
		
		cc.inserisciCellaVuota(tabellaGeneraleSezione);
		cc.inserisciInterlinea(1,tabellaGeneraleSezione );
		cc.inserisciCellaVuota(tabellaGeneraleSezione);
		
		
		tabellaGeneraleSezione.addCell(tabellaDettaglio);
		// completeRow fills any unfinished last row with default cells, which PdfPTable needs
		// before an incomplete row is rendered.
		tabellaGeneraleSezione.completeRow();


		return tabellaGeneraleSezione;
	}



	/**
	 * Formatta il valore; i valori in notazione esponenziale negativa diventano "0"
	 */
	private String formattaDouble(double d) {

		// String.valueOf uses exponent form for magnitudes below 0.001, so 0.0005 becomes "5.0E-4"
		// and returns "0". Other values use Italian formatting, so 1234.5 becomes "1.234,5", with
		// NumberFormat's default of at most three decimals.
		String s = String.valueOf(d);
		// Italian format, as Utility.aggiungiSeparatori(String) reads it ("." for thousands).
		NumberFormat nf = NumberFormat.getInstance(java.util.Locale.ITALY);
	
		if (s.lastIndexOf("E-") == -1) {

			String valore = nf.format(d);
			return valore;
		}
		
		return "0";

	}
	
	
	/**
	 * Metodo che formatta una stringa inserendo una virgola nella posizione specificata dall'intero passato come parametro
	 * @param s
	 * @param conta
	 * @return stringa formattata
	 */
	private String formattaStringhe(String s,int conta) {

		if (conta >= s.length()) { return s; }
		
		String s1 = s.substring(0, conta);
		String s2 = s.substring(conta, s.length());
		return new StringBuilder(s1).append(",").append(s2).toString();
}
	

	/**
	 * Returns false on the first non-coerente NE index; an empty array gives true.
	 */
	private boolean isNormale(final Calcolo calcolo) {
		for (IndiceNE indiceNE : calcolo.getIndiciNormalitaNE()) {
			if (!indiceNE.isCoerente()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false on the first non-coerente coherence index; an empty array gives true.
	 */
	private boolean isCoerente(final Calcolo calcolo) {
		for (Indice indice : calcolo.getIndici()) {
			if (!indice.isCoerente()) {
				return false;
			}
		}
		return true;
	}



	public Posizione getPosizione() {
		return posizione;
	}


	public Calcolo getCalcolo() {
		return calcolo;
	}



	private boolean isNonApplicoOrRicalcolo() {
		return isNonApplicoOrRicalcolo;
	}



	/**
	 * The flag comes from the position's check against the calcolo's NE index names. Any exception
	 * resets it to false.
	 */
	private void setNonApplicoOrRicalcolo() {

		
		try {

			String[] elencoNomiIndiciNE = getCalcolo().creaElencoNomiIndiciNE(); 

			isNonApplicoOrRicalcolo = getPosizione().verificaNonApplicoOrRicalcoloNE(elencoNomiIndiciNE);

		} catch (Exception e) {

			isNonApplicoOrRicalcolo = false;
		}
	}



	/**
	 * Returns the fuel cost of the first ConsumiGiorNE index, matched ignoring case, or 0 when
	 * there is none.
	 */
	private double getCostoCarb(Calcolo calcolo) {

		IndiceNE[] indiciNormalitaNE = 	calcolo.getIndiciNormalitaNE();
		double costoCarb = 0;
		for (int i = 0; i < indiciNormalitaNE.length; i++) {
			
			String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
			if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")) {
				ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE) indiciNormalitaNE[i];
				costoCarb = consumiGiorNE.getCostoCarb();
				break;
			}
		}
		return costoCarb;
	}



	/**
	 * Imposta le diciture ricavo/compenso in base al quadro G
	 */
	private void initDicituraRicavoCompensi() {
		
		// Quadro G positions get the Compenso/Compensi wording; all others get Ricavo/Ricavi.
		if(calcolo.quadroG){
			
			setRicavoCompenso("Compenso");
			setRicaviCompensi("Compensi");
		}else{

			setRicavoCompenso("Ricavo");
			setRicaviCompensi("Ricavi");
		}


	}

	public Hashtable<String, String> getHashcampi() {
		return hashcampi;
	}



	/**
	 * Set in the constructor from calcolo.getPosizione(). Replacing it affects only tables built
	 * afterwards.
	 */
	public void setHashcampi(Hashtable<String, String> hashcampi) {
		this.hashcampi = hashcampi;
	}



	public Map<String, GericoModel> getHashcampiPosizione() {
		return hashcampiPosizione;
	}



	/**
	 * Set in the constructor from posizione.getCampi(). Replacing it affects only tables built
	 * afterwards.
	 */
	public void setHashcampiPosizione(Map<String, GericoModel> hashcampiPosizione) {
		this.hashcampiPosizione = hashcampiPosizione;
	}


	/**
	 * Questo metodo formatta il valore di probabilità passato in input
	 * aggiungendo la virgola dopo la prima cifra a partire da sinistra
	 * 
	 * @param valore
	 * @return String
	 */
	private String formattaValoreProbabilita(String valore) {
		// Inserts a comma after the first character, so "012345" becomes "0,12345". A null value
		// gives an empty string, and a non-null value must have at least one character.
		String valoreMod = "";

		if (valore != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(valore.substring(0, 1));
			sb.append(",");
			sb.append(valore.substring(1));
			valoreMod = sb.toString();
		}

		return valoreMod;
	}

	public String getRicavoCompenso() {
		return ricavoCompenso;
	}

	public void setRicavoCompenso(String ricavoCompenso) {
		this.ricavoCompenso = ricavoCompenso;
	}

	public String getRicaviCompensi() {
		return ricaviCompensi;
	}

	public void setRicaviCompensi(String ricaviCompensi) {
		this.ricaviCompensi = ricaviCompensi;
	}


	/**
	 * Returns the description after the DuScorte crisis filter has had a chance to replace it. The
	 * filter receives the position, the index code and the one-slot array; if it leaves the slot
	 * unchanged, the original name comes back.
	 */
	public String aggiornaDescrizioneIndicePerCrisi(String nomeIndice, String codiceIndice) throws Exception {
		/* passo via array perchè gli argomenti sono passati per valore */
		String[] arrayTemporaneoPerFiltro = new String[1];
		arrayTemporaneoPerFiltro[0] = nomeIndice;

		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI,
				new Object[] { calcolo.getPosizione(), codiceIndice, arrayTemporaneoPerFiltro });
		nomeIndice = arrayTemporaneoPerFiltro[0];
		return nomeIndice;
	}



}
/* fine classe StampaEsitoCompleto */
