package zallavo.IDTE.studi2017.libreria.lang;

/**
 * Testo modificabile con la sostituzione di tutte le occorrenze di una stringa.
 */
public class MyStringBuffer {

	private final StringBuilder testo;

	public MyStringBuffer(String s) {
		testo = new StringBuilder(s);
	}

	/**
	 * Sostituisce ogni occorrenza di da con a.
	 */
	public MyStringBuffer replace(String da, String a) {
		int indice = testo.indexOf(da);
		// An empty da replaces nothing. The search resumes after the inserted text, so replacing
		// "a" with "aa" does not loop.
		while (da.length() > 0 && indice != -1) {
			testo.replace(indice, indice + da.length(), a);
			indice = testo.indexOf(da, indice + a.length());
		}
		return this;
	}

	@Override
	public String toString() {
		return testo.toString();
	}
}
