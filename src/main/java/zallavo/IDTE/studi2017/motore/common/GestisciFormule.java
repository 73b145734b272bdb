/*
 * Parses an expression string into numbers, field references and the tokens + - * / ( ), pushing
 * each in order onto an ExpressionStack that evaluates as it goes. It then pushes EndExp and
 * returns the folded value. Field references are resolved through CalcoliUtili.getDoubleValue
 * against hashCampi. Null or blank input returns 0 without parsing; a syntax error, an unknown
 * character or a failed lookup ends in an Exception.
 */
package zallavo.IDTE.studi2017.motore.common;

import zallavo.IDTE.studi2017.libreria.gerico.GericoConstants;

import java.util.Hashtable;

public class GestisciFormule implements GericoConstants
{
	public static double calcolaEspressione (String exp, Hashtable hashCampi) throws Exception
    {
        int         i;
        char        c;
        double      val = 0;
        boolean     sw;
        
        if (exp == null)
        	return 0;
        
        exp = exp.trim(); 
		if(exp.equals(""))        	
        	return 0;
        
        ExpressionStack s = new ExpressionStack ();
        
        for (i = 0; i < exp.length (); i++)
        {
            c = exp.charAt (i);
            if (Character.isDigit (c))
            {
                StringBuffer    num = new StringBuffer (10);
                
                num.append (c);
                sw = false;
                // Consumes digits and at most one comma, advancing i to the last character of the
                // number so the outer i++ lands on the next token: in "12,5+1", i goes from 0 to 3
                // and '+' is read next.
                for (int k = i + 1; k < exp.length (); k++)
                {
                    c = exp.charAt (k);
                    // The comma is the decimal separator; a second comma ends the number and is
                    // then rejected as an invalid character, so "1,2,3" throws.
                    if (Character.isDigit (c) || (c == ',' && !sw))
                    {
                        num.append (c);
                        if (c == ',')
                            sw = true;
                        i++;
                    }
                    else
                        break;
                }
                if (i < exp.length () && Character.isLetter(exp.charAt(i)))
                	throw new Exception ("Espressione errata");
                try
                {
                    // The comma becomes a dot for Double.parseDouble, so "3,5" becomes 3.5, and a
                    // trailing comma as in "3," parses as 3.0.
                    String s1 = num.toString().replace(',','.');
                    s.push (new Value (Double.parseDouble(s1)));
                }
                catch (NumberFormatException nfe)
                {
                	throw new Exception ("Espressione errata");
                }
                catch (Exception ex)
                {                	
                    throw new Exception ("Espressione errata");                    
                }
            }
            else if (Character.isLetter(c))
            {
            	// Un campo e' una lettera seguita da 5 cifre
            	StringBuffer tokenCampo = new StringBuffer(6);
            	tokenCampo.append(c);
            	int k;
            	// Requires exactly five digits after the letter; running off the end or meeting a
            	// non-digit throws, and the latter reports the character position.
            	for(k = 1; k <= 5; k++) {            		
            		
            		if(i+k >= exp.length()) {
            			throw new Exception ("Espressione errata");
            		}
            		
            		c = exp.charAt(i+k);        				    		        				            		        			
            		if(Character.isDigit(c))
            			tokenCampo.append(c);
            		else {
            			throw new Exception ("Espressione errata"+": carattere "+(i+k));
            		}
				}
            	
            	// After the loop k is 6, so i moves to the fifth digit and the outer i++ continues
            	// after the field.
            	i = i+k-1;
                
                // A field must not run into further digits or letters, so "A123456" and "A12345B"
                // are rejected while "A12345+1" is accepted.
                if(i+1 < exp.length() && (Character.isDigit(exp.charAt(i+1)) || Character.isLetter(exp.charAt(i+1)) ) ) {
                	throw new Exception ("Espressione errata");
                }
                
                try
                {
                    // Any failure in the lookup is rethrown with the field name, replacing the
                    // original exception.
                    val = CalcoliUtili.getDoubleValue(tokenCampo.toString(), hashCampi);                    
                }
                catch (Exception ex) 
                {
                	// Riscontrato problema durante la lettura del campo
                    throw new Exception( "Errore durante la lettura del valore del campo " + tokenCampo.toString());                    
                }
                try {
                    s.push (new Value (val));
                }
                catch (Exception ex)
                {
                    throw new Exception ("Espressione errata");
                }
            }
            else if (c == '+' || c == '-' || c == '*' || c == '/')
            {
                try
                {
                    s.push (new Operator (c));
                }                
                catch (Exception ex)
                {                	
                    throw new Exception ("Espressione errata");
                }                
            }
            else if (c == '(' || c == ')')
            {
                try
                {
                    s.push (new Parenth (c));
                }                
                catch (Exception ex)
                {                	
                	throw new Exception ("Espressione errata");
                } 
                
            }
            else if (c == ' ' || c == '\t')
            {
                continue;
            }
            else
            {
				// A dot, a comma not inside a number, or any other symbol ends up here, so
				// decimals must use a comma.
				throw new Exception ("Espressione errata: carattere non valido");	
            }
        }
        try
        {
            s.push (new EndExp());
        }        
        catch (Exception ex)
        {        	
            throw new Exception ("Espressione errata: carattere non valido"); 
        }
        // After EndExp the stack holds one value, which pop returns.
        return (s.pop());
    }

}
