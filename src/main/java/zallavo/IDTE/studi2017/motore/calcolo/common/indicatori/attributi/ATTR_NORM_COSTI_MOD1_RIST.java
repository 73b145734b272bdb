/*
 * A variant of the residual-costs check where other negative components are computed net of the
 * rebate paid to members. No commission income is added to revenue.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.IStudioConAmmontareRistornoErogatoAiSoci;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_COSTI_MOD1_RIST extends ATTR_NORM_COSTI_MOD1_astratto {

	// gli altri componenti negativi tengono conto dell'ammontare del ristorno erogato ai soci
	
	public void applica(
			Calcolo calcolo,
			IndiceNormalitaNE indice,   
			double ind_max,
            double sommaParzialeMaggiorRicavi
			) throws Exception {

		// The cast requires calcolo to implement IStudioConAmmontareRistornoErogatoAiSoci. Any
		// other Calcolo throws ClassCastException here, before the shared method touches the flag.
		double ammontareRistornoSoci = ((IStudioConAmmontareRistornoErogatoAiSoci) calcolo).getAmmontareRistornoErogatoAiSoci() ;
		double AltriComponentiNegativiAlNetto = calcolo.getAltriComponentiNegativi().getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(ammontareRistornoSoci) ;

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
