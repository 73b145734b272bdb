/*
 * Supplies the extra stock test for the parent's duration check. It reads the ratio of closing
 * stock to revenue from the calculation and compares it with a threshold fixed at construction.
 * Both numbers are written onto the index, so the index must also implement
 * ICondizioneRimanenzeFinali.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.interfacce.ICondizioneRimanenzeFinali;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public abstract class ATTR_NORM_DURATA_CVPN_MOD_CON_RF_astratto extends ATTR_NORM_DURATA_CVPN_MOD_astratto {

	protected double sogliaRF;

	public ATTR_NORM_DURATA_CVPN_MOD_CON_RF_astratto(double sogliaRF) {
		super();
		this.sogliaRF = sogliaRF;
	}


	@Override
	boolean condizioneAggiuntivaPerRfSuRicavi(Calcolo calcolo, IndiceNormalitaNE indice) throws Exception
	{
		// in caso di RF su ricavi oltre soglia deve risultare NONCONG
		double valoreRFSuRicavi = calcolo.getRimanenzeEsistenze().getRFSuRicavi();

		// A NaN or infinite ratio counts as over the threshold; with threshold 0.5, a ratio of 0.6
		// gives true and 0.5 gives false.
		boolean condizioneSuRFSuRicavi = (Double.isNaN(valoreRFSuRicavi) || Double.isInfinite(valoreRFSuRicavi) || valoreRFSuRicavi > sogliaRF);
		// registra valore e soglia sull'indice
		((ICondizioneRimanenzeFinali)indice).setValoreRF(valoreRFSuRicavi);
		((ICondizioneRimanenzeFinali)indice).setSogliaRF(sogliaRF);


		return condizioneSuRFSuRicavi;
	}

}
