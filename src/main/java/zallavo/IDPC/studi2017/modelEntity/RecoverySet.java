package zallavo.IDPC.studi2017.modelEntity;

import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.RigaFileGuida;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

public class RecoverySet extends Recovery
{
	public RecoverySet()
	{
	}

	public RecoverySet(ChiaveStudio chiaveDocumento)
	{
		super(chiaveDocumento);
	}

	/**
	 * <li>Resituisce la riga relativa al recovery
	 * @return ritorna la riga
	 */
	protected RigaFileGuida getRigaRecovery()
		throws IOException
	{
		String linea = "";
		String nomeMacchina = null;
		GericoRigaRecovery rigaRecovery = null;
		RandomAccessFile recovery = new RandomAccessFile(SystemPath.FILE_RECOVERY, "rw");
		try
		{
			nomeMacchina = java.net.InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException uo)
		{
			nomeMacchina = "LocalHost"; //non dovrebbe verificarsi
		}
		do
		{
			if ((linea = recovery.readLine()) == null)
			{
				recovery.close();
				return null;
			}
		}
		while (!linea.startsWith(nomeMacchina + "*"));
		//carica in una riga i dati della riga del file di recovery
		StringTokenizer tokenizer = new StringTokenizer(linea, "*"); //legge il token --separatore asterisco (campo)
		// Expects exactly the seven fields written by getRigaFormattata; fewer throw
		// NoSuchElementException. A field left empty between two '*' is skipped by the tokenizer,
		// so the fields after it shift.
		rigaRecovery = new GericoRigaRecovery();
		rigaRecovery.setNomeMacchina((String) tokenizer.nextElement()); //campo nome macchina
		rigaRecovery.setCodiceAttivita((String)tokenizer.nextElement());
		rigaRecovery.setCodiceStudio((String) tokenizer.nextElement()); //campo codice studio
		rigaRecovery.setCodiceFiscale((String) tokenizer.nextElement()); //campo codice fiscale
		rigaRecovery.setProgressivo((String) tokenizer.nextElement()); //campo progressivo
		rigaRecovery.setAnno((String) tokenizer.nextElement()); //campo anno
		rigaRecovery.setNomeFile((String) tokenizer.nextElement()); //campo nome file

		recovery.close();
		return rigaRecovery; //ritorna il contenuto della riga
	}


  /**
   * <li>Crea un nuovo recovery in caso di errore
   * @return RigaFileGuida contenente tutti i parametri della sessione
   */
  public RigaFileGuida newRigaRecovery()
  {
    GericoRigaRecovery grc=null;
    String nomeMacchina = null;
    try
    {
      nomeMacchina = java.net.InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException uo)
    {
      nomeMacchina = "LocalHost"; //non dovrebbe verificarsi
    }

    // Progressivo and anno are turned into strings; nomeFile must already be set, otherwise "null"
    // ends up in the line.
    grc = new GericoRigaRecovery(nomeMacchina ,
        chiaveDocumento.getCodiceAttivita(),
        chiaveDocumento.getCodiceStudio(),
        chiaveDocumento.getCodiceFiscale(),
        String.valueOf(chiaveDocumento.getProgressivo()),
        String.valueOf(chiaveDocumento.getAnno()),
        nomeFile);

    return grc;
  }

}
