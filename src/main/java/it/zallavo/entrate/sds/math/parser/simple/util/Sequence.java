package it.zallavo.entrate.sds.math.parser.simple.util;

/**
 * Generatore di progressivi 0, 1, 2, ... per i nomi dei simboli sostitutivi.
 */
public class Sequence {

	private int mProssimo = 0;

	/**
	 * Post-increment, so the first call returns 0. Not synchronized.
	 */
	public int getSequence() {
		return mProssimo++;
	}
}
