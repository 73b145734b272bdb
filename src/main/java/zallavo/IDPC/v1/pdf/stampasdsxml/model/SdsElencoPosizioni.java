package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import com.lowagie.text.PageSize;

/**
 * Documento della stampa dell'elenco delle posizioni (A4 orizzontale, dieci colonne).
 */
public class SdsElencoPosizioni extends SdsStampa {

	public SdsElencoPosizioni() {
		// Rotating swaps width and height for landscape. The margins stay those of SdsStampa.
		setPageSize(PageSize.A4.rotate());
	}
}
