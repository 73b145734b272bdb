package zallavo.IDTE.studi2017.resources.codecs.util;

/**
 * Classe di utilità con metodi che servono a vari codecs.
 *
 */
public class Util {

	/**
	 * Restituisce il valore double corrispondente alla stringa passata come parametro.
	 * 
	 * E' possibile che nella stringa in input ci siano caratteri come ',' e '.', dove il primo
	 * dovrebbe essere la virgola, che separa la parte intera dalle cifre decimali del numerico,
	 * e il secondo dovrebbe essere un segno del migliaio.
	 * 
	 * Questo metodo elimina l'eventuale segno del migliaio e mette correttamente la virgola (usa il '.').
	 * 
	 * @param valore numerico sotto forma di stringa
	 * @return double corrispondente al numerico
	 * @throws NumberFormatException nel caso in cui la stringa non corrisponda ad un numerico
	 */
	public static double toAppropriateDoubleFormat(String valore) {
		
		// Every '.' is removed as a thousands separator before ',' becomes the decimal point, so
		// "1.234,56" gives 1234.56 but a dot-decimal "3.5" gives 35.
		String valoreInFormatoAppropriato = valore.replace(".", "").replace(',', '.').trim();
		return Double.parseDouble(valoreInFormatoAppropriato);
	}
}
