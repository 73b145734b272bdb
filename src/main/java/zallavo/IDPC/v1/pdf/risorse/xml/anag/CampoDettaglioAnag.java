package zallavo.IDPC.v1.pdf.risorse.xml.anag;

/**
 * Campo anagrafico specifico di uno studio nel record S: codice campo e posizioni (da 1, estremi
 * compresi).
 */
public class CampoDettaglioAnag {

	private final String codiceCampo;
	private final int byteIniziale;
	private final int byteFinale;

	/**
	 * Example: positions 10 and 14 cover five bytes, both ends included.
	 */
	public CampoDettaglioAnag(String codiceCampo, int byteIniziale, int byteFinale) {
		this.codiceCampo = codiceCampo;
		this.byteIniziale = byteIniziale;
		this.byteFinale = byteFinale;
	}

	public String getCodiceCampo() {
		return codiceCampo;
	}

	public int getByteIniziale() {
		return byteIniziale;
	}

	public int getByteFinale() {
		return byteFinale;
	}
}
