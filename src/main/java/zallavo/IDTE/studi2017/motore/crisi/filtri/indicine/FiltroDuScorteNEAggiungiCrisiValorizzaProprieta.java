/*
 * Replaces the values in the maximum-threshold and crisis-factor holders with values computed by
 * CorrettivoCrisiINE. Arguments arrive in order: field table, RFCrisi holder, Ind_Max holder and
 * Calcolo. The current maximum is read first and given to the correction object, then overwritten
 * with its crisis ventile threshold, so the old value feeds the new one.
 */
package zallavo.IDTE.studi2017.motore.crisi.filtri.indicine;

import zallavo.IDTE.studi2017.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2017.motore.crisi.CorrettivoCrisiINE;

import java.util.Hashtable;


public class FiltroDuScorteNEAggiungiCrisiValorizzaProprieta implements Filtro {

	@Override
	public void filtra(Object... objsDaFiltrare) throws Exception {

		Hashtable hashcampi = (Hashtable) objsDaFiltrare[0];
		DuScorteNE.RFCrisi rf_crisi = (DuScorteNE.RFCrisi) objsDaFiltrare[1];
		DuScorteNE.Ind_Max indMax = (DuScorteNE.Ind_Max) objsDaFiltrare[2];
		Calcolo calcolo = (Calcolo) objsDaFiltrare[3];
		double soglia_max = indMax.getInd_Max();

		CorrettivoCrisiINE correttivoIne = new CorrettivoCrisiINE(calcolo, hashcampi, soglia_max, false);
		double ind_max = correttivoIne.getMaxSogliaVentileCrisi();
		double dbRfCrisi = correttivoIne.getRfCrisi();
		indMax.setInd_Max(ind_max);
		rf_crisi.setRf_crisi(dbRfCrisi);
	}

}
