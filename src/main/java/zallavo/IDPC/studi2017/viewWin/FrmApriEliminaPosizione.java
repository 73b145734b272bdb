/*
 * Lets the user pick saved study positions from a table and then open one, delete the selected
 * ones or transfer them to a file, depending on which visualizza method built the panel. Each
 * visualizza method sets azione, creates a PannelloApriEliminaPosizione bound to this object,
 * fills it with the model's data and wires the action button, the cancel button and four filter
 * combos to the inner listeners. The action button goes through fineActionPerformed, which uses
 * the command string to call apriPosizione, eliminaPosizione or trasferisciPosizione. Each of
 * these reads the panel's result rows and selected indices, looks up columns with the COLONNA
 * constants and builds ChiaveStudio keys. A visualizza method must run before any handler, because
 * pannello is assigned only there.
 */
package zallavo.IDPC.studi2017.viewWin;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.controller.FiltroChiaviStudio;
import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDPC.studi2017.controller.PosizioneCtrl;
import zallavo.IDPC.studi2017.controller.TrasferimentoCtrl;
import zallavo.IDPC.studi2017.gerico.utility.VisualizzatoreEccezione;
import zallavo.IDPC.studi2017.modelSession.StrutturaTrasferimento;
import zallavo.IDTE.studi2017.gerico.utility.ControlloCodiciAttivitaRedditoEsclusi;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.modelEntity.MacchinaSet;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.RigaPosizioneSet;
import zallavo.IDTE.studi2017.modelSession.ChiaveStudio;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*
 * Pannello di selezione delle posizioni usato per le azioni Apri, Elimina e Trasferisci:
 * visualizzaApri - apre la posizione selezionata
 * visualizzaElimina - elimina le posizioni selezionate
 * visualizzaTrasferisci - trasferisce le posizioni selezionate su file
 */
public class FrmApriEliminaPosizione extends JPanel implements MouseListener,GericoConstants {
	public static final long serialVersionUID = 1L;
	/**
	 * Valore che identifica la colonna dei check delle tabelle.
	 */
	public static final int COLONNA_CHECK = 0;
	
	

	// ARRAY COSTANTI ******************************************************************
		/**
		 * Costante che identifica l'indice corrispondente al codice fiscale nelle
		 * righe dei risultati.
		 */
		public static final int COLONNA_CODICEFISCALE   = 0;
		
		/**
		 * Costante che identifica l'indice corrispondente al codice attivita' nelle
		 * righe dei risultati.
		 */
		public static final int COLONNA_CODICEATTIVITA = 1;
		
		/**
		 * Costante che identifica l'indice corrispondente al progressivo nelle
		 * righe dei risultati.
		 */
		public static final int COLONNA_PROGRESSIVO = 2;
		
		/**
		 * Costante che identifica l'indice corrispondente all'anno nelle
		 * righe dei risultati.
		 */
		public static final int COLONNA_ANNO            = 3;
		
		/**
		 * Costante che identifica l'indice corrispondente alla denominazione nelle
		 * righe dei risultati.
		 */
		public static final int COLONNA_DENOMINAZIONE = 4;

		/**
		 * Costante che identifica l'indice corrispondente al codice studio nelle
		 * righe dei risultati.
		 */
		public static final int COLONNA_CODICESTUDIO = 5;
		
		/**
		 *  Messaggio di errore per posizione non presente
		 */
		protected final String E_STUDIO_NON_PRESENTE = "Posizione non presente in archivio.";
		
	/**
	 * Main controller. It supplies the parent window for messages through the static getFinestra,
	 * removes this panel with rimuoviPannello and opens the next controller from a parameter
	 * vector with aggiungiController.
	 */
	protected MainCtrl owner;
	/**
	 * Position controller, consulted only through isShowDialog, which decides whether the delete
	 * and transfer views stop with a message when there are no rows.
	 */
	protected PosizioneCtrl contr;
	/**
	 * Built anew by each visualizza method. Every handler reads results, selection and combo
	 * values from it, so it is null until one of those methods has run.
	 */
	private PannelloApriEliminaPosizione pannello;
	/**
	 * Set to CANCEL_OPTION in initialize and again when Annulla is pressed.
	 */
	private int tastoPremuto;
	/**
	 * Action name passed to the panel: Apri, Elimina or Trasferimento. mouseClicked reads it to
	 * allow double-click opening only in the Apri view.
	 */
	private String azione;
	// FINE DICHIARAZIONE DI VARIABILI
	// ***********************************************************************************
	// CLASSI DI ASCOLTO METODI
	// ***********************************************************************************
	private class FineActionListener implements ActionListener {
		/**
		 * Forwards the action button's event unchanged; fineActionPerformed picks the operation
		 * from its command string.
		 */
		public void actionPerformed(ActionEvent e) {
			fineActionPerformed(e);
		}
	}

	private class AnnullaActionListener implements ActionListener {
		/**
		 * Forwards the cancel button's event, which hides this panel and removes it through the
		 * main controller.
		 */
		public void actionPerformed(ActionEvent e) {
			annullaActionPerformed(e);
		}
	}

	/**
	 * One instance is shared by all four filter combos. Only SELECTED events trigger a search, so
	 * the DESELECTED event a combo also fires on a change does not run the filter a second time.
	 */
	private class CercaActionListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED)
				cercaActionPerformed();
		}
	}
	/**
	 * Costruttore per creare la classe che ti allaccia con il main ctrl piu'
	 * controller
	 * @param owner
	 * @param contr
	 */							
	public FrmApriEliminaPosizione(MainCtrl owner,PosizioneCtrl contr) {
		super();
		this.owner=owner;
		this.contr=contr;
		// Sets only the defaults; the panel with the table is not created here, so a visualizza
		// method must follow.
		initialize();
	}
	private void annullaActionPerformed(ActionEvent e) {
		// Records the cancel. The panel is then hidden and removed, which shows the controller
		// below it again.
		tastoPremuto = JOptionPane.CANCEL_OPTION;
		pannello.setVisible(false);
		owner.rimuoviPannello();
	}
	/**
	 * Distingue tra apertura, eliminazione (previa conferma) e trasferimento
	 * in base al comando del pulsante.
	 * @param e
	 */
	private void fineActionPerformed(ActionEvent e) {
		// Any command other than APRI and ELIMINA falls through to the transfer.
		String actionCommand = e.getActionCommand().toString();
		if (actionCommand.equals("APRI"))
			apriPosizione();
		else if (actionCommand.equals("ELIMINA")) {
			Vector v=new Vector();
			v.addElement("Q");
			v.addElement("Eliminare le posizioni selezionate?");
			// Deletion runs only when the question dialog returns 0; any other result leaves the
			// positions untouched.
			int tastoPremuto=new Messaggio().lanciaMessaggio(MainCtrl.getFinestra(),v);
			if(tastoPremuto == 0){
				eliminaPosizione();
			}
		}		
		else {
			trasferisciPosizione();
		}	
	}
	/**
	 * Transfers the selected positions to a user-chosen file. It checks for a selection, asks for
	 * the file, confirms any overwrite and checks the machine file, then hands the keys and the
	 * path to StrutturaTrasferimento.
	 */
	public void trasferisciPosizione(){
		Object[][] ris = pannello.getRisultati();
		Vector indici = pannello.getIndiciSelezionati();
		// With no selection, an error is shown on the panel and no file dialog opens.
		if (indici.size() == 0) {
			// nessuna posizione selezionata
				Messaggio messaggiErrori = new Messaggio();				
				Vector vMessaggio = new Vector();
				vMessaggio.addElement("E");
				vMessaggio.addElement("Selezionare le posizioni da trasferire.");
				messaggiErrori.lanciaMessaggio(pannello, vMessaggio);				
			return;
		}
		// Drops the last character of the archive path, so the chooser starts from the path
		// without its final character, such as a trailing separator.
		String path=SystemPath.GERICO_ARCHIVI_PER_UNICO.substring(0, SystemPath.GERICO_ARCHIVI_PER_UNICO.length()-1);
		FrmGericoFileChooser jfc = new FrmGericoFileChooser(
				MainCtrl.getFinestra(),
				0, path, 
				"Inserire il nome del file sul quale si desidera eseguire il trasferimento");	
		jfc.getAccessibleContext().setAccessibleName("Selezionatore di file");
		jfc.getAccessibleContext().setAccessibleDescription("Selezionatore di file");
		// Nothing further happens unless the save dialog returns APPROVE_OPTION.
		int tastoPremuto = jfc.showSaveDialog(pannello);
		if (tastoPremuto ==JFileChooser.APPROVE_OPTION) {
			Messaggio mes=new Messaggio();
			// A blank or missing file name stops the transfer with an error before any file is
			// touched.
			if(jfc.getName(jfc.getSelectedFile())==null || jfc.getName(jfc.getSelectedFile()).trim().length()==0){
				Vector v=new Vector();
				v.addElement("E");
				v.addElement("Non e' stato selezionato nessun file");
				mes.lanciaMessaggio(MainCtrl.getFinestra(),v);
				return;
			} 
			// An existing file is deleted only when the overwrite question returns 0; any other
			// answer returns without writing.
			if(jfc.getSelectedFile().exists()){	
				Vector v= new Vector();
				v.addElement("Q");
				v.addElement("Il file selezionato è già presente. Si vuole sovrascriverlo?");
				int esito=mes.lanciaMessaggio(MainCtrl.getFinestra(), v);
				if(esito!=0){
					return;
				}
				jfc.getSelectedFile().delete();
			}
			// cursore di attesa
			MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR,MainCtrl.getFinestra());
			// One key per selected row, in selection order, built before the machine-file check.
			ChiaveStudio[] chiavi = creaChiavi(indici,ris);
			MacchinaSet operazione=new MacchinaSet();
			// The machine-file operation must succeed before anything is written. If it fails, the
			// messages it collected are shown and the transfer stops.
			boolean macchina = operazione.operazioneFileMacchine(4,null);
			if (!macchina)
				mes.lanciaMessaggio(MainCtrl.getFinestra(),operazione.getMessaggiErrore());
			else{
				operazione.registraUtente(4,null);
				TrasferimentoCtrl tr=new TrasferimentoCtrl(owner);			
				// The chosen file's path, trimmed, is the target passed with the keys to the
				// transfer structure.
				StrutturaTrasferimento st=new StrutturaTrasferimento(tr,chiavi,(jfc.getSelectedFile().toString().trim()));
				st.trasferimentoStudi();
			}
		}
	}
	/**
	* Crea le chiavi studio delle posizioni selezionate.
	* @param indici Vector
	* @param ris Object[][]
	* @return ChiaveStudio[]
	*/
	protected ChiaveStudio[] creaChiavi(Vector indici,Object ris[][]){
		ChiaveStudio[] chiavi = null;
		for (int i = 0; i < indici.size(); i++) {
			int indiceSel = 0;
			try{
				// Indices are read through their string form, so Integer or String elements both
				// parse.
				indiceSel=Integer.parseInt(indici.elementAt(i).toString());
			}catch(Exception e){}
			Object[] riga = ris[indiceSel];
			String codiceFiscale = (String) riga[COLONNA_CODICEFISCALE];
			// The year cell must hold a numeric string; otherwise parseInt throws
			// NumberFormatException.
			int anno = Integer.parseInt((String) riga[COLONNA_ANNO]);
			String codiceAttivita = (String) riga[COLONNA_CODICEATTIVITA];
			String progressivo = (String) riga[COLONNA_PROGRESSIVO];
			String denominazione=(String)riga[COLONNA_DENOMINAZIONE];
			if(denominazione==null) denominazione="";
			String codiceStudio=(String)riga[COLONNA_CODICESTUDIO];

			if(chiavi==null){
				chiavi = new ChiaveStudio[indici.size()];
			}
			chiavi[i]=new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo, codiceStudio);
		}
		
		return chiavi;
	}
	
	/**
	 * Elimina le posizioni selezionate
	 */
	private void eliminaPosizione() {
		Object[][] ris = pannello.getRisultati();  		// array contenente le informazioni della posizione
		Vector indici = pannello.getIndiciSelezionati();// vettore contenente gli indici delle posizioni
		boolean eliminato = false;
		boolean elImpossibile = false;
		boolean posNonPresente = false;
		boolean studioNonInstallato = false;
		// With no selection, an error is shown on the panel and nothing is deleted.
		if (indici.size() == 0) {
			// nessuna posizione selezionata
				Messaggio messaggiErrori = new Messaggio();				
				Vector vMessaggio = new Vector();
				vMessaggio.addElement("E");
				vMessaggio.addElement("Selezionare le posizioni da eliminare.");
				messaggiErrori.lanciaMessaggio(pannello, vMessaggio);				
			return;
		}

		for (int i = 0; i < indici.size(); i++) {
			int indiceSel = 0;
			try{
				indiceSel=Integer.parseInt(indici.elementAt(i).toString());
			}catch(Exception e){}
			Object[] riga = ris[indiceSel];
			String codiceFiscale = (String) riga[COLONNA_CODICEFISCALE];
			int anno = Integer.parseInt((String) riga[COLONNA_ANNO]);
			String codiceAttivita = (String) riga[COLONNA_CODICEATTIVITA];
			String progressivo = (String) riga[COLONNA_PROGRESSIVO];
			String denominazione = (String) riga[COLONNA_DENOMINAZIONE];
			if (denominazione == null) { 
				denominazione = "";
			}
			String codiceStudio = (String) riga[COLONNA_CODICESTUDIO];
			// controllo se lo studio selezionato e' installato
			if (PosizioneSet.isStudioInstallato(codiceAttivita)) {
				// The key is checked against the saved positions first. A missing key sets
				// posNonPresente, and a false result from eliminaStudio sets elImpossibile.
				if (controllaPresenzaChiave(new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo, codiceStudio))){
					ChiaveStudio chiave = new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo, codiceStudio);	
					PosizioneSet posizioneSet = new PosizioneSet();	
					if (!posizioneSet.eliminaStudio(chiave)){
						elImpossibile = true;
					}
					else
						eliminato = true;
				}
				else
					posNonPresente = true;
			}else{ // studio non installato
				studioNonInstallato = true;
			}
		}
		// Every row sets exactly one flag. If all rows were deleted, an info message appears, the
		// panel is removed and Elimina is reopened with refresh. Some deleted gives an error, the
		// panel is removed and Elimina is reopened without refresh. None deleted gives an error
		// and the panel stays. For example, three rows with one not installed and two deleted take
		// the second branch.
		if (eliminato && (!elImpossibile && !posNonPresente && !studioNonInstallato)){
			Messaggio messaggio = new Messaggio();
			Vector vMessaggio = new Vector();
			vMessaggio.addElement("I");
			vMessaggio.addElement("Eliminazione correttamente effettuata");
			messaggio.lanciaMessaggio(pannello, vMessaggio);
			
			owner.rimuoviPannello();
			Vector param=new Vector();
			param.add("Elimina");
			param.add("refresh");
			owner.aggiungiController(param);
		}else if (eliminato && (elImpossibile || posNonPresente || studioNonInstallato)){			
			Messaggio messaggiErrori = new Messaggio();				
			Vector vMessaggio = new Vector();
			vMessaggio.addElement("E");
			vMessaggio.addElement("Non tutte le posizioni indicate risultano eliminabili.");
			messaggiErrori.lanciaMessaggio(pannello, vMessaggio);
			
			owner.rimuoviPannello();
			Vector param=new Vector();
			param.add("Elimina");
			owner.aggiungiController(param);
		}else if (!eliminato && (elImpossibile || posNonPresente || studioNonInstallato)){			
			Messaggio messaggiErrori = new Messaggio();				
			Vector vMessaggio = new Vector();
			vMessaggio.addElement("E");
			vMessaggio.addElement("Eliminazione impossibile");
			messaggiErrori.lanciaMessaggio(pannello, vMessaggio);
		}
		
	}

	/**
	* Controlla se la chiave studio specificata e' presente tra le posizioni salvate.
	* @param key ChiaveStudio
	* @return boolean
	*/
	private boolean controllaPresenzaChiave(ChiaveStudio key){
		if(key!=null){
			Enumeration enumCf,enumAa,enumCa,enumPr;
			String
				cf=key.getCodiceFiscale(), 
				ca=key.getCodiceAttivita(); 
			int
				aa=key.getAnno();	
			String prog = key.getProgressivo();
			String cs = key.getCodiceStudio();
			Vector documentiInstallati=null;
			
			PosizioneSet elencoPosizioniSet=new PosizioneSet();
			documentiInstallati=elencoPosizioniSet.getDocumenti();
				FiltroChiaviStudio filtroChiaveStudio=new FiltroChiaviStudio(documentiInstallati.elements());
				filtroChiaveStudio.setFiltro(new ChiaveStudio(cf,aa,ca,prog,cs));
				enumCf=filtroChiaveStudio.codiciFiscali();
				enumAa=filtroChiaveStudio.anni();
				enumCa=filtroChiaveStudio.codiciAttivita();
				enumPr = filtroChiaveStudio.progressivi();
				filtroChiaveStudio.codiciStudio();
			// String fields match trimmed and ignoring case, the year numerically. The && stops at
			// the first field without a match.
			if(presente(enumCf,cf) && presente(enumAa,aa) && presente(enumCa,ca) && presente(enumPr,prog) ){
					return true;	
			}else{
					return false;
				}
		}else{
			return false;
		}
	}
	/**
	* Restituisce true se la stringa e' presente nell'enumeration.
	* @param enumer Enumeration
	* @param cod String
	* @return boolean
	*/
	private boolean presente(Enumeration enumer,String cod){
		if(enumer!=null){
			while(enumer.hasMoreElements()){
				String codice = (String)enumer.nextElement();
					if(cod.trim().equalsIgnoreCase(codice.trim()))
						return true;
			}
			return false;
		}else{
			return false;
		}
	}

	/**
	* Restituisce true se il codice numerico e' presente nell'enumeration.
	* @param enumer Enumeration
	* @param cod int
	* @return boolean
	*/
	private boolean presente(Enumeration enumer,int cod){
		if(enumer!=null){
			while(enumer.hasMoreElements()){
				int codice =Integer.parseInt(String.valueOf(enumer.nextElement()));
					if(cod==codice)
						return true;
			}
			return false;
		}else{
			return false;
		}
	}
	/**
	 * Opens the last entry of the selection vector. With an empty selection, elementAt(-1) throws,
	 * the exception is swallowed and indiceRiga stays -1, which leads to the "no row selected"
	 * message.
	 */
	private void apriPosizione() {
		Object[][] ris = pannello.getRisultati();  		// array contenente le informazioni della posizione
		Vector indici = pannello.getIndiciSelezionati();// vettore contenente gli indici delle posizioni
		int indiceRiga = -1;
		try{
			indiceRiga=Integer.parseInt(indici.elementAt(indici.size()-1)+"");
		}catch(Exception e){}
		if(indiceRiga != -1){
			Object[] riga = ris[indiceRiga];
			String codiceFiscale = (String) riga[COLONNA_CODICEFISCALE];
			int anno = Integer.parseInt((String) riga[COLONNA_ANNO]);
			String codiceAttivita = (String) riga[COLONNA_CODICEATTIVITA];
			String progressivo = (String) riga[COLONNA_PROGRESSIVO];
			String denominazione = (String) riga[COLONNA_DENOMINAZIONE];
			if (denominazione == null) {
				denominazione = "";
			}	
			String codiceStudio = (String) riga[COLONNA_CODICESTUDIO];
			// controllo se lo studio selezionato e' installato
			if (!PosizioneSet.isStudioInstallato(codiceAttivita) && anno>2016){
					Messaggio messaggiErrori = new Messaggio();				
					Vector vMessaggio = new Vector();
					vMessaggio.addElement("E");
					vMessaggio.addElement("Lo studio non risulta installato.");
					messaggiErrori.lanciaMessaggio(pannello, vMessaggio);
					return;
			}else if ((controllaPresenzaChiave(new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo, codiceStudio)))){
				ChiaveStudio chiave = new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo, codiceStudio);	
				PosizioneSet posizioneSet = new PosizioneSet();					
				// Looks for the saved document with the same five key fields to read its TipRedd
				// value. The year is compared as the string of anno, a missing value counts as 0,
				// and -1 is not copied into the key.
				Vector posizioniSalvate = posizioneSet.getDocumenti();
				int tipoReddito = 0;
				if (posizioniSalvate!=null && posizioniSalvate.size()!= 0 ) {					
					for (int i=0; i < posizioniSalvate.size(); i++) {
						RigaPosizioneSet rigas = (RigaPosizioneSet) posizioniSalvate.elementAt(i);
						if (rigas.getCodFiscale().equals(codiceFiscale) && rigas.getAnnomodello().equals(new Integer(anno).toString()) && 
							rigas.getCodiceAttivita().equals(codiceAttivita) && rigas.getCodStudio().equals(codiceStudio) &&
							rigas.getProgressivo().equals(progressivo)) {
							String szTipoReddito = new PosizioneSet().getValori(rigas.getNomeFile(), new String[]{"TipRedd"}).get("TipRedd"); 
							if (szTipoReddito == null) {
								szTipoReddito = "0";
							}
							tipoReddito = Integer.parseInt(szTipoReddito);
							if (tipoReddito != -1) {
								chiave.setTipoReddito(tipoReddito);
							}
							ControlloCodiciAttivitaRedditoEsclusi controlloAttivitaRedditoEsclusi = null;
							
							// The exclusion checker is built for each matching document. An
							// IOException is logged, an error is shown and the open is aborted.
							try{
								controlloAttivitaRedditoEsclusi = new ControlloCodiciAttivitaRedditoEsclusi();
							}catch (IOException e) {
								MetodiUtili.logEccezioni(e);
								VisualizzatoreEccezione
								.showErrorMessage(
										e,
										MainCtrl.getFinestra(),
										"Si e' verificata un'eccezione, si prega di contattare l'assistenza",
										"Eccezione",true);
								return;
							}
							// If the activity code is excluded for this income type, the checker's
							// own message is shown and nothing opens.
							if (controlloAttivitaRedditoEsclusi.isCodiceAttivitaRedditoEsclusoConTipRedd(codiceAttivita,tipoReddito	)) {
								Messaggio messaggiErrori = new Messaggio();				
								Vector vMessaggio = new Vector();
								vMessaggio.addElement("E");
								String msg = controlloAttivitaRedditoEsclusi.creaMessaggioPerControlloCodiceAttivitaReddito(codiceAttivita);								
								vMessaggio.addElement(msg.toString());
								messaggiErrori.lanciaMessaggio(pannello, vMessaggio);
								return;
							}
						}
					}				
				}
				// Asks the main controller to open the position with the action name Apri, a key
				// from the row's fields and the phase fase2.
				Vector parametri = new Vector();
				
				parametri.addElement("Apri");
				parametri.addElement(new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo, codiceStudio)); 				
				parametri.addElement("fase2");
				owner.aggiungiController(parametri);	
			}else{
				Messaggio messaggiErrori = new Messaggio();				
				Vector vMessaggio = new Vector();
				vMessaggio.addElement("E");
				vMessaggio.addElement(E_STUDIO_NON_PRESENTE);
				messaggiErrori.lanciaMessaggio(pannello, vMessaggio);
				return;				
			}			
		}else{
			Messaggio messaggio = new Messaggio();
			Vector msg=new Vector();
			msg.addElement("I");
			msg.addElement("Nessuna riga selezionata");
			messaggio.lanciaMessaggio(MainCtrl.getFinestra(), msg);
		}
	}
	
	private void cercaActionPerformed() {		
		// The four combo values are read as strings and all of them feed every search, whichever
		// combo changed.
		String codFiscPI = (String) pannello.getCodFiscPI().getSelectedItem();
		String codAtt = (String) pannello.getCodAtt().getSelectedItem();
		String codStudio = (String) pannello.getStudio().getSelectedItem();
		String congruita = (String) pannello.getCongruita().getSelectedItem();
		// A new model is set before each filter, so the results come only from the current combo
		// values; the transfer panel keeps only the transferable positions.
		pannello.setModel(pannello.creaModello());
		String[][] posizioniSelezionate = pannello.getApriPosizioneModel().selezionaPosizioni(codFiscPI, codAtt, codStudio, congruita);
		pannello.setDati(posizioniSelezionate);	
	}
	
	/**
	 * Delegates to the panel's model, so it needs a visualizza call first.
	 */
	public ChiaveStudio getChiaveSelezionata(){
		return pannello.getApriPosizioneModel().getChiaveSelezionata();
	}
	

	
	/**
	 * Prints the throwable and its stack trace to standard output between two banner lines.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- Eccezione nella classe ApriQuestionarioJD ---------");
		exception.printStackTrace(System.out);
		System.out.println("------------------------- Fine ------------------------------");
	}
	
	/**
	 * Sets the cancel default and the component name. The try only routes any throwable to
	 * handleException.
	 */
	private void initialize() {
		try {						
			tastoPremuto = JOptionPane.CANCEL_OPTION;
			setName("SceltaStudioJD");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * Visualizza un 'finestra di dialogo che permette all'utente di scegliere lo studio da aprire.
	 * @return PannelloApriEliminaPosizione
	 */
	public PannelloApriEliminaPosizione visualizzaApri() {
		azione = "Apri";
		
		pannello = new PannelloApriEliminaPosizione(azione, this);
		pannello.getAccessibleContext().setAccessibleName("Pannello Apri Posizione");
		pannello.getAccessibleContext().setAccessibleDescription("Pannello Apri Posizione");
		if ((pannello.getApriPosizioneModel().getDati()).length == 0 ) {	
			Messaggio messaggio=new Messaggio();
			String msg[]={"I","Nessuna posizione presente"};
			messaggio.lanciaMessaggio(this.getParent(),msg);			
			return null;
		}
		pannello.setDati(pannello.getApriPosizioneModel().getDati());
	
		// Listeners go on the freshly built panel's buttons and combos each time this view is
		// created.
		pannello.getActionButton().addActionListener(new FineActionListener());
		pannello.getAnnullaButton().addActionListener(new AnnullaActionListener());
		
		CercaActionListener cercaActionListener = new CercaActionListener();
		pannello.getCodFiscPI().addItemListener(cercaActionListener);
		pannello.getCodAtt().addItemListener(cercaActionListener);
		pannello.getStudio().addItemListener(cercaActionListener);
		pannello.getCongruita().addItemListener(cercaActionListener);
		
		add(pannello); 
		// The cursor is reset to default on this component once the view is ready, just before it
		// is shown.
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,this);
		pannello.setVisible(true);
		return pannello;
				
	}
	/**
	 * Visualizza un 'finestra di dialogo che permette all'utente di scegliere la posizione da eliminare
	 * @return PannelloApriEliminaPosizione
	 */
	public PannelloApriEliminaPosizione visualizzaElimina() {
		azione = "Elimina";
		
		pannello = new PannelloApriEliminaPosizione(azione, this);
		pannello.getAccessibleContext().setAccessibleName("Pannello Elimina Posizione");
		pannello.getAccessibleContext().setAccessibleDescription("Pannello Elimina Posizione");
		// Both conditions must hold, so the message is suppressed when the controller asks for no
		// dialog.
		if (((pannello.getApriPosizioneModel().getDati()).length == 0) && (contr.isShowDialog())) {
			Messaggio messaggio=new Messaggio();
			String msg[]={"I","Nessuna posizione presente"};
			messaggio.lanciaMessaggio(this.getParent(),msg);			
			return null;
		}
		pannello.setDati(pannello.getApriPosizioneModel().getDati());
		pannello.getActionButton().addActionListener(new FineActionListener());
		pannello.getAnnullaButton().addActionListener(new AnnullaActionListener());
		
		CercaActionListener cercaActionListener = new CercaActionListener();
		pannello.getCodFiscPI().addItemListener(cercaActionListener);
		pannello.getCodAtt().addItemListener(cercaActionListener);
		pannello.getStudio().addItemListener(cercaActionListener);
		pannello.getCongruita().addItemListener(cercaActionListener);
		
		add(pannello);
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, this);
		pannello.setVisible(true);
		return pannello;
				
	}
	/**
	 * Visualizza un 'finestra di dialogo che permette all'utente di scegliere la posizione da trasferire
	 * @return PannelloApriEliminaPosizione
	 */
	public PannelloApriEliminaPosizione visualizzaTrasferisci() {
		azione = "Trasferimento";
		
		pannello = new PannelloApriEliminaPosizione(azione, this);
		pannello.getAccessibleContext().setAccessibleName("Pannello Trasferimento Posizione");
		pannello.getAccessibleContext().setAccessibleDescription("Pannello Trasferimento Posizione");
		if (((pannello.getApriPosizioneModel().getDati()).length == 0) && (contr.isShowDialog())) {
			Messaggio messaggio = new Messaggio();
			String msg[] = {"I","Nessuna posizione trasferibile presente"};
			messaggio.lanciaMessaggio(this.getParent(),msg);			
			return null;
		}
		pannello.setDati(pannello.getApriPosizioneModel().getDati());

		// The shared FineActionListener sends this view's action command to the transfer branch of
		// fineActionPerformed.
		pannello.getActionButton().addActionListener(new FineActionListener());
		pannello.getAnnullaButton().addActionListener(new AnnullaActionListener());
		
		CercaActionListener cercaActionListener = new CercaActionListener();
		pannello.getCodFiscPI().addItemListener(cercaActionListener);
		pannello.getCodAtt().addItemListener(cercaActionListener);
		pannello.getStudio().addItemListener(cercaActionListener);
		pannello.getCongruita().addItemListener(cercaActionListener);
						
		// Added to this component only after the data and listeners are set, so the view is
		// complete when it appears.
		add(pannello);
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, this);
		pannello.setVisible(true);
		return pannello;
				
	}

	// Metodi che implementano l'interfaccia MouseListener

	public void mouseClicked(MouseEvent e) {
		// Se il documento e' di tipo Apri e si fa un doppio click del mouse su una
		// riga recupera i dati di riferimento.		
		if (azione.equals("Apri"))
			if (e.getClickCount() == 2)
				apriPosizione();
	}

	/**
	 * Left empty; of the mouse events, only double clicks in the Apri view are handled.
	 */
	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
