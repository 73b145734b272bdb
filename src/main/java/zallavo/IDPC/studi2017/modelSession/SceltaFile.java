package zallavo.IDPC.studi2017.modelSession;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.controller.FornituraCtrl;
import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDPC.studi2017.modelEntity.UtitlitySet;
import zallavo.IDPC.studi2017.viewWin.FrmGericoFileChooser;
import zallavo.IDPC.studi2017.viewWin.FrmMain;
import zallavo.IDPC.studi2017.viewWin.FrmSfoglia;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

/**
 * Cette Classe est chargee de la recherche du fichier: Elle joue un role de dialogue et en meme temps de controleur sur les actions menees dessus
 * par l'utilisateur.
 */
public class SceltaFile implements ActionListener, GericoConstants {

	/*ATTRIBUTI*/
	private FrmMain framePrincipale;
	
	/**
	 * Ceci fonctionne comme une constante globale qui sera utilisee dans cette classe pour specifier le dialog qui doit etre lance.
	 * La constante SALVATAGGIO indique le dialog de salvataggio des archives
	 */
	public static final int SALVATAGGIO 	 			 = 1;
	// Ceci fonctionne comme une constante qui sera utilise dans cette classe pour indiquer le dialog qui doit etre lance.
	public static final int RIPRISTINO 	 				 = 2;
	// Ceci fonctionne comme une constante qui sera utilise dans cette classe pour indiquer le dialog qui doit etre lance.
	public static final int ARCHIVI_ESTERNI 	 		 = 3;
	// Ceci fonctionne comme une constante qui sera utilise dans cette classe pour indiquer le dialog qui doit etre lance.
	public static final int CONVERSIONE 	 		     = 4;
	// Ceci fonctionne comme une constante qui sera utilise dans cette classe pour indiquer le dialog qui doit etre lance.
	public static final int INSTALLAZIONE 	 		     = 5;
	
	
	// Ce champ contient la dernire opration scelte
	private int operazioneCorrente  = 0; 
	// Ce champ contient le frame de recherche
	FrmSfoglia dialog = null; 
	// Ce champ contient le controleur de la fonctionalite archivi esterni
	private FornituraCtrl controllerArchEst;
	//Ce champ contient le repertoire de depart du FileChooser
	private static String ultimaDir; 
	// Ce champ contient le FileChooser utilise pour permettre de faire une recherche plus graphique de fichier.
	FrmGericoFileChooser fileJD; 
	private String fileSelezionato = null; // Ce champ contient la path du fichier rcemment scelte par l'utilisateur pour effectuer des oprations.
	private boolean elab	       = false;
	private boolean memo	       = false;
	private final String DIR_BACKUP = "backup";
	
	private String E_NO_BACKUP_IN_ARCHIVI  = " Impossibile effettuare il salvataggio nella directory 'archivi' poiche' e' una directory di servizio dell'Applicazione. Ripetere l'operazione su un'altra directory";
	private String E_NO_BACKUP_IN_GERICO   = " Impossibile effettuare il salvataggio nella directory di installazione dell'Applicazione o in una sua qualsiasi sottodirectory. Ripetere l'operazione su un'altra directory";
	private String E_DIR_SELEZ_INESIST     = " La directory selezionata e' inesistente ";
	private String E_PERCORSO_SELEZ_NO_DIR = " Il percorso selezionato si riferisce ad un file e non ad una directory "; 
	private String E_NON_ESISTE_BASE_DATI  = "Non esiste nessuna base dati sul percorso specificato. Il ripristino non puo' essere effettuato."; 
	/**
	 * Constructeur qui cre un objet SceltaFile et fait l'initialisation des attributes par rapport au rle indiqu dans
	 * paramtre.
	 *
	 * @param funzionalita La funzionalita richiesta 
	 * @param framePrincipale Le frame appelant.
	 */
	
	
	public SceltaFile (int funzionalita, FrmMain framePrincipale) {
		
		//META -> In generale
		this.framePrincipale = framePrincipale;
		
		//Memorizzo l'operazioneScelta
		operazioneCorrente = funzionalita;
		// Only the five operation codes are accepted. Any other value fails before a dialog is
		// built.
		if ( operazioneCorrente < 1 || operazioneCorrente > 5) {
			//lanciare l'eccezzione
			throw new IllegalArgumentException();
		}
		// This call builds and shows the modal dialog, so the constructor returns only after the
		// dialog has been closed.
		inizializza();
	}
	
	/**
	 * Constructeur qui cree un objet du type SceltaFile pour la fonctionalite archivi esterni:
	 * c'est le controller de archivi esterni qui est passe plutot que le frame.
	 *
	 * @param controllerArchEst Un'istanza del controller della fornitura 
	 */
	public SceltaFile (FornituraCtrl controllerArchEst) {
		
		//Associamo il Controller
		
		this.controllerArchEst = controllerArchEst;
		
		//META -> In generale
		this.framePrincipale = MainCtrl.getFinestra();
		
		//Memorizzo l'operazioneScelta
		operazioneCorrente = ARCHIVI_ESTERNI;
		
		// This constructor does not check the range, because the operation is always
		// ARCHIVI_ESTERNI.
		inizializza();
	}
	
	/***
	 * 
	 * Gestisce gli eventi delle operazioni fatte dall'utente
	 * 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		//Si tratta dell'operazione di backup
		if(operazioneCorrente == SALVATAGGIO ) {
			// The operation code fixed at construction decides which handler receives every event
			// from the buttons and the path field.
			azioneSalva(e);
		}
		//Si tratta dell'operazione di Ripristino
		else if(operazioneCorrente == RIPRISTINO ) {
			azioneRipristina(e);
		}
		//E' partita l'operazione di scelta alla ricerca degli ArchiviEsterni
		else if(operazioneCorrente == ARCHIVI_ESTERNI ) {
			azioneArchiviEsterni(e);
		}
		//E' partita l'operazione che riguarda la funzionalita di importazione dell'archivio 
		else if(operazioneCorrente == CONVERSIONE ) {		
			azioneImporta(e);
		}
		//E' partita l'operazione che riguarda l'installazione dell'applicativo
		else if(operazioneCorrente == INSTALLAZIONE ) {		
			azioneInstallazione(e);
		}
		
	}
	
	/**
	 * Inizializza il frame per la selezione del path desiderato per l'acquisizione degli archivi esterni
	 *
	 */
	private void archiviEsterniJD () {
		//Instatazio il dialog
		dialog = new FrmSfoglia (framePrincipale, "Archivi Esterni");
		dialog.setTitle ("Acquisizione Archivi esterni");
		javax.accessibility.AccessibleContext accessibleContext = dialog.getAccessibleContext();
		accessibleContext.setAccessibleName("Form Acquisizione Archivi esterni");
		accessibleContext.setAccessibleDescription("Form Acquisizione Archivi esterni");
		dialog.getPercorsoJT().setEditable (true);
		dialog.getOKButton().setActionCommand("OK");
		// Pressing Enter in the path field sends the same command as the OK button, so both lead
		// to the same check.
		dialog.getPercorsoJT().setActionCommand("OK");
	}
	
	/**
	 * Gestisce le differenti azioni fatte dall'utente sulla finestra del frame quando interessa la funzionalita degli Archivi esterni
	 * 
	 * @param ae ActionEvent
	 */
	private void azioneArchiviEsterni (ActionEvent ae) {
		//Se e' stato premuto il pulsante sfoglia 
		if (ae.getActionCommand().equalsIgnoreCase ("Sfoglia")) {
			// Mode 0 is used for the external archives file. The other operations use mode 1 to
			// choose a path.
			sfoglia (0, "Scegliere il file contenente le posizioni da acquisire");
			dialog.getPercorsoJT().requestFocus();
		}
		else if (ae.getActionCommand().equalsIgnoreCase ("OK")) {
			// continua passes the path and both check boxes to the external-archives controller.
			// The dialog closes only if the controller accepts them.
			continua();	
		}
		else if (ae.getActionCommand().equalsIgnoreCase ("Annulla")) {
			dialog.dispose();
			// On cancel the selection is reset, so getFileSelezionato returns null to the caller.
			fileSelezionato = null;
			return;
		}
	}
	
	/**
	 * Gestisce le differenti azioni fatte dall'utente sulla finestra del frame quando interessa la funzionalita di importazione della base dati dalla precedente versione di GE.RI.CO.
	 * 
	 * @param ae ActionEvent
	 */
	private void azioneImporta (ActionEvent ae) {
		//Se e' stato premuto il pulsante sfoglia 
		if (ae.getActionCommand().equalsIgnoreCase ("Sfoglia")) {
			sfoglia (1, "Scegliere il file contenente le posizioni da acquisire");
			dialog.getPercorsoJT().requestFocus();
		}
		else if (ae.getActionCommand().equalsIgnoreCase ("Annulla")) {
			dialog.dispose();
			fileSelezionato = null;
			return;
		}
	}

	/**
	 * Gestisce le differenti azioni fatte dall'utente sulla finestra del frame quando interessa la funzionalita di Ripristino archivi
	 * 
	 * @param ae ActionEvent
	 */
	private void azioneRipristina (ActionEvent ae) {
		//Se e' stato premuto il pulsante sfoglia 
		if (ae.getActionCommand().equalsIgnoreCase ("Sfoglia")) {
			sfoglia (1, "Indicare il percorso in cui è contenuta la cartella 'backup'");
			dialog.getPercorsoJT().requestFocus();
		}
		else if (ae.getActionCommand().equalsIgnoreCase ("Ripristina")) {
			this.ripristinoSalvataggio();	
		}
		else if (ae.getActionCommand().equalsIgnoreCase ("Annulla")) {
			dialog.dispose();
			fileSelezionato = null;
			return;
		}
	}
	
	/**
	 * Gestisce le differenti azioni fatte dall'utente sulla finestra del frame quando interessa la funzionalita di salvataggio  archivi
	 * 
	 * @param ae ActionEvent
	 */
	private void azioneSalva (ActionEvent ae) {
		//Se e' stato premuto il pulsante sfoglia
		if(ae.getActionCommand().equalsIgnoreCase("Sfoglia")) {
			sfoglia (1, "Indicare il percorso in cui sarà creata la cartella 'backup'");
			dialog.getPercorsoJT().requestFocus();
		}
		else if(ae.getActionCommand().equalsIgnoreCase("Salva")) {
			this.ripristinoSalvataggio();	
		}
		else if(ae.getActionCommand().equalsIgnoreCase("Annulla")) {
			dialog.dispose();
			fileSelezionato = null;
			return;
		}
	}
	
	/**
	 * Usata per controllare l'input dell'utente circa la funzionalita di ArchiviEsterni
	 * 
	 */
	private void continua () {
		// Elab and memo are read together with the path, so the getters reflect the last
		// confirmation attempt.
		fileSelezionato = dialog.getPercorsoJT().getText();
		elab    = dialog.getElabCheckBox().isSelected();
		memo    = dialog.getMemoCheckBox().isSelected();
		
		// The controller decides whether the choice is valid. If it is refused, the dialog stays
		// open for another attempt.
		boolean correct = controllerArchEst.controllaScelteUtente (fileSelezionato, elab, memo);
		if(correct == true) dialog.dispose();
		else dialog.getpercorsoJT().requestFocus(); 					

	}
	
	/**
	 * Inizializza il frame per la scelta del percorso di installazione di GE.RI.CO. 2000 da cui convertire la base dati
	 */
	private void conversioneJD () {
		//Instatazio il dialog		
		dialog = new FrmSfoglia (framePrincipale, "Importazione base dati GE.RI.CO. 2000");
		javax.accessibility.AccessibleContext accessibleContext = dialog.getAccessibleContext();
		accessibleContext.setAccessibleName("Conversione base dati GE.RI.CO. 2000");
		accessibleContext.setAccessibleDescription("Conversione base dati GE.RI.CO. 2000");
		dialog.setTitle ("Conversione base dati GE.RI.CO. 2000");
		dialog.getCommentoLabel().setText ("Digita il percorso in cui e' installato GE.RI.CO. 2000 :");
		dialog.getOKButton().setText ("Importa");
		dialog.getOKButton().setActionCommand ("Importa");
		dialog.getPercorsoJT().setEditable (true);
		// The field and the button share the "Importa" command. azioneImporta has no branch for
		// it, so only Sfoglia and Annulla act in this dialog.
		dialog.getPercorsoJT().setActionCommand ("Importa");
	
		dialog.getElabCheckBox().setVisible (false);
		dialog.getMemoCheckBox().setVisible (false);	
	}
	
	/**
	 * Le getter der elab
	 * @return boolean se stata selezionata per eseguire le conteggi
	 */
	public boolean getElab () {
		return elab;
	}
	
	/**
	 * Le getter der fileSelezionato
	 * 
	 * @return la path del file che e' stato selezionato
	 */
	public String getFileSelezionato () {
		// This returns null whenever nothing was confirmed or the dialog was cancelled.
		if( fileSelezionato != null ) 
			return fileSelezionato;
		return null;
	}
	
	
	/**
	 * Le getter der memo
	 * @return boolean se e' stata selezionata per eseguire i memo
	 */
	public boolean getMemo () {
		return memo;
	}
	
	/**
	 * Inizializza le dialog correspondant a l'operation courante. Elle est seulement appelee par les constructeurs. 
	 */
	private void inizializza () {
		
		if(operazioneCorrente == ARCHIVI_ESTERNI) {
			archiviEsterniJD(); //Instatazio il dialog
		}
		else if(operazioneCorrente == SALVATAGGIO) {
			salvataggioJD();
		}
		else if(operazioneCorrente == RIPRISTINO) {
			ripristinoJD();
		}
		else if(operazioneCorrente == CONVERSIONE) {
			// INSTALLAZIONE is handled below with an empty starting path. The String constructor
			// builds its dialog through inizializzaInstallazione instead.
			conversioneJD();//Instatazio il dialog		
		}
		else if(operazioneCorrente == INSTALLAZIONE) {
			installazioneJD("");//Instatazio il dialog
		}
	   //Configuro il dialog	
		dialog.setModal(true);
		dialog.getSfogliaButton().addActionListener (this);
		dialog.getOKButton().addActionListener (this);
		dialog.getAnnullaButton().addActionListener (this);
		dialog.getPercorsoJT().addActionListener (this);
		
		
		//Lo dimensiono...
		dialog.setSize (365, 160);
			   
		//Lo colloco al centro dello schermo		
		dialog.setLocation (MetodiUtili.centraFinestra (dialog.getSize()));    
		dialog.setResizable (false);
		dialog.setVisible(true);
	}

	/**
	 * Metodo usato per fare i test.
	 *
	 * @param args il parametro degli args
	 */
	public static void main (String[] args) {		
		// The main method starts the installation constructor with a null frame.
		new SceltaFile(INSTALLAZIONE, null);
	}
	
	/**
	 * Mostra il JDialog per il ripristino degli archivi salvati.
	 *
	 */
	private void ripristinoJD () {
		//Instatazio il dialog		
		dialog = new FrmSfoglia (framePrincipale, "Ripristino della base dati");
		javax.accessibility.AccessibleContext accessibleContext = dialog.getAccessibleContext();
		accessibleContext.setAccessibleName("Form Ripristino archivi");
		accessibleContext.setAccessibleDescription("Form Ripristino archivi");		
		dialog.setTitle ("Ripristino archivi");
		dialog.getCommentoLabel().setText ("Scegli il percorso da cui ripristinare l'archivio :");
		dialog.getOKButton().setActionCommand ("Ripristina");
		dialog.getPercorsoJT().setEditable (true);
		dialog.getPercorsoJT().setActionCommand ("Ripristina");	
		dialog.getElabCheckBox().setVisible (false);
		dialog.getMemoCheckBox().setVisible (false);	
	}
	
	
	/**
	 * Si occupa di far partire la funzionalita' di salvataggio o ripristino dell'archivio
	 * 
	 */
	private void ripristinoSalvataggio() {
		// Every rejected input adds the message type "E" first and then its text to a new vector,
		// shows it, and then clears the vector.
		Messaggio messaggio = new Messaggio();
		Vector descrizione_messaggi = new Vector();
		this.fileSelezionato = dialog.getPercorsoJT().getText();
		// A trailing separator is appended so that the equality test against the archive
		// directory, the substring checks below and the concatenation of the backup or archive
		// directory name all work on the same form; for example, "C:\dati" becomes "C:\dati\" and
		// "C:\dati\" is left unchanged.
		this.fileSelezionato += this.fileSelezionato.endsWith (SystemPath.FILE_SEPARATOR)?"":SystemPath.FILE_SEPARATOR;
		String percorsoSorgente = null;
		//In salvataggio non si puo' salvare nella directory archivi dell'applicazione
		if ( this.operazioneCorrente == SALVATAGGIO && this.fileSelezionato.equalsIgnoreCase (SystemPath.GERICO_ARCHIVI) ) {
				descrizione_messaggi.addElement ("E");
				descrizione_messaggi.addElement (this.E_NO_BACKUP_IN_ARCHIVI);
				messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
				dialog.getPercorsoJT().requestFocus();	
				descrizione_messaggi.removeAllElements();
				descrizione_messaggi = null;
				return;			
		}
		//Stessa cosa nel caso della directory di installazione di GeRiCo2017
		else if ( this.operazioneCorrente == SALVATAGGIO && 
				  this.fileSelezionato.indexOf (SystemPath.PATH_INIZIALE) != -1 ) {

				descrizione_messaggi.addElement ("E");
				descrizione_messaggi.addElement (this.E_NO_BACKUP_IN_GERICO);
				messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
				dialog.getPercorsoJT().requestFocus();	
				descrizione_messaggi.removeAllElements();
				descrizione_messaggi = null;
				return;
		}
		//Se non e' stato indicato alcun path
		else if ( this.fileSelezionato == null || this.fileSelezionato.trim().equals ("") || this.fileSelezionato.trim().equals (SystemPath.FILE_SEPARATOR)) {
			descrizione_messaggi.addElement ("E");
			descrizione_messaggi.addElement (this.E_DIR_SELEZ_INESIST);
			messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
			dialog.getPercorsoJT().requestFocus();	
			descrizione_messaggi.removeAllElements();
			descrizione_messaggi = null;
			return;
		}
		else {
			UtitlitySet uts = new UtitlitySet (framePrincipale);
			//Il path corrisponde a un file (i drive a: e b: sono esclusi dal controllo)
			if ( !uts.isDirectory (this.fileSelezionato.substring (0, this.fileSelezionato.length() - 1)) && 
				 uts.fileExists (this.fileSelezionato.substring (0, this.fileSelezionato.length() - 1)) && 
				 !this.fileSelezionato.substring (0, 2).toLowerCase().equals ("a:") && 
				 !this.fileSelezionato.substring (0, 2).toLowerCase().equals ("b:")) {
				descrizione_messaggi.addElement ("E");
				descrizione_messaggi.addElement (this.E_PERCORSO_SELEZ_NO_DIR);
				messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
				dialog.getPercorsoJT().requestFocus();	
				descrizione_messaggi.removeAllElements();
				descrizione_messaggi = null;
				return;				
			}			
			//Controllo se esiste effetivamente la directory selezionata
			else if ( !uts.fileExists (this.fileSelezionato) ) {
						descrizione_messaggi.addElement ("E");
						descrizione_messaggi.addElement (this.E_DIR_SELEZ_INESIST);
						messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
						dialog.getPercorsoJT().requestFocus();	
						descrizione_messaggi.removeAllElements();
						descrizione_messaggi = null;
						return;					
			}
			
			// The dialog is disposed only after every input check has passed. Each earlier return
			// leaves it open with focus on the path field so the user can correct the entry.
			dialog.dispose();
			dialog = null;
			if ( operazioneCorrente == this.RIPRISTINO ) {
					// A backup directory under the chosen path takes precedence. Only when there
					// is none is the application's archive directory under the same path used as
					// the restore source.
					if(uts.controllaEsistenzaArchivioSalvataggio (this.fileSelezionato) > 0) {
							percorsoSorgente = this.fileSelezionato + SystemPath.FILE_SEPARATOR + this.DIR_BACKUP;
					}
					else {
						if(uts.controllaEsistenzaArchivio (this.fileSelezionato) ) 
							percorsoSorgente = this.fileSelezionato + "archivi" + SystemPath.FILE_SEPARATOR;
						else {
							descrizione_messaggi.removeAllElements();
							descrizione_messaggi.addElement ("E");
							descrizione_messaggi.addElement (E_NON_ESISTE_BASE_DATI);
							
							messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
							descrizione_messaggi.removeAllElements();
							descrizione_messaggi = null;
							return;
						}
					}
					
					// The source is checked a second time before restoring. If this check fails,
					// the same no-database message is shown and nothing is restored.
					if(uts.controllaEsistenzaArchivioRipristino (percorsoSorgente) )
						uts.ripristina (this.fileSelezionato, percorsoSorgente);
					else {
						descrizione_messaggi.removeAllElements();
						descrizione_messaggi.addElement ("E");
						descrizione_messaggi.addElement (E_NON_ESISTE_BASE_DATI);						
						messaggio.lanciaMessaggio (framePrincipale, descrizione_messaggi);
						descrizione_messaggi.removeAllElements();
						descrizione_messaggi = null;
						return;						
					}
				
			}//fine del caso in cui si tratti del ripristino di una base dati
			// For a restore this test is false, so each run performs at most one of restore or
			// save.
			if ( operazioneCorrente == this.SALVATAGGIO ) {
				uts.salva (this.fileSelezionato);
			}//fine del caso in cui si tratti del backup
			
			descrizione_messaggi.removeAllElements();
			uts = null;
			descrizione_messaggi.removeAllElements();
			descrizione_messaggi = null;
			return;	
		}
	}
	
	
	/**
	 * Inizializza il frame per la selezione del path desiderato per il backup degli archivi 
	 */
	private void salvataggioJD () {
		//Instatazio il dialog
		dialog = new FrmSfoglia (framePrincipale, "Salvataggio archivi");
		javax.accessibility.AccessibleContext accessibleContext = dialog.getAccessibleContext();
		accessibleContext.setAccessibleName("Form Salvataggio archivi");
		accessibleContext.setAccessibleDescription("Form Salvataggio archivi");				
		dialog.setTitle ("Salvataggio archivi");
		dialog.getCommentoLabel().setText ("Scegli il percorso su cui salvare l'archivio :");
		dialog.getOKButton().setActionCommand ("Salva");
		dialog.getPercorsoJT().setEditable (true);
		dialog.getPercorsoJT().setActionCommand ("Salva");
		dialog.getElabCheckBox().setVisible (false);
		dialog.getMemoCheckBox().setVisible (false);
	}
	
	/**
	 * Permette di selezionare il file o la directory tramite il FileChooser
	 *
	 *@param mode: la modalita' di apertura del FileChooser
	 *@param titoloDialog: il testo che sara' aggiunto alla barra del titolo del dialog
	 */
	private void sfoglia (int mode, String titoloDialog) {
		// The chooser always opens in the current working directory. The previous choice is not
		// carried over between calls.
		ultimaDir = new File ("").getAbsolutePath();		
		fileJD = new FrmGericoFileChooser (framePrincipale, mode, ultimaDir, titoloDialog);
        javax.accessibility.AccessibleContext accessibleContext = fileJD.getAccessibleContext();
		accessibleContext.setAccessibleName("Selezionatore di file");
		accessibleContext.setAccessibleDescription("Selezionatore di file");
		fileJD.settaModo (mode, titoloDialog);
		fileJD.mostra();
		
		// If the chooser is cancelled it returns no file, and the path field and the current
		// selection keep their previous values.
		if (fileJD.getSelectedFile() != null) {
			dialog.getPercorsoJT().setText (fileJD.getSelectedFile().toString());
			fileSelezionato = fileJD.getSelectedFile().toString();
			fileJD.setSelectedFile (new File (fileSelezionato));
		}
	}
	
	/**
	 * Istaziamo il pannello per l'installazione gestita dal dialog a choosePath utile alla selezione del percorso dove installare l'applicativo.
	 */
	private void installazioneJD (String path) {
		//Instatazio il dialog
		dialog = new FrmSfoglia (framePrincipale, "Installazione");
		dialog.setTitle ("Installazione del software Gerico2017");
		dialog.getCommentoLabel().setText ("Seleziona il percorso di installazione: ");
		dialog.getOKButton().setActionCommand ("Installa");
		dialog.getPercorsoJT().setEditable (true);
		dialog.getPercorsoJT().setText(path);
		dialog.getPercorsoJT().setActionCommand ("Installa");
		dialog.getElabCheckBox().setVisible (false);
		dialog.getMemoCheckBox().setVisible (false);
	}
	
	
	/**
	 * The installation constructor does not set the main frame, so the dialog and the chooser open
	 * with a null owner.
	 */
	public SceltaFile (String path) {
		operazioneCorrente = INSTALLAZIONE;
		inizializzaInstallazione(path);
	}
	
	/***
	 * 
	 * Gestisce gli eventi delle operazioni fatte dall'utente
	 * 
	 */
	private void azioneInstallazione(ActionEvent e) {
		if(e.getActionCommand().equalsIgnoreCase("Sfoglia")) {
			sfoglia (1, "Scegliere il percorso di installazione");
		}
		else if(e.getActionCommand().equalsIgnoreCase("Annulla")) {
			dialog.dispose();
			fileSelezionato = null;
			//Interrompo il processo di installazione
			System.exit(0);
		}
		else if(e.getActionCommand().equalsIgnoreCase("Installa")) {
			dialog.getPercorsoJT().requestFocus();
			// The path is read before the dialog is disposed. After normalisation, only the final
			// directory is created with mkdir, and its result is not checked.
			this.preparaPathInstallazione();
			dialog.dispose();
		}
		
	}

	private void inizializzaInstallazione(String path) {
		// This constant always matches here, because the only caller sets the operation to
		// INSTALLAZIONE beforehand.
		if(operazioneCorrente == INSTALLAZIONE) {
			installazioneJD(path);//Instatazio il dialog		
		}
	   //Configuro il dialog	
		dialog.setModal(true);
		dialog.getSfogliaButton().addActionListener (this);
		dialog.getOKButton().addActionListener (this);
		dialog.getAnnullaButton().addActionListener (this);
		dialog.getPercorsoJT().addActionListener (this);
		
		
		//Lo dimensiono...
		dialog.setSize (365, 160);
			   
		//Lo colloco al centro dello schermo		
		dialog.setLocation (MetodiUtili.centraFinestra (dialog.getSize()));    
		dialog.setResizable (false);
		dialog.setVisible(true);		
	}
	
	private void preparaPathInstallazione() {
		this.fileSelezionato = dialog.getPercorsoJT().getText();
		this.fileSelezionato += this.fileSelezionato.endsWith (SystemPath.FILE_SEPARATOR)?"":SystemPath.FILE_SEPARATOR;
		File dirGerico = new File(fileSelezionato);
		// mkdir creates a single level, so it does nothing if parent directories are missing or
		// the directory already exists.
		dirGerico.mkdir();
	}
	
}
