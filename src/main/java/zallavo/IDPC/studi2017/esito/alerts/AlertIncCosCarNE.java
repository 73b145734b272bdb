/*
 * Fills the fuel and lubricant cost fields of the results form and, when that indicator is not
 * coherent, builds the HTML detail page explaining it. impostaAlert always shows the declared fuel
 * cost. For an incoherent indicator it also builds a table of rows A to L, stores it in dettagli
 * under "CostiCarb", and shows the matching error label and button.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCosCarNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCosCarNE {

    /**
     * indiceNE must be an IncCosCarNE, because it is cast before any check.
     */
    public void impostaAlert(Hashtable posizione, IndiceNE indiceNE,  FrmEsito myMP, Esito es,  Hashtable dettagli) throws Exception {

        NumberFormat numberFormat= NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(2);

        IncCosCarNE incCosCarNE =(IncCosCarNE) indiceNE;

        // Runs whether or not the indicator is coherent, so the declared cost is always displayed.
        myMP.getJLabelCostiCarbVal().setText("€ "+numberFormat.format(incCosCarNE.getCostoCarb()));

        if ( ! indiceNE.isCoerente()){



            String nomeIndicatore = indiceNE.getDescrizione();
            // Row G is the normal fuel cost, revenue less subcontracting costs times the normal
            // percentage over 100. For example, (200,000 − 50,000) × 12.5 / 100 = 18,750. Row H is
            // read from KGRIST in posizione, and row L is the indicator's higher revenue.
            String dettaglio = "<html><body><p>È stato calcolato l'indicatore \""+nomeIndicatore+"\", che si è rilevato essere inferiore ai valori<br>"+
                    "normali riscontrabili per il modello organizzativo (cluster) "+
                    "di appartenenza. In presenza di tale anomalia, il valore del costo<br>"+
                    "per carburanti e lubrificanti viene stimato sulla base dei valori normali e tale valore viene utilizzato ai fini della stima<br>"+
                    "dei ricavi teorici di riferimento."+
                    "</p>"+
                    "<table style=\"width:900px;\">"+
                    "<tr><td>- Incidenza del costo per carburanti e lubrificanti sui ricavi al netto dei costi di subvezione (valore calcolato)\t\t</td><td>(A)\t\t\t</td><td> " +numberFormat.format(incCosCarNE.getValoreCalcolato())+ " %" +"</td></tr>"+
                    "<tr><td>- Incidenza del costo per carburanti e lubrificanti sui ricavi al netto dei costi di subvezione (soglia minima)\t\t</td><td>(B)\t\t\t</td><td> " +numberFormat.format(incCosCarNE.getSogliaRiferimento())+ " %" +"</td></tr>"+
                    "<tr><td>- Costo per carburanti e lubrificanti (valore dichiarato)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t\t</td><td>€ "+numberFormat.format(incCosCarNE.getCostoCarb())+"</td></tr>"+
                    "<tr><td>- Ricavi (valore dichiarato)\t\t\t                    \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(D)\t\t\t</td><td>€ "+numberFormat.format(CalcoliUtili.getRicavi(posizione))+"</td></tr>"+
                    "<tr><td>- Costi per subvezione (valore dichiarato)\t\t\t                    \t\t\t\t\t\t\t\t\t\t\t\t</td><td>(E)\t\t\t</td><td>€ "+numberFormat.format(incCosCarNE.getCostiSubvezione())+"</td></tr>"+
                    "<tr><td>- Incidenza del costo per carburanti e lubrificanti sui ricavi al netto dei costi di subvezione (valore normale)\t\t</td><td>(F)\t\t\t</td><td> " +numberFormat.format(incCosCarNE.getValoreNormale())+ " %" +"</td></tr>"+
                    "<tr><td>- Costo per caburanti e lubrificanti\t\t\t                    \t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(G=(D-E)*F)\t</td><td>€ "+numberFormat.format((CalcoliUtili.getRicavi(posizione)- incCosCarNE.getCostiSubvezione()) * incCosCarNE.getValoreNormale()/100)+"</td></tr>"+
                    "<tr><td>- Ricavo teorico con costo per carburanti e lubrificanti dichiarati\t\t\t                \t\t\t\t\t\t</td><td>(H)\t\t\t</td><td>€ "+numberFormat.format(CalcoliUtili.getDoubleValue("KGRIST",posizione))+"</td></tr>"+
                    "<tr><td>- Ricavo teorico con costo per carburanti e lubrificanti normalizzati            \t\t\t\t\t\t\t\t\t\t</td><td>(I)\t\t\t</td><td>€ "+numberFormat.format(incCosCarNE.getRicavoNormalizzato())+"</td></tr>"+
                    "<tr><td>- Maggiori ricavi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(L=I-H)\t\t</td><td>€ "+numberFormat.format(incCosCarNE.getMaggiorRicavo())+"</td></tr>"+
                    "</table>"+
                    "</body>"+
                    "</html>"
            ;
            // "CostiCarb" is also the key of the error button below, which ties the button to this
            // detail page.
            dettagli.put("CostiCarb", dettaglio);
            myMP.getJLabelCostiCarbError().setVisible(true);
            // The fixed message is passed with 60 to spezzaStringaPerJLabel before it is set on
            // the label.
            String errTmp = MetodiUtili.spezzaStringaPerJLabel("I costi per carburanti e lubrificanti non rispettano le condizioni di normalità.",60);
            myMP.getJLabelCostiCarbError().setText(errTmp);
            ((JButton)myMP.getErrorButtonHash().get("CostiCarb")).setVisible(true);
        }
        }
}
