package zallavo.IDPC.studi2017.view.swing;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

/**
 * Class TabButton
 * 
 * E' il bottone che nella linguetta del tab a partire prima del suo icona e ha la caratteristica
 * di tenere il riferimento al JTabbedPane a cui e' associato
 */
public class TabButton extends JButton {

	/**
	 * Kept so a button's listeners can reach the pane that owns the tab.
	 */
	private JTabbedPane mTabbedPane;
	
	/**
	 * Metodo costruttore
	 * @param p_oTabbedPane associato al bottone
	 */
	public TabButton(JTabbedPane p_oTabbedPane) {
		// La super non ha icona, ne' label, ne' Azione
		// I parametri del metodo servono per impostare il JTabbedPane di appartenenza
		mTabbedPane = p_oTabbedPane;
	}
	
	/**
	 * Ritorna il JTabbedPane al quale e' associato il bottone
	 * @return
	 */
	public JTabbedPane getTabbedPane() {
		return mTabbedPane;
	}
}
