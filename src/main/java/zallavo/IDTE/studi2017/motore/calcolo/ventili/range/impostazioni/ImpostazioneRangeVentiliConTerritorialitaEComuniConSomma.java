/*
 * Carries the same five settings as ImpostazioneRangeVentiliConTerritorialitaEComuni plus the
 * extra array campiDaSommare, all set once in the constructor with no setters. It does not extend
 * that holder, so the shared getters are declared again here.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma {
		private String fileTerritorialita;
		private String codiceCampoComune;
		private String[] campiRichiesti;
		private String[] campiDaSommare;
		private boolean anagrafica;
		private boolean provincia;
		
		public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(String fileTerritorialita, String codiceCampoComune, String[] campiRichiesti, String[] campiDaSommare, boolean anagrafica, boolean provincia) {
			this.fileTerritorialita = fileTerritorialita;
			this.codiceCampoComune = codiceCampoComune;
			this.campiRichiesti = campiRichiesti;
			// Both arrays are stored by reference, not copied, and returned the same way.
			this.campiDaSommare = campiDaSommare;
			this.anagrafica = anagrafica;
			this.provincia = provincia;
		}

		public String getFileTerritorialita() {
			return fileTerritorialita;
		}

		public String getCodiceCampoComune() {
			return codiceCampoComune;
		}

		public String[] getCampiRichiesti() {
			return campiRichiesti;
		}
		
		public String[] getCampiDaSommare() {
			return campiDaSommare;
		}

		public boolean isAnagrafica() {
			return anagrafica;
		}

		public boolean isProvincia() {
			return provincia;
		}
}
