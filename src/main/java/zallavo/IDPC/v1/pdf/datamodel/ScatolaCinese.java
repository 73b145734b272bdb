package zallavo.IDPC.v1.pdf.datamodel;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Documento e writer di una stampa, restituiti al chiamante che deve chiudere il documento.
 */
public class ScatolaCinese {

	/**
	 * getMyDocument returns the same instance the constructor received.
	 */
	private Document myDocument;

	public ScatolaCinese(Document document, PdfWriter writer) {
		this.myDocument = document;
	}

	public Document getMyDocument() {
		return myDocument;
	}
}
