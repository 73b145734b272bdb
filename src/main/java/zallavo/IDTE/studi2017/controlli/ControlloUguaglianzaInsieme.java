/*
 * The constructor parses the spec once into one checked field and its allowed values; verifica
 * then tests the field's current value against each value in order, passing on the first match.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The field's value must be one of a set: spec "CUI*field*v1*v2...%code&fields".
 */
public class ControlloUguaglianzaInsieme extends GericoControllo {

	private List<String> insieme = new ArrayList<String>();

	public ControlloUguaglianzaInsieme(String[] spec_ctrl, Map<String, GericoModel> componentiModel) {
		super(spec_ctrl[1], spec_ctrl[3]);

		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
		strTok2.nextToken(); // scarto il tipo controllo
		addModel(componentiModel.get(strTok2.nextToken()));
		// Every token after the field code joins the set, duplicates included; with no tokens left
		// the set is empty and verifica always fails.
		while (strTok2.hasMoreTokens()) {
			insieme.add(strTok2.nextToken());
		}
		ControlloUguaglianza.leggiMessaggio(this, strTok);
	}

	@Override
	public boolean verifica() {
		esito = false;
		String valore = listaModel.get(0).getValue();
		for (String elemento : insieme) {
			// Uses the shared comparison, so a value of "05" matches an element "5" by number, and
			// "a " matches "a" after trimming.
			if (ControlloUguaglianza.uguali(valore, elemento)) {
				esito = true;
				break;
			}
		}
		return esito;
	}
}
