/*
 * Builds a panel that shows study codes and their activity codes as a two-level tree, with a top
 * row for choosing an activity code and a study code. setDati wraps the incoming String rows in an
 * enumeration of ChiaveStudio keys. visualizza reads that same enumeration twice: first through
 * FiltroChiaviStudio to put study nodes with activity children into a new scrolled tree in the
 * CENTER area, then, after rewinding it, to fill the editable activity combo. The root node,
 * model, tree and scroll pane are superclass fields shared by initialize, createTree and
 * visualizzaAlbero, so initialize must run before any tree is built.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.controller.FiltroChiaviStudio;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class FrmPannelloCodiciAttivita extends AbstractTreePane implements GericoConstants {

    // Puntatore al contenitore dell'oggetto.

    private PannelloNuovaPosizione p_owner = null;

    // Combo in cui vengono visualizzati i codici attivita'.

    private JComboBox comboCodiceAttivita = null;

    /**
     * Built lazily by getLabelCodiceStudio; initialize stores the getter's result back here, so
     * both paths share one instance.
     */
    private JLabel ivjLabelCodiceStudio = null;

    /**
     * Study-code combo, created lazily by getComboBoxCodiceStudio; no items are added to it in
     * this class.
     */
    private JComboBox ivjComboBoxCodiceStudio = null;

    /**
     * Estensione dell'emumeration JDK.
     */
    private class ExtendedEnumeration implements Enumeration
    {
        /**
         * Row cursor into dati: nextElement reads the row at index and advances it, and restore
         * sets it back to 0.
         */
        private int index = 0;
        private String[][] dati;

        /**
         * Keeps the array as given; each row needs at least three columns because nextElement
         * reads columns 0 and 2.
         */
        public ExtendedEnumeration(String[][] dati) {
            this.dati = dati;
        }

        public boolean hasMoreElements() {
            // True while index is below the row count, so an empty array yields no elements at
            // all.
            if (index< dati.length) {
                return true;
            }
            return false;
        }

        public Object nextElement() {
            // Column 0 goes to the fourth constructor argument and column 2 to the fifth, the same
            // slot visualizzaAlbero fills with a study code when it sets the filter; the other
            // arguments stay null or 0. Calling this past the last row throws
            // ArrayIndexOutOfBoundsException.
            ChiaveStudio key = new ChiaveStudio(null, 0, dati[index][0], null, dati[index][2]);
            index++;
            return key;
        }

        /**
         * Rewinds to the first row so the same enumeration can be read again; visualiza relies on
         * this between the tree pass and the combo pass.
         */
        public void restore() {
            index = 0;
        }
    }

    /**
     * Chooses icons by node depth: the root (level 0) and study nodes (level 1) get an open or
     * closed folder depending on expansion, and activity nodes (level 2) get the activity icon.
     */
    private class NuovaPosizioneTreeRenderer extends DefaultTreeCellRenderer {
        ImageIcon cartellaStudioApertaIcon;
        ImageIcon cartellaStudioChiusaIcon;
        ImageIcon attivitaIcon;

        public NuovaPosizioneTreeRenderer() {
            // Icons are loaded from images inside the jar once per renderer; createTree makes a
            // new renderer, and so reloads them, each time a tree is built.
            LettoreRisorse lettoreRisorse=new LettoreRisorse();
            cartellaStudioApertaIcon = new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_folderopen.png"));
            cartellaStudioChiusaIcon = new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_folder.png"));
            attivitaIcon = new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_posizione.png"));
        }

        public Component getTreeCellRendererComponent(JTree tree,
                                                      Object value,
                                                      boolean selected,
                                                      boolean expanded,
                                                      boolean leaf,
                                                      int row,
                                                      boolean hasFocus) {


            // The superclass call sets text, colours and a default icon first; the switch below
            // only replaces the icon, so nodes deeper than level 2 keep the default one.
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

            // Every node must be a DefaultMutableTreeNode, otherwise this cast throws
            // ClassCastException.
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)value;
            int livello = currentNode.getLevel();

            switch (livello) {
                case 0:
                    if (expanded) {
                        setIcon(cartellaStudioApertaIcon);
                    } else {
                        setIcon(cartellaStudioChiusaIcon);
                    }
                    break;

                case 1:
                    if (expanded) {
                        setIcon(cartellaStudioApertaIcon);
                    } else {
                        setIcon(cartellaStudioChiusaIcon);
                    }
                    break;
                case 2:
                    setIcon(attivitaIcon);
                    break;

                default:
                    break;
            }

            return this;
        }
    }


    /**
     * Restituisce il pannello di ricerca del contenitore.
     */
    public FrmPannelloRicerca getRicercaPane () {
        // Delegates to the owner passed to the constructor; a null owner makes this throw
        // NullPointerException.
        return p_owner.getRicercaPane();
    }

    /**
     * Costruttore.
     *
     * @param i_owner Contenitore dell'oggetto.
     */
    public FrmPannelloCodiciAttivita(PannelloNuovaPosizione i_owner) {
        // The owner is stored before initialize runs; initialize builds only the top row, so the
        // tree area stays empty until setDati is called.
        p_owner = i_owner;
        initialize();
    }

    /**
     * Sets every listed GridBagConstraints field from the arguments, so each add in initialize
     * gives position, span, fill, anchor, weights and insets in one call.
     */
    private GridBagConstraints createGridBagConstraints(int gridx,int gridy,int gridwidth,int gridheight,int fill,int anchor,double weightx,double weighty,Insets insets){

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.gridwidth = gridwidth;
        gridBagConstraints.gridheight = gridheight;
        gridBagConstraints.fill = fill;
        gridBagConstraints.anchor = anchor;
        gridBagConstraints.weightx = weightx;
        gridBagConstraints.weighty = weighty;
        gridBagConstraints.insets = insets;

        return gridBagConstraints;

    }

    /**
     * Crea l'albero che conterra' gli studi selezionati.
     *
     * @return JTree Oggetto creato.
     */
    protected JTree createTree() {

        // Wraps rootNode, which initialize creates, so this must run only after initialize; each
        // call replaces the shared treeModel field.
        treeModel = new DefaultTreeModel(rootNode);

        JTree tree = new JTree(treeModel);

        tree.getAccessibleContext().setAccessibleName("Albero");
        tree.getAccessibleContext().setAccessibleDescription("Albero");

        tree.setEditable(false);

        // Only one node can be selected at a time.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Shows expand handles on the root's children, so study nodes can be opened and closed.
        tree.setShowsRootHandles(true);

        // Imposta il rendered per l'albero

        tree.setCellRenderer(new NuovaPosizioneTreeRenderer());

        return tree;
    }

    /**
     * Controlla se, data un stringa, esiste uno item nella
     * combo.
     *
     * @param codice
     */
    private boolean esisteItemCombo(String codice) {

        // Linear scan with exact, case-sensitive String.equals; every item must be a String or the
        // cast throws. A null codice or an empty combo gives false.
        int comboSize = comboCodiceAttivita.getItemCount();

        for (int i = 0; i < comboSize; i++) {
            if (((String)comboCodiceAttivita.getItemAt(i)).equals(codice))
                return true;
        }

        return false;
    }
    /**
     * Restituisce la combo utilizzata per la ricerca rapida per codice di attivita.
     *
     * @return JComboBox
     */
    public JComboBox getComboCodiciAttivita() {
        return comboCodiceAttivita;
    }
    /**
     * Restituisce il codice di attivita` nella combo.
     *
     * @return java.lang.String
     */
    public String getValueComboCodiceAttivita() {

        // Null before the combo exists; afterwards the current selection of the editable combo,
        // cast to String.
        if (comboCodiceAttivita == null)
            return null;

        return (String) comboCodiceAttivita.getSelectedItem();
    }

    /**
     * Inizializza l'oggetto.
     */
    private void initialize() {

        // Order matters: rootNode is created here before any tree is built, and only the NORTH row
        // is added; the CENTER area is filled later by visualizzaAlbero.
        setBackground(IConstGraphics.PANEL_SCELTA_POSIZIONE_CODICI_ATTIVITA_BG_COLOR);

        rootNode = new DefaultMutableTreeNode("Studi di settore");

        getAccessibleContext().setAccessibleName("Pannello Albero Codici Attività");
        getAccessibleContext().setAccessibleDescription("Pannello Albero Codici Attività");

        setLayout(new BorderLayout());



        // Costruisce la combo per la ricerca del codice di attivita.

        JLabel labelCodiceAttivita = new JLabel("Codice attività Ateco 2007");

        comboCodiceAttivita = new JComboBox();
        // Editable, so a code can be typed even if it is not in the list.
        comboCodiceAttivita.setEditable(true);

        comboCodiceAttivita.getAccessibleContext().setAccessibleName("Codici attivita");
        comboCodiceAttivita.getAccessibleContext().setAccessibleDescription("Codici attivita");

        // Goes through the lazy getters, which create the study-code label and combo and store
        // them in the fields.
        ivjLabelCodiceStudio = getLabelCodiceStudio();
        ivjComboBoxCodiceStudio = getComboBoxCodiceStudio();

        JPanel topLayout = new JPanel();

        topLayout.setBackground(IConstGraphics.PANEL_SCELTA_POSIZIONE_CODICI_ATTIVITA_BG_COLOR);

        topLayout.setLayout(new GridBagLayout());

        // The four controls sit in row 0, columns 0 to 3, with zero weights so they keep their
        // preferred sizes at the line start.
        topLayout.add(labelCodiceAttivita,
                createGridBagConstraints(0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.LINE_START, 0, 0 , new Insets(5, 5, 5, 5)));

        topLayout.add(comboCodiceAttivita,
                createGridBagConstraints(1, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.LINE_START, 0, 0 , new Insets(5, 5, 5, 5)));

        topLayout.add(ivjLabelCodiceStudio,
                createGridBagConstraints(2, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.LINE_START, 0, 0 , new Insets(5, 5, 5, 5)));

        topLayout.add(ivjComboBoxCodiceStudio,
                createGridBagConstraints(3, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.LINE_START, 0, 0 , new Insets(5, 5, 5, 5)));

        // Filler with no minimum or preferred size and a 32767 maximum; placed in column 4 with
        // weightx 1.0 it takes all extra width, which keeps the four controls packed to the left.
        javax.swing.Box.Filler filler = new Box.Filler(new Dimension(0, 0),
                new Dimension(0, 0),
                new Dimension(32767, 32767));

        topLayout.add(filler,
                createGridBagConstraints(4, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 0 , new Insets(0, 0, 0, 0)));

        add(topLayout, BorderLayout.NORTH);
    }

    public boolean isComboCodAttivitaValueDefault() {
        // True when nothing is selected, the state left by visulizzaItemCombo and by
        // setDefaultValueComboCodiceAttivita.
        if (((String)comboCodiceAttivita.getSelectedItem()) == null)
            return true;

        return false;
    }

    /**
     * Visuallizza l'elenco passato come parametro.
     *
     * @param dati Elenco da visualizzare.
     */
    public void setDati(String[][] dati) {
        // The enumeration wraps dati directly; the table from PosizioneSet.getAttDescrHash is used
        // only for the tree labels.
        ExtendedEnumeration e = new ExtendedEnumeration(dati);
        visualizza(e, PosizioneSet.getAttDescrHash());
    }

    /**
     * Imposta il valore iniziale della combo.
     */
    public void setDefaultValueComboCodiceAttivita() {
        // Passing null clears the selection, so isComboCodAttivitaValueDefault then returns true.
        setValueComboCodiceAttivita(null);

    }
    /**
     * Imposta il valore da vivualizzare nella combo.
     *
     * @param strCodAtt stringa valore per la ricerca.
     */
    public void setValueComboCodiceAttivita(String strCodAtt) {
        // Does nothing before the combo is built; because the combo is editable, setSelectedItem
        // also accepts a value that is not in the list.
        if (comboCodiceAttivita != null)
            comboCodiceAttivita.setSelectedItem(strCodAtt);
    }

    /**
     * Visualizza l'elenco passato come parametro.
     *
     * @param e                   Elenco da visualizzare.
     * @param descrizioniAttivita Tabelle delle descrizioni.
     */

    private void visualizza(ExtendedEnumeration e, Hashtable descrizioniAttivita) {

        visualizzaAlbero(e, descrizioniAttivita);

        // Both passes share e, so it must be rewound here, or the combo pass would start wherever
        // the tree pass left the cursor.
        e.restore();

        // Items are appended to whatever the combo already holds.
        visulizzaItemCombo(e);

        // NOTIFICA L'INTERFACE DI AVERE CAMBIATO L'INTERA GUI.
        updateUI();
    }

    private void visualizzaAlbero(ExtendedEnumeration e, Hashtable descrizioniAttivita) {
        // Each call builds a new tree and scroll pane and puts them in CENTER in place of the
        // previous ones.
        tree = createTree();

        // Selects the root right away; with single selection this is the only selected node.
        tree.setSelectionPath(new TreePath(rootNode));

        // Costruisce l'albero a partire dall'elenco.
        FiltroChiaviStudio filtroChiaviStudio = new FiltroChiaviStudio(e);

        // Outer loop: one level-1 node for each study code returned by the filter.
        Enumeration enumCodStudio = filtroChiaviStudio.codiciStudio();

        while (enumCodStudio.hasMoreElements()) {

            String codiceStudio = (String) enumCodStudio.nextElement();
            DefaultMutableTreeNode parentCodiceStudio = addObject(rootNode, codiceStudio, true);

            // Aggiunge il codice dell'attivita.
            filtroChiaviStudio.setFiltro(new ChiaveStudio(null, 0, null, null, codiceStudio));

            // The filter was just given a key holding only this study code, in the slot the
            // enumeration fills from column 2, and the codes read here become this study node's
            // children.
            Enumeration enumCodAttivita = filtroChiaviStudio.codiciAttivita();

            while (enumCodAttivita.hasMoreElements()) {

                String codiceAttivita = (String) enumCodAttivita.nextElement();

                // Looked up with the code as read, before the conversion below, so the table must
                // be keyed by the unconverted code; a missing key gives null and a label of the
                // form "converted code - null".
                String descrizioneAttivita = (String) descrizioniAttivita.get(codiceAttivita);

                // Converte il codice attivita' dal formato di specifica.
                codiceAttivita = UtilityGerico.getCodiceAttivitaDaSpecifica(codiceAttivita);

                // The tree shows the converted code, while visulizzaItemCombo puts the unconverted
                // codes into the combo.
                addObject(parentCodiceStudio, codiceAttivita + " - " + descrizioneAttivita, false);
            }

        }
        // Costruisce il pannello.
        if (scrollPane != null) remove(scrollPane);
        // Any previous scroll pane was removed just above, so CENTER holds only the new tree.
        scrollPane = new JScrollPane(tree);

        scrollPane.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
        scrollPane.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");

        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Aggiunge il pannello.
        add(scrollPane, BorderLayout.CENTER);
    }

    private void visulizzaItemCombo(ExtendedEnumeration e) {
        // Aggiunge ESCLUSIVAMENTE i codici in comboCodiceAttivita
        FiltroChiaviStudio filtroChiaviStudioAttivita = new FiltroChiaviStudio(e);
        // Reads codes from a new filter on the rewound enumeration; no study filter is set on it
        // here.
        Enumeration enumCodAttivita = filtroChiaviStudioAttivita.codiciAttivita();
        String codAttivita;
        while (enumCodAttivita.hasMoreElements()) {
            // Codes holding an uppercase X anywhere are left out; a lowercase x passes.
            codAttivita = (String) enumCodAttivita.nextElement();
            // Esclude i codici che contengono la lettera tecnica X.
            if (codAttivita.indexOf("X") == -1)
                comboCodiceAttivita.addItem(codAttivita);
        }
        // An editable combo selects the first item added to an empty list, so the selection is
        // cleared here to restore the empty default state.
        comboCodiceAttivita.setSelectedItem(null);
    }

    /**
     * This method initializes ivjComboBoxCodiceStudio
     *
     * @return JComboBox
     */
    public JComboBox getComboBoxCodiceStudio() {

        // Created only on the first call; later calls return the same combo.
        if (ivjComboBoxCodiceStudio == null) {

            ivjComboBoxCodiceStudio = new JComboBox();

            ivjComboBoxCodiceStudio.setName("ComboBoxCodiceStudio");

            ivjComboBoxCodiceStudio.getAccessibleContext().setAccessibleName("Codici studio");
            ivjComboBoxCodiceStudio.getAccessibleContext().setAccessibleDescription("Codici studio");

        }

        return ivjComboBoxCodiceStudio;
    }

    /**
     * This method initializes ivjLabelCodiceStudio
     *
     * @return JLabel
     */
    public JLabel getLabelCodiceStudio() {

        // Created on the first call with fixed text; later calls return the same label.
        if (ivjLabelCodiceStudio == null) {

            ivjLabelCodiceStudio = new JLabel();

            ivjLabelCodiceStudio.setName("LabelCodiceStudio");

            ivjLabelCodiceStudio.setText("Codice Studio");

        }

        return ivjLabelCodiceStudio;
    }

    /**
     * Permette la visualizzazione/nascondimento della combo di selezione del codice studio
     *
     * @param flag
     */
    public void setCodiciStudioVisible(boolean flag) {
        // Uses the getters so both controls exist even when called early; they are always hidden
        // or shown together.
        getLabelCodiceStudio().setVisible(flag);
        getComboBoxCodiceStudio().setVisible(flag);
    }

}
