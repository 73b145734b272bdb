/*
 * Holds two code arrays, for membership and non-membership in clusters 2 and 5, set once in the
 * constructor. There are no setters, and each getter returns the very array that was passed in.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentili035 {
		private String[] codiciAppartenenzaCl2e5;
		private String[] codiciNonAppartenenzaCl2e5;
		
		public ImpostazioneRangeVentili035(String[] codiciAppartenenzaCl2e5, String[] codiciNonAppartenenzaCl2e5) {
			this.codiciAppartenenzaCl2e5 = codiciAppartenenzaCl2e5;
			this.codiciNonAppartenenzaCl2e5 = codiciNonAppartenenzaCl2e5;
		}

		public String[] getCodiciAppartenenzaCl2o5() {
			return codiciAppartenenzaCl2e5;
		}	

		public String[] getCodiciNonAppartenenzaCl2e5() {
			return codiciNonAppartenenzaCl2e5;
		}
}
