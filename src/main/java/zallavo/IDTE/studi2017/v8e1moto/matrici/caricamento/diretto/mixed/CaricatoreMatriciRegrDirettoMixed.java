/*
 * Sets up a direct mixed regression loader. Once the superclass is built, it installs a
 * MixedCoeffCodec sized by the Calcolo's homogeneous-group count and a RegInvCodec whose values
 * begin at column 2.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti.MixedCoeffCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoMixed extends CaricatoreMatriciRegrDiretto {

	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 2;
	
	public CaricatoreMatriciRegrDirettoMixed(Calcolo calcolo) {
		super(calcolo);
		// For example, five group descriptions give MixedCoeffCodec(5); a null array throws a
		// NullPointerException here.
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		mRegCoefCodec = (LinearResourceCodec)(new MixedCoeffCodec(numeroCluster));
		mRegInvCodec = (LinearResourceCodec)(new RegInvCodec(INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE));
	}

}
