/*
 * Raises the hourly-yield alert from an economic-normality index, choosing the wording by whether
 * the study counts as a business or as self-employment. The study code and income type come from
 * the outcome's calculation instance, so es must provide one. Like the days alert, it acts only
 * when the index is calculable and not coherent, and it builds an HTML table with rows A to G. The
 * index code and the isQuadroG flag pick the target slot. "RendOraNE" with isQuadroG uses
 * NumeroOre, "RendOraNE" without it uses CostiCarb, and any other code uses NumeroGiorni.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertRendOraNE {

  /**
   * Imposta l'alert relativo all'indicatore sul frame FrmEsito,
   * aggiungendo eventualmente il dettaglio alla Hashtable dei dettagli.
   *
   * @param posizione posizione del contribuente.
   * @param indiceNE indice di normalita economica.
   * @param myMP frame principale.
   * @param es oggetto esito.
   * @param dettagli Hashtable dettagli alerts.
   * @param isQuadroG true se l'alert va mostrato nel campo del numero di ore.
   * @throws Exception.
   */
  public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP,
                           Esito es, Hashtable dettagli, boolean isQuadroG) throws Exception {

    String codiceStudio = es.getIstanzaCalcolo().getCodiceStudio();
    int tipoReddito = es.getIstanzaCalcolo().tipoReddito;
    // A self-employment study is never a business. Any other study is a business unless it has a
    // double accounting section and income type 2, in which case the professional wording is kept.
    boolean isImpresa = !CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio)
                        && (!CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)
                            || tipoReddito != 2);
    // The fragments carry their own leading and trailing spaces so they can be joined directly,
    // and lowercasing app gives " ore ".
    String app = " Ore ";
    String app1 = " dal professionista";
    // The declared hours feed both row C and the shortfall in every message below.
    double app2 = indiceNE.getNumOreNonAzzerate();
    String app3 = "Compenso ";
    String app4 = " compensi ";
    // Switches the worker, revenue-label and revenue-plural wording together, so the table and
    // text never mix the two vocabularies.
    if (isImpresa) {
      app1 = " dagli addetti non dipendenti";
      app3 = "Ricavo ";
      app4 = " ricavi ";
    }
    // Same gate as the days alert: an index that is not calculable produces nothing, even if
    // incoherent.
    if (!indiceNE.isCoerente() && indiceNE.isCalcolabile()) {

      NumberFormat ni = NumberFormat.getInstance();
      ni.setMinimumFractionDigits(2);

      String nomeIndicatore = indiceNE.getDescrizione();

      String codiceIndicatore = indiceNE.getCodiceIndice();

      StringBuilder sbDettaglio = new StringBuilder();
      sbDettaglio.append("<html><body><p> \u00C8 stato calcolato l'indicatore ");
      sbDettaglio.append("\"");
      sbDettaglio.append(nomeIndicatore);
      sbDettaglio.append("\", che si \u00E8 rilevato essere superiore ai valori normali riscontrabili ");
      sbDettaglio.append("per il modello organizzativo (cluster) di appartenenza.<BR>");
      sbDettaglio.append("L'elevato livello di tale indicatore pu\u00F2 essere attribuito al ridotto numero di ore annue lavorate");
      sbDettaglio.append(app1);
      sbDettaglio.append(", dichiarato nel modello studi di settore.<BR>");
      sbDettaglio.append("Il valore normalizzato delle");
      sbDettaglio.append(app.toLowerCase());
      sbDettaglio.append("annue lavorate");
      sbDettaglio.append(app1);
      sbDettaglio.append(" viene utilizzato ai fini della stima dei");
      sbDettaglio.append(app4);
      sbDettaglio.append("teorici di riferimento.");
      sbDettaglio.append("</p><table style=\"width:900px;\"><tr><td>- ");
      sbDettaglio.append(nomeIndicatore);
      sbDettaglio.append(" (valore calcolato)" + "                      \t</td><td>(A)\t\t</td><td>\u20ac ");
      sbDettaglio.append(ni.format(indiceNE.getValoreCalcolato()));
      sbDettaglio.append("</td></tr><tr><td>- ");
      sbDettaglio.append(nomeIndicatore);
      sbDettaglio.append(" (soglia massima)                      \t\t</td><td>(B)\t\t</td><td>\u20ac ");
      sbDettaglio.append(ni.format(indiceNE.getSogliaRiferimento()));
      sbDettaglio.append("</td></tr><tr><td>-");
      sbDettaglio.append(app);
      sbDettaglio.append("annue lavorate");
      sbDettaglio.append(app1);
      sbDettaglio.append(" (valore dichiarato)" + "\t</td><td>(C)\t\t</td><td>  ");
      // Math.round yields a long that is appended directly, so 1234.6 shows as 1235 without
      // grouping separators.
      sbDettaglio.append(Math.round(app2));
      sbDettaglio.append("</td></tr><tr><td>-");
      sbDettaglio.append(app);
      sbDettaglio.append("annue lavorate");
      sbDettaglio.append(app1);
      sbDettaglio.append(" (valore normale) " + "\t</td><td>(D)\t\t</td><td>  ");
      sbDettaglio.append(Math.round(indiceNE.getValoreNormale()));
      sbDettaglio.append("</td></tr><tr><td>-  ");
      sbDettaglio.append(app3);
      sbDettaglio.append("Teorico con le");
      sbDettaglio.append(app.toLowerCase());
      sbDettaglio.append("dichiarate");
      sbDettaglio.append("\t\t\t\t\t</td><td>(E)\t\t</td><td>\u20ac ");
      // "KGRIST" must be a numeric String, as in the days alert. A missing entry or one of another
      // type throws before anything is stored.
      sbDettaglio.append(ni.format(new Double((String) posizione.get("KGRIST")).doubleValue()));
      sbDettaglio.append("</td></tr><tr><td>-  ");
      sbDettaglio.append(app3);
      sbDettaglio.append("Teorico con le");
      sbDettaglio.append(app.toLowerCase());
      sbDettaglio.append("normalizzate");
      sbDettaglio.append("\t\t\t\t\t</td><td>(F)\t\t</td><td>\u20ac ");
      // Row F is E plus getMaggiorRicavo, so row G equals F minus E by construction.
      sbDettaglio.append(ni.format(new Double((String) posizione.get("KGRIST")).doubleValue() +
                                   indiceNE.getMaggiorRicavo()));
      sbDettaglio.append("</td></tr><tr><td>- Maggiori");
      sbDettaglio.append(app4);
      sbDettaglio.append("da normalit\u00E0 economica" +
                         "                 \t</td><td>(G)=(F-E)\t</td><td>\u20ac ");
      sbDettaglio.append(ni.format(indiceNE.getMaggiorRicavo()));
      sbDettaglio.append("</td></tr></table></body></html>");

      String dettaglio = sbDettaglio.toString();

      // The code comparison ignores case, so any capitalisation of RendOraNE takes this branch.
      if (codiceIndicatore.equalsIgnoreCase("RendOraNE")) {
        if (isQuadroG) {
          // The shortfall is normal minus declared hours, rounded: 1,600.4 minus 1,400 prints 200.
          dettagli.put("NumeroOre", dettaglio);
          myMP.getJLabelNumeroOreError().setVisible(true);
          myMP.getJLabelNumeroOreError().setText(MetodiUtili.spezzaStringaPerJLabel(
              "Il numero delle" + app.toLowerCase() + "lavorate \u00E8 al di sotto del valore di normalit\u00E0 per " +
              Math.round(indiceNE.getValoreNormale() - app2) + " " + app.toLowerCase() + ".", 50));
          ((JButton)myMP.getErrorButtonHash().get("NumeroOre")).setVisible(true);
        } else {
          // Uses the slot AlertPercGiorNE also fills, and the later call overwrites this detail.
          dettagli.put("CostiCarb", dettaglio);
          myMP.getJLabelCostiCarbError().setVisible(true);
          myMP.getJLabelCostiCarbError().setText(MetodiUtili.spezzaStringaPerJLabel(
              "Il numero delle" + app.toLowerCase() + "lavorate \u00E8 al di sotto del valore di normalit\u00E0 per " +
              Math.round(indiceNE.getValoreNormale() - app2) + " " + app.toLowerCase() + ".", 50));
          ((JButton)myMP.getErrorButtonHash().get("CostiCarb")).setVisible(true);
        }
      } else {
        // Any other indicator code shares the NumeroGiorni slot and key with AlertRendGiorNE.
        dettagli.put("NumeroGiorni", dettaglio);
        myMP.getJLabelNumeroGiorniError().setVisible(true);
        myMP.getJLabelNumeroGiorniError().setText(MetodiUtili.spezzaStringaPerJLabel(
            "Il numero delle" + app.toLowerCase() + "lavorate \u00E8 al di sotto del valore di normalit\u00E0 per  " +
            Math.round(indiceNE.getValoreNormale() - app2) + " " + app.toLowerCase() + ".", 50));
        ((JButton)myMP.getErrorButtonHash().get("NumeroGiorni")).setVisible(true);
      }

    }

  }


}
