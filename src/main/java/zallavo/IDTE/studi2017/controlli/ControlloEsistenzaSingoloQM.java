/*
 * Checks field existence across the rows of a repeated block whose count is read from B00001. With
 * control code CEQMO or WEQMO it passes if any listed field in any block is non-default. With any
 * other code it passes if some block has all its listed fields non-default. Template codes are
 * shifted by the block stride for each block, and verifica re-reads the count on every call. With
 * zero blocks the check fails and reports B00001.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ControlloEsistenzaSingoloQM extends GericoControllo{

    private int numeroCampiQuadro = 0;
    private int numeroQuadriMultipli = 0;
    private Map<String,GericoModel> componentiModel = null;
    private Vector<String> codiciQuadroMultiplo = null;
    /**
     * Kept from the spec's first token; it selects between the any-field mode and the all-fields
     * mode in verifica.
     */
    private String codiceControllo = "";
    /**
     * 	Con CEQMO o WEQMO basta un campo diverso dal default,
     * 	altrimenti i campi elencati devono essere tutti diversi dal default.
     * 	Specifica: CODCONTR*numeroCampiQuadro*codiciQuadroMultiplo%codiceErrore&campiMsg
     */

    public ControlloEsistenzaSingoloQM(String[] spec_ctrl, Map<String,GericoModel> componentiModel ) throws NonCoerenzaException {
        super(spec_ctrl[1],spec_ctrl[3]);
        this.componentiModel = componentiModel;
        codiciQuadroMultiplo = new Vector<String>();
        StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
        codiceControllo = strTok2.nextToken();  //tipo controllo
        numeroCampiQuadro = Integer.parseInt(strTok2.nextToken()); //numero campi nel quadro ad esempio Quadro Q02 campi 47.
        // B00001 must be present as a NumericModel; this count only shapes the constructor's
        // initial listaModel.
        NumericModel nmNumeroQuadriMultipli =  (NumericModel) this.componentiModel.get("B00001");
        numeroQuadriMultipli = (int)nmNumeroQuadriMultipli.getNumericValue();
        while(strTok2.hasMoreTokens()) {
            String tok = strTok2.nextToken();
            codiciQuadroMultiplo.addElement(tok);
        }
        for (int i=0; i < numeroQuadriMultipli; i++){
            for(int j=0; j < codiciQuadroMultiplo.size(); j++) {
                String app ="";
                // Example: template "B01203" with 47 fields per block, block i=1: 12 + 47 = 59,
                // padded to "059", giving "B05903".
                int pos = Integer.parseInt(codiciQuadroMultiplo.elementAt(j).substring(1,4));
                pos+=i*numeroCampiQuadro;
                if(pos<=9)
                    app = "00" + String.valueOf(pos);
                else if(pos<=99)
                    app = "0" + String.valueOf(pos);
                else
                    app = String.valueOf(pos);
                app = "B" + app + codiciQuadroMultiplo.elementAt(j).substring(4,6);
                listaModel.add(this.componentiModel.get(app));
            }
        }
        // After '%', the first '&' token is the error code and each later token, split on '*', is
        // one message array; failures here are ignored.
        try {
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
        esito = false;
        // listaModel is rebuilt on each call, so it lists the fields actually examined under the
        // current block count.
        listaModel.clear();
        NumericModel nmNumeroQuadriMultipli =  (NumericModel) componentiModel.get("B00001");
        numeroQuadriMultipli = (int)nmNumeroQuadriMultipli.getNumericValue();
        // con CEQMO o WEQMO basta un campo valorizzato
        if(codiceControllo.equals("CEQMO") || codiceControllo.equals("WEQMO") ){
            for (int i=0; i < numeroQuadriMultipli; i++){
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
                    // Every field of a block is added before the block's result is checked,
                    // including fields after the first non-default one.
                    listaModel.add( componentiModel.get(app));
                    // sufficiente che uno sia diverso dal default
                    if (!componentiModel.get(app).isDefaultValue()){
                        // Once set, esito stays true for the rest of the scan, and the loop stops
                        // after the current block.
                        esito = true;
                    }
                }
                // ho trovato un vero
                if(esito)	break;			// non voglio più cicli spreco di risorse
            }
        }else {
            // Starts true for each block and is reset only when a field is default.
            esito = true;
            for (int i=0; i < numeroQuadriMultipli; i++){
                // Reset per block, so only the block being examined decides; one passing block is
                // enough.
                esito = true;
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
                    listaModel.add( componentiModel.get(app));
                    // tutti i campi devono risultare assegnati.
                    if (componentiModel.get(app).isDefaultValue()){
                        // A single default field fails this block, but the scan continues with the
                        // next block.
                        esito = false;
                    }
                }
                // riga con tutti i campi assegnati
                if(esito)
                    break;
            }
        }
        // In all-fields mode esito was set true before an empty loop, so this override is what
        // makes a zero count fail.
        if(numeroQuadriMultipli == 0){
            esito = false;
            listaModel.add(componentiModel.get("B00001"));

        }
        return esito;
    }
}
