/*
 * Picks a RICAVI variant by study code through reflection: the upper-cased code is appended to
 * RICAVI's qualified name, and if no such class exists RICAVI itself is used.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class RICAVIService {

  String codiceStudio = "";

  public RICAVIService(String codiceStudio) {
    // A null code throws NullPointerException here.
    this.codiceStudio = codiceStudio.toUpperCase();
  }

  public IRicaviService getRICAVIClass(Hashtable posizione) throws Exception {
    return reflectionObjRICAVI(posizione);
  }
  
  private IRicaviService reflectionObjRICAVI(Hashtable posizione) throws Exception {
    StringBuilder sb = new StringBuilder("zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI");
    sb.append(this.codiceStudio);
    Class c = null;
    try {
      c = Class.forName(sb.toString());
    } catch (ClassNotFoundException classNotFoundException) {
      c = Class.forName("zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili.RICAVI");    
    }
    // The chosen class needs a public constructor taking a Hashtable and must implement
    // IRicaviService, or getConstructor or the cast throws.
    Constructor co = c.getConstructor(Hashtable.class);
    IRicaviService ricaviObj = (IRicaviService) co.newInstance(posizione);
    return ricaviObj;  
  }
  
  /**
   * Each call builds a new instance, and the double result is autoboxed.
   */
  public Double getRICAVI(Hashtable posizione) throws Exception {
    IRicaviService iRicavi = reflectionObjRICAVI(posizione);
    double ricavi = iRicavi.getRICAVI();
    return ricavi;
  }
  
  public Double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio(Hashtable posizione) throws Exception {    
    IRicaviService iRicavi = reflectionObjRICAVI(posizione);
    double aggi = iRicavi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
    return aggi;
  }
}
