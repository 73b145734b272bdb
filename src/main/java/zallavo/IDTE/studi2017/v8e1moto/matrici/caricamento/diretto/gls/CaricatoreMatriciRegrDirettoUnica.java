/*
 * Sets up a direct regression-matrix loader that, after the superclass setup, swaps in a
 * RegCoeffUnicaCodec sized by the Calcolo's homogeneous-group count and a RegInvCodec starting at
 * column 2.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti.RegCoeffUnicaCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoUnica extends CaricatoreMatriciRegrDiretto {
	
	/**
	 * This is 2 here and 3 in the per-cluster variant, so the RegInvCodec starting column differs
	 * between the two loaders.
	 */
	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 2;

	public CaricatoreMatriciRegrDirettoUnica(Calcolo calcolo) {
		super(calcolo);
		// A null description array would throw a NullPointerException at .length before any codec
		// is set.
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		mRegCoefCodec = (LinearResourceCodec)(new RegCoeffUnicaCodec(numeroCluster));
		mRegInvCodec = (LinearResourceCodec)(new RegInvCodec(INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE));
	}

}
