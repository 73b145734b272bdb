/*
 * Shows the declared fuel spend and fuel quantity of a KN083 economic-normality index on the
 * outcome frame. When the index is not coherent, it also builds an HTML breakdown with rows A to H
 * for the fuel alert. The labels are filled every time. The alert part stores the HTML under
 * "CostoCarb" in the shared details table, then shows the matching error label and the error
 * button registered under the same key. The caller must pass an index that really is a KN083, or
 * the cast throws ClassCastException.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.KN083;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertKN083 {

/**
 * Imposta l'alert relativo all'indicatore sul frame FrmEsito,
 * aggiungendo eventualmente il dettaglio alla Hashtable dei dettagli.
 *
 * @param posizione posizione del contribuente.
 * @param indiceNE indice di normalita economica.
 * @param myMP frame principale.
 * @param es oggetto esito.
 * @param dettagli Hashtable dettagli alerts.
 * @throws Exception.
 */
public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP,
            Esito es, Hashtable dettagli) throws Exception {

      // The default-locale formatter sets the decimal and grouping separators, and the minimum of
      // two fraction digits turns 12.5 into "12.50" (or "12,50", depending on locale).
      NumberFormat ni = NumberFormat.getInstance();
      ni.setMinimumFractionDigits(2);

      // Cast needed to reach the fuel-specific getters; another IndiceNE subtype fails here before
      // any label is touched.
      KN083 costoCarbNE = (KN083) indiceNE;

      // Costi carburante
      myMP.getJLabelSpeseCarbVal().setText(
          "\u20ac " + ni.format(costoCarbNE.getSpesePerCarburante()));
      // Written before the coherence test so spend and litres appear even when no alert is raised.
      myMP.getJLabelQuantitaCarbVal().setText(
          "litri " + ni.format(costoCarbNE.getQuantitaCarburante()));

      // A coherent index leaves the error label, the error button and the details table untouched,
      // so they keep whatever state they already had.
      if (!indiceNE.isCoerente()) {

        String nomeIndicatore = indiceNE.getDescrizione();

        StringBuffer sbDettaglio = new StringBuffer();

        sbDettaglio.append("<html><body><p>\u00C8 stato calcolato l'indicatore " + "\"" +
                           nomeIndicatore + "\"" + ", che si \u00E8 rilevato essere superiore ai " +
                           "valori normali riscontrabili per il modello<br>organizzativo (cluster) " +
                           "di appartenenza. L\u2019elevato livello di tale indicatore " +
                           "pu\u00F2 essere attribuito al ridotto valore dichiarato della<br>quantit\u00E0 " +
                           "di carburante consumato nel corso dell'anno al netto delle " +
                           "quantit\u00E0 di benzina.");
        // tabella
        sbDettaglio.append("</p><table style=\"width:900px;\">");

        sbDettaglio.append("<tr><td>- Costo del carburante al litro (valore calcolato)</td><td>(A)</td><td>");
        sbDettaglio.append(ni.format(costoCarbNE.getValoreCalcolato())).append(" \u20ac").append("</td></tr>");

        sbDettaglio.append("<tr><td>- Costo del carburante al litro (soglia massima)</td><td>(B)</td><td>");
        sbDettaglio.append(ni.format(costoCarbNE.getSogliaRiferimento())).append(" \u20ac").append("</td></tr>");

        double quantitaCarburanteCostoCarbNE = costoCarbNE.getQuantitaCarburante();

        sbDettaglio.append("<tr><td>- Quantit\u00E0 di carburante consumato nel corso dell'anno al netto " +
                           "delle quantit\u00E0 di benzina (valore dichiarato)</td><td>(C)</td><td>");

        sbDettaglio.append(ni.format(quantitaCarburanteCostoCarbNE)).append(" litri").append("</td></tr>");

        double valoreNormaleCostoCarbNE = costoCarbNE.getValoreNormale();
        sbDettaglio.append("<tr><td>- Quantit\u00E0 di carburante consumato nel corso dell'anno al netto " +
                           "delle quantit\u00E0 di benzina (valore normale)</td><td>(D)</td><td>");
        sbDettaglio.append(ni.format(valoreNormaleCostoCarbNE)).append(" litri").append("</td></tr>");

        // Row E is derived here, not read from the index: normal 5,000 litres minus declared 3,200
        // gives 1,800.
        double maggiorQuantitaCarbCostoCarbNE = valoreNormaleCostoCarbNE - quantitaCarburanteCostoCarbNE;
        sbDettaglio.append("<tr><td>- Maggior quantit\u00E0 di carburante</td><td>(E)=(D-C)</td><td>");
        sbDettaglio.append(ni.format(maggiorQuantitaCarbCostoCarbNE)).append(" litri").append("</td></tr>");

        // Row F comes from the position table under "KGRIST", while row G comes from the index, so
        // the two revenues have different sources.
        double ricavoTeoricoQtaCarbDichCostoCarbNE = CalcoliUtili.getDoubleValue("KGRIST", posizione);
        sbDettaglio.append("<tr><td>- Ricavo teorico calcolato senza le maggiori quantit\u00E0 di carburante</td><td>(F)</td><td>");
        sbDettaglio.append(ni.format(ricavoTeoricoQtaCarbDichCostoCarbNE)).append(" \u20ac").append("</td></tr>");

        double ricavoTeoricoQtaCarbNormCostoCarbNE = costoCarbNE.getRicavoNormalizzato();
        sbDettaglio.append("<tr><td>- Ricavo teorico calcolato con le maggiori quantit\u00E0 di carburante</td><td>(G)</td><td>");
        sbDettaglio.append(ni.format(ricavoTeoricoQtaCarbNormCostoCarbNE)).append(" \u20ac").append("</td></tr>");

        sbDettaglio.append("<tr><td>- Maggiori ricavi da normalit\u00E0 economica</td><td>(H)=(G-F)</td><td>");
        // Row H is recomputed as G minus F, for example 60,000 minus 52,000 gives 8,000.
        sbDettaglio.append(ni.format(ricavoTeoricoQtaCarbNormCostoCarbNE -
                                     ricavoTeoricoQtaCarbDichCostoCarbNE)).append(" \u20ac").append("</td></tr>");

        String dettaglio = sbDettaglio.toString();
        // The key must match the one used for the error button below; a later put under
        // "CostoCarb" replaces this text.
        dettagli.put("CostoCarb", dettaglio);

        myMP.getJLabelQuantitaCarbError().setVisible(true);

        StringBuffer sbErrTmp = new StringBuffer();
        // The litres are appended as a raw double, without the formatter, so 1800 appears as
        // "1800.0".
        sbErrTmp.append(
            "La quantit\u00E0 di carburante \u00E8 al di sotto del valore di normalit\u00E0 per litri ")
            .append(maggiorQuantitaCarbCostoCarbNE);
        // The wrapped text, built with width 60, replaces the error label content.
        String errTmp = MetodiUtili.spezzaStringaPerJLabel(sbErrTmp.toString(),
            60);
        myMP.getJLabelQuantitaCarbError().setText(errTmp);
        ((JButton) myMP.getErrorButtonHash().get("CostoCarb")).setVisible(true);
      }
    }


}
