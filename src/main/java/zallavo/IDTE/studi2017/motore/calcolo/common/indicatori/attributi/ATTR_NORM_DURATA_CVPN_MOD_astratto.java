/*
 * Sets the index flag to 1 only when three tests all pass, and to 0 otherwise. The index value
 * must exceed the reference threshold or be infinite. The change between closing and opening stock
 * must exceed the crisis limit. The subclass's stock-to-revenue test must also hold. A NaN index
 * value skips the stock lookups and the subclass call entirely.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;

public abstract class ATTR_NORM_DURATA_CVPN_MOD_astratto {

	public void applica(Calcolo calcolo, IndiceNormalitaNE indice, double sogliaRiferimento, double rf_crisi) throws Exception
	{
		// predispone
		indice.setCoerente(0);
		// recupera valore riferimento
		double valoreCalcolato = indice.getValoreCalcolato();
		if (Double.isNaN(valoreCalcolato)) {  
			indice.setCoerente(0);
		}
		else {
			IRimanenzeEsistenze formuleRimanenzeEsistenze = calcolo.getRimanenzeEsistenze();
			double deltaRimanenzeEsistenze = formuleRimanenzeEsistenze.getDeltaRimanenzeEsistenze();
			// This is called before the combined test, so a subclass can record its figures on the
			// index even when the flag ends up 0.
			boolean condizioneSuRFSuRicavi = condizioneAggiuntivaPerRfSuRicavi(calcolo, indice);
			// esegue valutazione per non coerenza
			if ((!Double.isInfinite(valoreCalcolato) && !(valoreCalcolato > sogliaRiferimento)) 
					|| (!(deltaRimanenzeEsistenze > rf_crisi)) 
					|| (!condizioneSuRFSuRicavi)) {
				indice.setCoerente(0);
			}
			else {
				indice.setCoerente(1);
			}
		}
	}

	abstract boolean condizioneAggiuntivaPerRfSuRicavi(Calcolo calcolo, IndiceNormalitaNE indice) throws Exception;

}
