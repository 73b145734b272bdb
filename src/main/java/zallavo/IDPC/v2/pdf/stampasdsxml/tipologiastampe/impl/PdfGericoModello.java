/*
 * Prints one position without an outcome by writing the cover (PdfCopertinaGerico) and then the
 * quadri (PdfModello) into the same document and writer.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

/**
 * Stampa di una posizione senza esito (stampa batch da fornitura): copertina e quadri.
 */
public class PdfGericoModello extends PdfSdsTemplateAbstract {

	@Override
	public String getFileName(ChiavePosizione chiave) {
		// The file name is derived from the position key by the shared template helper.
		return creaNomeFile(chiave);
	}

	@Override
	public void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception {
		// The cover is written first so that it precedes the quadri in the document.
		new PdfCopertinaGerico().stampa(document, datiStampa, writer);
		new PdfModello().stampa(document, datiStampa, writer);
	}
}
