/*
 * Passes when at least one listed field holds a non-default value. Field codes follow the type
 * token in the first '%' segment; the part after '%' gives the error code and the '*'-split
 * message fields.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloEsistenza extends GericoControllo{

    public ControlloEsistenza(String[] spec_ctrl, Map<String,GericoModel> componentiModel ){
        super(spec_ctrl[1],spec_ctrl[3]);
        StringTokenizer strTok = new StringTokenizer(spec_ctrl[0], "%");
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(), "*");
        strTok2.nextToken();  //scarto il tipo controllo
        // Each code after the type is looked up and handed to addModel.
        while(strTok2.hasMoreTokens()) {
            addModel(componentiModel.get(strTok2.nextToken()));
        }

        // A missing or malformed error part is ignored silently.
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
        }catch(Exception ex) {}
        return;
    }

    /**
     * Se anche uno solo non è default la verifica è vera.
     */

    public boolean verifica(){
        // Null entries are skipped; an empty list or all-default fields give false, and the first
        // non-default field ends the scan with true.
        esito = false;
        int size = listaModel.size();
        for (int j=0; j<size; j++){
            GericoModel gm =  listaModel.get(j);
            if (gm!=null){
                esito = !gm.isDefaultValue();
                if (esito){
                    break;
                }
            }
        }
        return esito;
    }
}
