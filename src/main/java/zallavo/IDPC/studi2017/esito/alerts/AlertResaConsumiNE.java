/*
 * Fills the energy-consumption part of the outcome window from an economic-normality index. It
 * always writes the declared consumption into a label. When the index is not coherent, it builds
 * an HTML detail sheet and stores it in the shared dettagli table under the key "ConsumiEnerg". It
 * then reveals the error label and the error button registered under that same key. The method
 * only reads the position fields and the index, and only writes to the window and to dettagli.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ResaConsumiNE;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertResaConsumiNE {
	
	/**
	 * The index passed in must be a ResaConsumiNE, since it is cast before any check. When the
	 * index is incoherent, posizione must also hold KGRIST as a numeric String.
	 */
	public void impostaAlert(Hashtable posizione,IndiceNE indiceNE,FrmEsito myMP,Esito es, Hashtable dettagli) throws Exception{
		
		NumberFormat numberFormat=NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		ResaConsumiNE resaConsumiNE = (ResaConsumiNE)indiceNE;
		// The value is formatted with at least two decimals, and the last three characters are cut
		// to drop the separator and the two decimals. For example, 1500 becomes "1,500.00" and
		// then "1,500 kwh" in an English locale.
		myMP.getJLabelConsumiEnergVal().setText(numberFormat.format(resaConsumiNE.getConsumi()).substring(0,numberFormat.format(resaConsumiNE.getConsumi()).length()-3)+" kwh");
		
		if (!indiceNE.isCoerente()){
        	
        	String nomeIndicatore = indiceNE.getDescrizione();
        	
        	
        	// Rows C, D and E are rounded to whole kwh, so a normal 5000 and a declared 3200 give
        	// E = 1800. F is the KGRIST string parsed as a Double, and G adds the index's extra
        	// revenue to it, so H equals G minus F.
        	String dettaglio = 		"<html><body><p>\u00c8 stato calcolato l'indicatore \"" +nomeIndicatore +"\", che si \u00e8 rilevato essere superiore ai valori normali riscontrabili " +
        			"per il modello organizzativo (cluster) di appartenenza.<BR> L'elevato livello di tale indicatore pu\u00f2 essere attribuito al ridotto valore" +
        			" dichiarato dei consumi di energia elettrica. Il valore normalizzato dei consumi di energia elettrica <BR>viene utilizzato ai fini della stima" +
        			" dei ricavi teorici di riferimento." +
        			"</p>" +
        			
    		"<table style=\"width:900px;\">"+
    		"<tr><td>- Resa dei consumi di energia elettrica (valore calcolato)                 </td><td>(A)		</td><td>  "+numberFormat.format(indiceNE.getValoreCalcolato())+"</td></tr>"+
    		"<tr><td>- Resa dei consumi di energia elettrica (soglia massima)                   </td><td>(B)		</td><td>  "+numberFormat.format(indiceNE.getSogliaRiferimento())+"</td></tr>"+
    		
    		"<tr><td>- Consumi di energia elettrica (valore dichiarato)                      	</td><td>(C)		</td><td>  "+Math.round(indiceNE.getConsumi())+" kwh</td></tr>"+
    		"<tr><td>- Consumi di energia elettrica (valore normale)                        	</td><td>(D)		</td><td>  "+Math.round(indiceNE.getValoreNormale())+" kwh</td></tr>"+
    		"<tr><td>- Maggiori consumi di energia elettrica                         			</td><td>(E)=(D-C)	</td><td>  "+Math.round(indiceNE.getValoreNormale() - indiceNE.getConsumi())+" kwh</td></tr>"+
    		
    		"<tr><td>- Ricavo teorico calcolato senza i maggiori consumi di energia elettrica	</td><td>(F)		</td><td>\u20ac "+numberFormat.format(new Double((String)posizione.get("KGRIST")))+"</td></tr>"+
    		"<tr><td>- Ricavo teorico calcolato con i maggiori consumi di energia elettrica		</td><td>(G)		</td><td>\u20ac "+numberFormat.format((new Double((String)posizione.get("KGRIST")) + indiceNE.getMaggiorRicavo()))+"</td></tr>"+
    		"<tr><td>- Maggiori ricavi da normalit\u00e0 economica 									</td><td>(H)=(G-F)	</td><td>\u20ac "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>"+
    		
    		"</table>"+
    		
        			"</body>"+
        			"</html>";
        	dettagli.put("ConsumiEnerg", dettaglio);

        	myMP.getJLabelConsumiEnergError().setVisible(true);
            myMP.getJLabelConsumiEnergError().setText(MetodiUtili.spezzaStringaPerJLabel("I consumi di energia elettrica non rispettano le condizioni di normalit\u00e0.", 50));
            ((JButton)myMP.getErrorButtonHash().get("ConsumiEnerg")).setVisible(true);
            
	}
	}

}
