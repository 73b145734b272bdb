/*
 * Shared residual-costs test. It adds operating charges to the other negative components passed
 * in, and sets a cap of ind_max percent of the normality compensation plus any commissions. It
 * flags the index when the costs exceed the rounded cap. The subclasses only choose the last two
 * arguments.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class ATTR_NORM_COSTI_MOD1_astratto {

	public void applica(
			Calcolo calcolo,
			IndiceNormalitaNE indice,   
			double ind_max,
            double sommaParzialeMaggiorRicavi
			,double AltriComponentiNegativiAlNetto
			,double eventualiAggiPrevisti
			) throws Exception {

		double Costi_MAX ;

		indice.setCoerente(0) ;
		double valoreCalcolato = indice.getValoreCalcolato();

		// The computed value is only a guard here: NaN skips the test, but the comparison itself
		// never uses the value.
		if (Double.isNaN(valoreCalcolato)) {
			indice.setCoerente(0) ;
		}
		else {
			// Spese
			double OneriDiversiDiGestioneAlNettoDi = calcolo.getOneriDiversiDiGestione().getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite() ;
			double CostiResidualiDiGestione = OneriDiversiDiGestioneAlNettoDi + AltriComponentiNegativiAlNetto ;

			// Ricavi 
			double Ricavi = calcolo.getCompensiRicaviPerNormalita(sommaParzialeMaggiorRicavi) + eventualiAggiPrevisti;

			// For example, revenue of 200,000 with ind_max 5 gives a cap of 10,000. Costs of
			// 10,001 then set the flag, while 10,000 does not, because the test is strict.
			Costi_MAX = Ricavi*ind_max/100 ;
			// The cap is rounded at 0 decimal places before the comparison.
			Costi_MAX = CalcoliUtili.roundSas8(Costi_MAX,0);

			if (CostiResidualiDiGestione > Costi_MAX){
				indice.setCoerente(1) ;
			}
			else {
				indice.setCoerente(0) ;
			}
		}
	}
}
