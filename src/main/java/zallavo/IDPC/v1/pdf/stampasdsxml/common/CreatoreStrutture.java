/*
 * Writes the cover page of a print into an iText Document: a title table, then a key-data table,
 * then a page break. Labels and values come from the position key and the values map in
 * DatiStampa. The template-specific PdfCopertina supplies the title text and appends its own rows
 * to the key-data table. Every cell is built through one CreatoreCelle instance.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfCopertina;

import java.util.Map;

/**
 * Costruisce le strutture comuni delle stampe: la copertina con i dati chiave della posizione.
 */
public class CreatoreStrutture implements DimensioniTabelle {

	/**
	 * A single cell builder is shared by stampaCopertina and aggiungiRiga.
	 */
	private CreatoreCelle cc = new CreatoreCelle();

	/**
	 * Pagina di copertina: titolo del template, nome dello studio e modello, poi una riga per
	 * ciascun dato chiave (etichetta e valore) e la parte specifica del template.
	 */
	public void stampaCopertina(DatiStampa datiStampa, Document document, PdfWriter writer, PdfCopertina copertina)
			throws Exception {
		ChiavePosizione chiave = datiStampa.getCampiChiave();

		// Each text line is framed by empty cells, and two-line spacers (inserisciInterlinea) sit
		// at the top and bottom of the title block.
		PdfPTable titolo = new PdfPTable(LARGHEZZA_COLONNE_COPERTINA);
		titolo.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		cc.inserisciInterlinea(2, titolo);
		cc.inserisciCellaVuota(titolo);
		cc.aggiungiCella(titolo, CLASSI_STILE.CLASSE_CELLA_COPERTINA_TITOLO, copertina.getTitoloCopertina(datiStampa));
		cc.inserisciCellaVuota(titolo);
		cc.inserisciCellaVuota(titolo);
		cc.aggiungiCella(titolo, CLASSI_STILE.CLASSE_NOME_STUDIO_PRINCIPALE, "Studio di settore " + chiave.getCodiceStudio());
		cc.inserisciCellaVuota(titolo);
		cc.inserisciCellaVuota(titolo);
		cc.aggiungiCella(titolo, CLASSI_STILE.CLASSE_NOME_MODELLO_PRINCIPALE, chiave.getModelloDichiarazione_descr());
		cc.inserisciCellaVuota(titolo);
		cc.inserisciInterlinea(2, titolo);
		document.add(titolo);

		// The five relative widths (margin, label, gap, value, margin) match the five cells that
		// aggiungiRiga adds, so each aggiungiRiga call fills exactly one row.
		PdfPTable tabellaDatiChiave = new PdfPTable(new float[] { 10, 30, 2, 48, 10 });
		tabellaDatiChiave.setWidthPercentage(GestioneStyleClass.getTablesWidthPercentage());
		Map<String, String> valori = datiStampa.getValoriCampi();
		aggiungiRiga(tabellaDatiChiave, "Codice fiscale", chiave.getCodiceFiscale());
		// Cognome, Nome and Denominazione are read from the values map through valore, which
		// substitutes "-" for missing or blank text. The key fields are passed as they are.
		aggiungiRiga(tabellaDatiChiave, "Cognome", valore(valori, "Cognome"));
		aggiungiRiga(tabellaDatiChiave, "Nome", valore(valori, "Nome"));
		aggiungiRiga(tabellaDatiChiave, "Denominazione", valore(valori, "Denominazione"));
		aggiungiRiga(tabellaDatiChiave, "Codice studio", chiave.getCodiceStudio());
		// The activity code and its description are joined with a single space.
		aggiungiRiga(tabellaDatiChiave, "Codice attivita'", chiave.getCodiceAttivita() + " " + chiave.getCodiceAttivitaDescrizione());
		aggiungiRiga(tabellaDatiChiave, "Progressivo", chiave.getProgressivo());
		aggiungiRiga(tabellaDatiChiave, "Anno modello", chiave.getAnnoModello());
		aggiungiRiga(tabellaDatiChiave, "Periodo d'imposta", chiave.getAnnoImposta());
		aggiungiRiga(tabellaDatiChiave, "Modello di dichiarazione", chiave.getModelloDichiarazione_descr());
		// The spacer is added before the template's own rows, so those rows follow the standard
		// ones.
		cc.inserisciInterlinea(1, tabellaDatiChiave);
		copertina.aggiungiParteSpecifica(datiStampa, tabellaDatiChiave);
		// The table is added only after aggiungiParteSpecifica, so the rows the template appends
		// are included.
		document.add(tabellaDatiChiave);
		// The quadri that follow start on a new page.
		document.newPage();
	}

	private String valore(Map<String, String> valori, String codice) {
		String v = valori.get(codice);
		// For example, "   " and a missing key both give "-", and " Rossi " gives "Rossi".
		return v == null || v.trim().length() == 0 ? "-" : v.trim();
	}

	private void aggiungiRiga(PdfPTable tabella, String etichetta, String valore) {
		cc.inserisciCellaVuota(tabella);
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_COPERTINA_BOLD, etichetta);
		cc.inserisciCellaVuota(tabella);
		cc.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_COPERTINA, valore);
		cc.inserisciCellaVuota(tabella);
	}
}
