package zallavo.IDPC.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.RigaFileGuida;
import zallavo.IDTE.studi2017.modelEntity.ServizioPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

/**
 * <p>si occupa del salvataggio e del recovery del file in caso di errore
 * <br>utilizza i <b>path</b> salvati nelle costanti di SystemPath</p>
 */

abstract class Recovery implements GericoConstants
{
  protected ChiaveStudio chiaveDocumento;
  protected RigaFileGuida rigaRecovery = null;
  protected String nomeFile = null;

  protected boolean esistenzaRecovery = false; //indica l'esistenza del file di recovery
  protected Vector messaggio = null; //messaggi per l'utente

  /**
   * Without a key the object describes an existing recovery, to be read from the file.
   */
  public Recovery()
  {
    messaggio = new Vector(1, 1);
    setEsistenzaRecovery(true);
  }

  /**
   * With a key the object starts a new recovery, written on the first scriviRecovery.
   */
  public Recovery(ChiaveStudio chiavestudio)
  {
    messaggio = new Vector(1, 1);
    chiaveDocumento = chiavestudio;
    setEsistenzaRecovery(false);
  }

  /**
   * <li>Apre contenuto del recovery
   * @return hashtable contenente i dati del recovery
   */
  public Hashtable apriRecovery()
  {
    Hashtable risultato = new Hashtable();
    try
    {
      nomeFile = getNomeFile();
      ServizioPosizioneSet servizio = new ServizioPosizioneSet(); //legge la mappa
      risultato = servizio.leggi(SystemPath.GERICO_SISTEMA + nomeFile);
    }
    catch (IOException ioe)
    {
      setMessaggio("E", "impossibile aprire recovery");
      return null;
    }
    return risultato;
  }

  /**
   * <li>Cancella recovery
   * <br>elimina entrambi i file
   */
  public boolean cancellaRecovery()
  {
    String linea = "";
    try
    {
      nomeFile = getNomeFile();
      String nomeMacchina;
      try
      {
        nomeMacchina = java.net.InetAddress.getLocalHost().getHostName();
      }
      catch (UnknownHostException uo)
      {
        nomeMacchina = "LocalHost";
      }

      // A missing recovery file throws here and the method returns false.
      RandomAccessFile recovery_old = new RandomAccessFile(SystemPath.FILE_RECOVERY, "r");
      // The backup is opened in append mode, so lines left from an earlier failed run end up
      // duplicated.
      FileWriter fBackup = new FileWriter(SystemPath.FILE_RECOVERY_BAK, true);
      BufferedWriter recovery = new BufferedWriter(fBackup);

      while ((linea = recovery_old.readLine()) != null)
      {
        if (linea.startsWith(nomeMacchina + "*"))
          continue;
        recovery.write(linea);
        recovery.newLine();
      }
      recovery.close();
      fBackup.close();
      recovery_old.close();
      File file = new File(SystemPath.FILE_RECOVERY);
      file.delete();
      file = new File(SystemPath.FILE_RECOVERY_BAK);
      file.renameTo(new File(SystemPath.FILE_RECOVERY));
      file = new File(SystemPath.GERICO_SISTEMA + nomeFile + ".txt");
      file.delete();
      setEsistenzaRecovery(false);
    }
    catch (Throwable e)
    {
      return false;
    }
    return true;
  }

  /**
   * <li>Controla se esiste il file di recovery
   * <br>se non esiste lo crea
   */
  public boolean controllo()
  {
    try
    {
      String linea = "";
      String nomeMacchina;
      try
      {
        nomeMacchina = java.net.InetAddress.getLocalHost().getHostName();
      }
      catch (UnknownHostException uo)
      {
        nomeMacchina = "LocalHost"; //non dovrebbe verificarsi
      }
      RandomAccessFile recovery = new RandomAccessFile(SystemPath.FILE_RECOVERY, "r");
      do
      {
        if ((linea = recovery.readLine()) == null)
        {
          recovery.close();
          return false;
        }
      }
      while (!linea.startsWith(nomeMacchina + "*"));

      setMessaggio("Q", "E' presente un file di recovery. Ripristinare?");
      recovery.close();
      return true;
    }
    catch (IOException ioe) //non esiste il file, lo crea
    {
      try
      {
        FileOutputStream fos = new FileOutputStream(SystemPath.FILE_RECOVERY);
        fos.close();
      }
      catch (IOException e)
      {
      }
    }
    return false; //non esiste recovery
  }

  /**
   * <li>Controlla se esiste il file random
   * <br>serve per non sovrascrivere un file gia' esistente
   * @return true se esiste false se non esiste
   */
  private boolean esistenzaFileRandom(String nomeFile)
  {
    File f = new File(SystemPath.GERICO_SISTEMA + nomeFile + ".txt");
    return f.exists();
  }

  /**
   * <li>Restituisce l'anno di riferimento del modello
   * @return Anno di riferimento
   */
  public String getAnnomodello()
  {
    try
    {
      if (!isEsistenzaRecovery())
      {
        return null;
      }
      if (rigaRecovery == null)
      {
        rigaRecovery = getRigaRecovery();
      }
      // A missing line for this host makes getRigaRecovery return null, and this call then throws.
      return rigaRecovery.getAnnomodello();
    }
    catch (IOException io)
    {
      return null;
    }
  }

  /**
   * <li>Restituisce il codiceFiscale contenuto nella riga di recovery
   * @return Codice Fiscale
   */
  public String getCodFiscale()
  {
    try
    {
      if (!isEsistenzaRecovery())
      {
        return null;
      }
      if (rigaRecovery == null)
      {
        rigaRecovery = getRigaRecovery();
      }
      return rigaRecovery.getCodFiscale();
    }
    catch (IOException io)
    {
      return null;
    }
  }

  public String getCodiceAttivita()
  {
    try
    {
      if (!isEsistenzaRecovery())
      {
        return null;
      }

      if (rigaRecovery == null)
      {
        rigaRecovery = getRigaRecovery();
      }

      // Calls getRigaRecovery again instead of using the cached rigaRecovery, so the file is
      // reread each time.
      return getRigaRecovery().getCodiceAttivita();
    }
    catch (IOException io)
    {
      return null;
    }
  }

  /**
   * <li>Restituisce il codice Studio contenuto nella riga di recovery
   * @return Codice Studio
   */
  public String getCodiceStudio()
  {
    try
    {
      if (!isEsistenzaRecovery())
      {
        return null;
      }

      if (rigaRecovery == null)
      {
        rigaRecovery = getRigaRecovery();
      }

      return rigaRecovery.getCodStudio();
    }
    catch (IOException io)
    {
      return null;
    }
  }

  /**
   * <li>restituisce il messaggio di errore impostato
   * @return Messaggio
   */
  public Vector getMessaggio()
  {
    return messaggio;
  }

  /**
   * <li>Restituisce il nome del file in sessione
   * @return nome del file di recovery
   * @throws java.io.IOException
   */
  protected String getNomeFile()
      throws IOException
  {
    if (nomeFile == null) {
      if (isEsistenzaRecovery()) {
        // esisteva una riga di recovery quindi ritornare
        // quel nome di file
        nomeFile = getRigaRecovery().getNomeFile();
        return nomeFile;
      }
      else {
        // se non esisteva una riga di recovery generare un nome casuale di file
        String nome = "";
        // Retries until no data file of that name exists in GERICO_SISTEMA.
        do {
          nome = getNomeFileRandom();
        }
        while (esistenzaFileRandom(nome)); //serve per non sovrascrivere un file gia' esistente
        return nome;
      }
    }
    else
      return nomeFile;
  }

  /**
   * <li>genera un nome random per un file
   * @return Nome del file
   */
  private String getNomeFileRandom()
  {
    // Keeps at most the first 8 digits of |nextLong()|, e.g. 1234567890123 becomes "12345678".
    // Math.abs of Long.MIN_VALUE stays negative, so the name can start with '-'.
    final Random generatore = new Random();
    long numero = generatore.nextLong();
    String prefisso = null;
    String testo = String.valueOf(Math.abs(numero));
    if (testo.length() > 8)
    {
      prefisso = testo.substring(0, 8);
      return prefisso;
    }
    return testo;
  }

  /**
   * <li>Restituisce il progressivo contenuto nella riga di recovery
   * @return Progressivo
   */
  public String getProgressivo()
  {
    try
    {
      if (!isEsistenzaRecovery())
        return null;

      if (rigaRecovery == null)
        rigaRecovery = getRigaRecovery();

      return rigaRecovery.getProgressivo();
    }
    catch (IOException io)
    {
      return null;
    }
  }

  /**
   * Legge il file di recovery e ritorna la riga relativa a questa macchina
   */
  protected abstract RigaFileGuida getRigaRecovery()
      throws IOException;

  /**
   * <li>Restituisce il tipo di reddito passato come attributo.
   * <br>legge il valore dal file di recovery
   * @return Tipo di reddito
   */
  public int getTipoReddito(String codiceTipoReddito)
  {
    String tipoReddito = null;
    try
    {
      // Reads the field directly where the other getters use isEsistenzaRecovery, so an override
      // of that method does not apply here.
      if (!esistenzaRecovery)
        return 9999;
      nomeFile = getNomeFile();
      ServizioPosizioneSet servizio = new ServizioPosizioneSet(); //legge la mappa

      tipoReddito = servizio.getValori(SystemPath.GERICO_SISTEMA + nomeFile, new String[]
          {
          codiceTipoReddito}).get(codiceTipoReddito);
      servizio = null;
      // A non-numeric value throws NumberFormatException, which is not caught.
      return tipoReddito == null ? 0 : Integer.parseInt(tipoReddito);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
      setMessaggio("E", "impossibile aprire recovery");
      return -1;
    }
  }

  protected boolean isEsistenzaRecovery()
  {
    return esistenzaRecovery;
  }

  /**
   * <li>Crea un nuovo recovery in caso di errore
   * @return RigaFileGuida contenente tutti i parametri della sessione
   */
  protected abstract RigaFileGuida newRigaRecovery();

  /**
   * <li>Prende l'hashtable che contiene il record da scrivere nel file di recovery
   * @param contenuto del file
   * @return true se la scrittura va a buon fine, false altrimenti
   */
  public boolean scriviRecovery(Hashtable contenuto)
  {
    // Scrive contenuto in un file di recovery e lo aggiunge al file di servizio
    try
    {
      nomeFile = getNomeFile();
      ServizioPosizioneSet servizio = new ServizioPosizioneSet("Recovery");
      servizio.scrivi(SystemPath.GERICO_SISTEMA + nomeFile, contenuto, true); //scrive un nuovo file o lo aggiorna
      //Se non esiste lo aggiunge al file
      if (!isEsistenzaRecovery())
      {
        // Must follow getNomeFile above, because newRigaRecovery stores nomeFile in the line.
        rigaRecovery = newRigaRecovery();
        scriviRigaRecovery(rigaRecovery.getRigaFormattata());
        setEsistenzaRecovery(true);
      }
    }
    catch (IOException e)
    {
      setMessaggio("E", "Impossibile Effettuare il salvataggio del documento");
      return false;
    }
    return true;
  }

  /**
   * <li>Scrive i dati di una riga nel file di recovery
   * @param rigaFormattata riga con i dati dei file
   * @throws java.io.IOException
   */
  protected void scriviRigaRecovery(String rigaFormattata)
      throws IOException
  {
    // Appends, so the file keeps lines from other hosts.
    FileWriter fw = new FileWriter(SystemPath.FILE_RECOVERY, true);
    BufferedWriter bw = new BufferedWriter(fw);
    bw.write(rigaFormattata);
    bw.newLine();
    bw.close();
    fw.close();
  }

  public void setEsistenzaRecovery(boolean newEsistenzaRecovery)
  {
    esistenzaRecovery = newEsistenzaRecovery;
  }

  /**
   * <li>Inserisce il messaggio e il tipo
   * <br>questo viene restituito dall'oggetto al controller
   * @param tipoErrore = tipo di errore
   * @param messaggio = messaggio di errore
   */
  protected void setMessaggio(String tipoErrore, String messaggio)
  {
    this.messaggio.addElement(tipoErrore);
    this.messaggio.addElement(messaggio);
  }

}
