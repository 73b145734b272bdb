/*
 * Bundles the five settings that RangeVentili125 reads and passes to
 * RangeVentiliUtil.calcolaDistribuzioniCluster: territoriality file, municipality field code,
 * required fields and the two flags. Values are fixed at construction, with no setters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentiliConTerritorialitaEComuni {
		private String fileTerritorialita;
		private String codiceCampoComune;
		private String[] campiRichiesti;
		private boolean anagrafica;
		private boolean provincia;
		
		public ImpostazioneRangeVentiliConTerritorialitaEComuni(String fileTerritorialita, String codiceCampoComune, String[] campiRichiesti, boolean anagrafica, boolean provincia) {
			this.fileTerritorialita = fileTerritorialita;
			this.codiceCampoComune = codiceCampoComune;
			// The array is kept by reference, so later changes to the caller's array show through
			// getCampiRichiesti.
			this.campiRichiesti = campiRichiesti;			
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

		public boolean isAnagrafica() {
			return anagrafica;
		}

		public boolean isProvincia() {
			return provincia;
		}
}
