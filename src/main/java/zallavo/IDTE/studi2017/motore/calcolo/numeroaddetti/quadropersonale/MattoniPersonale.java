/*
 * Lists the staff-section layouts that the sezioni readers switch on, each carrying its code
 * string through getCodifica.
 */
package zallavo.IDTE.studi2017.motore.calcolo.numeroaddetti.quadropersonale;

public enum MattoniPersonale {
	NON_VALORIZZATO(""),
	MATTONE_A19("A19"),
	MATTONE_A20("A20");

	String codifica;
	
	private MattoniPersonale(String codifica) {
		this.codifica = codifica;
	}
	
	public String getCodifica() {
		return codifica;
	}
}
