/*
 * Sets the index flag to 1 when the finance-lease share of costs for third-party assets exceeds a
 * ceiling. The ceiling is built from the value of leased assets, the month weighting and the
 * percentage ind_max. A NaN index value or a weighting of exactly zero gives 0 without reading the
 * cost figures.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

public class ATTR_NORM_LOCAFIN_MOD1 {

	public void applica(Calcolo calcolo, IndiceNormalitaNE indice, double ind_max) throws Exception
	{
		// predispone
		indice.setCoerente(0);
		double valoreCalcolato = indice.getValoreCalcolato();
		double POND = calcolo.getPonderazioneMesi();
		// in caso di ponderazione pari a zero restituisce NONCONG
		if (Double.isNaN(valoreCalcolato) || POND== 0.0) {
			indice.setCoerente(0);
		}
		else {
			// indici previsti
			double CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria = 
					calcolo.getCostoPerIlGodimentoDiBeniDiTerzi().getDiCuiPerLocazioneFinanziaria();
			// indice max
			double VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria = calcolo.getVbs().getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();

			// Leased value 10000, weighting 0.5 and ind_max 20 give 10000 * 0.5 * 20 / 100 = 1000.
			// The result is passed to roundSas8 with 0 places before the strict comparison, so a
			// cost equal to the ceiling gives 0.
			double Amm_Fin_MAX = VbsDiCuiAcquisitiInContrattiDiLocazioneFinanziaria * POND * ind_max / 100.0;
			Amm_Fin_MAX = CalcoliUtili.roundSas8(Amm_Fin_MAX,0);
			// esegue valutazione per non coerenza
			if (CostoGodimentoBeniDiTerziDiCuiPerLocazioneFinanziaria > Amm_Fin_MAX) {
				indice.setCoerente(1);
			}
			else {
				indice.setCoerente(0);
			}
		}
	}


}
