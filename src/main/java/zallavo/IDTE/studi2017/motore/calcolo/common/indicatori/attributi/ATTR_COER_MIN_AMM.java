/*
 * Sets the index's anomaly flag to 1 when the computed value is below the index's min, and to 0
 * for NaN or in-range values. An infinite value does not decide the result by itself. Instead, the
 * net margin from calcolo's margin object decides it, using ind_min, moltiplicatore and the
 * weighting metadata read from the index.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER_MIN_AMM {

	public void applica(Calcolo calcolo, Indice indice,double ind_min,double moltiplicatore  ) throws Exception {
		
		indice.coerente= 0 ;
		
		if ( Double.isNaN(indice.valoreCalcolato)) {
			indice.coerente= 0 ;
		}
		else if ( Double.isInfinite(indice.valoreCalcolato)) {
			
			// in questo caso NON termina immediatamente il computo!!
			
			// il margine netto deve essere > 0 , altimenti è coerente (cioè "l'anomalia si verifica")
			String ponderazioneNumAdd = indice.getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
			// Both positive and negative infinity reach this branch. The metadata value is passed
			// on as read, so a missing key is handled inside calcolaMargineNetto.
			double margineNetto = calcolo.getMargine().calcolaMargineNetto(calcolo,ind_min,moltiplicatore,ponderazioneNumAdd);

			// A net margin of exactly 0.0 counts as non-positive, so it sets the flag just as a
			// negative margin does.
			if ( margineNetto > 0.0){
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
