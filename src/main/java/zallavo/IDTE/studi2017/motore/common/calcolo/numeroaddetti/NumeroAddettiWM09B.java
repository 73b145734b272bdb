package zallavo.IDTE.studi2017.motore.common.calcolo.numeroaddetti;

import java.util.Hashtable;

/**
 * numero addetti del quadro WM09B, calcolato come in NumeroAddettiA19Cig
 * 
 *
 */
public class NumeroAddettiWM09B extends NumeroAddettiA19Cig  {
	
	
	/**
	 * All the work is done by the superclass constructor.
	 */
	public NumeroAddettiWM09B(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	
}
