/*
 * Combo-box model over GericoConstants.MODELLI_DICHIARAZIONE that starts on the first entry and
 * reports selected positions counted from one.
 */
package zallavo.IDTE.studi2017.beansModel;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

public class ModelloDichiarazioneModel extends DefaultComboBoxModelGerico {

	public ModelloDichiarazioneModel() {
		super(GericoConstants.MODELLI_DICHIARAZIONE);
		setSelectedIndex(0);
	}

	public int getSelectedIndex() {
		int indice = super.getSelectedIndex();
		// No selection stays -1, unshifted.
		if(indice == -1)
			return indice;
		
		return indice + 1;
	}
}
