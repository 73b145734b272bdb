/*
 * Abstract base for the screen controllers: each holds the MainCtrl that owns it and the panel it
 * builds. Each supplies estraiDati to build that panel and menuItemsDaAttivare to name the menu
 * items to enable. Subclasses call super.actionPerformed first, so two commands shared by every
 * screen, opening the operating guide and showing the version, are handled in one place.
 */
package zallavo.IDPC.studi2017.controller;

import zallavo.IDPC.studi2017.gerico.utility.VisualizzatoreEccezione;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2017.libreria.io.SystemPath;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public abstract class Controller implements ActionListener{
	
	/**
	 * Menu items referred to by name(); menuItemsDaAttivare returns these names as strings.
	 */
	public enum MenuItems{	
	    	JMenuItemNuova,
	    	JMenuItemApri,
	    	JMenuItemChiudi,
	    	JMenuItemSalva,
	    	JMenuItemSalvaAnnoAttuale,
	    	JMenuItemElimina,
	    	JMenuItemStampa,
	    	JMenuItemEsci,
	    	JMenuItemApplicaStudio,
	    	JMenuItemCalcoloRiduzioni,
	    	JMenuItemVisualizzazioneElenchi,
	    	JMenuItemNuovaAcquisizione,
	    	JMenuItemPredisposizione,
	    	JMenuItemSalvataggioArchivi,
	    	JMenuItemRipristinoArchivi,
	    	JMenuItemModalitaOperative,
	    	JMenuItemNonEvidenziare,
	    	JMenuItemEvidenziaCong,
	    	JMenuItemEvidenziaCoer,
	    	JMenuItemIstruzioni,
	    	JMenuItemCluster,
	    	JMenuItemTerritorialita,
	    	JMenuItemIndici,
	    	JMenuItemNormalita,
	    	JMenuItemNormalitaImprese,
	    	JMenuItemNormalitaAutonomo,
	    	JMenuItemVersione
	    }

	protected MainCtrl owner=null; 
	/**
	 * Null until a subclass's estraiDati assigns the panel it builds.
	 */
	protected JComponent pannelloAttivo=null;

	public Controller(MainCtrl mc){
		owner=mc;
	}

	protected abstract boolean estraiDati(Vector filtro);

	public void actionPerformed(ActionEvent e){
		  // The whole command string is compared, so a '*'-suffixed command such as "Versione*x"
		  // is not handled here.
		  String ac = e.getActionCommand().toString();  
		  if (ac.equals("ModalitaOperative")) {
		       try {
				// A failure to launch the guide is logged and reported in an error dialog rather
				// than propagated.
				MetodiUtili.exec(SystemPath.GERICO_GUIDA_GEN_GUIDAOPERATIVA);
			} catch (IOException ex) {
				MetodiUtili.logEccezioni(ex);
				VisualizzatoreEccezione.showErrorMessage(ex, MainCtrl.getFinestra(), "Si e' verificata un'eccezione, si prega di contattare l'assistenza", "Eccezione", false);
			}
		  }else 
			  if (ac.equals("Versione")) {
				  StringBuilder sbMsg = new StringBuilder();
				  sbMsg.append("Versione: ");
				  // The dialog shows the formatted program version followed by the running JVM's
				  // java.version property.
				  sbMsg.append(MetodiUtili.formattaVersione(GericoConstants.REC_A_VERSIONE));
				  sbMsg.append("\nVirtual Machine: ");
				  sbMsg.append(System.getProperty("java.version"));
				  sbMsg.append("\n");
				  JOptionPane.showMessageDialog(MainCtrl.getFinestra(), sbMsg.toString(), "GE.RI.CO.", JOptionPane.INFORMATION_MESSAGE);
				  
			  }
		
	}
	
	protected abstract String[] menuItemsDaAttivare();
	
}
