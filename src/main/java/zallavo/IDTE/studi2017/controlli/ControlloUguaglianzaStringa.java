package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Every listed field must hold a given text: spec "CUS*text*field1*field2...|%code&fields"; the '|'
 * marks are dropped, so "||" stands for the empty text. Values compare after trimming.
 */
public class ControlloUguaglianzaStringa extends GericoControllo {

	private String stringa;

	public ControlloUguaglianzaStringa(String[] spec_ctrl, Map<String, GericoModel> componentiModel) {
		super(spec_ctrl[1], spec_ctrl[3]);

		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
		// split keeps empty tokens between adjacent '*', so tokens[1] is always the expected text.
		// With "||" that text becomes empty.
		String[] tokens = strTok.nextToken().split("\\*");
		stringa = tokens[1].replace("|", "").trim();
		for (int index = 2; index < tokens.length; index++) {
			String codice = tokens[index].replace("|", "");
			// Tokens that are empty or only '|' name no field and are skipped.
			if (codice.length() > 0)
				addModel(componentiModel.get(codice));
		}
		ControlloUguaglianza.leggiMessaggio(this, strTok);
	}

	@Override
	public boolean verifica() {
		// With no fields the check passes. The comparison is case-sensitive, and both sides are
		// trimmed.
		esito = true;
		for (GericoModel gm : listaModel) {
			if (!gm.getValue().trim().equals(stringa)) {
				esito = false;
				break;
			}
		}
		return esito;
	}
}
