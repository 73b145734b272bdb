/*
 * Shows one position as a titled grid that pairs each label with the first nine values of the
 * vector, above a scrollable, read-only, monospaced area holding the vector's last element as its
 * outcome.
 */
package zallavo.IDPC.studi2017.viewWin;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Informazioni su una posizione della fornitura: i 9 valori del suo consuntivo e, come ultimo
 * elemento, il suo blocco di esito (StringBuffer, null se non disponibile).
 */
public class FrmInformazioni extends JPanel {

	private static final String[] VOCI = { "Codice fiscale", "Anno modello", "Codice attivita'", "Progressivo",
			"Codice studio", "Elaborazione", "Congruita'", "Memorizzazione", "Posizione n." };

	public FrmInformazioni(Vector informazioni) {
		super(new BorderLayout());
		setName("FrmInformazioni");
		JPanel dati = new JPanel(new GridLayout(0, 2, 10, 2));
		dati.setBorder(BorderFactory.createTitledBorder("Posizione"));
		// Reads indices 0 to 8, so the vector needs at least nine elements. A null value appears
		// as "null".
		for (int i = 0; i < VOCI.length; i++) {
			dati.add(new JLabel(VOCI[i]));
			dati.add(new JLabel(String.valueOf(informazioni.elementAt(i))));
		}
		// The outcome is expected after the nine values, as a tenth element.
		Object esito = informazioni.lastElement();
		// A null outcome shows a placeholder text instead.
		JTextArea area = new JTextArea(esito == null ? "Esito non disponibile" : esito.toString());
		area.setEditable(false);
		area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		JScrollPane scroll = new JScrollPane(area);
		scroll.setBorder(BorderFactory.createTitledBorder("Esito"));
		add(dati, BorderLayout.NORTH);
		add(scroll, BorderLayout.CENTER);
	}
}
