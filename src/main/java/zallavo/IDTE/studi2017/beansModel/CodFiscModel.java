package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Tax code field: either a person's 16-character code (check character, omocodia letters in
 * place of digits accepted only with the omocode flag) or an 11-digit VAT number (check digit).
 * The typed text is upper case letters and digits, at most 16 characters.
 */
public class CodFiscModel extends AlfaNumericModel {

	private static final int LUNGHEZZA_CODICE_FISCALE = 16;
	/** Letters that replace the digits 0-9 in an omocode. */
	private static final String LETTERE_OMOCODIA = "LMNPQRSTUV";
	/**
	 * Position 8 (0-based) of a person's code must be one of these letters.
	 */
	private static final String LETTERE_MESE = "ABCDEHLMPRST";
	/** Positions (0-based) of the digits that omocodia may replace. */
	private static final int[] POSIZIONI_NUMERICHE = { 6, 7, 9, 10, 12, 13, 14 };
	/** Values of the characters in odd positions (1st, 3rd, ...), for 0-9 and A-Z alike. */
	private static final int[] VALORI_DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8,
			12, 14, 16, 10, 22, 25, 24, 23 };

	private boolean obbligatorio;
	/**
	 * Off by default: an omocode is rejected until the flag is set.
	 */
	private boolean omo = false;

	public CodFiscModel(String id, String code, String errorDescription, boolean obbligatorio,
			TipologieRecord tipoRecord) {
		this(id, code, errorDescription, (short) LUNGHEZZA_CODICE_FISCALE, obbligatorio, tipoRecord);
	}

	/**
	 * lunghezzaBean is the caller's width for the bean; the text itself is always capped at the
	 * 16 characters of a tax code.
	 */
	public CodFiscModel(String id, String code, String errorDescription, short lunghezzaBean, boolean obbligatorio,
			TipologieRecord tipoRecord) {
		super(id, code, errorDescription, LUNGHEZZA_CODICE_FISCALE, tipoRecord);
		this.obbligatorio = obbligatorio;
	}

	public void insertString(int offset, String s, AttributeSet a) throws BadLocationException {
		for (int i = 0; i < s.length(); i++) {
			// One bad character refuses the whole insertion, e.g. a pasted code containing a
			// space; nothing is inserted and no exception is raised.
			if (!Character.isLetterOrDigit(s.charAt(i))) {
				isValid = 1; // AlfaNumericModel.CAMPO_ERRATO
				return;
			}
		}
		super.insertString(offset, s.toUpperCase(), a);
	}

	public void setValue(String s) throws ControlloFormaleException {
		super.setValue(s);
		String valore = getValue().trim();
		if (valore.length() == 0) {
			if (obbligatorio) {
				codiceErrore = GericoConstants.CODICE_ERRORE_CAMPO_ASSENTE;
				throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description)
						+ " e' obbligatorio.");
			}
		} else if (!codiceValido(valore)) {
			codiceErrore = GericoConstants.CODICE_ERRORE_CODICE_FISCALE_ERRATO;
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description)
					+ " non e' corretto.");
		}
	}

	/** Sets the omocode flag without any check (the screens' check box). */
	public void setOmo(boolean omo) {
		this.omo = omo;
	}

	public boolean isOmoCodice() {
		return omo;
	}

	/**
	 * Sets the omocode flag read with the code; the flag must agree with the code: only a
	 * person's code can be an omocode, and an omocode needs the flag.
	 */
	public void setOmoCodice(boolean omocodice) throws NonCoerenzaException {
		// The flag is stored before the check, so it keeps the new value even when the exception
		// is thrown; a blank code skips the check.
		omo = omocodice;
		String valore = getValue().trim().toUpperCase();
		if (valore.length() == 0)
			return;
		if ((omocodice && !isCodFisc()) || (!omocodice && isCodFisc() && isOmocodice(valore))) {
			codiceErrore = GericoConstants.CODICE_ERRORE_OMOCODICE_CODFISC;
			throw new NonCoerenzaException("Il flag omocodice non e' coerente con il codice fiscale " + valore);
		}
	}

	/**
	 * Models 1 to 3 are for a person's tax code, 4 and above for a VAT number.
	 */
	public void setModelloDichiarazione(int modelloDichiarazione) throws NonCoerenzaException {
		// A blank or malformed code is neither kind, so it fits any model.
		String valore = getValue().trim().toUpperCase();
		if ((isCodFisc() && modelloDichiarazione > 3)
				|| (isPartitaIva(valore) && modelloDichiarazione < 4)) {
			codiceErrore = GericoConstants.CODICE_ERRORE_MODDICH_CODFISC;
			throw new NonCoerenzaException(
					"Il modello dichiarazione " + modelloDichiarazione + " non e' congruente con il codice fiscale " + valore);
		}
	}

	/**
	 * True when the field holds a formally correct 16-character code of a person, omocodes
	 * included whatever the flag.
	 */
	public boolean isCodFisc() {
		return isCodiceFiscalePersona(getValue().trim().toUpperCase());
	}

	/**
	 * A VAT number, or a person's code (an omocode only with the omocode flag).
	 */
	public boolean codiceValido(String codice) {
		if (codice == null)
			return false;
		String valore = codice.trim().toUpperCase();
		return isPartitaIva(valore)
				|| (isCodiceFiscalePersona(valore) && (omo || !isOmocodice(valore)));
	}

	/**
	 * Reads up to index 14; it is only called after the 16-character check has passed.
	 */
	private static boolean isOmocodice(String cf) {
		for (int posizione : POSIZIONI_NUMERICHE) {
			if (LETTERE_OMOCODIA.indexOf(cf.charAt(posizione)) != -1)
				return true;
		}
		return false;
	}

	private static boolean isCodiceFiscalePersona(String cf) {
		if (cf.length() != LUNGHEZZA_CODICE_FISCALE)
			return false;
		for (int i = 0; i < LUNGHEZZA_CODICE_FISCALE; i++) {
			char c = cf.charAt(i);
			boolean numerica = false;
			for (int posizione : POSIZIONI_NUMERICHE)
				numerica |= (posizione == i);
			if (numerica) {
				if (!Character.isDigit(c) && LETTERE_OMOCODIA.indexOf(c) == -1)
					return false;
			} else if (i == 8) {
				if (LETTERE_MESE.indexOf(c) == -1)
					return false;
			} else if (c < 'A' || c > 'Z') {
				return false;
			}
		}
		int somma = 0;
		for (int i = 0; i < LUNGHEZZA_CODICE_FISCALE - 1; i++) {
			char c = cf.charAt(i);
			// Digits give 0-9 and letters give 0-25; the 2nd, 4th, ... characters add this index
			// unchanged.
			int indice = Character.isDigit(c) ? c - '0' : c - 'A';
			// the 1st, 3rd, ... characters (even 0-based index) use the odd-position table
			somma += (i % 2 == 0) ? VALORI_DISPARI[indice] : indice;
		}
		// The check letter is the sum modulo 26 taken as a letter, e.g. a sum of 53 gives 53 % 26
		// = 1, so 'B'.
		return cf.charAt(LUNGHEZZA_CODICE_FISCALE - 1) == (char) ('A' + somma % 26);
	}

	private static boolean isPartitaIva(String piva) {
		if (piva.length() != 11)
			return false;
		int somma = 0;
		for (int i = 0; i < 11; i++) {
			if (!Character.isDigit(piva.charAt(i)))
				return false;
		}
		for (int i = 0; i < 10; i++) {
			int cifra = piva.charAt(i) - '0';
			// The 2nd, 4th, ... digits are doubled and reduced by 9 when above 9, e.g. 7 gives 14,
			// then 5.
			if (i % 2 == 1) {
				cifra *= 2;
				if (cifra > 9)
					cifra -= 9;
			}
			somma += cifra;
		}
		// The outer % 10 turns 10 into 0, e.g. a sum of 43 needs check digit 7 and a sum of 40
		// needs 0.
		return (10 - somma % 10) % 10 == piva.charAt(10) - '0';
	}
}
