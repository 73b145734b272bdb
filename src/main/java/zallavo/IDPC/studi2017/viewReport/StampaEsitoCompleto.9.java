package zallavo.IDPC.studi2017.viewReport;

import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class StampaEsitoCompleto {

	private Calcolo calcolo = null;

	private String ricavoCompenso = "";
	private String ricaviCompensi = "";


	/**
	 * Questo metodo formatta il valore di probabilità passato in input
	 * aggiungendo la virgola dopo la prima cifra a partire da sinistra
	 * 
	 * @param valore
	 * @return String
	 */
	private String formattaValoreProbabilita(String valore) {
		String valoreMod = "";

		// A non-null value must be non-empty: substring(0, 1) throws on an empty string. Example:
		// "0123" becomes "0,123".
		if (valore != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(valore.substring(0, 1));
			sb.append(",");
			sb.append(valore.substring(1));
			valoreMod = sb.toString();
		}

		return valoreMod;
	}

	public String getRicavoCompenso() {
		return ricavoCompenso;
	}

	public void setRicavoCompenso(String ricavoCompenso) {
		this.ricavoCompenso = ricavoCompenso;
	}

	public String getRicaviCompensi() {
		return ricaviCompensi;
	}

	public void setRicaviCompensi(String ricaviCompensi) {
		this.ricaviCompensi = ricaviCompensi;
	}


	/**
	 * Requires calcolo to be set; it starts null and nothing here assigns it, so the call to
	 * getPosizione would throw.
	 */
	public String aggiornaDescrizioneIndicePerCrisi(String nomeIndice, String codiceIndice) throws Exception {
		/* passo via array perchè gli argomenti sono passati per valore */
		String[] arrayTemporaneoPerFiltro = new String[1];
		arrayTemporaneoPerFiltro[0] = nomeIndice;

		ManagerFiltri managerFiltri = new ManagerFiltri();
		managerFiltri.filtra(TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI,
				new Object[] { calcolo.getPosizione(), codiceIndice, arrayTemporaneoPerFiltro });
		// The filter writes its result into slot 0 of the array, so the possibly updated
		// description is read back after the call; without this the original name would be
		// returned unchanged.
		nomeIndice = arrayTemporaneoPerFiltro[0];
		return nomeIndice;
	}

}
/* fine classe StampaEsitoCompleto */
