package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.beansView.GericoView;
import zallavo.IDPC.studi2017.controller.PosizioneCtrl;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.awt.Component;
import java.awt.Container;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;

/**
 *
 * Raccolta generica dei componenti view.
 *
 */

public class FrmPosizioneRiduzioni extends JTabbedPane implements GericoConstants {

	protected Hashtable view = null;

	private final int VIEW_TAB_NAME = 0;
	private final int VIEW_PANEL_NAME = 1;

	public boolean tabbedSconti = false;

	private PosizioneCtrl ascoltatore;
  public FrmPosizioneRiduzioni() {
    super();
    initialize();
  }
  /**
   * Costruttore che non inizializza la hashtable dei componenti.
   * @param tabPlacement int
   */
  public FrmPosizioneRiduzioni( int tabPlacement ) {
    // With this constructor view stays null, so inizializzaHtView, reset and the getters throw
    // NullPointerException.
    super( tabPlacement );
  }
  /**
   * Verifica la tipologia di componente e se è un componente di tipo GericoView
   * lo aggiunge alla Hashtable view.
   */
  protected void analizzaContainer( Container c ) {
    Component[] comp = c.getComponents();
    for ( int i = 0; i < comp.length; i++ ) {
      // Recurses depth-first so nested GericoView components are found; every child must be a
      // Container or the cast throws ClassCastException.
      if ( ( (Container)comp[i] ).getComponents().length > 0 ) {
        analizzaContainer( (Container)comp[i] );
      }
      if ( ( comp[i] instanceof GericoView ) ) {
        // Keyed by component name: duplicate names keep the last one visited, and a null name
        // makes Hashtable throw NullPointerException.
        view.put( comp[i].getName(), comp[i] );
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
    // Values printed with a negative exponent, such as 2.5E-7, become "0".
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
    // A position at or beyond the end returns the string unchanged; a negative one makes substring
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
  
	/*
	 * Ritorna il pannello associato al tab presente nella posizione con index=index
	 */
	public JPanel getPanelTab(int index) {
		// Each tab must be a JScrollPane whose viewport view is a JPanel.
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
      // Treats the i-th child as the i-th tab, so the pane must contain only its tabs.
      component = (Container) getComponent( i );
      analizzaContainer( component );
    }
  }
	/**
	 * Effettua il reset dei componenti del tabbed rimuovendo tutti i loro listeners
	 */
	public void reset() {
		Enumeration en = view.elements();
		while (en.hasMoreElements()) {
			GericoView gw = (GericoView) en.nextElement();
			gw.removeAllListeners();
		}
	}
	public void addAscoltatore(PosizioneCtrl c){
		ascoltatore = c;
	}

	private boolean isNormale(Calcolo calcolo){
		IndiceNE arrayIndiciNE[] = calcolo.getIndiciNormalitaNE();
		// An empty array counts as normal; one non-coherent index gives false.
		for(IndiceNE indiceNE : arrayIndiciNE){
			if(!indiceNE.isCoerente())
				return false;
		}
		return true;
	}

	private boolean isCoerente(Calcolo calcolo){
		Indice[] indiciCoerenza = calcolo.getIndici();
		// An empty array counts as coherent.
		for(Indice indice : indiciCoerenza){
			if(!indice.isCoerente())
				return false;
		}
		return true;
	}
}
