/*
 * Tabbed pane that keeps a previously selected index and a list of Panel objects. The list starts
 * empty and is never filled here; getPanelList returns the list itself, so callers change it in
 * place.
 */
package zallavo.IDPC.studi2017.view.swing;

import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.swing.components.Panel;
import zallavo.IDPC.studi2017.services.view.swing.components.TabbedPane;

import java.util.ArrayList;
import java.util.List;

public class MultiplePanelTabbedPane extends TabbedPane {

	private int mPreviousSelectedIndex;
	private List<Panel> mPanelList = new ArrayList<>();

	
	public MultiplePanelTabbedPane(String id, String style, String styleClass, Css css) {
		super(id, style, styleClass, css);
	}

	public List<Panel> getPanelList() {
		return mPanelList;
	}

	public int getPreviousSelectedIndex() {
		return mPreviousSelectedIndex;
	}

	public void setPreviousSelectedIndex(int previousSelectedIndex) {
		mPreviousSelectedIndex = previousSelectedIndex;
	}

	
}
