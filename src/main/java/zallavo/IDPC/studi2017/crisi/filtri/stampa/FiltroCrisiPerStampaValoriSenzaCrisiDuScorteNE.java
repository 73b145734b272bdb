/*
 * Prints one row for the DuScorteNE normality indicator in a layout without crisis figures, and
 * only when the position's KACODS field equals "1". filtra gathers the values from the Calcolo
 * field table and from the indicator and formats them. It passes them as strings to
 * stampaDuscorteNeSenzaCrisi, which lays them into a nested table built from dimTabellaNE. filtra
 * then wraps that table in a borderless cell and adds it to the caller's table.
 */
package zallavo.IDPC.studi2017.crisi.filtri.stampa;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

import java.text.NumberFormat;
import java.util.Hashtable;

public class FiltroCrisiPerStampaValoriSenzaCrisiDuScorteNE implements Filtro {

	
	/**
	 * Relative widths of ten columns, alternating data cells and narrow separators; the helper
	 * writes exactly ten cells in this order, so adding or removing a width means changing the
	 * cells as well.
	 */
	float dimTabellaNE[] = {50, 1, 13, 2, 10, 1, 11, 1, 10, 1};

	
	
	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {

		PdfPTable tabIndicatori = (PdfPTable) objsDaFiltrare[0];
		IndiceNormalitaNE indice = (IndiceNormalitaNE) objsDaFiltrare[1];
		Calcolo calcolo = (Calcolo) objsDaFiltrare[2];
		
		Hashtable<String, String> hashcampi;			
		hashcampi = calcolo.getPosizione();

		if (indice instanceof DuScorteNE)
		{
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(2);
			
			// An absent KACODS becomes an empty string, so the check below fails and nothing is
			// printed, instead of a NullPointerException from calling equalsIgnoreCase on null.
			String KACODS = (hashcampi.containsKey("KACODS")) ? hashcampi.get("KACODS") : "";

			if (KACODS.equalsIgnoreCase("1"))
			{

				// An indicator that cannot be computed prints as a dash instead of a number.
				String valoreCalcolatoCr = indice.isCalcolabile() ? nf.format(indice.getValoreCalcolato()) : "-";
				String valoreRifCr = (hashcampi.containsKey("KA002G")) ? hashcampi.get("KA002G") : "0.0";
				// KA002G is divided by 100 before printing: for example, "1250" becomes 12.5 and
				// prints with two decimals. A missing key defaults to "0.0", while a non-numeric
				// string makes parseDouble throw NumberFormatException.
				String valoreRifCrD = nf.format(Double.parseDouble(valoreRifCr)/100d);
				
				String maggiorRicavoCr = (hashcampi.containsKey("KA002L")) ? hashcampi.get("KA002L") : "0.0";
				String maggiorRicavoD = nf.format(Double.parseDouble(maggiorRicavoCr));
									
				
				PdfPTable tab = stampaDuscorteNeSenzaCrisi(indice, dimTabellaNE, valoreCalcolatoCr, valoreRifCrD, maggiorRicavoD, 0, 2);
				
				PdfPCell cell = new PdfPCell(tab);
				// The span equals the number of widths, ten, so the nested table covers that many
				// columns of the outer table.
				cell.setColspan(dimTabellaNE.length);
				cell.setBorder(PdfPCell.NO_BORDER);
				tabIndicatori.addCell(cell);

			}

		}

	}

	

	private PdfPTable stampaDuscorteNeSenzaCrisi(IndiceNormalitaNE indice, float dimensioniTabella[], String valoreCalcolato, String valoreRif, String maggiorRicavo, int minimumFractionDigits, int maximumFractionDigits)
	{
		PdfPTable dettaglioRF = new PdfPTable(dimensioniTabella);

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(minimumFractionDigits);
		nf.setMaximumFractionDigits(maximumFractionDigits);
		
		
		
		CreatoreCelle cc = new CreatoreCelle();

		//cella con la descrizione
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, indice.getDescrizione());
		//cella di separazione
		cc.inserisciCellaVuota(dettaglioRF, MyColor.AZZURRO_CHIARO);

		//valore calcolato
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, valoreCalcolato);
		//cella di separazione
		cc.inserisciCellaVuota(dettaglioRF, MyColor.AZZURRO_CHIARO);
		
		//valore rf
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, valoreRif);
		//cella di separazione
		cc.inserisciCellaVuota(dettaglioRF, MyColor.AZZURRO_CHIARO);
		
		
		//cella vuota
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, "");
		//cella di separazione
		cc.inserisciCellaVuota(dettaglioRF, MyColor.AZZURRO_CHIARO);
		
		
		//maggior ricavo
		cc.aggiungiCella(dettaglioRF, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_DX, maggiorRicavo);
		//cella di separazione
		cc.inserisciCellaVuota(dettaglioRF, MyColor.AZZURRO_CHIARO);
		
		
		// If the row was left short, it is padded with default cells, because iText does not
		// render an incomplete last row.
		dettaglioRF.completeRow(); //completa la riga corrente

		return dettaglioRF;

	}

}
