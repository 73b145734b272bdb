/*
 * Sets up the clustered mixed loader on top of the NoConversioneVirgola base class. It installs
 * the NoConversioneVirgola variants of both codecs: the coefficient codec is sized by the
 * Calcolo's group count, and the inverse codec reads from column 3.
 */
package zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.mixed;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.coefficienti.MixedCoeffClusterizzataNoConversioneVirgolaCodec;
import zallavo.IDTE.studi2017.resources.codecs.matrici.diretto.matriciregressione.RegInvNoConversioneVirgolaCodec;
import zallavo.IDTE.studi2017.v8e1moto.matrici.caricamento.diretto.CaricatoreMatriciRegrDirettoNoConversioneVirgola;

public class CaricatoreMatriciRegrDirettoClusterizzataMixedNoConversioneVirgola extends CaricatoreMatriciRegrDirettoNoConversioneVirgola {
	
	private static final int INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE = 3;

	public CaricatoreMatriciRegrDirettoClusterizzataMixedNoConversioneVirgola(Calcolo calcolo) {
		super(calcolo);
		// The cluster count is derived from the description array length, so two descriptions
		// yield a codec built with 2.
		int numeroCluster = calcolo.getDescrizioniGruppiOmogenei().length;
		mRegCoefCodec = (LinearResourceCodec)(new MixedCoeffClusterizzataNoConversioneVirgolaCodec(numeroCluster));
		// Assigned after the superclass constructor, so this codec pair replaces any codecs
		// already present in the inherited fields.
		mRegInvCodec = (LinearResourceCodec)(new RegInvNoConversioneVirgolaCodec(INDICE_COLONNA_INIZIO_VALORI_REGRESSIONE));
	}

}
