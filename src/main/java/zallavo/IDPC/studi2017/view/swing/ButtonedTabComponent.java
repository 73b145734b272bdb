package zallavo.IDPC.studi2017.view.swing;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Class ButtonedTabComponent
 * 
 * E' la componente che nella quale riportare il tab che appare sotto la linguetta
 */
public class ButtonedTabComponent extends JPanel {
	
	/**
	 * Set only when a title is given; stays null for a tab that has no label, such as the add-tab
	 * button.
	 */
	private String mTitoloTabPrefix;
	private TabButton mButton;

	/**
	 * Metodo costruttore
	 * 
	 * @param p_oTabbedPaneSorgente
	 */
	public ButtonedTabComponent(JTabbedPane p_oTabbedPaneSorgente, String p_sIconaBottone, int p_nIndiceTab,
			String titoloTab, String tooltipBottone, ActionListener p_buttonActionListener) {
		// Ho usato un FlowLayout con allineamento a sinistra
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		setOpaque(false);

		// Creo l'etichetta
		if (titoloTab != null) {
			mTitoloTabPrefix = titoloTab;
			// The label shows the zero-based index plus one, so index 0 reads as "<title> 1".
			JLabel l_oJLabelTitoloTab = new JLabel(titoloTab + " " + (p_nIndiceTab + 1));
			l_oJLabelTitoloTab.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
			add(l_oJLabelTitoloTab);
		}

		// Creo il bottone del tab
		mButton = new TabButton(p_oTabbedPaneSorgente);
		// Carico e setto l'icona
		URL l_urlIcona = getClass().getResource(p_sIconaBottone);
		// If the icon path is not found, getResource returns null and building the ImageIcon from
		// it fails.
		mButton.setIcon(new ImageIcon(l_urlIcona));
		// Setto il tooltip
		mButton.setToolTipText(tooltipBottone);
		// Rendo il bottone simile ad una label
		mButton.setContentAreaFilled(false);
		// Not focusable, so clicking the button does not take focus away from the tab content.
		mButton.setFocusable(false);
		mButton.setBorder(BorderFactory.createEtchedBorder());
		// The etched border is set but hidden; the shared mouse listener paints it only while the
		// pointer is over the button.
		mButton.setBorderPainted(false);
		// Aggiungo il listener
		mButton.addActionListener(p_buttonActionListener);
		// Registro il listener
		mButton.addMouseListener(sButtonMouseListener);
		//Faccio in modo che se ci passa il mouse sopra cambi aspetto
		mButton.setRolloverEnabled(true);
		// Aggiungo il bottone. Nota: L'azione connessa al bottone e' stata gia'
		// impostata
		add(mButton);
	}

	/**
	 * Ritorna il bottone gestito dall'oggetto
	 * 
	 * @return
	 */
	public TabButton getButton() {
		return mButton;
	}

	/**
	 * sButtonMouseListener = oListener usato come listener condiviso tra tutti
	 * i bottoni della linguetta
	 */
	public static final MouseListener sButtonMouseListener = new MouseAdapter() {
		// Works on any AbstractButton, so one instance can be shared by every tab button.
		public void mouseEntered(MouseEvent e) {
			Component oComponent = e.getComponent();
			if (oComponent instanceof AbstractButton) {
				AbstractButton l_oJButton = (AbstractButton) oComponent;
				// Rende visibile il bordo del bottone
				l_oJButton.setBorderPainted(true);
			}
		}

		public void mouseExited(MouseEvent e) {
			Component oComponent = e.getComponent();
			if (oComponent instanceof AbstractButton) {
				AbstractButton l_oJButton = (AbstractButton) oComponent;
				// Rende il bordo del bottone nuovamente non visibile
				l_oJButton.setBorderPainted(false);
			}
		}
	};

	public String getTitoloTabPrefix() {
		return mTitoloTabPrefix;
	}

}
