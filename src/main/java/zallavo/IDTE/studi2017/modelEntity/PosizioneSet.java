package zallavo.IDTE.studi2017.modelEntity;

import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.beans.BeanRicavi;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2017.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2017.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.util.MyVector;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 * Questa classe permette di salvare,modificare,controllare la presenza di un
 * determinato record in archivio.
 * <p>
 * Postcondizioni: la classe aggiorna il file di riferimento e ritorna l'esito
 * ( vero o falso ) di ogni operazione.
 *
 */

public class PosizioneSet extends DocumentoSet{


  /**
   * Riga studio.
   *
   */
  private RigaPosizioneSet rigastudio = null; // ROW

  /**
   * Chiave documento.
   *
   */
  private String chiavedocumento = null; // KEY


  /**
   * Errori.
   *
   */
  private static Vector<String> errori = new Vector<String>();
  
  /**
   * Studi installati.
   *
   */
  private static MyVector documentiInstallati = null;

  /**
   * Maps an activity code, X-adjusted, to its description. Built once by creaAttDescrHash.
   */
  private static Hashtable attDescrHash;

  /**
   * Inizializzo l'array delle attivita' con descrizione
   *
   */
  public PosizioneSet()
  {
    // The static caches are filled only once per class load. Later instances reuse them, and a
    // failed load leaves documentiInstallati null, so the load is retried.
    if( documentiInstallati == null )
    {
      getStudiInstallatiToArray();
      creaAttDescrHash();
    }

  }

  @Override
  public Hashtable apriDocumento(ChiaveStudio chiaveDocumento)
  {
     setChiaveDocumento( chiaveDocumento );

    String linea = leggi( chiavedocumento );
/**
 *
 * Permette di prendere l'intera riga di un documento dal suo file di
 * riferimento e di ritornare il documento al metodo di richiamo.
 */

    if( linea != null )
    {
      StringTokenizer st = new StringTokenizer( linea , "*" );
      nomefile = st.nextToken();

      filedocumento = new ServizioPosizioneSet();

      // The flag has to be set before leggi, because the service reads it together with
      // isFormatoAnnoPrecedente to choose the conversion branch.
      if( leggiStudiModificati( chiaveDocumento.getCodiceStudio() ) )
          filedocumento.isModificato = true;  // è stato modificato

      try
      {
        Hashtable documento = filedocumento.leggi( SystemPath.GERICO_ARCHIVI + nomefile );
        // Only a studio listed as modified and read in the previous-year format is remapped field
        // by field. It is then written back right away, so the next open finds the current format.
        if( filedocumento.isModificato && filedocumento.isFormatoAnnoPrecedente )// convertiamo il documento
        {
           // If leggiOld fails it returns null, and the lookup in convertiInFormatoAttuale then
           // throws a NullPointerException.
           documento = convertiInFormatoAttuale( documento , leggiOld( chiaveDocumento.getCodiceStudio() ) );

           try
           {
             filedocumento.setRigaFileGuida( linea );
             filedocumento.scrivi( SystemPath.GERICO_ARCHIVI + nomefile , documento , false );
           }
           catch( IOException io )
           {
             errori.addElement( "E" );
             errori.addElement( "Impossibile creare il file " + SystemPath.GERICO_ARCHIVI + nomefile );
             return null;
           }
           return documento;
        }
        else if (! filedocumento.isFormatoAnnoPrecedente )
        {
          return documento;
        }
        else // non modificato ma nuovo formato
        {
          // convertiamo il documento
          documento = convertiNonModInFormatoAttuale( documento );
          try
          {
            filedocumento.setRigaFileGuida( linea ); // scrivo il file
            filedocumento.scrivi( SystemPath.GERICO_ARCHIVI + nomefile , documento , false );
            return documento;
          }
          catch( IOException io )
          {
            errori.addElement( "E" );
            errori.addElement( "Impossibile creare il file " + SystemPath.GERICO_ARCHIVI + nomefile );
          }
          return null;
        }
      }
      catch( IOException io )
      {
        errori.addElement( "E" );
        errori.addElement( "Impossibile trovare il file " + SystemPath.GERICO_ARCHIVI + nomefile + ".txt" );
        return null;
      }
    }
    else return null;
  }

  private boolean cancellaRiga() {
    /**
     *
     * Permette di ricercare un determinato record e di cancellarlo.
     *
     * @return true, se il metodo e' riuscito a completare il suo scopo,
     *         altrimenti false.
     */
    try {
      File txt = new File( SystemPath.FILE_STUDI );
      FileReader fr = new FileReader( txt );
      BufferedReader br = new BufferedReader( fr );

      File bak = new File( SystemPath.FILE_STUDI_BAK );
      FileWriter file = new FileWriter( bak );
      BufferedWriter bw = new BufferedWriter( file );
      String s = br.readLine();

      // leggo tutti i record memorizzati nel file, salvo le righe non cancellate sul file
      // temporaneo
      while( s != null ) {
        // Every row containing the key anywhere is dropped, not just the first one. The key is a
        // plain substring, so all rows that contain it are removed.
        if( s.indexOf( chiavedocumento ) < 0 ) { // controllo la presenza del record determinato
          bw.write( s );
          bw.newLine();
        }
        s = br.readLine();
      } // end while
      br.close();
      bw.close();

      // cancello il file originale e rinomino il file di backup con il suo nome
      txt.delete();
      bak.renameTo( new File( SystemPath.FILE_STUDI ) );
      return true;
    }
    catch( IOException ioe ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return false;
    }
  } // cancellaRiga

  private Hashtable convertiInFormatoAttuale( Hashtable documento , Hashtable hashCorrispondenza )
  {
    Enumeration chiavi = documento.keys();
    Hashtable nuovaHash =  new Hashtable();
    String nuovaChiave = null;
    String chiaveCampo = null;
    while( chiavi.hasMoreElements() )
    {
      chiaveCampo = ( ( String ) chiavi.nextElement() );
      nuovaChiave = ( String ) hashCorrispondenza.get( chiaveCampo );
      // A null from the table means the field has no mapping, so it is kept under its own name.
      if( nuovaChiave == null )// campo privo di corrispondenza, stesso campo nella nuova hash
        nuovaHash.put( chiaveCampo , ( String ) documento.get( chiaveCampo ) );
      else
        if( nuovaChiave.length() > 0 )// campo con corrispondenza, nuova chiave nella nuova hash
        {
          nuovaHash.put( nuovaChiave , ( String ) documento.get( chiaveCampo ) );
          nuovaChiave = null;
        }
        else if( nuovaChiave.length() == 0 )
          {
            nuovaHash.remove( nuovaChiave );// valore vuoto perchè eliminato
            nuovaChiave = null;
          }
    }
    return nuovaHash;
  }

  private Hashtable convertiNonModInFormatoAttuale( Hashtable documento )
  {
      Hashtable hashCorrispondenza = new Hashtable();
      return convertiInFormatoAttuale( documento, hashCorrispondenza );
  }

  // ------------------------- inizializza la hash contenente il codice del documento e la descrizione
  public void creaAttDescrHash()
  {
        attDescrHash = new Hashtable();
        // This throws a NullPointerException if getStudiInstallatiToArray could not read
        // installati.txt.
        String[][] dati = ( String[][] ) documentiInstallati.toArray( String[].class );

        for( int i = 0; i < dati.length; i++ )
        {
                String codiceAttivita = dati[i][0];
                String descrAttivita = dati[i][1];
                String codiceStudio = dati[i][2];

                if( isX( codiceStudio, codiceAttivita ) )
                {
                        // Activity codes of X studies are stored as "X" plus characters 1 to 5 of
                        // the code. For example "123456" becomes "X23456". The code needs at least
                        // 6 characters, or substring throws.
                        attDescrHash.put( "X" + codiceAttivita.substring( 1 , 6 ) , descrAttivita );
                }
                else
                {
                        attDescrHash.put( codiceAttivita , descrAttivita );
                }
        }

  }

  private boolean isX( String codiceStudio, String codiceAttivita )
  {
      return IsX.isX( codiceStudio, codiceAttivita );
  }

  public boolean eliminaStudio( ChiaveStudio ChiaveDocumento )
  {
    /**
     *
     * Permette di ricercare un determinato record e di aggiornare il suo flag
     * relativo all'eliminazione con il valore: "1".
     * @return false, se non si riesce ad aggiornare il flag del documento,
     *         altrimenti true.
     */
    rigastudio = getDocumento( ChiaveDocumento );
    // getDocumento returns null when the key is missing.
    if( rigastudio != null ) {// controllo la presenza dello studio
      // cancello il file del documento
      File f = new File( SystemPath.GERICO_ARCHIVI + rigastudio.getNomeFile() + ".txt" );
      f.delete();
      rigastudio.flag_eliminato = "1";
      // scrivi rewrites the row in place, keeping its file name. The archive file is deleted, but
      // the row stays and is only flagged as removed.
      scrivi(); // scrive il record con il flag aggiornato
      return true;
    }
    else {
      errori.addElement( "I" );
      errori.addElement( "Non vi sono studi presenti con chiave " + chiavedocumento ); // comunico che lo studio non è stato trovato
      return false;
    }
  }

  public static Hashtable getAttDescrHash()
  {
    return attDescrHash;
  }

	public String getDescrizioneCodAtt(String codAtt) {

		String descrizione = null;

		try {
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			BufferedReader buffer = lettoreRisorse
					.leggiFileDaJar("/zallavo/IDTE/studi2017/risorse/dati/grcfile.txt");

			StringTokenizer st = null;
			String linea = buffer.readLine();

			while (linea != null) {

				// This matches the code anywhere in the line, so a short code can pick up the
				// wrong row. The overload that takes anno matches with startsWith instead.
				if (linea.indexOf(codAtt) != -1) {
					st = new StringTokenizer(linea, "*");
					st.nextToken();
					descrizione = st.nextToken();
					break;
				}
				linea = buffer.readLine();
			}
			buffer.close();
		} catch (FileNotFoundException fnf) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException io) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		return descrizione;
	} // getDescrizioneCodAtt


  public String getDescrizioneCodAtt( String codAtt, int anno )
  {
    String descrizione = null;

    try
    {
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        BufferedReader buffer = lettoreRisorse.leggiFileDaJar( "/zallavo/IDTE/studi2017/risorse/dati/grcfile.txt" );

      StringTokenizer st = null;

      String linea = buffer.readLine();

      while( ( linea != null ) )
      {

        // Matching from the start of the line ties the code to the first field, CODICEATTIVITA.
        // The anno parameter is not used.
        if ( linea.startsWith(codAtt) )
        {
                st = new StringTokenizer( linea , "*" );
                st.nextToken(); // CODICEATTIVITA
                descrizione = st.nextToken(); // DESCR_ATT

                break;
        }

        linea = buffer.readLine();
      } // end while
      buffer.close();
    }
    catch( FileNotFoundException fnf )
    {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    catch( IOException io )
    {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    return descrizione;
  } // getDescrizioneCodAtt


  public Vector getDocumenti()
  {
    // leggo il file studi.txt
    // compilo un Vettore di Bean per ogni riga del file studi.txt
    // inserisco tutti gli oggetti in un vettore
    // ritorno il vettore

    rigastudio = new RigaPosizioneSet();
    String[] riga = leggi(); // non serve alcun parametro perchè il file è un'unico file di riferimento per ogni tipo di
    // documento e non c'è la necessità di distinguerli.

    if (riga != null && riga.length > 0) {
      StringTokenizer st = null;
      // A single RigaPosizioneSet is filled for each row, then replaced once it has been added.
      // This keeps every element of the vector distinct.
      Vector righeguida = new Vector(riga.length);
      int countToken = 0;
      for (int i = 0; i < riga.length; i++) {
        st = new StringTokenizer(riga[i], "*");

        countToken = st.countTokens();

        rigastudio.nomefilesalvato = st.nextToken();
        rigastudio.codstudio = st.nextToken();
        rigastudio.codfiscale = st.nextToken();
        rigastudio.codattivita = st.nextToken();
        rigastudio.progressivo = st.nextToken();
        rigastudio.annomodello = st.nextToken();
        rigastudio.flag_trasferito = st.nextToken();
        rigastudio.flag_non_calcolabile = st.nextToken();
        rigastudio.flag_eliminato = st.nextToken();
        rigastudio.flag_non_congruo = st.nextToken();
        rigastudio.flag_non_coerente = st.nextToken();
        rigastudio.ricavo_dichiarato = st.nextToken();
        rigastudio.ricavo_minimo = st.nextToken();
        rigastudio.ricavo_stimato = st.nextToken();
        rigastudio.euro = st.nextToken();
        // Rows with more than 16 tokens have two extra fields before the denominazione, and those
        // two are skipped.
        if (countToken > 16) { // salto i due campi aggiuntivi prima della denominazione
          st.nextToken();
          st.nextToken();
        }
        if (st.hasMoreElements()) {
          rigastudio.denominazione = st.nextToken();
        } else {
          rigastudio.denominazione = "";
        }
        righeguida.addElement(rigastudio);
        rigastudio = new RigaPosizioneSet();
      }
      return righeguida;
    }
    else {
      return null;
    }
  }

  public Vector getDocumentiInstallati()
  {
    String[] doc = null;
    Vector grc = null;
    Hashtable hashCodiciAttivita = new Hashtable();

    try
    {
      // leggo il file installati.txt per trarre le informazioni necessarie
      LettoreRisorse lettoreRisorse = new LettoreRisorse();
      BufferedReader buffer = lettoreRisorse.leggiFileDaJar( "/zallavo/IDTE/studi2017/risorse/dati/installati.txt");


      StringTokenizer st = null;
      String linea = buffer.readLine();

      grc = new Vector();

      while( linea != null )
      {
        doc = new String[3];
        st = new StringTokenizer( linea , "*" );

        String docAttivita = st.nextToken();
        doc[1] = st.nextToken(); // descrizione
        doc[2] = st.nextToken(); // cod studio

        if( isX( doc[2], docAttivita ) )
        {
          // This uses the same X-code rule as creaAttDescrHash, so codes from the two places
          // match.
          doc[0] = "X" + docAttivita.substring( 1 , 6 );
        }
        else
        {
          doc[0] = docAttivita;
        }

        grc.addElement( doc );
        hashCodiciAttivita.put( docAttivita , doc[1] );
        linea = buffer.readLine();
      } // end while
      buffer.close();
    }
    catch( FileNotFoundException fnf )
    {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    catch( IOException io )
    {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    return grc;
  }

  public RigaPosizioneSet getDocumento( ChiaveStudio ChiaveDocumento )
  {
    /**
     *
     * Permette di prendere una riga di un documento dal suo file di
     * riferimento e di ritornare la riga al metodo di richiamo.
     * @return RigaPosizioneSet riga del documento
     */
    setChiaveDocumento( ChiaveDocumento );
    String riga = leggi( chiavedocumento ); // leggo il file guida
    if( riga != null ) {
      rigastudio = new RigaPosizioneSet();
      StringTokenizer st = new StringTokenizer( riga , "*" );
      st.countTokens();
      rigastudio.nomefilesalvato = st.nextToken();
      rigastudio.codstudio = st.nextToken();
      rigastudio.codfiscale = st.nextToken();
      rigastudio.codattivita = st.nextToken();
      rigastudio.progressivo = st.nextToken();
      rigastudio.annomodello = st.nextToken();
      rigastudio.flag_trasferito = st.nextToken();
      rigastudio.flag_non_calcolabile = st.nextToken();
      rigastudio.flag_eliminato = st.nextToken();
      rigastudio.flag_non_congruo = st.nextToken();
      rigastudio.flag_non_coerente = st.nextToken();
      rigastudio.ricavo_dichiarato = st.nextToken();
      rigastudio.ricavo_minimo = st.nextToken();
      rigastudio.ricavo_stimato = st.nextToken();
      rigastudio.euro = st.nextToken();
      if( st.hasMoreElements() ) {
        // Everything after the euro field is consumed and only the last token is kept, so extra
        // fields are skipped and the denominazione is last.
        while( st.hasMoreElements() ) { // l'ultimo token e' la denominazione
          rigastudio.denominazione = st.nextToken();
        }
      }
      else rigastudio.denominazione = "";
    }
    else
    {
      return null;
    }
    return rigastudio;
  }

  public Vector getMessaggioErrore()
  {
    /**
     *  I = Informazione
     *  E = Eccezione
     *
     * La ricezione di un messaggio di errore vuole dire che sono stati
     * generati dei problemi.
     * @return Vector errori
     */
    return errori;
  }

  // questo metodo carica tutti gli studi con codice documento in un array di stringhe
  public static String[][] getStudiInstallatiToArrayOld()
  {
    if( documentiInstallati == null )
    {
      try
      {
        // Unlike getStudiInstallatiToArray, this reads the path from the file system and not from
        // the jar.
        FileReader file = new FileReader( "/zallavo/IDTE/studi2017/risorse/dati/installati.txt" );
        BufferedReader buffer = new BufferedReader( file );
        String record = buffer.readLine();

        while( record != null )
        {
          if( documentiInstallati == null ) documentiInstallati = new MyVector();
          StringTokenizer st = new StringTokenizer( record , "*" );
          String[] valori =
          {
            st.nextToken() , st.nextToken() , st.nextToken()
          };
          documentiInstallati.addElement( valori );
          record = buffer.readLine();
        }
        buffer.close();
        return ( String[][] ) documentiInstallati.toArray( String[].class );
      }
      catch( FileNotFoundException fnf )
      {
         errori.addElement( "E" );
         errori.addElement( "Base informativa danneggiata" );
       }
      catch( IOException io )
      {
        errori.addElement( "E" );
        errori.addElement( "Base informativa danneggiata" );
      }
    }
    else
    return ( String[][] ) documentiInstallati.toArray( String[].class );
    return null;
  }

  public static String[][] getStudiInstallatiToArray()
  {
    if( documentiInstallati == null )
    {
      try
      {
        LettoreRisorse lettoreRisorse = new LettoreRisorse();
        BufferedReader buffer = lettoreRisorse.leggiFileDaJar( "/zallavo/IDTE/studi2017/risorse/dati/installati.txt");


        String record = buffer.readLine();

        while( record != null )
        {
          if( documentiInstallati == null ) documentiInstallati = new MyVector();
          StringTokenizer st = new StringTokenizer( record , "*" );
          String[] valori =
          {
            st.nextToken() , st.nextToken() , st.nextToken()
          };
          documentiInstallati.addElement( valori );
          record = buffer.readLine();
        }
        buffer.close();
        return ( String[][] ) documentiInstallati.toArray( String[].class );
      }
      catch( FileNotFoundException fnf )
      {
         errori.addElement( "E" );
         errori.addElement( "Base informativa danneggiata" );
       }
      catch( IOException io )
      {
        errori.addElement( "E" );
        errori.addElement( "Base informativa danneggiata" );
      }
    }
    else
    return ( String[][] ) documentiInstallati.toArray( String[].class );
    // This is reached only when reading failed. The errors are already queued.
    return null;
  }

  public Map<String, String> getValori( String nomeFile, String... listaChiaviHashtable )
  {
    Map<String, String> mappaValori = new Hashtable<String, String>();
    filedocumento = new ServizioPosizioneSet();

    try
    {
      String filePath = SystemPath.GERICO_ARCHIVI + nomeFile;
      mappaValori = filedocumento.getValori( filePath, listaChiaviHashtable );
    }
    catch( IOException e )
    {
      errori.addElement( "E" );
      errori.addElement( "Impossibile accedere al file " + SystemPath.GERICO_ARCHIVI + nomeFile );
      return null;
    }

    return mappaValori;
  }


  public Map<String, String> getValori( ChiaveStudio keyStudio, String... listaChiaviHashtable )
  {
    Map<String, String> mappaValori = new Hashtable<String, String>();

    setChiaveDocumento( keyStudio );

    String linea = leggi( chiavedocumento );

    if( linea != null )
    {
        StringTokenizer st = new StringTokenizer( linea , "*" );
        nomefile = st.nextToken();

        filedocumento = new ServizioPosizioneSet();

        try
        {
          String filePath = SystemPath.GERICO_ARCHIVI + nomefile;
          mappaValori = filedocumento.getValori( filePath, listaChiaviHashtable );
        }
        catch( IOException io )
        {
           errori.addElement("E");
           errori.addElement( "Impossibile accedere al file " + SystemPath.GERICO_ARCHIVI + nomefile );
           return null;
         }
     }
     else return null;


    return mappaValori;
  }


  @Override
  protected String[] leggi()
  {
    /**
     *
     * Permette di leggere l'intero file di riferimento e di restuire i record in
     * un array di stringhe al metodo di richiamo.
     * @return String[] record
     */
    String[] linee = null;
    try {
      FileReader file = new FileReader( SystemPath.FILE_STUDI );
      BufferedReader buffer = new BufferedReader( file );
      String riga = buffer.readLine();
      Vector<String> v = new Vector<String>();
      while( riga != null ) {
        v.addElement( riga );
        riga = buffer.readLine();
      } // end while
      buffer.close();
      // An empty file still returns an empty array and not null, but it queues an "I" message.
      if( v.size() == 0 ) {
        errori.addElement( "I" );
        errori.addElement( "Non e' presente nessun documento in archivio" );
      }
      linee = new String[v.size()];
      int j = 0;
      String s = null;
      Enumeration e = v.elements();
      while( e.hasMoreElements() ) {
         s = ( String ) e.nextElement();
         linee[j] = s;
         j++;
      } // end while
      return linee;
    }
    catch( FileNotFoundException f ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    catch( IOException io ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
  }

  @Override
  protected String leggi( String chiavedocumento )
  {
    /**
     *
     * Permette di prendere il record con chiave uguale alla
     * "chiavedocumento" nel file di riferimento.
     * @param chiavedocumento - String
     * @return String record del file di riferimento
     */
    String linea = null;
    try {
      LettoreRisorse lettoreRisorse = new LettoreRisorse();
      BufferedReader buffer = lettoreRisorse.leggiFileDaFileSystem( SystemPath.FILE_STUDI );

      String riga = buffer.readLine();
      while( riga != null ) {
        // The match needs a position greater than 0, so a key at the very start of the row is
        // never found. This works because every row begins with the saved file name, followed by
        // the key fields joined with "*".
        if( riga.indexOf( chiavedocumento ) > 0 ) { // trovo lo studio

          linea = riga;
          break;
        }
        riga = buffer.readLine();
      }
      buffer.close();
      if( linea == null ) {
        errori.addElement( "I" );
        errori.addElement( "Lo studio selezionato non e' presente in archivio" );
      }
      return linea;
    }
    catch( FileNotFoundException f ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    catch( IOException io ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
  }

  // carica la tabella di corrispondenza tra i campi del formato precedente e quelli attuali
  private Hashtable leggiOld( String codStudio )
  {
    Properties prop = new Properties();
    Hashtable h = null;
    try {
      // The correspondence table is loaded as a Properties file, with one old field name mapped to
      // one new name. An empty value means the field was removed.
      String nomeFile = "/finanze/IDPC/studi2017/risorse/dati/" + codStudio.toLowerCase() + "/" + codStudio.toLowerCase() + "old.txt";
      LettoreRisorse lettoreRisorse = new LettoreRisorse();
      InputStream is = lettoreRisorse.creaInputStreamDaJar( nomeFile );
      prop.load( is );
      is.close();

      h = new Hashtable( prop.size() );
      Enumeration e = prop.keys();
      while( e.hasMoreElements() ) {
        String key = ( String ) e.nextElement();
        h.put( key , prop.getProperty( key ) );
      }
      return h;
    }
    catch( FileNotFoundException f ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
    catch( IOException io ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return null;
    }
  }

  private boolean leggiStudiModificati( String codStudio )
  {
    String linea = null;
    try {
       LettoreRisorse lettoreRisorse = new LettoreRisorse();
       BufferedReader buffer = lettoreRisorse.leggiFileDaJar( "/zallavo/IDPC/studi2017/risorse/dati/studimodificati.txt" );


       String riga = buffer.readLine();
       while( riga != null )
       {
         // The comparison ignores case and matches the studio code anywhere in the line.
         if( riga.toLowerCase().indexOf( codStudio.toLowerCase() ) != -1 ) { // trovo lo studio
           linea = riga;
           break;
         }
         riga = buffer.readLine();
       }
       buffer.close();
       if( linea == null )
           return false; // lo studio non è modificato
       return true; // altrimenti l'avrà trovato
    }
    catch( FileNotFoundException f ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return false;
    }
    catch( IOException io ) {
      errori.addElement( "E" );
      errori.addElement( "Base informativa danneggiata" );
      return false;
    }
  }

  public boolean posizioneInArchivio( ChiaveStudio ChiaveDocumento )
  {
    /**
     *
     * Permette di ricercare un determinato record per mezzo della
     * "chiavedocumento".
     * @param ChiaveDocumento chiave dello studio
     * @return false, se non si riesce a trovare il record, altrimenti true.
     */

    setChiaveDocumento( ChiaveDocumento );
    if( leggi( chiavedocumento ) == null ) {
      return false;
    }
    else {
      return true;
    }
  }

  @Override
  public boolean salvaDocumento( Hashtable campi , String[] flag )
  {
    try {
      setDocumento( campi , flag ); // imposta la riga guida
    }
    catch( Exception e )
    {
      errori.addElement("E");
      errori.addElement( "Impossibile impostare il documento per " + SystemPath.GERICO_ARCHIVI + nomefile );
      return false;
    }

    if( scrivi() )
    {
      // scrivi la guida
      filedocumento = new ServizioPosizioneSet();
      filedocumento.setRigaFileGuida( rigastudio );
      try
      {
        // se manca il codice studio lo valorizzo
        if (campi.get("CodiceStudio") == null || ( (String) campi.get("CodiceStudio")).trim().equals("")) {
                campi.put("CodiceStudio", flag[0]);
        }
        filedocumento.scrivi( SystemPath.GERICO_ARCHIVI + nomefile , campi , false );
        return true;
      }
      catch( IOException io )
      {
        errori.addElement( "E" );
        errori.addElement( "Impossibile creare il file " + SystemPath.GERICO_ARCHIVI + nomefile );
        return false;
      }
    }
    return false;
  }

  @Override
  protected boolean scrivi()
  {
    /**
     * Verifica se la riga in input esiste gia', se non esiste
     * allora la accoda al file degli studi, se esiste
     * cancella la vecchia e accoda quella nuova mantenendo il
     * nome del file salvato.
     */
    String linea = null;
    // controllo se e' gia' presente

    String rigaStudiTxt = leggi( chiavedocumento );


    if( rigaStudiTxt == null ) { // controllo la presenza del record determinato
      setNomeFile(); // genero il nome del file
      rigastudio.nomefilesalvato = nomefile;
      linea = rigastudio.getRigaFormattata(); // colloco la variabile formattata in riga

      try {
        FileWriter file = new FileWriter( SystemPath.FILE_STUDI , true ); // scrivo il file
        BufferedWriter buffer = new BufferedWriter( file );
        buffer.write( linea );            // scrivo la riga
        buffer.newLine();                 // nuova riga
        buffer.close();
      }
      catch( IOException io )
      {
        errori.addElement( "E" );
        errori.addElement( "Impossibile salvare il file" );
        return false;
      }
    }
    else
    {
      // The old row is removed before the new one is appended. If cancellaRiga fails, its error is
      // only queued and the append still runs, so the row can end up duplicated.
      cancellaRiga();
      // Reuses the saved file name as the first 8 characters of the old row, so the archive file
      // name is assumed to be exactly 8 characters long and to start the row.
      nomefile = rigaStudiTxt.substring( 0 , 8 ); // prendo dalla riga il nome del file salvato
      rigastudio.nomefilesalvato = nomefile;
      linea = rigastudio.getRigaFormattata(); // colloco la variabile formattata in riga
      try
      {
         FileWriter file = new FileWriter( SystemPath.FILE_STUDI , true ); // scrivo il file
         BufferedWriter buffer = new BufferedWriter( file );
         buffer.write( linea );            // scrivo la riga
         buffer.newLine();                 // nuova riga
         buffer.close();
      }
      catch( IOException io )
      {
        errori.addElement( "E" );
        errori.addElement( "Impossibile salvare il file" );
        return false;
      }
    }
      return true;
  }

  @Override
  public void setChiaveDocumento( ChiaveStudio ChiaveDocumento )
  {
    /**
     *
     * Setta la chiave del documento con una stringa e con l'esattezza
     * dettaglio che la relativa classe imposta, contenente la chiave primaria
     * famigliare a quel tipo di documento.
     */
    try
    {

      // Parsing the progressivo through an Integer strips leading zeros, so "01" becomes "1" and
      // matches rows saved without zeros. A value that does not parse is used as it stands.
      chiavedocumento =
        ChiaveDocumento.getCodiceStudio() + "*" +
        ChiaveDocumento.getCodiceFiscale() + "*" +
        ChiaveDocumento.getCodiceAttivita() + "*" +
        new Integer( Integer.parseInt( ChiaveDocumento.getProgressivo() ) ).toString() + "*" +
        ChiaveDocumento.getAnno();

    }
    catch( NumberFormatException nbe )
    {
      chiavedocumento =
        ChiaveDocumento.getCodiceStudio() + "*" +
        ChiaveDocumento.getCodiceFiscale() + "*" +
        ChiaveDocumento.getCodiceAttivita() + "*" +
        ChiaveDocumento.getProgressivo() + "*" +
        ChiaveDocumento.getAnno();
    }
  }

  @Override
  public void setDocumento( Hashtable campi , String[] flag ) throws Exception
  {
    /**
     *
     * Permette di settare un determinato record del file studi.txt con i valori
     * impostati dal chiamante.
     * @param String[] flag, Hashtable campi.
     */

    rigastudio = new RigaPosizioneSet();
    rigastudio.nomefilesalvato = nomefile;
    rigastudio.codstudio = flag[0];
    rigastudio.codfiscale = ( String ) campi.get( "CodiceFiscale" );
    rigastudio.codattivita = ( String ) campi.get( "CodiceAttivita" );
    rigastudio.progressivo = ( String ) campi.get( "Progressivo" );
    rigastudio.annomodello = ( String ) campi.get( "Anno" );
    rigastudio.flag_trasferito = "0"; // false
    rigastudio.flag_non_calcolabile = flag[1];
    rigastudio.flag_eliminato = "0"; // non cancellato
    if( ( String ) campi.get( "KFCONG" ) == null )
    {
      rigastudio.flag_non_congruo = "0"; // non si e' verificata alcuna incongruita'
    }
    else rigastudio.flag_non_congruo = ( String ) campi.get( "KFCONG" );

    rigastudio.flag_non_coerente = flag[2]; // flag di non coerenza

    rigastudio.ricavo_dichiarato = flag[3];

    String codiceRicavoMin = "KNRIMI";
    String codiceRicavoStim = "KNRIST";
    String codiceRicavoMinRical = "KRRIMI";
    String codiceRicavoStimRical = "KRRIST";

    BeanRicavi beanRicavi = new BeanRicavi( codiceRicavoMin , codiceRicavoStim, codiceRicavoMinRical, codiceRicavoStimRical );
    ManagerFiltri managerFiltri = new ManagerFiltri();
    // The filter can change which field codes BeanRicavi returns, so the minimum and estimated
    // ricavi are read through its getters and not the literal codes.
    managerFiltri.filtra( TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI, beanRicavi );

    // A missing ricavo is saved as "0", so the guide row always has a value in this position.
    if( ( String ) campi.get( beanRicavi.getCodiceCampoRicavoMinimo() ) == null )//( "KNRIMI" )
    {
      rigastudio.ricavo_minimo = "0";
    }
    else rigastudio.ricavo_minimo = ( String ) campi.get( beanRicavi.getCodiceCampoRicavoMinimo() );

    if( ( String ) campi.get( beanRicavi.getCodiceCampoRicavoStimato() ) == null ) //( "KNRIST" )
    {
      rigastudio.ricavo_stimato = "0";
    }
    else rigastudio.ricavo_stimato = ( String ) campi.get( beanRicavi.getCodiceCampoRicavoStimato() );

    rigastudio.euro = "1"; // true
    // A fiscal code shorter than 16 characters uses Denominazione. Otherwise the name is "Cognome
    // Nome". Either field must be present in campi, or this throws a NullPointerException.
    if( ( ( String ) campi.get( "CodiceFiscale" ) ).length() < 16 ) {
      if( ( ( String ) campi.get( "Denominazione" ) ).trim().equals( "" ) ) {
        rigastudio.denominazione = "";
      }
      else rigastudio.denominazione = ( String ) campi.get( "Denominazione" );
    }
    else
    {
      rigastudio.denominazione =
          ( String ) campi.get( "Cognome" ) + " " +
          ( String ) campi.get( "Nome" );
    }

    // aggiorno la chiave del documento
    chiavedocumento = rigastudio.codstudio + "*" + rigastudio.codfiscale + "*" + rigastudio.codattivita + "*" + rigastudio.progressivo + "*" + rigastudio.annomodello;
  }

  public boolean trasferimento( ChiaveStudio[] chiavi )
  {
    /**
     *
     * Permette di settare a true il flag di trasferimento di ogni studio presente
     * nel vettore.
     * @param ChiaveStudio[] chiavi.
     */
    boolean esito = true;
    for( int i = 0; i < chiavi.length; i++ ) {
      // getDocumento returns null for a missing key. That key is skipped, reported and the method
      // returns false.
      rigastudio = getDocumento( chiavi[i] ); // per modificare il file indico solo il record dello studio
      // che devo modificare
      if( rigastudio == null ) {
        errori.addElement( "I" );
        errori.addElement( "Non vi sono studi presenti con chiave " + chiavedocumento ); // comunico che lo studio non è stato trovato
        esito = false;
        continue;
      }
      rigastudio.flag_trasferito = "1"; // indico il record modificato come trasferito
      scrivi(); // scrivo le modifiche nel file
    }
    return esito;
  }

  public static boolean isStudioInstallato( Vector descrizioniErrori, String codiceAttivita )
  {
    String[][] studiInstallati = getStudiInstallatiToArray();

    // This throws a NullPointerException when the installati list could not be loaded. Matching
    // ignores case and uses the X-adjusted code in column 0.
    for( int i = 0; i < studiInstallati.length; i++ )
    {
      if( studiInstallati[i][0].equalsIgnoreCase( codiceAttivita ) )
      {
        return true;
      }
    }
    if( descrizioniErrori != null )
    {
      descrizioniErrori.addElement( new String[]{ "E", "Lo studio non risulta installato." } );
    }
    return false;
  }

  public static boolean isStudioInstallato( String codiceAttivita )
  {
      return isStudioInstallato( null, codiceAttivita );
  }

  public Map<String, String> getInfoAccessibilita( String codiceStudio )
  {
      Map<String, String> mappaInfoAcc = new Hashtable<String, String>();
      StringBuffer sbFileInfoAcc = new StringBuffer();
      
      sbFileInfoAcc.append( "/finanze/IDPC/studi2017/risorse/dati/");
      sbFileInfoAcc.append( codiceStudio.toLowerCase() );
      sbFileInfoAcc.append( "/" );
      sbFileInfoAcc.append( codiceStudio.toLowerCase() );
      sbFileInfoAcc.append( "acc.txt" );

      String nomeRisorsaDaCaricare = sbFileInfoAcc.toString();

      try
      {
          LettoreRisorse lettoreRisorse = new LettoreRisorse();
          BufferedReader bufferedReader = lettoreRisorse.leggiFileDaJar( nomeRisorsaDaCaricare );

          String riga = "";

          while( ( riga = bufferedReader.readLine() ) != null )
          {
             String chiave = "";
             String valore = "";

             try
             {
                // A line without "=" throws here and is kept as an empty key with an empty value.
                // Only the first empty key is stored.
                chiave = riga.substring( 0, riga.indexOf( "=" ) );
                valore = riga.substring( riga.indexOf( "=" )+1 );
             }
             catch( Exception e ){}

             // When a key repeats, the first occurrence wins.
             if( !mappaInfoAcc.containsKey( chiave ) )
             {
                  mappaInfoAcc.put( chiave, valore );
             }
          }          
      }
      catch( Exception e )
       {
         MetodiUtili.logEccezioni(e);
       }

      return mappaInfoAcc;
  }
}
