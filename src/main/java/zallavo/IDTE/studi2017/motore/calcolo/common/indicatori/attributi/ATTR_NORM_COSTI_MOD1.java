/*
 * Runs the shared residual-costs check. Other negative components are taken net of the amounts
 * paid to associates, and no commission income is added to revenue.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_COSTI_MOD1 extends ATTR_NORM_COSTI_MOD1_astratto{

    // versione "default": nessun aggio previsto
	
	public void applica(
			Calcolo calcolo,
			IndiceNormalitaNE indice,   
			double ind_max,
            double sommaParzialeMaggiorRicavi
			) throws Exception {
		
		double AltriComponentiNegativiAlNetto = calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati() ;

		// Zero keeps the revenue base equal to the normality compensation alone, so the cap is
		// ind_max percent of that figure only.
		double eventualiAggiPrevisti = 0.0 ;

		applica(
				calcolo,
				indice,
				ind_max,
				sommaParzialeMaggiorRicavi,
				AltriComponentiNegativiAlNetto,
				eventualiAggiPrevisti
				);
	}
}
