package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.math.BigDecimal;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Equality of a field with a second field or a constant: spec "CU*field*term%code&fields", where
 * term is a field code when the map has it, else a constant. Numbers compare by value ("05" equals
 * "5"), anything else as trimmed text.
 */
public class ControlloUguaglianza extends GericoControllo {

	private Map<String, GericoModel> componentiModel;
	private String termine;

	public ControlloUguaglianza(String[] spec_ctrl, Map<String, GericoModel> componentiModel) {
		super(spec_ctrl[1], spec_ctrl[3]);
		this.componentiModel = componentiModel;

		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
		strTok2.nextToken(); // scarto il tipo controllo
		// The first field is the one verifica reads at index 0.
		addModel(componentiModel.get(strTok2.nextToken()));
		termine = strTok2.nextToken();
		// The term is treated as a field only when the map has that code, and only then is it
		// added to listaModel.
		if (componentiModel.get(termine) != null) {
			addModel(componentiModel.get(termine));
		}
		leggiMessaggio(this, strTok);
	}

	/**
	 * Reads the optional "code&f1*f2&..." part after '%' into codiceErrore and campiMsg.
	 */
	static void leggiMessaggio(GericoControllo gc, StringTokenizer strTok) {
		// A spec without '%' throws here, which leaves codiceErrore and campiMsg unchanged. Each
		// '&' group after the code becomes one String[] split on '*'.
		try {
			StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "&");
			gc.codiceErrore = strTok2.nextToken();
			while (strTok2.hasMoreTokens()) {
				StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(), "*");
				String[] campiMsg = new String[strTok3.countTokens()];
				for (int j = 0; j < campiMsg.length; j++)
					campiMsg[j] = strTok3.nextToken();
				gc.campiMsg.add(campiMsg);
			}
		} catch (Exception e) {
			// specifica dell'errore assente o incompleta
		}
	}

	/**
	 * Numbers compare by value, other text as it is after trimming.
	 */
	static boolean uguali(String valore1, String valore2) {
		valore1 = valore1.trim();
		valore2 = valore2.trim();
		try {
			// compareTo ignores scale, so "5", "05" and "5.0" are equal, and so are "1E1" and
			// "10". If either side is not numeric, the values are compared as case-sensitive text.
			return new BigDecimal(valore1).compareTo(new BigDecimal(valore2)) == 0;
		} catch (NumberFormatException e) {
			return valore1.equals(valore2);
		}
	}

	@Override
	public boolean verifica() {
		// The term is looked up on every call, so the current value of the field is used.
		GericoModel gmTermine = componentiModel.get(termine);
		String valoreTermine = gmTermine != null ? gmTermine.getValue() : termine;
		esito = uguali(listaModel.get(0).getValue(), valoreTermine);
		return esito;
	}
}
