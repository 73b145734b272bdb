/*
 * Builds the explanation shown when the financial-lease cost indicator on movable assets is out of
 * range and yields a positive extra revenue. The explanation is an HTML table with lettered rows,
 * stored in the dettagli map under "ValBeniStrumFin". The error label's text is set from a summary
 * of the excess, and that label and the error button registered under the same key are made
 * visible. Values come from indiceNE, from the posizione map through CalcoliUtili, and from the
 * Esito's calculation instance. The closing rows differ by case: a private-share coefficient row
 * for listed studies or IPesoSSN calculations, two reduction-factor rows for
 * IStudioConFCCostruzioni, otherwise a plain E*F row.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCosLocFNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCosLocFNE 
{

	public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli ) 
			throws Exception
	{

		// Both conditions must hold, so an incoherent indicator whose extra revenue is zero or
		// negative shows nothing, and dettagli and the form stay untouched.
		if (!indiceNE.isCoerente() && indiceNE.getMaggiorRicavo()>0)
		{

			// getInstance follows the JVM default locale, so separators vary: with Italian
			// settings, 1234.5 prints as 1.234,50.
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);
			
			// Raising the minimum to 5 also lifts the default maximum of 3, so every value shows
			// exactly five decimals.
			NumberFormat nf5 = NumberFormat.getInstance();
			nf5.setMinimumFractionDigits(5);

			NumberFormat nf4 = NumberFormat.getInstance();
			nf4.setMinimumFractionDigits(4);
			
			NumberFormat nf2 = NumberFormat.getInstance();
			nf2.setMinimumFractionDigits(2);
			
			Calcolo calcolo = es.getIstanzaCalcolo();

			String codiceStudio = calcolo.getCodiceStudio();

			String nomeIndicatore = indiceNE.getDescrizione();

			// Swing renders text beginning with "<html>" as HTML. The string is left inside an
			// open cell so the rows below can append to it, and each branch closes the table, body
			// and html.
			String dettaglio= "<html><body><p>" +
					"È stato calcolato l'indicatore \""+nomeIndicatore+"\", che si è<br>rilevato essere superiore ai valori normali riscontrabili per il modello organizzativo (cluster) di appartenenza." +
					" La parte di detti costi eccedente rispetto al valore<br>considerato normale viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
					"</p><table style=\"width:900px;\"><tr><td>";

			dettaglio += "- Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi (valore calcolato)\t\t\t\t</td>"
					+ "<td>(A)\t\t</td><td> "+numberFormat.format(indiceNE.getValoreCalcolato())+" %</td></tr><tr><td>";

			dettaglio += "- Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi (soglia massima)\t\t\t\t\t</td>" +
					"<td>(B)\t\t</td><td> "+numberFormat.format(indiceNE.getSogliaRiferimento())+" %</td></tr><tr><td>";

			dettaglio += "- Canoni per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria, ad esclusione dei canoni fiscalmente deducibili "+
					"oltre il periodo di durata del contratto (valore dichiarato)\t\t\t\t\t\t\t</td>"+
					"<td>(C)\t\t</td><td>€ "+numberFormat.format(CalcoliUtili.getCostoGodBeniLocFin(posizione))+"</td></tr><tr><td>";

			dettaglio += "- Canoni per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria, ad esclusione dei canoni fiscalmente deducibili "+
					"oltre il periodo di durata del contratto (valore normale)\t\t\t                    </td>"+
					"<td>(D)\t\t</td><td>€ "+ numberFormat.format(indiceNE.getValoreNormale())+"</td></tr><tr><td>";

			// E is recomputed as declared C minus normal D, the same expression used again for the
			// label text: C 10,000 and D 7,500 give 2,500.
			dettaglio += "- Canoni per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria, ad esclusione dei canoni fiscalmente deducibili "+
					"oltre il periodo di durata del contratto (valore eccedente)\t\t\t                </td>"+
					"<td>(E)=(C-D)\t</td><td>€ "+numberFormat.format(CalcoliUtili.getCostoGodBeniLocFin(posizione)-indiceNE.getValoreNormale())+"</td></tr>";

			boolean dettaglioChiusoPrecedentemente = false;
			
			// Taking this branch also requires indiceNE to be an IncCosLocFNE, because the next
			// statement casts it to read the private-share coefficient.
			if (CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I) || calcolo instanceof IPesoSSN)

			{

				dettaglio += "<tr><td>- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale </td>" +
						"<td>(F)</td><td>"+numberFormat.format(((IncCosLocFNE) indiceNE).getCoeffPRIV());

				dettaglio += "<tr><td>- Coefficiente di determinazione del maggior ricavo</td><td>(G)\t\t</td><td>  "+nf4.format(indiceNE.getCoeff())+" </td></tr>";

				// H is not computed here; it is the indicator's own extra revenue, and E*F*G only
				// labels it, e.g. 2,500 × 0.6 × 0.5 = 750.
				dettaglio += "<tr><td>- Maggiori ricavi da normalità economica            \t\t</td><td>(H)=(E*F*G)</td><td>€ "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>" +
						"</table>" +
						"</body>" +
						"</html>";
				
				// Prevents the generic rows below from being appended after the html string has
				// already been closed.
				dettaglioChiusoPrecedentemente = true;
			}
			

			if (!dettaglioChiusoPrecedentemente)
			{

				// Here the coefficient takes the letter F, so the letters after it differ from the
				// other branch.
				dettaglio += "<tr><td>- Coefficiente di determinazione del maggior ricavo            \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"+
						"</td><td>(F)\t\t</td><td>  "+nf4.format(indiceNE.getCoeff())+"</td></tr>";

				if (calcolo instanceof IStudioConFCCostruzioni)
				{                                               
					
					// Stays -1 if the read below throws, and the row then shows -1 formatted with
					// five decimals instead of aborting the alert.
					double FC_DICH = -1;
					
					try 
					{
						 // The stored value is divided by 100000, so a stored 85000 shows as
						 // 0.85000.
						 FC_DICH = CalcoliUtili.getDoubleValue("KNFCDI", posizione) / 100000;
					}
					catch(Exception e)
					{
						// valore non disponibile: resta -1
					}
					
					
					double FC_NEW = -1;
					
					try 
					{
						FC_NEW = CalcoliUtili.getDoubleValue("KNFCNO", posizione) / 100000;
					}
					catch(Exception e)
					{
						// valore non disponibile: resta -1
					}
					
					dettaglio += "<tr><td>- Fattore di abbattimento (calcolato sui dati dichiarati)       \t\t\t\t</td><td>(G)\t\t\t</td><td>  "+nf5.format(FC_DICH)+"</td></tr>";
					dettaglio += "<tr><td>- Fattore di abbattimento (calcolato sui dati normalizzati)     \t\t\t\t</td><td>(H)\t\t\t</td><td>  "+nf5.format(FC_NEW)+"</td></tr>";
					dettaglio += "<tr><td>- Maggiori ricavi da normalità economica             \t\t\t\t\t\t</td><td>(I)=(E*F*H)\t</td><td>€ "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>" +
					"</table>" +
					"</body>" +
					"</html>";

				}
				else
				{

					dettaglio += "<tr><td>- Maggiori ricavi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t\t\t\t"+
							"\t</td><td>(G)=(E*F)\t</td><td>€ "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>" +
							"</table>" +
							"</body>" +
							"</html>"
							;
				}
			}


			// Uses the same key as the button lookup below, which requires the form's button map
			// to hold a JButton under it.
			dettagli.put("ValBeniStrumFin",dettaglio);

			myMP.getJLabelValBeniStrumError2().setVisible(true);

			// The text and the value 60 go to spezzaStringaPerJLabel, and its result is what the
			// label shows.
			String errTmp = MetodiUtili.spezzaStringaPerJLabel("I canoni per beni mobili in dipendenza di contratti di locazione finanziaria sono al di sopra del valore di normalità per € "+numberFormat.format(CalcoliUtili.getCostoGodBeniLocFin(posizione)-indiceNE.getValoreNormale())+".",60);

			myMP.getJLabelValBeniStrumError2().setText(errTmp);

			((JButton)myMP.getErrorButtonHash().get("ValBeniStrumFin")).setVisible(true);

		}


	}

}
