/*
 * Flags an index when net other negative components exceed ind_max percent of the normality
 * compensation, with the cap rounded at 0 decimal places. A NaN computed value skips the test.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class ATTR_NORM_COSTI_NETTI_MOD1 {

	public void applica(
			Calcolo calcolo,
			IndiceNormalitaNE indice,   
			double ind_max,
	        double sommaParzialeMaggiorRicavi
			) throws Exception {

		double COMP_MAX ;

		indice.setCoerente(0) ;
		double valoreCalcolato = indice.getValoreCalcolato();

		// Only NaN is screened out. An infinite computed value still runs the comparison, which
		// does not depend on that value.
		if (Double.isNaN(valoreCalcolato)) {
			indice.setCoerente(0) ;
		}
		else {
			// Altre componenti negative nette 
            double AltreComponentiNegativeNette = calcolo.getSpese().getAltreComponentiNegativeNette() ;

			// Compensi
			double CompensiDaCongruitaEDaNormalitaEconomica = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi) ;

			// For example, compensation of 80,000 and ind_max 2.5 give a cap of 2,000. Net
			// components of 2,000 are not flagged, but 2,001 are.
			COMP_MAX = CompensiDaCongruitaEDaNormalitaEconomica*ind_max/100 ;
			COMP_MAX = CalcoliUtili.roundSas8(COMP_MAX,0);

			if (AltreComponentiNegativeNette > COMP_MAX){
				indice.setCoerente(1) ;
			}
			else {
				indice.setCoerente(0) ;
			}
		}

	}
}
