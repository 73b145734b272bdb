/*
 * Swing panel used to open, delete or transfer saved positions; the mode string given to the
 * constructor picks which of the three, and that mode then decides the model, the search-combo
 * contents, the action button's icon and command, and whether a list selection enables the button.
 * The constructor sets the mode, builds the model, lays out three rounded blocks (search combos,
 * results list, buttons) and then installs the UI delegate registered in the static block. Rows
 * given to setDati are reordered into risultati, and setApriPosizioneModel later reads a chosen
 * row back from risultati to build a new one-row model key.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.controller.PannelloApriEliminaPosizioneUI;
import zallavo.IDPC.studi2017.controller.PannelloSceltaPosizioneUI;
import zallavo.IDPC.studi2017.modelSession.ApriPosizioneModel;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.view.swing.RoundedBorder;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PannelloApriEliminaPosizione extends JPanel 
													implements ListSelectionListener, GericoConstants {
	/**
	 * Mode codes held in tipoPannello; the constructor maps the mode string onto one of these
	 * three.
	 */
	public static final int APRI = 0;
	public static final int ELIMINA = 1;
	public static final int TRASFERISCI = 2;
	/**
	 * Column indexes of the reordered rows held in risultati.
	 */
	public static final int COLONNA_CODICEFISCALE = 0;
	public static final int COLONNA_CODICEATTIVITA = 1;
	public static final int COLONNA_PROGRESSIVO = 2;
	public static final int COLONNA_ANNO = 3;
	public static final int COLONNA_DENOMINAZIONE = 4;
	public static final int COLONNA_CODICESTUDIO = 5;
	
	private static final String  uiClassID = "PannelloApriEliminaPosizioneUI";
	
	/**
	 * Set once in the constructor; creaModello, caricaRicercaPanel, getActionButton, valueChanged
	 * and the results list all read it, so it must be assigned before any of them runs.
	 */
	private int tipoPannello;
	
	private JComboBox codFiscPI;
	private JComboBox codAtt;
	private JComboBox studio ;
	private JComboBox congruita;
	private JButton actionButton;
	private JButton annullaButton;
	
	private PannelloListaPosizioni panListaRisultati;
	private String titoloPanel;

	/**
	 * Rows after reordering by setDati; stays null until setDati runs, and setApriPosizioneModel
	 * reads it by row index.
	 */
	private String[][] risultati;

	protected ApriPosizioneModel apriEliminaModel = null;
	private JComponent componentSelezione = null;

	private FrmApriEliminaPosizione owner;
	
	static {
		// Maps uiClassID to the delegate class name so that UIManager.getUI(this), which asks
		// getUIClassID for the key, can build the delegate installed by updateUI.
		UIManager.put(uiClassID,"zallavo.IDPC.studi2017.controller.PannelloApriEliminaPosizioneUI");		
	}

	PannelloApriEliminaPosizione(String tipo,FrmApriEliminaPosizione owner) {
		super();
		setOwner(owner);
		
		// The match ignores case, and any string other than Apri or Elimina, including an unknown
		// one, falls through to TRASFERISCI.
		if (tipo.equalsIgnoreCase("Apri"))
			this.tipoPannello=APRI;
		else if (tipo.equalsIgnoreCase("Elimina"))
			this.tipoPannello=ELIMINA;
		else 
			this.tipoPannello=TRASFERISCI;
		
		
		// Must follow the mode assignment, because creaModello narrows the model to transferable
		// positions only in TRASFERISCI mode.
		setModel(creaModello());

		initialize();
		// Runs last so the delegate is installed on a panel whose children and model already
		// exist.
		updateUI();
	}
	
	void  initialize (){
		
		// One GridBagLayout instance serves this panel, panCampiRicerca and panTastiAzione; it
		// keeps constraints per component, so sharing it works as long as each component is added
		// with its own constraints.
		GridBagLayout       gbl = new GridBagLayout();
		GridBagConstraints gbc   = new GridBagConstraints();

		setBackground(IConstGraphics.PANEL_APRI_ELIMINA_TRASFERISCI_BG_COLOR);
		
		setBorder(BorderFactory.createEmptyBorder(
													10,10,10,10));
		
		
		
		setLayout ( gbl );
		
		JPanel wrapperPanCampiRicerca = new JPanel();
		wrapperPanCampiRicerca.setOpaque(false);
		wrapperPanCampiRicerca.setLayout(new BoxLayout(wrapperPanCampiRicerca, BoxLayout.PAGE_AXIS));
		wrapperPanCampiRicerca.setBorder(new RoundedBorder(
															IConstGraphics.PANEL_APRI_ELIMINA_TRASFERISCI_CAMPI_RICERCA_BG_COLOR, 
															10,
															true));
		
		
		JPanel panCampiRicerca = new JPanel();
		panCampiRicerca.setBackground(IConstGraphics.PANEL_APRI_ELIMINA_TRASFERISCI_CAMPI_RICERCA_BG_COLOR);
		panCampiRicerca.setLayout ( gbl );
		
		JLabel labCodFiscPI = new JLabel("Codice fiscale / Partita IVA : ");
		JLabel labCodAtt = new JLabel("Codice attivit\u00e0 : ");
		JLabel labStudio = new JLabel("Studio : ");
		JLabel labCongruita = new JLabel("Congruit\u00e0 : ");
		
		// The combos must exist before caricaRicercaPanel fills them on the next call.
		codFiscPI = new JComboBox <String>();
		codAtt = new JComboBox<String>();
		studio = new JComboBox<String>();
		congruita = new JComboBox <String>();
		
		this.caricaRicercaPanel();
		
		int row=0;
		// ---------- row 1 -------------------------------------------------
		

		gbc.anchor  = GridBagConstraints.NORTHWEST;
		gbc.gridx	= 0;		
		gbc.gridy 	= row;
		gbc.ipadx	= 0;		
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill    = GridBagConstraints.NONE;
		gbc.insets  = new Insets(2,2,2,2);
		panCampiRicerca.add(labCodFiscPI ,  gbc);
		
		gbc.gridx 	= 1;
		// Post-increment: the value combo uses the current row, then row advances so the next
		// label starts a new line, giving rows 0 to 3 for the four filters.
		gbc.gridy 	= row++;
		gbc.ipadx	= 4;		
		gbc.weightx = 1.0;		
		gbc.weighty = 0.0;
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(codFiscPI,  gbc);
		
		gbc.gridx 	= 0;
		gbc.gridy 	= row;
		gbc.ipadx	= 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(labCodAtt, gbc);
		
		gbc.gridx 	= 1;
		gbc.gridy 	= row++;
		gbc.ipadx	= 4;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;	
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(codAtt, gbc);
		
		gbc.gridx 	= 0;
		gbc.gridy 	= row;
		gbc.ipadx	= 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(labStudio, gbc);
		
		gbc.gridx 	= 1;
		gbc.gridy 	= row++;
		gbc.ipadx	= 4;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;	
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(studio, gbc);
		
		gbc.gridx 	= 0;
		gbc.gridy 	= row;
		gbc.ipadx	= 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(labCongruita, gbc);
		
		gbc.gridx 	= 1;
		// Last row, so row is not incremented here.
		gbc.gridy 	= row;
		gbc.ipadx	= 4;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;	
		gbc.fill    = GridBagConstraints.NONE;
		panCampiRicerca.add(congruita, gbc);
		
		
		JPanel wrapperPanListaRisultati = new JPanel();
		wrapperPanListaRisultati.setOpaque(false);
		wrapperPanListaRisultati.setLayout(new BoxLayout(wrapperPanListaRisultati, BoxLayout.PAGE_AXIS));
		wrapperPanListaRisultati.setBorder(new RoundedBorder(
										IConstGraphics.PANEL_APRI_ELIMINA_TRASFERISCI_LISTA_POSIZIONI_BG_COLOR, 
										10,
										true));
		
		// getPanListaRisultati creates the list lazily with this panel and the current mode.
		wrapperPanListaRisultati.add(getPanListaRisultati());
		
		
		JPanel wrapperPanTastiAzione = new JPanel();
		wrapperPanTastiAzione.setOpaque(false);
		wrapperPanTastiAzione.setLayout(new BoxLayout(wrapperPanTastiAzione, BoxLayout.PAGE_AXIS));
		wrapperPanTastiAzione.setBorder(new RoundedBorder(
															IConstGraphics.PANEL_APRI_ELIMINA_TRASFERISCI_BOTTONIERA_BG_COLOR, 
															10,
															true));
		
		JPanel panTastiAzione = new JPanel();
		panTastiAzione.setBackground(IConstGraphics.PANEL_APRI_ELIMINA_TRASFERISCI_BOTTONIERA_BG_COLOR);
		panTastiAzione.setLayout ( gbl );
		
		gbc.anchor  = GridBagConstraints.CENTER;
		gbc.gridx	= 0;		
		gbc.gridy 	= 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets  = new Insets(10,10,10,10);
		gbc.fill    = GridBagConstraints.NONE;
		// The action button is created disabled here and only valueChanged can enable it.
		panTastiAzione.add(this.getActionButton(),  gbc);
		
		gbc.anchor  = GridBagConstraints.CENTER;
		gbc.gridx	= 1;		
		gbc.gridy 	= 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets  = new Insets(10,10,10,10);
		gbc.fill    = GridBagConstraints.NONE;
		
		panTastiAzione.add(this.getAnnullaButton(),  gbc);
		
		
		
		//------------------------panel generale------------------------------------/
		
		gbc.anchor 	= GridBagConstraints.CENTER;
		gbc.gridx 	= 0;
		gbc.gridy 	= 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets  = new Insets(5,5,5,5);
		gbc.fill    = GridBagConstraints.BOTH;
		wrapperPanCampiRicerca.add(panCampiRicerca);
		add(wrapperPanCampiRicerca ,gbc);
		
		gbc.anchor 	= GridBagConstraints.CENTER;
		gbc.gridx 	= 0;
		gbc.gridy 	= 1;
		gbc.weightx = 1.0;
		// Only the results row has vertical weight, so any extra height goes to the list while the
		// search and button blocks keep their preferred height.
		gbc.weighty = 1.0;
		gbc.insets  = new Insets(5,5,5,5);
		gbc.fill    = GridBagConstraints.BOTH;
		add(wrapperPanListaRisultati,gbc);
		
		gbc.anchor 	= GridBagConstraints.CENTER;
		gbc.gridx 	= 0;
		gbc.gridy 	= 2;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.insets  = new Insets(5,5,5,5);
		gbc.fill    = GridBagConstraints.BOTH;
		wrapperPanTastiAzione.add(panTastiAzione);
		add(wrapperPanTastiAzione,gbc);
		
		
	}
	
	/**
	 * Lazy creation; the instance built here is shared by initialize, setDati and
	 * getIndiciSelezionati.
	 */
	public PannelloListaPosizioni getPanListaRisultati() {
		if (this.panListaRisultati==null) {
			panListaRisultati= new PannelloListaPosizioni(this,tipoPannello);
		}
		return panListaRisultati;
	}
	
	/**
	 * @param titoloPanel The titoloPanel to set.
	 */
	public void setTitoloPanel(String titoloPanel) {
		this.titoloPanel = titoloPanel;
	}
	
	/**
	 * @return Returns the titoloPanel.
	 */
	public String getTitoloPanel() {
		return this.titoloPanel;
	}
	
	public ApriPosizioneModel getApriPosizioneModel(){
		return apriEliminaModel;
	}
	
	
	/**
	 * Returns the componentSelezione attribute, creating it on first use.
	 * @return  the component used to display the AlberoSelezione hierarchy
	 */
	public JComponent getComponentSelezione() {
		if (componentSelezione==null) {
			componentSelezione = createComponentSelezione();
		}
		return componentSelezione;
	}
	/**
	 * @return a JComponent used to display the AlberoSelezione
	 */
	protected JComponent createComponentSelezione() {
		return new FrmAlbero();
	}
	
	
	

	public void setModel(ApriPosizioneModel model){
		this.apriEliminaModel = model;
	}

	/**
	 * Un model nuovo con tutte le posizioni salvate; per il trasferimento solo quelle
	 * trasferibili.
	 */
	ApriPosizioneModel creaModello(){
		ApriPosizioneModel model = new ApriPosizioneModel();
		if (tipoPannello==TRASFERISCI)
			model.selezionaPosizioniTrasferibili();
		return model;
	}
	
	public String getUIClassID(){
		return uiClassID;
	}
	
	public void setUI(PannelloSceltaPosizioneUI ui) {
		super.setUI(ui);
	}
	
	/**
	 * getUI picks the delegate from getUIClassID; the cast fails if the registered class is not a
	 * PannelloApriEliminaPosizioneUI.
	 */
	public void updateUI() {
		setUI((PannelloApriEliminaPosizioneUI)UIManager.getUI(this));
	}
	
	/**
	 * String[][] - contiene i dati presenti nella lista;
	 * le colonne vengono riordinate prima di passarle alla lista dei risultati
	 * @param dati
	 */
	public void setDati(String[][] dati) {
		// Each input row must have at least five entries (indexes 0 to 4); output rows always have
		// six.
		risultati = new String[dati.length][6];
		
		for (int i = 0; i < dati.length; i++) {
			// Input columns are moved as 0 to 0, 2 to 1, 4 to 2, 1 to 3 and 3 to 5, so for an
			// input row {A,B,C,D,E} the stored row reads A, C, E, B, then D in slot 5.
			risultati[i][0] = dati[i][0];
			risultati[i][1] = dati[i][2];
			risultati[i][2] = dati[i][4];
			risultati[i][5] = dati[i][3];
			risultati[i][3] = dati[i][1];
		}
		this.getPanListaRisultati().setDati(risultati);
	}
	
	
	/**
	 * crea i combo del pannello di ricerca
	 */
	public void caricaRicercaPanel(){
		
		//inizialmente svuotati
		this.codFiscPI.removeAllItems();
		this.codAtt.removeAllItems();
		this.studio.removeAllItems();
		this.congruita.removeAllItems();
		
		// The leading empty entry in every combo stands for no filter; formattaTitoloStampaElenchi
		// treats an empty selection the same way.
		this.codFiscPI.addItem("");
		this.codAtt.addItem("");
		this.studio.addItem("");
		this.congruita.addItem("");
		
		this.congruita.addItem("Posizioni congrue");
		this.congruita.addItem("Posizioni non congrue");
		this.congruita.addItem("Posizioni non calcolate");
		
		PosizioneSet posizioneSet=new PosizioneSet();
		Vector posizioniSalvate = posizioneSet.getDocumenti();
				
		// With no saved positions, only the empty entry and the three fixed congruity choices are
		// offered.
		if (posizioniSalvate!=null && posizioniSalvate.size()>0){
			
			// TreeSets sort the codes and drop duplicates, so each code appears once in ascending
			// order.
			TreeSet<String> codFiscSet=new TreeSet<String>();
			TreeSet<String> codStudioSet=new TreeSet<String>();
			TreeSet<String> codAttSet=new TreeSet<String>();
			
			for (int i=0;i<posizioniSalvate.size();i++){
				RigaPosizioneSet rigas=(RigaPosizioneSet) posizioniSalvate.elementAt(i);
				// A row counts only if not deleted; in TRASFERISCI mode it must also be not yet
				// transferred and not have model year 2016, while the other modes ignore both of
				// these tests.
				if (rigas.getFlagEliminato().equalsIgnoreCase("0") 
						&& (tipoPannello!=PannelloApriEliminaPosizione.TRASFERISCI||rigas.getFlagTrasferito().equalsIgnoreCase("0")) 
						&& !(tipoPannello==PannelloApriEliminaPosizione.TRASFERISCI && rigas.getAnnomodello().equalsIgnoreCase(Integer.toString(2016)))){
					//in apertura - eliminazione  carico solo se non sono eliminati
					codFiscSet.add(rigas.getCodFiscale());
					codStudioSet.add(rigas.getCodStudio());
					codAttSet.add(rigas.getCodiceAttivita());
				}
			}
			
			//inserisco i valori trovati nei rispettivi combo
			if (!codFiscSet.isEmpty()){
				
				// The set never holds two equal strings, so first and last are the same object
				// only when one element is left; for {A,B,C} the loop adds A and B, and the line
				// after it adds C.
				while (codFiscSet.first()!=codFiscSet.last()){
					this.codFiscPI.addItem(codFiscSet.first());
					codFiscSet.remove(codFiscSet.first());	
				}
				this.codFiscPI.addItem(codFiscSet.first());
			}
			
			if (!codAttSet.isEmpty()) {
	
				// The emptiness test cannot stop the loop early, because removing an element
				// always leaves at least the last one behind.
				while (codAttSet.first()!=codAttSet.last() && !codAttSet.isEmpty()){
					this.codAtt.addItem(codAttSet.first());
					codAttSet.remove(codAttSet.first());
				}
				this.codAtt.addItem(codAttSet.first());
			}
			
			if (!codStudioSet.isEmpty()){
				
				while (codStudioSet.first()!=codStudioSet.last() && !codStudioSet.isEmpty()){
					this.studio.addItem(codStudioSet.first());
					codStudioSet.remove(codStudioSet.first());
				}
				// After the loop one element always remains, so this guard always passes.
				if (!codStudioSet.isEmpty()) 
					this.studio.addItem(codStudioSet.first());
			}
				
			
			
		}
		
	}
	
	/**
	 * The locals are filled only on the first call; later calls return the cached button
	 * unchanged.
	 */
	public JButton getActionButton() {
		String name = "";
		String tooltip = "";
		String icona = "";
		String iconaRoll = "";
		String act = "";
		
		
		if (actionButton==null) {
			actionButton = new JButton();
			// Each mode gets its own accessible name, icon pair and action command; the command
			// string is what distinguishes the three actions to a listener.
			switch (tipoPannello){
				case APRI:
					name = "Apri";
					tooltip = "Apri";
					icona = "/zallavo/IDPC/studi2017/risorse/immagini/p_aprimodifica.gif";
					iconaRoll = "/zallavo/IDPC/studi2017/risorse/immagini/hp_aprimodifica.gif";
					act = "APRI";
					break;
				case ELIMINA:
					name = "Elimina";
					tooltip = "Elimina";
					icona = "/zallavo/IDPC/studi2017/risorse/immagini/p_elimina.gif";
					iconaRoll = "/zallavo/IDPC/studi2017/risorse/immagini/hp_elimina.gif";
					act = "ELIMINA";
					break;
				case TRASFERISCI:
					name = "Pulsante Trasferimento";
					tooltip = "Trasferimento";
					icona = "/zallavo/IDPC/studi2017/risorse/immagini/p_trasferimento.gif";
					iconaRoll = "/zallavo/IDPC/studi2017/risorse/immagini/hp_trasferimento.gif";
					act = "TRASFERISCI";
					break;
			}
			
			actionButton.getAccessibleContext().setAccessibleName(name);			
			actionButton.getAccessibleContext().setAccessibleDescription(tooltip);
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			actionButton.setIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar(icona)));
			actionButton.setRolloverIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar(iconaRoll)));
			actionButton.setBorder(null);
			// Starts disabled until a list selection enables it in APRI mode.
			actionButton.setEnabled(false);
			
			actionButton.setActionCommand(act);
		}
		return actionButton;
	}
	
	public JButton getAnnullaButton() {
		if (annullaButton==null) {
			annullaButton = new JButton();
			
			annullaButton.getAccessibleContext().setAccessibleName("Annulla");			
			annullaButton.getAccessibleContext().setAccessibleDescription("Annulla");
			
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			annullaButton.setIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/p_annulla.gif")));
			annullaButton.setRolloverIcon(new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/hp_annulla.gif")));
			annullaButton.setBorder(null);
			annullaButton.setEnabled(true);
			
			annullaButton.setActionCommand("annulla");
		}
		return annullaButton;
	}
	
	
	/**
	 * Delegates to the results list, which owns the selection state.
	 */
	public Vector getIndiciSelezionati(){
		return this.getPanListaRisultati().getIndiciSelezionati();
	}
	
	public String[][] getRisultati() {
		return risultati;
	}
	
	
	
	public JComboBox getCodFiscPI() {
		return codFiscPI;
	}

	public JComboBox getCodAtt() {
		return codAtt;
	}

	public JComboBox getStudio() {
		return studio ;
	}

	public JComboBox getCongruita() {
		return congruita;
	}
	
	/**
	 * Assegna i dati selezionati dal pannello al relativo modello
	 * @param posizioneSelezionata
	 */
	public void setApriPosizioneModel(int posizioneSelezionata){
		
		// Builds a five-slot key back in the input column order: slots 0, 1, 2 and 4 take input
		// columns 0, 1, 2 and 4 from the stored row, while slot 3 is left empty.
		String[][] chiave = new String[1][5];
		chiave[0][0] = risultati[posizioneSelezionata][0];
		chiave[0][1] = risultati[posizioneSelezionata][3];
		chiave[0][2] = risultati[posizioneSelezionata][1];
		chiave [0][3] = "";
		
		chiave[0][4] = risultati[posizioneSelezionata][2];
		// Replaces the model built by the constructor, so later getApriPosizioneModel calls return
		// this new one.
		apriEliminaModel = new ApriPosizioneModel(chiave);
		
	}
	
	/**
	 * Only APRI mode enables the button here, and nothing in this method disables it again;
	 * actionButton must already exist, which initialize ensures.
	 */
	public void valueChanged(ListSelectionEvent e) {
		
		if (tipoPannello==APRI) {
			actionButton.setEnabled(true);
			}		
	}
	
	public void setOwner(FrmApriEliminaPosizione owner) {
		this.owner = owner;
	}

	public FrmApriEliminaPosizione getOwner() {
		return owner;
	}

	/**
	 * Always returns true without printing anything.
	 */
	public boolean stampa(){
		return true;
		
	}
	
	/**
	 * Appends one labelled part for each combo whose selection is not empty, or "tutte le
	 * posizioni" when all four are empty; for example, activity 123 alone gives "Elenco posizioni
	 * - Cod.Att.: 123".
	 */
	private String formattaTitoloStampaElenchi(){
		
		String titolo = "Elenco posizioni - ";
		
		boolean tutteLePosizioni = true;
		
		String attivita = (String)codAtt.getSelectedItem();
		if (!attivita.equals("")){
			titolo += "Cod.Att.: "+attivita;
			tutteLePosizioni = false;
		}	
		
		String fiscale = (String)codFiscPI.getSelectedItem();
		if (!fiscale.equals("")){
			titolo += "C.F.: "+fiscale;
			tutteLePosizioni = false;
		}
		
		String codStudio = (String)studio.getSelectedItem();
		if (!codStudio.equals("")){
			titolo += "Studio: "+codStudio;
			tutteLePosizioni = false;
		}
		
		String congr = (String)congruita.getSelectedItem();
		if (!congr.equals("")){
			titolo += congr.toLowerCase();
			tutteLePosizioni = false;
		}
		
		if (tutteLePosizioni)
			titolo += "tutte le posizioni";
		
		return titolo;
	}
	

}
