/*
 * Maps a region code string to its region name with a fixed chain of comparisons, and reads no
 * file.
 */
package zallavo.IDTE.studi2017.resources.caricamento.territorialita;

public class CaricatoreRegioneCodiceNome {

	/**
	 * Only the exact strings "01" through "20" are recognised, so "1" or " 01" fall through. The
	 * literal sits on the left of equals, so a null code matches nothing and reaches the exception
	 * rather than throwing NullPointerException. Example: "12" gives "Lazio", while "21" or null
	 * throws.
	 */
	public String getNomeRegioneDaCodice(String codiceRegione) {
		if ("01".equals(codiceRegione)) {
			return "Piemonte";
		} else if ("02".equals(codiceRegione)) {
			return "Valle D'Aosta";
		} else if ("03".equals(codiceRegione)) {
			return "Lombardia";
		} else if ("04".equals(codiceRegione)) {
			return "Trentino Alto Adige";
		} else if ("05".equals(codiceRegione)) {
			return "Veneto";
		} else if ("06".equals(codiceRegione)) {
			return "Friuli Venezia Giulia";
		} else if ("07".equals(codiceRegione)) {
			return "Liguria";
		} else if ("08".equals(codiceRegione)) {
			return "Emilia Romagna";
		} else if ("09".equals(codiceRegione)) {
			return "Toscana";
		} else if ("10".equals(codiceRegione)) {
			return "Umbria";
		} else if ("11".equals(codiceRegione)) {
			return "Marche";
		} else if ("12".equals(codiceRegione)) {
			return "Lazio";
		} else if ("13".equals(codiceRegione)) {
			return "Abruzzo";
		} else if ("14".equals(codiceRegione)) {
			return "Molise";
		} else if ("15".equals(codiceRegione)) {
			return "Campania";
		} else if ("16".equals(codiceRegione)) {
			return "Puglia";
		} else if ("17".equals(codiceRegione)) {
			return "Basilicata";
		} else if ("18".equals(codiceRegione)) {
			return "Calabria";
		} else if ("19".equals(codiceRegione)) {
			return "Sicilia";
		} else if ("20".equals(codiceRegione)) {
			return "Sardegna";
		} else {
			// Every unrecognised code, including null, ends here with IllegalArgumentException
			// naming the rejected value.
			throw new IllegalArgumentException("Codice regione non previsto: " + codiceRegione);
		}
	}

}
