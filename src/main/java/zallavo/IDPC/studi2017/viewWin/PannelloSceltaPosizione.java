/*
 * Abstract Swing panel for choosing a position: it stacks, top to bottom, the data-entry panel, a
 * selection component supplied by the subclass, and a bar with the Fine and Annulla buttons, each
 * inside a rounded coloured border. Both constructors build the layout first. The model
 * constructor then calls setModel, which binds the model's documents to the data-entry fields and
 * the code-study combo box. Child components are created lazily by their getters and cached in
 * fields, so each getter returns the same instance on every call.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.controller.PannelloSceltaPosizioneUI;
import zallavo.IDPC.studi2017.modelSession.SceltaPosizioneModel;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.view.swing.RoundedBorder;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public abstract class PannelloSceltaPosizione extends JPanel {

    /**
     * Set only through setModel, so it stays null when the panel is built with the no-argument
     * constructor.
     */
    protected SceltaPosizioneModel model = null;
    protected PannelloInserimentoDatiPosizione pannelloInserimentoDatiPosizione = null;
    /**
     * Cached result of createComponentSelezione; setModel casts it to FrmPannelloCodiciAttivita.
     */
    private JComponent componentSelezione = null;
    /**
     * Created lazily by getStatusBar; this class only reads and writes its text.
     */
    private JLabel statusBar = null;
    private FrmPannelloRicerca ricercaPane = null;
    private JPanel ivjBottonieraJP = null;
    private JButton ivjButtonAnnulla = null;
    private JButton ivjButtonFine = null;

    public  PannelloSceltaPosizione() {
        super();
        initialize();
    }

    /**
     * initialize must run before setModel, because setModel writes into the data-entry panel and
     * selection component that initialize creates.
     */
    public  PannelloSceltaPosizione(SceltaPosizioneModel model) {
        super();
        initialize();
        setModel(model);
    }

    /**
     * Called once, from initialize inside the constructor, before the subclass's own field
     * initializers have run, so an implementation must not depend on its instance fields; setModel
     * also requires the result to be a FrmPannelloCodiciAttivita.
     */
    protected abstract  JComponent createComponentSelezione();

    private FrmPannelloRicerca createRicercaPane() {

        ricercaPane = new FrmPannelloRicerca();

        return ricercaPane;
    }

    public  JComponent getComponentSelezione() {
        if (componentSelezione == null) {
            componentSelezione = createComponentSelezione();
        }
        return componentSelezione;
    }

    public SceltaPosizioneModel getModel() {
        return model;
    }

    public PannelloInserimentoDatiPosizione getPannelloInserimentoDatiPosizione() {
        if (pannelloInserimentoDatiPosizione == null) {            
            pannelloInserimentoDatiPosizione = new  PannelloInserimentoDatiPosizione();
        }
        return pannelloInserimentoDatiPosizione;
    }

    public FrmPannelloRicerca getRicercaPane() {
        if (ricercaPane == null) {
            ricercaPane = createRicercaPane();
        }
        return ricercaPane;
    }

    private JLabel getStatusBar() {
        if (statusBar == null) {
            statusBar = new JLabel();
            statusBar.setName("StatusBar");
            statusBar.setText("");
            statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
            // A preferred width of 0 leaves the width to the enclosing layout, while the height is
            // fixed at 20 pixels.
            statusBar.setPreferredSize(new Dimension(0, 20));
        }
        return statusBar;
    }

    public String getTextStatusBar() {
        return getStatusBar().getText();
    }

    /**
     * JPanel's constructor calls updateUI, which looks up the delegate by this ID, so an
     * implementation must return its value without relying on subclass fields.
     */
    @Override
    public abstract String getUIClassID();

    /**
     * Prints the stack trace to standard output and swallows the error, so a failure in initialize
     * leaves a partly built panel instead of failing the constructor.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
        exception.printStackTrace(System.out);
    }

    private void initialize() {
        try {
            // One GridBagConstraints is reused for all three rows, so anchor, weightx, insets and
            // fill carry over and only gridy and weighty change between adds.
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();

            setBackground(IConstGraphics.PANEL_SCELTA_POSIZIONE_BG_COLOR);
            setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            setLayout(gbl);

            JPanel wrapperPanInserimentoDati = new JPanel();
            wrapperPanInserimentoDati.setOpaque(false);
            wrapperPanInserimentoDati.setLayout(new BoxLayout(wrapperPanInserimentoDati, BoxLayout.PAGE_AXIS));
            wrapperPanInserimentoDati.setBorder(new RoundedBorder(IConstGraphics.PANEL_SCELTA_POSIZIONE_INSERIMENTO_DATI_BG_COLOR, 10, true));
            // This getter call is what creates pannelloInserimentoDatiPosizione, which setModel
            // later reads directly through the field.
            wrapperPanInserimentoDati.add(getPannelloInserimentoDatiPosizione());

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gbc.fill = GridBagConstraints.BOTH;

            this.add(wrapperPanInserimentoDati, gbc);

            JPanel wrapperPanCodiciAttivita = new JPanel();
            wrapperPanCodiciAttivita.setOpaque(false);
            wrapperPanCodiciAttivita.setLayout(new BoxLayout(wrapperPanCodiciAttivita, BoxLayout.PAGE_AXIS));
            wrapperPanCodiciAttivita.setBorder(new RoundedBorder(IConstGraphics.PANEL_SCELTA_POSIZIONE_CODICI_ATTIVITA_BG_COLOR, 10, true));
            wrapperPanCodiciAttivita.add(getComponentSelezione());

            gbc.gridx = 0;
            gbc.gridy = 1;
            // The selection row is the only one with vertical weight, so it takes all extra height
            // when the panel grows.
            gbc.weighty = 1.0;

            this.add(wrapperPanCodiciAttivita, gbc);

            JPanel wrapperPanBottoniera = new JPanel();
            wrapperPanBottoniera.setOpaque(false);
            wrapperPanBottoniera.setLayout(new BoxLayout(wrapperPanBottoniera, BoxLayout.PAGE_AXIS));
            wrapperPanBottoniera.setBorder(new RoundedBorder(IConstGraphics.PANEL_SCELTA_POSIZIONE_BOTTONIERA_BG_COLOR, 10, true));
            wrapperPanBottoniera.add(getBottonieraJP());

            gbc.gridx = 0;
            gbc.gridy = 2;
            // Reset to 0 so the button bar stays at its preferred height instead of sharing extra
            // space.
            gbc.weighty = 0.0;

            this.add(wrapperPanBottoniera, gbc);

        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * model must not be null, because its getters are called directly. The fields are given the
     * model's own Document and ComboBoxModel objects, so typing in them changes the model without
     * a copy step. The cast of the selection component throws ClassCastException if the subclass
     * did not supply a FrmPannelloCodiciAttivita.
     */
    public void setModel(SceltaPosizioneModel model) {

        this.model = model;
        pannelloInserimentoDatiPosizione.getCodiceFiscale().setDocument(model.getCodiceFiscaleModel());
        pannelloInserimentoDatiPosizione.getAnno().setDocument(model.getAnnoModel());
        pannelloInserimentoDatiPosizione.getCodiceAttivita().setDocument(model.getCodiceAttivitaModel());

        (( FrmPannelloCodiciAttivita) getComponentSelezione()).getComboBoxCodiceStudio().setModel(model.getCodiciStudioModel());

        pannelloInserimentoDatiPosizione.getProgressivo().setDocument(model.getProgressivoModel());

    }

    public void setTextStatusBar(String str) {
        getStatusBar().setText(str);
    }

    public void setUI(PannelloSceltaPosizioneUI ui) {

        super.setUI(ui);
    }

    /**
     * The delegate is cast, so the UI class registered in UIManager for getUIClassID must be a
     * PannelloSceltaPosizioneUI.
     */
    @Override
    public void updateUI() {
        setUI(( PannelloSceltaPosizioneUI) UIManager.getUI(this));
    }

    public javax.swing.JPanel getBottonieraJP() {
        
        if (ivjBottonieraJP == null) {
            ivjBottonieraJP = new javax.swing.JPanel();
            ivjBottonieraJP.getAccessibleContext().setAccessibleName("Pannello Bottoniera");
            ivjBottonieraJP.getAccessibleContext().setAccessibleDescription("Pannello Bottoniera");
            ivjBottonieraJP.setName("BottonieraJP");
            ivjBottonieraJP.setLayout(new GridBagLayout());
            ivjBottonieraJP.setOpaque(true);
            ivjBottonieraJP.setBackground(IConstGraphics.PANEL_SCELTA_POSIZIONE_BOTTONIERA_BG_COLOR);
            // Both buttons get weightx 1.0, so the extra width is split evenly between their two
            // cells, and fill NONE keeps each one at its preferred 75x35 size; Fine sits in column
            // 0 on the left and Annulla in column 1.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.insets = new Insets(10, 10, 10, 10);
            gbc.fill = GridBagConstraints.NONE;
            ivjBottonieraJP.add(getButtonFine(), gbc);

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 1;
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.insets = new Insets(10, 10, 10, 10);
            gbc.fill = GridBagConstraints.NONE;
            ivjBottonieraJP.add(getButtonAnnulla(), gbc);
        }
        return ivjBottonieraJP;
    }

    public  JButton getButtonAnnulla() {

        if (ivjButtonAnnulla == null) {

            ivjButtonAnnulla = new  JButton();

            ivjButtonAnnulla.setName("ButtonAnnulla");
            ivjButtonAnnulla.getAccessibleContext().setAccessibleName("Annulla");
            ivjButtonAnnulla.getAccessibleContext().setAccessibleDescription("Annulla");
            ivjButtonAnnulla.setPreferredSize(new Dimension(75, 35));
            // No border and a zero margin leave the icon as the button's whole appearance.
            ivjButtonAnnulla.setBorder(null);
            ivjButtonAnnulla.setMargin(new Insets(0, 0, 0, 0));

            ivjButtonAnnulla.setOpaque(false);
            LettoreRisorse lettoreRisorse = new LettoreRisorse();
            // The nested getter call returns the field assigned above, so it does not recurse
            // again. Both icons are read from jar resources, and the rollover icon shows while the
            // pointer is over the button.
            getButtonAnnulla().setIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/p_annulla.gif")));
            getButtonAnnulla().setRolloverIcon(
                    new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/hp_annulla.gif")));

        }
        return ivjButtonAnnulla;
    }

    public  JButton getButtonFine() {

        if (ivjButtonFine == null) {

            ivjButtonFine = new  JButton();

            ivjButtonFine.setName("ButtonFine");
            ivjButtonFine.getAccessibleContext().setAccessibleName("Pulsante fine");
            ivjButtonFine.getAccessibleContext().setAccessibleDescription("fine");
            ivjButtonFine.setPreferredSize(new Dimension(75, 35));
            ivjButtonFine.setBorder(null);
            ivjButtonFine.setMargin(new Insets(0, 0, 0, 0));

            ivjButtonFine.setOpaque(false);
            LettoreRisorse lettoreRisorse = new LettoreRisorse();
            // Same pattern as getButtonAnnulla: the plain icon and the rollover icon are loaded
            // from jar resources.
            getButtonFine().setIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/p_ok.gif")));
            getButtonFine().setRolloverIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/hp_ok.gif")));

        }
        return ivjButtonFine;
    }
}
