/*
 * Builds a titled search panel in two stacked rows: a read-only explanatory text, and a row with a
 * label, a text field for an activity code and an icon button. Each child component is created
 * lazily by its getter and cached in a field. initialize pulls them in through those getters, so
 * calling a getter first gives the same instance that ends up on screen. The text field and button
 * getters are public so the caller can read the code and react to the button; no listener is
 * attached here.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

public class FrmPannelloRicerca extends JPanel {

    private JButton ivjButtonRicerca = null;

    private JTextField ivjTextFieldRicercaCodAttivita = null;

    private JPanel ivjRicercaPane = null;

    private JLabel ivjLabelRicerca = null;

    private JTextPane ivjJTextPane1 = null;

    /**
     * Builds the whole layout at once through initialize.
     */
    public FrmPannelloRicerca() {
        super();
        initialize();
    }

    public JButton getButtonRicerca() {
        // Each getter catches any Throwable and hands it to handleException, whose body is empty,
        // so a failure is silent and the getter may return null or a partly set up component.
        if (ivjButtonRicerca == null) {
            try {
                ivjButtonRicerca = new JButton();
                ivjButtonRicerca.setName("ButtonRicerca");
                ivjButtonRicerca.setPreferredSize(new java.awt.Dimension(54, 27));
                ivjButtonRicerca.setBorder(null);
                // The button has no text and no border, only the normal and rollover icons from
                // the jar; the action command lets a listener tell it apart by the string Ricerca.
                ivjButtonRicerca.setActionCommand("Ricerca");
                LettoreRisorse lettoreRisorse = new LettoreRisorse();
                ivjButtonRicerca.setIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/p_ricerca.gif")));
                ivjButtonRicerca.setRolloverIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/hp_ricerca.gif")));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonRicerca;
    }

    private GridLayout getFrmPannelloRicercaGridLayout() {
        GridLayout ivjFrmPannelloRicercaGridLayout = null;
        try {
            // Two rows and one column with 5 pixels between rows; a new layout is built on each
            // call rather than cached.
            ivjFrmPannelloRicercaGridLayout = new GridLayout(2, 1);
            ivjFrmPannelloRicercaGridLayout.setVgap(5);
            ivjFrmPannelloRicercaGridLayout.setHgap(0);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjFrmPannelloRicercaGridLayout;
    }

    private JTextPane getJTextPane1() {
        if (ivjJTextPane1 == null) {
            try {
                ivjJTextPane1 = new JTextPane();
                ivjJTextPane1.setName("JTextPane1");
                // Non-opaque and non-editable, so it reads like a multi-line label over the panel
                // background.
                ivjJTextPane1.setOpaque(false);
                ivjJTextPane1.setText("Se non conosci il nuovo codice corrispondente alla tua attività utilizza la seguente ricerca indicando il vecchio codice Atecofin 2004");
                ivjJTextPane1.setEditable(false);
                // Maximum width is Integer.MAX_VALUE and height 10, so in layouts that honour
                // maximum size it can stretch sideways but not in height.
                ivjJTextPane1.setMaximumSize(new java.awt.Dimension(2147483647, 10));
                ivjJTextPane1.setCaretColor(new java.awt.Color(0, 0, 0));
                // Caret, selection start and selection end are all set to the same offset, which
                // leaves an empty selection.
                ivjJTextPane1.setCaretPosition(134);
                // Font style 0 is plain; the label below uses 1, bold.
                ivjJTextPane1.setFont(new java.awt.Font("Verdana", 0, 12));
                ivjJTextPane1.setSelectionEnd(134);
                ivjJTextPane1.setMinimumSize(new java.awt.Dimension(1, 10));
                ivjJTextPane1.setSelectionStart(134);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextPane1;
    }

    private JLabel getLabelRicerca() {
        if (ivjLabelRicerca == null) {
            try {
                ivjLabelRicerca = new JLabel();
                ivjLabelRicerca.setName("LabelRicerca");
                ivjLabelRicerca.setText("Codice attività Atecofin 2004");
                ivjLabelRicerca.setMaximumSize(new java.awt.Dimension(150, 15));
                ivjLabelRicerca.setForeground(new java.awt.Color(0, 0, 0));
                ivjLabelRicerca.setFont(new java.awt.Font("Verdana", 1, 12));
                ivjLabelRicerca.setMinimumSize(new java.awt.Dimension(150, 15));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelRicerca;
    }

    private JPanel getRicercaPane() {
        // The field is assigned before the nested getRicercaPane calls below, so they return it at
        // once instead of recursing without end.
        if (ivjRicercaPane == null) {
            try {
                ivjRicercaPane = new JPanel();
                ivjRicercaPane.setName("RicercaPane");
                ivjRicercaPane.setLayout(getRicercaPaneFlowLayout());
                ivjRicercaPane.setMinimumSize(new java.awt.Dimension(359, 75));
                ivjRicercaPane.setOpaque(false);
                // The component name is passed as constraint, but FlowLayout ignores string
                // constraints, so placement follows call order: label, field, button.
                getRicercaPane().add(getLabelRicerca(), getLabelRicerca().getName());
                getRicercaPane().add(getTextFieldRicercaCodAttivita(), getTextFieldRicercaCodAttivita().getName());
                getRicercaPane().add(getButtonRicerca(), getButtonRicerca().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRicercaPane;
    }

    private FlowLayout getRicercaPaneFlowLayout() {
        FlowLayout ivjRicercaPaneFlowLayout = null;
        try {
            ivjRicercaPaneFlowLayout = new FlowLayout();
            // Left-aligned, with 15 pixels between components and 5 above and below.
            ivjRicercaPaneFlowLayout.setAlignment(FlowLayout.LEFT);
            ivjRicercaPaneFlowLayout.setVgap(5);
            ivjRicercaPaneFlowLayout.setHgap(15);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjRicercaPaneFlowLayout;
    }

    private FlowLayout getRicercaPaneTitleLayout() {
        FlowLayout ivjRicercaPaneFlowLayout = null;
        try {
            ivjRicercaPaneFlowLayout = new FlowLayout();
            // Same gaps as getRicercaPaneFlowLayout, but centred.
            ivjRicercaPaneFlowLayout.setAlignment(FlowLayout.CENTER);
            ivjRicercaPaneFlowLayout.setVgap(5);
            ivjRicercaPaneFlowLayout.setHgap(15);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjRicercaPaneFlowLayout;
    }

    public JTextField getTextFieldRicercaCodAttivita() {
        if (ivjTextFieldRicercaCodAttivita == null) {
            try {
                ivjTextFieldRicercaCodAttivita = new JTextField();
                ivjTextFieldRicercaCodAttivita.setName("TextFieldRicercaCodAttivita");
                // Minimum and preferred size are both 70 by 20, so FlowLayout keeps the field at
                // that width.
                ivjTextFieldRicercaCodAttivita.setMinimumSize(new java.awt.Dimension(70, 20));
                ivjTextFieldRicercaCodAttivita.setPreferredSize(new java.awt.Dimension(70, 20));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldRicercaCodAttivita;
    }

    /**
     * Empty body: each error routed here is dropped.
     */
    private void handleException(Throwable exception) {
    }

    private void initialize() {
        try {
            String titolo = "Ricerca Codice Attivita'";
            setName("FrmPannelloRicerca");
            setLayout(getFrmPannelloRicercaGridLayout());
            // Etched border with the title drawn on it, around both rows.
            TitledBorder border = BorderFactory.createTitledBorder(new javax.swing.border.EtchedBorder(), titolo);
            setBorder(border);
            setOpaque(true);
            // Add order decides the grid cell: text pane in the top row, search row below; the
            // name argument has no effect on GridLayout placement.
            add(getJTextPane1(), getJTextPane1().getName());
            add(getRicercaPane(), getRicercaPane().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
}
