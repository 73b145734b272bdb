/*
 * Sets up a direct regression-matrix loader for the clustered mixed case. It replaces the
 * superclass codecs with a MixedCoeffClusterizzataCodec sized by the group count and a RegInvCodec
 * reading from column 3.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti.MixedCoeffClusterizzataCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoClusterizzataMixed extends CaricatoreMatriciRegrDiretto {

	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 3;
	
	public CaricatoreMatriciRegrDirettoClusterizzataMixed(Calcolo calcolo) {
		super(calcolo);
		// For example, three group descriptions give MixedCoeffClusterizzataCodec(3).
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		// Both fields are written only after super(calcolo) returns, so these instances overwrite
		// anything the parent constructor assigned.
		mRegCoefCodec = (LinearResourceCodec)(new MixedCoeffClusterizzataCodec(numeroCluster));
		mRegInvCodec = (LinearResourceCodec)(new RegInvCodec(INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE));
	}

}
