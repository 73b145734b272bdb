/*
 * Holds one region code, stored as a double and fixed at construction.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentili134 {
		private double codiceRegione;

		public ImpostazioneRangeVentili134(double codiceRegione) {
			this.codiceRegione = codiceRegione;
		}

		public double getCodiceRegione() {
			return codiceRegione;
		}
}
