/*
 * Runs on its own thread. It builds and shows the dialog on the event thread through
 * invokeAndWait, which blocks until the dialog exists. It then moves the bar every 100 ms with
 * invokeLater and finally disposes the dialog with invokeLater. The one-element array is the only
 * state shared between this thread and the event thread.
 */
package zallavo.IDPC.studi2017.beansView;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Avviso passeggero (per esempio l'esito di un salvataggio): start() lo mostra,
 * non modale, sopra la finestra attiva e lo chiude da solo dopo i secondi indicati.
 */
public class GericoProgressDialog extends Thread {

	private final String titolo;
	private final String messaggio;
	private final int secondi;

	public GericoProgressDialog(String titolo, String messaggio, int secondi) {
		this.titolo = titolo;
		this.messaggio = messaggio;
		this.secondi = secondi;
		// As a daemon thread, a notice that is still counting does not keep the JVM alive.
		setDaemon(true);
	}

	public void run() {
		final JDialog[] dialog = new JDialog[1];
		// Ten steps per second: with secondi = 3 the bar runs from 0 to 30, one step for each 100
		// ms sleep.
		final JProgressBar barra = new JProgressBar(0, secondi * 10);
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					Window attiva = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
					dialog[0] = new JDialog(attiva, titolo);
					JLabel etichetta = new JLabel(messaggio);
					etichetta.setBorder(BorderFactory.createEmptyBorder(12, 16, 8, 16));
					dialog[0].getContentPane().add(etichetta, BorderLayout.CENTER);
					dialog[0].getContentPane().add(barra, BorderLayout.SOUTH);
					dialog[0].pack();
					dialog[0].setLocationRelativeTo(attiva);
					dialog[0].setVisible(true);
				}
			});
			for (int i = 1; i <= secondi * 10; i++) {
				Thread.sleep(100);
				final int valore = i;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() { barra.setValue(valore); }
				});
			}
		} catch (Exception e) {
			// l'avviso e' solo informativo: un'interruzione lo chiude subito
		}
		// Reached also after an interruption or failure; dialog[0] is still null if the dialog was
		// never built.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (dialog[0] != null) dialog[0].dispose();
			}
		});
	}
}
