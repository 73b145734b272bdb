/*
 * Drives the welcome screen: it shows the cover panel, decides which menu items are enabled,
 * routes menu commands and guards closing of the main window. MainCtrl calls in through
 * estraiDati, menuItemsDaAttivare and actionPerformed. Every recognised command ends by handing
 * the controller at index 0 of the owner's controller vector back to settaMenu, while any other
 * command goes to aggiungiController. Exit, by menu or by the window's close button, calls
 * cancellaUtente on a new UtentiSet before ending the JVM.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.modelEntity.UtentiSet;
import zallavo.IDPC.studi2017.modelSession.SceltaFile;
import zallavo.IDPC.studi2017.viewWin.FrmBenvenuto;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

public class BenvenutoCtrl extends Controller implements java.awt.event.WindowListener {
	public BenvenutoCtrl(MainCtrl mc){
		
		super(mc);
		// Registering on the main window is what lets windowClosing below intercept the close
		// button.
		MainCtrl.getFinestra().addWindowListener(this);
	}
	
	public void actionPerformed(ActionEvent e){
		// The base class handles ModalitaOperative and Versione first (guide launch and version
		// dialog), so the matching branches below only restore the menu.
		super.actionPerformed(e);
		 
		owner.spegniMenu(); 
		// The command is a '*'-separated list whose first token selects the action; for example
		// "A*B*C" gives the tokens [A, B, C], and A is tested against the known commands.
		String []tokens = e.getActionCommand().split("\\*");
		String stringaApp = tokens[0];
		if(stringaApp.equals("ModalitaOperative")||
				stringaApp.equals("NormalitaImprese")||
				stringaApp.equals("NormalitaAutonomo")||				
				stringaApp.equals("Versione")){
			//ritorno alla situazione di menu' precedente
			owner.settaMenu((Controller)(owner.getVecController().elementAt(0)));
			
		} else if(stringaApp.equals("NuoviCodiciAttivita")) {
			owner.settaMenu((Controller)(owner.getVecController().elementAt(0)));
			
		} else if(stringaApp.equals("Esci")) {
			esci();
			owner.settaMenu((Controller)(owner.getVecController().elementAt(0)));
		} else if(stringaApp.equals("SalvataggioArchivi")) {
			new SceltaFile(1,MainCtrl.getFinestra());
			owner.settaMenu((Controller)(owner.getVecController().elementAt(0)));
		} else if(stringaApp.equals("RipristinoArchivi")) {
			new SceltaFile(2,MainCtrl.getFinestra());
			owner.settaMenu((Controller)(owner.getVecController().elementAt(0)));
		} else {
			// Unrecognised command: every token, the first one included, goes in order into a
			// Vector that aggiungiController receives.
			Vector app = new Vector();
			for(int c=0;c<tokens.length;c++)
				app.add(tokens[c]);
			
			owner.aggiungiController(app);
		}
			
	}
	
	private void esci(){
		UtentiSet utentiSet=new UtentiSet();
		utentiSet.cancellaUtente();
		System.exit(0);
	}
	
	protected String[] menuItemsDaAttivare() {
		String temp[];
		String trasferimentoAttivo=zallavo.IDTE.studi2017.libreria.common.ApplicationContext.getProprieta("zallavo.IDTE.studi.gerico.nomeproprieta.trasferimentoattivo");
		
		// Only an exact match of the property value adds JMenuItemPredisposizione (eleven items);
		// a missing (null) or different value yields the other ten.
		if(trasferimentoAttivo!=null && trasferimentoAttivo.equals("zallavo.IDTE.studi.gerico.nomeproprieta.attiva.true")){
			temp = new String[] {	MenuItems.JMenuItemNuova.name(),
										MenuItems.JMenuItemApri.name(),
										MenuItems.JMenuItemElimina.name(),
										MenuItems.JMenuItemVisualizzazioneElenchi.name(), 
										MenuItems.JMenuItemEsci.name(), 
										MenuItems.JMenuItemNuovaAcquisizione.name(),
										MenuItems.JMenuItemPredisposizione.name(),
										MenuItems.JMenuItemSalvataggioArchivi.name(),
										MenuItems.JMenuItemRipristinoArchivi.name(),
										MenuItems.JMenuItemModalitaOperative.name(),
										MenuItems.JMenuItemVersione.name() };
		}
		else{
			temp = new String[] {	MenuItems.JMenuItemNuova.name(),
										MenuItems.JMenuItemApri.name(),
										MenuItems.JMenuItemElimina.name(),
										MenuItems.JMenuItemVisualizzazioneElenchi.name(), 
										MenuItems.JMenuItemEsci.name(), 
										MenuItems.JMenuItemNuovaAcquisizione.name(),
										MenuItems.JMenuItemSalvataggioArchivi.name(),
										MenuItems.JMenuItemRipristinoArchivi.name(),
										MenuItems.JMenuItemModalitaOperative.name(),
										MenuItems.JMenuItemVersione.name() };
		}
		return temp;
	}
	
	/**
	 * The filter is ignored: the cover panel is built, stored in pannelloAttivo and true is always
	 * returned.
	 */
	protected boolean estraiDati(Vector filtro){
		FrmBenvenuto pb=new FrmBenvenuto("/zallavo/IDPC/studi2017/risorse/immagini/cover.png");
		pb.getAccessibleContext().setAccessibleName("Form di benvenuto");
		pb.getAccessibleContext().setAccessibleDescription("Form di benvenuto");
		pannelloAttivo=pb;
		return true;
	}
	
	public void windowActivated(java.awt.event.WindowEvent e){
	}
	public void windowClosed(java.awt.event.WindowEvent e){
	}
	public void windowClosing(java.awt.event.WindowEvent e){
		// Exit is allowed only when the first controller in the owner's vector is this class,
		// compared by fully qualified class name; otherwise a message asks the user to close the
		// open position first.
		if(owner.getVecController().elementAt(0).getClass().getName().equals("zallavo.IDPC.studi2017.controller.BenvenutoCtrl"))	
		{	UtentiSet utentiSet=new UtentiSet();
			utentiSet.cancellaUtente();
			System.exit(0);}
		else
			JOptionPane.showMessageDialog(MainCtrl.getFinestra(),"Per uscire dall'applicazione chiudere prima la posizione aperta.","Attenzione!!",JOptionPane.INFORMATION_MESSAGE);
		
		

	}
	public void windowDeactivated(java.awt.event.WindowEvent e){
	}
	public void windowDeiconified(java.awt.event.WindowEvent e){
	}
	public void windowIconified(java.awt.event.WindowEvent e){
	}
	public void windowOpened(java.awt.event.WindowEvent e){
	}

}
