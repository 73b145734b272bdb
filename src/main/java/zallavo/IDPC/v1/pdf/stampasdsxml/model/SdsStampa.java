package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

/**
 * Documento PDF di una stampa degli studi di settore (A4).
 */
public class SdsStampa extends Document {

	public SdsStampa() {
		// Margins of 36 points, half an inch, on every side.
		super(PageSize.A4, 36, 36, 36, 36);
	}
}
