/*
 * Checks that a block of fields is entirely unfilled. The constructor parses spec_ctrl[0] as
 * "label*field*field...%error&param*param...", registering each field's model and collecting the
 * message parameters. verifica returns true only when every registered model reports its default
 * value.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloNonEsistenzaBlocco extends GericoControllo
{
	/*******************************************************************************************
	 * Costruttore
         * @param spec_ctrl
         * @param componentiModel
	 *******************************************************************************************/	
    public ControlloNonEsistenzaBlocco(String[] spec_ctrl, Map<String,GericoModel> componentiModel)
    {
        // The superclass receives spec_ctrl[1] and spec_ctrl[3], and spec_ctrl[0] is parsed here.
        super(spec_ctrl[1],spec_ctrl[3]);
        StringTokenizer strTok = null;   

        // Divide lo spec_ctrl grezzo in 2 parti: la condizione, e il messaggio in caso di fallimento della condizione
        strTok = new StringTokenizer(spec_ctrl[0],"%");
        // Works only on the condition part before the first "%".
        StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"*");
        // il primo token è la label del controllo
        strTok2.nextToken();
        while (strTok2.hasMoreTokens()) 
        {
            addModel(componentiModel.get(strTok2.nextToken()));
        }
        // If there is no "%" part, nextToken throws and the empty catch leaves codiceErrore and
        // the message parameters unset.
        try 
        {
            strTok2 = new StringTokenizer(strTok.nextToken(),"&");
            codiceErrore = strTok2.nextToken();
            while (strTok2.hasMoreTokens()) 
            {
                // Each "&" group becomes one array split on "*"; for example "A*B" gives
                // {"A","B"}.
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
    }
   
	/*******************************************************************************************
         * Controlla che tutti i campi siano di default
	 * @return l'esito del controllo
	 *******************************************************************************************/    
    @Override
    public boolean verifica() 
    {
        boolean esitoSingolo = false;
        esito = false;
        int cont = 0;  
        // With no registered fields, size and cont are both 0, so the check returns true.
        int size = listaModel.size();
        for (int j = 0; j < size; j++) 
        {
            esitoSingolo = (listaModel.get(j)).isDefaultValue();
            if (esitoSingolo) 
            {
                cont++;
            }
        }
        // Every model must be at its default; a single filled field makes cont smaller than size.
        if (cont == size) 
        {
            esito = true;
        }
        return esito;
    }
}
