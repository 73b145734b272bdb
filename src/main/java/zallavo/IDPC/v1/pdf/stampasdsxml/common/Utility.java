/*
 * Helpers for building printed output: spacing out identifier strings, shifting the row part of
 * field codes, making K/W-prefixed codes and reading their values from a string map, formatting
 * numbers with ',' as the decimal mark and '.' for thousands, and reshaping version and protocol
 * strings. The methods share no state except the K and W prefixes used by get and buildCodice. The
 * string overloads of aggiungiSeparatori check and normalise their input, then pass it to the
 * double overloads for formatting. The inner class picks a label pair from a model number.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.exception.AggiornaCodiceCampoException;
import zallavo.IDPC.v1.pdf.exception.StampaStudioCompletoException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class Utility {

	
	/**
	 * Appends each character followed by a space, so "AB1" becomes "A B 1 " with a trailing space.
	 * The loop goes up to length inclusive, but the inner check skips that last pass. An empty
	 * string gives "".
	 */
	public static String formattaCFoPIVAxTestata(String stringa) {
		String newS = "";
		for (int i = 0; i <= stringa.length(); i++) {
			if (i != stringa.length()) {
				newS += stringa.substring(i, i + 1) + " ";
			}
		}

		return newS;
	}

	/**
	 * Handles two code shapes. A six-character code is a letter, a three-digit row and a
	 * two-character column: "C002RB" with 3 gives "C005RB". A non-empty code of up to four
	 * characters is a letter plus a row padded to two digits: "A4" with 1 gives "A05". Any other
	 * length returns "", and a non-numeric row throws NumberFormatException.
	 */
	public static String incrementaCodiceCampoPerMultiplo(String codiceCampo, int incrementoCodicePerMultiplo) throws StampaStudioCompletoException {
		StringBuilder sb = new StringBuilder();
		StringBuilder sbBuilderCodiceRiga = new StringBuilder();
		String codiceIncrementato = "";
		String letteraQuadro = "";
		String rigaCampo = "";
		String colonnaCampo = "";

		// Caso di quadri standard con codici contenuti tipo "C002RB"
		if (codiceCampo.length() == 6) {
			letteraQuadro = codiceCampo.substring(0, 1);
			rigaCampo = codiceCampo.substring(1, 4);
			colonnaCampo = codiceCampo.substring(4, 6);

			// Incremento del codice di riga per tenere conto del multiplo
			int rigaIncrementata = Integer.parseInt(rigaCampo) + incrementoCodicePerMultiplo;
			// Left-pads the row back to three digits so the column keeps its position: row 7
			// becomes "007" and row 42 becomes "042".
			if (rigaIncrementata <= 9) {
				sbBuilderCodiceRiga.append("00");
				sbBuilderCodiceRiga.append(rigaIncrementata);
			} else if (rigaIncrementata <= 99) {
				sbBuilderCodiceRiga.append("0");
				sbBuilderCodiceRiga.append(rigaIncrementata);
			} else if (rigaIncrementata <= 999) {
				sbBuilderCodiceRiga.append(rigaIncrementata);
			} else if (rigaIncrementata >= 1000) {
				// A row of 1000 or more would need four digits and push the column out of place,
				// so the method throws instead.
				throw new AggiornaCodiceCampoException("CreatoreCelle.incrementaCodiceCampoPerMultiplo: lunghezza massima superata durante incremento");
			}

			sb.append(letteraQuadro);
			sb.append(sbBuilderCodiceRiga.toString());
			sb.append(colonnaCampo);
		} else if (!codiceCampo.equals("") & codiceCampo.length() <= 4) {
			// Caso di quadri standard con codici contenuti tipo "A4"
			letteraQuadro = codiceCampo.substring(0, 1);
			rigaCampo = codiceCampo.substring(1);
			int rigaIncrementata = Integer.parseInt(rigaCampo) + incrementoCodicePerMultiplo;

			if (rigaIncrementata <= 9) {
				sbBuilderCodiceRiga.append("0");
				sbBuilderCodiceRiga.append(rigaIncrementata);
			} else {
				sbBuilderCodiceRiga.append(rigaIncrementata);
			}

			sb.append(letteraQuadro);
			sb.append(sbBuilderCodiceRiga.toString());
		}

		codiceIncrementato = sb.toString();
		return codiceIncrementato;
	}

	/**
	 * Builds one code per cluster from 1 to the total. Zero or a negative total gives an empty
	 * vector.
	 */
	public Vector<String> creaCodiciCampoKTP(String numeroClusterTotali, String nProgressivoTer) {
		int iCluster = Integer.parseInt(numeroClusterTotali);
		Vector<String> vCodici = new Vector<String>();
		StringBuilder sb = null;

		for (int i = 1; i <= iCluster; i++) {
			sb = new StringBuilder("KTP");
			sb.append(nProgressivoTer);

			// Padding depends on the total, not on i. With 3 clusters and progressive "1" the
			// codes are KTP101..KTP103. With 12 clusters they are KTP11..KTP112, with no padding.
			if (iCluster <= 9) {
				sb.append("0");
				sb.append(i);
			} else {
				sb.append(i);
			}

			vCodici.add(sb.toString());
		}

		return vCodici;
	}

	/**
	 * Returns on the first key found in the map. An empty vector gives false.
	 */
	public boolean neContieneAlmenoUno(Vector<String> myVectorCodiciCampo, Map<String, String> myMap) {
		for (String key : myVectorCodiciCampo) {
			if (myMap.containsKey(key)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Reads the string as two-digit groups, each parsed as an integer so leading zeros drop:
	 * "010203" becomes "1.2.3". Input must have an even length of at least two, or substring
	 * throws.
	 */
	public String formattaVersione(String vNonFormattata) {
		// Trasformo da stringa a numeri il codice della versione
		int incremento = 2;
		int componente = Integer.parseInt(vNonFormattata.substring(0, incremento), 10);
		StringBuffer sbVFormattata = new StringBuffer(String.valueOf(componente));

		for (int i = 2; i < vNonFormattata.length(); i += incremento) {
			sbVFormattata.append('.');
			componente = Integer.parseInt(vNonFormattata.substring(i, i + incremento), 10);
			sbVFormattata.append(componente);
		}

		return sbVFormattata.toString();
	}


	/**
	 * Always gives two decimals: 1234.5 becomes "1.234,50".
	 */
	public String aggiungiSeparatori(double numero) {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ITALY);
		otherSymbols.setDecimalSeparator(',');
		otherSymbols.setGroupingSeparator('.');
		DecimalFormat FORMATTER = new DecimalFormat("#,##0.00", otherSymbols);
		String s = FORMATTER.format(numero);
		return s;
	}


	/**
	 * Same separators with three decimals: 1234.5 becomes "1.234,500".
	 */
	public String aggiungiSeparatori3Decimali(double numero) {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ITALY);
		otherSymbols.setDecimalSeparator(',');
		otherSymbols.setGroupingSeparator('.');
		DecimalFormat FORMATTER = new DecimalFormat("#,##0.000", otherSymbols);
		String s = FORMATTER.format(numero);
		return s;
	}
	
	/**
	 * Converts the int to a double through its text form, then formats it with two decimals: 1000
	 * becomes "1.000,00".
	 */
	public String aggiungiSeparatori(int intero) {
		return aggiungiSeparatori(Double.parseDouble(Integer.toString(intero)));
	}
	
	/**
	 * The trimmed text is used only for the checks. Placeholders "-", "--" and "---", or blank
	 * input, come back unchanged.
	 */
	public String aggiungiSeparatori(String stringa) {
		
		String testString = stringa.trim();
		
		if (! (testString == null || testString.equals("-") || testString.equals("--")|| testString.equals("---") || testString.length() == 0) ) {

			boolean haIlSeparatorePunto = testString.lastIndexOf(".") != -1;
			boolean haIlSeparatoreVirgola = testString.lastIndexOf(",") != 	-1;
			
			if (haIlSeparatorePunto && haIlSeparatoreVirgola) {
				// se la stringa contiene sia il separatore punto sia la virgola non sono in grado di gestirla quindi la ritorno invariata
				return stringa;
			}
			
			double numero = 0;
			if (haIlSeparatoreVirgola) {
				// A comma alone is read as the decimal mark: "12,5" becomes 12.5 and then "12,50".
				numero = Double.parseDouble(stringa.replace(",", "."));
			} else if (haIlSeparatorePunto) {
				// A dot alone is read as a thousands separator and removed: "1.234" becomes
				// "1.234,00", but "12.5" becomes 125.
				numero = Double.parseDouble(stringa.replace(".", ""));
			} else {
				numero = Double.parseDouble(stringa);
			}

			return aggiungiSeparatori(numero);
		} else {
			return stringa;
		}
	
	}

	/**
	 * Applies the same parsing rules as the single-argument overload. The flag only chooses three
	 * decimals instead of two.
	 */
	public String aggiungiSeparatori(String stringa, boolean is3Decimali) {

		String testString = stringa.trim();

		if (!(testString == null || testString.equals("-") || testString.equals("--") || testString.equals("---") || testString.length() == 0)) {

			boolean haIlSeparatorePunto = testString.lastIndexOf(".") != -1;
			boolean haIlSeparatoreVirgola = testString.lastIndexOf(",") != -1;

			if (haIlSeparatorePunto && haIlSeparatoreVirgola) {
				// se la stringa contiene sia il separatore punto sia la virgola non sono in grado di gestirla quindi la ritorno invariata
				return stringa;
			}

			double numero = 0;
			if (haIlSeparatoreVirgola) {
				numero = Double.parseDouble(stringa.replace(",", "."));
			} else if (haIlSeparatorePunto) {
				numero = Double.parseDouble(stringa.replace(".", ""));
			} else {
				numero = Double.parseDouble(stringa);
			}

			if (is3Decimali) {
				return aggiungiSeparatori3Decimali(numero);
			}
			return aggiungiSeparatori(numero);
		} else {
			return stringa;
		}

	}
	/**
	 * Only "-", "---" and an empty string are passed through; "--" and padded input are not. Here
	 * a dot is the decimal point, so "1.5" becomes "1,50000", and a comma makes parseDouble throw.
	 */
	public String aggiungiSeparatori5decimali(String stringa) {
		if (stringa.equals("-") || stringa.equals("---") || stringa.length() == 0) {
		}else {
			DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ITALY);
			otherSymbols.setDecimalSeparator(',');
			otherSymbols.setGroupingSeparator('.');
			DecimalFormat FORMATTER = new DecimalFormat("#,##0.00000", otherSymbols);
			stringa = FORMATTER.format(Double.parseDouble(stringa));
		}
		
		return stringa;
	}

	/**
	 * Prefix chosen by get and buildCodice: K for dichiarato, W for any other data type.
	 */
	String K = "K";
	String W = "W";

	/**
	 * Six-character codes that already start with K or W are used as they are; any other code gets
	 * the prefix. A missing key yields "0.0". Each value goes through parseDouble and back, so
	 * "12" becomes "12.0".
	 */
	public String get(String codiceCampo, Map<String, String> mappa, TIPO_DATO_ANALIZZATO tipoDatoRichiesto) {

		String codiceCampoCompleto = "";

		if (codiceCampo.length() == 6 && (codiceCampo.startsWith(K) || codiceCampo.startsWith(W))) {
			codiceCampoCompleto = codiceCampo;
		} else {
			codiceCampoCompleto = new StringBuilder().append(tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? K : W).append(codiceCampo).toString();
		}

		String importoDefault = "0.0";
		String valoreCampo = mappa.containsKey(codiceCampoCompleto) ? mappa.get(codiceCampoCompleto) : importoDefault;
		valoreCampo = Double.toString(Double.parseDouble(valoreCampo));
		return valoreCampo;
	}

	/**
	 * Unlike get, this always adds the prefix, even when the code already has one.
	 */
	public String buildCodice(String codice, TIPO_DATO_ANALIZZATO tipoDatoRichiesto) {
		String prefisso = tipoDatoRichiesto.equals(TIPO_DATO_ANALIZZATO.dichiarato) ? K : W;
		StringBuilder sb = new StringBuilder();
		sb.append(prefisso);
		sb.append(codice);
		return sb.toString();
	}

	/**
	 * Only 25-character input is reshaped; any other length comes back unchanged. The first
	 * character is dropped, the next six are the date, then an 11-character id and a 7-character
	 * id2.
	 */
	public String convertiProtocollo(String protocollo) {
		String out = protocollo;
		int protocolloLenght = protocollo.length();
		if (protocolloLenght != 25) {
			return out;
		}
		
		String data = protocollo.substring(1, 7); // AAMMGG
		String id = protocollo.substring(7, 18);
		String id2 = protocollo.substring(18);

		// Formato: id - id2 del GG/MM/20AA
		StringBuilder sb = new StringBuilder();
		sb.append(id).append(" - ").append(id2).append(" del ").append(data.substring(4)).append("/").append(data.substring(2, 4)).append("/20").append(data.substring(0, 2));
		out = sb.toString();
		return out;
	}

	/**
	 * Only "-" is passed through. Anything else must parse as a double.
	 */
	public String formattaStringToDouble(String string) {
		String out = string;
		if (!string.equals("-")) {
			out = formattaDouble(Double.parseDouble(string));
		}
		return out;
	}

	/**
	 * Uses the default-locale NumberFormat. Values whose Double.toString form has a negative
	 * exponent, such as 0.0005 ("5.0E-4"), return "0".
	 */
	public String formattaDouble(double numero) {
		String testo = String.valueOf(numero);
		NumberFormat nf = NumberFormat.getInstance();

		if (testo.lastIndexOf("E-") == -1) {
			String valore = nf.format(numero);
			return valore;
		}
		return "0";
	}

	/**
	 * Classe di supporto per specificare le diciture di RicaviCompensi
	 */
	public class DicituraRicavoCompensi {

		/**
		 * Defaults that remain for model numbers not listed in the switch.
		 */
		private String ricavoOrCompenso = "Ricavo";
		private String ricaviOrCompensi = "Ricavi";

		/**
		 * Models 1, 4 and 8 select Compenso/Compensi. Every other value keeps Ricavo/Ricavi.
		 * Because this is an inner class, creating it needs a Utility instance.
		 */
		public DicituraRicavoCompensi(int modelloDichiarazione) {
			switch (modelloDichiarazione) {
			case 1:
			case 4:
			case 8:
				ricavoOrCompenso = "Compenso";
				ricaviOrCompensi = "Compensi";
				break;
			case 2:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
				ricavoOrCompenso = "Ricavo";
				ricaviOrCompensi = "Ricavi";
				break;

			default:
				break;
			}

		}

		public String getRicavoOrCompenso() {
			return ricavoOrCompenso;
		}

		public String getRicaviOrCompensi() {
			return ricaviOrCompensi;
		}

	}
}
