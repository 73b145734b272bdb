/*
 * Specializes the position-selection panel for creating a new position: the no-argument
 * constructor supplies a NuovaPosizioneModel, the selection component is an activity-code form fed
 * with the model's data, and a custom UI delegate is registered and installed. setModel also binds
 * the data panel's declaration-model combo box to the model's combo model.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.modelSession.NuovaPosizioneModel;
import zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class PannelloNuovaPosizione extends PannelloSceltaPosizione {
	static {
        // Registering the delegate class name in the static block ensures UIManager can resolve
        // getUIClassID before any instance calls updateUI.
        UIManager.put(
        		"PannelloNuovaPosizioneUI",
        		"zallavo.IDPC.studi2017.controller.PannelloNuovaPosizioneUI");
    }
    /** @see JComponent#getUIClassID */
    private static final String uiClassID = "PannelloNuovaPosizioneUI";
    
    private JDialog p_owner=null;
    
public PannelloNuovaPosizione() {
	super(new NuovaPosizioneModel());
	
	p_owner=null;
	
	// The cast holds because createComponentSelezione below always returns a
	// FrmPannelloCodiciAttivita.
	FrmPannelloCodiciAttivita pannelloCodiciAttivita = (FrmPannelloCodiciAttivita)getComponentSelezione();
	
    pannelloCodiciAttivita.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
    pannelloCodiciAttivita.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
     
	pannelloCodiciAttivita.setDati(getModel().getDati());

	// updateUI runs last so the registered delegate is installed after the selection form has its
	// data.
	updateUI();
}
/**
 * @param model zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel
 */
public PannelloNuovaPosizione(SceltaPosizioneModel model) {
	super(model);
}
/* (non-Javadoc)
 * @see zallavo.IDPC.studi2017.viewWin.PannelloSceltaPosizione#createComponentSelezione()
 */
protected JComponent createComponentSelezione() {

	return new FrmPannelloCodiciAttivita(this);
}
public JDialog getOwner() {
	return p_owner;
}
/**
 * @return java.lang.String
 */
public String getUIClassID() {
    return uiClassID;
}


public void setModel(SceltaPosizioneModel model) {
	super.setModel(model);
	// The model must be a NuovaPosizioneModel; any other SceltaPosizioneModel makes this cast
	// throw ClassCastException after super.setModel has already run.
	pannelloInserimentoDatiPosizione.getModelloDichiarazione().setModel(((NuovaPosizioneModel)model).getModelloDichiarazioneModel());
}
}
