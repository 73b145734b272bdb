package zallavo.IDPC.studi2017.view;

import javax.swing.JScrollPane;

/**
 * Area di scorrimento che contiene un pannello di una scheda; le barre compaiono solo quando il
 * pannello non entra nella scheda.
 */
public class GericoScrollPane extends JScrollPane {

	public GericoScrollPane() {
		super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// 16 pixels per wheel step or arrow click instead of the default 1.
		getVerticalScrollBar().setUnitIncrement(16);
		getHorizontalScrollBar().setUnitIncrement(16);
	}
}
