/*
 * Builds and shows an alert when the depreciation indicator for instrumental assets is not
 * coherent and yields a positive extra revenue. The Esito supplies the calculation instance, and
 * that instance decides between the enterprise branch and the non-enterprise branch. Each branch
 * reads declared amounts from posizione under its own keys and writes an HTML table with rows
 * lettered from A. The closing rows and their formula depend on the study code and on the
 * calculation's interfaces. The HTML goes into dettagli under "ValBeniStrum", and the form's
 * matching error label and button are made visible.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConFCCostruzioni;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.AmmBeniNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

/**
 * 
 * Impostazione dell'Alert sui Beni Strumentali.
 * 
 */
public class AlertAmmBeniNE {

	/**
	 * Costruisce ed imposta l'alert relativo alla non normalita'
	 * dell'indice di ammortamento beni strumentali
	 * 
	 * @param posizione
	 * @param indiceNE
	 * @param es 
	 * @throws Exception
	 */
	public void impostaAlert(Hashtable posizione,IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli)
		throws Exception{

		// Calcolo istanza
		Calcolo calcolo = es.getIstanzaCalcolo();

		//  Recupero del codice studio e del tipo reddito
		String codiceStudio = calcolo.getCodiceStudio();
		// tipoReddito only matters together with a study that has a double accounting frame, in
		// the enterprise test below.
		int tipoReddito = calcolo.tipoReddito;

		// Enterprise means a study that is not self-employment and is not a double-frame study
		// with tipoReddito 2. For example, a double-frame study with tipoReddito 2 is treated as
		// non-enterprise, so it uses the G_ keys and the "compensi" wording.
		boolean isImpresa =  !(CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
			&& !(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)//Devo distinguere in caso di fronte misto: se c'è impresa o no
				&& tipoReddito == 2);

		// Both conditions are needed. If either fails, the method returns without touching
		// dettagli, the label or the button.
		if (!indiceNE.isCoerente() && indiceNE.getMaggiorRicavo() > 0) {

			// buffer del testo
			String messaggio = null;

			// Testo esplicativo
			String dettaglio = null;

			// formattatore
			NumberFormat numberFormat = NumberFormat.getInstance();
			// Two minimum fraction digits are used for percentages and euro amounts, so 12.5 is
			// shown as 12.50 with the default locale's separators.
			numberFormat.setMinimumFractionDigits(2);

			// Five digits are used only for the two abatement factors in the construction case.
			NumberFormat nf5 = NumberFormat.getInstance();
			nf5.setMinimumFractionDigits(5);

			// Four digits are used for the coefficient for determining the extra revenue.
			NumberFormat nf4 = NumberFormat.getInstance();
			nf4.setMinimumFractionDigits(4);

			NumberFormat nf2 = NumberFormat.getInstance();
			nf2.setMinimumFractionDigits(2);

			// Nome dell'indicatore
			String nomeIndicatore = indiceNE.getDescrizione();

			// Calcolo della parte di ammortamento eccedente rispetto al valore
			// considerato normale che viene utilizzato per elaborare il maggior
			// ricavo
			if (isImpresa) {
				double valAmm = CalcoliUtili.getDoubleValue("AMMORTAMENTI_MOB_STRUM", posizione);
				
				// The short message is the same in both branches; only the HTML detail differs.
				messaggio = "Il valore dei beni strumentali non rispetta le condizioni di normalità.";
				
				dettaglio = "<html><body><p>";
				// Creo il dettaglio
				dettaglio =
					dettaglio
						+ "È stato calcolato l'indicatore \""
						+ nomeIndicatore
						+ "\", che si è rilevato essere "
						+ "superiore ai valori normali riscontrabili" + "<BR>"
						+ "per il modello organizzativo (cluster) di appartenenza."
						+ " La parte di ammortamento eccedente rispetto al valore considerato normale viene utilizzata "
						+ "ai fini della stima dei ricavi teorici di riferimento."
						+ "</p>"
						// Tabella con i valori dell'indicatore
						+ "<table style=\"width:900px;\">"
						+ "<tr><td>"
						+ "- "
						+ nomeIndicatore
						+ " (valore calcolato)                \t\t\t\t\t</td>"
						+ "<td>"
						+ "(A)\t\t</td><td>  "
						+ numberFormat.format(indiceNE.getValoreCalcolato()) + " %"
						+ "</td></tr>"

						+ "<tr><td>"
						+ "- "
						+ nomeIndicatore
						+ " (soglia massima)                 \t\t \t\t\t\t</td>"
						+ "<td>"
						+ "(B)\t\t</td><td>  "
						+ numberFormat.format(indiceNE.getSogliaRiferimento()) + " %"
						+ "</td></tr>";
	
				// C is depreciation minus the small-asset expense, and E is C minus the normal
				// value D. For example, 10,000 − 1,000 = 9,000 for C; with D at 6,000, E is 3,000.
				valAmm = valAmm - CalcoliUtili.getDoubleValue("SPESE_BENI_STRUM", posizione);
				
				dettaglio +=	
						"<tr><td>"
						+ "- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore dichiarato)\t\t\t\t</td>"
						+ "<td>"
						+ "(C)\t\t</td><td>"
						+ "€ " + numberFormat.format(valAmm)
						+ "</td></tr>"

						+ "<tr><td>"
						+ "- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore normale)\t\t\t\t</td>"
						+ "<td>"
						+ "(D)\t\t</td><td>"
						+ "€ " + numberFormat.format(indiceNE.getValoreNormale())
						+ "</td></tr>"

						+ "<tr><td>"
						+ "- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore a 516,46 euro (valore eccedente)\t\t\t\t</td>"
						+ "<td>"
						+ "(E)=(C-D)\t</td><td>"
						+ "€ " + numberFormat.format(valAmm - indiceNE.getValoreNormale())
						+ "</td></tr>";
				
				// The flag makes the two closing sequences exclusive, so the final row and the
				// closing table, body and html tags are appended exactly once.
				boolean dettaglioChiusoPrecedentemente = false;
				// Siamo nel caso delle imprese e devo prendere l'attributo a seconda del caso:
				// se lo studio prevede il coefficiente PRIV o è Peso SSN allora utilizzo l'attributo effettivo coeffPriv della classe
				if (CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I) 
						|| calcolo instanceof IPesoSSN) {
										
					// The cast needs indiceNE to be an AmmBeniNE at runtime, or a
					// ClassCastException stops the alert. In this path the PRIV coefficient is F,
					// so the letters shift to G for the coefficient and H = E*F*G.
					dettaglio += "<tr><td>"
						+ "- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale "
						+ "</td><td>(F)</td><td>"
						+ numberFormat.format(((AmmBeniNE)indiceNE).getCoeffPRIV());
	
					dettaglio += "<tr><td>"
						+ "- Coefficiente di determinazione del maggior ricavo</td><td>(G)\t\t</td><td>  "
						+  nf4.format(indiceNE.getCoeff()) + " </td></tr>";
	
					// The extra revenue is read from the indicator. It is not recomputed from the
					// rows shown.
					dettaglio += "<tr><td>"
						+ "- Maggiori ricavi da normalità economica            \t\t</td><td>(H)=(E*F*G)</td><td>"
						+ "€ " + numberFormat.format(indiceNE.getMaggiorRicavo())
						+ "</td></tr>"
						+ "</table>" + "</body>" + "</html>";
					
					dettaglioChiusoPrecedentemente = true;
				}
				
				if (!dettaglioChiusoPrecedentemente) {
					
					// Without the PRIV coefficient, the coefficient for determining the extra
					// revenue becomes row F.
					dettaglio += "<tr><td>"
						+ "- Coefficiente di determinazione del maggior ricavo\t\t\t\t\t\t</td>"
						+ "<td>"
						+ "(F)\t\t</td><td>  "
						+ nf4.format(indiceNE.getCoeff()) + " </td></tr>";
					
					// Construction studies get two more rows for the abatement factors, G and H,
					// and the result is labelled I = E*F*H, which uses the normalized factor.
					if (calcolo instanceof IStudioConFCCostruzioni) {
						
						// Se < 0 allora il fattore non è disponibile
						double FC_DICH = -1;
						try 	{
							// Fattore di abbattimento dichiarato
							FC_DICH = CalcoliUtili.getDoubleValue("KNFCDI", posizione) / 100000;
						}		catch (Exception e) 	{
							// il FC potrebbe non esserci nelle posizione quindi ignoro l'eccezione
						}
						
						// Fattore di abbattimento nuovo
						double FC_NEW = -1;
						try 	{
							// The normalized factor works the same way as the declared one: it is
							// scaled by 100000, and -1 remains if the key is missing.
							FC_NEW = CalcoliUtili.getDoubleValue("KNFCNO", posizione) / 100000;
						}		catch (Exception e) 	{
							// il FC potrebbe non esserci nelle posizione quindi ignoro l'eccezione
						}
						
						dettaglio += "<tr><td>"
							+ "- Fattore di abbattimento (calcolato sui dati dichiarati)       \t\t\t\t</td>"
							+ "<td>"
							+ "(G)\t\t\t</td><td>  "
							+ nf5.format(FC_DICH) + "</td></tr>"	
								
							+ "<tr><td>"
							+ "- Fattore di abbattimento (calcolato sui dati normalizzati)     \t\t\t\t</td>"
							+ "<td>"
							+ "(H)\t\t\t</td><td>  "
							+ nf5.format(FC_NEW) + "</td></tr>"
										
							+ "<tr><td>"
							+ "- Maggiori ricavi da normalità economica             \t\t\t\t\t\t</td>"
							+ "<td>"
							+ "(I)=(E*F*H)\t</td><td>"
							+ "€ " + numberFormat.format(indiceNE.getMaggiorRicavo())
								+ "</td></tr>"
								+ "</table>" + "</body>" + "</html>";
					}	else	{
						
						// Other studies end with G = E*F.
						dettaglio += "<tr><td>"
							+ "- Maggiori ricavi da normalità economica             \t\t\t\t\t\t</td>"
							+ "<td>"
							+ "(G)=(E*F)\t</td><td>"
							+ "€ " + numberFormat.format(indiceNE.getMaggiorRicavo())
								+ "</td></tr>"
								+ "</table>" + "</body>" + "</html>";
					}
				}
				
			} else {
				// Non è un'impresa
				messaggio = "Il valore dei beni strumentali non rispetta le condizioni di normalità.";
				
				// The non-enterprise branch reads the G_ prefixed keys in place of the enterprise
				// keys.
				double valAmm = CalcoliUtili.getDoubleValue("G_AMMORTAMENTI_MOB_STRUM", posizione);
	
				// This text matches the enterprise one, except that it speaks of compensation
				// ("compensi") instead of revenue ("ricavi").
				dettaglio = "<html><body>"
					+ "<p>È stato calcolato l'indicatore "
					+ "\"" + nomeIndicatore + "\", che si è rilevato essere superiore ai valori normali riscontrabili"
					+ "<br>per il modello organizzativo (cluster) di appartenenza. La parte di ammortamento eccedente rispetto al valore"
					+ " considerato normale viene utilizzata "
					+ "ai fini della stima dei compensi teorici di riferimento."
					+ "</p>";

				dettaglio += 
					 "<table style=\"width:900px;\"><tr><td>"
					+ "- " + nomeIndicatore + " (valore calcolato)                </td>"
					+ "<td>"	+ "(A)\t\t</td><td>  " + numberFormat.format(indiceNE.getValoreCalcolato()) + " %</td></tr>"
		
					+ "<tr><td>"
					+ "- " + nomeIndicatore + " (soglia massima)                   </td>"
					+ "<td>" + "(B)\t\t</td><td>  " 
						+	numberFormat.format(indiceNE.getSogliaRiferimento()) 
					+ " %"
					+ "</td></tr>";

				// Calcolo la parte di ammortamento eccedente rispetto al valore
				// considerato normale che viene utilizzato per elaborare il maggior
				// ricavo
				valAmm = valAmm - CalcoliUtili.getDoubleValue("G_SPESE_BENI_STRUM", posizione);
				
				// Rows C, D and E are computed as in the enterprise branch, with C being
				// depreciation net of the G_ small-asset expense.
				dettaglio += 
					"<tr><td>"
						+ "- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore "
						+ "a 516,46 euro (valore dichiarato)"
					+ "</td>"
					+ "<td>" + "(C)\t\t</td><td>" + "€ "
					
					+ numberFormat.format(valAmm)
					+ "</td></tr>"
	
					+ "<tr><td>"
						+ "- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore "
						+ "a 516,46 euro (valore normale)\t\t"
					+ "</td>"
					+ "<td>"
					+ "(D)\t\t</td><td>" + "€ " +
						numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>"
	
					+ "<tr><td>"
						+ "- Ammortamenti per beni strumentali mobili al netto dei beni di costo unitario non superiore "
						+ "a 516,46 euro (valore eccedente)\t"
					+ "</td>"
					+ "<td>" + "(E)=(C-D)\t</td><td>" + "€ " +
						numberFormat.format(valAmm - indiceNE.getValoreNormale()) + "</td></tr>";
				
				// The PRIV check uses a different study-code list from the enterprise branch,
				// though it still accepts any IPesoSSN calculation.
				boolean dettaglioChiusoPrecedentemente = false;
				// Se lo studio prevede il coefficiente PRIV o è Peso SSN allora utilizzo l'attributo effettivo coeffPriv della classe
				if (CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_AMMBENINE_COEFF_PRIV_A)
						|| calcolo instanceof IPesoSSN) {
					
					// The same cast requirement on AmmBeniNE applies here, and the letters shift
					// to G and H = E*F*G.
					dettaglio += "<tr><td>"
						+ "- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale "
						+ "</td><td>(F)</td><td>" + numberFormat.format(((AmmBeniNE)indiceNE).getCoeffPRIV());
	
					dettaglio += "<tr><td>"	+ "- Coefficiente di determinazione del maggior compenso" + "</td><td>(G)\t\t</td><td>  " 
						+ nf4.format(indiceNE.getCoeff()) + " </td></tr>";
	
					dettaglio += "<tr><td>"	+ "- Maggiori compensi da normalità economica            \t\t</td><td>(H)=(E*F*G)</td><td>"
						+ "€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>"
						+ "</table>" + "</body>" + "</html>";
					
					dettaglioChiusoPrecedentemente = true;
				}
				
				if (!dettaglioChiusoPrecedentemente) {
					
					// The fallback has no construction-factor case: it always ends with F as the
					// coefficient and G = E*F.
					dettaglio += "<tr><td>"	+ "- Coefficiente di determinazione del maggior compenso" + "</td><td>(F)\t\t</td><td>  " 
						+ nf4.format(indiceNE.getCoeff()) + " </td></tr>";
		
					dettaglio += "<tr><td>"	+ "- Maggiori compensi da normalità economica            \t\t</td><td>(G)=(E*F)\t</td><td>" 
						+ "€ " + numberFormat.format(indiceNE.getMaggiorRicavo())+ "</td></tr>"
						+ "</table>" + "</body>" + "</html>";
				}
			}

			// Richiamo i metodi della classe Esito per l'impostazione dell'alert
			dettagli.put("ValBeniStrum", dettaglio);
			// The label and button are shown only here, so the alert stays hidden for coherent
			// indicators. The button is looked up by the same key used in dettagli.
			myMP.getJLabelValBeniStrumError1().setVisible(true);
			// The message is split for the label with a length of 50.
			myMP.getJLabelValBeniStrumError1().setText(MetodiUtili.spezzaStringaPerJLabel(messaggio, 50));
			((JButton) myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);

		}

	}
}
