/*
 * Prints the list of positions as one wide table. A title row and a row of column headings are
 * repeated on every page, and each position adds one row of values followed by a thin rule.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.GestioneStyleClass;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;

import java.util.List;

/**
 * Stampa l'elenco delle posizioni: una riga per posizione con le colonne della tabella delle
 * posizioni; l'intestazione si ripete su ogni pagina.
 */
public class PdfFunzionalitaElenco implements MyColor {

	/**
	 * There are ten headings, one for each of the ten relative widths given to the table.
	 */
	private static final String[] INTESTAZIONE = { "Codice Fiscale", "Codice Studio", "Codice Attivita'", "Progressivo",
			"Anno Modello", "Denominazione/Cognome-Nome", "Importi in", "Ricavo/Compenso Dichiarato",
			"Ricavo/Compenso Minimo", "Ricavo/Compenso Puntuale" };

	public void stampaElenco(Document document, List<ElementoElencoPosizioni> posizioni) throws Exception {
		CreatoreCelle cc = new CreatoreCelle();
		PdfPTable tabella = new PdfPTable(new float[] { 13, 7, 8, 7, 7, 20, 6, 11, 11, 10 });
		tabella.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		// The title cell spans all ten columns, so it forms a row on its own.
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_SEZIONE_ESITO, "Elenco posizioni", "10");
		for (String colonna : INTESTAZIONE)
			cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_TITOLO_ESITO_BOLD_ALL_CENTRO, colonna);
		// Two header rows (the title and the headings) are repeated at the top of each page.
		tabella.setHeaderRows(2);
		for (ElementoElencoPosizioni posizione : posizioni) {
			// Values are placed in heading order. Rows stay aligned with the headings as long as
			// each position yields ten values.
			for (String valore : posizione.getColonne())
				cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO_ALL_SX, valore);
			// A half-point dark-blue rule separates one position from the next.
			cc.inserisciRighetta(tabella, AZZURRO_SCURO, 0.5f);
		}
		document.add(tabella);
	}
}
