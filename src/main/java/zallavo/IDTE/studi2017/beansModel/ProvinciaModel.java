/*
 * Document field for names read from a file whose lines hold a name and a second token separated
 * by '*'. The name list and the name-to-token table are static, so every instance shares them, and
 * they are loaded again only when a constructor gets a file name other than the last one.
 * insertString accepts letters, whitespace, apostrophes and hyphens and stores them uppercased.
 * setValue accepts only names present in the table, and getClusterTerritoriale returns a name's
 * second token.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class ProvinciaModel extends DocumentModel {

	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;

	private String defaultValue = "";
	/**
	 * Loading another file appends to these without clearing them, so entries from both files
	 * stay.
	 */
	private static Vector listaProvince = new Vector();
	private static Hashtable ht_CT = new Hashtable();
	private static String fileName;

	public ProvinciaModel(String id, String code, String errorDescription, String file, int length, TipologieRecord tipoRecord)
			throws IOException {
		super(id, code, errorDescription, length, tipoRecord);

		if (file != null) {
			if (fileName == null || !fileName.equals(file)) {
				fileName = file;
				setInformazioni(fileName);
			}
		}
		setDefaultValue();
	}

	/**
	 * Returns null for an unknown name, and "0" only when provincia is null, from the
	 * NullPointerException thrown by toUpperCase.
	 */
	public static String getClusterTerritoriale(String provincia) {
		String ct = "";
		try {
			ct = (String) ht_CT.get(provincia.toUpperCase());
		} catch (NullPointerException npe) {
			ct = "0";
		}
		return ct;
	}

	public String getFormattedValue() {
		String s = getValue();
		for (int j = s.length(); j < length; j++) {
			s += " ";
		}
		return s;
	}

	public String getValue() {
		String s = super.getValue();
		if (s.equals("")) {
			return String.valueOf(defaultValue);
		} else {
			return s;
		}
	}

	public Vector getVettoreProvince() {
		return listaProvince;
	}

	public void insertString(int offset, String s, AttributeSet attributes) throws BadLocationException {
		isValid = CAMPO_CORRETTO;

		if ((getLength() + s.length()) > length) {
			isValid = LUNGHEZZA_ERRATA;
		} else {
			try {
				for (int j = 0; j < s.length(); j++) {
					char c = s.charAt(j);
					if (!Character.isLetter(c) && !Character.isWhitespace(c)
							&& (c != '\'') && (c != '-')) {
						isValid = CAMPO_ERRATO;
						break;
					}
				}
				if (isValid == CAMPO_CORRETTO) {
					checkChanged();
					super.insertString(offset, s.toUpperCase(), attributes);

					// An empty insertion fires the model event explicitly.
					if (s.length() == 0) {
						fireModelEvent();
					}
				}
			} catch (IndexOutOfBoundsException iobe) {
				MetodiUtili.logEccezioni(iobe);
			}
		}
	}

	/**
	 * True when the value is not a table key, which includes the empty default, or when it equals
	 * the default.
	 */
	public boolean isDefaultValue() {
		if (ht_CT.get(getValue()) == null) {
			return true;
		} else if (getValue().equals(defaultValue)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A failure to set the default prints the error and ends the whole JVM through System.exit.
	 */
	public void setDefaultValue() {
		try {
			super.setValue(String.valueOf(defaultValue));
		} catch (ControlloFormaleException cfe) {
			System.out.println(" ");
			System.out.println("---- Si e' verificata una eccezione.");
			System.out.println("---- " + new Date());
			System.out.println("---- " + cfe.getMessage());
			cfe.printStackTrace(System.out);
			System.out.println("---- Fine ");
			System.out.println(" ");
			System.exit(0);
		}
	}

	/**
	 * The list gets a leading empty entry; a line with fewer than two tokens makes nextToken throw
	 * NoSuchElementException.
	 */
	private void setInformazioni(String file) throws IOException {
		Vector v = MetodiUtili.getInformazioniModel(file);

		listaProvince.addElement("");

		int size = v.size();
		for (int j = 0; j < size; j++) {
			StringTokenizer strTok = new StringTokenizer((String) v.elementAt(j), "*");

			String provincia = strTok.nextToken();
			String clusterTerritoriale = strTok.nextToken();

			ht_CT.put(provincia, clusterTerritoriale);
			listaProvince.addElement(provincia);
		}
	}

	/**
	 * The lookup uppercases but does not trim, while the stored text is trimmed and uppercased:
	 * "ag" matches key "AG" and stores "AG", but " ag" is not found.
	 */
	public void setValue(String s) throws ControlloFormaleException {
		if (s.trim().equals(defaultValue)) {
			setDefaultValue();
		} else {
			boolean trovato = false;
			if ((ht_CT.get(s.toUpperCase()) != null)) {
				trovato = true;
			}

			if (trovato) {
				super.setValue(s.trim().toUpperCase());
			} else {
				isValid = CAMPO_ERRATO;
			}
		}

		switch (isValid) {
		case CAMPO_ERRATO:
			codiceErrore = "012";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' valido.");

		case LUNGHEZZA_ERRATA:
			codiceErrore = "022";
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " ha lunghezza errata.");

		}
	}
}
