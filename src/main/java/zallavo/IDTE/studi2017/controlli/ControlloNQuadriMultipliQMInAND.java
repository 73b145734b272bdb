package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;

public final class ControlloNQuadriMultipliQMInAND extends ControlloNQuadriMultipliQM
{
/*******************************************************************************************
 * Conta i quadri multipli in cui tutti i campi indicati sono valorizzati
 * e confronta il numero ottenuto con il valore di confronto.
 *******************************************************************************************/
    public ControlloNQuadriMultipliQMInAND(String[] spec_ctrl,Map<String,GericoModel> componentiModel) throws NonCoerenzaException 
    {
        super(spec_ctrl, componentiModel);
    }
    
    /*******************************************************************************************
     * Controlla
     * @return l'esito del controllo
     *******************************************************************************************/    
    @Override
    public boolean verifica() 
    {
        // listaModel is emptied, so after the first run it no longer holds the models collected by
        // the constructor.
        esito = false;
        listaModel.clear();
        numeroQuadriMultipli = (int)((NumericModel)componentiModel.get("B00001")).getNumericValue();
        int nQuadri = 0;
        // componentiModel deve contenere i vectors dei componenti di ogni quadro nella sequenza in cui devono essere verificati
        for (int i = 0; i < numeroQuadriMultipli; i++) 
        {
            // A frame counts only if none of its listed fields is at the default value; the first
            // default field stops the check for that frame.
            boolean found = true;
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
                // The suffix takes characters 4 and 5, so codes shorter than 6 characters raise
                // StringIndexOutOfBoundsException.
                app = "B" + app + codiciQuadroMultiplo.elementAt(j).substring(4,6);
 
                // se il campo è di default il quadro non può esser verificato
                if (componentiModel.get(app).isDefaultValue()) 
                {
                    found = false;
                    break;
                }
            }
            if (found) 
            {
                nQuadri++;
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
