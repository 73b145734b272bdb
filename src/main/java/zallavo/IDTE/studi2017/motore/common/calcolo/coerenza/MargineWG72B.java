package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

/**
 * Questa classe si occupa di calcolare il margine per lo studio WG72B
 */
public class MargineWG72B extends Margine{
	/**
	 * This field hides the inherited calcolo; super(calcolo) does not assign it, so it stays null
	 * here.
	 */
	Calcolo calcolo = null;
	
	/* Variabili utilizzate */
	double D01401 = 0.0;
	
	public MargineWG72B(Calcolo calcolo) throws Exception {
		super(calcolo);
		// Runs after the base constructor, so the base class is set up before the posizione is
		// read.
		init(calcolo.getPosizione());
	}

	/**
	 * Inizializza i valori letti dalla posizione
	 * @param posizione
	 * @throws Exception
	 */
	private void init(Hashtable posizione)throws Exception{
		D01401 = D("D01401", posizione);
	}
	
	/**
	 * Calcola il margine con la formula della classe base
	 */
	@Override
	public double calcolaMargine() throws Exception {
		// Delegates entirely to the base formula; D01401 is read in init but takes no part in it.
		double margine = super.calcolaMargine();
		
		return margine;
	}
}
