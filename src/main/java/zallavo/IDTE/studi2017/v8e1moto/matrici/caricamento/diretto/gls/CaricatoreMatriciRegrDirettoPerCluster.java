/*
 * Sets up a direct regression-matrix loader. After the superclass setup, it installs a
 * RegCoeffCodec sized by the number of homogeneous-group descriptions in the Calcolo, and a
 * RegInvCodec that starts at column 3.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.gls;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti.RegCoeffCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione.RegInvCodec;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.CaricatoreMatriciRegrDiretto;

public class CaricatoreMatriciRegrDirettoPerCluster extends CaricatoreMatriciRegrDiretto {
	
	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 3;
	
	public CaricatoreMatriciRegrDirettoPerCluster(Calcolo calcolo) {
		super(calcolo);
		// The cluster count is the length of the group-description array, so a Calcolo with four
		// descriptions yields RegCoeffCodec(4).
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		// These assignments run after super(calcolo), so they replace whatever codecs the
		// superclass constructor left in these fields.
		mRegCoefCodec = (LinearResourceCodec)(new RegCoeffCodec(numeroCluster));
		mRegInvCodec = (LinearResourceCodec)(new RegInvCodec(INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE));
	}
}
