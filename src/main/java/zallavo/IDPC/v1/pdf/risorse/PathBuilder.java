package zallavo.IDPC.v1.pdf.risorse;

/**
 * Percorsi delle risorse degli studi di un anno modello, nel classpath.
 */
public class PathBuilder {

	/**
	 * Radice dei dati dell'anno: "/zallavo/IDTE/studi2017/risorse/dati/".
	 */
	public String buildRootPath(String anno) {
		// The year is appended as given: "2016" gives "/zallavo/IDTE/studi2016/risorse/dati/".
		return new StringBuilder("/zallavo/IDTE/studi").append(anno).append("/risorse/dati/").toString();
	}

	/**
	 * XML dello studio: "ab12", "2017" da' "/zallavo/IDTE/studi2017/risorse/dati/ab12/AB12.xml".
	 */
	public String buildPath(String codiceStudio, String anno) {
		// Folder lowercase, file name uppercase, and the resource path must match both. A null
		// code throws NullPointerException.
		return new StringBuilder(buildRootPath(anno)).append(codiceStudio.toLowerCase()).append("/")
				.append(codiceStudio.toUpperCase()).append(".xml").toString();
	}

	/**
	 * Elenco dei file di territorialita' del correttivo di crisi 3 dello studio (anni 2015-2016):
	 * ".../dati/wk06u/correttivocrisi3territorialita.txt".
	 */
	public String buildPathFileCorrettivoCrisi3NonAggregato(String codiceStudio, String anno) {
		return new StringBuilder(buildRootPath(anno)).append(codiceStudio.toLowerCase())
				.append("/correttivocrisi3territorialita.txt").toString();
	}
}
