/*
 * Contract for computing a scorporo coefficient from the request Hashtable.
 */
package zallavo.IDTE.studi2017.motore.calcolo.aggi.scorporo;

import java.util.Hashtable;

public interface ICoefficienteScorporo {
	public double calcola(Hashtable posizione) throws Exception;
}
