package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloPersonalePercentuale extends GericoControllo
{
	/**
	 * Costruttore
         * @param spec_ctrl
         * @param componentiModel
	 */	
    public ControlloPersonalePercentuale(String[] spec_ctrl, Map<String, GericoModel> componentiModel)
    {
        // The tokens after the label are the keys: the first field and then the field that is
        // bounded by it.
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

    public void addModel(NumericModel ndm) 
    {
        super.addModel(ndm);
    }

/**
 * Se il primo campo è valorizzato, il secondo deve essere diverso da zero
 * e non superare il primo moltiplicato per 100
 */	
@Override
public boolean verifica() 
{
    esito = true;
    // The check needs at least two fields: the first and the second in the order given by the
    // spec.
    double id1 = ((NumericModel)listaModel.get(0)).getNumericValue();
    double id2 = ((NumericModel)listaModel.get(1)).getNumericValue();
    // When the first field is 0 nothing is checked. Example: id1 = 3 accepts id2 from non-zero up
    // to 300.
    if (id1 != 0) {
        if (!(id2 == 0)) {
            if (!(id2 <= (id1 * 100))) {
                esito = false;
            }
        } else {
            esito = false;
        }
    }
    return esito;
}
}
