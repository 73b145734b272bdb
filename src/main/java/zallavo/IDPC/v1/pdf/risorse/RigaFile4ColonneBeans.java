package zallavo.IDPC.v1.pdf.risorse;

/**
 * Una riga di un file di risorsa a quattro colonne separate da '*' (gentr: comune, provincia,
 * ..., codice catastale).
 */
public class RigaFile4ColonneBeans {

	private final String[] colonne;

	/**
	 * Keeps the given array itself; getColonna1 and getColonna2 need at least two entries.
	 */
	public RigaFile4ColonneBeans(String[] colonne) {
		this.colonne = colonne;
	}

	public String getColonna1() {
		return colonne[0];
	}

	public String getColonna2() {
		return colonne[1];
	}
}
