/*
 * Works like the plain yield check, but a high or infinite value flags the index only when the
 * cluster probabilities lean one way. P1, P4, P6 and P9 together must be at least P2, P3, P5, P7
 * and P8 together. The probabilities come from the calculation through the approximation it
 * supplies for this attribute.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.approssimazioni.IApprossimazioneProbabilita;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_RESA_KWH_RICN_PROB {
	
	public void applica(Calcolo studio, IndiceNormalitaNE indice, double ind_max) throws Exception
	{
		// predispone
		indice.setCoerente(0);
		double valoreCalcolato = indice.getValoreCalcolato();
		// gestione per ritorno NaN
		if (Double.isNaN(valoreCalcolato)) {
			indice.setCoerente(0);
			return;
		}
		// versione specifica
		IApprossimazioneProbabilita approZ = studio.getApprossimazioneATTR_NORM_RESA_KWH_RICN_PROB();	
		// The array is read by position and needs at least nine entries; fewer throw
		// ArrayIndexOutOfBoundsException, and any beyond the ninth are ignored.
		double[] valoriProbabilita = studio.getValoriDoubleProbabilitaCluster(approZ);
		double P1 = valoriProbabilita[0];
		double P2 = valoriProbabilita[1];
		double P3 = valoriProbabilita[2];
		double P4 = valoriProbabilita[3];
		double P5 = valoriProbabilita[4];
		double P6 = valoriProbabilita[5];
		double P7 = valoriProbabilita[6];
		double P8 = valoriProbabilita[7];
		double P9 = valoriProbabilita[8];
		// esegue valutazione per non coerenza
		if ((Double.isInfinite(valoreCalcolato) && 
				(P1+ P4+P6+P9 >= P2+P3+ P5+P7+P8)) 
				|| 
				(valoreCalcolato > ind_max && 
				(P1+ P4+P6+P9 >= P2+P3+ P5+P7+P8))
				) {
			// If P1, P4, P6 and P9 are 0.2 each, they sum to 0.8, which beats 0.2 spread over the
			// rest, so any value above ind_max flags; equal sums also flag.
			indice.setCoerente(1);
		}
		else {
			indice.setCoerente(0);
		}
	}
}
