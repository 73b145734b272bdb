package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.modelSession.EliminaPosizioneModel;

/**
 * composizione e 
 * gestione degli oggetti grafici per l'eliminazione delle posizioni
 */

public class PannelloEliminaPosizione extends PannelloApriPosizione {

	/**
	 * Constructor for PannelloEliminaPosizione.
	 */
	public PannelloEliminaPosizione() {
		// Same as the parent's default constructor, but with the deletion model; the tree is
		// filled a second time with this model's data.
		super(new EliminaPosizioneModel());
		((FrmAlbero)getComponentSelezione()).setDati(getModel().getDati());
		updateUI();
	}

}
