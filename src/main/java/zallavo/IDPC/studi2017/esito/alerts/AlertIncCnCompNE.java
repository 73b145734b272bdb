/*
 * Builds the detail page and on-screen alert shown when the normality indicator for the other
 * negative components is not coherent. impostaAlert reads the indicator, the declared values in
 * posizione and the Calcolo held by the Esito, and builds an HTML table with lettered rows (A, B,
 * …). Which later rows appear depends on the study code and on the interfaces the Calcolo
 * implements. The HTML is stored in dettagli under "CompNegative", then the form's error label and
 * the error button with the same key are made visible. The inner PESO class gives the percentage
 * for row G from values in posizione.
 */
package zallavo.IDPC.studi2017.esito.alerts;

import zallavo.IDPC.studi2017.modelSession.Esito;
import zallavo.IDPC.studi2017.viewWin.FrmEsito;
import zallavo.IDTE.studi2017.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2017.libreria.gerico.CodiciStudio.CodiciStudioService;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoSSN;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IncCnCompNE;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.JButton;

public class AlertIncCnCompNE{

    /**
     * Does nothing when the indicator is coherent. Otherwise it must run to the end: the HTML, the
     * label text and the button are set together, and a failing lookup or cast throws out of the
     * method before dettagli is filled.
     */
    public void impostaAlert(Hashtable posizione, IndiceNE indiceNE,  FrmEsito myMP,
                      Esito es, Hashtable dettagli, boolean isQuadroG) throws Exception {

        if (!indiceNE.isCoerente()){
            NumberFormat nf4;
            nf4 = NumberFormat.getInstance();
            // With a minimum of 4 fraction digits, coefficients such as 1.2 print with four
            // decimals (1,2000 in an Italian locale).
            nf4.setMinimumFractionDigits(4);

            NumberFormat nf2;
            nf2 = NumberFormat.getInstance();
            nf2.setMinimumFractionDigits(2);

            Calcolo calcolo = es.getIstanzaCalcolo();

            String codiceStudio = calcolo.getCodiceStudio();

            // Completes the sentence "La parte di …" in the intro, with spese for quadro G and
            // costi otherwise.
            String speseOcosti = "detti costi ";
            if (isQuadroG){
                speseOcosti="dette spese ";
            }

            String descrizioneDetteSpese=null;
            // The codes are compared case-insensitively, and WK23U takes the longer wording only
            // when isQuadroG is true; every other code gets the shorter text.
            if (codiceStudio.equalsIgnoreCase("VK29U") ||
                codiceStudio.equalsIgnoreCase("YK01U") ||
                codiceStudio.equalsIgnoreCase("YK02U") ||
                    (codiceStudio.equalsIgnoreCase("WK23U") && isQuadroG) ||
                codiceStudio.equalsIgnoreCase("WK24U") ||
                codiceStudio.equalsIgnoreCase("WK25U") ||
                codiceStudio.equalsIgnoreCase("YK03U") ||
                codiceStudio.equalsIgnoreCase("YK04U") ||
                codiceStudio.equalsIgnoreCase("YK05U") ||
                codiceStudio.equalsIgnoreCase("YK06U") ||
                codiceStudio.equalsIgnoreCase("YK17U") ||
                codiceStudio.equalsIgnoreCase("YK18U") ){
                // The <br> breaks this longer wording inside the HTML paragraph.
                descrizioneDetteSpese = "(altre componenti negative<br>al netto dei canoni di locazione finanziaria e non finanziaria)";
            }
            else {
                descrizioneDetteSpese = "(altre componenti negative al netto dei canoni di locazione)";
            }

            NumberFormat numberFormat= NumberFormat.getInstance();
            numberFormat.setMinimumFractionDigits(2);

            String nomeIndicatore=indiceNE.getDescrizione();
            // Rows A and B show the indicator as a percentage against its maximum threshold; the
            // table is left open so the branches below can append rows.
            String dettaglio = "<html><body><p>È stato calcolato l'indicatore \""+nomeIndicatore+"\", che si è rilevato essere <br>"+
                    "superiore ai valori normali riscontrabili per il modello organizzativo (cluster) "+
                    "di appartenenza. La parte di "+speseOcosti+descrizioneDetteSpese+"<br>"+
                    "eccedente rispetto al valore considerato normale viene "+
                    "utilizzata ai fini dei compensi teorici di riferimento."+
                    "</p>"+
                    "<table style=\"width:900px;\">"+
                    "<tr><td>- " + nomeIndicatore + " (valore calcolato)\t\t</td><td>(A)\t\t</td><td> " +numberFormat.format(indiceNE.getValoreCalcolato())+ " %" +"</td></tr>"+
                    "<tr><td>- " + nomeIndicatore + " (soglia massima)\t\t\t</td><td>(B)\t\t</td><td> " +numberFormat.format(indiceNE.getSogliaRiferimento())+ " %" +"</td></tr>"
                    ;
            // Read here so that the first two branches can subtract the two rental amounts from
            // it.
            double altreComponentiNegative=CalcoliUtili.getAltreComponentiNegativeG(posizione);
            // Row C is the net declared value, D the normal value and E their difference. For
            // example, 10,000 declared minus 2,000 in G_CANONI_BENI_IMM and 1,000 in
            // G_BENI_STRUM_MOB gives C = 7,000, and with D = 5,000 row E shows 2,000.
            if (CodiciStudioService.ricercaCodStudio(codiceStudio,CodiciStudio.CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_AL_NETTO_DI)) {

                double altreComponentiNegativeNette = altreComponentiNegative -
                        CalcoliUtili.getDoubleValue("G_CANONI_BENI_IMM", posizione)-
                        CalcoliUtili.getDoubleValue("G_BENI_STRUM_MOB", posizione);

                dettaglio += "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore dichiarato)\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " + numberFormat.format(altreComponentiNegativeNette) + "</td></tr>"+
                        "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore normale)\t\t\t                    \t\t</td><td>(D)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>"+
                        "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore eccedente)\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " + numberFormat.format(altreComponentiNegativeNette-indiceNE.getValoreNormale()) + "</td></tr>";
            }
            else if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015) ) {
                double altreComponentiNegativeNette = altreComponentiNegative -
                        CalcoliUtili.getDoubleValue("G_CANONI_BENI_IMM", posizione) -
                        CalcoliUtili.getDoubleValue("G_BENI_STRUM_MOB", posizione);
                dettaglio += "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore dichiarato)\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " + numberFormat.format(altreComponentiNegativeNette) + "</td></tr>"+
                        "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore normale)\t\t\t                    \t\t</td><td>(D)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>"+
                        "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore eccedente)\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " + numberFormat.format(altreComponentiNegativeNette-indiceNE.getValoreNormale()) + "</td></tr>";
            }else if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016) ||
                    CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017) ) {
                // For studies of 2016 and 2017 the net value comes from the Calcolo's spese, not
                // from posizione.
                double altreComponentiNegativeNette = calcolo.getSpese().getAltreComponentiNegativeNette();
                dettaglio += "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore dichiarato)\t\t\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>€ " + numberFormat.format(altreComponentiNegativeNette) + "</td></tr>"+
                        "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore normale)\t\t\t                    \t\t</td><td>(D)\t\t</td><td>€ " + numberFormat.format(indiceNE.getValoreNormale()) + "</td></tr>"+
                        "<tr><td>- Altre componenti negative al netto dei canoni di locazione (valore eccedente)\t\t\t                \t\t\t</td><td>(E)=(C-D)\t</td><td>€ " + numberFormat.format(altreComponentiNegativeNette-indiceNE.getValoreNormale()) + "</td></tr>";
            }


            boolean tabellaChiusa = false;
            // The else branch runs when the code is in the COEFF_PRIV_A list or the Calcolo
            // implements IPesoSSN. It needs indiceNE to be an IncCnCompNE, or the cast throws
            // ClassCastException.
            if (!CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_COEFF_PRIV_A) &&
                    !(calcolo instanceof IPesoSSN) ) {

                dettaglio += "<tr><td>- Coefficiente di determinazione del maggior compenso           \t\t\t\t\t \t</td><td>(F)\t\t</td><td>  " + nf4.format(indiceNE.getCoeff()) + "</td></tr>"
                ;
            }
            else{
                // Row F shows the coefficient for work done outside the national health service
                // regime, and row G shows the higher-compensation coefficient.
                dettaglio += "<tr><td> - Coefficiente di determinazione dell'incidenza delle prestazioni effettuate non in regime di accreditamento/convenzione con il Servizio Sanitario Nazionale </td><td>(F)\t\t</td><td>" + numberFormat.format(((IncCnCompNE) indiceNE).getCoeffPRIV()) + "</td></tr>"
                ;
                dettaglio += "<tr><td>- Coefficiente di determinazione del maggior compenso           \t\t\t\t\t \t</td><td>(G)\t\t</td><td>  " + nf4.format(indiceNE.getCoeff()) + "</td></tr>"
                ;

                // This branch already writes row H and closes the table and the HTML, so the
                // PESO checks below add no further rows.
                tabellaChiusa = true;
                dettaglio += "<tr><td>- Maggiori compensi da normalità economica</td><td>(H)=(E*F*G)\t</td><td>€ "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>"+
                        "</table>"+
                        "</body>"+
                        "</html>"
                ;
            }

            // When the table is still open, only one of the three branches below runs. The first
            // two add a percentage row G and a row H computed as E*F*G. The last one adds only row
            // G computed as E*F. Each of them closes the table.
            if (tabellaChiusa) {
                // The table has already been completed and closed above.
            }
            else if (CodiciStudioService.ricercaCodStudio(codiceStudio, CodiciStudio.CODICI_STUDIO_ALERT_2013_INCCNCOMPNE_PESO)) {
                PESO myPESO = new PESO();
                // getPESO returns a fraction, so it is scaled to a percentage. For VK29U, D02202 =
                // 30 and D02302 = 20 give (30+20)/100 = 0.5, shown as 50,00 %.
                double PESO = 100 * myPESO.getPESO(codiceStudio, posizione);
                dettaglio += "<tr><td>- Percentuale delle spese utilizzate per la stima dei compensi\t\t\t\t\t\t\t\t\t</td><td>(G)\t</td><td>  " + nf2.format(PESO) + " %</td></tr>"+
                        "<tr><td>- Maggiori compensi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(H)=(E*F*G)\t</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>"+
                        "</table>"+
                        "</body>"+
                        "</html>"
                ;
            }
            else if (calcolo instanceof IPesoTotaleIncarichi) {
                // The weight is a fraction, so 0.35 is shown as 35,00 %.
                double PESO = 100 * ( (IPesoTotaleIncarichi) calcolo).getPesoTotaleIncarichi();
                dettaglio += "<tr><td>- Percentuale delle spese utilizzate per la stima dei compensi\t\t\t\t\t\t\t\t\t</td><td>(G)\t</td><td>  " + nf2.format(PESO) + " %</td></tr>"+
                        "<tr><td>- Maggiori compensi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(H)=(E*F*G)\t</td><td>€ " + numberFormat.format(indiceNE.getMaggiorRicavo()) + "</td></tr>"+
                        "</table>"+
                        "</body>"+
                        "</html>"
                ;
            }
            else{
                // Without a weight row, the higher compensation is labelled G=(E*F).
                dettaglio += "<tr><td>- Maggiori compensi da normalità economica\t\t\t            \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t</td><td>(G)=(E*F)\t</td><td>€ "+numberFormat.format(indiceNE.getMaggiorRicavo())+"</td></tr>"
                        +"</table></body></html>"
                        ;

            }


            // The key matches the one used for the error button below, so each detail page is
            // paired with its button.
            dettagli.put("CompNegative", dettaglio);
            //Settiamo il Text della JLabelCompNegativeError a seconda del tipo di errore:
            myMP.getJLabelCompNegativeError().setVisible(true);
            // Stays 0 for studies that are not from 2015, 2016 or 2017, so for them the label
            // reports € 0,00.
            double componentiNegativeAlNetto=0;
            if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2015) ) {

                CalcoliQuadroG formuleG = new CalcoliQuadroG(posizione);

                // As for 2016/2017, the label shows the excess of the net value, clamped at zero,
                // over the normal value, as row E does.
                componentiNegativeAlNetto = Math.max(formuleG.getAltreComponentiNegativeNette(posizione), 0)-indiceNE.getValoreNormale();
            } else if (CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2016) ||
                    CodiciStudioService.isStudioEvolutoAnno(codiceStudio, 2017)) {
                componentiNegativeAlNetto = calcolo.getSpese().
                        getAltreComponentiNegativeNette()-indiceNE.getValoreNormale();
            }
            // The message is built with the amount and passed with 60 to spezzaStringaPerJLabel,
            // and the returned string is used as the label text.
            String errTmp = MetodiUtili.spezzaStringaPerJLabel(
                    "Le altre componenti negative sono al di sopra del valore di normalità per € " +
                            numberFormat.format(componentiNegativeAlNetto) + ".", 60);
            myMP.getJLabelCompNegativeError().setText(errTmp);

            ((JButton) myMP.getErrorButtonHash().get("CompNegative")).setVisible(true);



        }
    }

    /**
     * Has no state. It is created only for codes in the PESO list, to pick the calculation for the
     * study code.
     */
    private class PESO{
        public PESO() {
        }
        /**
         * Only VK29U is handled. Any other code throws IllegalArgumentException, which leaves
         * impostaAlert before the detail page is stored.
         */
        public double getPESO(String codiceStudio, Hashtable posizione) throws Exception {
            if (codiceStudio.equalsIgnoreCase("VK29U")) {
                return calcolaPesoVK29U(posizione);
            }
            throw new java.lang.IllegalArgumentException(
                            "getPeso non implementata per " + codiceStudio);
        }

        private double calcolaPesoVK29U(Hashtable posizione) throws Exception {
            // Adds the two declared values and divides by 100, returning a fraction that the
            // caller scales back by 100.
            double PESO = (CalcoliUtili.getDoubleValue("D02202", posizione) + CalcoliUtili.getDoubleValue(
                    "D02302", posizione)) / 100;
            return PESO;

        }

    }
}
