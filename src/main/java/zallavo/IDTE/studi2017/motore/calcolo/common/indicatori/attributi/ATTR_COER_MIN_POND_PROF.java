/*
 * Sets the minimum anomaly flag only for a finite computed value strictly below the index's min,
 * and only when calcolo's month weighting is nonzero. A zero weighting, NaN and infinities all
 * leave the flag at 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER_MIN_POND_PROF {

	public void applica(Calcolo calcolo, Indice indice) throws Exception {

		indice.coerente= 0 ;
		
		double POND = calcolo.getPonderazioneMesi() ;
		
		if ( POND == 0) {
			indice.coerente= 0 ;
		}
		else if ( Double.isNaN(indice.valoreCalcolato) || Double.isInfinite(indice.valoreCalcolato) )  {
			indice.coerente= 0 ;
		}
		else if ( indice.valoreCalcolato < indice.min ) {
			indice.coerente= 1 ;
		}
		else {
			indice.coerente= 0 ;
		}
	}

}
