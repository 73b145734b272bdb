package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Checks a single tax code field, which must be formally valid or empty.
 */
public class ControlloCFF extends GericoControllo {

	/**
	 * Costruttore di classe
	 */
	public ControlloCFF(String[] spec_ctrl, Map<String, GericoModel> componentiModel) {
		super(spec_ctrl[1], spec_ctrl[3]);

		StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "*");
		strTok.nextToken(); // pu passare via il nome del tipo controllo
		addModel(componentiModel.get(strTok.nextToken())); // memorizza un solo elemento
	}

	/**
	 * Verifica che il codice fiscale sia formalmente corretto oppure vuoto
	 */
	@Override
	public boolean verifica() {
		esito = false;
		CodFiscModel cfcaf = (CodFiscModel) listaModel.get(0);
		// Unlike ControlloCF, only an empty value with no spaces is accepted as empty; blanks
		// alone do not count.
		esito = cfcaf.isCodFisc() || (cfcaf.getValue().length() == 0);
		return esito;
	}
}
