package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloPercentuale extends GericoControllo
{
	/**
	 * Costruttore
         * @param spec_ctrl
         * @param componentiModel
	 */	
	public ControlloPercentuale(String[] spec_ctrl, Map<String, GericoModel> componentiModel) 
        {
		// Each token after the label is the key of a field whose value counts toward the sum.
		super(spec_ctrl[1],spec_ctrl[3]);
		StringTokenizer strTok = null;   
	
		// Divide lo spec_ctrl grezzo in 2 parti: la condizione, e il messaggio in caso di fallimento della condizione
		strTok = new StringTokenizer(spec_ctrl[0],"%");
		StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"*");
		// il primo token è la label del controllo
		strTok2.nextToken();
		while (strTok2.hasMoreTokens()) {
			addModel(componentiModel.get(strTok2.nextToken()));
		}
		try {
			strTok2 = new StringTokenizer(strTok.nextToken(),"&");
			codiceErrore = strTok2.nextToken();
			while (strTok2.hasMoreTokens()) {
				StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
				String[] campiMsg = new String[strTok3.countTokens()];
				int size = campiMsg.length;
				for (int j = 0; j < size; j++) {
					campiMsg[j] = strTok3.nextToken();
				}
				this.campiMsg.add(campiMsg);
			}
		} catch (Exception e) {}
	}

    /**
     * This overload is not the one called by the constructor, which passes GericoModel and
     * therefore uses the superclass method.
     */
    public void addModel(NumericModel ndm) 
    {
	super.addModel(ndm);
    }
        
	/**
	 * Controlla che la somma dei campi debba fare 100
	 */	
    @Override
    public boolean verifica() 
    {
        int somma = 0;
        int size = listaModel.size();
        for (int j = 0; j < size; j++) 
        {
            // The sum is an int: adding a double truncates it on every step, so 33.5 + 66.5 gives
            // 33 + 99 = 99 and not 100.
            somma += ((NumericModel)listaModel.get(j)).getNumericValue();
        }

        // The requirement is exactly 100; with an empty list the sum is 0 and the check fails.
        if (somma == 100) 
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
