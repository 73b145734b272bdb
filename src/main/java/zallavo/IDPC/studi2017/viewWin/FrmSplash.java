/*
 * Shows a borderless 420x250 window whose only content is a centred label holding an image read
 * from the application's resources, and can place that window in the middle of the screen. The
 * constructor builds the content pane, which lazily creates the image label, and registers a
 * listener that disposes the window on a closing event.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class FrmSplash extends JWindow {
	private JPanel ivjJWindowContentPane;
	private JLabel ivjLabelPerImmagine;

	public FrmSplash() {
		super();
		initialize();
	}

	// Return the JWindowContentPane property value
	private JPanel getJWindowContentPane() {
		if (ivjJWindowContentPane == null) {
			ivjJWindowContentPane = new JPanel();
			ivjJWindowContentPane.getAccessibleContext().setAccessibleName(
					"Pannello Contenuto Finestra");
			ivjJWindowContentPane.getAccessibleContext()
					.setAccessibleDescription("Pannello Contenuto Finestra");
			ivjJWindowContentPane.setName("JWindowContentPane");
			// The zero preferred and minimum sizes on this panel and on the label do not shrink
			// the window, because initialize fixes its size with setSize; BorderLayout then
			// stretches the label to fill the window.
			ivjJWindowContentPane.setPreferredSize(new java.awt.Dimension(0, 0));
			ivjJWindowContentPane.setLayout(new java.awt.BorderLayout());
			ivjJWindowContentPane.setMinimumSize(new java.awt.Dimension(0, 0));
			getJWindowContentPane().add(getLabelPerImmagine(), "Center");
			getLabelPerImmagine().setLabelFor(getJWindowContentPane());
		}
		return ivjJWindowContentPane;
	}

	// Return the LabelPerImmagine property value
	private JLabel getLabelPerImmagine() {
		if (ivjLabelPerImmagine == null) {
			ivjLabelPerImmagine = new JLabel();
			ivjLabelPerImmagine.setName("LabelPerImmagine");
			ivjLabelPerImmagine.setText("");
			ivjLabelPerImmagine.setMaximumSize(new java.awt.Dimension(0, 0));
			ivjLabelPerImmagine
					.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			// The image is read only once, during construction; the string is a classpath location
			// handed to LettoreRisorse.
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			ivjLabelPerImmagine.setIcon(new ImageIcon(lettoreRisorse
					.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/splash.png")));
			ivjLabelPerImmagine.setPreferredSize(new java.awt.Dimension(0, 0));
			ivjLabelPerImmagine.setMinimumSize(new java.awt.Dimension(0, 0));
			ivjLabelPerImmagine
					.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			ivjLabelPerImmagine.setRequestFocusEnabled(false);
		}
		return ivjLabelPerImmagine;
	}

	// Initialize the class.
	private void initialize() {
		setName("Splash");
		setSize(420, 250);
		setContentPane(getJWindowContentPane());
		addWindowListener(new WindowListener() {
			public void windowActivated(WindowEvent e) {
			}

			public void windowClosed(WindowEvent e) {
			}

			// A JWindow has no close control, so this runs only on a WINDOW_CLOSING event that
			// code posts or dispatches.
			public void windowClosing(WindowEvent e) {
				if (e.getSource() == FrmSplash.this)
					FrmSplash.this.dispose();
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowOpened(WindowEvent e) {
			}
		});
	}

	// centra la finestra
	public void centra() {
		// Ottiene la dimensione dello schermo
		Dimension dimSchermo = Toolkit.getDefaultToolkit().getScreenSize();

		// Ottiene la dimensione della finestra
		Dimension dimFinestra = getSize();

		// Determina il punto di ancoraggio a sinistra e in alto per centrare la
		// finestra
		int x = (dimSchermo.width - dimFinestra.width) / 2;
		// Integer division truncates. On a 1920x1080 screen with the 420x250 window, x =
		// (1920-420)/2 = 750 and y = (1080-250)/2 = 415. A window larger than the screen gets
		// negative coordinates.
		int y = (dimSchermo.height - dimFinestra.height) / 2;

		Point p = new Point(x, y);

		// Muove la finestra al punto per centrarla
		setLocation(p);
	}
}
