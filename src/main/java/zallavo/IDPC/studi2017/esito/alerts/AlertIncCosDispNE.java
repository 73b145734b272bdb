/*
 * Builds an explanation of excess availability costs (depreciation plus leasing of movable capital
 * goods) when the normality index reports a breach. impostaAlert acts only if the index is
 * incoherent and its extra revenue is positive. It then builds an HTML table with rows A–G, stores
 * it in the shared dettagli map under "ValBeniStrum", and shows the error label. It also shows the
 * detail button that is looked up by that same key in the form's error button map.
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

public class AlertIncCosDispNE {

    public AlertIncCosDispNE()
    {

    }

    public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli) throws Exception {

        // A coherent index leaves the map and the form untouched.
        if (!indiceNE.isCoerente()) {

            // An incoherent index with zero or negative extra revenue also produces no alert, so
            // only breaches that change the revenue estimate are shown.
            if (indiceNE.getMaggiorRicavo() > 0d) {

                // Amounts and percentages use two decimals in the default locale's format; the
                // coefficient below uses four.
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMinimumFractionDigits(2);

                NumberFormat nf4 = NumberFormat.getInstance();
                nf4.setMinimumFractionDigits(4);


                String nomeIndicatore = indiceNE.getDescrizione();


                String dettaglio = "<html><body>" +
                        "<p>È stato calcolato l'indicatore \"" + nomeIndicatore + "\", che si è rilevato essere superiore<br> ai valori normali riscontrabili " +
                        "per il settore di attività di appartenenza. La parte di detti costi (quote di ammortamento + canoni di locazione finanziaria<br> di beni mobili stumentali) eccedente rispetto al valore considerato normale viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
                        "</p>" +
                        "<table style=\"width:900px;\">";
                dettaglio += "<tr><td>- Incidenza dei costi di disponibilita' (valore calcolato)\t</td><td>(A)\t\t</td><td>" +
                        "  " + numberFormat.format(indiceNE.getValoreCalcolato()) + " %" +
                        "</td></tr>";
                dettaglio += "<tr><td>- Incidenza dei costi di disponibilita' (soglia massima)   </td><td>(B)\t\t</td><td>" +
                        "  " + numberFormat.format(indiceNE.getSogliaRiferimento()) + " %" +
                        "</td></tr>";
                // The declared cost C is recomputed from posizione rather than read from the
                // index, so rows C and E depend on the position data as well as on the index.
                dettaglio += "<tr><td>- Costi di disponibilita' (valore dichiarato)              </td><td>(C)\t\t</td><td>€ " + numberFormat.format(CalcoliUtili.getCostiDispBeniStrMob(posizione)) + "</td></tr>";
                dettaglio += "<tr><td>- Costi di disponibilita' (valore normale)                 </td><td>(D)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>";
                // E = C − D; for example, declared 12,000 and normal 9,000 give an excess of
                // 3,000.
                dettaglio += "<tr><td>- Costi di disponibilita' (valore eccedente)               </td><td>(E)=(C-D)\t</td><td>€ " + numberFormat.format(CalcoliUtili.getCostiDispBeniStrMob(posizione) - indiceNE.getValoreNormale()) + "</td></tr>";
                dettaglio += "<tr><td>- Coefficiente di determinazione del maggior ricavo        </td><td>(F)\t\t</td><td>" + "  " + nf4.format(indiceNE.getCoeff()) + "</td></tr>";
                // G is the index's own maggiorRicavo, not recomputed here, so the "(E*F)" label
                // only describes how the index derived it.
                dettaglio += "<tr><td>- Maggiori ricavi da normalità economica                   </td><td>(G)=(E*F)\t</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>";
                dettaglio += "</table>";
                dettaglio += "</body>";
                dettaglio += "</html>";
                // Stored before the form is changed; the button made visible below uses the same
                // key.
                dettagli.put("ValBeniStrum", dettaglio);
                // inserisco label
                myMP.getJLabelValBeniStrumError1().setVisible(true);
                // The message is passed through spezzaStringaPerJLabel with a width of 50 before
                // being set on the label.
                myMP.getJLabelValBeniStrumError1().setText(MetodiUtili.spezzaStringaPerJLabel("Il valore dei beni strumentali non rispetta le condizioni di normalità.", 50));

                // inserisco pulsante di dettaglio
                ((JButton) myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);
            }
        }

    }
}
