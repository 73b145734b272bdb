/*
 * Runs a conditional check on each row of a repeated block of fields, and passes if any row meets
 * both conditions. The block count comes from the numeric field B00001. For each block, the
 * template field codes are shifted to that block's position and substituted into an "if"
 * specification and a "then" specification. Both are then built into checks with
 * ManagerCostruzione. The "then" check runs only when the "if" check holds, and the first block
 * where both hold ends the scan. With zero blocks the check fails and B00001 is reported as the
 * field involved.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;
import zallavo.IDTE.studi2017.controlli.building.ManagerCostruzione;
import zallavo.IDTE.studi2017.modelSession.Posizione;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Gestisce controlli del tipo: condizionato sul singolo
 * quadro multiplo, se sul quadro multiplo è
 * presente allora sotto deve esistere.
 * Specifica:
 * tipo*numeroCampiQuadro*codiciQuadroMultiplo^spec_if^spec_then^codiceErrore&campiMsg
 */


public class ControlloCondizionatoSingoloQM extends GericoControllo{

    /**
     * Stride between blocks: block i's codes are the template position plus i times this value.
     */
    private int numeroCampiQuadro = 0;
    private int numeroQuadriMultipli = 0;
    private Map<String,GericoModel> componentiModel = null;
    /**
     * Template codes from the first '^' segment, after the type and the count; characters 1 to 3
     * are the position and characters 4 to 5 the suffix.
     */
    private Vector<String> codiciQuadroMultiplo = null;
    private String spec_if = "";
    private String spec_then = "";
    private GericoControllo gc_if;
    private GericoControllo gc_then;

    private Posizione mPosizione = null;


    public ControlloCondizionatoSingoloQM(String[] spec_ctrl, Posizione posizione) throws NonCoerenzaException{
        super(spec_ctrl[1],spec_ctrl[3]);
        this.mPosizione = posizione;
        Map<String,GericoModel> componentiModel = posizione.getCampi();
        this.componentiModel = componentiModel;
        codiciQuadroMultiplo = new Vector<String>();
        StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "^");
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
        strTok2.nextToken();  //scarto il tipo controllo
        numeroCampiQuadro = Integer.parseInt(strTok2.nextToken()); //numero campi nel quadro ad esempio Quadro Q02 campi 47.
        // B00001 must be present as a NumericModel, otherwise the constructor fails here.
        NumericModel nmNumeroQuadriMultipli =  (NumericModel) this.componentiModel.get("B00001");
        numeroQuadriMultipli = (int)nmNumeroQuadriMultipli.getNumericValue();
        // The '^' segments are read in order: type, count and codes first, then the if spec, the
        // then spec and finally the error part.
        spec_if = strTok.nextToken();
        spec_then = strTok.nextToken();
        while(strTok2.hasMoreTokens()) {
            String tok = strTok2.nextToken();
            codiciQuadroMultiplo.addElement(tok);
        }
        for (int i=0; i < numeroQuadriMultipli; i++) {
            for(int j=0; j < codiciQuadroMultiplo.size(); j++) {
                String app ="";
                // Example: template "B00301" with 47 fields per block, block i=2: pos = 3 + 2*47 =
                // 97, padded to "097", giving "B09701".
                int pos = Integer.parseInt(codiciQuadroMultiplo.elementAt(j).substring(1,4));
                pos+=i*numeroCampiQuadro;
                // Pads to three digits; a position above 999 keeps four digits and yields a longer
                // code.
                if(pos<=9)
                    app = "00" + String.valueOf(pos);
                else if(pos<=99)
                    app = "0" + String.valueOf(pos);
                else
                    app = String.valueOf(pos);
                app = "B" + app + codiciQuadroMultiplo.elementAt(j).substring(4,6);
                // This fills listaModel only for the initial state; verifica clears it and
                // rebuilds it from the current count.
                listaModel.add(this.componentiModel.get(app));
            }
        }
        // Any failure while reading the error part is swallowed, leaving codiceErrore and campiMsg
        // unchanged.
        try {
            // Only the text before any '%' in the fourth segment is used; its first '&' token is
            // the error code and each later token, split on '*', becomes one message-field array.
            strTok = new StringTokenizer(strTok.nextToken(), "%");
            strTok2 = new StringTokenizer(strTok.nextToken(), "&");
            codiceErrore = strTok2.nextToken();
            while(strTok2.hasMoreTokens()) {
                StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(), "*");
                String[] campiMsg = new String[strTok3.countTokens()];
                for(int j=0; j<campiMsg.length; j++)
                    campiMsg[j] = strTok3.nextToken();
                this.campiMsg.add(campiMsg);
            }
        }
        catch(Exception ex) {}
        return;
    }

    public boolean verifica() {

        // Resetting both means fields from an earlier, larger block count don't linger in the
        // report.
        esito = false;
        listaModel.clear();
        // Re-reading the count picks up blocks added or removed since construction.
        NumericModel nmNumeroQuadriMultipli =  (NumericModel) componentiModel.get("B00001");
        numeroQuadriMultipli = (int)nmNumeroQuadriMultipli.getNumericValue();
        for (int i=0; i < numeroQuadriMultipli; i++){
            /** Al controllo vengono passati i campi relativi alla riga i-esima del quadro multiplo relativo **/
            String spec_if_tmp = spec_if;
            String spec_then_tmp = spec_then;

            for(int j=0; j < codiciQuadroMultiplo.size(); j++) {
                String app ="";
                int pos = Integer.parseInt(codiciQuadroMultiplo.elementAt(j).substring(1,4));
                pos+=i*numeroCampiQuadro;
                if(pos<=9)
                    app = "00" + String.valueOf(pos);
                else if(pos<=99)
                    app = "0" + String.valueOf(pos);
                else
                    app = String.valueOf(pos);
                app = "B" + app + codiciQuadroMultiplo.elementAt(j).substring(4,6);
                listaModel.add(componentiModel.get(app));
                // replaceAll treats the template code as a regular expression; every occurrence in
                // the spec is rewritten to this block's code.
                spec_if_tmp = spec_if_tmp.replaceAll(codiciQuadroMultiplo.elementAt(j), app);
                spec_then_tmp = spec_then_tmp.replaceAll(codiciQuadroMultiplo.elementAt(j), app);
            }
            try{
                // Builds the sub-checks per block; if building fails the error is only printed,
                // and the block is skipped.
                String spec_contr_if[] = {spec_if_tmp, nomeQuadro, "", tipoRecord.getTipoRecord()};
                ManagerCostruzione managerCostruzione = new ManagerCostruzione();
                gc_if = managerCostruzione.costruisci(spec_contr_if, mPosizione);
                String spec_contr_then[] = {spec_then_tmp, nomeQuadro, "", tipoRecord.getTipoRecord()};
                gc_then = managerCostruzione.costruisci(spec_contr_then, mPosizione);
            }
            catch(Exception nEx){
                nEx.printStackTrace();
                continue;
            }

            // When the condition is false, esito stays false for this block and the loop moves on.
            gc_if.verifica();
            if(gc_if.getEsito()) {
                gc_then.verifica();
                esito = gc_then.getEsito();
            }

            // The first passing block stops the scan, so listaModel holds fields only up to that
            // block.
            if (esito) break;
        }
        // With no blocks the loop never runs, so the check fails and the count field itself is
        // reported.
        if(numeroQuadriMultipli == 0){
            esito = false;
            listaModel.add(componentiModel.get("B00001"));

        }
        return esito;
    }
}
