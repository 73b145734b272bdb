/*
 * Saves the archive folder to a destination, changes the archive, then restores it. A Swing timer
 * answers every dialog by clicking its first button and records the dialog titles. The test then
 * checks the restored files and the order of the dialogs.
 */
package zallavo.IDPC.studi2017.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;

/** Utilita' > Salvataggio e Ripristino archivi; each question is answered with its first button. */
public class UtitlitySetTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private final List<String> dialoghi = new ArrayList<String>();

	/**
	 * Fires every 100 ms on the event thread. A modal dialog keeps processing events while it is
	 * shown, so the timer can answer it even while invokeAndWait is blocked.
	 */
	private final Timer risponditore = new Timer(100, e -> {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing()) {
				dialoghi.add(((JDialog) w).getTitle());
				primoBottone(w).doClick();
			}
	});

	/**
	 * Searches depth-first in component order and returns the first JButton found, or null if the
	 * container holds none.
	 */
	private static JButton primoBottone(Container c) {
		for (Component figlio : c.getComponents()) {
			if (figlio instanceof JButton)
				return (JButton) figlio;
			if (figlio instanceof Container && primoBottone((Container) figlio) != null)
				return primoBottone((Container) figlio);
		}
		return null;
	}

	@Test
	public void salvataggioERipristinoDegliArchivi() throws Exception {
		File lavoro = cartella.newFolder("gerico"), destinazione = cartella.newFolder("salvataggi");
		// Points SystemPath at the temporary working tree, so that GERICO_ARCHIVI resolves inside
		// it.
		new SystemPath(lavoro.getPath() + File.separator);
		File archivi = new File(SystemPath.GERICO_ARCHIVI);
		archivi.mkdir();
		Files.write(new File(archivi, "studi.txt").toPath(), "riga".getBytes());
		Files.write(new File(archivi, "posizione.txt").toPath(), "A00101=1".getBytes());
		UtitlitySet utility = new UtitlitySet(null);
		// The timer is started before the first dialog can open and is stopped in the finally
		// block.
		risponditore.start();
		try {
			SwingUtilities.invokeAndWait(() -> utility.salva(destinazione.getPath()));
			File backup = new File(destinazione, "backup");
			assertEquals(2, utility.controllaEsistenzaArchivioSalvataggio(destinazione.getPath()));

			// after the save the archive changes: one file more, one less
			new File(archivi, "posizione.txt").delete();
			// Deletes one saved file and adds a new one, so that the restore has something to
			// bring back and something to remove.
			Files.write(new File(archivi, "nuova.txt").toPath(), "x".getBytes());
			SwingUtilities.invokeAndWait(() -> utility.ripristina(destinazione.getPath(), backup.getPath()));
		} finally {
			risponditore.stop();
		}
		// After the restore, the deleted file has its saved content again, the added file is gone,
		// and studi.txt is still there.
		assertEquals("A00101=1", new String(Files.readAllBytes(new File(archivi, "posizione.txt").toPath())));
		assertFalse(new File(archivi, "nuova.txt").exists());
		assertTrue(new File(archivi, "studi.txt").exists());
		// Three dialogs were answered, in this order: save, restore question, restore.
		assertEquals("[Informazione, Domanda, Informazione]", dialoghi.toString());
	}
}
