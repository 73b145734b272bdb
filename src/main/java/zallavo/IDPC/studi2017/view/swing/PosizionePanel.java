/*
 * Places a header panel above a tabbed pane of forms in a GridBagLayout, fills the header's value
 * labels, and builds and drives the inner tabbed pane used for repeatable panels. The inner pane
 * exists only after createMultiplePanelTabbedPane has been called on the forms pane; otherwise
 * getMultiplePanelTabbedPane returns null and both setupMultiplePanelTabbedPane and
 * apriQuadriMultipli throw NullPointerException. setupMultiplePanelTabbedPane must run before
 * apriQuadriMultipli. apriQuadriMultipli opens tabs by clicking the add button in code, with the
 * add listener's pre and post hooks detached during each click.
 */
package zallavo.IDPC.studi2017.view.swing;

import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.AddTabActionListener;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.AfterAddingTab;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.AfterRemovingTab;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.PreAddingTab;
import zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo.RemoveTabActionListener;
import zallavo.IDPC.studi2017.services.css.Css;
import zallavo.IDPC.studi2017.services.view.LayoutConstraintsFactory;
import zallavo.IDPC.studi2017.services.view.Styled;
import zallavo.IDPC.studi2017.services.view.swing.components.Panel;
import zallavo.IDTE.studi2017.libreria.gerico.ExceptionReceiver;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.math.BigInteger;

import javax.swing.event.ChangeListener;

public class PosizionePanel extends Panel {

	private static final String ID_TESTATA_PANEL = "testata";
	private static final String ID_FORMS_TABBED_PANE = "formsTabbedPane";

	private TestataPanel mTestataPanel;
	
	private FormsTabbedPane mFormsTabbedPane;
	
	public PosizionePanel(String id, String style, String styleClass, LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory, Css css) {
		super(id, style, styleClass, css);
		// The layout is set before init, because init places both children with grid coordinates
		// through the GridBagConstraints factory.
		setLayout(new GridBagLayout());
		init(layoutConstraintsFactory,css);
	}

	private void init(LayoutConstraintsFactory<Styled, GridBagConstraints, GridBagLayoutConstraintsFactory.GridBagConstraintsInfo> layoutConstraintsFactory, Css css) {
		//Creo il TestataPanel contenente le informazioni di testata
		mTestataPanel = new TestataPanel(ID_TESTATA_PANEL, null, null, layoutConstraintsFactory, css);	
		// The header sits in column 0, row 0 and the forms pane in row 1 below it, each spanning
		// one cell.
		add(mTestataPanel, 0, 0, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
		
		mFormsTabbedPane = new FormsTabbedPane(ID_FORMS_TABBED_PANE, null, null, css);
		add(mFormsTabbedPane, 0, 1, BigInteger.ONE, BigInteger.ONE, layoutConstraintsFactory, css);
	}

	public TestataPanel getTestataPanel() {
		return mTestataPanel;
	}

	public FormsTabbedPane getFormsTabbedPane() {
		return mFormsTabbedPane;
	}

	
	public void setupTestata(String cf, String codiceStudio, String modelloDichiarazione, 
			String anno, String codiceAttivita, String progressivo) {
		
		mTestataPanel.getLabelValoreCF().setText(cf);
		// Only codiceStudio is upper-cased; a null codiceStudio throws NullPointerException here,
		// after the CF label has already been set.
		mTestataPanel.getLabelValoreModelloSds().setText(codiceStudio.toUpperCase());
		mTestataPanel.getLabelValoreModelloDichiarazione().setText(modelloDichiarazione);
		mTestataPanel.getLabelValoreAnnoModello().setText(anno);
		mTestataPanel.getLabelValoreCodiceAttivita().setText(codiceAttivita);
		mTestataPanel.getLabelValoreProgressivo().setText(progressivo);
		
	}

	public void setupMultiplePanelTabbedPane(Css css, String prefissoDicituraTab, String newTabTooltip,
			String deleteTabTooltip, String urlIconaNew, String urlIconaDelete, 
			PreAddingTab preAddingTab, AfterAddingTab afterAddingTab, AfterRemovingTab afterRemovingTab, ExceptionReceiver exceptionReceiver) {
		
		MultiplePanelTabbedPane multiplePanelTabbedPane = mFormsTabbedPane.getMultiplePanelTabbedPane();
		
		int tabIndex = 0;
		// Tab 0 gets an empty placeholder panel, and its tab component is then replaced by the add
		// button below.
		multiplePanelTabbedPane.insertTab(null, null, new Panel(null, null,"mainContentPanelDxClass", css), null, tabIndex);
		
		// One remove listener is built here and handed to the add listener, together with the tab
		// title prefix, the delete tooltip and the delete icon.
		RemoveTabActionListener buttonRemoveActionListener = new RemoveTabActionListener(afterRemovingTab, exceptionReceiver);
		
		AddTabActionListener buttonAddingActionListener = new AddTabActionListener(prefissoDicituraTab, deleteTabTooltip,
				urlIconaDelete, buttonRemoveActionListener, preAddingTab, afterAddingTab, exceptionReceiver);
		
		// A null title means ButtonedTabComponent adds no label, so the index -1 is never shown
		// and the add tab shows only the icon button.
		ButtonedTabComponent tabAggiungiTab = new ButtonedTabComponent(multiplePanelTabbedPane, 
				urlIconaNew, -1, null, newTabTooltip, buttonAddingActionListener);
		
		// apriQuadriMultipli later casts the component of the last tab to ButtonedTabComponent, so
		// that tab must carry one when it runs.
		multiplePanelTabbedPane.setTabComponentAt(tabIndex, tabAggiungiTab);
	}

	/**
	 * Opens numeroQM tabs; zero or a negative count skips the loop and only resets the selection.
	 */
	public void apriQuadriMultipli(int numeroQM) {
		
		MultiplePanelTabbedPane multiplePanelTabbedPane = mFormsTabbedPane.getMultiplePanelTabbedPane();
		
		for(int i=0; i<numeroQM; i++) {
			PreAddingTab preAddingTabSave = null;
			AfterAddingTab afterAddingTabSave = null;
			int tabCount = multiplePanelTabbedPane.getTabCount();
			// The tab count is reread on every pass, since each click may change it. The component
			// of the last tab is cast to ButtonedTabComponent, so the loop throws if that tab has
			// no such component.
			ButtonedTabComponent tabAggiungiTab = (ButtonedTabComponent)multiplePanelTabbedPane.getTabComponentAt(tabCount-1);
			TabButton tabButton = tabAggiungiTab.getButton();
			ActionListener[] actionListenerArray = tabButton.getActionListeners();
			for (ActionListener actionListener : actionListenerArray) {
				// The pre and post hooks of the first AddTabActionListener found are saved and set
				// to null, so they are detached during the click.
				if (actionListener instanceof AddTabActionListener) {
					preAddingTabSave = ((AddTabActionListener)actionListener).getPreAddingTab();
					afterAddingTabSave = ((AddTabActionListener)actionListener).getAfterAddingTab();
					((AddTabActionListener)actionListener).setPreAddingTab(null);
					((AddTabActionListener)actionListener).setAfterAddingTab(null);
					break;
				}
			}
			// doClick fires the action listeners synchronously on this thread, so they have
			// finished before the hooks are put back.
			tabAggiungiTab.getButton().doClick();
			// The saved hooks go back on the same listener type. If no AddTabActionListener was
			// found, both saved values stay null and nothing is restored.
			for (ActionListener actionListener : actionListenerArray) {
				if (actionListener instanceof AddTabActionListener) {
					((AddTabActionListener)actionListener).setPreAddingTab(preAddingTabSave);
					((AddTabActionListener)actionListener).setAfterAddingTab(afterAddingTabSave);
					break;
				}
			}
		}
		
		// Change listeners are removed before selecting tab 0 and added back after, so the reset
		// does not notify them.
		ChangeListener[] changeListenerList = multiplePanelTabbedPane.getChangeListeners();
		for (ChangeListener changeListener : changeListenerList) {
			multiplePanelTabbedPane.removeChangeListener(changeListener);
		}
		multiplePanelTabbedPane.setSelectedIndex(0);
		// The stored previous index is set to 0 as well, matching the new selection.
		multiplePanelTabbedPane.setPreviousSelectedIndex(0);
		for (ChangeListener changeListener : changeListenerList) {
			multiplePanelTabbedPane.addChangeListener(changeListener);	
		}
	}

}
