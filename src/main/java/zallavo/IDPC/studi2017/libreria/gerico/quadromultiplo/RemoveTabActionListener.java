/*
 * Removes the second-to-last tab of a MultiplePanelTabbedPane when a TabButton is pressed; that is
 * the position where the add listener inserts new tabs, just before the last one. Change listeners
 * are detached during the work and restored after it. The optional AfterRemovingTab hook then gets
 * the removed index. If more than one tab remains, the tab before it gets its removal button back
 * and becomes selected, so tabs are removed from the end one at a time.
 */
package zallavo.IDPC.studi2017.libreria.gerico.quadromultiplo;

import zallavo.IDPC.studi2017.view.swing.ButtonedTabComponent;
import zallavo.IDPC.studi2017.view.swing.MultiplePanelTabbedPane;
import zallavo.IDPC.studi2017.view.swing.TabButton;
import zallavo.IDTE.studi2017.libreria.gerico.ExceptionReceiver;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeListener;

public class RemoveTabActionListener implements ActionListener {
    private AfterRemovingTab mAfterRemovingTab;
    private ExceptionReceiver mExceptionReceiver;

    public RemoveTabActionListener(AfterRemovingTab afterRemovingTab, ExceptionReceiver exceptionReceiver) {
        mAfterRemovingTab = afterRemovingTab;
        mExceptionReceiver = exceptionReceiver;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        TabButton button = (TabButton) actionEvent.getSource();
        MultiplePanelTabbedPane tabbedPane = (MultiplePanelTabbedPane) button.getTabbedPane();
        
        ChangeListener[] changeListenerList = tabbedPane.getChangeListeners();
        for (ChangeListener changeListener : changeListenerList) {
            tabbedPane.removeChangeListener(changeListener);
        }
        
        // For example, with 4 tabs the index is 2. After removal 3 tabs remain and tab 1 takes
        // over the active removal button.
        int interestingIndex = tabbedPane.getTabCount() - 2; //è l'indice della tab da rimuovere, la penultima
        tabbedPane.remove(interestingIndex);
        
        if (mAfterRemovingTab != null) {
            try {
                mAfterRemovingTab.afterRemovingTab(interestingIndex);
            } catch (Exception e) {
                // A hook exception is handed on here and does not stop the button and selection
                // updates below.
                mExceptionReceiver.onExceptionReceived(e);
            }
        }
                
        // With only one content tab, the count is 2 and index 0 is removed, leaving 1 tab, so this
        // block is skipped. The check also keeps interestingIndex - 1 from reaching -1.
        if (tabbedPane.getTabCount() > 1) { //Se c'è ancora qualche tab
            Component tabComponent = tabbedPane.getTabComponentAt(interestingIndex - 1); //recupera il componente della tab precedente
            if (tabComponent instanceof ButtonedTabComponent) {
                ButtonedTabComponent closableTabComponent = (ButtonedTabComponent) tabComponent;
                closableTabComponent.getButton().setVisible(true); //la rendo visibile...
                closableTabComponent.getButton().setEnabled(true); //.. e la abilito
            }
            
            // The previous index is stored before the selection changes, matching the tab that is
            // about to be selected.
            int previousSelectedIndex = interestingIndex - 1;
            tabbedPane.setPreviousSelectedIndex(previousSelectedIndex);
            tabbedPane.setSelectedIndex(previousSelectedIndex); //seleziona la tab
        }
        
        for (ChangeListener changeListener : changeListenerList) {
            tabbedPane.addChangeListener(changeListener);
        }
    }
}
