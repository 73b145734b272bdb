package zallavo.IDPC.v1.pdf.stampasdsxml.model;

/**
 * Applicazione che richiede la stampa: WEB (stampa batch, con esito) o GERICO (client).
 */
public enum TipoApplicazioneChiamante {
	WEB, GERICO;

	public String getTipoApplicazione() {
		// The constant name is the compared value, so renaming a constant changes what matches.
		return name();
	}
}
