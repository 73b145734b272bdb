/*
 * Holds the main window and a stack of controllers whose element 0 is the active one, shown in the
 * centre of the content pane. aggiungiController maps an action name to a new controller and lets
 * it extract its data. Only on success does it update the menu, swap the panel, push the
 * controller and move the menu listeners from the previous top to the new one; on failure it
 * restores the menu of the current top. rimuoviPannello pops back to the previous controller.
 * avvio creates the window, pushes the welcome controller, sizes and shows the window, then checks
 * for recovery files.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.common.Messaggio;
import zallavo.IDPC.studi2017.modelEntity.RecoverySet;
import zallavo.IDPC.studi2017.viewWin.FrmMain;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

public class MainCtrl{
	/**
	 * Static so controllers reach the window through getFinestra; assigned in avvio.
	 */
	private static FrmMain finestra=null;
	/**
	 * Used as a stack: insertions and removals happen at index 0, which is the active controller.
	 */
	private Vector vecController=null; //contiene gli oggetti Controller che gestiscono
												//di volta in volta le varie azioni


	public void aggiungiController(Vector param){
		Controller newController=null;
		// Element 0 is the action name; the whole vector, further elements included, is passed to
		// estraiDati.
		String ac = param.elementAt(0).toString();
		if (ac.equals("Benvenuto")){
			newController=new BenvenutoCtrl(this);
		}
		else if (ac.equals("Nuova")){
			newController=new PosizioneCtrl(this);
		}
		else if (ac.equals("Importa")){
			newController=new PosizioneCtrl(this);
		}
		else if (ac.equals("Recovery")){
			newController=new PosizioneCtrl(this);
		}
		else if (ac.equals("Apri")){
			newController=new PosizioneCtrl(this);
			// Reads the current top, so the stack must be non-empty; when the top is one of these
			// three classes, the action name inside param is rewritten before estraiDati sees it.
			if (vecController.elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.ElenchiCtrl") ||
			    vecController.elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.FornituraCtrl") ||
                vecController.elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.PosizioneCtrl")
			   ) {
				param.setElementAt("ApriElenchi",0);
            }
		}
		else if (ac.equals("Elimina")){
			newController=new PosizioneCtrl(this);
		}
		else if (ac.equals("Aquisizione")){
			newController=new FornituraCtrl(this);
		}
		else if (ac.equals("Elenchi")){
			newController=new PosizioneCtrl(this);
			if (vecController.elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.ElenchiCtrl") ||
					vecController.elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.FornituraCtrl") ||
					vecController.elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.PosizioneCtrl")
					) {
				param.setElementAt("ApriElenchi",0);
			}
			else {
				// "Elenchi" is passed on as "ApriElenchi" or "Apri", depending on the current top
				// controller.
				param.setElementAt("Apri", 0);
			}
		}
		else if (ac.equals("Predisposizione")){
			newController=new PosizioneCtrl(this);
		}
		else if (ac.equals("CalcoloRiduzioni")){
			newController=new RiduzioniCtrl(this);
		}
		else if (ac.equals("Esito")){
			newController=new EsitoCtrl(this);
		}
		else if (ac.equals("InformazioniGenerali")){
			newController=new InformazioniCtrl(this);
		}
		// aggiungiPannello runs before the push, so it removes the panel of the controller that is
		// still on top.
		if (newController.estraiDati(param)) {
			settaMenu(newController);
			aggiungiPannello(newController.pannelloAttivo);
			vecController.insertElementAt(newController,0);
			// The previous top stays at index 1 but stops receiving menu and toolbar events.
			if (vecController.size()>1)
				rimuoviAscoltatori((Controller)vecController.elementAt(1));
			iscriviAscoltatori(newController);
		} else
			settaMenu((Controller) vecController.elementAt(0));
	}


	/**
	 * Swaps the current top's panel for jc; on the first call the stack is empty, so nothing is
	 * removed.
	 */
	public void aggiungiPannello(JComponent jc){
		if (vecController.size()>0){
			JComponent pannello=((Controller)vecController.elementAt(0)).pannelloAttivo; //nel vettore il primo oggetto in
													//posizione=0 e' quello che sta//
													//puntando dati del pannello attivo
			finestra.getContentPane().remove(pannello);
		}

			finestra.getContentPane().add(jc,BorderLayout.CENTER);
			finestra.repaint();
			finestra.validate();
	}


	/**
	 * The stack must exist before the first aggiungiController call, which pushes the welcome
	 * controller onto an empty stack.
	 */
	public void avvio() throws Exception{
		finestra=new FrmMain();
		finestra.getAccessibleContext().setAccessibleName("Form Principale");
		finestra.getAccessibleContext().setAccessibleDescription("Form Principale");
		vecController=new Vector();
		Vector app = new Vector();
		app.addElement("Benvenuto");
		aggiungiController(app);
		massimizza(finestra);
		finestra.setVisible(true);
		// Recovery runs after the window is visible, with the whole menu disabled while the
		// question is shown.
		gestioneRecovery();
	}

	/*
	 * Verifica la presenza dei file di recovery
	 * se presenti lancia la fase di recupero
	 */
	private void gestioneRecovery() {
		RecoverySet rec = new RecoverySet();
		if (rec.controllo()) {
			//disabilitare tutto il menu'
			spegniMenu();
			//lancio il messaggio
			Messaggio m = new Messaggio();
			// A result of 0 starts recovery through a PosizioneCtrl given the RecoverySet and
			// "fase2"; any other result deletes the recovery files.
			if (m.lanciaMessaggio(finestra,rec.getMessaggio())==0)  {
				//recuperare i dati
				Vector app = new Vector();
                app.addElement("Recovery");
                app.addElement(rec);
                app.addElement("fase2");
                aggiungiController(app);
			}
			else {
				//cancellare i file di recovery
				rec.cancellaRecovery();
				//riabilitare il menu'
				settaMenu((Controller)vecController.elementAt(0));
			}
		}
	}

	public static FrmMain getFinestra(){
		return finestra;
	}

	public Vector getVecController(){
		return vecController;
	}

	/**
	 * Every entry in the window's item table gets cp as action listener; entries that are not
	 * JMenuItem are cast to JButton.
	 */
	public void iscriviAscoltatori(Controller cp){
		//setto gli ascoltatori pertenti
		Hashtable mi = finestra.getAllMenuItems();
		Enumeration e = mi.keys();
		while (e.hasMoreElements()){
			String key = (String)e.nextElement();
			if (mi.get(key) instanceof JMenuItem)
				((JMenuItem)mi.get(key)).addActionListener(cp);
			else
				((JButton)mi.get(key)).addActionListener(cp);
		}

	}

	/**
	 * Exact mirror of iscriviAscoltatori, detaching cp from every entry.
	 */
	public void rimuoviAscoltatori(Controller cp){
		//rimuovo gli ascoltatori
		Hashtable mi = finestra.getAllMenuItems();
		Enumeration e = mi.keys();
		while (e.hasMoreElements()){
			String key = (String)e.nextElement();
			if (mi.get(key) instanceof JMenuItem)
				((JMenuItem)mi.get(key)).removeActionListener(cp);
			else
				((JButton)mi.get(key)).removeActionListener(cp);
		}

	}

	/**
	 * Needs at least two controllers; the old top is removed only after the panel swap, because
	 * aggiungiPannello removes the panel at index 0.
	 */
	public void rimuoviPannello(){
		//disimpegno gli ascoltatori corrispondenti al pannello attuale
		rimuoviAscoltatori((Controller)vecController.elementAt(0));
		//ridisegno il pannello
		aggiungiPannello(((Controller)vecController.elementAt(1)).pannelloAttivo);
		//rimuovo l'oggetto relativo al vecchio pannello
		vecController.removeElementAt(0);
		//setto i menu relativi al pannello che sara' visibile
		settaMenu((Controller)vecController.elementAt(0));
		//re-iscrivo gli ascoltatori relativi
		iscriviAscoltatori((Controller)vecController.elementAt(0));
	}

	/**
	 * Disables every entry, then enables those named by menuItemsDaAttivare; each name must map to
	 * a JMenuItem in the table.
	 */
	public void settaMenu(Controller cp){
		Hashtable mi = finestra.getAllMenuItems();
		Enumeration e = mi.elements();
		//disabilito tutto
		while (e.hasMoreElements()){
			JComponent comp = (JComponent)e.nextElement();
			comp.setEnabled(false);
		}
		//abilitiamo sono quelli che servono:
		String[] app = cp.menuItemsDaAttivare();
		for (int i=0; i<app.length; i++){
			((JMenuItem)mi.get(app[i])).setEnabled(true);
		}
		finestra.settaToolBar();
	}

	public void spegniMenu() {
		Hashtable mi = finestra.getAllMenuItems();
		Enumeration e = mi.elements();
		//disabilito tutto
		while (e.hasMoreElements()){
			JComponent comp = (JComponent)e.nextElement();
			comp.setEnabled(false);
		}
		finestra.settaToolBar();
	}

	/**
	 * Full screen width and height minus the top and bottom insets, e.g. a 1080-pixel screen with
	 * a 40-pixel bottom bar gives 1040; the location is not set.
	 */
	private void massimizza(JFrame frame)
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		Insets screenInsets = toolkit.getScreenInsets(frame.getGraphicsConfiguration());
		frame.setSize(screenSize.width,
				screenSize.height - screenInsets.top - screenInsets.bottom);
	}
}
