/*
 * Plugs into the abstract duration check with the additional RF-on-revenue condition always
 * satisfied, whatever calcolo and indice hold.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_DURATA_CVPN_MOD2 extends ATTR_NORM_DURATA_CVPN_MOD_astratto {

	@Override
	boolean condizioneAggiuntivaPerRfSuRicavi(Calcolo calcolo,IndiceNormalitaNE indice) throws Exception {
		return true;
	}

}
