package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Una riga dell'elenco delle posizioni: le colonne della tabella nell'ordine in cui sono stampate.
 */
public class ElementoElencoPosizioni {

	private final String[] colonne;

	public ElementoElencoPosizioni(String codiceFiscale, String codiceStudio, String codiceAttivita, String progressivo,
			String annoModello, String denominazione, String importiIn, String ricavoDichiarato, String ricavoMinimo,
			String ricavoPuntuale) {
		// The order matches columns 1-10 of PannelloListaPosizioni.
		colonne = new String[] { codiceFiscale, codiceStudio, codiceAttivita, progressivo, annoModello, denominazione,
				importiIn, ricavoDichiarato, ricavoMinimo, ricavoPuntuale };
	}

	/**
	 * Returns the array itself, so writing into it changes this row.
	 */
	public String[] getColonne() {
		return colonne;
	}
}
