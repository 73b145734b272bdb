/*
 * Checks whether the stock-duration normality check produced extra revenue or extra cost of goods
 * sold. If so, it builds an HTML explanation for the cost-of-goods area of the result form and
 * shows that area's error label and button. The extra cost comes from the KNMACV field bean in
 * hashCampi; the other figures come from the IndiceNE index and the posizione map. Study codes
 * listed in CodiciStudio for the final-stock condition get extra wording and two extra rows. The
 * HTML is stored in dettagli under "CostoDelVenduto", the key also used for the error button.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.beansModel.ValutaNumericModel;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertDuScorteNE {
	public void impostaAlert(Hashtable hashCampi,Hashtable posizione,IndiceNE indiceNE,
			FrmEsito myMP,Esito es, Hashtable dettagli) throws Exception {
		
		// Stays 0 when hashCampi has no KNMACV bean. A bean that is present must hold a parseable
		// number, or Double.parseDouble throws.
		double maggiorCV=0;
		
		
		ValutaNumericModel beanMaggiorCV=(ValutaNumericModel)hashCampi.get("KNMACV");
		if(beanMaggiorCV!=null)
			maggiorCV=Double.parseDouble(beanMaggiorCV.getValue());
		// Either a positive extra revenue or a positive extra cost raises the alert. When both are
		// zero or below, the method changes nothing.
		if(indiceNE.getMaggiorRicavo()>0.00 || maggiorCV>0){
		
		
		NumberFormat numberFormat = NumberFormat
				.getInstance();
		numberFormat.setMinimumFractionDigits(2);
		
		// The study code drives both CodiciStudio lookups below, so the extra wording and the
		// extra rows always appear together.
		String codiceStudio=es.getIstanzaCalcolo().getCodiceStudio();
		String nomeIndicatore="Durata delle scorte";
		String dettaglio= 
		 "<html><body><p>È stata analizzata la gestione del magazzino ed è stato riscontrato che, in presenza di una significativa incoerenza dell'indicatore \""
		+ nomeIndicatore
		+ "\"";
		if (CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF)) {
			
			// This clause is added to the opening sentence only for study codes in the final-stock
			// list.
			dettaglio +="<BR>e di una incidenza delle rimanenze finali sui ricavi superiore a quella massima ammissibile";
		}
		
		dettaglio +=", <BR>nel corso del periodo di imposta in esame si è verificato un incremento, ritenuto anomalo, delle rimanenze finali.</p>"
		+ "<table style=\"width:900px;\"><tr><td>- "
		+ nomeIndicatore
		+ " (valore calcolato)"
		+ "                       </td><td>(A)"
		+ "\t\t\t</td><td>  "
		+ numberFormat.format(indiceNE.getValoreCalcolato())
		+ "</td></tr>"
		+ "<tr><td>- "
		+ nomeIndicatore
		+ " (soglia massima)"
		+ "                 \t\t   </td><td>(B)"
		+ "\t\t\t</td><td>  "
		+ numberFormat.format(indiceNE.getSogliaRiferimento())
		+ "</td></tr>"
		+ "<tr><td>- Esistenze iniziali (valore dichiarato)"
		+ "                      </td><td>(C)"
		+ "\t\t\t</td><td>€ "
		+ numberFormat.format(CalcoliUtili.getEsistenzeInizialiTotali(posizione))
		+ "</td></tr>"
		+ "<tr><td>- Rimanenze finali (valore dichiarato)"
		+ "                        </td><td>(D)"
		+ "\t\t\t</td><td>€ "
		+ numberFormat.format(CalcoliUtili.getRimanenzeFinaliTotali(posizione))
		+ "</td></tr>"
		+ "<tr><td>- Rimanenze finali (valore normale)"
		+ "                           </td><td>(E)"
		+ "\t\t\t</td><td>€  "
		+ numberFormat.format(indiceNE.getValoreNormale())
		+ "</td></tr>"
		+ "<tr><td>- Maggior costo del venduto"
		+ "                                   </td><td>(F)"
		+ "\t\t\t</td><td>€ "
		+ numberFormat.format(maggiorCV)
		+ "</td></tr>"
		+ "<tr><td>- Ricavo teorico con costo del venduto dichiarato"
		+ " </td><td>(G)"
		+ "\t\t\t</td><td>€  "
		+ numberFormat.format(new Double((String) posizione.get("KGRIST")).doubleValue())
		+ " </td></tr>"
		+ "<tr><td>- Ricavo teorico con costo del venduto normalizzato"
		+ "   </td><td>(H)"
		+ "\t\t\t</td><td>€  "
		+ numberFormat.format(new Double((String) posizione.get("KGRIST")).doubleValue()+indiceNE.getMaggiorRicavo())
		+ " </td></tr>"
		+ "<tr><td>- Maggiori ricavi da normalità economica"
		+ "                      </td><td>(I)=(H-G)"
		+ "\t</td><td>€ "
		+ numberFormat.format(indiceNE.getMaggiorRicavo())
		+ "</td></tr>" + "</body>" + "</html>";
		
		// For the same study codes, rows L and M, holding the final-stock-to-revenue value and its
		// maximum, are appended to the detail text.
		if (CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_DUSCORTE_NORMALITA_CONDIZIONE_RF)) {
		
		dettaglio+="<tr><td>- Rimanenze finali sui ricavi (valore calcolato)"
			+ "                       </td><td>(L)"
			+ "\t\t\t</td><td> "
			+ numberFormat.format(indiceNE.getValoreRF())
			+ "</td></tr>"
			+ "<tr><td>- Rimanenze finali sui ricavi (soglia massima)"
			+ "                       </td><td>(M)"
			+ "\t\t\t</td><td> "
			+ numberFormat.format(indiceNE.getSogliaRF())
			+ "</td></tr>" ;
		}
		
		dettagli.put(
				"CostoDelVenduto",
				dettaglio);
		myMP.getJLabelCostoDelVendutoError()
				.setVisible(true);
		// The message quotes maggiorCV, not the extra revenue, and is passed through
		// MetodiUtili.spezzaStringaPerJLabel with 50 as its limit.
		String errTmp = MetodiUtili
				.spezzaStringaPerJLabel(
						"Il costo del venduto è al di sotto del valore di normalità per € "
								+ numberFormat
										.format(maggiorCV)
								+ ".",
						50);
		myMP.getJLabelCostoDelVendutoError()
				.setText(errTmp);
		((JButton)(myMP.getErrorButtonHash().get("CostoDelVenduto")))
		.setVisible(true);
		
	}
	}

}
