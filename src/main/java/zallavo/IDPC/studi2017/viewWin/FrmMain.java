/*
 * Builds and holds the application's main Swing window: a menu bar of five menus, a toolbar of
 * icon buttons with a hidden font-size panel, and a status label at the bottom. Each widget is
 * built lazily by its own getter on first request and kept in a field, so a getter can be called
 * any number of times and returns the same instance. The constructor sets the look and feel and
 * the frame icon, then calls initialize, which pulls in the menu bar and content pane and, through
 * them, most other getters. Menu items and toolbar buttons share name suffixes and action
 * commands. getAllMenuItems indexes them by component name. settaToolBar copies each menu item's
 * enabled state onto the toolbar button with the same suffix, so callers change menu item states
 * first and then call settaToolBar.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.libreria.gerico.GericoGUIConstants;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 *  Finestra principale
 *
 */
    
public class FrmMain extends JFrame implements GericoConstants
{

    /**
     * Cache from component name to menu item or toolbar button. getAllMenuItems fills it on its
     * first call and nothing resets it, so components added or renamed after that call never
     * appear in it.
     */
    private Hashtable allMenuItems = null;

    /**
     * Each ivj field stays null until the getter for that widget builds it. Every such getter
     * tests for null, creates and configures the widget once, and from then on returns the stored
     * instance.
     */
    private JMenuItem ivjJMenuItemNuova = null;
	private JMenuBar ivjFramePrincipaleJMenuBar = null;
	private JPanel ivjJFrameContentPane = null;
	/**
	 * The toolbar's component order is the order in which getAllMenuItems indexes the buttons and
	 * settaToolBar walks them.
	 */
	private JToolBar ivjtoolBar = null;
	private JMenu ivjJMenuArchiviEsterni = null;
	private JMenu ivjJMenuInformazioni = null;
	private JMenu ivjJMenuPosizione = null;
	private JMenu ivjJMenuStrumenti = null;
	private JMenu ivjJMenuUtilita = null;
	private JMenu ivjJMenuStudioDiSettore = null;
    private JMenu ivjJMenuEvidenziaCampiCalcolo = null;
	
	private JMenuItem ivjJMenuItemEsci = null;
	private JMenuItem ivjJMenuItemChiudi = null;
	private JMenuItem ivjJMenuItemElimina = null;
	private JMenuItem ivjJMenuItemSalva = null;
	private JMenuItem ivjJMenuItemStampa = null;
	private JMenuItem ivjJMenuItemPredisposizione = null;

	private JSeparator ivjJSeparator1 = null;
	private JMenuItem ivjJMenuItemApplicaStudio = null;
	private JMenuItem ivjJMenuItemCalcoloRiduzioni = null;
	private JMenuItem ivjJMenuItemNuovaAcquisizione = null;
	private JMenuItem ivjJMenuItemRipristinoArchivi = null;
	private JMenuItem ivjJMenuItemSalvataggioArchivi = null;
	private JMenuItem ivjJMenuItemVisualizzazioneElenchi = null;
	private JSeparator ivjJSeparator2 = null;
	private JMenuItem ivjJMenuItemCluster = null;
	private JMenuItem ivjJMenuItemIndici = null;
	private JMenuItem ivjJMenuItemIstruzioni = null;
	private JMenuItem ivjJMenuItemModalitaOperative = null;
	private JMenuItem ivjJMenuItemNormalita = null;
	private JMenuItem ivjJMenuItemTerritorialita = null;
	/**
	 * Status label in the SOUTH region of the content pane; settaStatusBar changes its text and
	 * colour.
	 */
	private JLabel ivjJStatusBar = null;
	private JButton ivjJToolBarButtonApplicaStudio = null;
	private JButton ivjJToolBarButtonCalcoloRiduzioni = null;
	private JButton ivjJToolBarButtonApri = null;
	private JButton ivjJToolBarButtonChiudi = null;
	private JButton ivjJToolBarButtonElimina = null;
	private JButton ivjJToolBarButtonNuova = null;
	private JButton ivjJToolBarButtonSalva = null;
	private JButton ivjJToolBarButtonStampa = null;
	private JButton ivjJToolBarButtonVisualizzazioneElenchi = null;
	private JButton ivjJToolBarButtonInformazioniGenerali = null;
	private JButton ivjJToolBarButtonPredisposizione = null;
	private JButton ivjJToolBarButtonSogei = null;
	private JMenuItem ivjJMenuItemApri = null;
	private JMenu ivjJMenuImporto = null;
	private JMenuItem ivjJMenuItemSalvaAnnoAttuale = null;
	private JMenuItem ivjJMenuItemVersione = null;
	/**
	 * Frame icon shared by getIcon and setIcon. Whichever of them runs first loads it, and both
	 * return that same image afterwards.
	 */
	private Image iconImg = null;
 	
    // panel e radioButton per salvare la scelta del carattere
    private JPanel jPanelCaratteri;
    /**
     * These radio buttons and jPanelCaratteri are created only inside
     * getJToolBarPanelDimensioneCaratteri, so they stay null until the toolbar has been built. The
     * public getters at the end of the class return them without building them.
     */
    private JRadioButton jRadioButtonCaratteriNormali;
    private JRadioButton jRadioButtonCaratteriMedi;
    private JRadioButton jRadioButtonCaratteriGrandi;

/**
 * Any Exception from setting the look and feel propagates out of the constructor, so no frame is
 * returned in that case.
 */
public FrmMain() throws Exception {

    // Must run before any widget is created, because a Swing component takes its UI delegate from
    // the look and feel current at construction. Calling it after initialize would leave the menus
    // and toolbar drawn in the previous look.
    setDefaultLAF();

    // The image comes from the shared iconImg cache, so a later call to setIcon returns this same
    // image rather than reloading it.
    setIconImage(getIcon());

    // Building the menu bar and content pane here creates the whole widget tree. Afterwards the
    // toolbar exists, and with it the font-size panel and its three radio buttons that the public
    // getters return.
    initialize();
}

/**
 * @return Returns the allMenuItems.
 */
public Hashtable getAllMenuItems() {
        
        // The table is filled only on the first call, by walking menu bar → menus → popup
        // components → one level of nested menus, and then the toolbar. Later calls return the
        // same table unchanged.
        if ( allMenuItems == null )
        {
            allMenuItems = new Hashtable();
            JMenuItem[] result;
            // The sub-elements of a JMenuBar are its top-level menus, here the five menus in the
            // order getFramePrincipaleJMenuBar added them.
            MenuElement[] me = this.getFramePrincipaleJMenuBar().getSubElements();
            for( int i = 0; i < me.length; i++ )
            {
                // A JMenu's only sub-element is its popup menu. That is why the next line casts
                // each entry to JPopupMenu and reads the real items from its components.
                MenuElement[] me2 = me[i].getSubElements();
                for( int j = 0; j < me2.length; j++ )
                {               
                    Component[] c = ((JPopupMenu)me2[j]).getComponents();
                    for( int k = 0; k < c.length; k++ )
                    {
                        // Items of the project menu-item type are stored under their component
                        // name, and separators fail both tests and are skipped. A put with a name
                        // already present replaces the earlier entry. A component with a null name
                        // would make Hashtable throw NullPointerException.
                        if ( c[k] instanceof JMenuItemGerico )
                            allMenuItems.put(c[k].getName(), c[k]);
                        else if ( c[k] instanceof JMenuGerico )
                        {
                            // Nested menus are opened one level deep. These are the studio submenu
                            // in the help menu and the highlight submenu in the calculation menu.
                            // A menu nested inside one of these would not be walked.
                            MenuElement[] sc = ((JMenu)c[k]).getSubElements();
                            for( int z = 0; z < sc.length; z++ )
                            {
                                Component[] ssc = ((JPopupMenu)sc[z]).getComponents();
                                for( int x = 0; x < ssc.length; x++ )
                                {
                                    // Any JMenuItem is accepted at this level. For example, the
                                    // three highlight entries are stored under
                                    // JMenuItemNonEvidenziare, JMenuItemEvidenziaCong and
                                    // JMenuItemEvidenziaCoer.
                                    if ( ssc[x] instanceof JMenuItem )
                                    	allMenuItems.put(ssc[x].getName(), ssc[x]);
                                }
                            }
                        }
                    }
                }
            }
            // Toolbar buttons go into the same table under their JToolBarButton names, and none of
            // these clash with a menu item name in this class. The font panel, the separators and
            // the glue are not JButtons and are left out.
            Component[] app = gettoolBar().getComponents();
            for( int i = 0; i < app.length; i++ )
            {
                if ( app[i] instanceof JButton )
                    allMenuItems.put(app[i].getName(), app[i]);
            }
        }
        return allMenuItems;
}

 private JMenuBar getFramePrincipaleJMenuBar() {
	// Menus are added left to right in this order. getAllMenuItems visits them in the same order.
	if (ivjFramePrincipaleJMenuBar == null) {
		ivjFramePrincipaleJMenuBar = new javax.swing.JMenuBar();
		ivjFramePrincipaleJMenuBar.getAccessibleContext().setAccessibleName("Barra dei menu principale");
		ivjFramePrincipaleJMenuBar.getAccessibleContext().setAccessibleDescription("Barra dei menu principale");
		ivjFramePrincipaleJMenuBar.setName("FramePrincipaleJMenuBar");
		ivjFramePrincipaleJMenuBar.add(getJMenuPosizione());
		ivjFramePrincipaleJMenuBar.add(getJMenuStrumenti());
		ivjFramePrincipaleJMenuBar.add(getJMenuArchiviEsterni());
		ivjFramePrincipaleJMenuBar.add(getJMenuUtilita());
		ivjFramePrincipaleJMenuBar.add(getJMenuInformazioni());
	}
	return ivjFramePrincipaleJMenuBar;
}
/**
 * A new resource reader is created on every call, even when the cached image is returned. Only the
 * first call actually reads the URL from the jar and asks the Toolkit for the image.
 */
private Image getIcon() {
	LettoreRisorse lettoreRisorse = new LettoreRisorse();
	if ( iconImg == null ) {
        iconImg = Toolkit.getDefaultToolkit()
                .getImage( lettoreRisorse
                .leggiUrlDaJar( "/zallavo/IDPC/studi2017/risorse/immagini/ico_sogei.gif" ) );
	}
	
	return iconImg;
}
/**
 * Restituisce il pannello del contenuto del frame in modo che possa essere aggiunto
 *  componenti.
 *  @return JPanel La content pane per il frame.
 */
public JPanel getJFrameContentPane() {
	// The field is assigned before the add calls below. That way the nested getJFrameContentPane
	// calls find it non-null and return this same panel instead of recursing without end.
	if (ivjJFrameContentPane == null) {
			ivjJFrameContentPane = new JPanel();
			ivjJFrameContentPane.getAccessibleContext().setAccessibleName("Pannello Contenuto Frame");
			ivjJFrameContentPane.getAccessibleContext().setAccessibleDescription("Pannello Contenuto Frame");
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
			// In Swing, disabling a container does not disable the components inside it, so the
			// toolbar and status label added below still respond to the user.
			ivjJFrameContentPane.setEnabled(false);
			// Building the toolbar here is what creates all toolbar buttons and the font-size
			// panel. This class places nothing in the CENTER region of the BorderLayout.
			getJFrameContentPane().add(gettoolBar(), java.awt.BorderLayout.NORTH);
			getJFrameContentPane().add(getJStatusBar(), java.awt.BorderLayout.SOUTH);
			getJFrameContentPane().setBackground(IConstGraphics.FRAME_CONTENT_PANE_BG_COLOR);
	}
	return ivjJFrameContentPane;
}
/**
 * The two items inside start disabled. On the menu itself, only the mnemonic G and the command
 * "ArchiviEsterni" are set.
 */
private JMenu getJMenuArchiviEsterni() {
	if (ivjJMenuArchiviEsterni == null) {
		ivjJMenuArchiviEsterni = new JMenuGerico();
		ivjJMenuArchiviEsterni.getAccessibleContext().setAccessibleName("Voce di menu Gestione archivi esterni");
		ivjJMenuArchiviEsterni.getAccessibleContext().setAccessibleDescription("Gestione archivi esterni");
		ivjJMenuArchiviEsterni.setName("JMenuArchiviEsterni");
		ivjJMenuArchiviEsterni.setMnemonic('G');
		ivjJMenuArchiviEsterni.setText("Gestione archivi esterni");
		ivjJMenuArchiviEsterni.setActionCommand("ArchiviEsterni");
		ivjJMenuArchiviEsterni.add(getJMenuItemNuovaAcquisizione());
		ivjJMenuArchiviEsterni.add(getJMenuItemPredisposizione());
	}
	return ivjJMenuArchiviEsterni;
}

/**
* Metodo accessor dell'attributo ivjJMenuImporto.
*/
public JMenu getJMenuImporto() {
	// Builds a menu with empty text. The bar built by getFramePrincipaleJMenuBar does not include
	// it, so getAllMenuItems does not index it; it appears only where a caller of this public
	// getter places it.
	if (ivjJMenuImporto == null) {
		ivjJMenuImporto = new JMenuGerico();
		ivjJMenuImporto.getAccessibleContext().setAccessibleName("Menu Importo");
		ivjJMenuImporto.getAccessibleContext().setAccessibleDescription("Menu Importo");
		ivjJMenuImporto.setName("JMenuImporto");
		ivjJMenuImporto.setSelected(false);
		ivjJMenuImporto.setText("");
		ivjJMenuImporto.setEnabled(true);
	}
	return ivjJMenuImporto;
}

/**
 * Restituisce l'attributo ivjJMenuInformazioni.
 * @return JMenu
 */
private JMenu getJMenuInformazioni() {
	// Holds the guide item, the nested studio submenu and the information item. getAllMenuItems
	// reaches the submenu's five items through its nested-menu branch.
	if (ivjJMenuInformazioni == null) {
		ivjJMenuInformazioni = new JMenuGerico();
		ivjJMenuInformazioni.getAccessibleContext().setAccessibleName("Menu Aiuto");
		ivjJMenuInformazioni.getAccessibleContext().setAccessibleDescription("Menu Aiuto");
		ivjJMenuInformazioni.setName("JMenuInformazioni");
		ivjJMenuInformazioni.setMnemonic('A');
		ivjJMenuInformazioni.setText("Aiuto");
		ivjJMenuInformazioni.add(getJMenuItemModalitaOperative());
		ivjJMenuInformazioni.add(getJMenuStudioDiSettore());
		ivjJMenuInformazioni.add(getJMenuItemVersione());
	}
	return ivjJMenuInformazioni;
}
/**
 * Restituisce l'attributo ivjMenuItemApplicaStudio.
 * @return JMenuItem
 */
private JMenuItem getJMenuItemApplicaStudio() {
	// Starts disabled, so once settaToolBar runs the matching toolbar button is disabled too. Its
	// command "ApplicaStudio" equals the toolbar button's command, so either control reports the
	// same string.
	if (ivjJMenuItemApplicaStudio == null) {
		ivjJMenuItemApplicaStudio = new JMenuItemGerico();
		ivjJMenuItemApplicaStudio.setName("JMenuItemApplicaStudio");
		ivjJMenuItemApplicaStudio.getAccessibleContext().setAccessibleName("Voce di menu Applica studio");
		ivjJMenuItemApplicaStudio.getAccessibleContext().setAccessibleDescription("Voce di menu Applica studio");
		ivjJMenuItemApplicaStudio.setMnemonic('A');
		ivjJMenuItemApplicaStudio.setText("Applica studio");
		ivjJMenuItemApplicaStudio.setEnabled(false);
		ivjJMenuItemApplicaStudio.setActionCommand("ApplicaStudio");
	}
	return ivjJMenuItemApplicaStudio;
}
/**
 * Starts disabled with command "Apri". The Apri toolbar button starts enabled and only matches
 * this item's state after settaToolBar runs.
 */
private JMenuItem getJMenuItemApri() {
	if (ivjJMenuItemApri == null) {
		ivjJMenuItemApri = new JMenuItemGerico();
		ivjJMenuItemApri.setName("JMenuItemApri");
		ivjJMenuItemApri.getAccessibleContext().setAccessibleName("Voce di menu Apri");
		ivjJMenuItemApri.getAccessibleContext().setAccessibleDescription("Voce di menu Apri");
		ivjJMenuItemApri.setMnemonic('A');
		ivjJMenuItemApri.setText("Apri");
		ivjJMenuItemApri.setEnabled(false);
		ivjJMenuItemApri.setActionCommand("Apri");
	}
	return ivjJMenuItemApri;
}
private JMenuItem getJMenuItemCalcoloRiduzioni() {
	// Unlike most items, this one keeps the default enabled state. As a result, settaToolBar
	// enables the CalcoloRiduzioni toolbar button until a caller disables this item.
	if (ivjJMenuItemCalcoloRiduzioni == null) {
		ivjJMenuItemCalcoloRiduzioni = new JMenuItemGerico();
		ivjJMenuItemCalcoloRiduzioni.setName("JMenuItemCalcoloRiduzioni");
		ivjJMenuItemCalcoloRiduzioni.getAccessibleContext().setAccessibleName("Voce di menu Applica riduzioni");
		ivjJMenuItemCalcoloRiduzioni.getAccessibleContext().setAccessibleDescription("Voce di menu Applica riduzioni");
		ivjJMenuItemCalcoloRiduzioni.setMnemonic('C');
		ivjJMenuItemCalcoloRiduzioni.setText("Applica riduzioni");
		ivjJMenuItemCalcoloRiduzioni.setActionCommand("CalcoloRiduzioni");
	}
	return ivjJMenuItemCalcoloRiduzioni;
}
private JMenuItem getJMenuItemChiudi() {
	// No action command is set, so Swing reports the item text "Chiudi" as its command. That is
	// the same string the Chiudi toolbar button sets explicitly.
	if (ivjJMenuItemChiudi == null) {
		ivjJMenuItemChiudi = new JMenuItemGerico();
		ivjJMenuItemChiudi.getAccessibleContext().setAccessibleName("Voce di menu Chiudi");
		ivjJMenuItemChiudi.getAccessibleContext().setAccessibleDescription("Voce di menu Chiudi");
		ivjJMenuItemChiudi.setName("JMenuItemChiudi");
		ivjJMenuItemChiudi.setMnemonic('C');
		ivjJMenuItemChiudi.setText("Chiudi");
		ivjJMenuItemChiudi.setEnabled(false);
	}
	return ivjJMenuItemChiudi;
}
private JMenuItem getJMenuItemCluster() {
	// Neither the enabled state nor the command is set. The item is therefore enabled from the
	// start, and its command falls back to its text "Cluster".
	if (ivjJMenuItemCluster == null) {
		ivjJMenuItemCluster = new JMenuItemGerico();
		ivjJMenuItemCluster.getAccessibleContext().setAccessibleName("Voce di menu Cluster");
		ivjJMenuItemCluster.getAccessibleContext().setAccessibleDescription("Voce di menu Cluster");
		ivjJMenuItemCluster.setName("JMenuItemCluster");
		ivjJMenuItemCluster.setMnemonic('C');
		ivjJMenuItemCluster.setText("Cluster");
	}
	return ivjJMenuItemCluster;
}
private JMenuItem getJMenuItemElimina() {
	// Starts disabled and shares the command "Elimina" and the name suffix with the Elimina
	// toolbar button, which settaToolBar keeps in step with it.
	if (ivjJMenuItemElimina == null) {
		ivjJMenuItemElimina = new JMenuItemGerico();
		ivjJMenuItemElimina.setName("JMenuItemElimina");
		ivjJMenuItemElimina.getAccessibleContext().setAccessibleName("Voce di menu Elimina");
		ivjJMenuItemElimina.getAccessibleContext().setAccessibleDescription("Voce di menu Elimina");
		ivjJMenuItemElimina.setMnemonic('E');
		ivjJMenuItemElimina.setText("Elimina");
		ivjJMenuItemElimina.setEnabled(false);
		ivjJMenuItemElimina.setActionCommand("Elimina");
	}
	return ivjJMenuItemElimina;
}
private JMenuItem getJMenuItemEsci() {
	// Starts disabled and has no command, so its command is its text "Esci". No toolbar button has
	// the Esci suffix, so settaToolBar never reads this item.
	if (ivjJMenuItemEsci == null) {
		ivjJMenuItemEsci = new JMenuItemGerico();
		ivjJMenuItemEsci.setName("JMenuItemEsci");
		ivjJMenuItemEsci.getAccessibleContext().setAccessibleName("Voce di menu Esci");
		ivjJMenuItemEsci.getAccessibleContext().setAccessibleDescription("Voce di menu Esci");
		ivjJMenuItemEsci.setMnemonic('s');
		ivjJMenuItemEsci.setText("Esci");
		ivjJMenuItemEsci.setEnabled(false);
	}
	return ivjJMenuItemEsci;
}

private JMenuItem getJMenuItemIndici() {
	// The command "Indici" differs from the name suffix. getAllMenuItems keys this item by its
	// name JMenuItemIndici, not by its command.
	if (ivjJMenuItemIndici == null) {
		ivjJMenuItemIndici = new JMenuItemGerico();
		ivjJMenuItemIndici.setName("JMenuItemIndici");
		ivjJMenuItemIndici.getAccessibleContext().setAccessibleName("Voce di menu Indici di Coerenza");
		ivjJMenuItemIndici.getAccessibleContext().setAccessibleDescription("Voce di menu Indici di Coerenza");
		ivjJMenuItemIndici.setMnemonic('n');
		ivjJMenuItemIndici.setText("Indici di coerenza");
		ivjJMenuItemIndici.setEnabled(false);
		ivjJMenuItemIndici.setActionCommand("Indici");
	}
	return ivjJMenuItemIndici;
}
private JMenuItem getJMenuItemIstruzioni() {
	// First entry of the studio submenu; it starts disabled, and its command is "Istruzioni".
	if (ivjJMenuItemIstruzioni == null) {
		ivjJMenuItemIstruzioni = new JMenuItemGerico();
		ivjJMenuItemIstruzioni.setName("JMenuItemIstruzioni");
		ivjJMenuItemIstruzioni.getAccessibleContext().setAccessibleName("Voce di menu Istruzioni per la compilazione");
		ivjJMenuItemIstruzioni.getAccessibleContext().setAccessibleDescription("Voce di menu Istruzioni per la compilazione");
		ivjJMenuItemIstruzioni.setMnemonic('s');
		ivjJMenuItemIstruzioni.setText("Istruzioni per la compilazione");
		ivjJMenuItemIstruzioni.setEnabled(false);
		ivjJMenuItemIstruzioni.setActionCommand("Istruzioni");
	}
	return ivjJMenuItemIstruzioni;
}
private JMenuItem getJMenuItemModalitaOperative() {
	// Its name suffix ModalitaOperative matches the help toolbar button's name, so settaToolBar
	// copies this item's enabled state onto that button.
	if (ivjJMenuItemModalitaOperative == null) {
		ivjJMenuItemModalitaOperative = new JMenuItemGerico();
		ivjJMenuItemModalitaOperative.setName("JMenuItemModalitaOperative");
		ivjJMenuItemModalitaOperative.getAccessibleContext().setAccessibleName("Voce di menu Guida Gerico");
		ivjJMenuItemModalitaOperative.getAccessibleContext().setAccessibleDescription("Voce di menu Guida Gerico");
		ivjJMenuItemModalitaOperative.setMnemonic('G');
		ivjJMenuItemModalitaOperative.setText("Guida Gerico");
		ivjJMenuItemModalitaOperative.setEnabled(false);
		ivjJMenuItemModalitaOperative.setActionCommand("ModalitaOperative");
	}
	return ivjJMenuItemModalitaOperative;
}
/**
 * Restituisce l'attributo ivjJMenuItemVersione.
 * @return JMenuItem
 */
private JMenuItem getJMenuItemVersione() {
	// The visible text is "Informazioni", while the name and command use Versione. Lookups by name
	// or by command must use the Versione forms.
	if (ivjJMenuItemVersione == null) {
		ivjJMenuItemVersione = new JMenuItemGerico();
		ivjJMenuItemVersione.setName("JMenuItemVersione");
		ivjJMenuItemVersione.getAccessibleContext().setAccessibleName("Voce di menu Versione di Gerico");
		ivjJMenuItemVersione.getAccessibleContext().setAccessibleDescription("Voce di menu Versione di Gerico");
		ivjJMenuItemVersione.setMnemonic('I');
		ivjJMenuItemVersione.setText("Informazioni");
		ivjJMenuItemVersione.setEnabled(false);
		ivjJMenuItemVersione.setActionCommand("Versione");
	}
	return ivjJMenuItemVersione;
}

private JMenuItem getJMenuItemNuova() {
	// Starts disabled. It is paired with the Nuova toolbar button through the shared suffix and
	// the command "Nuova".
	if (ivjJMenuItemNuova == null) {
		ivjJMenuItemNuova = new JMenuItemGerico();
		ivjJMenuItemNuova.setName("JMenuItemNuova");
		ivjJMenuItemNuova.getAccessibleContext().setAccessibleName("Voce di menu Nuova");
		ivjJMenuItemNuova.getAccessibleContext().setAccessibleDescription("Voce di menu Nuova");
		ivjJMenuItemNuova.setMnemonic('N');
		ivjJMenuItemNuova.setText("Nuova");
		ivjJMenuItemNuova.setEnabled(false);
		ivjJMenuItemNuova.setActionCommand("Nuova");
	}
	return ivjJMenuItemNuova;
}
private JMenuItem getJMenuItemNuovaAcquisizione() {
	// The command is spelled "Aquisizione". Anything matching on this item's command has to use
	// that exact string.
	if (ivjJMenuItemNuovaAcquisizione == null) {
		ivjJMenuItemNuovaAcquisizione = new JMenuItemGerico();
		ivjJMenuItemNuovaAcquisizione.setName("JMenuItemNuovaAcquisizione");
		ivjJMenuItemNuovaAcquisizione.getAccessibleContext().setAccessibleName("Voce di menu Acquisizione archivi esterni");
		ivjJMenuItemNuovaAcquisizione.getAccessibleContext().setAccessibleDescription("Voce di menu Acquisizione archivi esterni");
		ivjJMenuItemNuovaAcquisizione.setMnemonic('A');
		ivjJMenuItemNuovaAcquisizione.setText("Acquisizione archivi esterni");
		ivjJMenuItemNuovaAcquisizione.setEnabled(false);
		ivjJMenuItemNuovaAcquisizione.setActionCommand("Aquisizione");
	}
	return ivjJMenuItemNuovaAcquisizione;
}
private JMenuItem getJMenuItemPredisposizione() {
	// Paired with the Predisposizione toolbar button by both name suffix and command, so
	// settaToolBar gives that button this item's state. The setVisible(true) call repeats the
	// JMenuItem default.
	if (ivjJMenuItemPredisposizione == null) {
		ivjJMenuItemPredisposizione = new JMenuItemGerico();
		ivjJMenuItemPredisposizione.setName("JMenuItemPredisposizione");
		ivjJMenuItemPredisposizione.getAccessibleContext().setAccessibleName("Voce di menu Elenco posizioni trasferibili");
		ivjJMenuItemPredisposizione.getAccessibleContext().setAccessibleDescription("Voce di menu Elenco posizioni trasferibili");
		ivjJMenuItemPredisposizione.setMnemonic('P');
		ivjJMenuItemPredisposizione.setText("Elenco posizioni trasferibili");
		ivjJMenuItemPredisposizione.setVisible(true);
		ivjJMenuItemPredisposizione.setEnabled(false);
		ivjJMenuItemPredisposizione.setActionCommand("Predisposizione");
	}
	return ivjJMenuItemPredisposizione;
}
private JMenuItem getJMenuItemRipristinoArchivi() {
	// Starts disabled with the command "RipristinoArchivi". No toolbar button shares its suffix.
	if (ivjJMenuItemRipristinoArchivi == null) {
		ivjJMenuItemRipristinoArchivi = new JMenuItemGerico();
		ivjJMenuItemRipristinoArchivi.setName("JMenuItemRipristinoArchivi");
		ivjJMenuItemRipristinoArchivi.getAccessibleContext().setAccessibleName("Voce di menu Ripristino archivi");
		ivjJMenuItemRipristinoArchivi.getAccessibleContext().setAccessibleDescription("Voce di menu Ripristino archivi");
		ivjJMenuItemRipristinoArchivi.setMnemonic('R');
		ivjJMenuItemRipristinoArchivi.setText("Ripristino archivi");
		ivjJMenuItemRipristinoArchivi.setEnabled(false);
		ivjJMenuItemRipristinoArchivi.setActionCommand("RipristinoArchivi");
	}
	return ivjJMenuItemRipristinoArchivi;
}
private JMenuItem getJMenuItemSalva() {
	// No command is set, so the text "Salva" serves as the command and matches the Salva toolbar
	// button's explicit command.
	if (ivjJMenuItemSalva == null) {
		ivjJMenuItemSalva = new JMenuItemGerico();
		ivjJMenuItemSalva.getAccessibleContext().setAccessibleName("Voce di menu Salva");
		ivjJMenuItemSalva.getAccessibleContext().setAccessibleDescription("Voce di menu Salva");
		ivjJMenuItemSalva.setName("JMenuItemSalva");
		ivjJMenuItemSalva.setMnemonic('S');
		ivjJMenuItemSalva.setText("Salva");
		ivjJMenuItemSalva.setEnabled(false);
	}
	return ivjJMenuItemSalva;
}
private JMenuItem getJMenuItemSalvaAnnoAttuale() {
	// The text and the command hold a literal year, while the name stays
	// JMenuItemSalvaAnnoAttuale. No toolbar button pairs with this item.
	if (ivjJMenuItemSalvaAnnoAttuale == null) {
		ivjJMenuItemSalvaAnnoAttuale = new JMenuItemGerico();
		ivjJMenuItemSalvaAnnoAttuale.getAccessibleContext().setAccessibleName("Voce di menu Salva anno attuale");
		ivjJMenuItemSalvaAnnoAttuale.getAccessibleContext().setAccessibleDescription("Voce di menu Salva anno attuale");
		ivjJMenuItemSalvaAnnoAttuale.setName("JMenuItemSalvaAnnoAttuale");
		ivjJMenuItemSalvaAnnoAttuale.setMnemonic('a');
		ivjJMenuItemSalvaAnnoAttuale.setText("Salva anno 2017");
		ivjJMenuItemSalvaAnnoAttuale.setEnabled(false);
		ivjJMenuItemSalvaAnnoAttuale.setActionCommand("SalvaAnno2017");
	}
	return ivjJMenuItemSalvaAnnoAttuale;
}	
private JMenuItem getJMenuItemSalvataggioArchivi() {
	// Starts disabled with the command "SalvataggioArchivi". It has no toolbar counterpart.
	if (ivjJMenuItemSalvataggioArchivi == null) {
		ivjJMenuItemSalvataggioArchivi = new JMenuItemGerico();
		ivjJMenuItemSalvataggioArchivi.setName("JMenuItemSalvataggioArchivi");
		ivjJMenuItemSalvataggioArchivi.getAccessibleContext().setAccessibleName("Voce di menu Salvataggio archivi");
		ivjJMenuItemSalvataggioArchivi.getAccessibleContext().setAccessibleDescription("Voce di menu Salvataggio archivi");
		ivjJMenuItemSalvataggioArchivi.setMnemonic('S');
		ivjJMenuItemSalvataggioArchivi.setText("Salvataggio archivi");
		ivjJMenuItemSalvataggioArchivi.setEnabled(false);
		ivjJMenuItemSalvataggioArchivi.setActionCommand("SalvataggioArchivi");
	}
	return ivjJMenuItemSalvataggioArchivi;
}
private JMenuItem getJMenuItemStampa() {
	// No command is set, so its command is the text "Stampa", the same string the Stampa toolbar
	// button sets.
	if (ivjJMenuItemStampa == null) {
		ivjJMenuItemStampa = new JMenuItemGerico();
		ivjJMenuItemStampa.getAccessibleContext().setAccessibleName("Voce di menu Stampa");
		ivjJMenuItemStampa.getAccessibleContext().setAccessibleDescription("Voce di menu Stampa");
		ivjJMenuItemStampa.setName("JMenuItemStampa");
		ivjJMenuItemStampa.setMnemonic('t');
		ivjJMenuItemStampa.setText("Stampa");
		ivjJMenuItemStampa.setEnabled(false);
	}
	return ivjJMenuItemStampa;
}
/**
 * Restituisce l'attributo ivjJMenuItemTerritorialita.
 * @return JMenuItem
 */
private JMenuItem getJMenuItemTerritorialita() {
	// Starts disabled. The command "Territorialita" carries no accent or apostrophe, unlike the
	// visible and accessible texts.
	if (ivjJMenuItemTerritorialita == null) {
		ivjJMenuItemTerritorialita = new JMenuItemGerico();
		ivjJMenuItemTerritorialita.setName("JMenuItemTerritorialita");
		ivjJMenuItemTerritorialita.getAccessibleContext().setAccessibleName("Voce di menu Territorialità");
		ivjJMenuItemTerritorialita.getAccessibleContext().setAccessibleDescription("Voce di menu Territorialità");
		ivjJMenuItemTerritorialita.setMnemonic('T');
		ivjJMenuItemTerritorialita.setText("Territorialita'");
		ivjJMenuItemTerritorialita.setEnabled(false);
		ivjJMenuItemTerritorialita.setActionCommand("Territorialita");
	}
	return ivjJMenuItemTerritorialita;
}
private JMenuItem getJMenuItemVisualizzazioneElenchi() {
	// The command "Elenchi" is shared with the toolbar button. The name suffix
	// VisualizzazioneElenchi is what links the two in settaToolBar.
	if (ivjJMenuItemVisualizzazioneElenchi == null) {
		ivjJMenuItemVisualizzazioneElenchi = new JMenuItemGerico();
		ivjJMenuItemVisualizzazioneElenchi.getAccessibleContext().setAccessibleName("Voce di menu Visualizzazione Elenchi");
		ivjJMenuItemVisualizzazioneElenchi.getAccessibleContext().setAccessibleDescription("Voce di menu Visualizzazione Elenchi");
		ivjJMenuItemVisualizzazioneElenchi.setName("JMenuItemVisualizzazioneElenchi");
		ivjJMenuItemVisualizzazioneElenchi.setMnemonic('V');
		ivjJMenuItemVisualizzazioneElenchi.setText("Visualizzazione elenchi");
		ivjJMenuItemVisualizzazioneElenchi.setEnabled(false);
		ivjJMenuItemVisualizzazioneElenchi.setActionCommand("Elenchi");
	}
	return ivjJMenuItemVisualizzazioneElenchi;
}
private JMenu getJMenuPosizione() {
	// Items appear in this order, with the first separator placed just before Esci.
	if (ivjJMenuPosizione == null) {
		ivjJMenuPosizione = new JMenuGerico();
		ivjJMenuPosizione.getAccessibleContext().setAccessibleName("Menu Posizione");
		ivjJMenuPosizione.getAccessibleContext().setAccessibleDescription("Menu Posizione");
		ivjJMenuPosizione.setName("JMenuPosizione");
		ivjJMenuPosizione.setMnemonic('P');
		ivjJMenuPosizione.setText("Posizione");
		ivjJMenuPosizione.add(getJMenuItemNuova());
		ivjJMenuPosizione.add(getJMenuItemApri());
		ivjJMenuPosizione.add(getJMenuItemChiudi());
		ivjJMenuPosizione.add(getJMenuItemSalva());
		ivjJMenuPosizione.add(getJMenuItemSalvaAnnoAttuale());
		ivjJMenuPosizione.add(getJMenuItemElimina());
		ivjJMenuPosizione.add(getJMenuItemStampa());
		ivjJMenuPosizione.add(getJSeparator1());
		ivjJMenuPosizione.add(getJMenuItemEsci());
	}
	return ivjJMenuPosizione;
}
private JMenu getJMenuStrumenti() {
	// The highlight submenu sits between ApplicaStudio and the second separator. Being a nested
	// menu, its three entries are indexed through getAllMenuItems' nested-menu branch.
	if (ivjJMenuStrumenti == null) {
		ivjJMenuStrumenti = new JMenuGerico();
		ivjJMenuStrumenti.getAccessibleContext().setAccessibleName("Menu Calcolo");
		ivjJMenuStrumenti.getAccessibleContext().setAccessibleDescription("Menu Calcolo");
		ivjJMenuStrumenti.setName("JMenuStrumenti");
		ivjJMenuStrumenti.setMnemonic('C');
		ivjJMenuStrumenti.setText("Calcolo");
		ivjJMenuStrumenti.setActionCommand("Strumenti");
		ivjJMenuStrumenti.add(getJMenuItemApplicaStudio());
        ivjJMenuStrumenti.add(getJMenuEvidenziaCampiCalcolo());
		ivjJMenuStrumenti.add(getJSeparator2());
		ivjJMenuStrumenti.add(getJMenuItemCalcoloRiduzioni());
	}
	return ivjJMenuStrumenti;
}
/**
 * Restituisce l'attributo ivjJMenuStudioDiSettore.
 * @return JMenu
 */
private JMenu getJMenuStudioDiSettore() {
	// The submenu itself is enabled. Of its five items, only Cluster and Normalita start enabled.
	if (ivjJMenuStudioDiSettore == null) {
		ivjJMenuStudioDiSettore = new JMenuGerico();
		ivjJMenuStudioDiSettore.getAccessibleContext().setAccessibleName("Menu Studio di settore");
		ivjJMenuStudioDiSettore.getAccessibleContext().setAccessibleDescription("Menu Studio di settore");
		ivjJMenuStudioDiSettore.setName("JMenuStudioDiSettore");
		ivjJMenuStudioDiSettore.setText("Studio di Settore");
		ivjJMenuStudioDiSettore.setMnemonic('S');
		ivjJMenuStudioDiSettore.setActionCommand("StudioDiSettore");
		ivjJMenuStudioDiSettore.setEnabled(true);
		ivjJMenuStudioDiSettore.add(getJMenuItemIstruzioni());
		ivjJMenuStudioDiSettore.add(getJMenuItemCluster());
		ivjJMenuStudioDiSettore.add(getJMenuItemTerritorialita());
		ivjJMenuStudioDiSettore.add(getJMenuItemIndici());
		ivjJMenuStudioDiSettore.add(getJMenuItemNormalita());
	}
	return ivjJMenuStudioDiSettore;
}
/**
 * Restituisce l'attributo ivjJMenuItemNormalita.
 * @return JMenuItem
 */
private JMenuItem getJMenuItemNormalita() {
	// Enabled explicitly, unlike the disabled items before it in the studio submenu. No toolbar
	// button shares its suffix.
	if (ivjJMenuItemNormalita == null) {
		ivjJMenuItemNormalita = new JMenuItemGerico();
		ivjJMenuItemNormalita.setName("JMenuItemNormalita");
		ivjJMenuItemNormalita.getAccessibleContext().setAccessibleName("Voce di menù indici di normalità");
		ivjJMenuItemNormalita.getAccessibleContext().setAccessibleDescription("Voce di menù indici di normalità");
		ivjJMenuItemNormalita.setText("Indici di Normalita'");
		ivjJMenuItemNormalita.setMnemonic('N');
		ivjJMenuItemNormalita.setActionCommand("Normalita");
		ivjJMenuItemNormalita.setEnabled(true);
	}
	return ivjJMenuItemNormalita;
}
private JMenu getJMenuUtilita() {
	// Holds the list view item and the two archive items, all of which start disabled.
	if (ivjJMenuUtilita == null) {
		ivjJMenuUtilita = new JMenuGerico();
		ivjJMenuUtilita.getAccessibleContext().setAccessibleName("Menu Utilità");
		ivjJMenuUtilita.getAccessibleContext().setAccessibleDescription("Menu Utilità");
		ivjJMenuUtilita.setName("JMenuUtilita");
		ivjJMenuUtilita.setMnemonic('U');
		ivjJMenuUtilita.setText("Utilita'");
		ivjJMenuUtilita.setActionCommand("Utilita");
		ivjJMenuUtilita.add(getJMenuItemVisualizzazioneElenchi());
		ivjJMenuUtilita.add(getJMenuItemSalvataggioArchivi());
		ivjJMenuUtilita.add(getJMenuItemRipristinoArchivi());
	}
	return ivjJMenuUtilita;
}
private JSeparator getJSeparator1() {
	// Separators are neither menu items nor menus, so getAllMenuItems skips them.
	if (ivjJSeparator1 == null) {
		ivjJSeparator1 = new JSeparator();
		ivjJSeparator1.getAccessibleContext().setAccessibleName("Separatore 1");
		ivjJSeparator1.getAccessibleContext().setAccessibleDescription("Separatore 1");
		ivjJSeparator1.setName("JSeparator1");
	}
	return ivjJSeparator1;
}

/**
 * Restituisce l'attributo ivjJSeparator2.
 * @return JSeparator
 */
private JSeparator getJSeparator2() {
	if (ivjJSeparator2 == null) {
		ivjJSeparator2 = new JSeparator();
		ivjJSeparator2.setName("JSeparator2");
		ivjJSeparator2.getAccessibleContext().setAccessibleName("Separatore 2");
		ivjJSeparator2.getAccessibleContext().setAccessibleDescription("Separatore 2");
	}
	return ivjJSeparator2;
}
private JLabel getJStatusBar() {
	// The label starts with a single-space text until settaStatusBar sets a message.
	if (ivjJStatusBar == null) {
		ivjJStatusBar = new JLabel();
		ivjJStatusBar.setName("JStatusBar");
		ivjJStatusBar.setText(" ");
	}
	return ivjJStatusBar;
}
private JButton getJToolBarButtonApplicaStudio() {
	// The normal, rollover and disabled states each get their own icon from the jar. The disabled
	// icon is the one shown once settaToolBar copies a disabled menu state. Zero insets and no
	// border leave only the icon visible.
	if (ivjJToolBarButtonApplicaStudio == null) {
		ivjJToolBarButtonApplicaStudio = new JButton();
		ivjJToolBarButtonApplicaStudio.setName("JToolBarButtonApplicaStudio");
		ivjJToolBarButtonApplicaStudio.getAccessibleContext().setAccessibleName("Pulsante Applica Studio");
		ivjJToolBarButtonApplicaStudio.getAccessibleContext().setAccessibleDescription("Applica Studio");
		ivjJToolBarButtonApplicaStudio.setToolTipText("Applica Studio");
		ivjJToolBarButtonApplicaStudio.setActionCommand("ApplicaStudio");
		ivjJToolBarButtonApplicaStudio.setMargin(new Insets(0,0,0,0));
		// A new reader is created for each button. leggiUrlDaJar supplies the URL from which each
		// ImageIcon loads.
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonApplicaStudio.setIcon(
        		new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_appstudio.png")));
        ivjJToolBarButtonApplicaStudio.setRolloverIcon(
        		new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_appstudio.png")));
        ivjJToolBarButtonApplicaStudio.setDisabledIcon(
        		new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_appstudio.png")));
		ivjJToolBarButtonApplicaStudio.setBorder(null);
		ivjJToolBarButtonApplicaStudio.setFocusPainted(false);
	}
	return ivjJToolBarButtonApplicaStudio;
}
private JButton getJToolBarButtonCalcoloRiduzioni() {
	// Its command and name suffix match the CalcoloRiduzioni menu item. That item starts enabled,
	// so this button stays enabled after settaToolBar unless the item has been disabled.
	if (ivjJToolBarButtonCalcoloRiduzioni == null) {
		ivjJToolBarButtonCalcoloRiduzioni = new JButton();
		ivjJToolBarButtonCalcoloRiduzioni.setName("JToolBarButtonCalcoloRiduzioni");
		ivjJToolBarButtonCalcoloRiduzioni.getAccessibleContext().setAccessibleName("Pulsante Applica Riduzioni");
		ivjJToolBarButtonCalcoloRiduzioni.getAccessibleContext().setAccessibleDescription("Applica riduzioni apprendisti");
		ivjJToolBarButtonCalcoloRiduzioni.setToolTipText("Applica riduzioni apprendisti");
		ivjJToolBarButtonCalcoloRiduzioni.setActionCommand("CalcoloRiduzioni");
		ivjJToolBarButtonCalcoloRiduzioni.setMargin(new Insets(0,0,0,0));
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        ivjJToolBarButtonCalcoloRiduzioni.setIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_appridu.png")));
        ivjJToolBarButtonCalcoloRiduzioni.setRolloverIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_appridu.png")));
        ivjJToolBarButtonCalcoloRiduzioni.setDisabledIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_appridu.png")));
		ivjJToolBarButtonCalcoloRiduzioni.setBorder(null);
		ivjJToolBarButtonCalcoloRiduzioni.setFocusPainted(false);
	}
	return ivjJToolBarButtonCalcoloRiduzioni;
}

/**
 * Restituisce l'attributo ivjJToolBarButtonApri.
 * @return JButton
 */
private JButton getJToolBarButtonApri() {
	// The button starts enabled even though the Apri menu item starts disabled. The two agree only
	// after settaToolBar has run.
	if (ivjJToolBarButtonApri == null) {
		ivjJToolBarButtonApri = new JButton();
		ivjJToolBarButtonApri.setName("JToolBarButtonApri");
		ivjJToolBarButtonApri.getAccessibleContext().setAccessibleName("Apri");
		ivjJToolBarButtonApri.getAccessibleContext().setAccessibleDescription("Apri");
		ivjJToolBarButtonApri.setToolTipText("Apri");
		ivjJToolBarButtonApri.setActionCommand("Apri");
		ivjJToolBarButtonApri.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonApri.setIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_apri.png")));
		ivjJToolBarButtonApri.setRolloverIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_apri.png")));
		ivjJToolBarButtonApri.setDisabledIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_apri.png")));
		ivjJToolBarButtonApri.setBorder(null);
		ivjJToolBarButtonApri.setFocusPainted(false);
	}
	return ivjJToolBarButtonApri;
}

/**
 * Restituisce l'attributo ivjJToolBarButtonChiudi.
 * @return JButton
 */ 
private JButton getJToolBarButtonChiudi() {
	// Same three-icon pattern as the other buttons. The explicit null selected icon leaves the
	// button with no selected-state image.
	if (ivjJToolBarButtonChiudi == null) {
		ivjJToolBarButtonChiudi = new JButton();
		ivjJToolBarButtonChiudi.setName("JToolBarButtonChiudi");
		ivjJToolBarButtonChiudi.getAccessibleContext().setAccessibleName("Chiudi");
		ivjJToolBarButtonChiudi.getAccessibleContext().setAccessibleDescription("Chiudi");
		ivjJToolBarButtonChiudi.setToolTipText("Chiudi");
		ivjJToolBarButtonChiudi.setSelectedIcon(null);
		ivjJToolBarButtonChiudi.setActionCommand("Chiudi");
		ivjJToolBarButtonChiudi.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonChiudi.setIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_chiudi.png")));
		ivjJToolBarButtonChiudi.setRolloverIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_chiudi.png")));
		ivjJToolBarButtonChiudi.setDisabledIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_chiudi.png")));
		ivjJToolBarButtonChiudi.setBorder(null);
		ivjJToolBarButtonChiudi.setFocusPainted(false);
	}
	return ivjJToolBarButtonChiudi;
}
/**
 * Public route to the private Chiudi button getter. It builds the button if needed and returns the
 * same instance the toolbar holds.
 */
public JButton giveJToolBarButtonChiudi() {
    return getJToolBarButtonChiudi();
}
private JButton getJToolBarButtonElimina() {
	// Paired with the Elimina menu item by its name suffix and by the command "Elimina".
	if (ivjJToolBarButtonElimina == null) {
		ivjJToolBarButtonElimina = new JButton();
		ivjJToolBarButtonElimina.setName("JToolBarButtonElimina");
		ivjJToolBarButtonElimina.getAccessibleContext().setAccessibleName("Elimina");
		ivjJToolBarButtonElimina.getAccessibleContext().setAccessibleDescription("Elimina");
		ivjJToolBarButtonElimina.setToolTipText("Elimina");
		ivjJToolBarButtonElimina.setActionCommand("Elimina");
		ivjJToolBarButtonElimina.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonElimina.setIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_elimina.png")));
		ivjJToolBarButtonElimina.setRolloverIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_elimina.png")));
		ivjJToolBarButtonElimina.setDisabledIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_elimina.png")));
		ivjJToolBarButtonElimina.setBorder(null);
		ivjJToolBarButtonElimina.setFocusPainted(false);
	}
	return ivjJToolBarButtonElimina;
}
private JButton getJToolBarButtonModalitaOperative() {
	// The field is called InformazioniGenerali, but the component name is
	// JToolBarButtonModalitaOperative. settaToolBar goes by the name, so it reaches this button
	// through this getter and pairs it with getJMenuItemModalitaOperative.
	if (ivjJToolBarButtonInformazioniGenerali == null) {
		ivjJToolBarButtonInformazioniGenerali = new JButton();
		ivjJToolBarButtonInformazioniGenerali.setName("JToolBarButtonModalitaOperative");
		ivjJToolBarButtonInformazioniGenerali.getAccessibleContext().setAccessibleName("Pulsante Guida Operativa");
		ivjJToolBarButtonInformazioniGenerali.getAccessibleContext().setAccessibleDescription("Guida Gerico");
		ivjJToolBarButtonInformazioniGenerali.setToolTipText("Guida Gerico");
		ivjJToolBarButtonInformazioniGenerali.setActionCommand("ModalitaOperative");
		ivjJToolBarButtonInformazioniGenerali.setMargin(new Insets(0,0,0,0));
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        ivjJToolBarButtonInformazioniGenerali.setIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_aiuto.png")));
        ivjJToolBarButtonInformazioniGenerali.setRolloverIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_aiuto.png")));
        ivjJToolBarButtonInformazioniGenerali.setDisabledIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_aiuto.png")));
		ivjJToolBarButtonInformazioniGenerali.setBorder(null);
		ivjJToolBarButtonInformazioniGenerali.setFocusPainted(false);
	}
	return ivjJToolBarButtonInformazioniGenerali;
}

private JPanel getJToolBarPanelDimensioneCaratteri() {
    // The panel is created hidden. It shows only after a caller makes the panel returned by
    // getPanelCaratteri visible.
    if( jPanelCaratteri == null ) {
        jPanelCaratteri = new JPanel();
        jPanelCaratteri.setName("JToolBarPanelDimensioneCaratteri");
        jPanelCaratteri.setBorder( null );
        jPanelCaratteri.setBackground( IConstGraphics.FRAME_CONTENT_PANE_BG_COLOR );
        jPanelCaratteri.setVisible( false );
        // label
        JLabel labelCaratteri = new JLabel();
        labelCaratteri.setText( "Caratteri" );
        jPanelCaratteri.add(labelCaratteri);
        // radioButon normale
        jRadioButtonCaratteriNormali = new JRadioButton();
        jRadioButtonCaratteriNormali.setText( "normali" );
        // Each size option reports its own command string, so one listener can tell the three
        // choices apart.
        jRadioButtonCaratteriNormali.setActionCommand(
                "VOCE_CARATTERI_NORMALI");
        jRadioButtonCaratteriNormali.setFocusable( false );
        jRadioButtonCaratteriNormali.setHorizontalTextPosition( SwingConstants.RIGHT );
        jRadioButtonCaratteriNormali.setVerticalAlignment( SwingConstants.BOTTOM );
        jRadioButtonCaratteriNormali.setSelected( true );
        jPanelCaratteri.add( jRadioButtonCaratteriNormali );
        // radioButon medio
        jRadioButtonCaratteriMedi = new JRadioButton();
        jRadioButtonCaratteriMedi.setText( "medi" );
        jRadioButtonCaratteriMedi.setActionCommand(
                "VOCE_CARATTERI_MEDI");
        jRadioButtonCaratteriMedi.setFocusable( false );
        jRadioButtonCaratteriMedi.setHorizontalTextPosition( SwingConstants.RIGHT );
        jPanelCaratteri.add( jRadioButtonCaratteriMedi );
        // radioButon grande
        jRadioButtonCaratteriGrandi = new JRadioButton();
        jRadioButtonCaratteriGrandi.setText( "grandi" );
        jRadioButtonCaratteriGrandi.setActionCommand(
                "VOCE_CARATTERI_GRANDI");
        jRadioButtonCaratteriGrandi.setFocusable( false );
        jRadioButtonCaratteriGrandi.setHorizontalTextPosition( SwingConstants.RIGHT );
        jPanelCaratteri.add( jRadioButtonCaratteriGrandi );
        // definizione di un button group
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add( jRadioButtonCaratteriNormali );
        buttonGroup.add( jRadioButtonCaratteriMedi );
        buttonGroup.add( jRadioButtonCaratteriGrandi );
    }
    return jPanelCaratteri;
}

private JButton getJToolBarButtonNuova() {
	// Paired with the Nuova menu item through its name suffix and the command "Nuova".
	if (ivjJToolBarButtonNuova == null) {
		ivjJToolBarButtonNuova = new JButton();
		ivjJToolBarButtonNuova.setName("JToolBarButtonNuova");
		ivjJToolBarButtonNuova.setToolTipText("Nuova");
		ivjJToolBarButtonNuova.getAccessibleContext().setAccessibleName("Nuova");
		ivjJToolBarButtonNuova.getAccessibleContext().setAccessibleDescription("Nuova");
		ivjJToolBarButtonNuova.setSelectedIcon(null);
		ivjJToolBarButtonNuova.setActionCommand("Nuova");
		ivjJToolBarButtonNuova.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonNuova.setIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_nuova.png")));
		ivjJToolBarButtonNuova.setRolloverIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_nuova.png")));
		ivjJToolBarButtonNuova.setDisabledIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_nuova.png")));
		ivjJToolBarButtonNuova.setBorder(null);
		ivjJToolBarButtonNuova.setFocusPainted(false);
	}
	return ivjJToolBarButtonNuova;
}

private JButton getJToolBarButtonPredisposizione() {
	// Paired with the Predisposizione menu item by name suffix and command. It takes that item's
	// state when settaToolBar runs.
	if (ivjJToolBarButtonPredisposizione == null) {
		ivjJToolBarButtonPredisposizione = new JButton();
		ivjJToolBarButtonPredisposizione.setName("JToolBarButtonPredisposizione");
		ivjJToolBarButtonPredisposizione.getAccessibleContext().setAccessibleName("Pulsante elenco posizioni trasferibili");
		ivjJToolBarButtonPredisposizione.getAccessibleContext().setAccessibleDescription("Elenco posizioni trasferibili");
		ivjJToolBarButtonPredisposizione.setToolTipText("Elenco posizioni trasferibili");
		ivjJToolBarButtonPredisposizione.setActionCommand("Predisposizione");
		ivjJToolBarButtonPredisposizione.setMargin(new Insets(0,0,0,0));
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        ivjJToolBarButtonPredisposizione.setIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_trasfer.png" )));
        ivjJToolBarButtonPredisposizione.setRolloverIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_trasfer.png" )));
        ivjJToolBarButtonPredisposizione.setDisabledIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_trasfer.png" )));
		ivjJToolBarButtonPredisposizione.setBorder(null);
		ivjJToolBarButtonPredisposizione.setFocusPainted(false);
	}
	return ivjJToolBarButtonPredisposizione;
}
private JButton getJToolBarButtonSalva() {
	// Paired with the Salva menu item. That item has no explicit command, but its text "Salva"
	// gives the same command string.
	if (ivjJToolBarButtonSalva == null) {
		ivjJToolBarButtonSalva = new JButton();
		ivjJToolBarButtonSalva.setName("JToolBarButtonSalva");
		ivjJToolBarButtonSalva.getAccessibleContext().setAccessibleName("Salva");
		ivjJToolBarButtonSalva.getAccessibleContext().setAccessibleDescription("Salva");
		ivjJToolBarButtonSalva.setToolTipText("Salva");
		ivjJToolBarButtonSalva.setActionCommand("Salva");
		ivjJToolBarButtonSalva.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonSalva.setIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_salva.png")));
		ivjJToolBarButtonSalva.setRolloverIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_salva.png")));
		ivjJToolBarButtonSalva.setDisabledIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_salva.png")));
		ivjJToolBarButtonSalva.setBorder(null);
		ivjJToolBarButtonSalva.setFocusPainted(false);
	}
	return ivjJToolBarButtonSalva;
}

/**
 * Restituisce l'attributo ivjJToolBarButtonSogei.
 * @return JButton
 */
private JButton getJToolBarButtonSogei() {
	// One icon serves all three states, and the button is disabled with no border painted, so it
	// shows the logo without acting as a control. settaToolBar skips it by name, so it stays
	// disabled.
	if (ivjJToolBarButtonSogei == null) {
		ivjJToolBarButtonSogei = new JButton();
		ivjJToolBarButtonSogei.setName("JToolBarButtonSogei");
		ivjJToolBarButtonSogei.getAccessibleContext().setAccessibleName("Pulsante Sogei");
		ivjJToolBarButtonSogei.getAccessibleContext().setAccessibleDescription("Sogei");
		ivjJToolBarButtonSogei.setToolTipText("Sogei");
		ivjJToolBarButtonSogei.setActionCommand("Sogei");
		ivjJToolBarButtonSogei.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
        ImageIcon imgLogoSogei = new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/logo_sogei.gif"));
		ivjJToolBarButtonSogei.setIcon(imgLogoSogei);
		ivjJToolBarButtonSogei.setRolloverIcon(imgLogoSogei);
		ivjJToolBarButtonSogei.setDisabledIcon(imgLogoSogei);
		ivjJToolBarButtonSogei.setBorder(null);
		ivjJToolBarButtonSogei.setEnabled(false);
		ivjJToolBarButtonSogei.setBorderPainted(false);
		ivjJToolBarButtonSogei.setFocusPainted(false);
	}
	return ivjJToolBarButtonSogei;
}
private JButton getJToolBarButtonStampa() {
	// Paired with the Stampa menu item by name suffix and, through that item's text, by command.
	if (ivjJToolBarButtonStampa == null) {
		ivjJToolBarButtonStampa = new JButton();
		ivjJToolBarButtonStampa.setName("JToolBarButtonStampa");
		ivjJToolBarButtonStampa.getAccessibleContext().setAccessibleName("Pulsante Stampa");
		ivjJToolBarButtonStampa.getAccessibleContext().setAccessibleDescription("Stampa");
		ivjJToolBarButtonStampa.setToolTipText("Stampa");
		ivjJToolBarButtonStampa.setActionCommand("Stampa");
		ivjJToolBarButtonStampa.setMargin(new Insets(0,0,0,0));
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		ivjJToolBarButtonStampa.setIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_stampa.png")));
		ivjJToolBarButtonStampa.setRolloverIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_stampa.png")));
		ivjJToolBarButtonStampa.setDisabledIcon(
				new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_stampa.png")));
		ivjJToolBarButtonStampa.setBorder(null);
		ivjJToolBarButtonStampa.setFocusPainted(false);
	}
	return ivjJToolBarButtonStampa;
}
private JButton getJToolBarButtonVisualizzazioneElenchi() {
	// Its command "Elenchi" matches the menu item's command, and its suffix VisualizzazioneElenchi
	// names the getter settaToolBar calls.
	if (ivjJToolBarButtonVisualizzazioneElenchi == null) {
		ivjJToolBarButtonVisualizzazioneElenchi = new JButton();
		ivjJToolBarButtonVisualizzazioneElenchi.setName("JToolBarButtonVisualizzazioneElenchi");
		ivjJToolBarButtonVisualizzazioneElenchi.getAccessibleContext().setAccessibleName("Pulsante Visualizzazione Elenchi");
		ivjJToolBarButtonVisualizzazioneElenchi.getAccessibleContext().setAccessibleDescription("Visualizzazione elenchi");
		ivjJToolBarButtonVisualizzazioneElenchi.setToolTipText("Visualizzazione elenchi");
		ivjJToolBarButtonVisualizzazioneElenchi.setActionCommand("Elenchi");
		ivjJToolBarButtonVisualizzazioneElenchi.setMargin(new Insets(0,0,0,0));
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        ivjJToolBarButtonVisualizzazioneElenchi.setIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/ico_elenchi.png")));
        ivjJToolBarButtonVisualizzazioneElenchi.setRolloverIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/h_ico_elenchi.png")));
        ivjJToolBarButtonVisualizzazioneElenchi.setDisabledIcon(
                new ImageIcon(lettoreRisorse.leggiUrlDaJar("/zallavo/IDPC/studi2017/risorse/immagini/d_ico_elenchi.png")));
		ivjJToolBarButtonVisualizzazioneElenchi.setBorder(null);
		ivjJToolBarButtonVisualizzazioneElenchi.setFocusPainted(false);
	}
	return ivjJToolBarButtonVisualizzazioneElenchi;
}
private JToolBar gettoolBar() {
	// The toolbar cannot be dragged off and has no border. The add calls below fix the button
	// order used by getAllMenuItems and settaToolBar.
	if (ivjtoolBar == null) {
		ivjtoolBar = new JToolBar();
		ivjtoolBar.getAccessibleContext().setAccessibleName("Barra degli strumenti");
		ivjtoolBar.getAccessibleContext().setAccessibleDescription("Barra degli strumenti");
		ivjtoolBar.setName("toolBar");
		ivjtoolBar.setAutoscrolls(true);
		ivjtoolBar.setFloatable(false);
		ivjtoolBar.setBorder(null);
		// Each getter is called twice on these lines, which is harmless because the second call
		// returns the button already built. The component name is passed as the add constraint.
		ivjtoolBar.add(getJToolBarButtonNuova(), getJToolBarButtonNuova().getName());
		ivjtoolBar.add(getJToolBarButtonApri(), getJToolBarButtonApri().getName());
		ivjtoolBar.add(getJToolBarButtonChiudi(), getJToolBarButtonChiudi().getName());
		ivjtoolBar.add(getJToolBarButtonSalva(), getJToolBarButtonSalva().getName());
		ivjtoolBar.add(getJToolBarButtonElimina(), getJToolBarButtonElimina().getName());
		ivjtoolBar.add(getJToolBarButtonStampa(), getJToolBarButtonStampa().getName());
		// Separators are not JButtons, so settaToolBar and getAllMenuItems pass over them.
		ivjtoolBar.addSeparator();
		ivjtoolBar.add(getJToolBarButtonApplicaStudio(), getJToolBarButtonApplicaStudio().getName());
		ivjtoolBar.add(getJToolBarButtonCalcoloRiduzioni(), getJToolBarButtonCalcoloRiduzioni().getName());
		ivjtoolBar.add(getJToolBarButtonPredisposizione(), getJToolBarButtonPredisposizione().getName());
		ivjtoolBar.addSeparator();
		ivjtoolBar.add(getJToolBarButtonVisualizzazioneElenchi(), getJToolBarButtonVisualizzazioneElenchi().getName());
		ivjtoolBar.addSeparator();
		ivjtoolBar.add(getJToolBarButtonModalitaOperative(), getJToolBarButtonModalitaOperative().getName());
		ivjtoolBar.addSeparator();
        // The font-size panel is added while still hidden. It is a JPanel, so neither
        // getAllMenuItems nor settaToolBar touches it.
        ivjtoolBar.add(getJToolBarPanelDimensioneCaratteri(), getJToolBarPanelDimensioneCaratteri().getName());
		// The horizontal glue takes up the spare width, which pushes the logo button to the right
		// end of the toolbar.
		ivjtoolBar.add(Box.createHorizontalGlue());
        ivjtoolBar.add(getJToolBarButtonSogei(), getJToolBarButtonSogei().getName());
	}
	return ivjtoolBar;
}
/**
 * Inizializza il frame principale.
 */
private void initialize() {
	
	setName("FramePrincipale");
	// With DO_NOTHING_ON_CLOSE, the frame's close button neither hides nor disposes the window.
	// Any action on close has to come from a WindowListener added to the frame.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	// Building the menu bar here creates every menu and item it holds. The content pane on the
	// next line then creates the toolbar and status label.
	setJMenuBar(getFramePrincipaleJMenuBar());
	setContentPane(getJFrameContentPane());
	// The title comes from a shared GUI constant rather than from this class.
	setTitle( GericoGUIConstants.TITOLO_FINESTRA );
}

/**
 * imposta il look and feel di default
 * 
 * @throws Exception
 * 
 * */
private void setDefaultLAF() throws Exception {
	
	// Looks for the installed look and feel named Nimbus, applies the first match and returns at
	// once. If none matches, it falls back to the platform's system look. Any exception from
	// setLookAndFeel is thrown on to the constructor.
	UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();
	for (UIManager.LookAndFeelInfo info : looks) {
        if ("Nimbus".equals(info.getName())) {
            UIManager.setLookAndFeel(info.getClassName());
            return;
        }
    } 

	UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
} 
/**
 * Runs the same lazy load as getIcon on the shared iconImg field. Despite its name, it sets
 * nothing on the frame and only returns the cached image.
 */
Image setIcon() {
	LettoreRisorse lettoreRisorse = new LettoreRisorse();
	if ( iconImg == null ) {
        iconImg = Toolkit.getDefaultToolkit()
                .getImage( lettoreRisorse
                .leggiUrlDaJar( "/zallavo/IDPC/studi2017/risorse/immagini/ico_sogei.gif" ) );
	}
	return iconImg;
}

/**
 * Setta la StatusBar
 * 
 * @param messaggio Stringa da visualizzare
 * @param colore e' il colore del font
 */
public void settaStatusBar( String messaggio, Color colore )
{
    // The colour is set before the text, so the new message is painted in its new colour.
    getJStatusBar().setForeground( colore );
    getJStatusBar().setText( messaggio );
}

/**
 * Abilita i pulsanti della toolbar in base allo stato delle voci di menu
 * corrispondenti, cercate per nome tramite reflection.
 *
 */
	public void settaToolBar()
	{
		// Returns all toolbar components in order, including the separators, the font panel and
		// the glue; the JButton test below filters those out.
		Component[] app = gettoolBar().getComponents();
		
		try
		{
			Method m1;
			Method m2;
			String temp; 
			// Reflection on this class by its full name. getDeclaredMethod also finds the private
			// getters, and invoking them from inside the class is allowed.
			Class c = Class.forName("zallavo.IDPC.studi2017.viewWin.FrmMain");
			for( int i = 0; i < app.length; i++ )
			{
				if ( app[i] instanceof JButton )
				{
					temp = app[i].getName();
					// Drops the first 14 characters, the length of the prefix "JToolBarButton",
					// and keeps the suffix. For example, JToolBarButtonApri gives Apri, so the
					// lookups below find getJMenuItemApri and getJToolBarButtonApri. A name
					// shorter than 14 characters would throw StringIndexOutOfBoundsException.
					temp = temp.substring(14,temp.length());
					// The logo button has no menu item counterpart, so it is skipped here and its
					// disabled state is never overwritten.
					if ( !temp.equalsIgnoreCase("Sogei") )
					{
						// Both getters must exist for every other button name; for example,
						// JToolBarButtonVisualizzazioneElenchi needs
						// getJMenuItemVisualizzazioneElenchi. The menu item's enabled flag is then
						// copied onto the button, so each synced button is enabled exactly when
						// its item is.
						m1 = c.getDeclaredMethod( "getJMenuItem" + temp );
						m2 = c.getDeclaredMethod( "getJToolBarButton" + temp );
						((JButton)m2.invoke(this)).setEnabled(((JMenuItem)m1.invoke(this)).isEnabled());
					}
				}
			}
		}
		catch(Exception e)
		{
			// Any failure, such as a missing getter, stops the loop at that button. Later buttons
			// keep their previous state, and the exception is only printed.
			e.printStackTrace();
		}
	}
    
	/**
	 * Restituisce l'attributo ivjJMenuEvidenziaCampiCalcolo.
	 * @return JMenu
	 */
	private JMenu getJMenuEvidenziaCampiCalcolo()
    {
		if (ivjJMenuEvidenziaCampiCalcolo == null) {
            LettoreRisorse lettoreRisorse = new LettoreRisorse();
			// Built as the project menu type so that getAllMenuItems' nested-menu branch descends
			// into it and indexes its three entries.
			ivjJMenuEvidenziaCampiCalcolo = new JMenuGerico();
			ivjJMenuEvidenziaCampiCalcolo.getAccessibleContext().setAccessibleName(
                    "Voce di menu Evidenzia campi calcolo");
			ivjJMenuEvidenziaCampiCalcolo.getAccessibleContext().setAccessibleDescription(
                    "Voce di menu Evidenzia campi calcolo");
			ivjJMenuEvidenziaCampiCalcolo.setName("MenuEvidenziaCampiCalcolo");
			ivjJMenuEvidenziaCampiCalcolo.setText("Evidenzia campi per il calcolo");
			ivjJMenuEvidenziaCampiCalcolo.setEnabled(true);
            
            // JmenuItem Non Evidenziare 
            JMenuItemGerico rbMenuItemNonEvidenziare = new JMenuItemGerico();
            // The three entries are plain project menu items, not radio items, and no ButtonGroup
            // joins them here. Any one-of-three selection among them is left to whoever handles
            // their commands.
            rbMenuItemNonEvidenziare.setText("Non evidenziare");
            rbMenuItemNonEvidenziare.getAccessibleContext().setAccessibleName(
                    "Voce di menu Non evidenziare");
            rbMenuItemNonEvidenziare.getAccessibleContext().setAccessibleDescription(
                    "Voce di menu Non evidenziare");
            rbMenuItemNonEvidenziare.setName("JMenuItemNonEvidenziare");
            rbMenuItemNonEvidenziare.setActionCommand(
                    "VOCE_NON_EVINDENZIARE_CAMPI_CALCOLO");
            // Marks the no-highlight entry as selected in its button model from the start. The two
            // highlight entries are left unselected.
            rbMenuItemNonEvidenziare.setSelected( true );
            ivjJMenuEvidenziaCampiCalcolo.add( rbMenuItemNonEvidenziare );

            // JmenuItem Evidenzia Congruita 
            JMenuItemGerico rbMenuItemEvidenziaCong = new JMenuItemGerico();
            rbMenuItemEvidenziaCong.setText("Evidenzia discriminante e regressione");
            rbMenuItemEvidenziaCong.getAccessibleContext().setAccessibleName(
                "Voce di menu Evidenzia discriminante e regressione");
            rbMenuItemEvidenziaCong.getAccessibleContext().setAccessibleDescription(
                "Voce di menu Evidenzia discriminante e regressione");
            rbMenuItemEvidenziaCong.setName("JMenuItemEvidenziaCong");
            // Each highlight entry carries a square icon read from the jar, while the no-highlight
            // entry has none.
            rbMenuItemEvidenziaCong.setIcon( new ImageIcon( lettoreRisorse.leggiUrlDaJar(
                    "/zallavo/IDPC/studi2017/risorse/immagini/square_congruita.png" ) ) );
            // The command is spelled "VOCE_EVINDENZIA_CAMPI_CONGRUITA". Handlers must match this
            // exact string, as they must for the other two entries.
            rbMenuItemEvidenziaCong.setActionCommand(
                    "VOCE_EVINDENZIA_CAMPI_CONGRUITA");
            ivjJMenuEvidenziaCampiCalcolo.add( rbMenuItemEvidenziaCong );
            
            // JmenuItem Evidenzia Coerenza 
            JMenuItemGerico rbMenuItemEvidenziaCoer = new JMenuItemGerico();
            rbMenuItemEvidenziaCoer.setText("Evidenzia coerenza e normalita'");
            rbMenuItemEvidenziaCoer.getAccessibleContext().setAccessibleName(
                    "Voce di menu Evidenzia coerenza e normalità");
            rbMenuItemEvidenziaCoer.getAccessibleContext().setAccessibleDescription(
                    "Voce di menu Evidenzia coerenza e normalità");
            rbMenuItemEvidenziaCoer.setName("JMenuItemEvidenziaCoer");
            rbMenuItemEvidenziaCoer.setIcon( new ImageIcon( lettoreRisorse.leggiUrlDaJar(
                    "/zallavo/IDPC/studi2017/risorse/immagini/square_coerenza.png" ) ) );
            rbMenuItemEvidenziaCoer.setActionCommand(
                    "VOCE_EVINDENZIA_CAMPI_COERENZA");
            ivjJMenuEvidenziaCampiCalcolo.add( rbMenuItemEvidenziaCoer );
            
		}
		return ivjJMenuEvidenziaCampiCalcolo;
	}

    
    /**
     * Restituisce l'attributo jPanelCaratteri
     * @return JPanel
     */
    public JPanel getPanelCaratteri() {
        // Returns the field as it is, without building it. It would be null only before the
        // toolbar existed, and the constructor builds the toolbar, so after construction this is
        // the toolbar's panel.
        return jPanelCaratteri;
    }
    
    /**
     * Restituisce l'attributo jRadioButtonCaratteriNormali
     * @return JRadioButton
     */
    public JRadioButton getRadioButtonCaratteriNormali() {
        // Returns the normal-size radio button created with the toolbar. It is the option selected
        // at start.
        return jRadioButtonCaratteriNormali;
    }
    
    /**
     * Restituisce l'attributo jRadioButtonCaratteriMedi
     * @return JRadioButton
     */
    public JRadioButton getRadioButtonCaratteriMedi() {
        // Returns the medium-size radio button. It is in the same group, so selecting it clears
        // the other two.
        return jRadioButtonCaratteriMedi;
    }

    /**
     * Restituisce l'attributo jRadioButtonCaratteriGrandi
     * @return JRadioButton
     */
    public JRadioButton getRadioButtonCaratteriGrandi() {
        // Returns the large-size radio button. Like the others, it exists once the constructor has
        // built the toolbar.
        return jRadioButtonCaratteriGrandi;
    }
}
