/*
 * Sets the index's anomaly flag (coerente = 1) when its computed value is infinite or strictly
 * above the index's max. A NaN value, or any finite value up to and including max, leaves the flag
 * at 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER_MAX_RESAG_PROF {

	public void applica(Calcolo calcolo, Indice indice) throws Exception {
				
		indice.coerente= 0 ;
		
		if ( Double.isNaN(indice.valoreCalcolato)) {
			indice.coerente= 0 ;
		}
		else if ( Double.isInfinite(indice.valoreCalcolato)) {
			indice.coerente= 1 ;
		}
		else if ( indice.valoreCalcolato > indice.max ) {
			indice.coerente= 1 ;
		}
		else {
			indice.coerente= 0 ;
		}	
	}

}
