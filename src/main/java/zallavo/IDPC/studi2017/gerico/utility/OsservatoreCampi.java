package zallavo.IDPC.studi2017.gerico.utility;

import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.ModelEvent;
import zallavo.IDTE.studi2017.beansModel.ModelListener;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;

import java.util.Iterator;
import java.util.Map;

/**
 * Osserva i campi della form indicati e, ad ogni modifica di uno di essi, imposta il campo
 * IS_CAMPO_MODIFICATO a 1 per indicare che un campo e' stato modificato.
 */
public class OsservatoreCampi implements ModelListener {

	/**
	 * Keyed by field code; the entry IS_CAMPO_MODIFICATO is the flag to write, all others are
	 * watched.
	 */
	private Map<String, GericoModel> htGericoModelsDaOsservare = null;

	/**
	 * Costruttore
	 * @param hashcampi
	 */
	public OsservatoreCampi(Map<String, GericoModel> hashcampi) {
		htGericoModelsDaOsservare = hashcampi;
		initModelListeners();
	}

	/**
	 * Funzione che registra il listener su tutti i modelli da osservare, escluso IS_CAMPO_MODIFICATO.
	 */
	private void initModelListeners() {
		String campoDaAscoltare = null;
		GericoModel gm = null;

		Iterator<String> chiavi = htGericoModelsDaOsservare.keySet().iterator();
		while (chiavi.hasNext()) {
			campoDaAscoltare = chiavi.next();

			// The flag itself is never watched, so setting it does not notify this listener again.
			if(campoDaAscoltare.equalsIgnoreCase("IS_CAMPO_MODIFICATO")) {
				continue;
			}
			
			else 
			{
				gm = htGericoModelsDaOsservare.get(campoDaAscoltare);
				if (gm != null)
				{
					gm.addModelListener(this, false);
				}
			}
		}
	}

	/**
	 * Ad ogni modifica di un modello osservato imposta IS_CAMPO_MODIFICATO a 1.
	 */
	public void modelChanged(ModelEvent me) {
		// Any change sets the flag to "1"; nothing here resets it, and a failed set is only
		// logged.
		GericoModel gm = htGericoModelsDaOsservare.get("IS_CAMPO_MODIFICATO");
		if (gm!=null) {
			try {
				gm.setValue("1");
			}
			catch (ControlloFormaleException e) {
				MetodiUtili.logEccezioni(e);
			}
		}
	}
}
