package zallavo.IDPC.studi2017.view;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Pannello che ricorda l'ultimo suo componente ad aver avuto il fuoco.
 */
public class GericoPannello extends JPanel {

	/**
	 * Starts null, so a reader must handle a panel where no component has had focus.
	 */
	public JComponent ultimoComponenteConFuoco = null;
}
