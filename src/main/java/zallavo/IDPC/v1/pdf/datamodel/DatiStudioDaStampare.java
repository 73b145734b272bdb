package zallavo.IDPC.v1.pdf.datamodel;

import java.util.Map;

/**
 * Una posizione della fornitura: i record letti e la mappa codice campo / valore da stampare.
 */
public class DatiStudioDaStampare {

	private ContenitoreRecordsInput contenitoreRecordsInput;
	private Map<String, String> posizione;

	/**
	 * Both are stored as given and returned as is by the getters.
	 */
	public DatiStudioDaStampare(ContenitoreRecordsInput contenitoreRecordsInput, Map<String, String> posizione) {
		this.contenitoreRecordsInput = contenitoreRecordsInput;
		this.posizione = posizione;
	}

	public ContenitoreRecordsInput getContenitoreRecordsInput() {
		return contenitoreRecordsInput;
	}

	public Map<String, String> getPosizione() {
		return posizione;
	}
}
