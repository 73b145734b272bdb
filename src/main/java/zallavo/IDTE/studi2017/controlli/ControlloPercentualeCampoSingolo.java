package zallavo.IDTE.studi2017.controlli;

import zallavo.IDTE.studi2017.beansModel.GericoModel;
import zallavo.IDTE.studi2017.beansModel.NonCoerenzaException;
import zallavo.IDTE.studi2017.beansModel.NumericModel;

import java.util.Map;
import java.util.StringTokenizer;

public class ControlloPercentualeCampoSingolo extends GericoControllo
{
	protected String relationalOp;
	// Il valore della percentuale
	protected double value; 
	
	/*******************************************************************************************
	 * Costruttore per i controlli che confrontano un campo con una percentuale di un altro
         * @param spec_ctrl
         * @param componentiModel
         * @throws NonCoerenzaException
	 *******************************************************************************************/	
        public ControlloPercentualeCampoSingolo(String[] spec_ctrl, Map<String, GericoModel> componentiModel) throws NonCoerenzaException
        {
            super(spec_ctrl[1],spec_ctrl[3]);
            StringTokenizer strTok = null;   

            // Divide lo spec_ctrl grezzo in 2 parti: la condizione, e il messaggio in caso di fallimento della condizione
            strTok = new StringTokenizer(spec_ctrl[0],"%");
            // Format: "id*field_op_value*field%error&params". The first field added is the one
            // being compared.
            StringTokenizer strTok2 = new StringTokenizer(strTok.nextToken(),"_");
            StringTokenizer strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
            // il primo token è l'id dello spec_ctrl
            strTok3.nextToken();
            addModel(componentiModel.get(strTok3.nextToken()));
            // Isola il simbolo relazionale es; "<="
            relationalOp = strTok2.nextToken();
            if (!relationalOp.equals("<") && 
                !relationalOp.equals("<=") && 
                !relationalOp.equals(">") && 
                !relationalOp.equals(">=") && 
                !relationalOp.equals("==") && 
                !relationalOp.equals("!=")) 
            {    
                throw (new NonCoerenzaException("Errore nell'operatore relazionale."));
            }
            // I valori possono essere identificatori di campi o il valore della percentuale
            strTok3 = new StringTokenizer(strTok2.nextToken(),"*");
            // Each token that parses as a number overwrites value, so the last one wins; the rest
            // are field keys added after the first one.
            while (strTok3.hasMoreTokens()) 
            {
                String s1 = strTok3.nextToken();
                try 
                {
//                  E' il valore della percentuale
                    value = new Double(s1);
                } 
                catch (NumberFormatException nfe) 
                {
//                  E' un identificatore di campo
                    addModel(componentiModel.get(s1));
                }
            }
            try 
            {
                strTok2 = new StringTokenizer(strTok.nextToken(),"&");
                codiceErrore = strTok2.nextToken();
                while (strTok2.hasMoreTokens()) 
                {
                    StringTokenizer strTok4 = new StringTokenizer(strTok2.nextToken(),"*");
                    String[] campiMsg = new String[strTok4.countTokens()];
                    int size = campiMsg.length;
                    for (int j = 0; j < size; j++) 
                    {
                        campiMsg[j] = strTok4.nextToken();
                    }
                    this.campiMsg.add(campiMsg);
                }
            } 
            catch (Exception e) {}
        }
	
	/**
	 * Effettua il controllo
	 */
        @Override
	public boolean verifica() 
        {
            esito = true;
            // Index 0 is the compared field and index 1 is the base of the percentage. With fewer
            // than two fields an IndexOutOfBoundsException is raised.
            double id = ((NumericModel)listaModel.get(0)).getNumericValue();
            double id1 = ((NumericModel)listaModel.get(1)).getNumericValue();

            // Example: value 20 and base 500 give id2 = 100, so with "<=" the field must be at
            // most 100.
            double id2 = (value * id1) / 100;

            // A NaN or infinite id2 makes every operator fail except "!=", which only checks for
            // equality.
            if (relationalOp.equals("<") && ((id >= id2) || Double.isNaN(id2) || Double.isInfinite(id2)) || 
                relationalOp.equals("<=") && ((id > id2) || Double.isNaN(id2) || Double.isInfinite(id2)) ||
                relationalOp.equals(">") && ((id <= id2) || Double.isNaN(id2) || Double.isInfinite(id2)) ||
                relationalOp.equals(">=") && ((id < id2) || Double.isNaN(id2) || Double.isInfinite(id2)) ||
                relationalOp.equals("==") && ((id != id2) || Double.isNaN(id2) || Double.isInfinite(id2)) ||
                (relationalOp.equals("!=") && (id2 == id))) 
            {
                esito = false;
            }
            return esito;
        }
}
