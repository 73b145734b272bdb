package zallavo.IDTE.studi2017.modelSession;

import java.util.Vector;

/**
 * Accesso ai quadri multipli di una posizione: quanti esemplari sono compilati e, per uno di essi,
 * i campi del tipo richiesto.
 */
public interface GestioneQuadroMultiplo {

	/**
	 * Number of filled-in copies of the multiple section for the position.
	 */
	int getNumeroQuadriMultipli();

	@SuppressWarnings("rawtypes")
	Vector getQuadroMultiplo(int indiceQuadro, int tipoCampo);

}
