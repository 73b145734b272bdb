package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.modelSession.ApriPosizioneModel;
import zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * composizione e 
 * gestione degli oggetti grafici per l'apertura delle posizioni
 *
 */

public class PannelloApriPosizione extends PannelloSceltaPosizione {

	/**
	 * Field uiClassID
	 */
	private static final String uiClassID = "PannelloApriPosizioneUI";

	static {
		UIManager.put(uiClassID,"zallavo.IDPC.studi2017.controller.PannelloApriPosizioneUI");
	}
	/**
	 * Constructor for PannelloApriPosizione.
	 */
	public PannelloApriPosizione() {
		// The tree data is loaded only in this constructor; the constructor that takes a model
		// does neither the load nor updateUI.
		super(new ApriPosizioneModel());
		((FrmAlbero)getComponentSelezione()).setDati(getModel().getDati());
		updateUI();
	}
	
	public PannelloApriPosizione(SceltaPosizioneModel model) {
		super(model);
	}
	
	/**
	 * @return a JComponent used to display the AlberoSelezione
	 */
	protected JComponent createComponentSelezione() {
		return new FrmAlbero();
	}
	
	/**
	 * Overrides the parent ID so that the apertura delegate registered above is used.
	 */
	public String getUIClassID(){
		return uiClassID;
	}
	
}
