/*
 * Computes the declared residual operating costs in a way that depends on the study's evolution
 * year and type. When the index is incoherent, it turns them into an HTML table that explains the
 * excess over the normal value. costiResiduali is computed before the coherence check and is used
 * both in the table and in the label message. The HTML is built in stages: a header whose cost
 * wording depends on the study, a body that differs for WG68U and for studies evolved in
 * 2015–2017, and closing rows that depend on whether a PRIV/SSN coefficient applies. The finished
 * text goes into dettagli under "OneriDiversi", and the matching label and button on the form are
 * made visible.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConAmmontareRistornoErogatoAiSoci;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCosGestRicNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCosGestRicNE {
    public AlertIncCosGestRicNE() {
    }

    public void impostaAlert(Hashtable posizione, IndiceNE indiceNE, FrmEsito myMP, Esito es, Hashtable dettagli) throws Exception {

        // All amounts and percentages use this two-decimal format; nf4 is used for the
        // coefficient.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(2);

        NumberFormat nf4 = NumberFormat.getInstance();
        nf4.setMinimumFractionDigits(4);

        NumberFormat nf2 = NumberFormat.getInstance();
        nf2.setMinimumFractionDigits(2);

        // The calculation instance supplies the study code, the position data and the cost
        // aggregates used below.
        Calcolo calcolo = es.getIstanzaCalcolo();
        String codiceStudio = calcolo.getCodiceStudio();

        // Stays 0 for studies not evolved in 2015, 2016 or 2017; the subtractions below can still
        // make it negative.
        double costiResiduali = 0d;

        // 2015 is tested first, so a code that satisfies both 2015 and a later year follows the
        // 2015 formula.
        if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015)) {

            Hashtable hashcampicalcolo = calcolo.getPosizione();
            // For 2015, each component is clamped at zero before summing; for example, −500 and
            // 1,200 give 1,200.
            CalcoliQuadroF calcoliF = new CalcoliQuadroF();
            // gestione costi residuali
            costiResiduali = Math.max(calcoliF.getOneriDiversiGestioneNetto2015(hashcampicalcolo), 0) + Math.max(calcoliF.getDeltaComponentiNegativi(hashcampicalcolo), 0);
        }
        else if (CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016) || CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017)) {

            // For 2016 and 2017, the two net aggregates are summed without clamping.
            costiResiduali = calcolo.getOneriDiversiDiGestione().getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite()
                    + calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();
        }

        // Applies whatever the study year, after the year-specific total has been formed.
        if (calcolo instanceof IStudioConAmmontareRistornoErogatoAiSoci)
        {
            // sottraggo l'ammontare dei ristorni erogati ai soci
            costiResiduali -= ((IStudioConAmmontareRistornoErogatoAiSoci) calcolo).getAmmontareRistornoErogatoAiSoci();
        }

        // x il 70U sottraggo da COSTI RESIDUALI il valore del campo Z02601
        if ( codiceStudio.equals("WG70U")  )
        {
            // Applied after the ristorno deduction, so a WG70U calculation that also carries
            // ristorni has both amounts removed.
            costiResiduali -= calcolo.getDoubleValue("Z02601");

        }


        // Remains null only when the index is coherent, in which case nothing is stored and the
        // form is untouched.
        String dettaglio = null;

        if (!indiceNE.isCoerente()) {

            String nomeIndicatore = indiceNE.getDescrizione();

            dettaglio = "<html><body>" +
                    "<p>È stato calcolato l'indicatore \"" + nomeIndicatore + "\", che si è rilevato essere superiore ai valori normali riscontrabili per il modello organizzativo<br>" +
                    "(cluster) di appartenenza. La parte di detti costi ";

            // WG70U is matched case-insensitively here and shares the ristorno wording.
            if (calcolo instanceof IStudioConAmmontareRistornoErogatoAiSoci || calcolo.getCodiceStudio().equalsIgnoreCase("WG70U")) {
                // il 70U segue la stessa modalità di calcolo dello studio con ammontare ristorno ...
                dettaglio += "(oneri diversi di gestione, altre componenti negative al netto dell'ammontare dei ristorni erogati ai soci) ";

            }
            else if (calcolo.getCodiceStudio().equalsIgnoreCase("WG68U")) {

                // WG68U's wording mentions non-documentable expenses because its table deducts D
                // and E below.
                dettaglio += "(oneri diversi di gestione ed altre componenti negative al netto delle spese non documentabili) ";
            }
            else {
                dettaglio += "(oneri diversi di gestione ed altre componenti negative) ";
            }
            dettaglio += "eccedente rispetto al valore considerato normale viene<br>utilizzata ai fini della stima dei ricavi teorici di riferimento.</p>" +
                    "<table style=\"width:900px;\">";

            //inizio parte tabella specifica del 68U
            if (calcolo.getCodiceStudio().equalsIgnoreCase("WG68U")) {

                // Both forfeit amounts are read directly from the calculation's fields for the
                // WG68U rows.
                double deduzioniForfetarie = calcolo.getDoubleValue("D06001");
                double quoteImportiForfetari = calcolo.getDoubleValue("D06101");


                // Rows A–H with F = C − D − E and H = F − G; for example, C 20,000, D 3,000 and E
                // 1,000 give F 16,000, and a normal value of 12,000 gives H 4,000.
                dettaglio += "<tr><td>- " + nomeIndicatore + " (valore calcolato)\t\t\t\t</td><td>(A)\t\t</td><td> " + numberFormat.format(indiceNE.getValoreCalcolato()) + " %</td></tr>" +
                        "<tr><td>- " + nomeIndicatore + " (soglia massima)\t\t\t\t</td><td>(B)\t\t</td><td> " + numberFormat.format(indiceNE.getSogliaRiferimento()) + " %</td></tr>" +
                        "<tr><td>- Costi residuali (valore dichiarato)\t\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " + numberFormat.format(costiResiduali) + "</td></tr>" +
                        "<tr><td>- Deduzioni forfetarie art. 66, comma 5 del T.U.I.R. (valore dichiarato) \t\t</td><td>(D)\t\t</td><td>€ " + numberFormat.format(deduzioniForfetarie) + "</td></tr>" +
                        "<tr><td>- Quote degli importi forfetari di cui all'art. 95, comma 4, del T.U.I.R., eccedenti le spese effettivamente<br>sostenute in relazione alle trasferte effettuate dai dipendenti fuori<br>dal territorio comunale (valore dichiarato)  \t\t</td><td>(E)\t\t</td><td>€ " + numberFormat.format(quoteImportiForfetari) + "</td></tr>" +
                        "<tr><td>- Costi residuali al netto delle spese non documentabili (valore dichiarato)\t\t\t\t\t\t\t\t</td><td>(F)=(C-D-E)</td><td>€ " + numberFormat.format(costiResiduali - deduzioniForfetarie - quoteImportiForfetari) + "</td></tr>" +
                        "<tr><td>- Costi residuali al netto delle spese non documentabili (valore normale)\t\t\t           \t\t\t</td><td>(G)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>" +
                        "<tr><td>- Costi residuali al netto delle spese non documentabili (valore eccedente)\t\t\t           \t\t\t</td><td>(H)=(F-G)\t</td><td>€ " + numberFormat.format(costiResiduali - deduzioniForfetarie - quoteImportiForfetari - indiceNE.getValoreNormale()) + "</td></tr>";
            }
            else {
                //inizio parte tabella per studi evoluti a partire dal 2015 (escluso 68U)

                if ( CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015) || CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016)
                        || CodiciStudio.CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017))
                {
                    // Rows A–E are added only for studies evolved in 2015–2017; any other
                    // non-WG68U study gets no body rows, and the table holds only the closing
                    // rows.
                    dettaglio += "<tr><td>- Incidenza dei costi residuali di gestione sui ricavi (valore calcolato)\t\t\t\t</td><td>(A)\t\t</td><td> " + numberFormat.format(indiceNE.getValoreCalcolato()) + " %</td></tr>" +
                            "<tr><td>- Incidenza dei costi residuali di gestione sui ricavi (soglia massima)\t\t\t\t</td><td>(B)\t\t</td><td> " + numberFormat.format(indiceNE.getSogliaRiferimento()) + " %</td></tr>" +
                            "<tr><td>- Costi residuali di gestione (valore dichiarato)\t\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " + numberFormat.format(costiResiduali) + "</td></tr>" +
                            "<tr><td>- Costi residuali di gestione (valore normale)\t\t\t                    \t\t\t</td><td>(D)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>" +
                            "<tr><td>- Costi residuali di gestione (valore eccedente)\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " + numberFormat.format(costiResiduali - indiceNE.getValoreNormale()) + "</td></tr>";
                }

            }

            //se lo studio richiede l'indicazione della % del PRIV/SSN

            boolean dettaglioChiusoPrecedentemente = false;

            // Studies in the PRIV coefficient list, or calculations implementing IPesoSSN, get an
            // extra coefficient row. The cast requires indiceNE to be an IncCosGestRicNE,
            // otherwise a ClassCastException is thrown.
            if (CodiciStudio.CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_COEFF_PRIV_I) || calcolo instanceof IPesoSSN) {

                dettaglio += "<tr><td>- Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione " +
                        "con il Servizio Sanitario Nazionale"
                        + " </td><td>(F)</td><td>" + numberFormat.format(((IncCosGestRicNE) indiceNE).getCoeffPRIV());

                // G is shown with four decimals, like the other coefficient rows.
                dettaglio += "<tr><td>- Coefficiente di determinazione del maggior ricavo" +
                        "</td><td>(G)\t\t</td><td>  " + nf4.format(indiceNE.getCoeff()) + " </td></tr>";

                // The amount is the index's maggiorRicavo; the formula label only describes it.
                dettaglio += "<tr><td>- Maggiori ricavi da normalità economica            \t\t</td><td>(H)=(E*F*G)</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>";

                dettaglio += "</table>";

                dettaglio += "</body>";

                dettaglio += "</html>";

                // Marks the table as closed so the block below does not append a second set of
                // closing rows and tags.
                dettaglioChiusoPrecedentemente = true;

            }

            if (!dettaglioChiusoPrecedentemente) {
                // proseguo con il blocco specifico del 68U
                if (calcolo.getCodiceStudio().equalsIgnoreCase("WG68U")) {

                    dettaglio += "<tr><td>- Coefficiente di determinazione del maggior ricavo            \t\t\t</td><td>(I)\t\t</td><td>  " + nf4.format(indiceNE.getCoeff()) + "</td></tr>" +
                            "<tr><td>- Maggiori ricavi da normalità economica             \t\t\t\t\t\t</td><td>(L)=(H*I)\t</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>";

                    dettaglio += "</table>";

                    dettaglio += "</body>";

                    dettaglio += "</html>";
                }
                else {
                    //completo la tabella

                    dettaglio += "<tr><td>- Coefficiente di determinazione del maggior ricavo            \t\t\t</td><td>(F)\t\t</td><td>  " + nf4.format(indiceNE.getCoeff()) + "</td></tr>" +
                            "<tr><td>- Maggiori ricavi da normalità economica             \t\t\t\t\t\t</td><td>(G)=(E*F)\t</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>";

                    dettaglio += "</table>";
                    dettaglio += "</body>";
                    dettaglio += "</html>";
                }
            }

            // AlertIncCosGestValProdNE writes to the same key, so on a shared map the later call
            // replaces the earlier text.
            dettagli.put("OneriDiversi", dettaglio);

            myMP.getJLabelOneriDiversiError().setVisible(true);

            // The amount is costiResiduali minus the normal value, without the WG68U deductions,
            // so for WG68U it exceeds row H by D + E.
            String errTmp = MetodiUtili.spezzaStringaPerJLabel("I costi diversi sono al di sopra del valore di normalità per € " + numberFormat.format(costiResiduali - indiceNE.getValoreNormale()) + ".", 60);
            myMP.getJLabelOneriDiversiError().setText(errTmp);

            // inserisco pulsante di dettaglio
            ((JButton) myMP.getErrorButtonHash().get("OneriDiversi")).setVisible(true);

        }
    }
}
