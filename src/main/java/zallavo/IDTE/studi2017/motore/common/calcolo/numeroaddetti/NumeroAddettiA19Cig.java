/*
 * Recomputes the A19 headcounts with A01201_NEW taken away from the A00101_NEW, A00201_NEW and
 * A00301_NEW days before dividing by 312. The fields come from the parent's init. Each override
 * otherwise keeps the parent's formula. Methods not overridden here still use the parent's
 * formulas.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * Classe addetti con formule per CIG
 *
 */
public class NumeroAddettiA19Cig extends NumeroAddettiA19 {

	public NumeroAddettiA19Cig(Hashtable pos) throws Exception {
		// The parent constructor runs init, which fills every protected field these overrides
		// read, A01201_NEW included.
		super(pos);
	}
	
	/**
	 * getADD_N
	 */
	@Override
	public double getADD_N(double POND, boolean isCodFisc) throws Exception {
		double ADD_N = 0;
		// Example: days summing to 624 with A01201_NEW at 312 give (624-312)/312 = 1.0 before the
		// other terms are added.
		ADD_N =
				(A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW ) / 312 + (A00401_NEW * POND) + ((A00702_NEW + A00802_NEW) / 100);
		if (isCodFisc) {
			ADD_N = 1 * POND + ADD_N + (A00602_NEW / 100);
		} else {
			ADD_N = ADD_N + ((A00902_NEW + A01002_NEW) / 100) + (A01101_NEW * POND);
		}
		// Floor: the result is never below POND, so a total of 0.4 with POND 1 returns 1.
		if(ADD_N<POND) { 
			ADD_N = POND;
		}		
		return ADD_N;
	}
	
	/**
	 * Funzione che ritorna il numero medio di dipendenti
	 * @return
	 * @throws Exception
	 */
	@Override
	public double getDIP_N() throws Exception {
		double DIP_N = 0;
		DIP_N = (A00101_NEW+A00201_NEW+A00301_NEW - A01201_NEW)/312;   
		return DIP_N;
	}
	
	
	// Non Dipendenti
	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
		double numeroAddNonDipendenti = 0;
		if (isCodFisc) {
			numeroAddNonDipendenti = 1 * pond + (A00602_NEW + A00702_NEW + A00802_NEW) / 100;
		}else{
			numeroAddNonDipendenti = (A00702_NEW+A00802_NEW+A00902_NEW+A01002_NEW)/100 + (A01101_NEW * pond);
		}
		// Below pond, the result is raised to at least pond minus the net days over 312, e.g. pond
		// 1 and 156 net days give 0.5.
		if(numeroAddNonDipendenti<pond) {
			numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti,
					(1 * pond) - ( A00101_NEW+A00201_NEW+A00301_NEW - A01201_NEW) / 312);
		}
		return numeroAddNonDipendenti;
	}
	
	@Override
	public double getNumeroAddettiDitteIndividuali(double POND) throws Exception {
		double NumAddDitteIndividuali = 0;
		NumAddDitteIndividuali = (1 * POND) +
					((A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312) +
					(A00401_NEW * POND) + ((A00602_NEW + A00702_NEW + A00802_NEW)/100  );
		if(NumAddDitteIndividuali<POND) { 
			NumAddDitteIndividuali = POND;
		}
		return NumAddDitteIndividuali;
	}
	
	/**
	 * Funzione che calcola il valore del campo A19 NumAddSocieta
	 * 
	 * @param POND
	 * @return
	 * @throws Exception
	 */
	@Override
	public double getNumeroAddettiSocieta(double POND) throws Exception {
		double NumAddSocieta = 0;
		// A01201_NEW is subtracted only in this day term, not from the /100 or POND-weighted
		// terms.
		NumAddSocieta = ((A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312) +
					((A00702_NEW + A00802_NEW + A00902_NEW + A01002_NEW) / 100) + 
					((A00401_NEW + A01101_NEW) * POND);
		if(NumAddSocieta < POND) { 
			NumAddSocieta = POND;
		}
		return NumAddSocieta;
	}
}
