package zallavo.IDPC.studi2017.view.swing;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.swing.components.TabbedPane;

public class FormsTabbedPane extends TabbedPane {

	/**
	 * Holds whatever index the caller last stored; this class never updates it on its own.
	 */
	private int mPreviousSelectedIndex;

	private MultiplePanelTabbedPane mMultiplePanelTabbedPane; 
	
	public FormsTabbedPane(String id, String style, String styleClass, Css css) {
		super(id, style, styleClass, css);
		
	}

	/**
	 * Viene chiamato il metodo solo quando appare un modello per il quale modello 
	 * è prevista la possibilità di avere più quadri di un tipo
	 * @param css
	 */
	public void createMultiplePanelTabbedPane(Css css) {
		// Until this is called, getMultiplePanelTabbedPane returns null, and the PosizionePanel
		// methods that use it would fail.
		mMultiplePanelTabbedPane = new MultiplePanelTabbedPane(null, null,null, css);
	}

	public int getPreviousSelectedIndex() {
		return mPreviousSelectedIndex;
	}

	public void setPreviousSelectedIndex(int previousSelectedIndex) {
		mPreviousSelectedIndex = previousSelectedIndex;
	}

	public MultiplePanelTabbedPane getMultiplePanelTabbedPane() {
		return mMultiplePanelTabbedPane;
	}

}
