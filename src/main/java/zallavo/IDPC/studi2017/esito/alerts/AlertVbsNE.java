/*
 * Builds the instrumental-goods alert for the outcome window when the economic-normality index is
 * not coherent. It writes an HTML table of the declared value, per-worker reference value, number
 * of workers, normal value, coefficients and extra revenue. The table is stored in dettagli under
 * "VbsNE", and the error label and the button registered under the same key are shown. The
 * isQuadroG flag only changes the wording between revenue and fee terms. Every figure comes from
 * the index or the position table; none is computed here.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.VbsNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertVbsNE {
	
	/**
	 * Whenever the index is incoherent, indiceNE must be a VbsNE. The es argument must supply a
	 * calculation instance, whose study code decides which closing rows are written.
	 */
	public void impostaAlert(Hashtable posizione,IndiceNE indiceNE,FrmEsito myMP,Esito es, Hashtable dettagli, boolean isQuadroG) throws Exception{
		
		// Singular and plural words inserted into the text; isQuadroG true swaps them for the fee
		// wording.
		String ricavoCompenso = "ricavo";
		String ricaviCompensi = "ricavi";
		if (	isQuadroG) {
			ricavoCompenso = "compenso";
			ricaviCompensi = "compensi";
		}
		
		
		// A coherent index leaves the window and dettagli untouched.
		if (!indiceNE.isCoerente()){
			
        	VbsNE vbsNE = (VbsNE)indiceNE;
        	NumberFormat numberFormat=NumberFormat.getInstance();
    		numberFormat.setMinimumFractionDigits(2);

        	Calcolo calcolo = es.getIstanzaCalcolo();
        	String codiceStudio = calcolo.getCodiceStudio();
        	
        	StringBuffer sbDettaglio = new StringBuffer();
			sbDettaglio.append("<html><body><p>\u00C8 stata riscontrata una incoerenza dovuta alla dichiarazione di uno o più beni strumentali tra ");
			sbDettaglio.append("i dati strutturali e alla mancata indicazione del valore dei beni strumentali tra i dati contabili.<br>");
			sbDettaglio.append("In presenza di tale anomalia, il valore dei beni strumentali è determinato sulla base dei valori ");
			sbDettaglio.append("normali riscontrabili per il modello organizzativo (cluster) di appartenenza <br>e tale valore viene utilizzato ai fini della stima dei ");
			sbDettaglio.append(ricaviCompensi);
			sbDettaglio.append(" teorici di riferimento.<br>");
			sbDettaglio.append("</p>");
        	
        	sbDettaglio.append("<table style=\"width:900px;\">");
        	
        	double valoreDeiBeniStrumentaliDichiarato = vbsNE.getValoreCalcolato();
			sbDettaglio.append("<tr><td>- Valore dei beni strumentali (valore dichiarato)</td><td>(A)</td><td>" );
			sbDettaglio.append(numberFormat.format(valoreDeiBeniStrumentaliDichiarato));
			sbDettaglio.append(" \u20AC</td></tr>");
		
			double valoreDeiBeniStrumentaliPerAddetto = vbsNE.getSogliaRiferimento();
			sbDettaglio.append("<tr><td>- Valore dei beni strumentali per addetto (valore di riferimento)</td><td>(B)</td><td>" );
			sbDettaglio.append(numberFormat.format(valoreDeiBeniStrumentaliPerAddetto));
			sbDettaglio.append(" \u20AC</td></tr>");
		
			
			// The number of workers is read from the KNNADD field and shown divided by 100, so a
			// stored 250 appears as 2.50 with the two-decimal format.
			double numeroAddetti = CalcoliUtili.getDoubleValue("KNNADD",posizione);
			sbDettaglio.append("<tr><td>- Numero di addetti (valore dichiarato)</td><td>(C)</td><td>" );
			sbDettaglio.append(numberFormat.format(numeroAddetti/100d));
			sbDettaglio.append(" </td></tr>");
		
			
			// The normal value is taken from the index as already computed; the (B*C) label only
			// documents the relation and is not recalculated here.
			double valoreDeiBeniStrumentaliNormale = vbsNE.getValoreNormale();;
			sbDettaglio.append("<tr><td>- Valore dei beni strumentali (valore normale)</td><td>(D)=(B*C)</td><td>" );
			sbDettaglio.append(numberFormat.format(valoreDeiBeniStrumentaliNormale));
			sbDettaglio.append(" \u20AC</td></tr>");
		
			
			double coefficienteDiDeterminazione = vbsNE.getCoeff();
			// Shows the coefficient with at least four decimals, so 0.05 appears as 0.0500.
			NumberFormat nf4 = NumberFormat.getInstance();
			nf4.setMinimumFractionDigits(4);
			
			sbDettaglio.append("<tr><td>- Coefficiente di determinazione del maggior ");
			sbDettaglio.append(ricavoCompenso);
			sbDettaglio.append(" </td><td>(E)</td><td>" );
			sbDettaglio.append(nf4.format(coefficienteDiDeterminazione));
			sbDettaglio.append(" </td></tr>");
			
			// Some calculations get an extra coefficient row F and a total labelled D*E*F. This
			// applies to studies listed in CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I, or to
			// calculations implementing IPesoSSN. Row F is read from the index cast to
			// IndiceNormalitaNE. Otherwise the total is labelled D*E.
			if (	CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I) || calcolo instanceof IPesoSSN) {
				sbDettaglio.append("<tr><td>- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate ");
				sbDettaglio.append("non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale </td><td>(F)</td><td>");
				sbDettaglio.append(numberFormat.format(((IndiceNormalitaNE)indiceNE).getCoeffPRIV()));
				
				sbDettaglio.append("<tr><td>- Maggiori ");
				sbDettaglio.append(ricaviCompensi);
				sbDettaglio.append(" da normalità economica            		</td><td>(G)=(D*E*F)</td><td>\u20AC ");
				sbDettaglio.append(numberFormat.format(indiceNE.getMaggiorRicavo()));
				sbDettaglio.append("</td></tr>");
			}
			else {
				
				double maggioriRicavi = vbsNE.getMaggiorRicavo();
				sbDettaglio.append("<tr><td>- Maggiori ");
				sbDettaglio.append(ricaviCompensi);
				sbDettaglio.append(" da normalità economica            		</td><td>(F)=(D*E)</td><td>");
				sbDettaglio.append(numberFormat.format(maggioriRicavi));
				sbDettaglio.append(" </td></tr>");
			}
			
			
			
			
			String dettaglio = sbDettaglio.toString();
        	// Stored under the same key that is used below to fetch the error button.
        	dettagli.put("VbsNE", dettaglio);

            myMP.getjLabelVbsNEError().setVisible(true);
            
            StringBuffer sbErrTmp = new StringBuffer("È stata riscontrata una incoerenza dovuta alla dichiarazione di uno o più beni strumentali tra i dati strutturali e alla contestuale mancata indicazione del valore dei beni strumentali tra i dati contabili.");
            
            // The message is split for the label with a width argument of 60.
            String errTmp = MetodiUtili.spezzaStringaPerJLabel(sbErrTmp.toString(), 60);
            
            myMP.getjLabelVbsNEError().setText(errTmp);
            ((JButton)myMP.getErrorButtonHash().get("VbsNE")).setVisible(true);
	}
}
}
