/*
 * Passes the map to NumeroAddettiVG77U_VG79U, which does all reading and calculation.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

public class NumeroAddettiVG77U extends NumeroAddettiVG77U_VG79U{  
    
    public NumeroAddettiVG77U(Hashtable posizione) throws Exception {
    	super(posizione);        
    }
}
