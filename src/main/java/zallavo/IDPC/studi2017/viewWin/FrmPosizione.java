package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.beansView.GericoView;
import zallavo.IDPC.studi2017.controller.PosizioneCtrl;
import zallavo.IDPC.studi2017.view.GericoScrollPane;
import zallavo.IDPC.studi2017.view.PannelloBase;
import zallavo.IDPC.studi2017.view.PannelloMultiplo;
import zallavo.IDPC.studi2017.view.PannelloPerTabbed;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.awt.Component;
import java.awt.Container;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;

/**
 *
 * Raccolta generica dei componenti view.
 *
 */

public class FrmPosizione extends JTabbedPane implements GericoConstants {

	protected Hashtable view = null;
	protected Hashtable labelMultiplo = null;

	private int indexOldTab;
	private int indexNewTab; 

	private final int VIEW_TAB_NAME = 0;
	private final int VIEW_PANEL_NAME = 1;

	public boolean tabbedSconti = false;

	private PosizioneCtrl ascoltatore;
  public FrmPosizione() {
    super();
    initialize();
  }
  /**
   * Costruttore che non inizializza le hashtable dei componenti.
   * @param tabPlacement int
   */
  public FrmPosizione( int tabPlacement ) {
    // With this constructor view and labelMultiplo stay null, so inizializzaHtView, reset and the
    // getters throw NullPointerException until they are set.
    super( tabPlacement );
  }
  /**
   * Verifica la tipologia di componente e se è un componente di tipo GericoView
   * lo aggiunge alla Hashtable view.
   * Se siamo in un pannellomultiplo e il componente è una label valida (contiene " - ")
   * allora registriamo la label
   */
  protected void analizzaContainer( Container c ) {
    // Walks the whole component tree depth-first, so a GericoView nested in any sub-panel of a tab
    // is found; children are registered before the component that holds them.
    Component[] comp = c.getComponents();
    for ( int i = 0; i < comp.length; i++ ) {
      // Every child is cast to Container, so the children must be Swing/AWT containers; a plain
      // AWT Component that is not a Container would throw ClassCastException here.
      if ( ( (Container)comp[i] ).getComponents().length > 0 ) {
        analizzaContainer( (Container)comp[i] );
      }
      if ( ( comp[i] instanceof GericoView ) ) {
        // Keyed by getName(): two views with the same name leave only the last one visited, and a
        // view with a null name makes Hashtable throw NullPointerException.
        view.put( comp[i].getName(), comp[i] );
      } else if ( c instanceof PannelloMultiplo ) {
        if ( comp[i] instanceof JLabel ) {
          JLabel label = (JLabel) comp[i];
          String testo = label.getText();
          int indice = testo.indexOf( " - " );
          if ( indice != -1 ) {
            // The key is the text before the first " - ": for "A12 - Descrizione" the key is
            // "A12"; a later label with the same prefix replaces the earlier one.
            labelMultiplo.put( testo.substring( 0, indice ), comp[i] );
          }
        }
      }
    }
  }
  /**
   * Formatta double; i valori in notazione esponenziale negativa diventano "0"
   */
  private String formattaDouble( double d ) {
    String s = String.valueOf( d );
    NumberFormat nf;
    nf = NumberFormat.getInstance();
    // Any value whose String form uses a negative exponent, such as 1.0E-5, is shown as "0"
    // instead of passing through the locale format.
    if ( s.lastIndexOf( "E-" ) == -1 ) {
      String valore = nf.format( d );
      return valore;
    } else {
      return "0";
    }


  }
  /**
   * Inserisce una virgola nella stringa alla posizione i
   */
  private String formattaStringhe( String s, int i ) {
    // When i is at or past the end the string is returned unchanged; a negative i makes substring
    // throw.
    if ( i >= s.length() ) {
      return s;
    }
    String s1 = s.substring( 0, i );
    String s2 = s.substring( i, ( s.length() ) );
    return s1 + "," + s2;
  }
  /**
   * Ritorna il componente identificato da "nameComp"
   */
  public GericoView getComponenteView( String nameComp ) {
    GericoView iv = (GericoView)view.get( nameComp );
    return iv;
  }
  /**
   * Ritorna l'hashtable contenenti i componenti
   */
  public Hashtable getGericoViews() {
    return view;
  }
  
  /**
   * Restituisce il valore del campo indexNewTab.
   * @return int
   */
  public int getIndexNewTab() {
	  return indexNewTab;
  }
  
  /**
   * Restituisce il valore del campo indexOldTab.
   * @return int
   */
  public int getIndexOldTab() {
	  return indexOldTab;
  }
  
	/**
	 * Restituisce la label del multiplo dato in input
	 */
	public JLabel getLabelMultiplo(String nome) {
		return (JLabel) labelMultiplo.get(nome);
	}
	/**
	 * Restituisce il numero di label del multiplo
	 */
	public int getNumeroLabelsMultiplo() {
		return labelMultiplo.size();
	}
	/**
	 * Ritorna il pannello associato al tab presente nella posizione con index=index
	 */
	public JPanel getPanelTab(int index) {
		// Assumes each tab holds a JScrollPane whose viewport view is a JPanel; any other tab
		// content throws ClassCastException.
		JScrollPane scroll = (JScrollPane) getComponentAt(index);
		JViewport vp = scroll.getViewport();
		JPanel pannello = (JPanel) vp.getView();
		return pannello;
	}
  /**
   * Handle the given exception by reporting it to the system out stream.
   * @param exception java.lang.Throwable
   */
  private void handleException( Throwable exception ) {
    System.out.println( "--------- UNCAUGHT EXCEPTION ---------" );
    exception.printStackTrace( System.out );
  }
  /**
   * Inizializza l'istanza.
   */
  private void initialize() {
    view = new Hashtable();
    labelMultiplo = new Hashtable();
    this.setName( "GericoTabbedPane" );
    this.setDoubleBuffered( true );
    this.setSize( 160, 120 );
  }
  /**
   * Inizializza la Hashtable view. Per ogni componente ( tab ) presente
   * nel questionario richiama il metodo analizzaContainer
   */
  public void inizializzaHtView() {
    Container component;
    int size = getTabCount();
    for ( int i = 0; i < size; i++ ) {
      // getComponent(i) is used as the i-th tab, relying on the tabbed pane holding only tab
      // components, in tab order.
      component = (Container) getComponent( i );
      analizzaContainer( component );
    }
  }
	/**
	 * Effettua il reset dei componenti del tabbed rimuovendo tutti i loro listeners
	 */
	public void reset() {
		// Only listeners are removed; the components stay in view and can still be looked up
		// afterwards.
		Enumeration en = view.elements();
		while (en.hasMoreElements()) {
			GericoView gw = (GericoView) en.nextElement();
			gw.removeAllListeners();
		}
	}
  /** Permette di settare il valore del campo indexOldTab */
	public void setIndexOldTab(int indexOldTab2) {

		indexOldTab = indexOldTab2;
	}
  /** Memorizza nel pannello del tab vecchio (e nel suo eventuale pannello multiplo)
   * il primo componente GericoView focalizzabile e registra l'indice del nuovo tab.
   * @param index int
   */
	public void setSelectedIndex(int index) { //tab nuova posizione
		// Reads the panel of the tab being left, using indexOldTab as last set through
		// setIndexOldTab; the tab there must be a GericoScrollPane whose viewport's first child is
		// a PannelloPerTabbed.
		PannelloPerTabbed pannelloVecchio =
			(PannelloPerTabbed) ((GericoScrollPane) getComponentAt(indexOldTab)) // tab vecchia posizione
			.getViewport()
			.getComponent(0);

		DefaultFocusManager dfm = (DefaultFocusManager)FocusManager.getCurrentManager();

	    // The multiple panel inside the navigator is saved first, then the outer panel of the old
	    // tab.
	    if ( pannelloVecchio instanceof PannelloBase ){
      if ( ( (PannelloBase) pannelloVecchio ).getPannelloNavigatore() != null ){
          PannelloMultiplo pannelloMB = ( ( PannelloBase ) pannelloVecchio ).getPannelloNavigatore().getPannelloMultiplo();
              Component c = dfm.getFirstComponent ( pannelloMB );
              // Saves the component only if it is a focusable GericoView, otherwise clears it, so
              // a stale component from an earlier visit is never kept.
              if ( c == null || ! c.isFocusable() || (! ( c instanceof GericoView ) ) ) {
                  pannelloMB.ultimoComponenteConFuoco = null;
              } else {
                  pannelloMB.ultimoComponenteConFuoco = c;
              }
      }
	    }

        Component c = dfm.getFirstComponent ( pannelloVecchio );
        if ( c == null || ! c.isFocusable() || (! ( c instanceof GericoView ) ) ) {
            pannelloVecchio.ultimoComponenteConFuoco = null;
        } else {
            pannelloVecchio.ultimoComponenteConFuoco = c;
        }

		// The new index is recorded and the selection is passed on to JTabbedPane.
		indexNewTab = index;
		super.setSelectedIndex(index);
		// The cast still requires the new tab to be a GericoScrollPane holding a
		// PannelloPerTabbed.
		PannelloPerTabbed panellotabattivo =
			(PannelloPerTabbed) ((GericoScrollPane) getComponentAt(indexNewTab))
				.getViewport()
				.getComponent(0);

	}


	/**
	 * Restituisce il costo del carburante.
	 * @return costoCarburante.
	 * @param calcolo
	 */
	private double getCostoCarb(Calcolo calcolo){
		// Returns the fuel cost of the first index whose code equals "ConsumiGiorNE", ignoring
		// case, and 0 when none does; that entry must be a ConsumiGiorNE or the cast fails.
		IndiceNE[] indiciNormalitaNE= calcolo.getIndiciNormalitaNE();
		double costoCarb=0;
		for(int i=0;i<indiciNormalitaNE.length;i++){
			String codiceIndicatore = indiciNormalitaNE[i].getCodiceIndice();
			if (codiceIndicatore.equalsIgnoreCase("ConsumiGiorNE")){
				ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE)indiciNormalitaNE[i];
				costoCarb=consumiGiorNE.getCostoCarb();
				break;
			}
		}//fine for
		return costoCarb;
	}


	/**
	 * The two notes are meant to be joined: the first names the indicator applied, the second the
	 * one it was compared with.
	 */
	private String generaNota1(String ind){
		String s="Si applica l'indicatore "+ind+" in quanto il maggior compenso risulta piu' elevato";
		return s;
	}

	private String generaNota2(String ind){
		String s="di quello derivante dall'applicazione dell'indicatore "+ind;
		return s;
	}

	public void addAscoltatore(PosizioneCtrl c){
		ascoltatore = c;
	}

	private boolean isNormale(Calcolo calcolo){
		// True only if every normality index is coherent; an empty array gives true.
		IndiceNE arrayIndiciNE[] = calcolo.getIndiciNormalitaNE();
		for(IndiceNE indiceNE : arrayIndiciNE){
			if(!indiceNE.isCoerente())
				return false;
		}
		return true;
	}

	private boolean isCoerente(Calcolo calcolo){
		// True only if every coherence index is coherent; an empty array gives true.
		Indice[] indiciCoerenza = calcolo.getIndici();
		for(Indice indice : indiciCoerenza){
			if(!indice.isCoerente())
				return false;
		}
		return true;
	}
}
