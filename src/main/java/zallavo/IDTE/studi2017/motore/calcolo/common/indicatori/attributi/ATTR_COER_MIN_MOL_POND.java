/*
 * Decides the minimum-threshold anomaly for an index. A seasonal weighting is checked first, when
 * calcolo implements the seasonal interface. Otherwise the month weighting and the computed value
 * decide. A seasonal weight of exactly 0 sets the flag directly. A zero month weighting or a NaN
 * value clears it. An infinite value falls back to the sign of calcolo's margin, and a finite
 * value below min sets it.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;

public class ATTR_COER_MIN_MOL_POND {
	
	public void applica(Calcolo calcolo, Indice indice) throws Exception {

		indice.coerente= 0 ;
		
		// The value -1 stands for "no seasonal weighting read". A seasonal getter that itself
		// returns -1 is treated the same way.
		double pond_stag = -1;
		
		if (  calcolo instanceof IStudioConPonderazioneStagionale ) {

			ICalcoloPonderazioneStagionale calcoloPonderazioneStagionale =
					((IStudioConPonderazioneStagionale) calcolo).getCalcoloPonderazioneStagionale();

			pond_stag = calcoloPonderazioneStagionale.getPonderazioneStagionale(calcolo) ;
		}

		
		// Only an exact seasonal weight of 0 enters here. Any other value, including -1, falls
		// through to the month-weighting checks.
		if ( pond_stag != -1 && pond_stag == 0 ) {
			// ramo stagionalità
			indice.coerente= 1 ;
		}
		else {
		
			// A zero month weighting clears the flag before the computed value is examined, so
			// even an infinite or out-of-range value is ignored.
			double POND = calcolo.getPonderazioneMesi() ;
			
			if ( POND == 0) {
				indice.coerente= 0 ;
			}
			else if ( Double.isNaN(indice.valoreCalcolato)) {
				indice.coerente= 0 ;
			}
			else if ( Double.isInfinite(indice.valoreCalcolato)) {
				
				// in questo caso NON termina immediatamente il computo!!
				
				// il margine deve essere > 0 , altimenti l'anomalia si verifica
				double margine = calcolo.getMargine().calcolaMargine(calcolo);

				// A margin of exactly 0 counts as non-positive and sets the flag.
				if ( margine > 0){
					indice.coerente= 0 ;
				}
				else {
					indice.coerente= 1 ;
				}
				
			}
			else if ( indice.valoreCalcolato < indice.min ) {
				indice.coerente= 1 ;
			}
			else {
				indice.coerente= 0 ;
			}
			
		}	
	}

}
