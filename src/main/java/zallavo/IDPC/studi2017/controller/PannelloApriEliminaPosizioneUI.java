/*
 * Swing UI delegate for PannelloApriEliminaPosizione, and createUI hands out one shared instance.
 * installUI stores the view, sets its accessible names, then creates the listener objects once.
 * Fiscal-code focus loss or action reformats the model value and selects a tree node.
 * Activity-code focus loss or action opens the tree node matching the typed text, and document
 * edits forward to codiceAttivitaKeyReleased with a null event. Exceptions raised in these
 * handlers are discarded.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.modelSession.ApriPosizioneModel;
import zallavo.IDPC.studi2017.viewWin.FrmAlbero;
import zallavo.IDPC.studi2017.viewWin.PannelloApriEliminaPosizione;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultMutableTreeNode;

public class PannelloApriEliminaPosizioneUI extends PannelloSceltaPosizioneUI {
	/* inner classer di ascolto codice fiscale */
	private class CodiceFiscaleListener extends FocusAdapter implements
			ActionListener {
		/**
		 * Focus loss and Enter both take the same path.
		 */
		public void focusLost(FocusEvent e) {
			codiceFiscaleEvent(e);
		}

		public void actionPerformed(ActionEvent e) {
			codiceFiscaleEvent(e);
		}
	}

	private class CodiceAttivitaListener extends FocusAdapter implements
			DocumentListener, ActionListener {
		/**
		 * Attribute changes are ignored; only inserted or removed text is forwarded.
		 */
		public void changedUpdate(DocumentEvent e) {
		}

		public void insertUpdate(DocumentEvent e) {
			codiceAttivitaDocumentEvent(e);
		}

		public void removeUpdate(DocumentEvent e) {
			codiceAttivitaDocumentEvent(e);
		}


		public void focusLost(FocusEvent e) {
			codiceAttivitaEvent(e);
		}

		public void actionPerformed(ActionEvent e) {
			codiceAttivitaEvent(e);
		}
	}

	private CodiceFiscaleListener codiceFiscaleListener = null;

	private CodiceAttivitaListener codiceAttivitaListener = null;

	/**
	 * One static instance serves every component, so view and the listener fields hold whatever
	 * the last installUI set.
	 */
	private static final PannelloApriEliminaPosizioneUI ui = new PannelloApriEliminaPosizioneUI();

	/**
	 * Assigned in installUI; the handlers and uninstallListeners read it.
	 */
	PannelloApriEliminaPosizione view;

	private void codiceAttivitaDocumentEvent(DocumentEvent e) {
		codiceAttivitaKeyReleased(null);
	}

	/**
	 * The event source must be a JTextField; any exception from the cast or the node lookup is
	 * dropped.
	 */
	private void codiceAttivitaEvent(EventObject eo) {
		try {
			apriAlberoNodo(((JTextField) eo.getSource()).getText());
		} catch (Exception e) {
		}
	}

	protected void codiceAttivitaKeyReleased(EventObject e) {
	}

	private void codiceFiscaleEvent(EventObject eo) {
		ApriPosizioneModel model = view
				.getApriPosizioneModel();
		CodFiscModel codiceFiscaleModel = (CodFiscModel) model
				.getCodiceFiscaleModel();
		try {
			String formattedValue = codiceFiscaleModel.getFormattedValue()
					.trim();

			// The formatted value is written back only when the raw value is non-blank.
			if (codiceFiscaleModel.getValue().trim().length() != 0) {

				codiceFiscaleModel.setValue(formattedValue);

			}
			selezionaNodo(getNodoCodiceFiscale());
		} catch (Exception e) {
		}
	}

	protected CodiceAttivitaListener createCodiceAttivitaListener() {
		return new CodiceAttivitaListener();
	}

	protected CodiceFiscaleListener createCodiceFiscaleListener() {
		return new CodiceFiscaleListener();
	}

	/*
	 * Create the instance of controlUI
	 */
	public static ComponentUI createUI(JComponent c) {
		return ui;
	}

	private DefaultMutableTreeNode getNodoCodiceFiscale() {
		return null;
	}

	protected void installDefaults() {
	}

	/**
	 * Listeners are created once per delegate and reused; this method does not attach them to any
	 * component.
	 */
	protected void installListeners() {
		if (codiceFiscaleListener == null) {
			codiceFiscaleListener = createCodiceFiscaleListener();
		}
		if (codiceAttivitaListener == null) {
			codiceAttivitaListener = createCodiceAttivitaListener();
		}
	}

	/*
	 * autoinificiazione /creazione del viewer Delegata all'interfaccia
	 */
	public void installUI(JComponent c) {
		// c must be a PannelloApriEliminaPosizione, or this cast fails.
		view = (PannelloApriEliminaPosizione) c;
		view.getAccessibleContext().setAccessibleName(
				"Pannello Scelta Posizione");
		view.getAccessibleContext().setAccessibleDescription(
				"Pannello Scelta Posizione");
		// Defaults are installed before the listeners are created.
		installDefaults();
		installListeners();
	}

	protected void treeValueChanged(TreeSelectionEvent tse) {
	}

	/*
	 * Rimuove il listener di selezione dall'albero
	 */
	protected void uninstallListeners() {
		((FrmAlbero) view.getComponentSelezione()).getTree()
				.removeTreeSelectionListener(treeSelectionListener);
	}

}
