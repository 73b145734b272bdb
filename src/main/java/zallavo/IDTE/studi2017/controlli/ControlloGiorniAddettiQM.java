/*
 * Checks that a sum of day fields does not exceed 365 times a computed number of employees. The
 * constructor parses the spec by character positions into a '+' sum expression over field codes, a
 * particularity key, an error code and message fields. verifica loads a study-specific Calcolo
 * class by reflection and asks it for the employee-count formula matching the particularity. It
 * then evaluates the sum with the calculator's parser and compares the two.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.libreria.gerico.studio.StudioDiSettore;
import zallavo.IDTE.studi2017.libreria.gerico.utility.FiltroPosizione;
import zallavo.IDTE.studi2017.modelSession.Posizione;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.INumeroAddetti;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Verifica che la somma dei campi indicati non superi 365 giorni per il numero di addetti.
 *
 * Specifica: ...|CampoControllato1+CampoControllato2+...+CampoControllatoN|particolarita%CodiceErrore&campiMsg&...
 */

public class ControlloGiorniAddettiQM extends GericoControllo{

    private Posizione mPosizione;
    private String mParticolarita;
    private String mEspressioneSommaCampiB;

    public ControlloGiorniAddettiQM(String[] spec_ctrl, Posizione posizione){
        super(spec_ctrl[1], spec_ctrl[3]);
        mPosizione = posizione;
        Map<String, GericoModel> componentiModel = posizione.getCampi();

        // The spec needs two '|', then '%' and then '&'; otherwise substring throws. Example:
        // "X|B001+B002|P1%E01&a*b" gives expression "B001+B002", particularity "P1", code "E01"
        // and one message array {"a","b"}.
        int indexInizioCampiControllati = spec_ctrl[0].indexOf("|");
        int indexFineCampiControllati = spec_ctrl[0].lastIndexOf("|");

        mEspressioneSommaCampiB = spec_ctrl[0].substring(indexInizioCampiControllati + 1, indexFineCampiControllati);

        // Each operand is looked up as a field; the full string is kept for the parser, which
        // resolves the operands through the symbol map.
        String[] campiControllatiSplit = mEspressioneSommaCampiB.split("\\+");

        for(String campoControllato:campiControllatiSplit){
            addModel(componentiModel.get(campoControllato));
        }

        int indexInizioCodiceErrore = spec_ctrl[0].indexOf("%");

        mParticolarita = spec_ctrl[0].substring(indexFineCampiControllati + 1, indexInizioCodiceErrore);

        int  indexInizioCampiMsg = spec_ctrl[0].indexOf("&");

        codiceErrore = spec_ctrl[0].substring(indexInizioCodiceErrore + 1,indexInizioCampiMsg);

        String parteMessaggio = spec_ctrl[0].substring(indexInizioCampiMsg+1);
        String[] tokensCampiMsg = parteMessaggio.split("&");

        for(String tokenCampiMsg:tokensCampiMsg){
            // The pattern "\\*" matches a literal asterisk.
            String[] campiMsg =  tokenCampiMsg.split("\\" + "*");
            this.campiMsg.add(campiMsg);
        }
    }

    public boolean verifica(){
        StudioDiSettore studioDiSettore = mPosizione.getStudioDiSettore();
        // The upper-cased study code is appended to "Calcolo" in package adreg; that class must
        // offer a public constructor taking a Hashtable.
        String codiceStudio = studioDiSettore.getCodiceStudio().toUpperCase();

        try {

            Hashtable hashcampiPerMotore = mPosizione.creaHashtablePerMotore();
            FiltroPosizione filtro = FiltroPosizione.getInstance(studioDiSettore);

            if(filtro!=null){

                // When a filter exists for the study, it rewrites the field table before the
                // calculator sees it.
                hashcampiPerMotore = filtro.filtraCampi(hashcampiPerMotore);
            }

            StringBuffer sbClasseCalcolo = new StringBuffer("zallavo.IDTE.studi2017.motore.calcolo.adreg");
            sbClasseCalcolo.append(".Calcolo");
            sbClasseCalcolo.append(codiceStudio);

            Class c = Class.forName(sbClasseCalcolo.toString());
            Constructor co = c.getConstructor(Hashtable.class);
            Calcolo calcolo = (Calcolo)co.newInstance(hashcampiPerMotore);

            // The particularity selects which employee-count formula the calculator returns.
            INumeroAddetti numeroAddetti =  calcolo.getNumeroAddetti(mParticolarita);
            double numAdd = numeroAddetti.getNumeroAddetti(calcolo);


            Map<String, Object> mappaSimboliValori = new HashMap<String, Object>();
            Iterator<GericoModel> listaModelIterator = listaModel.iterator();
            while(listaModelIterator.hasNext()){
                GericoModel gm = listaModelIterator.next();
                String codice = gm.getCode();
                String szValore = gm.getFormattedValue();
                // Each formatted value must parse as a BigDecimal, keyed by the model's code;
                // otherwise the exception ends the check.
                BigDecimal bdValore = new BigDecimal(szValore);
                mappaSimboliValori.put(codice, bdValore);
            }

            BigDecimal bdSommaCampiB = calcolo.getParserMatematico().calcola(mappaSimboliValori, mEspressioneSommaCampiB);
            double sommaCampiB = bdSommaCampiB.doubleValue();

            // Example: numAdd 1.5 gives a limit of 547.5 days, so a sum of 500 passes and 600
            // fails.
            esito = sommaCampiB <= 365 * numAdd;
        }
        catch (Exception e) {
            // On any failure the trace is printed and esito keeps whatever value it had before the
            // call.
            e.printStackTrace();
        }

        return esito;
    }
}
