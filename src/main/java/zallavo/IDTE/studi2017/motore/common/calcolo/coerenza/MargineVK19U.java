package zallavo.IDTE.studi2017.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

public class MargineVK19U extends Margine {
	public MargineVK19U(Calcolo calcolo) {
		super(calcolo);
	}
	
	/**
	 * Calcola le spese per lavoro dipendente: F01901 - F01905, non negativo
	 * @param hashCampi
	 * @return double
	 */
	@Override
	protected double getSpeseLavoroDipendenteAltrePrestazioniDiverseLavoroDipendenteAfferentiImpresa(
			Hashtable hashCampi) throws Exception {
		double F01901 = D("F01901", hashCampi);
		double F01905 = D("F01905", hashCampi);
		
		// The clamp keeps excess F01905 from lowering costs below zero; every other term comes
		// from the base class.
		double val = max(F01901 - F01905, 0.0);
		return val;
	}
}
