/*
 * Checks a Vector of Double once, at construction, for any NaN or infinite element and stores the
 * answer. isNaN returns that stored flag, so later changes to the vector are not seen.
 */
package zallavo.IDTE.studi2017.motore.common;

import java.util.Vector;

public class GestisciNaN {
 
  
  // Vettore riferimento del processo di elaborazione
  private Vector<Double> vettore = null;

  boolean isNaN = false;


  public GestisciNaN (Vector<Double> v)
  {
    vettore = v;
    isNaN = controllaPresenzaNaN ();
  }
  
  
  private boolean controllaPresenzaNaN()
  {
    double elemento = 0;
    for (int i=0; i < vettore.size(); i++) {
      elemento = vettore.elementAt(i).doubleValue();
      if (Double.isInfinite(elemento) || Double.isNaN(elemento))
        return true;
    }
           
    
    return false;
  }
  
  
  public boolean isNaN ()
  {
    return isNaN;
  }
  
}
