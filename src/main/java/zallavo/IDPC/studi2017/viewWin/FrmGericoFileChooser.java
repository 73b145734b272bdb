/*
 * Wraps a Swing JFileChooser whose selection mode and dialog title are always set together from a
 * mode constant, either at construction or later through settaModo. The constructor opens the
 * chooser on the given path and keeps the parent frame, which mostra uses to show the modal dialog
 * with an OK approve button. The class also serves as action, mouse and item listener: a "Nuova"
 * command creates a folder and rescans, a selection change copies the combo box item into the text
 * field, and a double click clears that field.
 */
package zallavo.IDPC.studi2017.viewWin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FrmGericoFileChooser extends JFileChooser implements
		ActionListener, MouseListener, ItemListener {

	public static final String TITOLO_DIALOG_INSTALLAZIONE_JWS = "Scegliere il percorso di installazione";
	public static final String TITOLO_DIALOG_ARCHIVI_ESTERNI_TRASFERIMENTO = "Inserire il nome del file sul quale si desidera eseguire il trasferimento";
	public static final String TITOLO_DIALOG_ARCHIVI_ESTERNI_ACQUISIZIONE = "Scegliere il file contenente le posizioni da acquisire";
	public static final String TITOLO_DIALOG_RIPRISTINO_ARCHIVI = "Indicare il percorso in cui è contenuta la cartella 'backup'";
	public static final String TITOLO_DIALOG_SALVATAGGIO_ARCHIVI = "Indicare il percorso in cui sarà creata la cartella 'backup'";

	private JFileChooser jfc = null;

	private JPanel panS = null, panC = null, panI = null;

	private JLabel cerca = null, nome = null, tipo = null;

	private JComboBox root = null;

	private JList lista = null;

	private JButton upFolder = null, homeDir = null, nuovaCart = null;

	private JTextField fileJT = null;

	private JFrame parent = null;

	public FrmGericoFileChooser(JFrame frm, int mode, String path,
			String titoloDialog) {
		super(path);
		parent = frm;
		// Only FILES_AND_DIRECTORIES and FILES_ONLY are handled here; any other mode, such as
		// DIRECTORIES_ONLY, keeps JFileChooser's default selection mode and sets no title.
		if (mode == JFileChooser.FILES_AND_DIRECTORIES) {
			settaPerDirectory(titoloDialog);
		}
		if (mode == JFileChooser.FILES_ONLY) {
			settaPerFile(titoloDialog);
		}
	}

	public void actionPerformed(ActionEvent e) {
		root.repaint();
		if (e.getActionCommand().equals("Nuova")) {
			// The new folder path joins the selected item and the name with a backslash, a
			// Windows-style separator; mkdir returns false if the folder already exists, and the
			// rescan runs either way.
			File dir = new File(root.getSelectedItem().toString()
					+ "\\Nuova Cartella");
			dir.mkdir();
			rescanCurrentDirectory();
			validate();
		}
	}

	public void itemStateChanged(ItemEvent ie) {
		fileJT.setText(root.getSelectedItem().toString());
	}

	public void mostra() {
		// The return code of showDialog is discarded.
		showDialog(parent, "OK");
	}

	public void mouseClicked(MouseEvent me) {
		if (me.getClickCount() > 1) {
			root.repaint();
			fileJT.setText("");
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void settaModo(int mode, String titoloDialog) {
		if (mode == JFileChooser.FILES_AND_DIRECTORIES) {
			settaPerDirectory(titoloDialog);
		} else if (mode == JFileChooser.DIRECTORIES_ONLY) {
			settaSoloPerDirectory(titoloDialog);
		} else {
			settaPerFile(titoloDialog);
		}
	}

	private void settaPerDirectory(String titoloDialog) {
		setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		setDialogTitle(titoloDialog);
	}

	private void settaPerFile(String titoloDialog) {
		setFileSelectionMode(JFileChooser.FILES_ONLY);
		setDialogTitle(titoloDialog);
	}

	private void settaSoloPerDirectory(String titoloDialog) {
		setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		setDialogTitle(titoloDialog);
	}

}
