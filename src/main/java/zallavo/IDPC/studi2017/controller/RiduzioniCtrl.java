package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.beansView.GericoTextField;
import zallavo.IDPC.studi2017.beansView.GericoView;
import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.gerico.utility.VisualizzatoreEccezione;
import zallavo.IDPC.studi2017.modelSession.Riduzioni;
import zallavo.IDPC.studi2017.services.view.swing.components.SplitPane;
import zallavo.IDPC.studi2017.view.GericoLayout;
import zallavo.IDPC.studi2017.view.GericoScrollPane;
import zallavo.IDPC.studi2017.view.IConstGraphics;
import zallavo.IDPC.studi2017.view.swing.FormsTabbedPane;
import zallavo.IDPC.studi2017.view.swing.PosizionePanel;
import zallavo.IDPC.studi2017.viewWin.FrmPosizioneRiduzioni;
import zallavo.IDPC.studi2017.viewWin.FrmScontiApprendisti;
import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * La classe RiduzioniCtrl implementa i comandi tipici della funzione "Applica riduzioni" dello studio
 * 
 */
public class RiduzioniCtrl extends Controller implements ActionListener {


  Riduzioni riduzioni;
  private FrmPosizioneRiduzioni sconti_view;
  // Controller dedicato alla gestione dell'apprendisti
  private ScontiApprendistiCtrl apprendistictrl;
  

  private boolean correggi = false; 
  
  private final String E_TERRITOR_ASSENTE = "Territorialita' non presente";
  private final String I_RIDUZIONI_NON_APPLICABILI = "Riduzioni non applicabili.";
  private final String E_SCONTI_NON_APPLICABILI = "Non e' possibile applicare "+
  "le riduzioni agli apprendisti in quanto nel quadro 'Personale' non risulta " +
  "essere presente alcun 'Apprendista'.";
  private final String Q_SCONTI_AGG_APPRENDISTI = "I dati inseriti saranno " +
  "salvati e visualizzati in caso di successivo accesso. Si vuole procedere " +
  "con l'aggiornamento dei campi X01 e X02 con i rispettivi campi valorizzati " +
  "dal calcolo delle riduzioni?";

  private final String Q_CHIUDI_RIDUZIONI = "Vuoi uscire dalla funzionalita' \"Applica riduzioni apprendisti\"'?";

  
  
  
  /**
   * Costruisce una RiduzioniCtrl passandole il riferimento al MainCtrl
   * @param mc mainCtrl
   */
  public RiduzioniCtrl(MainCtrl mc) {
    super(mc);
  }
  

  /**
   * Implementa le scelte fatte dall'utente attraverso il men&#249; principale  
   * di GERICO, avviando le operazioni relative a ciascuna voce selezionata.
   * 
   * @param e ActionEvent
   */                  
    public void actionPerformed(ActionEvent e) {

       //abilita i bottoni nella tool bar e i menu item su menu bar
        super.actionPerformed(e);
          
        String pathFile = "";

        //Recupera il comando associato all'oggetto
        String actionCommand = e.getActionCommand().toString();

        // "Chiudi" is not followed by an else, so after closing the remaining checks still run;
        // none of the other commands can match, so only the LettoreRisorse below is created
        // needlessly.
        if (actionCommand.equals("Chiudi"))
        {
          try {
            chiudi();
          } catch (Exception ex) {
            // Any failure while closing, including one rethrown by chiudi after it has already
            // reset the view, ends here: it is logged and reported as a generic error dialog
            // instead of reaching the Swing event thread.
            MetodiUtili.logEccezioni(ex);
            Messaggio m = new Messaggio();
            Vector v = new Vector();
            v.addElement("E");
            v.addElement("Si e' verificata un'eccezione, si prega di contattare l'assistenza");
            m.lanciaMessaggio(MainCtrl.getFinestra(), v);            
          }
        }

        
        LettoreRisorse lettoreRisorse = new LettoreRisorse();

        if (actionCommand.equals("Istruzioni"))
        {
          try
          {
            pathFile = SystemPath.GERICO_GUIDA + "generale" + SystemPath.FILE_SEPARATOR + "istruzioni.htm";

            if (lettoreRisorse.fileEsistenteSuDisco(pathFile) == true)
            {
               MetodiUtili.exec(pathFile);
            }
          }
          catch(IOException ex)
          {
            Messaggio m = new Messaggio();
            Vector v = new Vector();
            v.addElement("I");
            v.addElement("Componente non presente. Installare la guida operativa ovvero e' installata la versione della guida operativa senza le istruzioni.");
            m.lanciaMessaggio(MainCtrl.getFinestra(), v);
          }
        }
        
        else if (actionCommand.equals("Cluster"))
        {
          try
          {
            // riduzioni is only assigned by estraiDati, so this command assumes the panel has been
            // opened; the guide path is built from the study code, in lower case as the position's
            // guides, e.g. GERICO_GUIDA + "wm46u/cluster.htm".
            pathFile = SystemPath.GERICO_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + "/" + "Cluster.htm").toLowerCase();

            if (lettoreRisorse.fileEsistenteSuDisco(pathFile) == true)
                 MetodiUtili.exec(pathFile);
          }
          catch(IOException ex)
          {
            Messaggio m = new Messaggio();
            Vector v = new Vector();
            v.addElement("I");
            v.addElement("Componente non presente. Installare la guida operativa.");
            m.lanciaMessaggio(MainCtrl.getFinestra(), v);
          }

        }
        
        else if (actionCommand.equals("Territorialita"))
        {
          try
          {
            // Unlike the other help commands, a missing file here shows an error to the user
            // instead of doing nothing silently.
            String path = SystemPath.GERICO_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + "/" + "Territor.htm").toLowerCase();              

            File fileTmp = new File(path);
            if (fileTmp.exists()) 
              MetodiUtili.exec(path);
            else
              lanciaMessaggio("E", E_TERRITOR_ASSENTE);
          }
          catch (IOException ioe) {
            lanciaMessaggio("E", E_TERRITOR_ASSENTE );
          }
        }
        else if (actionCommand.equals("Indici"))
        {
          try
          {
            pathFile = SystemPath.GERICO_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + "/" + "Indici.htm").toLowerCase();

            if (lettoreRisorse.fileEsistenteSuDisco(pathFile) == true)
                  MetodiUtili.exec(pathFile);
          }
          catch(IOException ex)
          {
            Messaggio m = new Messaggio();
            Vector v = new Vector();
            v.addElement("I");
            v.addElement("Componente non presente. Installare la guida operativa.");
            m.lanciaMessaggio(MainCtrl.getFinestra(), v);
          }
        }

    }



 /**
 * Aggiorna il Model dei campi X01 e X02 relativi agli Apprendisti
 * con i rispettivi campi valorizzati dal calcolo delle riduzioni.
 */
  private void aggiornamenoApprendisti() throws Exception
  {
    double X01Sconti = riduzioni.getDoubleValueSconti("X01");
    double X02Sconti = riduzioni.getDoubleValueSconti("X02");  
    // The flag is a static field of ScontiApprendistiCtrl, shared by every instance; it is cleared
    // in creaScontiView when the tab is built and set elsewhere when the apprentice values change.
    if ( ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr)
    {
      // Any answer other than 0 or 1 leaves the flag set, so the question is asked again on the
      // next close.
      switch (lanciaMessaggio("Q", Q_SCONTI_AGG_APPRENDISTI))
      {
        case 0:
          
          // The computed reduction values X01 and X02 are copied into the study fields X00101 and
          // X00201 only when the user confirms.
          riduzioni.setDoubleValueStudio("X00101", X01Sconti);
          riduzioni.setDoubleValueStudio("X00201", X02Sconti);
          ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr = false;
        break;
        case 1:
          //Non si vuole procedere al salvataggio
          ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr = false;
        break;
      }
    }

  }
  
  
  /**
  * Metodo utilizzato per annerire i campi errati, ripristinando il colore corretto. 
  */
  public void annerisceCampi()
  {
      
    Enumeration en = sconti_view.getGericoViews().elements();
    
    while(en.hasMoreElements())
    {  
      ((GericoView)en.nextElement()).hideErrors();
    }  

    
  }



  /**
   * Effettua le azioni necessarie all'apertura della videata Applica Riduzioni
   * 
   * @return true se lo studio prevede il campo apprendisti e tale campo &egrave; presente, false altrimenti
   */
  private boolean apri()
  {
      
      // toUpperCase makes the study code lookup case-insensitive; a null code would throw here.
      String codiceStudio = riduzioni.getCodiceStudio().toUpperCase();
      
      if(UtilityGerico.isStudioConCampoApprendista(codiceStudio))
      {
     
        String campoApprendisti = UtilityGerico.getCampoApprendista(codiceStudio);

          // Reductions are allowed only if the study defines an apprentice field and that field
          // exists in the position's data; otherwise an error is shown and the caller gets false.
          if(riduzioni.presenzaCampi(new String[]{campoApprendisti}))
          {
              // The resource file is set only on the success path, before the model is built by
              // creaModel in estraiDati.
              riduzioni.setNomeFile("/zallavo/IDTE/studi2017/risorse/dati/appr.txt");              
              return true;
          }
          else 
          {
              lanciaMessaggio("E", E_SCONTI_NON_APPLICABILI);
          }
          
      }else{
    	  lanciaMessaggio("I", I_RIDUZIONI_NON_APPLICABILI);
      }
      
      return false;
  }

  /**
   * Metodo utilizzato per arrossare i campi errati, segnalando il sito ove sono posizionati, 
   * con il colore pi&#249; acceso presente nella frame. 
   */
  public void arrossaCampi()
  {
    GericoView gw = null;
  	
    // Error names that have no matching view are skipped, so fields outside this form do not cause
    // a failure.
    for (int i = 0; i < riduzioni.getVecCampiErrati().size(); i++) {
      //prendo la gericoview che contiene l'errore
      gw = sconti_view.getComponenteView((String) riduzioni.getVecCampiErrati().elementAt(i));
      if(gw!=null)
      {
        gw.showErrors();
      }
    }
 
  }  
  
  
  /**
   * Associa a tutte le component present nel form, appartenenti alla classe GericoView il
   * corretto GericoModel, che &egrave; l'oggetto contenente le informazioni del NameDescription
   */
  private void associaModelView()
  {
    //prendo le key associate alle GericoView
    Enumeration e = sconti_view.getGericoViews().keys();
    String id_view;
    while(e.hasMoreElements())
    {
      id_view = (String)e.nextElement();
      
      //recupero la GericoView associata alla key
      GericoView gw = getComponenteView(id_view);
      //recupero il GericoModel associato al Nome Descrizione associato
      //alla component
      GericoModel gm = riduzioni.getCampo(id_view);
      // Views with no matching model keep whatever model they already had.
      if (gm!=null)
      {
        //setto il GericoModel nella GericoView
        gw.setGericoModel(gm);
      }
      
      //set del cursore a fine testo per i campi allineati a destra
      if (gw instanceof GericoTextField) {
          
          JTextField jtf = (JTextField)gw;

          // For right-aligned fields the caret is moved to the end of the text so typing continues
          // after the existing digits.
          if(jtf.getHorizontalAlignment()==SwingConstants.RIGHT) 
              jtf.getCaret().setDot(jtf.getText().length());              
      }     
    }         
  }

  
  /**
   * Chiede conferma alla chiusura e se la risposta &egrave; positiva, effettua le azioni 
   * di fine salvando i dati.
   * 
   * @throws Exception
   */
  private void chiudi() throws Exception
  {
    switch (lanciaMessaggio("Q", Q_CHIUDI_RIDUZIONI))
    {
      case 0: // caso in cui voglio uscire
        try
        {
          // If updating the apprentice fields fails, the panel is still torn down before the
          // exception is rethrown, so the form does not stay half open.
          richiestaAggiornamenti();
        }
        catch(Exception e)
        {
          reset();
          owner.rimuoviPannello();
          throw e;
        }
       
        // correggi starts false and is never set in this class, so a confirmed close always resets
        // and removes the panel.
        if(correggi!=true)
        {
          reset();
          owner.rimuoviPannello();
        }
      
      break;
      case 1: // caso in cui annullo l'uscita
      // Do nothing 
    }  
    
    //rende visibile di nuovo il panel con i caratteri
    MainCtrl.getFinestra().getPanelCaratteri().setVisible(true);
  }
 
  
  /**
   * Verifica che il campo ricevuto in input abbia un valore diverso da zero.
   * Se il valore &egrave; zero, visualizza la component con il testo di colore rosso altrimenti con il testo di 
   * colore nero.
   * 
   * @param codiceCampo Rappresenta il campo da verificare. 
   * @return false se il valore del campo &egrave; zero; true altrimenti.
   */
  public boolean controlloEsistenza(String codiceCampo) 
  {
       
    try
    {
      // Any exception, such as an unknown field or a view that is not a GericoTextField, is
      // treated as a valid field: the method returns true and leaves the colour unchanged.
      if(riduzioni.getDoubleValueSconti(codiceCampo) == 0)
      { 
        ((GericoTextField) getComponenteView(codiceCampo)).setForeground(Color.red);
        return false;
      }
      else
      {
        ((GericoTextField) getComponenteView(codiceCampo)).setForeground(Color.black);
        return true;
      }
    }
    catch(Exception e)
    {
      // Non tratto l'eccezione
      return true;
    }
  }
 
  /**
   * Raccoglie le GericoView appartenenti ad un container di form e le inserisce
   * nella hashtable delle view del form.
   * 
   * @param c Rappresenta il container radice da cui parte la ricerca delle view.
   */
  private void creaComponentiView(Container c)
  {
    Component[] comp=c.getComponents();
    
    for(int i=0;i<comp.length;i++)
    {
      // Every child is cast to Container; this holds for Swing components because JComponent
      // extends Container. The recursion collects GericoViews nested at any depth.
      if(((Container)comp[i]).getComponents().length>0)
      {
        creaComponentiView((Container)comp[i]);
      }
      if(comp[i] instanceof GericoView)
      {
        // Views are keyed by component name; two views with the same name keep only the last one
        // found, and a null name would make the Hashtable throw.
        sconti_view.getGericoViews().put(comp[i].getName(), comp[i]);
      }
    }
    
  }
 
  /**
   * Crea la view delle riduzioni con il tab dedicato agli apprendisti
   *  
   * @param  codiceStudio Rappresenta lo studio per cui viene richiesto il form
   * @param  datiTabella Matrice contenente i dati della tabella caricata 
   * 
   */
  private void creaScontiView(String codiceStudio, String[][] datiTabella) throws Exception
  {      
    sconti_view = new FrmPosizioneRiduzioni();
    
    sconti_view.getAccessibleContext().setAccessibleName("Form Posizione Vista Sconti");
    sconti_view.getAccessibleContext().setAccessibleDescription("Form Posizione Vista Sconti");
    
    //settaggio attributo che indica la modalita' sconti della view
    sconti_view.tabbedSconti = true;
    
    
    //Inizializzazione elementi Panel Apprendisti.
    FrmScontiApprendisti pannelloAppr = new FrmScontiApprendisti();
    
    pannelloAppr.getAccessibleContext().setAccessibleName("Form Sconti Apprendisti");
    pannelloAppr.getAccessibleContext().setAccessibleDescription("Form Sconti Apprendisti");
    // The apprentice controller receives this controller and the shared Riduzioni, so both work on
    // the same model.
    apprendistictrl = new ScontiApprendistiCtrl(riduzioni, pannelloAppr,this, datiTabella);

   
    pannelloAppr.setLayout(new GericoLayout(pannelloAppr.getSize()));
    
    //Inizializzazione settaggi del tab "Applica riduzioni"
    ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr = false;
    
    GericoScrollPane scrollPane = new GericoScrollPane();
    scrollPane.getViewport().add(pannelloAppr);

    // Inserting at index 0 makes the apprentices tab the first one, which is why tab 0 gets the
    // selected colour below.
    sconti_view.insertTab("Applica riduzioni Apprendisti", null, scrollPane, null, 0);
    
    //Registrazione delle GericoView presenti in ogni tab
    
    int size = sconti_view.getTabCount();
    
    for(int j = 0;j<size;j++)
    {
      // This assumes the tab pane's child components line up with its tabs, one Container per tab.
      creaComponentiView((Container)sconti_view.getComponent(j));
    }  
   
                                                      
    // Di default il primo tab &egrave; quello attivo..
    if(sconti_view.getTabCount() > 0)
      sconti_view.setBackgroundAt(0, IConstGraphics.TABBED_SELECTED_COLOR);
    
  
  }
  



  /**
   * Crea i GericoModel degli oggetti, corrispondenti alle component della view, leggendo 
   * tutti i dati necessari dal model
   * 
   * @param filtro vettore contenente la posizione, i dati della tabella e il controller della posizione
   * @return valore true se l'estrazione dei dati &egrave; andata a buon fine false altrimenti. 
   */
  public boolean estraiDati(Vector filtro) {
    
    //rende invisibile il panel con i caratteri..(in modalit&agrave; riduzioni)
    MainCtrl.getFinestra().getPanelCaratteri().setVisible(false);
  
    //recupero la posizione
    Posizione posizione = (Posizione)filtro.elementAt(1);
    
    // Matrice contenente i dati caricati dalla posizione
    String[][] datiTabella = (String[][]) filtro.elementAt(2);
    
    //creo il quadro sconti
    riduzioni = new Riduzioni(posizione);
  
    //recupero il controller della posizione
    PosizioneCtrl posizioneCtrl = (PosizioneCtrl) filtro.elementAt(3);
  
    //controllo se le riduzioni sono applicabili
    if(apri())
    {
      //creo il model
      if(!riduzioni.creaModel())
      {
        // A model creation error is reported, but opening continues and the view is still built.
        lanciaMessaggio("E", riduzioni.getVecMsgErrori());
      }
      //recupero il nome del quadro lanciato in caratteri
      PosizionePanel posizionePanel = (PosizionePanel)posizioneCtrl.pannelloAttivo;
      FormsTabbedPane formsTabbedPane = posizionePanel.getFormsTabbedPane();
      // The quadro name is taken from the tab currently selected in the position panel; if no tab
      // is selected the index is -1 and getComponentAt throws.
      int tabCorrente = formsTabbedPane.getSelectedIndex();
      SplitPane panelCorrente = (SplitPane)formsTabbedPane.getComponentAt(tabCorrente);
      String nomePannello = panelCorrente.getTitle();
      //eseguo gli opportuni check prima del calcolo (controllo che no ci siano 
      //errori warning da mostrare)
      if(!posizione.eseguiWarningQuadro(nomePannello))
      {
        Vector m = posizioneCtrl.getListaMesWarning("I");
        Messaggio messaggio = new Messaggio();
        messaggio.lanciaMessaggio(MainCtrl.getFinestra(), m);
        
      }
      //creo la view
      try
      {
        creaScontiView(riduzioni.getCodiceStudio(), datiTabella);
      }
      catch(Exception e)
      {
        MetodiUtili.logEccezioni(e);
        VisualizzatoreEccezione.showErrorMessage(e,
                                                 MainCtrl.getFinestra(),
                                                 "Si e' verificata un'eccezione, si prega di contattare l'assistenza",
                                                 "Eccezione", false);
        MainCtrl.getFinestra().getPanelCaratteri().setVisible(true);
        return false;
      }
      //associo i model alle view
      associaModelView();
    }   
    else // Non e' stato possibile aprire l'elaborazione
    {
      // When apri() refuses, pannelloAttivo is left unchanged and the caller gets false.
      MainCtrl.getFinestra().getPanelCaratteri().setVisible(true);
      return false;
    }
  
    //setto il pannello attivo
    pannelloAttivo = sconti_view;

    return true;    
  }

  /**
   * Restituisce la GericoView fornendogli il nameComponent associato 
   * ad essa
   * 
   * @param nameComp contiene il nome della component di cui si vuole recuperare la corrispondente view
   */  
  private GericoView getComponenteView(String nameComp)
  {
    return (GericoView)sconti_view.getGericoViews().get(nameComp);
  }
  

  /**
   * Inizializza i campi con i valori di default, iterando sulla stringa passata come parametro
   * 
   * @param str Array di stringhe contenenti i campi della tabella
   */
  private void impostaValoriDefault(String[] str) throws Exception
  { 
    for(int i = 0; i<str.length;i++)
    {
       riduzioni.setDefaultValueSconti(str[i]);
    }
  }
  
  
  /**
   * Lancia un messaggio con relativo titolo;
   * 
   * @param tipoErrore Rappresenta il tipo di errore
   * @param messaggioErrore Contiene il messaggio d'errore che si vuole "lanciare".
   * @return Ok, Annulla o Ignora
   */
  public int lanciaMessaggio(String tipoErrore, String messaggioErrore)
  {
    Messaggio msg = new Messaggio();
    Vector vettoreFinale = new Vector();
    vettoreFinale.addElement(tipoErrore);
    vettoreFinale.addElement(messaggioErrore);
    return msg.lanciaMessaggio(MainCtrl.getFinestra(),vettoreFinale);
  }
  
  /**
   * Lancia un messaggio con relativo titolo;
   * 
   * @param tipoErrore Rappresenta il tipo di errore
   * @param messaggiErrore Contiene l'elenco dei messaggi da visualizzare.
   * @return Ok, Annulla o Ignora
   */
  public int lanciaMessaggio(String tipoErrore, Vector messaggiErrore)
  {
    Messaggio msg = new Messaggio();
    // The type is inserted at the front of the caller's Vector, so that Vector is changed; passing
    // the same Vector twice would add the type twice.
    messaggiErrore.insertElementAt(tipoErrore,0);
    return msg.lanciaMessaggio(MainCtrl.getFinestra(), messaggiErrore);
  }
  


 /** 
 * @see Controller#menuItemsDaAttivare()
 */
  protected String[] menuItemsDaAttivare() {
		
    String[] temp = 
    {
      MenuItems.JMenuItemChiudi.name(), 
      MenuItems.JMenuItemModalitaOperative.name(), 
      MenuItems.JMenuItemIstruzioni.name(),
      MenuItems.JMenuItemCluster.name(), 
      MenuItems.JMenuItemTerritorialita.name(),
      MenuItems.JMenuItemIndici.name(),
      MenuItems.JMenuItemVersione.name()
    };


    return temp;
  }

  
  /**
   * Si occupa dell'operazione di Reset. 
   */
  private void reset()
  {
     // Rimuovo il form view relativo alla modalit&agrave; Scegli Sconti..
    sconti_view.reset();
    
    // Reset dell'attributo che indica la modalita' sconti della view
    sconti_view.tabbedSconti = false;
    
    // After reset sconti_view is null, so calling annerisceCampi, arrossaCampi or
    // getComponenteView before the next estraiDati throws.
    sconti_view = null;
   
  }
  
  /**
   * Richiede at Model di aggiornare le variabili con i valori nel caso siano soddisfatte
   * le condizioni necessarie
   */
  private void richiestaAggiornamenti() throws Exception
  { 
    //aggiornamento dellle variabili X01 e X02 per ascritto/versato apprendisti.
    aggiornamenoApprendisti();
  }
  
  
  /**
   * Gestisce il trasferimento del fuoco sul campo errato.
   * 
   * @param codiceCampo Rappresenta il campo sul quale bisogna trasferire il fuoco.
   */
  public void trasferisciFuocoCampoErrato(String codiceCampo) {
    
    // Focus always goes to the first error in the list; the codiceCampo argument is not used. If
    // that component is missing or disabled, nothing receives focus.
    if (riduzioni.getVecCampiErrati().isEmpty())
      return;

    JComponent jc = (JComponent) sconti_view.getGericoViews().get((String) riduzioni.getVecCampiErrati().elementAt(0));

    if (jc != null && jc.isEnabled()) {
      jc.requestFocus();
      return;
    }
    
  }
  
}
