/*
 * Builds the explanation for the cost-of-goods-sold indicator when it is not coherent and the
 * calculation's KNNUCV value is positive. The declared cost comes from the calculation's ICvProd.
 * When that throws UnsupportedOperationException, a CVPRODService built on the same calculation
 * reads it from posizione instead. The HTML table, rows A to H, is stored under "CostoDelVenduto",
 * and the label shows the rounded normal cost.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCvProdNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CVPRODService;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCvProdNE 
{

	public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli ) throws Exception 
	{

		// The gate reads KNNUCV from the calculation instead of checking the extra revenue, so the
		// alert can show even when that revenue is zero.
		if (!indiceNE.isCoerente() && es.getIstanzaCalcolo().getDoubleValue("KNNUCV")>0)

		{

			// Requires an IncCvProdNE, whose getters for partial revenue and normalized revenue
			// feed rows C and G.
			IncCvProdNE incCvProd = (IncCvProdNE) indiceNE;
			NumberFormat numberFormat =NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);

			es.getIstanzaCalcolo().getCodiceStudio();
			String nomeIndicatore = indiceNE.getDescrizione();

			// Starts at 0 and is replaced by one of the two paths. Any exception other than
			// UnsupportedOperationException propagates out of impostaAlert.
			double cvProd = 0;
			try 
			{
				// Either getCvProd or getCvProdSerEsito may throw UnsupportedOperationException,
				// and the catch covers both.
				ICvProd formuleCvProd = es.getIstanzaCalcolo().getCvProd();
				
				cvProd = formuleCvProd.getCvProdSerEsito();

			}
			catch (UnsupportedOperationException e3) 
			{
				
				// Vecchio studio
				
				CVPRODService cvProdServiceStudiAnte2016 = new CVPRODService(es.getIstanzaCalcolo());
				
				// Unlike the first path, the fallback takes the posizione map as input.
				cvProd = cvProdServiceStudiAnte2016.getCvProdSerEsito(posizione);
				
			}
						

			String dettaglio="<html><body>";
			
			dettaglio+="<p>È stato calcolato l'indicatore \""+nomeIndicatore+"\", che si è rilevato essere <br>non positivo e, quindi, non normale." +
						" In presenza di tale anomalia, il valore del costo del venduto e "+
						"per la produzione <br>di servizi viene stimato sulla base dei valori normali riscontrabili per il modello "+
						"organizzativo (cluster) di appartenenza<br>e tale valore viene utilizzato ai fini della stima dei ricavi teorici di riferimento.<br>" +
						"</p>" +			                     
						"<table style=\"width:900px;\">" +
						"<tr><td>- "+nomeIndicatore+" (valore calcolato)\t</td><td>(A)\t\t</td><td> "+numberFormat.format(incCvProd.getValoreCalcolato())+ " %</td></tr>";

			dettaglio+="<tr><td>- Costo del venduto e per la produzione di servizi (valore dichiarato)</td><td>(B)\t\t</td><td>€ "+numberFormat.format(cvProd)+
						" </td></tr>";

			dettaglio+="<tr><td>- Ricavi da congruità (comprensivi della normalità economica, " +
						"ad eccezione delle risultanze del presente indicatore e"+
						"<br>di quelli successivi in ordine di applicazione, v. schermata Esito)</td><td>(C) </td><td>€ "+numberFormat.format(incCvProd.getStimatoCongruitaConMaggiorRicaviParziali())+
						"</td></tr>";

			// Row F is read from posizione as KGRIST, and G and H come from the indicator, with H
			// labelled G − F: 180,000 − 150,000 = 30,000.
			dettaglio+="<tr><td>- "+nomeIndicatore+" (valore normale)\t\t</td><td>(D)\t\t</td><td> "+numberFormat.format(incCvProd.getCoeff())+ " %</td></tr>" +
					"<tr><td>- Costo del venduto e per la produzione di servizi (valore normale)\t\t\t                \t</td>"+
					"<td>(E)=(C*D)\t</td><td>€ "+numberFormat.format(incCvProd.getValoreNormale())+"</td></tr>" +
					"<tr><td>- Ricavo teorico con costo del venduto e per la produzione di servizi dichiarato            \t\t</td><td>(F)\t\t</td><td>€ "+numberFormat.format(CalcoliUtili.getDoubleValue("KGRIST", posizione))+"</td></tr>" +
					"<tr><td>- Ricavo teorico con costo del venduto e per la produzione di servizi normalizzato\t\t\t    </td><td>(G)\t\t</td><td>€ "+numberFormat.format(incCvProd.getRicavoNormalizzato())+"</td></tr>" +
					"<tr><td>- Maggiori ricavi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t</td><td>(H)=(G-F)\t</td>"+
					"<td>€ "+numberFormat.format(incCvProd.getMaggiorRicavo())+"</td></tr>";

			dettaglio+="</table></body></html>";

			dettagli.put("CostoDelVenduto",dettaglio);
			myMP.getJLabelCostoDelVendutoError().setVisible(true);
			// Math.round returns a long, so the amount is printed with no decimals or locale
			// grouping (1234.56 shows as 1235). It is the normal value E, not the extra revenue.
			String errTmp= "Il costo del venduto è al di sotto del valore di normalità per € "+Math.round(incCvProd.getValoreNormale())+ ".";

			errTmp = MetodiUtili.spezzaStringaPerJLabel(errTmp, 60);

			myMP.getJLabelCostoDelVendutoError ().setText(errTmp);
			((JButton)myMP.getErrorButtonHash().get("CostoDelVenduto")).setVisible(true);

		}
	}

}
