/*
 * Flags excessive depreciation on owned movable assets. The cap is ind_max percent of those
 * assets' value, scaled by the month weighting. The flag is set when the declared depreciation
 * exceeds the rounded cap. A NaN computed value or a zero weighting skips the check. The computed
 * value is otherwise unused.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class ATTR_NORM_AMMORT_516_MOD1 {

	public void applica(Calcolo calcolo, IndiceNormalitaNE indice,double ind_max) throws Exception {

		double Amm_Prop_MAX ;
		
		indice.setCoerente(0) ;
		double valoreCalcolato = indice.getValoreCalcolato();
		
	    double POND = calcolo.getPonderazioneMesi() ;
		
		if (Double.isNaN(valoreCalcolato) || POND == 0 ) {
			indice.setCoerente(0) ;
		}
		else {
			
            double AmmortamentiAlNettoBeniNonSuperiore = calcolo.getAmmortamenti().getDiCuiBeniMobiliAlNettoBeniNonSuperiore() ;
			double ValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiore = calcolo.getVbs().getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori() ;
			
            // For example, an asset value of 50,000, POND 0.5 and ind_max 20 give 50,000 × 0.5 ×
            // 20 / 100 = 5,000.
            Amm_Prop_MAX = ValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiore *  POND *
            		ind_max/100;
			
			// The cap is rounded with roundSas8 at 0 decimal places before the comparison, so only
			// the rounded figure matters.
			Amm_Prop_MAX = CalcoliUtili.roundSas8(Amm_Prop_MAX,0);
			
			// The test is strictly greater than: depreciation equal to the rounded cap is not
			// flagged.
			if (AmmortamentiAlNettoBeniNonSuperiore > Amm_Prop_MAX ){
				indice.setCoerente(1) ;
			}
			else {
				indice.setCoerente(0) ;
			}
		}
	}
}
