/*
 * Builds a dialog for restoring the database, in which a file path is shown and then confirmed or
 * cancelled. Each widget is created lazily by its own private getter and cached in a field. Asking
 * for the content pane builds the whole tree, and every piece is placed at absolute coordinates
 * because both panels use a null layout. Only the no-argument and owner-plus-title constructors
 * run initialize, which installs that content pane. The dialog registers no listeners itself;
 * public getters hand out the buttons, checkboxes, label and path field so that callers can wire
 * actions and read their state.
 */
package zallavo.IDPC.studi2017.viewWin;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Finestra di dialogo che raccoglie il percorso di un file per il ripristino della base dati
 */
public class FrmSfoglia extends JDialog {
	/**
	 * Each field stays null until its getter first runs, then holds the single instance that this
	 * getter returns from then on.
	 */
	private JCheckBox ivjelabBox = null;
	private JCheckBox ivjmemoBox = null;
	private JButton ivjOkButton = null;
	private JTextField ivjpercorsoJT = null;
	private JLabel ivjCommentoJL = null;
	private JButton ivjsfogliaButton = null;
	private JButton ivjAnnullaJButton = null;
	private JPanel ivjFrmSfogliaContentPane1 = null;
	private JPanel ivjJPanelBorder = null;

	public FrmSfoglia() {
		super();
		initialize();
	}

	/**
	 * This constructor and the other two that take a modal flag or only an owner skip initialize,
	 * so the dialog keeps its default content pane and close behaviour; the public getters still
	 * build components, but they belong to no container.
	 */
	public FrmSfoglia(Frame owner) {
		super(owner);
	}

	public FrmSfoglia(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	public FrmSfoglia(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public FrmSfoglia(Frame owner, boolean modal) {
		super(owner, modal);
	}

	// return AnnullaButton object
	public JButton getAnnullaButton() {
		return getAnnullaJButton();
	}

	// return AnnullaJButton object
	private JButton getAnnullaJButton() {
		if (ivjAnnullaJButton == null) {
			try {
				ivjAnnullaJButton = new JButton();
				ivjAnnullaJButton.setName("AnnullaJButton");
				ivjAnnullaJButton.getAccessibleContext().setAccessibleName("Annulla");
				ivjAnnullaJButton.getAccessibleContext().setAccessibleDescription("Annulla");
				// The setBounds call below replaces this location, so the button ends up at (280,
				// 90) with size 75x35, to the right of the OK button at (200, 90).
				ivjAnnullaJButton.setLocation(new java.awt.Point(176, 85));
				ivjAnnullaJButton.setActionCommand("Annulla");
				ivjAnnullaJButton.setRolloverEnabled(true);
				ivjAnnullaJButton.setBounds(280, 90, 75, 35);
				ivjAnnullaJButton.setBorder(null);
				ivjAnnullaJButton.setText("Annulla");
				ivjAnnullaJButton.setOpaque(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnullaJButton;
	}

	// return CommentoJL object
	private JLabel getCommentoJL() {
		if (ivjCommentoJL == null) {
			try {
				ivjCommentoJL = new JLabel();
				ivjCommentoJL.setName("CommentoJL");
				ivjCommentoJL.setLocation(new java.awt.Point(6, 5));
				ivjCommentoJL.setText("Seleziona il file:");
				ivjCommentoJL.setForeground(java.awt.SystemColor.windowBorder);
				ivjCommentoJL.setHorizontalTextPosition(javax.swing.JLabel.CENTER);
				// The second setBounds wins: the label sits at (14, 10) with size 322x19, just
				// above the path field at (14, 33).
				ivjCommentoJL.setBounds(new java.awt.Rectangle(6, 5, 501, 19));
				ivjCommentoJL.setBounds(14, 10, 322, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCommentoJL;
	}

	// return CommentoLabel object
	public JLabel getCommentoLabel() {
		return getCommentoJL();
	}

	// return elabBoxobject
	private JCheckBox getelabBox() {
		if (ivjelabBox == null) {
			try {
				ivjelabBox = new JCheckBox();
				// The next call overwrites this one, so the accessible name ends up as the second
				// string and no accessible description is set.
				ivjelabBox.getAccessibleContext().setAccessibleName("Elabora");
				ivjelabBox.getAccessibleContext().setAccessibleName("Seleziona elabora");
				ivjelabBox.setName("elabBox");
				ivjelabBox.setLocation(new java.awt.Point(315, 89));
				ivjelabBox.setText("Elabora");
				ivjelabBox.setMaximumSize(new java.awt.Dimension(50, 25));
				ivjelabBox.setActionCommand("Elabora");
				ivjelabBox.setBorderPainted(false);
				ivjelabBox.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjelabBox.setMinimumSize(new java.awt.Dimension(50, 25));
				ivjelabBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				// These bounds override the location above. At y 57 both checkboxes fall inside
				// the rectangle of the etched-border panel, which covers y 4 to 84.
				ivjelabBox.setBounds(25, 57, 70, 25);
				ivjelabBox.setOpaque(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjelabBox;
	}

	// return ElabCheckBox object
	public JCheckBox getElabCheckBox() {
		return getelabBox();
	}

	// return a FrmSfogliaContentPane1 object
	private JPanel getFrmSfogliaContentPane1() {
		if (ivjFrmSfogliaContentPane1 == null) {
			try {
				ivjFrmSfogliaContentPane1 = new JPanel();
				ivjFrmSfogliaContentPane1.getAccessibleContext().setAccessibleName("Pannello Sfoglia Contenuto");
				ivjFrmSfogliaContentPane1.getAccessibleContext().setAccessibleDescription("Pannello Sfoglia Contenuto");
				ivjFrmSfogliaContentPane1.setName("FrmSfogliaContentPane1");
				ivjFrmSfogliaContentPane1.setLayout(null);
				// The field is already assigned, so this call and the following
				// getFrmSfogliaContentPane1 calls return the same panel rather than recursing.
				// With a null layout the first child added, the border panel, is highest in
				// z-order. Because that panel is not opaque, the label, field and checkboxes
				// placed over its area still show.
				getFrmSfogliaContentPane1().add(getJPanelBorder(),
						getJPanelBorder().getName());
				getFrmSfogliaContentPane1().add(getCommentoJL(),
						getCommentoJL().getName());
				getCommentoJL().setLabelFor(getFrmSfogliaContentPane1());
				getFrmSfogliaContentPane1().add(getpercorsoJT(),
						getpercorsoJT().getName());
				getFrmSfogliaContentPane1().add(getAnnullaJButton(),
						getAnnullaJButton().getName());
				getFrmSfogliaContentPane1().add(getOkButton(),
						getOkButton().getName());
				getFrmSfogliaContentPane1().add(getelabBox(),
						getelabBox().getName());
				getFrmSfogliaContentPane1().add(getmemoBox(),
						getmemoBox().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFrmSfogliaContentPane1;
	}

	// return a JPanel object
	private JPanel getJPanelBorder() {
		if (ivjJPanelBorder == null) {
			try {
				ivjJPanelBorder = new JPanel();
				ivjJPanelBorder.getAccessibleContext().setAccessibleName(
						"Pannello Bordo");
				ivjJPanelBorder.getAccessibleContext().setAccessibleDescription(
						"Pannello bordo");
				ivjJPanelBorder.setName("JPanelBorder");
				ivjJPanelBorder.setOpaque(false);
				// The panel spans (4, 4) to (356, 84) and visually frames the label, field and
				// checkboxes. Only the Sfoglia button is actually its child, so that button's
				// bounds are relative to this panel and place it at (279, 31) in dialog
				// coordinates.
				ivjJPanelBorder.setBorder(new EtchedBorder());
				ivjJPanelBorder.setLayout(null);
				ivjJPanelBorder.setBounds(4, 4, 352, 80);
				getJPanelBorder().add(getsfogliaButton(),
						getsfogliaButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelBorder;
	}

	// return memoBoxobject
	private JCheckBox getmemoBox() {
		if (ivjmemoBox == null) {
			try {
				ivjmemoBox = new JCheckBox();
				ivjmemoBox.getAccessibleContext().setAccessibleName("Memorizza");
				ivjmemoBox.getAccessibleContext().setAccessibleDescription("Memorizza");
				ivjmemoBox.setName("memoBox");
				ivjmemoBox.setLocation(new java.awt.Point(407, 89));
				ivjmemoBox.setText("Memorizza");
				ivjmemoBox.setMaximumSize(new java.awt.Dimension(89, 25));
				ivjmemoBox.setActionCommand("Memorizza");
				ivjmemoBox.setBorderPainted(false);
				ivjmemoBox.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjmemoBox.setMinimumSize(new java.awt.Dimension(89, 25));
				ivjmemoBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				ivjmemoBox.setBounds(118, 57, 88, 25);
				ivjmemoBox.setOpaque(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmemoBox;
	}

	// return MemoCheckBoxobject
	public JCheckBox getMemoCheckBox() {
		return getmemoBox();
	}

	// return OkButton object
	private JButton getOkButton() {
		if (ivjOkButton == null) {
			try {
				ivjOkButton = new JButton();
				ivjOkButton.setName("OkButton");
				ivjOkButton.getAccessibleContext().setAccessibleName("OK");
				ivjOkButton.getAccessibleContext().setAccessibleDescription("OK");
				// The action command is "Salva" although the text reads "OK", so listeners that
				// test getActionCommand must compare against "Salva".
				ivjOkButton.setActionCommand("Salva");
				ivjOkButton.setBorder(null);
				ivjOkButton.setBorderPainted(false);
				ivjOkButton.setBounds(200, 90, 75, 35);
				ivjOkButton.setOpaque(false);
				ivjOkButton.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkButton;
	}

	// return OKButton object
	public JButton getOKButton() {
		return getOkButton();
	}

	// return percorsoJT object
	public JTextField getpercorsoJT() {
		if (ivjpercorsoJT == null) {
			try {
				ivjpercorsoJT = new JTextField();
				ivjpercorsoJT.getAccessibleContext().setAccessibleName("Campo Testo Percorso");
				ivjpercorsoJT.getAccessibleContext().setAccessibleDescription("Campo Testo Percorso");
				ivjpercorsoJT.setName("percorsoJT");
				ivjpercorsoJT.setForeground(java.awt.SystemColor.windowBorder);
				// Font style 1 is Font.BOLD.
				ivjpercorsoJT.setFont(new java.awt.Font("dialog", 1, 12));
				// The field is not editable, so the path can only be filled in from code;
				// getpercorsoJT and getPercorsoJT are both public and return this same field.
				ivjpercorsoJT.setEditable(false);
				ivjpercorsoJT.setBounds(14, 33, 259, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpercorsoJT;
	}

	// return PercorsoJT object
	public JTextField getPercorsoJT() {
		return getpercorsoJT();
	}

	// return sfogliaButton object
	public JButton getsfogliaButton() {
		// This getter runs from getJPanelBorder, so the button is normally built together with the
		// content pane; it and getSfogliaButton are both public.
		if (ivjsfogliaButton == null) {
			try {
				ivjsfogliaButton = new JButton();
				ivjsfogliaButton.setName("sfogliaButton");
				ivjsfogliaButton.getAccessibleContext().setAccessibleName("Pulsante sfoglia");
				ivjsfogliaButton.getAccessibleContext().setAccessibleDescription("sfoglia");
				ivjsfogliaButton.setFont(new java.awt.Font("Arial", 0, 10));
				ivjsfogliaButton.setText("Sfoglia");
				ivjsfogliaButton.setActionCommand("Sfoglia");
				ivjsfogliaButton.setBounds(275, 27, 70, 27);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsfogliaButton;
	}

	// return SfogliaButton object 
	public JButton getSfogliaButton() {
		return getsfogliaButton();
	}

	// Called whenever the part throws an exception.
	private void handleException(java.lang.Throwable exception) {
	}

	// initializes the dialog
	private void initialize() {
		// Any exception from building the tree goes to the empty handleException and is dropped,
		// so the dialog keeps whatever was set before the failure.
		try {
			setName("FrmSfoglia");
			// With this setting the window's close control neither hides nor disposes the dialog
			// by itself; only code reacting to the buttons or to window events can close it.
			setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
			setTitle("Ripristino della base dati");
			// On the first call this builds the whole widget tree through the lazy getters.
			setContentPane(getFrmSfogliaContentPane1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
