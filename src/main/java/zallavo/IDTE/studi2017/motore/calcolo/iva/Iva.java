/*
 * Computes a percentage once, in the constructor, from a field map, using three hooks that
 * subclasses supply: an exemption field code, a numerator and a denominator. A nonzero exemption
 * field gives 0 and the flag stays false. Otherwise the ratio times 100 is rounded to two
 * decimals. A zero denominator, or a result below 0 or above ALIQUOTA_IVA, gives ALIQUOTA_IVA with
 * the forced flag set.
 */
package zallavo.IDTE.studi2017.motore.calcolo.iva;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

public abstract class Iva {

	public static final double ALIQUOTA_IVA = 22d;

	private boolean mIvaForzata;
	private double mIva;

	public Iva(Hashtable<String, Object> campi) throws Exception {
		mIva = calcoloIva(campi);
	}

	private double calcoloIva(Hashtable<String, Object> campi) throws Exception {
		mIvaForzata = false;
		double iva = 0d;

		String codiceCampoEsenzione = getCodiceCampoEsenzione();
		double esenzioneIva = CalcoliUtili.getDoubleValue(codiceCampoEsenzione, campi);
		if (esenzioneIva == 0d) {
			double numeratore = getNumeratore(campi);
			double denominatore = getDenominatore(campi);
			if (denominatore == 0d) {
				//L'IVA è forzata. Lo denota con un flag
				mIvaForzata = true;
				iva = Iva.ALIQUOTA_IVA;
			} else {
				iva = ((numeratore / denominatore) * 100d);
				// Example: a ratio of 0.123456 becomes 12.3456, which is scaled to 1234.56,
				// rounded to 1235 and gives 12.35.
				iva = Math.round(iva * 100d) / 100d;
				if (iva < 0d || iva > Iva.ALIQUOTA_IVA) {
					mIvaForzata = true;
					iva = Iva.ALIQUOTA_IVA;
				}
			}
		}

		return iva;
	}
	
	abstract String getCodiceCampoEsenzione();
	
	abstract double getNumeratore(Hashtable<String, Object> campi) throws Exception;
	
	abstract double getDenominatore(Hashtable<String, Object> campi) throws Exception;

	public boolean isIvaForzata() {
		return mIvaForzata;
	}

	public double getIva() {
		return mIva;
	}
}
