package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;

public class ATTR_COER5_COND_POND {
	/**
	 * Se POND=0 allora coerente a 0. Se val calc e' NaN allora coerente a 1.
	 * Se val calc e' finito allora coerente (0) se compreso nei limiti, altrimenti 1. 
	 * Se val calc e' inf allora coerente=0 se ci sono costi godim beni terzi, altrimenti coerente=1.
	 */
	public void applica(Calcolo mCalcolo, Indice mIndice) throws Exception {
		mIndice.coerente = 0;
		
		double POND = mCalcolo.getPonderazioneMesi();
		
		// The weighting check comes first, so a zero weighting masks NaN and infinite values
		// alike.
		if (POND == 0) {
			mIndice.coerente=0;
		} else if (Double.isNaN(mIndice.valoreCalcolato)) {
			mIndice.coerente=1;
		} else if (Double.isInfinite(mIndice.valoreCalcolato)) {
			double CostoPerIlGodimentoDiBeniDiTerziDiCui = mCalcolo.getCostoPerIlGodimentoDiBeniDiTerzi().getDiCuiPerLocazioneNonFinanziaria();
			// An infinite value becomes coherent only when the non-financial leasing share is
			// strictly positive.
			if(CostoPerIlGodimentoDiBeniDiTerziDiCui > 0){
				mIndice.coerente=0;
			}else{
				mIndice.coerente=1;
			}
		}else {	
			if ((mIndice.valoreCalcolato < mIndice.min)	|| (mIndice.valoreCalcolato > mIndice.max)) {
				mIndice.coerente=1;
			} else {
				mIndice.coerente=0;
			}
		}				
	}
}
