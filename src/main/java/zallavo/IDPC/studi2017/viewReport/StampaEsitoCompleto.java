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

/**
 * Builds the "Esito del calcolo" block of the PDF for one Posizione and its Calcolo. Everything is
 * one single-column table whose cells hold one nested table per section.
 */
public class StampaEsitoCompleto {

	
	/**
	 * Column widths are relative weights that PdfPTable scales to the table width. Most arrays
	 * here add up to 100, so each value reads as a percentage.
	 */
	private static final float[]	TABELLA_1C_BASE_PAGINA_ESITO			= { 100f };
	private static final float[]	TABELLA_1C_ESITO_CALCOLO				= { 100f };
	private static final float[]	TABELLA_2C_INTERNA_GENERICA				= { 88f, 12f };
	private static final float[]	TABELLA_3C								= { 80f, 10f, 10f };
	private static final float[]	TABELLA_2C								= TABELLA_2C_INTERNA_GENERICA;
	private static final float[]	TABELLA_2C_GENERALE_SEZIONE				= { 12f, 88f };
	private static final float[]	TABELLA_3C_INTERNA_AD					= { 89f, 10f, 1f };
	private static final float[]	TABELLA_2C_ESITO_CALCOLO				= TABELLA_2C_INTERNA_GENERICA;
	private static final float[]	TABELLA_2C_ESITO_CALCOLO_CRISI			= TABELLA_2C_INTERNA_GENERICA;
	private static final float[]	TABELLA_3C_INTERNA_ANALISI_NORMALITA_ECONOMICA	= { 87f, 12f, 1f };
	private static final float[]	TABELLA_3C_INTERNA_ANALISI_NE			= { 78f, 10f, 12f };
	private static final float[]	TABELLA_3C_ESITO_CALCOLO_RICAVI			= { 78f, 10f, 12f };
	private static final float[]	TABELLA_4C_DETTAGLIO_RF					= { 40f, 20f, 20f, 20f };
	private static final float[]	TABELLA_4C_ESITO_CALCOLO_AN				= { 48f, 20f, 20f, 12f };
	private static final float[]	TABELLA_5C_INTERNA_INDICI_CO			= { 52f, 12f, 12f, 12f, 12f };
	private static final float[]	TABELLA_5C_INTERNA_INDICI_NE			= { 53f, 10f, 10f, 15f, 12f };
	private static final float[]	TABELLA_3C_INTERNA_ESITO_CALCOLO		= {82f, 15f, 3f};
	
	/**
	 * Ten columns that alternate data and 1-unit spacer columns (48+1+17+1+10+1+10+1+10+1 = 100).
	 * A row must therefore fill all ten cells.
	 */
	private static final float[]	dimTabellaCO = {48f, 1f, 17f, 1f, 10f, 1f, 10f, 1f, 10f, 1f};
	private static final float[]	dimTabellaNE = {50f, 1f, 13f, 2f, 10f, 1f, 11f, 1f, 10f, 1f};
	
	private final String	TITOLO_SEZIONE_ANALISIDISCRIMINANTE						= "ANALISI DISCRIMINANTE";	
	private final String	TITOLO_SEZIONE_INDICICO									= "COERENZA";
	private final String	TITOLO_SEZIONE_ANALISINORMALITAECONOMICA				= "ANALISI NORMALITA\' ECONOMICA";
	private final String	TITOLO_SEZIONE_INDICINE									= "NORMALITA\' ECONOMICA";
	private final String	TITOLO_SEZIONE_ESITOCALCOLO								= "RISULTATI CONGRUITA\' E NORMALITA\'";
	private final String	TITOLO_SEZIONE_TERRITORIALITA							= "TERRITORIALITA\'";
	
	String		INE_NORMALE							= "Normale";
	String		INE_NON_NORMALE						= "Non normale";
	String		INE_NORMALE_NON_CALCOLABILE			= "Normale / non calcolabile";
	String		INE_NON_NORMALE_NON_CALCOLABILE		= "Non normale / non calcolabile";
	String		INE_NORMALE_INDETERMINATO			= "Normale / indeterminato";
	String		INE_NON_NORMALE_INDETERMINATO		= "Non normale / indeterminato";

	String		CO_COERENTE							= "Coerente";
	String		CO_NON_COERENTE						= "Non coerente";
	String		CO_NON_APPLICABILE					= "Non applicabile";	
	String		CO_COERENTE_NON_CALCOLABILE			= "Coerente / non calcolabile";
	String		CO_NON_COERENTE_NON_CALCOLABILE		= "Non coerente / non calcolabile";
	String		CO_COERENTE_INDETERMINATO			= "Coerente / indeterminato";
	String		CO_NON_COERENTE_INDETERMINATO		= "Non coerente / indeterminato";

	int			indiceNON_CALCOLABILE				=  1;
	int			indiceINDETERMINATO					=  2;
		
	private Posizione posizione				= null;
	private Calcolo calcolo					= null;
	private CreatoreCelle cc				= null;
	private boolean isNonApplicoOrRicalcolo	= false;
	private Hashtable<String, String>	hashcampi			= null;
	private Map<String, GericoModel> hashcampiPosizione = null;
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	IndiceNE[] indiciNormalitaNE = null;
	Indice[] indiciCoerenza = null;
	String codiceStudio									= "";
	int tipoReddito = 1;
	String messaggioRicavi = "";
	boolean hasTerritorialitaPonderata = false;
	boolean hasTerritorialitaSemplice = false;
	
	/**
	 * The order of steps matters: hashcampi has to be set before any isCorr3 call, because
	 * CorrettivoCrisi3 is built from it. The rest only caches values read from calcolo, so the
	 * report uses one consistent snapshot.
	 */
	public StampaEsitoCompleto(Posizione posizione, Calcolo calcolo) {
		this.posizione = posizione;
		this.calcolo = calcolo;
		cc = new CreatoreCelle();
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
	 * Adds the whole result as one table, so the caller's Document gets a single element.
	 */
	public void getEsito(Document document) throws Exception {
		PdfPTable esito = this.creaTabellaEsito();
		document.add(esito);
	}
	
	/**
	 * All section tables are built first and added afterwards. A build that throws therefore
	 * leaves esitoCompleto unpublished, and the order of the addCell calls alone fixes the printed
	 * order of the sections.
	 */
	private PdfPTable creaTabellaEsito() throws Exception {
		PdfPTable	esitoCompleto = new PdfPTable(TABELLA_1C_BASE_PAGINA_ESITO);
		esitoCompleto.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		esitoCompleto.getDefaultCell().setBorder(GestioneStyleClass.getDefaultCellBorder());
		cc.inserisciInterlinea(2, esitoCompleto);
		cc.aggiungiCella(esitoCompleto, CLASSI_STILE.CLASSE_DESCRIZIONE_QUADRO, "Esito del calcolo");
		cc.inserisciRighetta(esitoCompleto, MyColor.NERO, .5f);
		cc.inserisciInterlinea(2, esitoCompleto);
		
		// Studies flagged as having no normality (by study code and income type) skip the
		// normality-index section. The same flag guards both the build and the add, so tabIndiciNE
		// stays null only when it is never added.
		boolean isStudioNoNormalita = CodiciStudio.CodiciStudioService.isNoNormalita(codiceStudio,tipoReddito);
		PdfPTable tabAnalisiDiscriminante = creaTabellaGeneraleSezione(TITOLO_SEZIONE_ANALISIDISCRIMINANTE,creaTabAnalisiDiscriminante());
		PdfPTable tabIndiciCO = creaTabellaGeneraleSezione(TITOLO_SEZIONE_INDICICO,creaTabIndiciCO());
		PdfPTable tabAnalisiNormalitaEconomica = creaTabellaGeneraleSezione(TITOLO_SEZIONE_ANALISINORMALITAECONOMICA,creaTabAnalisiNormalitaEconomica());
		PdfPTable tabIndiciNE = null;
		if(!isStudioNoNormalita) {
			 tabIndiciNE = creaTabellaGeneraleSezione(TITOLO_SEZIONE_INDICINE,creaTabIndiciNE());
		}
		
		PdfPTable tabEsitoCalcolo = creaTabellaGeneraleSezione(TITOLO_SEZIONE_ESITOCALCOLO,creaTabEsitoCalcolo());
		
		// This section is optional. It is added only when territoriality files exist or the crisis
		// correction applies.
		PdfPTable tabTerritorialita = null;
		if(isQualcheTerritorialitaPresente())
			tabTerritorialita = creaTabellaGeneraleSezione(TITOLO_SEZIONE_TERRITORIALITA,creaTabTerritorialita());

		// Each section is followed by the same two-unit spacer, so the spacing stays even when
		// sections are left out.
		esitoCompleto.addCell(tabAnalisiDiscriminante);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabIndiciCO);
		cc.inserisciInterlinea(2, esitoCompleto);
		esitoCompleto.addCell(tabAnalisiNormalitaEconomica);
		cc.inserisciInterlinea(2, esitoCompleto);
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
	 * Reads the territoriality file list again on every call, keyed by study code and income type
	 * as text. An empty list gives false unless the crisis correction applies.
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
	 * Builds a new CorrettivoCrisi3 on each call from the current calcolo and hashcampi.
	 */
	private boolean isCorr3() throws Exception {
		CorrettivoCrisi3 cc3 = new CorrettivoCrisi3(this.getCalcolo(), hashcampi);
		boolean isTerrCorr3 = cc3.isCrisiApplicabile();
		return isTerrCorr3;
	}
	
	/**
	 * Weighted territoriality takes precedence over simple territoriality; at most one of them is
	 * printed. Its count tells the "particular" table how many leading files are already covered.
	 */
	private PdfPTable creaTabTerritorialita() throws Exception	{
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_1C_BASE_PAGINA_ESITO);
		int numeroTerritorialitaFinOraPresenti = 0;
		if(hasTerritorialitaPonderata)
		{
			PdfPTable tabTerrPond = creaTabTerritorialitaPonderata();
			tabellaDettaglio.addCell(tabTerrPond);
			numeroTerritorialitaFinOraPresenti = calcolo.getNumeroTerrPond();
		}
		else if(hasTerritorialitaSemplice)
		{
			PdfPTable tabTerrSemplice = creaTabTerritorialitaSemplice();
			numeroTerritorialitaFinOraPresenti = calcolo.getNumeroTerrSempl();
			tabellaDettaglio.addCell(tabTerrSemplice);
		}
		
		boolean stampaTitoloRichiesta = (numeroTerritorialitaFinOraPresenti == 0 ? true: false);
		// This passes the count of files already shown, so only the files after them are listed as
		// study-specific territoriality.
		PdfPTable tabTerrParticolare = creaTabTerritorialitaParticolare(numeroTerritorialitaFinOraPresenti);
		tabellaDettaglio.addCell(tabTerrParticolare);
		
		float[]	dimTab = { 86f, 12f, 2f };
		PdfPTable tabTerritorialitaCrisi = new PdfPTable(dimTab);
		
		 ManagerFiltri managerFiltri = new ManagerFiltri();
	     // The filter fills tabTerritorialitaCrisi in place. Whether any rows are added depends on
	     // calcolo and on the count passed in.
	     managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI, new Object[]{ tabTerritorialitaCrisi,calcolo,numeroTerritorialitaFinOraPresenti });
		 
		// The crisis table is attached only if the filter produced at least one row, which avoids
		// an empty nested table.
		List righe = tabTerritorialitaCrisi.getRows();
		if(righe.size()>0)
			tabellaDettaglio.addCell(tabTerritorialitaCrisi);
			
		tabellaDettaglio.completeRow();
		return tabellaDettaglio;
	}

	private PdfPTable creaTabTerritorialitaPonderata() throws Exception 	{
	
		String t_descr = "Territorialita' generale";
		String t_cluster = "Cluster Territoriali";
		String t_prob = "Percentuale di appartenenza";
		Map campi = getHashcampiPosizione();
		NumberFormat nf = NumberFormat.getInstance();
		// Zero minimum fraction digits let whole membership percentages print without decimals.
		// The maximum stays at the locale default instance setting.
		nf.setMinimumFractionDigits(0);
		String stringApp = "";
		float[]	dimTab = { 86f, 12f, 2f };
		PdfPTable tabellaDettaglio = new PdfPTable(dimTab);
		
		int numTerrPond = calcolo.getNumeroTerrPond();
		TerritorialitaXmlSet terrXmlSet = new TerritorialitaXmlSet();
		List<String> listaFileTerr = terrXmlSet.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito), ".txt");
		
		Esito es = new Esito(calcolo, campi);
		// The parameters are loaded with the last index (count minus one). setTerrPond is then
		// called for each index from 0 up to that last index.
		es.caricaParametriTerrPond(numTerrPond-1, listaFileTerr);
	    Esito.myDescrzioniValore[] arrayTerrPond = null;
		
		for(int i=0; i<numTerrPond; i++)
		{
			// The cluster count arrives as text. A non-numeric value makes parseInt throw
			// NumberFormatException, which aborts the whole report.
			int numClusterTerritoriali = Integer.parseInt(es.myTerrPondParamS[i].numCluster);
			String tipoTerrit = es.myTerrPondParamS[i].tipoTerr;
	
			// The title spans all three columns. The next header row then fills the three columns
			// as cluster, percentage and a coloured spacer.
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_descr, "3");
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_cluster);
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, t_prob);
			cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, .5f);			
	
			arrayTerrPond = es.setTerrPond(i, listaFileTerr);
		
			// Every cluster row has exactly three cells, so the rows stay aligned with dimTab.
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
		// Takes the first numTerr files in list order. The list must hold at least numTerr
		// entries, otherwise get throws IndexOutOfBoundsException.
		for(int k=0;k<numTerr;k++)
			listaTerrSempl.add(listaFileTerr.get(k));
		arrayTerrSempl = es.setTerrSempl(listaTerrSempl);

		// Later entries overwrite earlier ones. With three entries only the third description and
		// value are printed; with none, two empty strings are printed.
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
		// Worked example: with 5 files and 2 already shown, numTerrDiff is 3 and files 2 to 4 are
		// listed. If there are no more files than those already shown, numTerrDiff stays 0.
		if((listaFileTerr.size() - numeroTerritorialitaPresenti) > 0)
			numTerrDiff = listaFileTerr.size() - numeroTerritorialitaPresenti;
		
		// With nothing left to list, the method returns null instead of a table.
		if(numTerrDiff == 0)
			return null;
		
		for(int k=numeroTerritorialitaPresenti;k<(numeroTerritorialitaPresenti+numTerrDiff);k++)
			listaSoloDescr.add(listaFileTerr.get(k));
		
		Esito.myDescrzioniDue[] arrayTerrPart = null;
		Esito es = new Esito(calcolo, campi);
		arrayTerrPart = es.setTerrSoloDescr(listaSoloDescr);
		
		for(int w = 0; w < arrayTerrPart.length;w++)
		{
			// The heading is written once, spanning both columns, before the first row only.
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

enum TIPO_INDICE {
	coerenza, normalita
	};


}
