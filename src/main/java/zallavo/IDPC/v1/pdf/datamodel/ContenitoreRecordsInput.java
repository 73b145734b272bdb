package zallavo.IDPC.v1.pdf.datamodel;

import java.util.List;

/**
 * Record di una posizione letti da una fornitura: il record S, i suoi record T e l'eventuale X.
 */
public class ContenitoreRecordsInput {

	private String recordS;
	private List<String> recordsT;
	private String recordsX;

	/**
	 * No X record: getRecordsX gives null.
	 */
	public ContenitoreRecordsInput(String recordS, List<String> recordsT) {
		this(recordS, recordsT, null);
	}

	public ContenitoreRecordsInput(String recordS, List<String> recordsT, String recordX) {
		this.recordS = recordS;
		this.recordsT = recordsT;
		this.recordsX = recordX;
	}

	public String getRecordS() {
		return recordS;
	}

	public List<String> getRecordsT() {
		return recordsT;
	}

	public String getRecordsX() {
		return recordsX;
	}
}
