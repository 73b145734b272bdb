package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloRange extends GericoControllo
{
        long minimo;
        long massimo;
        
	/**
	 * Costruttore del controllo che il valore del campo sia compreso fra minimo e massimo.
         * @param spec_ctrl
         * @param componentiModel 
	 */	
    public ControlloRange(String[] spec_ctrl, Map<String, GericoModel> componentiModel) 
    {
        super(spec_ctrl[1],spec_ctrl[3]);
        StringTokenizer strTok = null;   

        // Divide lo spec_ctrl grezzo in 2 parti: la condizione, e il messaggio in caso di fallimento della condizione
        strTok = new StringTokenizer(spec_ctrl[0],"%");
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"*");
        // il primo token è la label del controllo
        strTok2.nextToken();
        // Format: "label*field*min*max%error&params"; the bounds are long and inclusive.
        addModel(componentiModel.get(strTok2.nextToken()));
        minimo = Long.parseLong(strTok2.nextToken());
        massimo = Long.parseLong(strTok2.nextToken());
        try 
        {
            strTok2 = new StringTokenizer(strTok.nextToken(),"&");
            codiceErrore = strTok2.nextToken();
            while (strTok2.hasMoreTokens()) 
            {
                StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
                String[] campiMsg = new String[strTok3.countTokens()];
                int size = campiMsg.length;
                for (int j = 0; j < size; j++) 
                {
                    campiMsg[j] = strTok3.nextToken();
                }
                this.campiMsg.add(campiMsg);
            }
        } 
        catch (Exception e) {}
        // verifica runs already in the constructor, so a non-integer value in the field makes
        // construction fail.
        verifica();
    }

    /* 
    * Controlla che il valore del campo sia compreso fra minimo e massimo
    */	
    @Override
    public boolean verifica() 
    {
        // The formatted value must be a plain integer: separators or decimals raise
        // NumberFormatException.
        long value = Long.parseLong(listaModel.get(0).getFormattedValue());
        esito = ((value >= minimo) && (value <= massimo));
        return esito;
    }
}
