/*
 * Builds one check object from its specification by handing the work to the standard builder. When
 * the built check carries an error code, it looks up that code's properties in the
 * application-wide map and copies the check type onto the check. A missing property entry counts
 * as an inconsistency and stops the build with an exception.
 */
package zallavo.IDTE.studi2017.controlli.building;

import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.controlli.GericoControllo;
import zallavo.IDTE.studi2017.controlli.building.costruttori.CostruttoreControllo;
import zallavo.IDTE.studi2017.controlli.building.costruttori.CostruttoreControlloStandard;
import zallavo.IDTE.studi2017.libreria.beans.ProprietaControlloBean;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.util.Map;

public class ManagerCostruzione {

	public ManagerCostruzione() {
		super();
	}

	/**
	 * Returns the check built for the given specification and position. A check whose error code
	 * is null comes back with no type set.
	 */
	public GericoControllo costruisci(String[] specificaContr, Posizione posizione) throws Exception {

		GericoControllo gc = null;
		CostruttoreControllo costruttore = null;

		costruttore = new CostruttoreControlloStandard();

		gc = costruttore.costruisci(specificaContr, posizione);

		String codiceErrore = gc.getCodiceErrore();
		if (codiceErrore != null) {
			Map<String,ProprietaControlloBean> mapControlli = ApplicationContext.getMappaProprietaControlli();

			// la chiave delle proprieta' e' il codice errore preceduto da "8"
			StringBuffer sbCodiceErrore = new StringBuffer();
			sbCodiceErrore.append("8");
			sbCodiceErrore.append(codiceErrore);

			// Example: error code 123 gives the key 8123. If that key is absent, the method throws
			// NonCoerenzaException instead of returning a check with no type.
			ProprietaControlloBean bean = mapControlli.get(sbCodiceErrore.toString());
			if (bean != null) {

				TipologieControlli tipologiaControllo = bean.getTipologia();
				gc.setTipologiaControllo(tipologiaControllo);
			} else {
				throw new NonCoerenzaException("Il messaggio per il codice errore " + sbCodiceErrore.toString() + " non e' definito.");
			}
		}
		return gc;
	}

}
