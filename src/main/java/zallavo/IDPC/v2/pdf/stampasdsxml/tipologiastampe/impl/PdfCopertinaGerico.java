/*
 * Cover page variant that adds a labelled Gerico version row to the key-data table built for the
 * base cover, reading the version from the print data's key fields.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

public class PdfCopertinaGerico extends PdfCopertina {

	CreatoreCelle creatoreCelle = new CreatoreCelle();
	
	@Override
	public void aggiungiParteSpecifica(DatiStampa datiStampa, PdfPTable tabellaDatiChiave) {
		// The version string goes into the cell as read, with no check for null or blank here.
		String versioneGerico =	datiStampa.getCampiChiave().getVersioneGerico();

		// The row is written as five cells in order: empty, label, empty, value, empty.
		creatoreCelle.inserisciCellaVuota(tabellaDatiChiave);
		creatoreCelle.aggiungiCella(tabellaDatiChiave, CLASSI_STILE.CLASSE_CELLA_COPERTINA , "Versione Gerico");
		creatoreCelle.inserisciCellaVuota(tabellaDatiChiave);
		creatoreCelle.aggiungiCella(tabellaDatiChiave, CLASSI_STILE.CLASSE_CELLA_COPERTINA ,versioneGerico);
		creatoreCelle.inserisciCellaVuota(tabellaDatiChiave);

		// Two line spacings after the row keep it apart from whatever the table receives next.
		creatoreCelle.inserisciInterlinea(2, tabellaDatiChiave);	
	}
}
