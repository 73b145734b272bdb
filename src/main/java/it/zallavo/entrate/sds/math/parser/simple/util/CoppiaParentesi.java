package it.zallavo.entrate.sds.math.parser.simple.util;

/**
 * Indici della parentesi aperta e della chiusa di una coppia, nell'espressione senza spazi;
 * slittano quando il parser sostituisce una sub-espressione con il suo simbolo.
 */
public class CoppiaParentesi {

	private int mIndiceSx;
	private int mIndiceDx;

	public CoppiaParentesi(int indiceSx, int indiceDx) {
		mIndiceSx = indiceSx;
		mIndiceDx = indiceDx;
	}

	public int getIndiceSx() {
		return mIndiceSx;
	}

	public int getIndiceDx() {
		return mIndiceDx;
	}

	/**
	 * delta can be negative, moving the index left when text before it gets shorter.
	 */
	public void incrementaIndiceSx(int delta) {
		mIndiceSx += delta;
	}

	public void incrementaIndiceDx(int delta) {
		mIndiceDx += delta;
	}
}
