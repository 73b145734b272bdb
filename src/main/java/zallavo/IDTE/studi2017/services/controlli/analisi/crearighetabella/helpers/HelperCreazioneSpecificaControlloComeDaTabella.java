/*
 * Routes one control definition from the model XML to the builder for its code and returns that
 * builder's string array. Each builder is created once in the constructor and reused on every
 * call.
 */
package zallavo.IDTE.studi2017.services.controlli.analisi.crearighetabella.helpers;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CodiceControlloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ControlloType;
import zallavo.IDTE.studi2017.services.controlli.ControlliService;
import zallavo.IDTE.studi2017.services.controlli.ControlliServiceException;

public class HelperCreazioneSpecificaControlloComeDaTabella {

	private CreaControlloBase mCreaControlloCE;
	private CreaControlloBase mCreaControlloCP;

	public HelperCreazioneSpecificaControlloComeDaTabella() {

		mCreaControlloCE = new CreaControlloCE();
		mCreaControlloCP = new CreaControlloCP();

	}

	public String[] crea(ControlliService controlliService, ControlloType controlloType) throws ControlliServiceException {


		CodiceControlloType codiceControllo = controlloType.getCodice();
		// Only the CE and CP codes are handled, and any other code throws
		// ControlliServiceException naming it. A null code throws NullPointerException at the
		// switch before default is reached.
		switch (codiceControllo) {
		case CE:
			return mCreaControlloCE.creaSpecificaControllo(controlliService, controlloType);
		case CP:
			return mCreaControlloCP.creaSpecificaControllo(controlliService, controlloType);
		default:
			throw new ControlliServiceException("Codice controllo non gestito nella creazione della riga tabella da xml, codice controllo:" + codiceControllo.toString());
		}

	}
}
