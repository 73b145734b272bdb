package zallavo.IDPC.studi2017.viewWin;

import javax.swing.JMenu;

/**
 * Menu dell'applicazione: FrmMain.getAllMenuItems raccoglie anche le voci dei sottomenu di questo tipo.
 */
public class JMenuGerico extends JMenu {

	/**
	 * Adds nothing to JMenu; the type alone marks it.
	 */
	public JMenuGerico() {
		super();
	}
}
