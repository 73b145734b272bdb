package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;

public final class ControlloNQuadriMultipliQMInOR extends ControlloNQuadriMultipliQM
{
/*******************************************************************************************
 * Conta i quadri multipli in cui almeno uno dei campi indicati è valorizzato
 * e confronta il numero ottenuto con il valore di confronto.
 *******************************************************************************************/
    public ControlloNQuadriMultipliQMInOR(String[] spec_ctrl,Map<String, GericoModel> componentiModel) throws NonCoerenzaException 
    {
        super(spec_ctrl,componentiModel);
    }
    
    /*******************************************************************************************
     * Controlla
     * @return l'esito del controllo
     *******************************************************************************************/    
    @Override
    public boolean verifica() 
    {
        // listaModel is emptied on every run, just as in the AND variant.
        esito = false;
        listaModel.clear();
        numeroQuadriMultipli = (int)((NumericModel)componentiModel.get("B00001")).getNumericValue();
        int nQuadri = 0;
        // componentiModel deve contenere i vectors dei componenti di ogni quadro nella sequenza in cui devono essere verificati
        for (int i = 0; i < numeroQuadriMultipli; i++) 
        {
            for (int j = 0; j < codiciQuadroMultiplo.size(); j++) 
            {
                String app = "";
                // L'identificativo del quadro multiplo; es: scegli B00110 fra B00110...B00115
                int pos = Integer.parseInt(codiciQuadroMultiplo.elementAt(j).substring(1,4)); 
                pos += (i * numeroCampiQuadro);
                if (pos <= 9) 
                {
                    app = "00" + String.valueOf(pos);
                } 
                else 
                if (pos <= 99) 
                {
                    app = "0" + String.valueOf(pos);
                } 
                else 
                {
                    app = String.valueOf(pos);
                }
                app = "B" + app + codiciQuadroMultiplo.elementAt(j).substring(4,6);
 
                // basta che 1 campo del quadro non sia di default per verificare il quadro
                if (!(componentiModel.get(app).isDefaultValue())) 
                {
                    nQuadri++;
                    break;
                }
            }
        }
        
        // Determina tutte le possibili situazioni di uscita dell'anomalia
        if ((relationalOp.equals("<") && (nQuadri < confronto)) || 
            (relationalOp.equals("<=") && (nQuadri <= confronto)) ||
            (relationalOp.equals(">") && (nQuadri > confronto)) ||
            (relationalOp.equals(">=") && (nQuadri >= confronto)) ||
            (relationalOp.equals("==") && (nQuadri == confronto)) ||
            (relationalOp.equals("!=") && (nQuadri != confronto))) 
        {
           esito = true;
        }
        return esito;
    }
}
