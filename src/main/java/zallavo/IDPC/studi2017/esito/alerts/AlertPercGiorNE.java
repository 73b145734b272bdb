/*
 * Reuses the fuel-cost slot of the outcome frame to show the annual mileage from a PercGiorNE
 * index. When that index is not coherent, it also prepares an HTML breakdown comparing daily taxi
 * mileage with its minimum threshold. The label caption and value are set every time. The alert
 * text is stored under "CostiCarb" in the shared details table, and the matching error label and
 * button become visible. The index passed in must be a PercGiorNE, or the cast throws
 * ClassCastException.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.PercGiorNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertPercGiorNE {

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

      NumberFormat ni = NumberFormat.getInstance();
      ni.setMinimumFractionDigits(2);

      // Cast required for getPercAnnua and getNumeroTurni, which the base type does not offer
      // here.
      PercGiorNE percGiorNE = (PercGiorNE) indiceNE;

      // Overwrites the caption of the fuel-cost label, so the same frame slot reads as annual
      // mileage for this indicator.
      myMP.getJLabelCostiCarb().setText("PERCORRENZA CHILOMETRICA ANNUA");
      myMP.getJLabelCostiCarbVal().setText(ni.format(percGiorNE.getPercAnnua()) + " Km" );

      // alert
      if (!indiceNE.isCoerente()) {
        // With zero minimum fraction digits, a whole count of 220 days prints as "220" instead of
        // "220.00".
        NumberFormat nf0 = NumberFormat.getInstance();
        nf0.setMinimumFractionDigits(0);
        // Row E is computed inline as (B minus A) times D. For example, a threshold of 150 km, a
        // computed 120 km and 220 days give 6,600 km. Row H is taken from getMaggiorRicavo rather
        // than derived from the F and G shown.
        String dettaglio =
        "<html><body><p>\u00C8 stato calcolato l'indicatore \"" +
        "Percorrenza giornaliera per l'attivit\u00E0 di taxi" + "\"" + ", che si \u00E8 rilevato essere " +
        "inferiore ai valori minimi di coerenza riscontrabili per il modello<br>" +
        "organizzativo (cluster) di appartenenza. In presenza di tale" +
        " anomalia, la percorrenza chilometrica annua viene stimata " +
        "sulla base dei valori normali riscontrabili<br>per il modello " +
        "organizzativo (cluster) di appartenenza e tale valore viene " +
        "utilizzato ai fini della stima dei ricavi teorici di riferimento." + "</p>" +
        "<table style=\"width:900px;\">" +
        "<tr><td>- Percorrenza giornaliera per l'attivit\u00E0 di taxi (valore calcolato)\t\t\t\t\t</td>" +
        "<td>(A)\t\t\t</td><td> " + ni.format(percGiorNE.getValoreCalcolato()) + "</td></tr>" +
        "<tr><td>- Percorrenza giornaliera per l'attivit\u00E0 di taxi (soglia minima)\t\t\t\t\t\t</td>" +
        "<td>(B)\t\t\t</td><td> " + ni.format(percGiorNE.getSogliaRiferimento()) + "</td></tr>" +
        "<tr><td>- Percorrenza chilometrica annua (valore dichiarato)\t\t\t\t\t\t\t\t\t</td>" +
        "<td>(C)\t\t\t</td><td> " + ni.format(percGiorNE.getPercAnnua()) + "</td></tr>" +
        "<tr><td>- Numero di giorni lavorativi (valore dichiarato) \t\t\t                    \t\t\t\t</td>" +
        "<td>(D)\t\t\t</td><td> " + nf0.format(percGiorNE.getNumeroTurni())+ "</td></tr>" +
        "<tr><td>- Maggiore percorrenza chilometrica annua\t                    \t\t\t\t\t\t</td>" +
        "<td>(E=(B-A)*D)\t</td><td> " + ni.format((percGiorNE.getSogliaRiferimento() - percGiorNE.getValoreCalcolato()) * percGiorNE.getNumeroTurni()) + "</td></tr>" +
        "<tr><td>- Ricavo teorico con percorrenza chilometrica annua dichiarata\t                \t\t</td>" +
        "<td>(F)\t\t\t</td><td>\u20ac " + ni.format(CalcoliUtili.getDoubleValue("KGRIST", posizione)) + "</td></tr>" +
        "<tr><td>- Ricavo teorico con percorrenza chilometrica annua normalizzata  \t\t\t\t\t\t</td>" +
        "<td>(G)\t\t\t</td><td>\u20ac " + ni.format(percGiorNE.getRicavoNormalizzato()) + "</td></tr>" +
        "<tr><td>- Maggiori ricavi da normalit\u00E0 economica\t\t\t            \t\t\t\t\t\t</td>" +
        "<td>(H=G-F)\t\t</td><td>\u20ac " + ni.format(percGiorNE.getMaggiorRicavo()) + "</td></tr>" +
        "</table>" + "</body>" + "</html>";

        // AlertRendOraNE also writes "CostiCarb" in one branch, and whichever put runs later wins.
        dettagli.put("CostiCarb", dettaglio);
        myMP.getJLabelCostiCarbError().setVisible(true);

        // The message is fixed text with no figures. The figures appear only in the HTML detail.
        String errTmp = MetodiUtili.spezzaStringaPerJLabel(
        "La percorrenza chilometrica non rispetta le condizioni di normalit\u00E0.", 60);
        myMP.getJLabelCostiCarbError().setText(errTmp);

        ((JButton) myMP.getErrorButtonHash().get("CostiCarb")).setVisible(true);

      }

    }


}
