/*
 * Carries out the interactive startup: argument check, application name, properties, base
 * directory and file checks, help folder setup, resource loading, filter registration and launch
 * of the main controller. The protected splash window is created by a subclass, not here. It is
 * the parent of every message shown here. It is disposed of when the system check fails or just
 * before control passes to MainCtrl. Paths come from SystemPath constants, and filters are
 * registered in the shared ApplicationContext.
 */
package zallavo.IDPC.studi2017.avvio;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.controller.MainCtrl;
import zallavo.IDPC.studi2017.modelEntity.UtentiSet;
import zallavo.IDPC.studi2017.viewWin.FrmSplash;
import zallavo.IDTE.studi2017.avvio.IllegalArgomentiAvvioException;
import zallavo.IDTE.studi2017.avvio.MainTemplate;
import zallavo.IDTE.studi2017.filtri.ManagerFiltri;
import zallavo.IDTE.studi2017.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2017.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;
import zallavo.IDTE.studi2017.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2017.libreria.risorse.CaricatoreRisorseProperty;
import zallavo.IDTE.studi2017.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2017.modelEntity.InizializzaFileDalJar;
import zallavo.IDTE.studi2017.modelEntity.MacchinaSet;
import zallavo.IDTE.studi2017.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2017.modelEntity.SistemaSet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class MainInterattivoGenerale extends MainTemplate {
	
	/**
	 * Set by the subclass. verificaRisorseBase and avviaApplicazione both use it.
	 */
	protected FrmSplash finestraSplash;
	
	/**
	 * The empty body accepts any arguments, so this step never stops an interactive launch.
	 */
	public void controllaArgs(String[] args) throws IllegalArgomentiAvvioException {
		//in questa classe non si fa nulla
	}

	public void initNomeApplicazione(String[] args) {
		ApplicationContext.setNomeApplicazione(Applicazioni.GERICO);
	}

	public void initApplicazione(String[] args) {
		// General properties are set before the interactive ones. The subclass calls this through
		// super before it shows the splash.
		ApplicationContext.impostaProprietaGenerali();
		ApplicationContext.impostaProprietaInterattivo();  
	}

	public void verificaRisorseBase(String[] args) throws FileNotFoundException, IOException {
		// These directories and the studies file must already exist. The check runs before any
		// file or folder is created below.
		String[] dirsNecessarie={SystemPath.GERICO_ARCHIVI, SystemPath.GERICO_STAMPE,SystemPath.GERICO_ARCHIVI_PER_UNICO,SystemPath.GERICO_SISTEMA}; 
		String[] filesNecessari={SystemPath.FILE_STUDI};

		UtentiSet utentiSet = new UtentiSet();			
		SistemaSet sistemaSet = new SistemaSet();
		// If the check fails, the SistemaSet message is shown over the splash, the splash is
		// closed, the user record is deleted and the process exits with status 0.
		if(!sistemaSet.controlloDatiSistema(dirsNecessarie,filesNecessari)){
			Messaggio messaggio = new Messaggio();
			messaggio.lanciaMessaggio(finestraSplash, sistemaSet.getMessaggio());
			finestraSplash.dispose();
			utentiSet.cancellaUtente();
			System.exit(0);
		}		

		InizializzaFileDalJar inizializzazioneFileSistema = new InizializzaFileDalJar();
		String[] listaNomiFile =
			{SystemPath.FILE_TRACE,SystemPath.FILE_TRACE_CORRETTIVO,SystemPath.FILE_MACCHINE,SystemPath.FILE_UTENTI,SystemPath.FILE_RECOVERY,SystemPath.FILE_RECOVERY_BAK};
		inizializzazioneFileSistema.verificaECrea(listaNomiFile);
	
		//Creazione struttura cartelle per guida
		/* Attenzione: le cartelle sotto ArchiviSistema/guida/generale dovranno essere aggiornate se si aggiungono nuove cartelle per la guida */
		String pathGen = SystemPath.GERICO_SISTEMA +"guida"+SystemPath.FILE_SEPARATOR+"generale"+SystemPath.FILE_SEPARATOR;		
		// The list is built parent-first: guida, then guida/generale, then its subfolders, then
		// the two study folders under GERICO_GUIDA. The files copied below expect these exact
		// paths.
		String[] dirsGuida = {SystemPath.GERICO_SISTEMA+"guida",pathGen,
				pathGen+"studi"
				,pathGen+"introduzione"
				,pathGen+"requisit"
				,pathGen+"normativ"
				,pathGen+"guidaope"
				,pathGen+"images"
				,SystemPath.GERICO_GUIDA+"wm46u",SystemPath.GERICO_GUIDA+"wm25a"
		};
		inizializzazioneFileSistema.creaStrutturaCartelle(dirsGuida);

		//Popolo queste cartelle con files del jar
		listaNomiFile=new String[]{
				"guida/generale/studi/home.htm",			
				"guida/generale/introduzione/introduzione.htm",
				"guida/generale/requisit/requisiti.htm",
				"guida/generale/normativ/normativa.htm",
				"guida/generale/guidaope/overview.htm",				
				"guida/generale/guidaope/guida1_main.htm",
				"guida/generale/guidaope/guida2.htm",				
				"guida/generale/guidaope/guida2_left.htm",
				"guida/generale/guidaope/guida2_main.htm",
				"guida/generale/guidaope/guidaoperativa_top.htm",
				"guida/generale/guidaope/assistenza_main.htm",
				"guida/generale/images/ico_nuova.gif",
				"guida/generale/images/ico_apri.gif",
				"guida/generale/images/ico_chiudi.gif",
				"guida/generale/images/ico_elimina.gif",
				"guida/generale/images/ico_salva.gif",
				"guida/generale/images/ico_stampa.gif",
				"guida/generale/images/ico_appstudio.gif",
				"guida/generale/images/ico_appridu.gif",
				"guida/generale/images/ico_posizio.gif",
				"guida/generale/images/ico_visualizza.gif",
				"guida/generale/images/ico_aiuto.gif",
				"guida/generale/images/top.gif",
				"guida/generale/images/home2.gif",
				"guida/generale/images/tasto.gif",
				"guida/generale/istruzioni.htm",
				"guida/wm46u/cluster.htm","guida/wm46u/territor.htm","guida/wm46u/indici.htm","guida/wm46u/indici_ne.htm",
				"guida/wm25a/cluster.htm","guida/wm25a/territor.htm","guida/wm25a/indici.htm","guida/wm25a/indici_ne.htm"
		};
		
		// Each relative name is resolved under the given jar resource prefix. A help file in a new
		// folder also needs that folder added to dirsGuida.
		inizializzazioneFileSistema.allineaRisorseDaJar(listaNomiFile,"/finanze/IDPC/studi2017/risorse/");

		// This runs only after the machine file has been ensured by verificaECrea above.
		MacchinaSet macchinaSet = new MacchinaSet();
		macchinaSet.chiudiOperazione();
		macchinaSet.controlloWinFornitura();		
		
	}

	public void loadRisorseBase(String[] args) throws CaricaRisorseException {		
		// The PosizioneSet is created only for its constructor's effect, and the instance is
		// discarded.
		new PosizioneSet();
		// Loaders run in list order, and only one loader is added here. A CaricaRisorseException
		// is not caught, so it ends loading.
		List<CaricatoreRisorseProperty<Void,Void>> listaCaricatori = new ArrayList<CaricatoreRisorseProperty<Void,Void>>();
		listaCaricatori.add(new CaricaRisorseControlli());
		for(CaricatoreRisorseProperty<Void,Void> caricatoreRisorseProperty:listaCaricatori)
			caricatoreRisorseProperty.caricaRisorse();
	}

	public void avviaApplicazione(String[] args) throws Exception {
		UtentiSet utentiSet = new UtentiSet();		
		
		//recupero utente da file macchine, in caso di errore(primo avvio o macchina diversa da quella autorizzata) 
		//ripeto l'inserimento dopo averlo cancellato
		if(!utentiSet.avvioApplicazione()){
			Messaggio messaggio = new Messaggio();
			// A result of 1 ends the process. Any other answer deletes the stored user and empties
			// the error list, so registraUtente starts with no old errors.
			if(messaggio.lanciaMessaggio(finestraSplash, utentiSet.getMessaggoErrore())==1){
				System.exit(0);
			}else{
				utentiSet.cancellaUtente();
				utentiSet.getMessaggoErrore().removeAllElements();
				utentiSet.registraUtente();
			}			
		}		
			
		// The controller is built while the splash is still visible. The splash is disposed of
		// only just before avvio hands control over.
		MainCtrl mainCtrl = new MainCtrl();
		finestraSplash.dispose();
		mainCtrl.avvio();
	}

	public void caricaFiltri(String[] args) throws CaricamentoFiltriException {		
		ManagerFiltri managerFiltri=new ManagerFiltri();
		
		// Descriptors are collected in this order: the crisis calculation and crisis interactive
		// filters when setting vc is on, then the general interactive filters always, then the
		// variable-modification filters unless cvbsne is on.
		List<ManagerFiltri.FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();		
		if(SettaggiSviluppo.getEsito("vc")){
			//filtri invocati da Calcolo Statistiche
			List<ManagerFiltri.FiltroInfo> listaFiltriInfoCalcolo = managerFiltri.caricaFiltriCrisiCalcolo();
			listaFiltriInfo.addAll(listaFiltriInfoCalcolo);
			
			//filtri invocati da Interattivo Statistiche
			List<ManagerFiltri.FiltroInfo> listaFiltriInfoInterattivo = managerFiltri.caricaFiltriCrisiInterattivo();
			listaFiltriInfo.addAll(listaFiltriInfoInterattivo);
		}
		
		//filtri invocati da Interattivo Generale
		List<ManagerFiltri.FiltroInfo> listaAltriFiltriInterattivo = managerFiltri.caricaFiltriInterattivo();
		listaFiltriInfo.addAll(listaAltriFiltriInterattivo);
		
		//filtri per Modifica Variabili invocati da Calcolo Statistiche
		if(!SettaggiSviluppo.getEsito("cvbsne")){
			List<ManagerFiltri.FiltroInfo> listaAltriFiltriCalcolo = managerFiltri.caricaFiltriModificaElencoNormalitaEliminaVbsNE();
			listaFiltriInfo.addAll(listaAltriFiltriCalcolo);
		}

		// Each descriptor is instantiated from its class name and registered under its tipologia,
		// in the order collected.
		for(ManagerFiltri.FiltroInfo filtroInfo:listaFiltriInfo){
			Filtro filtro=managerFiltri.creaIstanzaFiltro(filtroInfo.getClassName());
			ApplicationContext.addFiltro(filtroInfo.getTipologia(), filtro);
		}
	}


}
