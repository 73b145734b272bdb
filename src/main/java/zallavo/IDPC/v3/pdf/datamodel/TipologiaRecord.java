package zallavo.IDPC.v3.pdf.datamodel;

/**
 * Tipi di record di una fornitura, riconosciuti dal primo carattere della riga.
 */
public enum TipologiaRecord {
	/**
	 * Each code is a single character, compared with the first character of a record line.
	 */
	RECORD_TESTA_0("0"), RECORD_TESTA_A("A"), RECORD_CODA("Z"), RECORD_S("S"), RECORD_T("T"), RECORD_X("X");

	private final String charControllo;

	TipologiaRecord(String charControllo) {
		this.charControllo = charControllo;
	}

	public String getCharControllo() {
		return charControllo;
	}
}
