package zallavo.IDTE.studi2017.motore.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class GestisciIndiciSet implements GericoConstants {

	/**
	 * Positive infinity marks "not found". Callers have to test for it explicitly, because it
	 * still compares as a number.
	 */
	public static double VALORE_NON_TROVATO = Double.POSITIVE_INFINITY;

	/**
	 * Returns the second '*'-separated field of the first line whose text starts with
	 * codiceStudio: "AB12*0.5" gives "0.5". Because the match is by prefix, a shorter code also
	 * matches longer codes that begin with it. Empty fields are skipped, so "AB12**0.5" gives
	 * "0.5" as well.
	 */
	public static String leggiStringaDaFile(String filename, String codiceStudio) throws IOException {
		String stringa = null;
		StringTokenizer strTok = null;

		String riga = CalcoloSet.leggiRigaFile(filename, codiceStudio);

		if (riga != null) {
			strTok = new StringTokenizer(riga, "*");
			strTok.nextToken();
			// A matching line with only one field throws NoSuchElementException.
			stringa = strTok .nextToken();
		} // end if

		return stringa;
	}

	/**
	 * Cerca lo studio negli indici del modello da usare.
	 * 
	 * @param filename File dell'indice
	 * @param codiceStudio Codice dello studio
	 * @return Indice dello studio
	 * @throws IOException - Errore in lettura
	 */
	public static double leggiValoreDaFile(String filename, String codiceStudio)
			throws IOException {
		double valore = VALORE_NON_TROVATO;

		String stringaValore = leggiStringaDaFile(filename, codiceStudio);

		if (stringaValore != null)
			valore = Double.parseDouble(stringaValore);

		return valore;
	}

	/**
	 * Cerca lo studio con il cluster territoriale negli indici del modello da usare.
	 * 
	 * @param filename File contenente lo studio
	 * @param codiceStudio Codice dello studio
	 * @param cluster Cluster territoriale all'interno dello studio
	 * @return valore dello studio nel file
	 * @throws IOException - Errore in lettura
	 */
	public static double leggiValoreDaFile(String filename, String codiceStudio, int cluster)
			throws IOException {
		double valore = VALORE_NON_TROVATO;
		StringTokenizer strTok = null;

		// Prova con il cluster passato
		StringBuffer sbProxy = new StringBuffer(codiceStudio).append("*").append(cluster);
		String riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());

		if (riga != null) {
			strTok = new StringTokenizer(riga, "*");
			strTok.nextToken(); // cod studio
			strTok.nextToken(); // cluster
			valore = Double.parseDouble(strTok.nextToken());
		} else {
			// If the exact cluster is missing, the row for cluster 9 is used instead.
			// VALORE_NON_TROVATO is returned only when neither row exists.
			sbProxy = new StringBuffer(codiceStudio).append("*").append("9");
			riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());
			if (riga != null) {
				strTok = new StringTokenizer(riga, "*");
				strTok.nextToken(); // cod studio
				strTok.nextToken(); // cluster
				valore = Double.parseDouble(strTok.nextToken());
			}
		} // end if-else

		return valore;
	}

	/**
	 * Cerca lo studio con l'età del professionista.
	 * 
	 * @param filename File come indice
	 * @param codiceStudio Studio cercato
	 * @param cluster Cluster territoriale
	 * @param cEtaProfessionista Età del professionista
	 * @return Valore dell'indice relativo all'età del professionista
	 * @throws IOException - Errore in lettura
	 */
	public static double leggiValoreDaFileProf(String filename, String codiceStudio, int cluster, int cEtaProfessionista)
			throws IOException {
		double valore = VALORE_NON_TROVATO;
		StringTokenizer strTok = null;

		// The prefix is studio*cluster*age code. If that row is missing, only the age code falls
		// back to 99; the cluster is kept as passed.
		StringBuffer sbProxy = new StringBuffer(codiceStudio).append("*").append(cluster).append("*")
				.append(cEtaProfessionista);
		String riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());

		if (riga != null) {
			strTok = new StringTokenizer(riga, "*");
			strTok.nextToken(); // cod studio
			strTok.nextToken(); // cluster
			strTok.nextToken(); // cod. prof
			valore = Double.parseDouble(strTok.nextToken());
		} else {
			sbProxy = new StringBuffer(codiceStudio).append("*").append(cluster).append("*").append(99);
			riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());
			if (riga != null) {
				strTok = new StringTokenizer(riga, "*");
				strTok.nextToken(); // cod studio
				strTok.nextToken(); // cluster
				strTok.nextToken(); // cod. prof
				valore = Double.parseDouble(strTok.nextToken());
			}
		} // end if-else

		return valore;
	}

	/**
	 * Verifica se lo studio è nell'elenco degli studi.
	 * 
	 * @param codiceStudio Codice dello studio
	 * @param filepath File degli studi
	 * @return Studio trovato
	 */
	public static boolean isStudioInElenco(String codiceStudio, String filepath) {
		Vector elencoStudi = CalcoloSet.leggi(filepath);
		// Each whole line of the file is compared for equality with codiceStudio, so surrounding
		// spaces in the file prevent a match. The file is reread on every call.
		if (elencoStudi.indexOf(codiceStudio) != -1)
			return true;
		else
			return false;
	}
}
