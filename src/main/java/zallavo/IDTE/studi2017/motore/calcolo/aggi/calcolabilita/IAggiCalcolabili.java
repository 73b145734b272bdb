package zallavo.IDTE.studi2017.motore.calcolo.aggi.calcolabilita;

import java.util.Hashtable;

/**
 * Interfaccia per l'interfaccia verifica della calcolabilita' dell'aggio per
 * una particolare posizione.
 *
 */
public interface IAggiCalcolabili {

	/**
	 * Verifica se gli AGGI sono calcolabili
	 * @param posizione
	 * @return
	 * @throws Exception
	 */
	public boolean aggiCalcolabili(Hashtable posizione) throws Exception;
}
