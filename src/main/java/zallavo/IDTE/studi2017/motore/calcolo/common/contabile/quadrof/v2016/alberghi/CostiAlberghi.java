/*
 * Variant of Costi whose other-services figure deducts a real-estate expense amount passed in at
 * construction rather than read from posizione.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.alberghi;

import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016.Costi;

import java.util.Hashtable;

public class CostiAlberghi extends Costi {

	/**
	 * Fixed for the object's life; set only by the constructor.
	 */
	private double mSpeseImmobili;

	public CostiAlberghi(Hashtable posizione, double speseImmobili) throws Exception {
		super(posizione);
		mSpeseImmobili = speseImmobili;
	}

	@Override
	public double getALTS_CAN_OMAG_LIB_EURO() {
		// F01701 al netto delle spese per immobili, non sotto zero
		double AltriCostiPerServizi = MAX(F01701 - mSpeseImmobili, 0) + F01803 + F02203 + F02202;
		return AltriCostiPerServizi;
	}
		
}
