/*
 * Builds the explanation for the other operating charges indicator whenever that indicator is not
 * coherent. The declared charges, net of gift newspapers and floored at zero, give row C and the
 * excess shown in both the table and the label. The HTML table is stored under "OneriDiversi", and
 * the matching label and button are made visible.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncOnDivRicNE
{

	public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli ) 
			throws Exception
	{

		// Computed before the check and floored at zero: charges of 3,000 with 5,000 in gift
		// newspapers give 0, not −2,000.
		double oneriDiversi = Math.max(CalcoliUtili.getOneriDiversi(posizione) - CalcoliUtili.getOneriGiornaliOmaggio(posizione), 0.0);
		
		// Coherence is the only gate, so the alert shows even when the extra revenue is zero.
		if( !indiceNE.isCoerente() )
		{

			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);

			// A minimum of 4 lifts the default maximum of 3, so the coefficient always shows four
			// decimals.
			NumberFormat nf4 = NumberFormat.getInstance();
			nf4.setMinimumFractionDigits(4);

			String nomeIndicatore = indiceNE.getDescrizione();

			String dettaglio= "<html><body><p>" +
					"È stato calcolato l'indicatore \""+nomeIndicatore+"\", che si è <br>rilevato essere "+
					"superiore ai valori normali riscontrabili per il modello organizzativo (cluster) "+
					 "di appartenenza. La parte di detti<br>"+
					"costi (oneri diversi di gestione) eccedente rispetto al valore considerato normale viene<br>"+
					"utilizzata ai fini dei ricavi teorici di riferimento." +
					"</p>" +
					"<table style=\"width:900px;\">" +
					"<tr><td>- Incidenza degli oneri diversi di gestione sui ricavi (valore calcolato)\t\t</td><td>(A)\t\t</td><td> "+numberFormat.format(indiceNE.getValoreCalcolato())+
					" %</td></tr>" +
					"<tr><td>- Incidenza degli oneri diversi di gestione sui ricavi (soglia massima)\t\t</td><td>(B)\t\t</td><td> "+numberFormat.format(indiceNE.getSogliaRiferimento())+
					" %</td></tr>" +
					"<tr><td>- Oneri diversi di gestione (valore dichiarato)\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ "+numberFormat.format(oneriDiversi)+
			"</td></tr>";

			// E uses the netted charges from above: 10,000 declared against a normal 6,000 gives
			// 4,000. G comes from the indicator.
			dettaglio +="<tr><td>- Oneri diversi di gestione (valore normale)\t\t\t                   \t\t</td><td>(D)\t\t</td><td>€ "+numberFormat.format(indiceNE.getValoreNormale())+
					"</td></tr>" +
					"<tr><td>- Oneri diversi di gestione (valore eccedente)\t\t\t                \t\t</td><td>(E)=(C-D)\t</td>"+
					"<td>€ "+numberFormat.format(oneriDiversi-indiceNE.getValoreNormale())+"</td></tr>" +
					"<tr><td>- Coefficiente di determinazione del maggior ricavo            \t\t\t\t</td><td>(F)\t\t</td><td>  "+nf4.format(indiceNE.getCoeff()) +"</td></tr>" +
					"<tr><td>- Maggiori ricavi da normalità economica\t\t\t            \t\t\t\t</td><td>(G)=(E*F)\t</td><td>€ "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>" +
					"</table>" +
					"</body>" +
					"</html>";

			dettagli.put("OneriDiversi",dettaglio);

			myMP.getJLabelOneriDiversiError().setVisible(true);

			// Repeats the excess from row E, with two decimals, so the label and the table show
			// the same amount.
			String errTmp= "Gli oneri diversi sono al di sopra del valore di normalità per € "+numberFormat.format(oneriDiversi-indiceNE.getValoreNormale())+".";

			errTmp = MetodiUtili.spezzaStringaPerJLabel(errTmp, 60);

			myMP.getJLabelOneriDiversiError().setText(errTmp);

			((JButton)myMP.getErrorButtonHash().get("OneriDiversi")).setVisible(true);

		}


	}

}
