package zallavo.IDPC.studi2017.viewWin;

import javax.swing.JMenuItem;

/**
 * Voce di menu dell'applicazione: FrmMain.getAllMenuItems raccoglie le voci di questo tipo.
 */
public class JMenuItemGerico extends JMenuItem {

	/**
	 * Adds nothing to JMenuItem; the type alone marks it.
	 */
	public JMenuItemGerico() {
		super();
	}
}
