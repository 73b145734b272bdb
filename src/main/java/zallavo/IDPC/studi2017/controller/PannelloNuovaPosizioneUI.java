/*
 * Controller for the upper panel of the new-position window, built as a Swing ComponentUI whose
 * inner listener classes only forward events to private handler methods of this class. It keeps
 * the activity-code combo, the activity tree and the study-code combo in step. It also filters
 * typing in the code combo, the search field and the progressive-number field, and copies the
 * fiscal-code and omocodice state into the SceltaPosizioneModel held by the view. The inherited
 * fields currentNode, treeChanged and comboCodiciAttivitaValue carry state between the tree and
 * combo handlers. installDefaults must store the tree before installListeners attaches the
 * selection listener to it.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel;
import zallavo.IDPC.studi2017.viewWin.FrmPannelloCodiciAttivita;
import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Classe PannelloNuovaPosizioneUI che rappresenta il controller del pannello
 * che compone la parte alta della finestra relativa alla scelta della posizione
 * in fase di creazione della posizione stessa.
 * 
 */
public class PannelloNuovaPosizioneUI extends PannelloSceltaPosizioneUI {

    /** classe ComboNuovaItemListener */
    private class ComboNuovaItemListener implements ItemListener {

        /** @param e ItemEvent */
        public void itemStateChanged(final ItemEvent e) {
            // Any failure while handling a combo selection, including a ControlloFormaleException
            // from the model, is logged and goes no further than this listener.
            try {
                comboValueChanged(e);
            } catch (Exception e1) {
                MetodiUtili.logEccezioni(e1);
            }
        }
    }

    /** classe ComboNuovaKeyListener */
    private class ComboNuovaKeyListener extends FocusAdapter implements KeyListener {

        /** @param e FocusEvent */
        public void focusGained(final FocusEvent e) {
            // The handler acts only on KeyEvent, so on focus gain this call does nothing.
            try {
                comboInsertValueKeyListener(e);
            } catch (Exception e1) {
                MetodiUtili.logEccezioni(e1);
            }
        }

        /** @param e KeyEvent */
        public void keyPressed(final KeyEvent e) {
        }

        /** @param e KeyEvent */
        public void keyReleased(final KeyEvent e) {
        }

        /** @param e KeyEvent */
        public void keyTyped(final KeyEvent e) {
            try {
                // Runs on keyTyped, before the editor inserts the typed character, so the handler
                // can still consume the key or change the text first.
                comboInsertValueKeyListener(e);
            } catch (Exception e1) {
                MetodiUtili.logEccezioni(e1);
            }
        }
    }

    /** classe ProgressivoEventListener */
    private class ProgressivoEventListener extends KeyAdapter implements FocusListener {

        /** FocusEvent */
        public void focusGained(FocusEvent e) {
        }

        /** FocusEvent */
        public void focusLost(FocusEvent e) {
            // On focus loss the field text is copied into the progressive-number model.
            progressivoFocusLost(e);
        }

        /** KeyEvent */
        public void keyTyped(KeyEvent e) {
            // Filters characters as they are typed, so rejected keys never reach the field.
            progressivoKeyListener(e);
        }
    }

    /** classe CodiceFiscaleKeyListener */
    private class CodiceFiscaleKeyListener extends KeyAdapter {

        /** KeyEvent */
        public void keyReleased(KeyEvent e) {
            codiceFiscaleKeyListener(e);
        }
    }

    /** classe RicercaKeyListener */
    private class RicercaKeyListener extends KeyAdapter {

        /** KeyEvent */
        public void keyTyped(KeyEvent e) {
            ricercaKeyListener(e);
        }
    }

    /** classe OmoCodiceActionListener */
    private class OmoCodiceActionListener implements ActionListener {

        /** ActionEvent */
        public void actionPerformed(ActionEvent e) {
            omoCodiceActionPerformed(e);
        }
    }

    /** oggetto ui */
    private static final PannelloNuovaPosizioneUI ui = new PannelloNuovaPosizioneUI();

    /** ComboNuovaItemListener comboNuovaItemListener */
    private ComboNuovaItemListener comboNuovaItemListener = null;

    /** ComboNuovaKeyListener comboNuovaKeyListener */
    private ComboNuovaKeyListener comboNuovaKeyListener = null;

    /**
     * Each listener field is created lazily in installListeners and reused on later installs of
     * the same UI instance.
     */
    private ProgressivoEventListener progressivoEventListener = null;

    private ActionListener omoCodiceActionListener = null;

    private ActionListener ricercaActionListener = null;

    private KeyListener codiceFiscaleKeyListener = null;

    private KeyListener ricercaKeyListener = null;

    /** Costruttore PannelloNuovaPosizioneUI() */
    public PannelloNuovaPosizioneUI() {
    }

    @Override
    protected void codiceAttivitaKeyReleased(EventObject event) {
        // Rebuilds the study-code combo from the activity code currently held in the model, for
        // both tree and combo changes.
        FrmPannelloCodiciAttivita pannello = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
        SceltaPosizioneModel model = view.getModel();
        String codiceAttivita = ((CodAttModel) model.getCodiceAttivitaModel()).getValue();
        if (model.getCodiciAttivita().containsKey(codiceAttivita)) {
            Vector temp = (Vector) model.getCodiciAttivita().get(codiceAttivita);
            // Builds the X variant by replacing the first character with "X" and keeping
            // characters 1 to 5, e.g. "123456" gives "X23456".
            String codiceAttivitaX = new StringBuilder("X").append(codiceAttivita.substring(1, 6)).toString();
            // The X entries are merged only when the code derived from the X specification equals
            // the current code, ignoring case.
            if ((model.getCodiciAttivita().containsKey(codiceAttivitaX))
                && (codiceAttivita.equalsIgnoreCase(UtilityGerico.getCodiceAttivitaDaSpecifica(codiceAttivitaX)))) {
                Vector temp1 = (Vector) model.getCodiciAttivita().get(codiceAttivitaX);
                for (int i = 0; i < temp1.size(); i++) {
                    temp.addElement(temp1.elementAt(i));
                }
            }
            final DefaultComboBoxModel comboBoxModel = (DefaultComboBoxModel) pannello.getComboBoxCodiceStudio()
                .getModel();
            // The combo is cleared and refilled, and getIndexOf skips study codes that several
            // entries share.
            comboBoxModel.removeAllElements();
            for (int i = 0; i < temp.size(); i++) {
                String[] valori = (String[]) temp.elementAt(i);
                final String codiceStudio = model.getCodiceStudio(valori);
                if (comboBoxModel.getIndexOf(codiceStudio) == -1) {
                    comboBoxModel.addElement(codiceStudio);
                }
            }
            // With several study codes the combo is shown and preselected from the tree: a leaf's
            // parent names its study, otherwise the selected node itself does.
            if (comboBoxModel.getSize() > 1) {
                if (currentNode != null) {
                    String studio = currentNode.toString();
                    if (currentNode.isLeaf()) {
                        studio = currentNode.getParent().toString();
                    }
                    pannello.setCodiciStudioVisible(true);
                    comboBoxModel.setSelectedItem(studio.trim());
                }
            } else {
                // With a single study code there is no choice, so the combo stays hidden and holds
                // that code.
                pannello.setCodiciStudioVisible(false);
                comboBoxModel.setSelectedItem(comboBoxModel.getElementAt(0));
            }
        } else {
            // An activity code absent from the map hides the study-code combo.
            pannello.setCodiciStudioVisible(false);
        }
    }

    private void codiceFiscaleKeyListener(KeyEvent e) {
        SceltaPosizioneModel model = view.getModel();
        CodFiscModel codiceFiscaleModel = (CodFiscModel) model.getCodiceFiscaleModel();
        // Runs on key release, after the text has changed, so the omocodice box is enabled only
        // while CodFiscModel reports a valid fiscal code.
        view.getPannelloInserimentoDatiPosizione().getOmoCodice().setEnabled(codiceFiscaleModel.isCodFisc());
    }

    /**
     * routine per la gestione del key listener della combo che contiene i codici attività.
     */
    private void comboInsertValueKeyListener(EventObject e) throws ControlloFormaleException, Exception {
        if (e instanceof KeyEvent) {
            KeyEvent ke = (KeyEvent) e;
            // Only digits and ASCII letters take part in the type-ahead, and any other key is
            // consumed below.
            if (((ke.getKeyChar() >= '0') && (ke.getKeyChar() <= '9'))
                || (((ke.getKeyChar() >= 'a') && (ke.getKeyChar() <= 'z')))
                || (((ke.getKeyChar() >= 'A') && (ke.getKeyChar() <= 'Z')))) {
                JComboBox combo = ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getComboCodiciAttivita();
                combo.getAccessibleContext().setAccessibleName("Codici attivita");
                combo.getAccessibleContext().setAccessibleDescription("Codici attivita");
                // oldText is the editor text before the typed key and comboInsertText is the same
                // text plus that key, both upper-cased because getFirstElementIndex compares
                // case-sensitively.
                String oldText = ((JTextField) combo.getEditor().getEditorComponent()).getText().toUpperCase();
                String comboInsertText = ((JTextField) combo.getEditor().getEditorComponent()).getText()
                    + ke.getKeyChar();
                comboInsertText = comboInsertText.toUpperCase();
                int index = this.getFirstElementIndex(combo, comboInsertText);
                if (index != -1) {
                    JTextField textCombo = (JTextField) combo.getEditor().getEditorComponent();
                    textCombo.getAccessibleContext().setAccessibleName("Campo Testo Combo");
                    textCombo.getAccessibleContext().setAccessibleDescription("Campo Testo Combo");
                    // When the typed key is the fifth character, e.g. "1234" plus '5', the first
                    // item starting with "12345" is committed and the popup closed; shorter
                    // prefixes just show the popup.
                    if (((oldText.length() + 1) == 5)) {
                        String codAttivita = (String) ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getComboCodiciAttivita().getItemAt(index);
                        comboSetValue(codAttivita);
                        combo.hidePopup();
                    } else {
                        combo.showPopup();
                    }
                    // Selecting the item overwrites the editor text, so oldText is put back; since
                    // the key is not consumed, the editor then appends the typed character.
                    combo.setSelectedIndex(index);
                    textCombo.setText(oldText);
                } else {
                    // A key that would make a prefix matching no item is consumed, so the editor
                    // text always stays a prefix of some item.
                    ke.consume();
                }
            } else {
                ke.consume();
            }
        }
    }

    private void comboSetValue(String codAttivita) throws ControlloFormaleException, Exception {
        SceltaPosizioneModel model = view.getModel();
        FrmPannelloCodiciAttivita codAttPane = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
        codAttPane.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
        codAttPane.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
        // When the combo shows its default entry the model is reset rather than given that entry
        // as a code.
        if (codAttPane.isComboCodAttivitaValueDefault()) {
            ((CodAttModel) model.getCodiceAttivitaModel()).setDefaultValue();
        } else {
            ((CodAttModel) model.getCodiceAttivitaModel()).setValue(codAttivita);
        }
        // treeChanged is true while treeValueChanged runs, so a combo change caused by a tree
        // selection does not in turn reopen the tree at that node.
        if (!treeChanged) {
            apriAlberoNodo(codAttivita);
        }
        // The cached value is read back from the model, so after a reset it holds the model's
        // default, not the combo text.
        comboCodiciAttivitaValue = ((CodAttModel) model.getCodiceAttivitaModel()).getValue();
    }

    /**
     * routine per la gestione del cambiamento del valore della combo che contiene i codici attività.
     */
    private void comboValueChanged(ItemEvent ie) throws ControlloFormaleException, Exception {
        String codAttivita = (String) ie.getItem();
        // Only full six-character entries are acted on; other item events are ignored.
        if (codAttivita.length() == 6) {
            comboSetValue(codAttivita);
            // After the model is updated the study-code combo is rebuilt for the new code.
            codiceAttivitaKeyReleased(ie);
        }
    }

    /** @return KeyListener */
    protected KeyListener createCodiceFiscaleKeyListener() {
        return new CodiceFiscaleKeyListener();
    }

    /** @return ComboNuovaItemListener */
    protected ComboNuovaItemListener createComboItemListener() {
        return new ComboNuovaItemListener();
    }

    /** @return ComboNuovaKeyListener */
    protected ComboNuovaKeyListener createComboNuovaKeyListener() {
        return new ComboNuovaKeyListener();
    }

    /** @return ActionListener */
    protected ActionListener createOmoCodiceActionListener() {
        return new OmoCodiceActionListener();
    }

    /** @return ProgressivoEventListener */
    protected ProgressivoEventListener createProgressivoEventListener() {
        return new ProgressivoEventListener();
    }

    /** @return KeyListener */
    protected KeyListener createRicercaKeyListener() {
        return new RicercaKeyListener();
    }

    public static ComponentUI createUI(JComponent c) {
        // Every call returns the same static instance, so all components that use this UI share
        // its listener fields and inherited state.
        return ui;
    }

    /**
     * Linear scan that returns the index of the first item starting with text, or -1 when none
     * does; an empty text matches item 0 when the combo has items.
     */
    private int getFirstElementIndex(JComboBox combo, String text) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            String el = (String) combo.getItemAt(i);
            if (el.startsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        // The activity-code field of the data panel is hidden because the code is chosen in this
        // panel's combo and tree.
        view.getPannelloInserimentoDatiPosizione().setCodiceAttivitaVisible(false);
        FrmPannelloCodiciAttivita component = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
        component.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
        component.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
        // The tree is stored here because installListeners and treeValueChanged use it.
        this.tree = component.getTree();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // Each listener is created only once; later installs reuse the existing object.
        if (treeSelectionListener == null) {
            treeSelectionListener = createTreeSelectionListener();
        }
        if (comboNuovaItemListener == null) {
            comboNuovaItemListener = createComboItemListener();
        }
        if (comboNuovaKeyListener == null) {
            comboNuovaKeyListener = createComboNuovaKeyListener();
        }
        if (progressivoEventListener == null) {
            progressivoEventListener = createProgressivoEventListener();
        }
        if (codiceFiscaleKeyListener == null) {
            codiceFiscaleKeyListener = createCodiceFiscaleKeyListener();
        }
        if (ricercaKeyListener == null) {
            ricercaKeyListener = createRicercaKeyListener();
        }
        if (omoCodiceActionListener == null) {
            omoCodiceActionListener = createOmoCodiceActionListener();
        }
        tree.addTreeSelectionListener(treeSelectionListener);
        FrmPannelloCodiciAttivita codAttivitaPane = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
        codAttivitaPane.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
        codAttivitaPane.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
        JComboBox codAttivitaCombo = codAttivitaPane.getComboCodiciAttivita();
        codAttivitaCombo.getAccessibleContext().setAccessibleName("Codici attivita");
        codAttivitaCombo.getAccessibleContext().setAccessibleDescription("Codici attivita");
        codAttivitaCombo.addItemListener(comboNuovaItemListener);
        JButton ricercaJB = ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getRicercaPane().getButtonRicerca();
        ricercaJB.addActionListener(ricercaActionListener);
        JTextField ricercaTF = ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getRicercaPane().getTextFieldRicercaCodAttivita();
        ricercaTF.addKeyListener(ricercaKeyListener);
        JTextField textFieldCombo = (JTextField) codAttivitaCombo.getEditor().getEditorComponent();
        textFieldCombo.getAccessibleContext().setAccessibleName("Campo Testo Combo");
        textFieldCombo.getAccessibleContext().setAccessibleDescription("Campo Testo Combo");
        // One object serves as both focus and key listener on the combo editor, since type-ahead
        // works on the editor's text field and not on the combo itself.
        textFieldCombo.addFocusListener(comboNuovaKeyListener);
        textFieldCombo.addKeyListener(comboNuovaKeyListener);
        // The progressive-number field gets the same object as key and focus listener, so it
        // filters digits and stores the value on focus loss.
        view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().addKeyListener(codiceFiscaleKeyListener);
        view.getPannelloInserimentoDatiPosizione().getOmoCodice().addActionListener(omoCodiceActionListener);
        view.getPannelloInserimentoDatiPosizione().getProgressivo().addKeyListener(progressivoEventListener);
        view.getPannelloInserimentoDatiPosizione().getProgressivo().addFocusListener(progressivoEventListener);
    }

    private void omoCodiceActionPerformed(ActionEvent e) {
        SceltaPosizioneModel model = view.getModel();
        // The source is cast to JCheckBox, so this listener belongs only on the omocodice box.
        JCheckBox checkBox = (JCheckBox) e.getSource();
        checkBox.getAccessibleContext().setAccessibleName("Casella di controllo");
        checkBox.getAccessibleContext().setAccessibleDescription("Casella di controllo");
        CodFiscModel codiceFiscaleModel = (CodFiscModel) model.getCodiceFiscaleModel();
        // The box's selected state is copied directly into the fiscal-code model's omocodice flag.
        codiceFiscaleModel.setOmo(checkBox.isSelected());
    }

    private void progressivoFocusLost(FocusEvent e) {
        JTextField progTF = view.getPannelloInserimentoDatiPosizione().getProgressivo();
        progTF.getAccessibleContext().setAccessibleName("Campo Testo Progressivo");
        progTF.getAccessibleContext().setAccessibleDescription("Campo Testo Progressivo");
        SceltaPosizioneModel model = view.getModel();
        // A ControlloFormaleException from an invalid value is caught and ignored, so leaving the
        // field shows no error from this method.
        try {
            ((RangeNumericModel) model.getProgressivoModel()).setValue(progTF.getText());
        } catch (ControlloFormaleException e1) {
        }
    }

    private void progressivoKeyListener(KeyEvent e) {
        // Any typed character other than a digit is consumed, so the field accepts only digits.
        if ((e.getKeyChar() < '0') || (e.getKeyChar() > '9')) {
            e.consume();
        }
    }

    private void ricercaKeyListener(KeyEvent ke) {
        JTextField ricercaTF = (JTextField) ke.getSource();
        ricercaTF.getAccessibleContext().setAccessibleName("Campo Testo Ricerca");
        ricercaTF.getAccessibleContext().setAccessibleDescription("Campo Testo Ricerca");
        // The search field accepts only digits and ASCII letters.
        if (!(((ke.getKeyChar() >= '0') && (ke.getKeyChar() <= '9'))
            || (((ke.getKeyChar() >= 'a') && (ke.getKeyChar() <= 'z')))
            || (((ke.getKeyChar() >= 'A') && (ke.getKeyChar() <= 'Z')))))
            ke.consume();
        // Once the text has more than four characters, e.g. "ABCDE", more typing is blocked unless
        // a visible selection would be replaced, which caps the search at five characters.
        if (ricercaTF.getText().length() > 4) {
            if (!ricercaTF.getCaret().isSelectionVisible()) {
                ke.consume();
            }
        }
    }

    @Override
    protected void treeValueChanged(final TreeSelectionEvent tse) throws ControlloFormaleException {
        TreePath selectionPath = tree.getSelectionPath();
        // The flag is raised before the model and combo are updated, so comboSetValue does not
        // reopen the tree while this selection is being applied.
        treeChanged = true;
        if (selectionPath == null) {
            return;
        }
        // currentNode is kept for codiceAttivitaKeyReleased, which uses it to preselect the study
        // code.
        currentNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
        SceltaPosizioneModel model = view.getModel();
        if (currentNode.isLeaf()) {
            String nomeNodo = currentNode.toString();
            // A leaf's label starts with the activity code followed by a space, e.g. "123456
            // description" gives "123456".
            final String nodoValue = nomeNodo.substring(0, nomeNodo.indexOf(" "));
            ((CodAttModel) model.getCodiceAttivitaModel()).setValue(nodoValue);
            ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).setValueComboCodiceAttivita(nodoValue);
            codiceAttivitaKeyReleased(tse);
        } else {
            ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).setDefaultValueComboCodiceAttivita();
        }
        // The flag is lowered only after the model, combo and study codes have been updated.
        treeChanged = false;
    }

    @Override
    protected void uninstallListeners() {
        // Besides the superclass listeners, only the fiscal-code key listener and the omocodice
        // action listener are detached here.
        super.uninstallListeners();
        view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().removeKeyListener(codiceFiscaleKeyListener);
        view.getPannelloInserimentoDatiPosizione().getOmoCodice().removeActionListener(omoCodiceActionListener);
    }
}
