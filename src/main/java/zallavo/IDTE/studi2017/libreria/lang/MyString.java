package zallavo.IDTE.studi2017.libreria.lang;

/**
 * Stringa con la rimozione di una sequenza ripetuta in testa e in coda.
 */
public class MyString {

	private final String testo;

	public MyString(String s) {
		testo = s;
	}

	/**
	 * Toglie ogni occorrenza di s all'inizio e alla fine, ad esempio "//a/b//" con "/" da' "a/b".
	 */
	public String trim(String s) {
		int inizio = 0;
		int fine = testo.length();
		// The length guard stops an empty s from looping forever. The head is stripped first, so
		// "///" with "//" gives "/".
		while (s.length() > 0 && testo.startsWith(s, inizio) && inizio + s.length() <= fine)
			inizio += s.length();
		while (s.length() > 0 && fine - s.length() >= inizio && testo.startsWith(s, fine - s.length()))
			fine -= s.length();
		return testo.substring(inizio, fine);
	}
}
