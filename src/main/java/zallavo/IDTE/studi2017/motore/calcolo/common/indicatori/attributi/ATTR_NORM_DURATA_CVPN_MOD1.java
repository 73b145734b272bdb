/*
 * Flags an index whose finite computed value exceeds sogliaRiferimento, but only when the
 * inventory delta from calcolo also exceeds rf_crisi. Both comparisons are strict. Any other case,
 * including NaN or infinite values, leaves the flag at 0.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public class ATTR_NORM_DURATA_CVPN_MOD1 {

	public void applica(Calcolo calcolo, IndiceNormalitaNE indice,double sogliaRiferimento,double rf_crisi) throws Exception {

		indice.setCoerente(0) ;
		double valoreCalcolato = indice.getValoreCalcolato();

		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			indice.setCoerente(0) ;
		}
		else {
			// The inventory data is fetched only for finite values, so NaN or infinite inputs
			// never touch it.
			IRimanenzeEsistenze formuleRimanenzeEsistenze = calcolo.getRimanenzeEsistenze() ;

			double deltaRimanenzeEsistenze = formuleRimanenzeEsistenze.getDeltaRimanenzeEsistenze();

			// For example, with sogliaRiferimento 90 and rf_crisi 0, a value of 120 with a delta
			// of 500 sets the flag, while a delta of 0 does not.
			if (valoreCalcolato > sogliaRiferimento){
				if (deltaRimanenzeEsistenze > rf_crisi){
					indice.setCoerente(1) ;
				}
				else {
					indice.setCoerente(0) ;
				}
			}
			else {
				indice.setCoerente(0);
			}
		}

	}

}
