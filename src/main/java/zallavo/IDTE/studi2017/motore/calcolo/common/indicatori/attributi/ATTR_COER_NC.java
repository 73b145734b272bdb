/*
 * Flags an index whose computed value is infinite or falls outside [min, max], provided calcolo's
 * month weighting is nonzero. A zero weighting always leaves the flag at 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER_NC {

	public void applica(Calcolo calcolo, Indice indice) throws Exception {
		
		indice.coerente= 0 ;
		
		double POND = calcolo.getPonderazioneMesi() ;
		
		if ( POND == 0) {
			indice.coerente= 0 ;
		}
		else if ( Double.isInfinite(indice.valoreCalcolato) && POND > 0){
			indice.coerente= 1 ;
		}
		else if ( (indice.valoreCalcolato < indice.min)
				||(indice.valoreCalcolato > indice.max)) {
			indice.coerente= 1 ;
		}   
		else {
			indice.coerente= 0 ;
		}
	}
}
