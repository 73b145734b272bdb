/*
 * Builds the explanation for the non-financial lease cost indicator when it is out of range and
 * its extra revenue is non-zero. The HTML table, rows A to F, is filled from the IncCosLocNFNE
 * subtype and from posizione and stored in dettagli under "ValBeniStrumNFin". The third error
 * label gets a fixed message, and it and the button under the same key are made visible.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCosLocNFNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCosLocNFNE
{

	public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli ) throws Exception
	{

		// Uses != 0, so a negative extra revenue also triggers the alert.
		if (!indiceNE.isCoerente() && indiceNE.getMaggiorRicavo() !=0)
		{

			// The caller must pass an IncCosLocNFNE, since the two theoretical-revenue getters
			// used below exist only on that subtype.
			IncCosLocNFNE incCosLocNFNE = (IncCosLocNFNE) indiceNE;

			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);

			String nomeIndicatore = indiceNE.getDescrizione();


			String dettaglio= "<html><body><p>" +
					"È stato calcolato l'indicatore \""+nomeIndicatore+"\", che si è<br>rilevato essere nullo e quindi non normale. In assenza di detti costi, il relativo valore dei beni strumentali mobili viene utilizzato ai fini dei ricavi teorici di riferimento."
					+"</p>";


			// The table opens after the introductory paragraph, and every row below is appended
			// inside it.
			dettaglio += "<table style=\"width:900px;\">";

			dettaglio +="<tr><td>- Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria (valore calcolato)\t\t\t\t\t\t\t</td>"
					+ "<td>(A)\t\t</td><td> "+numberFormat.format(incCosLocNFNE.getValoreCalcolato())+" %</td></tr>";

			dettaglio +="<tr><td>- Canoni per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria (valore dichiarato)\t\t\t\t\t\t\t\t\t\t</td>"
					+ "<td>(B)\t\t</td><td>€ "+numberFormat.format(CalcoliUtili.getCostoGodBeniTerLocazione(posizione))+"</td></tr>";

			dettaglio +="<tr><td>- Valore beni strumentali mobili acquisiti in dipendenza di contratti di locazione non finanziaria (valore dichiarato)\t\t\t        \t\t\t</td>"
					+ "<td>(C)\t\t</td><td>€ "+numberFormat.format(CalcoliUtili.getValBeniStrumMobLocazione(posizione))+"</td></tr>";

			dettaglio +="<tr><td>- Ricavo teorico calcolato sulla base dei canoni per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria\t\t\t\t\t</td>"
					+ "<td>(D)\t\t</td><td>€ "+numberFormat.format(incCosLocNFNE.getRicavoTeoricoCanoni())+"</td></tr>";

			dettaglio +="<tr><td>- Ricavo teorico calcolato sulla base del valore per beni strumentali mobili acquisiti in dipendenza di contratti di locazione non finanziaria     </td>"
					+ "<td>(E)\t\t</td><td>€ "+numberFormat.format(incCosLocNFNE.getRicavoTeoricoVal())+"</td></tr>";

			// F is read from the indicator rather than computed; the label reads it as E minus D,
			// e.g. 50,000 − 42,000 = 8,000.
			dettaglio +="<tr><td>- Maggiori ricavi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+
					"\t</td><td>(F)=(E-D)\t</td><td>€ "+numberFormat.format(incCosLocNFNE.getMaggiorRicavo())+"</td></tr>" +
					"</table>" +
					"</body>" +
					"</html>"
					;


			dettagli.put("ValBeniStrumNFin",dettaglio);

			myMP.getJLabelValBeniStrumError3().setVisible(true);

			// Unlike the other alerts, this message carries no amount.
			String errTmp = MetodiUtili.spezzaStringaPerJLabel("I canoni per beni mobili in dipendenza di contratti di locazione non finanziaria sono nulli.",60);

			myMP.getJLabelValBeniStrumError3().setText(errTmp);

			((JButton)myMP.getErrorButtonHash().get("ValBeniStrumNFin")).setVisible(true);

		}


	}
}
