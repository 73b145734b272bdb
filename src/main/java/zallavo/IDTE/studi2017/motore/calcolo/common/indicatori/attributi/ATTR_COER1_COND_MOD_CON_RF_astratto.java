/*
 * Supplies the extra condition used by the COER1_COND_MOD family, where each subclass fixes only
 * the threshold for the final-stock-to-revenue ratio.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;

public abstract class ATTR_COER1_COND_MOD_CON_RF_astratto extends ATTR_COER1_COND_MOD_astratto{
	
	private double sogliaRF;
	
	public ATTR_COER1_COND_MOD_CON_RF_astratto(double sogliaRF){
		this.sogliaRF = sogliaRF;
	}

	@Override
	boolean condizioneAggiuntivaPerRfSuRicavi(Calcolo mCalcolo, Indice mIndice) throws Exception {
		// The index must implement ICondizioneRimanenzeFinali, since the ratio and the threshold
		// are written into it before the result is returned.
		double valoreRFSuRicavi = mCalcolo.getRimanenzeEsistenze().getRFSuRicavi();
		// A non-finite ratio counts as exceeding the threshold: with threshold 0.14, a ratio of
		// 0.15 or NaN gives true and 0.14 gives false.
		boolean condizioneSuRFSuRicavi = Double.isNaN(valoreRFSuRicavi) || Double.isInfinite(valoreRFSuRicavi) || valoreRFSuRicavi > sogliaRF;
		((ICondizioneRimanenzeFinali)mIndice).setValoreRF(valoreRFSuRicavi);
		((ICondizioneRimanenzeFinali)mIndice).setSogliaRF(sogliaRF);
		return condizioneSuRFSuRicavi;
	}
}
