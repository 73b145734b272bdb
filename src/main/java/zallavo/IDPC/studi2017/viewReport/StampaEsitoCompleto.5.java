package zallavo.IDPC.studi2017.viewReport;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.text.NumberFormat;

/**
 * Builds the normality-analysis sections of the full outcome report as PDF tables.
 */
public class StampaEsitoCompleto {
        /**
         * Ten column widths, read as relative weights: five content columns, each followed by a
         * narrow spacer. Every row must add exactly ten cells, and a spanning cell uses this
         * length as its colspan.
         */
        final private static float[] dimTabellaNE = { 50f, 1f, 13f, 2f, 10f, 1f, 11f, 1f, 10f, 1f };
	enum TIPO_INDICE { coerenza, normalita };
	String INE_NORMALE = "Normale";
	String INE_NON_NORMALE = "Non normale";
	String INE_NORMALE_NON_CALCOLABILE = "Normale / non calcolabile";
	String INE_NON_NORMALE_NON_CALCOLABILE = "Non normale / non calcolabile";
	String INE_NORMALE_INDETERMINATO = "Normale / indeterminato";
	String INE_NON_NORMALE_INDETERMINATO = "Non normale / indeterminato";
	int indiceNON_CALCOLABILE = 1;
	int indiceINDETERMINATO = 2;

        private Calcolo calcolo = null;
        private CreatoreCelle cc = null;
        IndiceNE[] indiciNormalitaNE = null;
	
	/**
	 * One header row, then one row per normality index, each followed by a separator line. The
	 * loop dereferences indiciNormalitaNE without a check, so it must be set before the call; an
	 * empty array yields only the header.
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
			// A reference threshold is shown only when the position holds the indicator code with
			// a "G" suffix; otherwise a dash is printed.
			if (getCalcolo().getPosizione().containsKey(UtilityGerico.getCodiceIndicatoreNormalita(indiceNE.getCodiceIndice(), false) + "G")) {
				valoreRiferimento = nf.format(indiceNE.getSogliaRiferimento());
			} else {
				valoreRiferimento = " - ";
			}
			nomeIndice = aggiornaDescrizioneIndicePerCrisi(nomeIndice, codiceIndice);
			if (indiceNE.isCalcolabile()) {
				if (indiceNE.isCoerente())
					normalita = INE_NORMALE;
				else
					normalita = INE_NON_NORMALE;
			} else {
				// When the index is not calcolabile, normalita is set only for codes 1 and 2. Any
				// other code keeps the text from the previous row, or the empty string on the
				// first row.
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
			// The total is accumulated for every index, including non-calculable ones.
			maggiorRicavoTotaleNE += indiceNE.getMaggiorRicavo();			

			ManagerFiltri managerFiltri = new ManagerFiltri();
			// The filter receives the table itself, so any cells it adds land before this index's
			// row and must keep the row at ten cells.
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
			
			// The final-stock sub-table is added only for a stock-deduction index, and only for
			// study codes listed under the RF coherence condition.
			if (indiceNE instanceof DuScorteNE && CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_COERENZA_CONDIZIONE_RF)) {
				// Indice Desunzione scorte -> aggiunge rimanenze finali
			   	DuScorteNE indiceDuScorte = (DuScorteNE)indiceNE;				
				boolean isRFCalcolabile = indiceNE.isRFCalcolabile();
				double valoreRF = indiceDuScorte.getValoreRF();					
				double sogliaRF = indiceDuScorte.getSogliaRF();					
				PdfPTable dettaglioRF = stampaRimanenzeFinaliDuScorte(dimTabellaNE, valoreRF, sogliaRF, 0, 2, isRFCalcolabile, "--", TIPO_INDICE.normalita);
				PdfPCell cell = new PdfPCell(dettaglioRF);
				// Spanning all ten columns keeps the following rows aligned in the outer table.
				cell.setColspan(dimTabellaNE.length);
				cell.setBorder(PdfPCell.NO_BORDER);
				tabellaDettaglio.addCell(cell);
			}			
			cc.inserisciRighetta(tabellaDettaglio, MyColor.AZZURRO_SCURO, 0.5f);
		}

		return tabellaDettaglio;
	}

	/**
	 * Whether the quadro G flag is set on the calculation decides which layout is built, G or F;
	 * exactly one of them is returned.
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
}
