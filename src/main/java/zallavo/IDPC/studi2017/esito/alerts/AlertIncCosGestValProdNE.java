/*
 * Explains a breach of the index of residual operating costs over the value of production. When
 * the index is incoherent, it sums two net cost aggregates from the calculation instance and reads
 * two abatement factors and a theoretical revenue from posizione. It then builds an HTML table
 * with rows A–M, stores it in dettagli under "OneriDiversi", and shows the error label with the
 * excess amount and the detail button with the same key.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCosGestValProdNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCosGestValProdNE {

    public AlertIncCosGestValProdNE() {
    }

    public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli) throws Exception {

        if (!indiceNE.isCoerente()) {

            // Two decimals for amounts and percentages; nf5 is for the abatement factors and nf4
            // for the coefficient.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMinimumFractionDigits(2);

            NumberFormat nf5 = NumberFormat.getInstance();
            nf5.setMinimumFractionDigits(5);

            NumberFormat nf4 = NumberFormat.getInstance();
            nf4.setMinimumFractionDigits(4);

            NumberFormat nf2 = NumberFormat.getInstance();
            nf2.setMinimumFractionDigits(2);

            Calcolo calcolo = es.getIstanzaCalcolo();

            // Unlike AlertIncCosGestRicNE, this total ignores the study year and applies no
            // clamping or ristorno deduction.
            double costiResiduali = calcolo.getOneriDiversiDiGestione().getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite()
                    + calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();

            String nomeIndicatore = indiceNE.getDescrizione();

            // se il valore non è disponibile il fattore resta a -1
            double FC_DICH = -1d;
            try {
                // The stored value is divided by 100000; for example, 85000 becomes 0.85000, shown
                // with five decimals.
                FC_DICH = CalcoliUtili.getDoubleValue("KNFCDI", posizione) / 100000d;
            }
            catch (Exception e) {

            }

            double FC_NEW = -1d;
            try {
                // Has its own try block, so a failure reading KNFCDI does not affect this factor,
                // and vice versa.
                FC_NEW = CalcoliUtili.getDoubleValue("KNFCNO", posizione) / 100000d;
            }
            catch (Exception e) {

            }

            String dettaglio = "<html><body>" +
                    "<p>È stato calcolato l'indicatore \"" + nomeIndicatore + "\", che si è rilevato essere superiore ai valori normali riscontrabili per il modello organizzativo<br>" +
                    "(cluster) di appartenenza. La parte di detti costi (oneri diversi di gestione ed altre componenti negative) eccedente rispetto al valore considerato normale viene<br>" +
                    "utilizzata ai fini della stima dei ricavi teorici di riferimento." +
                    "</p>" +
                    "<table style=\"width:900px;\">";

            // KGRIST is read without a guard, so a failure there propagates out of impostaAlert.
            // The cast requires indiceNE to be an IncCosGestValProdNE. Row M shows the index's
            // maggiorRicavo; the label "E*F*H + (L−I)" only describes it.
            dettaglio += "<tr><td>- Incidenza dei costi residuali di gestione sul valore della produzione (valore calcolato)\t\t\t\t</td><td>(A)\t\t</td><td> " + numberFormat.format(indiceNE.getValoreCalcolato()) + " %</td></tr>" +
                    "<tr><td>- Incidenza dei costi residuali di gestione sul valore della produzione (soglia massima)\t\t\t\t</td><td>(B)\t\t</td><td> " + numberFormat.format(indiceNE.getSogliaRiferimento()) + " %</td></tr>" +
                    "<tr><td>- Costi residuali di gestione (valore dichiarato)\t\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " + numberFormat.format(costiResiduali) + "</td></tr>" +
                    "<tr><td>- Costi residuali di gestione (valore normale)\t\t\t                    \t\t\t</td><td>(D)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>" +
                    "<tr><td>- Costi residuali di gestione (valore eccedente)\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " + numberFormat.format(costiResiduali - indiceNE.getValoreNormale()) + "</td></tr>" +
                    "<tr><td>- Coefficiente di determinazione del Maggior Ricavo            \t\t\t</td><td>(F)\t\t</td><td>  " + nf4.format(indiceNE.getCoeff()) + "</td></tr>" +
                    "<tr><td>- Fattore di abbattimento (calcolato sui dati dichiarati)       \t\t\t</td><td>(G)\t\t</td><td>  " + nf5.format(FC_DICH) + "</td></tr>" +
                    "<tr><td>- Fattore di abbattimento (calcolato sui dati normalizzati)     \t\t\t</td><td>(H)\t\t</td><td>  " + nf5.format(FC_NEW) + "</td></tr>" +
                    "<tr><td>- Ricavo teorico con fattore di abbattimento dichiarato\t\t\t\t\t</td><td>(I)\t\t</td><td>€ " + numberFormat.format(CalcoliUtili.getDoubleValue("KGRIST", posizione)) + "</td></tr>" +
                    "<tr><td>- Ricavo teorico con fattore di abbattimento normalizzato\t\t\t\t</td><td>(L)\t\t</td><td>€ " + numberFormat.format(((IncCosGestValProdNE) indiceNE).getRicavoNormalizzato()) + "</td></tr>" +
                    "<tr><td>- Maggiori ricavi da normalità economica             \t\t\t\t\t</td><td>(M)=(E*F*H + (L-I))\t</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>";

            dettaglio += "</table>";

            dettaglio += "</body>";

            dettaglio += "</html>";
            // Shares the "OneriDiversi" key with AlertIncCosGestRicNE, so on a shared map the
            // later call replaces the earlier text.
            dettagli.put("OneriDiversi", dettaglio);
            // inserisco label
            myMP.getJLabelOneriDiversiError().setVisible(true);

            // The amount matches row E (C − D); for example, C 15,000 and D 11,000 give €4,000.
            String errTmp = MetodiUtili.spezzaStringaPerJLabel("I costi diversi sono al di sopra del valore di normalità per € " + numberFormat.format(costiResiduali - indiceNE.getValoreNormale()) + ".", 60);
            myMP.getJLabelOneriDiversiError().setText(errTmp);

            // inserisco pulsante di dettaglio
            ((JButton) myMP.getErrorButtonHash().get("OneriDiversi")).setVisible(true);
        }
    }
}
