package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Text field that takes letters only and stores them in upper case.
 */
public class UpperCaseLettersModel extends AlfaNumericModel {

	public UpperCaseLettersModel(String id, String code, String errorDescription, int length,
			TipologieRecord tipoRecord) {
		super(id, code, errorDescription, length, tipoRecord);
	}

	public void insertString(int offset, String s, AttributeSet a) throws BadLocationException {
		// One non-letter refuses the whole insertion, e.g. pasting "AB1" inserts nothing; digits
		// and spaces are refused alike.
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isLetter(s.charAt(i))) {
				// as AlfaNumericModel's CAMPO_ERRATO: setValue reports error 020
				isValid = 1;
				return;
			}
		}
		super.insertString(offset, s.toUpperCase(), a);
	}
}
