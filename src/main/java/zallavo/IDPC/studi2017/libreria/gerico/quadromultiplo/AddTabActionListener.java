/*
 * Adds a new panel tab to a MultiplePanelTabbedPane when a TabButton is pressed, inserting it just
 * before the pane's last tab. Change listeners are detached for the whole operation and reattached
 * afterwards, even on failure, because exceptions go to the ExceptionReceiver instead of
 * propagating. An optional PreAddingTab can veto the addition and an optional AfterAddingTab runs
 * after the new tab is selected. Only the newest tab keeps a visible removal button.
 */
package zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo;

import zallavo.IDPC.studi2017.services.view.swing.components.Panel;
import zallavo.IDPC.studi2017.view.swing.ButtonedTabComponent;
import zallavo.IDPC.studi2017.view.swing.MultiplePanelTabbedPane;
import zallavo.IDPC.studi2017.view.swing.TabButton;
import zallavo.IDTE.studi2017.libreria.gerico.ExceptionReceiver;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeListener;

public class AddTabActionListener implements ActionListener {
    private String mTitoloTab;
    private String mButtonTooltip;
    private String mDelIconPath;
    private ActionListener mButtonDelActionListener;
    private PreAddingTab mPreAddingTab;
    private AfterAddingTab mAfterAddingTab;
    private ExceptionReceiver mExceptionReceiver;

    public AddTabActionListener(String titoloTab, String buttonTooltip, String delIconPath,
                                ActionListener buttonDelActionListener, PreAddingTab preAddingTab, 
                                AfterAddingTab afterAddingTab, ExceptionReceiver exceptionReceiver) {
        mTitoloTab = titoloTab;
        mButtonTooltip = buttonTooltip;
        mDelIconPath = delIconPath;
        mButtonDelActionListener = buttonDelActionListener;
        mPreAddingTab = preAddingTab;
        mAfterAddingTab = afterAddingTab;
        mExceptionReceiver = exceptionReceiver;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        TabButton button = (TabButton) actionEvent.getSource();
        MultiplePanelTabbedPane tabbedPane = (MultiplePanelTabbedPane) button.getTabbedPane();
        
        // The same array is re-added at the end, in its original order, so insertTab and
        // setSelectedIndex below never notify these listeners.
        ChangeListener[] changeListenerList = tabbedPane.getChangeListeners();
        for (ChangeListener changeListener : changeListenerList) {
            tabbedPane.removeChangeListener(changeListener);
        }
        
        int interestingIndex = tabbedPane.getTabCount() - 1; //l'indice della nuova tab
        try {
            // A null hook means always add. If the hook returns false, the insertion is skipped
            // but the listeners are still restored.
            if (mPreAddingTab == null || (mPreAddingTab != null  && mPreAddingTab.preAddingTab(interestingIndex))){
                // The panel is not built here but taken from the pane's prepared list at the same
                // index, so that list must already hold it.
                Panel panel = tabbedPane.getPanelList().get(interestingIndex); //recupera il panel da aggiungere opportunamente configurato
                // For example, with 3 tabs the index is 2: the new tab lands at 2 and the former
                // last tab shifts to 3.
                tabbedPane.insertTab(null, null, panel, null, interestingIndex); //inserisce la tab nella penultima posizione
                ButtonedTabComponent customTab = new ButtonedTabComponent(tabbedPane, mDelIconPath, interestingIndex, mTitoloTab, 
                                                                          mButtonTooltip, mButtonDelActionListener);
                tabbedPane.setTabComponentAt(interestingIndex, customTab); //aggiorna il tab
                
                /*RESET DEL PULSANTE DI RIMOZIONE NEI DIVERSI TAB*/
                for (int i = 0; i < tabbedPane.getTabCount() - 2; i++) { //ciclo sulle tab tranne la penultima (che contiene il panel aggiunto) e l'ultima
                    // Continuing the example, the count is now 4, so the loop covers tabs 0 and 1
                    // and hides their removal buttons.
                    Component tabComponent = tabbedPane.getTabComponentAt(i);
                    if (tabComponent instanceof ButtonedTabComponent) {
                        ButtonedTabComponent ClosableTabComponent = (ButtonedTabComponent) tabComponent;
                        ClosableTabComponent.getButton().setEnabled(false);
                        ClosableTabComponent.getButton().setVisible(false);
                    }
                }
                
                tabbedPane.setSelectedIndex(interestingIndex); //seleziona la nuova tab
                // Set explicitly so the pane's recorded previous selection matches the new tab.
                tabbedPane.setPreviousSelectedIndex(interestingIndex);
                if (mAfterAddingTab != null) {
                    mAfterAddingTab.afterAddingTab(interestingIndex);
                }
            }
        } catch (Exception e) {
            // A failure in AfterAddingTab arrives here after the tab has already been inserted and
            // selected.
            mExceptionReceiver.onExceptionReceived(e);
        }
        
        for (ChangeListener changeListener : changeListenerList) {
            tabbedPane.addChangeListener(changeListener);
        }
    }

    public PreAddingTab getPreAddingTab() {
        return mPreAddingTab;
    }

    public void setPreAddingTab(PreAddingTab preAddingTab) {
        this.mPreAddingTab = preAddingTab;
    }

    public AfterAddingTab getAfterAddingTab() {
        return mAfterAddingTab;
    }

    public void setAfterAddingTab(AfterAddingTab afterAddingTab) {
        this.mAfterAddingTab = afterAddingTab;
    }
}
