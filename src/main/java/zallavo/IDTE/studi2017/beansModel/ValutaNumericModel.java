package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Swing document model for an amount without sign: as ValutaNumericModelConSegno, the text holds
 * the value with '.' grouping, but a '-' is never accepted.
 */
public class ValutaNumericModel extends NumericModel {

	private long defaultValue = 0; // valore di default
	private int lunghezzaValoreFormattato; // lunghezza del valore formattatto
	private DecimalFormat formato;
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_NON_NUMERICO = 1;
	private final short LUNGHEZZA_ERRATA = 2;

	public ValutaNumericModel(String id, String code, String errorDescription, int maxLength,
			TipologieRecord tipoRecord) {
		super(id, code, errorDescription, maxLength, tipoRecord);
		// room for one grouping dot every three digits, e.g. length 9 gives 11
		lunghezzaValoreFormattato = length + (length - 1) / 3;
		// Must come before setDefaultValue, because getValue, insertString and remove all parse
		// with formato.
		impostaFormato();
		setDefaultValue();
	}

	// restituisce Vero se e' il valore di default
	public boolean isDefaultValue() {
		return getNumericValue() == defaultValue;
	}

	// imposta il valore di default
	public void setDefaultValue() {
		try {
			super.setValue(String.valueOf(defaultValue));
		} catch (ControlloFormaleException e) {
		}
		// Cleared after storing the default, so a reset always leaves the field marked correct.
		isValid = CAMPO_CORRETTO;
	}

	// esegue il controllo formale prima di eseguire l'impostazione del valore
	public void setValue(String s) throws ControlloFormaleException {
		if (!isNumeric(s) || s.indexOf("-") != -1) {
			codiceErrore = "011"; // valore non numerico
			throw new ControlloFormaleException("Il campo " + description + " non e' numerico.");
		}
		// Cleared first so that error 022 reflects only a length problem flagged while
		// super.setValue runs.
		isValid = CAMPO_CORRETTO;
		super.setValue(s);
		if (isValid != CAMPO_CORRETTO) {
			codiceErrore = "022";
			throw new ControlloFormaleException("Il campo " + description + " ha lunghezza errata.");
		}
	}

	/**
	 * After the base removal the remaining text is parsed and reinserted so the grouping dots are
	 * recomputed.
	 */
	public void remove(int offs, int len) throws BadLocationException {
		super.remove(offs, len);
		String importo = "";
		try {
			if (getInternalValue().trim().length() > 0)
				importo = formato.parse(getInternalValue()).toString();
		} catch (ParseException pe) {
		}
		// The remaining text is cleared and reinserted from the parsed digits. E.g. removing the 5
		// from "1.234.567" leaves "1.234.67", which is reinserted as "123.467". Unparsable text
		// leaves the field empty.
		if (getLength() > 0)
			removeAllText();
		insertString(0, importo, null);
	}

	// accetta solo cifre e ricalcola i separatori delle migliaia a ogni inserimento
	public void insertString(int offset, String s, AttributeSet attributi) throws BadLocationException {
		isValid = CAMPO_CORRETTO;
		if (s.length() == 0)
			return;
		if (!isNumeric(s) || s.indexOf("-") != -1 || s.indexOf("+") != -1) {
			isValid = CAMPO_NON_NUMERICO;
			return;
		}
		// Builds the would-be text with the offset clamped to the current length. The parse
		// ignores the dots, so "12.345" with "6" appended reads 123456.
		String testo = getText(0, Math.min(offset, getLength())) + s + getText(Math.min(offset, getLength()), getLength() - Math.min(offset, getLength()));
		long nValue;
		try {
			nValue = formato.parse(testo).longValue();
		} catch (ParseException pe) {
			isValid = CAMPO_NON_NUMERICO;
			return;
		}
		String nuovoTesto = formato.format(nValue);
		// Both the formatted length and the digit count are checked, e.g. length 6 allows
		// "123.456" but not a seventh digit. Leading zeros vanish, so "007" becomes "7".
		if (nuovoTesto.length() > lunghezzaValoreFormattato || String.valueOf(nValue).length() > length) {
			isValid = LUNGHEZZA_ERRATA;
			return;
		}
		checkChanged();
		removeAllText();
		super.insertString(0, nuovoTesto, attributi);
	}

	private String getInternalValue() {
		return super.getValue();
	}

	// restituisce il valore interno raffigurato in un formato valuta
	public String getPrintValue() {
		return formato.format(Long.parseLong(getValue()));
	}

	// restituisce il valore interno dell'oggetto (al netto della formattazione)
	public String getValue() {
		try {
			return formato.parse(super.getValue()).toString();
		} catch (ParseException pe) {
			// Unparsable text reads as the default, "0".
			return String.valueOf(defaultValue);
		}
	}

	// separatori italiani fissi, indipendenti dalla localizzazione della JVM
	private void impostaFormato() {
		DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
		simbolo.setGroupingSeparator('.');
		simbolo.setDecimalSeparator(',');
		formato = (DecimalFormat) (NumberFormat.getInstance());
		formato.setDecimalFormatSymbols(simbolo);
		formato.setGroupingUsed(true);
		formato.setGroupingSize(3);
		// Parsing stops at ',', so "1.234" reads 1234 and never as a decimal.
		formato.setParseIntegerOnly(true);
		formato.setMinimumIntegerDigits(1);
	}
}
