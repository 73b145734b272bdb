/*
 * Raises the working-days alert from a generic economic-normality index. It acts only when the
 * index is both calculable and not coherent; otherwise it changes nothing on the frame. It builds
 * an HTML table with rows A to G and stores it under "NumeroGiorni" in the shared details table.
 * It then writes the day shortfall into the error label and reveals the error button with the same
 * key.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertRendGiorNE {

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

      // An incoherent index that is not calculable is skipped entirely, so no partial alert is
      // shown.
      if (!indiceNE.isCoerente() && indiceNE.isCalcolabile()) {

        NumberFormat ni = NumberFormat.getInstance();
        ni.setMinimumFractionDigits(2);

        String nomeIndicatore = indiceNE.getDescrizione();
        // Row E parses the "KGRIST" entry with new Double, so it must be a numeric String. A
        // non-String throws ClassCastException, and a missing key makes the parse throw
        // NullPointerException. Row F is E plus getMaggiorRicavo, so 40,000 plus 5,000 gives
        // 45,000, and G equals F minus E by construction. Day counts are rounded, so 219.6 shows
        // as 220.
        String dettaglio = "<html><body><p>\u00C8 stato calcolato l'indicatore " + "\"" +
                           nomeIndicatore + "\"" + ", che si \u00E8 rilevato essere superiore ai " +
                           "valori normali riscontrabili per il modello organizzativo " +
                           "(cluster) di appartenenza.<BR>L'elevato livello di tale indicatore" +
                           " pu\u00F2 essere attribuito al ridotto numero di giorni di " +
                           "lavoro prestato, dichiarato nel modello studi di settore.<BR>" +
                           "Il valore normalizzato del numero complessivo di giorni viene " +
                           "utilizzato ai fini della stima dei compensi teorici di riferimento." + "</p>"+
                           "<table style=\"width:900px;\">" +
                           "<tr><td>- " + nomeIndicatore + " (valore calcolato)" +
                           "                      \t</td><td>(A)\t\t</td><td>\u20ac " +
                           ni.format(indiceNE.getValoreCalcolato()) + "</td></tr>" +
                           "<tr><td>- " + nomeIndicatore + " (soglia massima)" +
                           "                      \t\t</td><td>(B)\t\t</td><td>\u20ac " +
                           ni.format(indiceNE.getSogliaRiferimento()) + "</td></tr>" +
                           "<tr><td>- " + "Numero complessivo di giorni (valore dichiarato)" + "\t</td>" +
                           "<td>(C)\t\t</td><td>  " + Math.round(indiceNE.getNumGiorni()) + "</td></tr>" +
                           "<tr><td>- " + "Numero complessivo di giorni (valore normale) \t</td>" +
                           "<td>(D)\t\t</td><td>  " + Math.round(indiceNE.getValoreNormale()) + "</td></tr>" +
                           "<tr><td>-  Compenso Teorico con numero complessivo di giorni dichiarati\t\t\t\t\t</td>" +
                           "<td>(E)\t\t</td><td>\u20ac " + ni.format(new Double((String)posizione.get("KGRIST")).doubleValue()) +
                           "</td></tr>" +
                           "<tr><td>-  Compenso Teorico con " + "numero complessivo di giorni normalizzato" +
                           "\t\t\t\t\t</td><td>(F)\t\t</td><td>\u20ac " +
                           ni.format(new Double((String)posizione.get("KGRIST")).doubleValue() +
                               indiceNE.getMaggiorRicavo()) + "</td></tr>" +
                           "<tr><td>- Maggiori compensi da normalit\u00E0 economica" +
                           "                 \t</td><td>(G)=(F-E)\t</td><td>\u20ac " +
                           ni.format(indiceNE.getMaggiorRicavo())+ "</td></tr>" +
                           "</table>" + "</body>" + "</html>";

        // AlertRendOraNE can also store under "NumeroGiorni" for codes other than RendOraNE, and
        // the later call replaces this entry.
        dettagli.put("NumeroGiorni", dettaglio);

        myMP.getJLabelNumeroGiorniError().setVisible(true);

        // The shortfall is normal minus declared days, rounded: 230.4 minus 200 prints 30, and the
        // text is wrapped with width 50.
        myMP.getJLabelNumeroGiorniError().setText(MetodiUtili.spezzaStringaPerJLabel(
            "Il numero complessivo di giorni dichiarati \u00E8 al di sotto del valore di normalit\u00E0 per  " +
            Math.round(indiceNE.getValoreNormale() - indiceNE.getNumGiorni()) + " giorni.", 50));

        ((JButton) myMP.getErrorButtonHash().get("NumeroGiorni")).setVisible(true);

      }

    }


}
