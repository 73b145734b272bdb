/*
 * Checks that a set of percentage fields adds up to no more than 100. The constructor parses the
 * field codes and the message parameters from spec_ctrl[0] in the same
 * "label*field...%error&param..." layout. verifica sums the numeric values of the registered
 * models and compares the total with 100.
 */
package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloPercentuale2 extends GericoControllo 
{
        public ControlloPercentuale2(String[] spec_ctrl, Map<String, GericoModel> componentiModel) 
        {
            super(spec_ctrl[1],spec_ctrl[3]);
            StringTokenizer strTok = null;   
	
            // Divide lo spec_ctrl grezzo in 2 parti: la condizione, e il messaggio in caso di fallimento della condizione
            strTok = new StringTokenizer(spec_ctrl[0],"%");
            StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"*");
            // il primo token è la label del controllo
            strTok2.nextToken();
            while (strTok2.hasMoreTokens()) 
            {
                addModel(componentiModel.get(strTok2.nextToken()));
            }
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
        }

        /**
         * Overload taking a NumericModel that delegates to the superclass.
         */
        public void addModel(NumericModel ndm) 
        {
            super.addModel(ndm);
        }
       
	/* 
	 * Controlla che la somma dei campi di percentuale NON deve superare il 100
	 *******************************************************************************************/    
        @Override
	public boolean verifica() 
        {
            // somma is an int, so each compound += truncates the running total. Example: 60.5 then
            // 40.4 gives 60, then (int)100.4 = 100, which passes.
            int somma = 0;
            int size = listaModel.size();
            for (int j = 0; j < size; j++) 
            {
                // Each registered model must be a NumericModel, otherwise the cast throws
                // ClassCastException.
                somma += ((NumericModel)listaModel.get(j)).getNumericValue();
            }

            // The bound of 100 is inclusive, and an empty field list sums to 0 and passes.
            if (somma <= 100) 
            {
               esito = true;
            } 
            else 
            {
               esito = false;
            }  

            return esito;
	}
}
