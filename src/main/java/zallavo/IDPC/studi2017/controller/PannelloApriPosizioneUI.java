package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel;
import zallavo.IDPC.studi2017.viewWin.FrmAlbero;
import zallavo.IDPC.studi2017.viewWin.FrmPannelloCodiciAttivita;
import zallavo.IDTE.studi2017.beansModel.CodAttModel;
import zallavo.IDTE.studi2017.beansModel.CodFiscModel;
import zallavo.IDTE.studi2017.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Classe che contiene l'interfaccia utente del componente che permette di
 * aprire una posizione precedentemente salvata.
 */
public class PannelloApriPosizioneUI extends PannelloSceltaPosizioneUI implements GericoConstants {
    /**
     * createUI always returns this single instance. Every component using this UI shares it,
     * including the listener fields, which are created once.
     */
    private static final PannelloApriPosizioneUI ui = new PannelloApriPosizioneUI();

    /**
     * Classe che gestisce l'evento dell'uscita dalla casella relativa al codice
     * fiscale.
     */
    private class CodiceFiscaleListener extends FocusAdapter implements ActionListener {
        /**
         * Gestisce l'evento di perdita del focus da parte della casella del
         * codice fiscale.
         *
         * @param e
         *            <code>FocusEvent</code>
         */
        @Override
        public void focusLost(final FocusEvent e) {
            // Focus loss and Enter both run the same handler, so the tree follows the field either
            // way.
            PannelloApriPosizioneUI.this.codiceFiscaleEvent(e);
        }

        /**
         * Gestisce l'evento di azione avvenuto sulla casella del codice
         * fiscale.
         *
         * @param e
         *            <code>ActionEvent</code>
         */
        public void actionPerformed(final ActionEvent e) {
            PannelloApriPosizioneUI.this.codiceFiscaleEvent(e);
        }
    }

    /**
     * Classe che gestisce l'evento dell'uscita dalla casella relativa all'anno.
     */
    private class AnnoListener extends FocusAdapter implements ActionListener {
        /**
         * Gestisce l'evento di perdita del focus da parte della casella
         * dell'anno.
         *
         * @param e
         *            <code>FocusEvent</code>
         */
        @Override
        public void focusLost(final FocusEvent e) {
            PannelloApriPosizioneUI.this.annoEvent(e);
        }

        /**
         * Gestisce l'evento di azione avvenuto sulla casella dell'anno.
         *
         * @param e
         *            <code>ActionEvent</code>
         */
        public void actionPerformed(final ActionEvent e) {
            PannelloApriPosizioneUI.this.annoEvent(e);
        }
    }

    /**
     * Classe che gestisce l'evento dell'uscita dalla casella relativa al
     * codice dell'attivit&agrave;.
     */
    private class CodiceAttivitaListener extends FocusAdapter implements DocumentListener, ActionListener {
        /**
         * Gestisce i cambiamenti apportati sul modello della casella
         * relativa al codice dell'attivit&agrave;.
         *
         * @param e
         *            <code>DocumentEvent</code>.
         */
        public void changedUpdate(final DocumentEvent e) {
        }

        /**
         * Gestisce l'inserimento di un carattere nella casella relativa al
         * codice dell'attivit&agrave;.
         *
         * @param e
         *            <code>DocumentEvent</code>.
         */
        public void insertUpdate(final DocumentEvent e) {
            // Only insertions and removals change the text. changedUpdate, which reports attribute
            // changes, is left empty.
            PannelloApriPosizioneUI.this.codiceAttivitaDocumentEvent(e);
        }

        /**
         * Gestisce la rimozione di un carattere nella casella relativa al
         * codice dell'attivit&agrave;.
         *
         * @param e
         *            <code>DocumentEvent</code>.
         */
        public void removeUpdate(final DocumentEvent e) {
            PannelloApriPosizioneUI.this.codiceAttivitaDocumentEvent(e);
        }

        /**
         * Gestisce l'evento di perdita del focus da parte della casella
         * del codice dell'attivita.
         *
         * @param e
         *            <code>FocusEvent</code>
         */
        public void focusLost(final FocusEvent e) {
            PannelloApriPosizioneUI.this.codiceAttivitaEvent(e);
        }

        /**
         * Gestisce l'evento di azione avvenuto sulla casella del codice
         * dell'attivit&agrave;.
         *
         * @param e
         *            <code>ActionEvent</code>
         */
        public void actionPerformed(final ActionEvent e) {
            PannelloApriPosizioneUI.this.codiceAttivitaEvent(e);
        }
    }

    /**
     * Classe che gestisce l'evento dell'uscita dalla casella del progressivo.
     */
    private class ProgressivoListener extends FocusAdapter implements ActionListener {
        /**
         * Gestisce l'evento di perdita del focus da parte della casella
         * del progressivo.
         *
         * @param e
         *            <code>FocusEvent</code>
         */
        @Override
        public void focusLost(final FocusEvent e) {
            PannelloApriPosizioneUI.this.progressivoEvent(e);
        }

        /**
         * Gestisce l'evento di azione avvenuto sulla casella del
         * progressivo.
         *
         * @param e
         *            <code>ActionEvent</code>
         */
        public void actionPerformed(final ActionEvent e) {
            PannelloApriPosizioneUI.this.progressivoEvent(e);
        }
    }

    // Attributi di una classe.

    /**
     * Listener che gestisce l'evento di uscita dalla casella del codice
     * fiscale.
     */
    private CodiceFiscaleListener codiceFiscaleListener = null;

    /**
     * Listener che gestisce l'evento di uscita dalla casella dell'anno.
     */
    private AnnoListener annoListener = null;

    /**
     * Listener che gestisce l'evento di uscita dalla casella del codice
     * dell'attivit&agrave;.
     */
    private CodiceAttivitaListener codiceAttivitaListener = null;

    /**
     * Listener che gestisce l'evento di uscita dalla casella del progressivo.
     */
    private ProgressivoListener progressivoListener = null;

    /**
     * Metodo chiamato quando perdiamo il focus dall'anno.
     *
     * @param eo
     *            <code>EventObject</code>
     */
    private void annoEvent(final EventObject eo) {
        // dobbiamo selezionare il nodo che presenta nel suo primo livello
        // l'anno.
        this.selezionaNodo(this.getNodoAnno());
    }

    /**
     * Metodo chiamato quando cambia il contenuto della casella relativa al
     * codice dell'attivit&agrave;.
     *
     * @param e
     *            <code>DocumentEvent</code>
     */
    private void codiceAttivitaDocumentEvent(final DocumentEvent e) {
        // Called on every insertion or removal in the activity code document, so the study code
        // combo box follows the text as it is typed. A null event is passed because
        // codiceAttivitaKeyReleased does not read it.
        this.codiceAttivitaKeyReleased(null);
    }

    /**
     * Metodo chiamato quando perdiamo il focus dalla casella relativa al
     * codice dell'attivit&agrave;.
     *
     * @param eo
     *            <code>EventObject</code>
     */
    private void codiceAttivitaEvent(final EventObject eo) {
        try {
            // The event source is cast to JTextField, and the tree is opened on the typed activity
            // code. Any exception, including a failed cast, is swallowed, so focus loss and Enter
            // never fail here.
            this.apriAlberoNodo(((JTextField) eo.getSource()).getText());
        } catch (Exception exception) {
            // Non facciamo nulla
        }
    }

    /**
     * Metodo chiamato quando premiamo un qualsiasi tasto sulla casella
     * relativa al codice dell'attivit&agrave;.
     *
     * @param e
     *            <code>EventObject</code>
     */
    @Override
    protected void codiceAttivitaKeyReleased(final EventObject e) {
        FrmPannelloCodiciAttivita pannello = (FrmPannelloCodiciAttivita) this.view.getComponentSelezione();
        SceltaPosizioneModel model = this.view.getModel();

        // Prendiamo il value del codice attivita.
        String codiceAttivita = ((CodAttModel) model.getCodiceAttivitaModel()).getValue();
        // An activity code that is not in the known map hides the study code label and combo box.
        // The combo box contents are left as they were.
        if (model.getCodiciAttivita().containsKey(codiceAttivita)) {
            Vector temp = (Vector) model.getCodiciAttivita().get(codiceAttivita);

            // Prendiamo un riferimento al DefaultComboBoxModel.
            DefaultComboBoxModel comboBoxModel = (DefaultComboBoxModel) pannello.getComboBoxCodiceStudio().getModel();
            // The combo box is rebuilt from scratch on every change, so codes from a previous
            // activity code do not remain.
            comboBoxModel.removeAllElements();
            for (int i = 0; i < temp.size(); i++) {
                String[] valori = (String[]) temp.elementAt(i);

                // Prendiamo il valore formattato.
                String codiceStudio = model.getCodiceStudio(valori);
                // Several entries can format to the same study code. Each code is added only once,
                // so the size test below counts distinct codes.
                if (comboBoxModel.getIndexOf(codiceStudio) == -1) {
                    comboBoxModel.addElement(codiceStudio);
                }
            }

            // Ricerchiamo l'elemento che dobbiamo selezionare.
            if (comboBoxModel.getSize() > 1) {
                pannello.setCodiciStudioVisible(true);
                // Se il currentNode e' null, non dobbiamo fare nient'altro.
                if (this.currentNode != null) {
                    DefaultMutableTreeNode nodo = this.currentNode;
                    // Leaf nodes do not carry the bracketed study code, so the code is read from
                    // the parent node instead.
                    if (this.currentNode.isLeaf()) {
                        // Dobbiamo prendere il padre di questo nodo.
                        nodo = (DefaultMutableTreeNode) this.currentNode.getParent();
                    }

                    // Prendiamo il value del nodo da cercare.
                    String value = nodo.toString();
                    // The node text has the form "[XXX × ZZZZ] NomeCognome", and the part between
                    // the brackets is the study code to select. For example, "[AB1 × 2017] Mario"
                    // gives "AB1 × 2017". A text without brackets makes substring throw.
                    String studio = value.substring(value.indexOf("[") + 1, value.indexOf("]"));
                    comboBoxModel.setSelectedItem(studio);
                }
            } else {
                // Dobbiamo nascondere l'etichetta relativa al codice studio e
                // la combo box relativo al codice studio.
                pannello.setCodiciStudioVisible(false);
                comboBoxModel.setSelectedItem(comboBoxModel.getElementAt(0));
            }
        } else {
            // Dobbiamo nascondere l'etichetta relativa al codice studio e
            // la combo box relativo al codice studio.
            pannello.setCodiciStudioVisible(false);
        }
    }

    /**
     * Metodo chiamato quando perdiamo il focus dalla casella relativa al
     * codice fiscale.
     *
     * @param eo
     *            <code>EventObject</code>
     */
    private void codiceFiscaleEvent(final EventObject eo) {
        SceltaPosizioneModel model = this.view.getModel();
        CodFiscModel codiceFiscaleModel = (CodFiscModel) model.getCodiceFiscaleModel();
        try {
            // Prendiamo il value formattato del codice fiscale.
            String formattedValue = codiceFiscaleModel.getFormattedValue().trim();
            // The formatted value is written back only when the field is not blank. The node
            // lookup below runs in either case. Exceptions from formatting or lookup are ignored.
            if (codiceFiscaleModel.getValue().trim().length() != 0) {
                codiceFiscaleModel.setValue(formattedValue);
            }

            // Dobbiamo selezionare il nodo che presenta nel suo primo
            // livello il soggetto.
            this.selezionaNodo(this.getNodoCodiceFiscale());
        } catch (Exception exception) {
            // Non facciamo nulla
        }
    }

    /**
     * Metodo che ritorna una nuova istanza dell'anno listener. Pu&ograve;
     * essere utilizzato da chi implementa la UI per fornire una nuova
     * versione del listener.
     *
     * @return <code>AnnoListener</code> un nuovo listener per l'anno.
     */
    protected AnnoListener createAnnoListener() {
        return new AnnoListener();
    }

    /**
     * Metodo che ritorna una nuova istanza del codiceAttivita listener.
     * Pu&ograve; essere utilizzato da chi implementa la UI per fornire una
     * nuova versione del listener.
     *
     * @return <code>CodiceAttivitaListener</code> un nuovo listener per il
     *         codice dell'attivit&agrave;.
     */
    protected CodiceAttivitaListener createCodiceAttivitaListener() {
        return new CodiceAttivitaListener();
    }

    /**
     * Metodo che ritorna una nuova istanza del codiceFiscale listener.
     * Pu&ograve; essere utilizzato da chi implementa la UI per fornire una
     * nuova versione del listener.
     *
     * @return <code>CodiceFiscaleListener</code> un nuovo listener per il
     *         codice fiscale.
     */
    protected CodiceFiscaleListener createCodiceFiscaleListener() {
        return new CodiceFiscaleListener();
    }

    /**
     * Metodo che ritorna una nuova istanza del progressivo listener.
     * Pu&ograve; essere utilizzato da chi implementa la UI per fornire una
     * nuova versione del listener.
     *
     * @return <code>ProgressivoListener</code> un nuovo listener per il
     *         progressivo.
     */
    protected ProgressivoListener createProgressivoListener() {
        return new ProgressivoListener();
    }

    /**
     * Metodo che ritorna l'istanza condivisa di PannelloApriPosizioneUI.
     *
     * @param c
     *            <code>JComponent</code> il componente sorgente.
     * @return <code>ComponentUI</code> l'istanza condivisa di
     *         PannelloApriPosizioneUI.
     */
    public static ComponentUI createUI(final JComponent c) {
        return PannelloApriPosizioneUI.ui;
    }

    /**
     * Metodo che ritorna il nodo dell'anno attualmente selezionato dalla
     * casella dell'anno.
     *
     * @return <code>DefaultMutableTreeNode</code> il nodo anno.
     */
    private DefaultMutableTreeNode getNodoAnno() {
        String valore = this.view.getPannelloInserimentoDatiPosizione().getAnno().getText();
        DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
        // Each lookup resolves its parent by calling the lookup one level up: fiscal code, then
        // year, then activity code, then progressivo. Every call therefore searches again from the
        // root. Year labels are searched with the "Anno " prefix.
        return this.ricercaNodo(model, this.getNodoCodiceFiscale(), "Anno " + valore);
    }

    /**
     * Metodo che ritorna il nodo del codice attivit&agrave; attualmente
     * selezionato dalla casella del codice attivit&agrave;.
     *
     * @return <code>DefaultMutableTreeNode</code> il nodo codice
     *         attivit&agrave;.
     */
    private DefaultMutableTreeNode getNodoCodiceAttivita() {
        String valore = this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().getText();
        DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
        // The activity code is matched with the raw field text and no prefix, under the node of
        // the current year.
        return this.ricercaNodo(model, this.getNodoAnno(), valore);
    }

    /**
     * Metodo che ritorna il nodo del codice fiscale attualmente selezionato
     * dalla casella del codice fiscale.
     *
     * @return <code>DefaultMutableTreeNode</code> il nodo codice fiscale.
     */
    private DefaultMutableTreeNode getNodoCodiceFiscale() {
        String valore = this.view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().getText();
        DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
        // The fiscal code is searched directly under the root, using the text typed in the field.
        return this.ricercaNodo(model, (DefaultMutableTreeNode) model.getRoot(), valore);
    }

    /**
     * Metodo che ritorna il nodo del progressivo attualmente selezionato
     * dalla casella del progressivo.
     *
     * @return <code>DefaultMutableTreeNode</code> il nodo progressivo.
     */
    private DefaultMutableTreeNode getNodoProgressivo() {
        String valore = this.view.getPannelloInserimentoDatiPosizione().getProgressivo().getText();
        DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
        // Progressivo labels carry the "Progressivo " prefix, matching the substring(12) used in
        // treeValueChanged.
        return this.ricercaNodo(model, this.getNodoCodiceAttivita(), "Progressivo " + valore);
    }

    /**
     * Metodo che inizializza le proprietà sull'interfaccia utente del
     * componenente.
     */
    protected void installDefaults() {
        super.installDefaults();

        // In questo pannello non sono utilizzate le caselle relative
        // all'omocodia ed il tipo di dichiarazione.
        this.view.getPannelloInserimentoDatiPosizione().setOmoCodiceVisible(false);
        // The omocode and declaration type boxes are hidden because opening a saved position does
        // not use them.
        this.view.getPannelloInserimentoDatiPosizione().setModelloDichiarazioneVisible(false);

        // The selection component must be an FrmAlbero, otherwise the cast throws. The tree stored
        // at the end of this method is what installListeners later registers on.
        FrmAlbero component = (FrmAlbero) this.view.getComponentSelezione();
        component.getAccessibleContext().setAccessibleName("Form Albero");
        component.getAccessibleContext().setAccessibleDescription("Form Albero");

        // Dobbiamo prendere un riferimento al JTree per poter aggiungere un
        // TreeSelectioner
        this.tree = component.getTree();
    }

    /**
     * Metodo che associa e installa dei listener agli oggetti della UI.
     */
    protected void installListeners() {
        super.installListeners();
        // Each listener is created only the first time through. Later install calls reuse the same
        // objects, so uninstallListeners removes exactly what was added.
        if (this.treeSelectionListener == null) {
            this.treeSelectionListener = this.createTreeSelectionListener();
        }
        if (this.codiceFiscaleListener == null) {
            this.codiceFiscaleListener = this.createCodiceFiscaleListener();
        }
        if (this.annoListener == null) {
            this.annoListener = this.createAnnoListener();
        }
        if (this.codiceAttivitaListener == null) {
            this.codiceAttivitaListener = this.createCodiceAttivitaListener();
        }
        if (this.progressivoListener == null) {
            this.progressivoListener = this.createProgressivoListener();
        }

        // This.tree must already have been set by installDefaults, otherwise this call throws
        // NullPointerException.
        this.tree.addTreeSelectionListener(this.treeSelectionListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().addFocusListener(
                this.codiceFiscaleListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().
                addActionListener(this.codiceFiscaleListener);
        this.view.getPannelloInserimentoDatiPosizione().getAnno().addFocusListener(this.annoListener);
        this.view.getPannelloInserimentoDatiPosizione().getAnno().addActionListener(this.annoListener);
        // The activity code listener is registered three ways: on the document for each edit, and
        // for focus loss and Enter. Typing refreshes the combo box, while leaving the field opens
        // the tree.
        this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().getDocument().addDocumentListener(
                this.codiceAttivitaListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().addFocusListener(
                this.codiceAttivitaListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().addActionListener(
                this.codiceAttivitaListener);
        this.view.getPannelloInserimentoDatiPosizione().getProgressivo().addFocusListener(
                this.progressivoListener);
        this.view.getPannelloInserimentoDatiPosizione().getProgressivo().addActionListener(
                this.progressivoListener);
    }

    /**
     * Metodo chiamato quando perdiamo il focus dalla casella relativa al
     * progressivo.
     *
     * @param eo
     *            <code>EventObject</code>.
     */
    private void progressivoEvent(final EventObject eo) {
        // Selects the progressivo node found under the current fiscal code, year and activity
        // code.
        this.selezionaNodo(this.getNodoProgressivo());
    }

    /**
     * Metodo che serve per ripulire i campi in caso di errore o di nessuna
     * selezione.
     *
     * @param indice
     *            <code>int</code> rappresenta la profondit&agrave;
     *            dell'albero.
     */
    private void ripulisciCampi(final int indice) {
        SceltaPosizioneModel model = this.view.getModel();
        Document[] models = {model.getCodiceFiscaleModel(), model.getAnnoModel(), model.getCodiceAttivitaModel(),
                model.getProgressivoModel()};
        // Resets the first indice models in the fixed order: fiscal code, year, activity code,
        // progressivo. An indice of 4 clears all four fields. Any value above 4 runs past the
        // array and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < indice; i++) {
            ((GericoModel) models[i]).setDefaultValue();
        }
    }

    /**
     * Metodo che gestisce l'evento della selezione di un nodo da parte
     * dell'utente.
     * N.B.: La variabile currentNode ha come value della stringa una cosa del
     * tipo "[XXX × ZZZZ] NomeCognome".
     *
     * @param tse
     *            <code>TreeSelectionEvent</code> l'evento generato dalla
     *            selezione avvenuta nell'albero.
     */
    protected void treeValueChanged(final TreeSelectionEvent tse) throws ControlloFormaleException {
        // Prendiamo i riferimenti necessari.
        TreePath treePath = tse.getPath();
        // Reads the tree's current selection rather than the event path. A null selection means
        // nothing is selected, so all four fields are cleared and no node is stored.
        TreePath selectionPath = this.tree.getSelectionPath();
        if (selectionPath == null) {
            // Non abbiamo selezionato nessun nodo quindi dobbiamo rimuovere
            // tutti i dati in tutte le caselle.
            this.ripulisciCampi(4);
            return;
        }

        // The selected node is kept in currentNode, which codiceAttivitaKeyReleased later reads to
        // pick the study code in the combo box.
        this.currentNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
        SceltaPosizioneModel model = this.view.getModel();

        // Cicliamo per l'esatto numero di elementi che forma il percorso
        // scelto.
        int livello = this.currentNode.getLevel();
        // Walks the path from the root (level 0) down to the selected node, so levels 0..livello
        // are visited. Each level fills one field, so selecting an inner node fills only the
        // fields above it. The root case clears all four fields first, and the deeper levels then
        // overwrite them.
        for (int i = 0; i < livello + 1; i++) {
            String nomeNodo = treePath.getPathComponent(i).toString();
            switch (i) {
            case 0:
                // Abbiamo selezionato la root quindi dobbiamo pulire
                // tutti i
                // campi.
                this.ripulisciCampi(4);
                break;
            case 1:
                // The fiscal code is first set with omo false. Only if that throws
                // ControlloFormaleException is it retried with omo true. A failure on the retry is
                // not caught and leaves treeValueChanged as a ControlloFormaleException.
                try {
                    ((CodFiscModel) model.getCodiceFiscaleModel()).setOmo(false);
                    ((CodFiscModel) model.getCodiceFiscaleModel()).setValue(nomeNodo);
                } catch (ControlloFormaleException cfe) {
                    // Riproviamo considerando il codice fiscale come omocodico.
                    ((CodFiscModel) model.getCodiceFiscaleModel()).setOmo(true);
                    ((CodFiscModel) model.getCodiceFiscaleModel()).setValue(nomeNodo);
                }
                break;
            case 2:
                // Dobbiamo prendere le quattro cifre dell'anno che seguono
                // "Anno ".
                ((RangeNumericModel) model.getAnnoModel()).setValue(nomeNodo.substring(5, 9));
                break;
            // The activity code is the text before the first space. A level-3 label with no space
            // makes indexOf return -1, and substring then throws.
            case 3:
                // Dobbiamo fare un substring prendendo i caratteri dal
                // primo fino al primo carattere vuoto.
                boolean controllo = true;
                // This reads the year written by case 2 earlier in this same loop, so case 2 must
                // stay before case 3. When the year is exactly "2016", false is passed as the
                // second argument to the activity code setValue, and true is passed in every other
                // case.
                if (((RangeNumericModel) model.getAnnoModel()).getValue().equalsIgnoreCase("2016")) {
                    controllo = false;
                }
                ((CodAttModel) model.getCodiceAttivitaModel()).setValue(nomeNodo.substring(0, nomeNodo.indexOf(" ")), controllo);
                break;
            case 4:
                // Dobbiamo prendere i caratteri che seguono "Progressivo ".
                ((RangeNumericModel) model.getProgressivoModel()).setValue(nomeNodo.substring(12));
                break;
            default:
                break;
            }
        }
    }

    /**
     * Metodo che rimuove i listener precedentemente associati alla UI.
     */
    protected void uninstallListeners() {
        // The tree is taken again from the view rather than from this.tree, so the listener is
        // removed from the tree the view currently holds.
        super.uninstallListeners();

        // Disinstalliamo i listener precedentemente installati.
        ((FrmAlbero) this.view.getComponentSelezione()).getTree().removeTreeSelectionListener(
                this.treeSelectionListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().removeFocusListener(
                this.codiceFiscaleListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().
                removeActionListener(this.codiceFiscaleListener);
        this.view.getPannelloInserimentoDatiPosizione().getAnno().removeFocusListener(this.annoListener);
        this.view.getPannelloInserimentoDatiPosizione().getAnno().removeActionListener(this.annoListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().getDocument().removeDocumentListener(
                this.codiceAttivitaListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().removeFocusListener(
                this.codiceAttivitaListener);
        this.view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().removeActionListener(
                this.codiceAttivitaListener);
        this.view.getPannelloInserimentoDatiPosizione().getProgressivo().removeFocusListener(
                this.progressivoListener);
        this.view.getPannelloInserimentoDatiPosizione().getProgressivo().removeActionListener(
                this.progressivoListener);
    }
}
