/*
 * Reads the quadro-A personnel values from a position table and works out the non-employee share
 * of the addetti count. The fields are filled under codes other than their own names, and the only
 * figure overridden here is getNumeroAddettiNonDipendenti. That figure adds percentages divided by
 * 100 to a pond-based term and, if the sum falls below pond, lifts it to pond less the employee
 * share.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;
import java.util.Map;

/**
 * @descrizione Implementazione del conteggio del numero addetti dello studio
 * con codice VG50U.
 *
 */
public class NumeroAddettiVG50U extends CalcoliQuadroA {

	/**
	 * Enumeratore dei codici campi di questo studio
	 */
	public enum Campo {
		NEW1,
		A00601,
		A00701,
		A00801,
		A00901,
		A01001,
		A01101,
		A01102,
		A01201,
		A01202,
		A01301_NEW,
		A01302_NEW,
		A01401_NEW,
		A01402_NEW,
		A01501_NEW,
		A01502_NEW,
		A01701
	}

	/**
	 * Numero dipendenti con contratto di lavoro subordinato a tempo pieno     
	 */
	private double NEW1 = 0;
	private double A00601 = 0;
	private double A00701 = 0;
	private double A00801 = 0;	
	private double A00901 = 0;	
	private double A01001 = 0;
	private double A01101 = 0;
	private double A01102 = 0;
	private double A01201 = 0;
	private double A01202 = 0;
	
	private double A01301_NEW = 0;
	private double A01302_NEW = 0;
	private double A01401_NEW = 0;
	private double A01402_NEW = 0;
	private double A01501_NEW = 0;
	private double A01502_NEW = 0;
	private double A01701 = 0;
	/**
	 * Subtracted from the employee total before dividing by 312 in the lower bound.
	 */
	private double Z00801 = 0;

	public NumeroAddettiVG50U(Hashtable posizione) throws Exception {
		super();
		init(posizione);
	}

	// i campi della classe sono letti da codici del quadro diversi dal loro nome
	private void init(Hashtable posizione) throws Exception {
		// Each field takes the row before its name: NEW1 from A00101, A00601 from A00201, and so
		// on up to A01701 from A01201.
		NEW1 = D("A00101", posizione);
		A00601 = D("A00201", posizione);
		A00701 = D("A00301", posizione);
		A00801 = D("A00401", posizione);
		A00901 = D("A00501", posizione);
		A01001 = D("A00601", posizione);
		A01101 = D("A00701", posizione);
		A01102 = D("A00702", posizione);
		A01201 = D("A00801", posizione);
		A01202 = D("A00802", posizione);
		A01301_NEW = D("A00901", posizione);
		A01302_NEW = D("A00902", posizione);
		A01401_NEW = D("A01001", posizione);
		A01402_NEW = D("A01002", posizione);
		A01501_NEW = D("A01101", posizione);
		A01502_NEW = D("A01102", posizione);
		A01701 = D("A01201", posizione);
		Z00801 = D("Z00801", posizione);
	}

	
	/**
	 * Passes the literal code through to the base lookup unchanged.
	 */
	@Override
	public double D(String codiceCampo, Map hashCampi) throws Exception{
		return super.D(codiceCampo, hashCampi);
	}


	@Override
	public double getNumeroAddettiNonDipendenti(double pond, boolean isCodFisc) throws Exception {
		double numeroAddNonDipendenti = 0;
		if (isCodFisc) {
			// With pond 1 and A01102 of 50, others 0: 1 + 50/100 = 1.5.
			numeroAddNonDipendenti = 1 * pond + (A01102 + A01202 + A01302_NEW)/100;
		} else {
			numeroAddNonDipendenti = (A01202 + A01302_NEW + A01402_NEW + A01502_NEW)/100 + A01701 * pond; 
		}
		// With no codice fiscale, percentages totalling 20, A01701 0 and pond 1, the sum is 0.2.
		// If the four employee fields total 156 and Z00801 is 0, the bound is 1 - 156/312 = 0.5,
		// so the result is 0.5.
		if (numeroAddNonDipendenti < pond ) {
			numeroAddNonDipendenti = Math.max(numeroAddNonDipendenti,(1 * pond - (NEW1 + A00601 + A00701 + A00801 - Z00801)/312 ));
		}
		return numeroAddNonDipendenti;
	}
	


}
