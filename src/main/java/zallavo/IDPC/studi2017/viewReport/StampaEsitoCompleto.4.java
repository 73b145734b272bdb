package zallavo.IDPC.studi2017.viewReport;

import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe addetta alla
 * realizzazione del report
 *
 */
@SuppressWarnings("serial")
public class StampaEsitoCompleto {

	/** tabella da due colonne per comodità interna */
	private static final float[] TABELLA_2C_INTERNA_GENERICA = { 88f, 12f };

	/**
	 * larghezza delle colonne per la tabella con esito del calcolo congruità,
	 * normalità, coerenza
	 */
	private static final float[] TABELLA_2C_ESITO_CALCOLO = TABELLA_2C_INTERNA_GENERICA;

	/**
	 * larghezza delle colonne per la tabella con esito del calcolo congruità,
	 * normalità, coerenza e i ricavi
	 */
	private static final float[] TABELLA_3C_ESITO_CALCOLO_RICAVI = { 78f, 10f, 12f };


	/**
	 * calcolo da stampare
	 */
	private Calcolo calcolo = null;

	/**
	 * This must be assigned before any crea method runs. It starts as null, and every
	 * table-building step calls it.
	 */
	private CreatoreCelle cc = null;
	
	/**
	 * The empty default matches no study code: it never equals UG68U and is passed as it is to
	 * isNoNormalita.
	 */
	String codiceStudio="";
	int tipoReddito = 1;
	
	/**
	 * This text follows "Valore " in the adjustment table. Left empty, that row reads just "Valore
	 * ".
	 */
	String messaggioRicavi="";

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

		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_INTERNA_GENERICA);

		// The singular label is used in the adjustment row, while the outcome table uses the
		// plural one from getRicaviCompensi.
		String ricavoCompenso = getRicavoCompenso();
		String codiceCampoRicavoStim = beanRicavi.getCodiceCampoRicavoStimato();
		
		//TODO va dichiarato anche per ADREG???
		double ricavoDichiarato = calcolo.getRicavoDichiarato();
		double ricavoDichiaratoIVA = ricavoDichiarato;
		// The estimated value is read from whichever field the bean names, so the field code must
		// exist in calcolo.
		double ricavoPuntualeCongruitaNormalita = calcolo.getDoubleValue(codiceCampoRicavoStim);
		
		// Only a shortfall is shown: the estimated value minus the declared one, floored at zero.
		// For example, 120000 estimated and 100000 declared gives 20000; 130000 declared gives 0.
		double maggiorRicavoPuntualeIVA = Math.max((ricavoPuntualeCongruitaNormalita - ricavoDichiaratoIVA),0d);
		
		stringApp = "VALORI DI ADEGUAMENTO";
		// The heading spans both columns of the 88/12 table.
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD_ALL_DX, stringApp,"2");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE VOLUME AFFARI STIMATO AI FINI DI LEGGE
		stringApp = "Valore " + messaggioRicavi;
		// An empty span is passed here, unlike the heading. The next label then takes the cell
		// beside it, so these two labels share one row.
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
		
        // Exactly one exemption is looked up, chosen by quadroG. The other stays 0, so the sum
        // below equals whichever one was read.
        if(calcolo.quadroG)
        	esenzioneIvaG=CalcoliUtili.getEsenzioneIvaG(calcolo.getPosizione());
        else
        	esenzioneIvaF=CalcoliUtili.getEsenzioneIva(calcolo.getPosizione());
		
		// The IVA rows are printed only when the applicable exemption is exactly zero. Any nonzero
		// exemption, positive or negative, leaves the table with just the adjustment rows.
		if (esenzioneIvaG+esenzioneIvaF == 0) {

			stringApp = "IVA";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp);
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

			stringApp = "Aliquota media (%)";
			cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);

			// The stored value is divided by 100 before formatting. For example, 2200 is printed
			// as 22,00 or 22.00, depending on the default locale of NumberFormat.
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

		// The last row is filled out so that a row missing a cell is still rendered by PdfPTable
		// instead of being dropped.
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

		// Same 88/12 split as the generic two-column table, so each label and its value share one
		// row.
		PdfPTable tabellaDettaglio = new PdfPTable(TABELLA_2C_ESITO_CALCOLO);

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);

		String stringApp = "";

		// Study UG68U gets its own, longer heading when the "vc" setting is on. Every other study
		// code, including the empty default, gets the shorter one.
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

		// The point value and the minimum are read from separate fields. Each is printed with at
		// least two decimals.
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
		// These labels are printed exactly as they are written here.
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
		

		// "Esito" takes the first two of the three columns, so every outcome lands in the third
		// column.
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, "Esito","2");			
		
		// Only a KFCONG value of exactly zero leads to the congruent path. Any other value,
		// including negative ones, prints NON CONGRUO.
		if (calcolo.getDoubleValue("KFCONG") == 0) {
			
			List<String> listStringaApp = new ArrayList<String>();
			listStringaApp.add(ESITO_CONGRUO);
			
			List<Integer> listX = new ArrayList<Integer>();
			listX.add(420);
			
			ManagerFiltri managerFiltri = new ManagerFiltri();
			// The filter receives the list holding the default label and may replace it. The value
			// 420 is passed through in its own list, and the filter can read or change it.
			managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI, new Object[]{ calcolo, listStringaApp, listX });	
			// The label is read back from position 0 after filtering, so the filter must leave at
			// least one element in the list.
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

			// Two empty cells fill the first two columns, so the outcome stays aligned under the
			// congruity result in the third column.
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
		

		// Same padding as for the normality row, so the coherence outcome is also placed in the
		// third column.
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota
		cc.inserisciCellaVuota(tabellaDettaglio, MyColor.AZZURRO_CHIARO); // vuota

		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, stringApp);
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		stringApp = "DICHIARATI AI FINI DELLA CONGRUITA'";
		// The section heading spans all three columns.
		cc.aggiungiCella(tabellaDettaglio, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_BOLD, stringApp, "3");
		cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);

		// VALORE RICAVO DICHIARATO
		stringApp = ricaviCompensi + " dichiarati ai fini della congruita'";
		// The label spans two columns and the declared amount fills the third, which completes the
		// row.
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
		// These labels are printed exactly as they are written here.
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
		
		// Only a KFCONG value of exactly zero leads to the congruent path. Any other value prints
		// NON CONGRUO.
		if (calcolo.getDoubleValue("KFCONG") == 0) {
			
			List<String> listStringaApp = new ArrayList<String>();
			listStringaApp.add(ESITO_CONGRUO);
			
			List<Integer> listX = new ArrayList<Integer>();
			listX.add(420);
			
			ManagerFiltri managerFiltri = new ManagerFiltri();
			// The filter may replace the default label in position 0, which is read back on the
			// next line.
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

			// The padding keeps the outcome in the third column of the three-column table.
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

}
