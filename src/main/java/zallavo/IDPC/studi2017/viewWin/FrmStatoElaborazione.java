/*
 * Progress dialog fed by Observer notifications. An Integer[] argument updates the bar and step
 * label. Any other notification disposes the dialog once an attached StatoElaborazione is
 * TERMINATA or ANNULLATA. UI changes go through invokeLater, so notifications may come from any
 * thread. run is meant for its own thread: it polls until the state is terminal and the dialog is
 * showing, then disposes. Only the second constructor attaches a state, registers as observer and
 * adds the Annulla button. With no state, run exits at once and disposes.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDTE.studi2017.modelSession.StatoElaborazione;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Finestra di avanzamento di un'elaborazione. Osserva chi la esegue: un argomento
 * <code>Integer[]{eseguiti, totale}</code> aggiorna barra e passo. Con uno StatoElaborazione si
 * chiude quando lo stato diventa 2 (terminata) o 4 (annullata); Annulla imposta lo stato 4.
 */
public class FrmStatoElaborazione extends JDialog implements Observer, Runnable {

	private final JLabel jLabelDescrizioneElaborazione = new JLabel("Elaborazione in corso...");
	private final JLabel jLabelDescrizionePasso = new JLabel(" ");
	private final JProgressBar jProgressBarElaborazione = new JProgressBar();
	private StatoElaborazione statoElaborazione = null;

	public FrmStatoElaborazione(Frame owner, boolean modal, String titolo) {
		super(owner, titolo, modal);
		initialize();
	}

	public FrmStatoElaborazione(JFrame owner, boolean modal, StatoElaborazione stato) {
		super(owner, "", modal);
		statoElaborazione = stato;
		stato.addObserver(this);
		initialize();
	}

	private void initialize() {
		// The window's close button does nothing, so only the dispose calls below close it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		JPanel pannello = new JPanel(new GridLayout(0, 1, 4, 4));
		pannello.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		pannello.add(jLabelDescrizioneElaborazione);
		pannello.add(jProgressBarElaborazione);
		pannello.add(jLabelDescrizionePasso);
		getContentPane().add(pannello, BorderLayout.CENTER);
		if (statoElaborazione != null) {
			JButton annulla = new JButton("Annulla");
			annulla.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// ANNULLATA counts as finished in terminata, so the next non-array
					// notification or the run loop closes the dialog.
					statoElaborazione.setStato(StatoElaborazione.ANNULLATA);
				}
			});
			JPanel bottoni = new JPanel();
			bottoni.add(annulla);
			getContentPane().add(bottoni, BorderLayout.SOUTH);
		}
		// The extra 40 pixels of height make room for the button row.
		setSize(360, statoElaborazione != null ? 170 : 130);
		setLocationRelativeTo(getOwner());
	}

	public void setMaximum(int massimo) {
		jProgressBarElaborazione.setMaximum(massimo);
	}

	public JLabel getJLabelDescrizioneElaborazione() {
		return jLabelDescrizioneElaborazione;
	}

	public JLabel getJLabelDescrizionePasso() {
		return jLabelDescrizionePasso;
	}

	public JProgressBar getJProgressBarElaborazione() {
		return jProgressBarElaborazione;
	}

	/**
	 * Dereferences statoElaborazione, so callers must check it for null first.
	 */
	private boolean terminata() {
		int stato = statoElaborazione.getStato();
		return stato == StatoElaborazione.TERMINATA || stato == StatoElaborazione.ANNULLATA;
	}

	@Override
	public void update(Observable o, Object arg) {
		// Index 0 is done and index 1 is total. For example, {3, 10} sets the bar to 3 of 10 and
		// the label to "3/10".
		if (arg instanceof Integer[]) {
			final Integer[] dati = (Integer[]) arg;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					jProgressBarElaborazione.setMaximum(dati[1].intValue());
					jProgressBarElaborazione.setValue(dati[0].intValue());
					jLabelDescrizionePasso.setText(dati[0] + "/" + dati[1]);
				}
			});
		} else if (statoElaborazione != null && terminata()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					dispose();
				}
			});
		}
	}

	/**
	 * Attende la fine dell'elaborazione e chiude la finestra quando e' visibile (chi la mostra
	 * resta fermo su show finche' non si chiude).
	 */
	@Override
	public void run() {
		// Checks every 100 ms. Waiting for isShowing keeps the dispose from running before the
		// dialog appears, when a later modal show would find nothing left to close it.
		while (statoElaborazione != null && !(terminata() && isShowing())) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt ends the thread without disposing.
				return;
			}
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dispose();
			}
		});
	}
}
