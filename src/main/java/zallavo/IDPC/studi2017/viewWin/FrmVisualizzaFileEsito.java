/*
 * Shows a vector of lines read-only in a monospaced scrolling text area, or an error message when
 * the vector is null.
 */
package zallavo.IDPC.studi2017.viewWin;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Il file esito.txt dell'acquisizione, riga per riga (null se il file non si legge).
 */
public class FrmVisualizzaFileEsito extends JPanel {

	public FrmVisualizzaFileEsito(Vector righe) {
		super(new BorderLayout());
		setName("FrmVisualizzaFileEsito");
		JTextArea area = new JTextArea();
		area.setEditable(false);
		area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		if (righe == null) {
			area.setText("Impossibile leggere il file esito.txt");
		} else {
			// Each element is appended as its string form plus a newline, and an empty vector
			// leaves the area blank.
			for (int i = 0; i < righe.size(); i++)
				area.append(righe.elementAt(i) + "\n");
		}
		// Puts the caret back at the start so the scroll pane opens on the first line.
		area.setCaretPosition(0);
		add(new JScrollPane(area), BorderLayout.CENTER);
	}
}
