/*
 * A variant of the residual-costs check that adds commissions from sales of goods subject to
 * commission to revenue, which raises the cost cap. It then delegates to the shared applica.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_COSTI_MOD1_AGGI extends ATTR_NORM_COSTI_MOD1_astratto {

	// aggiunge ai ricavi gli aggi derivanti dalla vendita di generi soggetti ad aggio
	
	public void applica(
			Calcolo calcolo,
			IndiceNormalitaNE indice,   
			double ind_max,
			double sommaParzialeMaggiorRicavi
			) throws Exception {

		double AltriComponentiNegativiAlNetto = calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati() ;

		// The cap is a percentage of revenue plus this amount, so larger commissions make the flag
		// harder to trigger.
		double eventualiAggiPrevisti = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() ;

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
