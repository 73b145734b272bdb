/*
 * Shows the declared fuel-purchase cost on the result form. When the fuel-cost normality index is
 * flagged incoherent, it also builds an HTML explanation table and shows the related error label
 * and button. Values come from the posizione map through CalcoliUtili.getDoubleValue and from the
 * CostoBenzNE index. The HTML is stored in dettagli under "CostoBenz", the same key used to fetch
 * the error button from the form's error-button map.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.CostoBenzNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertCostoBenzNE {
	/**
	 * The indiceNE argument must be a CostoBenzNE because it is cast early on. Any other IndiceNE
	 * makes the cast throw ClassCastException before the form is touched.
	 */
	public void impostaAlert(Hashtable posizione,IndiceNE indiceNE, FrmEsito myMP,Esito es, Hashtable dettagli) throws Exception {
			
			NumberFormat numberFormat = NumberFormat
			.getInstance();
			
			// The formatter uses the default locale and is forced to show at least two decimals,
			// so 1.5 prints as 1.50 with the locale's own separator.
			numberFormat.setMinimumFractionDigits(2);
	
			CostoBenzNE costoBenzNE =(CostoBenzNE)indiceNE;
			double D04601_NEW = CalcoliUtili
					.getDoubleValue("D04601_NEW", posizione);
			
			// The label is filled whether or not the index is coherent; only the detail text and
			// error widgets depend on the check below.
			myMP.getJLabelSpeseBenzVal()
			.setText(
					"\u20ac "
							+ numberFormat.format(D04601_NEW));
	
			// When the index is coherent nothing else happens: no "CostoBenz" entry is added to
			// dettagli, and the error label and button keep their previous visibility.
			if(!indiceNE.isCoerente()){
				
				String nomeIndicatore=indiceNE.getDescrizione();
				StringBuffer sbDettaglio=new StringBuffer();
				sbDettaglio.append("<html><body><p>È stato calcolato l'indicatore \"");
				sbDettaglio.append(nomeIndicatore);
				sbDettaglio.append("\", che si è rilavato essere inferiore al valori minimo di coerenza<br>");
				sbDettaglio.append("In presenza di tale anomalia, il valore dei Costi sostenuti per l'acquisto di gasolio o benzina viene stimato sulla base del valore ritenuto normale. <br>");
				sbDettaglio.append("Il costo per carburanti e lubrificanti, che include il valore normalizzato dei costi sostenuti per l'acquisto di gasolio o benzina, viene utilizzato ai fini della stima ");
				sbDettaglio.append("dei ricavi teorici.<br>");
				sbDettaglio.append("</p>");
				sbDettaglio.append("<table style=\"width:900px;\">");
				sbDettaglio.append("<tr><td>- Costo per litro di benzina o gasolio consumato durante il periodo di imposta (valore calcolato) </td><td>(A)</td><td>");
				sbDettaglio.append(numberFormat.format(costoBenzNE.getValoreCalcolato()));
				sbDettaglio.append(" \u20ac</td></tr>");
				sbDettaglio.append("<tr><td>- Costo per litro di benzina o gasolio consumato durante il periodo di imposta (soglia minima) </td><td>(B)</td><td>");
				sbDettaglio.append(numberFormat.format(costoBenzNE.getSogliaRiferimento()));
				sbDettaglio.append(" \u20ac</td></tr>");
				
				//costo dichiarato costi carburanti e lubrificanti
				double D04901 = CalcoliUtili.getDoubleValue("D04601", posizione);
				// Row C reads key D04601, the declared fuel and lubricant cost. Row D then reuses
				// the same variable for D04601_NEW, the figure already shown on the label.
				sbDettaglio.append("<tr><td>- Costo per carburanti e lubrificanti (valore dichiarato)</td><td>(C)</td><td>");
				sbDettaglio.append(numberFormat.format(D04901));
				sbDettaglio.append(" \u20ac</td></tr>");

				//costi acquisto benzina
				 D04901 = CalcoliUtili.getDoubleValue("D04601_NEW", posizione);
				sbDettaglio.append("<tr><td>- Costi sostenuti per l'acquisto di gasolio o benzina  (valore dichiarato)</td><td>(D)</td><td>");
				sbDettaglio.append(numberFormat.format(D04901));
				sbDettaglio.append(" \u20ac</td></tr>");

				// litri consumati
				  double D06201 = CalcoliUtili.getDoubleValue("D05801", posizione);
				// Litres come from key D05801 and are reused in the normal-cost product of row F.
				sbDettaglio.append("<tr><td>- Litri di gasolio o benziana consumati durante il periodo di imposta (valore dichiarato)</td><td>(E)</td><td>");
				sbDettaglio.append(numberFormat.format(D06201));
				sbDettaglio.append(" litri</td></tr>");

				//prezzo * quantità normale
				double F = costoBenzNE.getSogliaRiferimento()*D06201;

				// Normal cost F is threshold B times litres E; for example, B 1.50 and E 1,000
				// litres give F 1,500.00.
				sbDettaglio.append("<tr><td>- Costi sostenuti per l'acquisto di gasolio o benzina (valore normale)</td><td>(F)=(B*E)</td><td>");
				sbDettaglio.append(numberFormat.format(F));
				sbDettaglio.append(" \u20ac</td></tr>");
				
				//ricavo congruità
				 double ricavoCongruita = CalcoliUtili.getDoubleValue("KGRIST", posizione);
				// G is the theoretical revenue read from key KGRIST; H comes from the index, not
				// from posizione.
				sbDettaglio.append("<tr><td>- Ricavo teorico con costo per carburanti e lubrificanti dichiarato </td><td>(G)</td><td>");
				sbDettaglio.append(numberFormat.format(ricavoCongruita));
				sbDettaglio.append(" \u20ac</td></tr>");
				
				// Ricavo congruità incremento
				 double ricavoCongrIncremento = costoBenzNE.getRicavoNormalizzato();
				sbDettaglio.append("<tr><td>- Ricavo teorico con costo per carburanti e lubrificanti normalizzato</td><td>(H)</td><td>");
				sbDettaglio.append(numberFormat.format(ricavoCongrIncremento));
				sbDettaglio.append(" \u20ac</td></tr>");
				
				// ricavo Incremento
				 double maggiorRicavo = ricavoCongrIncremento-ricavoCongruita;
				
				sbDettaglio.append("<tr><td>-Maggiori ricavi da normalità economica </td><td>(I)=(H-G) </td><td>");
				sbDettaglio.append(numberFormat.format(maggiorRicavo));
				sbDettaglio.append(" \u20ac</td></tr>");

				
				String dettaglio = sbDettaglio.toString();
				// This key must match the one used below to look up the error button in the form's
				// map.
				dettagli.put("CostoBenz", dettaglio);
				myMP.getJLabelSpeseBenzError()
						.setVisible(true);
				StringBuffer sbErrTmp=new StringBuffer();
				sbErrTmp.append("I costi sostenuti per l'acquisto di gasolio o benzina non rispettano le condizioni di normalità");
				// The fixed message is passed through MetodiUtili.spezzaStringaPerJLabel with 60
				// as its limit before being set on the error label.
				String errTmp = MetodiUtili
				.spezzaStringaPerJLabel(sbErrTmp
						.toString(),
						60);
				myMP.getJLabelSpeseBenzError()
						.setText(errTmp);
				((JButton)(myMP.getErrorButtonHash().get("CostoBenz")))
						.setVisible(true);
			}
		
	}

}
