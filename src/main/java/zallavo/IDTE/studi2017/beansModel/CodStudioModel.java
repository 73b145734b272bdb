/*
 * Study code field whose length of 5 is passed to the base model, and whose inserted text is
 * converted to upper case first.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.TipologieRecord;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Study code field: 5 characters, kept in upper case (e.g. "WD39U").
 */
public class CodStudioModel extends AlfaNumericModel {

	public CodStudioModel(String id, String code, String errorDescription, TipologieRecord tipoRecord) {
		super(id, code, errorDescription, 5, tipoRecord);
	}

	public void insertString(int offset, String s, AttributeSet a) throws BadLocationException {
		// Converting before the base insert means the stored text is always upper case, e.g.
		// typing "wd39u" stores "WD39U".
		super.insertString(offset, s.toUpperCase(), a);
	}
}
