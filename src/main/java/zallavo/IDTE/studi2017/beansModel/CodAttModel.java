package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.util.Vector;

/**
 * Activity code field (6 characters). A code is valid when grcfile.txt lists it (lines
 * CODICEATTIVITA*DESCR_ATT*CODICESTUDIO...); the study code is read from the same line.
 */
public class CodAttModel extends AlfaNumericModel {

	private static final String FILE_CODICI_ATTIVITA = "/zallavo/IDTE/studi2017/risorse/dati/grcfile.txt";
	private static Vector<String> righeCodiciAttivita;

	public CodAttModel(String id, String code, String errorDescription, TipologieRecord tipoRecord) {
		super(id, code, errorDescription, 6, tipoRecord);
	}

	private static synchronized Vector<String> getRigheCodiciAttivita() {
		// Read once and cached for all instances. An unreadable file gives an empty table that is
		// never reloaded, so every non-blank code then fails.
		if (righeCodiciAttivita == null) {
			Vector<String> righe = MetodiUtili.leggiFile(FILE_CODICI_ATTIVITA);
			righeCodiciAttivita = righe == null ? new Vector<String>() : righe;
		}
		return righeCodiciAttivita;
	}

	// prima riga della tabella per il codice, null se assente
	private static String cercaRiga(String codice) {
		if (codice == null || codice.trim().length() == 0)
			return null;
		for (String riga : getRigheCodiciAttivita()) {
			// The code is compared trimmed and ignoring case against the first '*'-separated
			// field.
			String codiceRiga = MetodiUtili.getElementAt(riga, 0, "*");
			if (codiceRiga != null && codiceRiga.trim().equalsIgnoreCase(codice.trim()))
				return riga;
		}
		return null;
	}

	public boolean codiceValido(String codice) {
		return cercaRiga(codice) != null;
	}

	/**
	 * Codice dello studio associato al codice attivita', null se il codice non e' in tabella.
	 */
	public String getCodiceStudio() {
		String riga = cercaRiga(getValue());
		// The third '*'-separated field, after the activity code and its description.
		return riga == null ? null : MetodiUtili.getElementAt(riga, 2, "*");
	}

	public void setValue(String s) throws ControlloFormaleException {
		setValue(s, true);
	}

	/**
	 * With controllo false the code is stored without the table check.
	 */
	public void setValue(String s, boolean controllo) throws ControlloFormaleException {
		// The value is stored before the check, so it stays set when error 012 is thrown; a blank
		// value skips the table.
		super.setValue(s);
		if (controllo && getValue().trim().length() > 0 && !codiceValido(getValue())) {
			codiceErrore = "012";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description)
					+ " assume un valore non ammesso.");
		}
	}
}
