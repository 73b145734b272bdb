package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Origine dei dati dell'esito: dichiarati (campi K) o ricalcolati (campi W).
 */
public enum TIPO_DATO_ANALIZZATO {
	/**
	 * The letter is the first character of the field codes of that origin; for example, dichiarato
	 * matches codes starting with K.
	 */
	dichiarato("K"), ricalcolatoW("W");

	private final String carattereIniziale;

	TIPO_DATO_ANALIZZATO(String carattereIniziale) {
		this.carattereIniziale = carattereIniziale;
	}

	public String getCarattereInizialeCodiceCampo() {
		return carattereIniziale;
	}
}
