/*
 * Shows the panel used to open, delete or create a position and carries the choice through two
 * phases. Each visualizza method builds the matching selection panel, records the action name and
 * wires its Fine and Annulla buttons to listeners in this class. Fine checks the panel's model,
 * shows its errors and, when allowed, removes the panel and hands the action, this form and the
 * phase name "fase2" to the main controller. Annulla only removes the panel. The chosen key is
 * read back from the panel's model, so a visualizza method must run first.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDPC.studi2017.controller.PosizioneCtrl;
import zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Form generico per la classe FrmSceltaPosizione
 *
 */

public class FrmSceltaPosizione extends JPanel {

	public static final long serialVersionUID = 1;
	protected MainCtrl owner;
	protected PosizioneCtrl contr;

	private PannelloSceltaPosizione pannello;
	/**
	 * Holds the outcome: 2 at start and on cancel, 0 when Fine goes on, otherwise the answer
	 * returned by a question message that stopped the flow.
	 */
	private int tastoPremuto;

	private String azione;

	private class FineActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fineActionPerformed(e);
		}
	}

	private class AnnullaActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			annullaActionPerformed(e);
		}
	}
/**
 * Costruttore del pannello di scelta posizione.
 */
public FrmSceltaPosizione(MainCtrl owner, PosizioneCtrl contr) {
  super();
  this.owner = owner;
  this.contr = contr;
  initialize();
}
/**
 * Gestione evento di pressione del pulsante Annulla
 */
private void annullaActionPerformed(ActionEvent e) {
	// Cancelling removes the panel, which shows the controller below it again.
	tastoPremuto = 2;
	pannello.setVisible(false);
	owner.rimuoviPannello();
}
/**
 * Gestione evento di pressione del pulsante Fine
 */
private void fineActionPerformed(ActionEvent e) {
	pannello.getAccessibleContext().setAccessibleName("Pannello Scelta Posizione");
	pannello.getAccessibleContext().setAccessibleDescription("Pannello Scelta Posizione");
	SceltaPosizioneModel model = pannello.getModel();
	FrmAlbero albero = null;
	if (pannello.getComponentSelezione() instanceof FrmAlbero)
		albero = (FrmAlbero)pannello.getComponentSelezione();
	// A null tree is passed to the check when the selection component is not an FrmAlbero.
	if (! model.isCorretto(albero)) {
		Vector descrizioniErrori = model.getDescrizioniErrori();
		boolean prosegui = false;
		// Messages whose type is not "Q" are only shown and never stop the loop, while a question
		// answered with anything but 0 returns at once. Only a question in the last place,
		// answered 0, lets the form go on: errors {I, Q answered 0} proceed, while {Q answered 0,
		// I} stop after the loop.
		for (int i=0 ; i < descrizioniErrori.size(); i++) {
			String[] descrizioneErrore = (String[]) descrizioniErrori.elementAt(i);
			if (descrizioneErrore[0].equalsIgnoreCase("Q")) {
				tastoPremuto = new Messaggio().lanciaMessaggio(this,descrizioneErrore);
				if (tastoPremuto != 0)
					return;
				// When the last error is a question answered 0 the method moves on to the next phase.
				if (i == descrizioniErrori.size() -1)
					prosegui = true;
			}
			else new Messaggio().lanciaMessaggio(this,descrizioneErrore);
		}
		if (!prosegui)
			return;
	}
	// Reaching this point means the model was correct or the user accepted the final question.
	tastoPremuto = 0;
	pannello.setVisible(false);
	owner.rimuoviPannello();
	// The controller receives the action name, this form and the phase label, in this order.
	Vector app = new Vector();
	app.addElement(azione);
	app.addElement(this);
	app.addElement("fase2");
	owner.aggiungiController(app);
}

/**
 * Restituisce la chiave studio selezionata
 */
public ChiaveStudio getChiaveSelezionata() {
	// Valid only after one of the visualizza methods has created the panel.
	return pannello.getModel().getChiaveSelezionata();
}
/**
 * Handle the given exception by reporting it to the system out stream.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
  System.out.println("--------- Eccezione nella classe ApriQuestionarioJD ---------");
  exception.printStackTrace(System.out);
  System.out.println("------------------------- Fine ------------------------------");
}
/**
 * Initializes the instance.
 */
private void initialize() {
	try {
		// Starts at 2, the same value Annulla sets.
		tastoPremuto=2;
		setName("SceltaStudioJD");
	}
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fase 1 della visualizzazione del pannello apri studio
 */
public PannelloSceltaPosizione visualizzaApri() {
		azione="Apri";
		pannello=new PannelloApriPosizione();
		pannello.getAccessibleContext().setAccessibleName("Pannello Apri Posizione");
		pannello.getAccessibleContext().setAccessibleDescription("Pannello Apri Posizione");
		// With no stored positions the user is told so and null is returned before any listener is
		// attached.
		if (pannello.getModel().getDati().length == 0){
			new Messaggio().lanciaMessaggio(getParent(),new String[]{"I","Nessuna posizione presente"});
			return null;
		}
		pannello.getButtonFine().addActionListener(new FineActionListener());
		pannello.getButtonAnnulla().addActionListener(new AnnullaActionListener());
		add(pannello);
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,this);
		pannello.setSize(750,550);
		pannello.setVisible(true);
		return pannello;
	}
/**
 * Fase 1 della visualizzazione del pannello Elimina studio
 */
public PannelloSceltaPosizione visualizzaElimina() {
	azione="Elimina";
	pannello=new PannelloEliminaPosizione();
	pannello.getAccessibleContext().setAccessibleName("Pannello Elimina Posizione");
	pannello.getAccessibleContext().setAccessibleDescription("Pannello Elimina Posizione");
	// Same empty-data check as visualizzaApri: an informational message, then null.
	if (pannello.getModel().getDati().length == 0){
		new Messaggio().lanciaMessaggio(getParent(),new String[]{"I","Nessuna posizione presente"});
		return null;
	}
	pannello.getButtonFine().addActionListener(new FineActionListener());
	pannello.getButtonAnnulla().addActionListener(new AnnullaActionListener());
	MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,this);
	setVisible(true);
	return pannello;
}
/**
 * Fase 1 della visualizzazione del pannello nuovo studio
 */
public PannelloSceltaPosizione visualizzaNuova() {
	// Unlike the other two actions, no empty-data check is made before the listeners are wired.
	azione="Nuova";
	pannello=new PannelloNuovaPosizione();
	pannello.getAccessibleContext().setAccessibleName("Pannello Nuova Posizione");
	pannello.getAccessibleContext().setAccessibleDescription("Pannello Nuova Posizione");
	pannello.getButtonFine().addActionListener(new FineActionListener());
	pannello.getButtonAnnulla().addActionListener(new AnnullaActionListener());
	MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,this);
	pannello.setSize(750,550);
	pannello.setVisible(true);
	return pannello;
}
}
