/*
 * Shows the fuel cost on the form and, when the daily taxi fuel consumption indicator is not
 * coherent, builds the HTML detail for it. The indicator is cast to ConsumiGiorNE, so any other
 * subtype fails before anything is shown. The table rows A–H mix values taken from the indicator,
 * from the calculation instance (KNCARB) and from posizione (KGRIST); none of them are recomputed
 * here. The HTML is stored in dettagli under "ConsumiEnerg", and the matching error label and
 * button are made visible.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.ConsumiGiorNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

/**
 * 
 * Impostazione dell'Alert sull'analisi consumi giornalieri
 * 
 */
public class AlertConsumiGiorNE {

	/**
	 * Costruisce ed imposta l'alert relativo alla non normalita' dell'indice di
	 * consumo giornaliero di carburanti
	 * 
	 * @param posizione
	 * @param indiceNE
	 * @param es 
	 * @throws Exception
	 */
	public void impostaAlert(Hashtable posizione,IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli)
			throws Exception {

		// formattatore
		NumberFormat nf = NumberFormat.getInstance();
		// Two minimum fraction digits are used for euro amounts and the consumption values.
		nf.setMinimumFractionDigits(2);

		// Esegue un cast all'indice specifico
		ConsumiGiorNE consumiGiorNE = (ConsumiGiorNE) indiceNE;

		// Imposta etichetta e valore del costo per carburanti
		myMP.getJLabelConsumiEnerg().setText("COSTI PER CARBURANTI");
		// This runs before the coherence check, so the declared fuel cost is displayed even when
		// no alert is raised.
		myMP.getJLabelConsumiEnergVal().setText("€ "
				+ nf.format(consumiGiorNE.getCostoCarb()));

		// Unlike the asset alert, there is no check that the extra revenue is positive;
		// incoherence alone triggers the alert.
		if (!indiceNE.isCoerente()) {
			// formattatore
			NumberFormat nf0 = NumberFormat.getInstance();
			// Zero minimum fraction digits are used for the number of working days in row D. Row
			// E's label gives the formula (B−A)*D: for example, B 30, A 25 and D 200 give 1,000,
			// but the displayed value is KNCARB as stored.
			nf0.setMinimumFractionDigits(0);

			// Creo il dettaglio
			String dettaglio = "<html><body><p>È stato calcolato l'indicatore \"Consumo giornaliero di carburanti per l'attività di taxi\", "
					+ "che si è rilevato essere inferiore ai valori minimi di coerenza<br>"
					+ "riscontrabili per il modello organizzativo (cluster) di appartenenza. "
					+ "In presenza di tale anomalia, il costo per carburanti viene stimato sulla base dei valori<br>"
					+ "normali riscontrabili per il modello organizzativo (cluster) di appartenenza e tale valore viene "
					+ "utilizzato ai fini della stima<br>dei ricavi teorici di riferimento.</p>"

					+ "<table style=\"width:900px;\">"

					+ "<tr><td>- Consumo giornaliero di carburanti per l'attività di taxi (valore calcolato)\t\t\t\t</td>"
					+ "<td>(A)\t\t\t\t</td><td>€ " + nf.format(consumiGiorNE.getValoreCalcolato()) + "</td>"
					+ "</tr>"

					+ "<tr><td>- Consumo giornaliero di carburanti per l'attività di taxi (soglia minima)\t\t\t\t\t"
					+ "</td><td>(B)\t\t\t\t</td><td>€ "
					+ nf.format(consumiGiorNE.getSogliaRiferimento()) + "</td>"
					+ "</tr>"

					+ "<tr><td>- Costo per carburanti (valore dichiarato)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t"
					+ "</td><td>(C)\t\t\t\t</td><td>€ "
					+ nf.format(consumiGiorNE.getCostoCarb()) + "</td>" + "</tr>"

					+ "<tr><td>- Numero di giorni lavorativi (valore dichiarato) \t\t\t                    \t\t\t\t\t\t\t"
					+ "</td><td>(D)\t\t\t\t</td><td>  "

					+ nf0.format(consumiGiorNE.getNumeroTurni()) + "</td>"
					+ "</tr>"

					+ "<tr><td>- Maggiore costo per carburanti\t\t\t                    \t\t\t\t\t\t\t\t\t"
					+ "</td><td>(E=(B-A)*D)\t\t</td><td>€ "
					+ nf.format(es.getIstanzaCalcolo().getDoubleValue("KNCARB")) + "</td>" + "</tr>"

					+ "<tr><td>- Ricavo teorico con costo per carburanti dichiarato\t\t\t                \t\t\t\t\t"
					+ "</td><td>(F)\t\t\t\t</td><td>€ "

					+ nf.format(CalcoliUtili.getDoubleValue("KGRIST", posizione)) + "</td>"
					+ "</tr>"

					+ "<tr><td>- Ricavo teorico con costo per carburanti normalizzato            \t\t\t\t\t\t\t\t\t"
					+ "</td><td>(G)\t\t\t\t</td><td>€ "
					+ nf.format(consumiGiorNE.getRicavoNormalizzato()) + "</td>" + "</tr>"

					+ "<tr><td>- Maggiori ricavi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t"
					+ "</td><td>(H=G-F)\t\t\t</td><td>€ "

					+ nf.format(consumiGiorNE.getMaggiorRicavo()) + "</td>"
					+ "</tr>"

					+ "</table>" + "</body>" + "</html>";

			// Valorizzo i dettagli
			dettagli.put("ConsumiEnerg", dettaglio);

			// Assegna il testo di alert visualizzato accanto al dettaglio . 60
			// è la lunghezza dell'alert
			myMP.getJLabelConsumiEnergError().setVisible(true);
			// The message is split with a length of 60 for this label, while the asset alert uses
			// 50.
			String errTmp = MetodiUtili
					.spezzaStringaPerJLabel("Il costo per carburanti non rispetta le condizioni di normalità.", 60);
			// The text is set after the label is made visible; only the button lookup by
			// "ConsumiEnerg" remains.
			myMP.getJLabelConsumiEnergError().setText(errTmp);
			((JButton) myMP.getErrorButtonHash().get("ConsumiEnerg")).setVisible(true);
		}
	}
}
