/*
 * Supplies the G-coded fields to Iva: the exemption code G01501, a numerator that adds and
 * subtracts four fields, and a denominator that sums two fields, all read from the map passed to
 * the constructor.
 */
package zallavo.IDTE.studi2017.motore.calcolo.iva;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * 
 *  numeratore : G01801 - G01802 + G01803 - G01901
 *  denominatore : G01601 + G01701
 *  
 *  iva = (numeratore / denominatore) * 100d
 */

public class IvaAutonomo extends Iva {

	public IvaAutonomo(Hashtable<String, Object> campi) throws Exception {
		super(campi);
	}

	@Override
	double getNumeratore(Hashtable<String, Object> campi) throws Exception {
		double G01801 = CalcoliUtili.getDoubleValue("G01801", campi);
		double G01802 = CalcoliUtili.getDoubleValue("G01802", campi);
		double G01803 = CalcoliUtili.getDoubleValue("G01803", campi);
		double G01901 = CalcoliUtili.getDoubleValue("G01901", campi);
		// Example: G01801=1000, G01802=200, G01803=100 and G01901=0 give 900; with
		// G01601+G01701=4500, the base class yields 20.0.
		double numeratore = (G01801 - G01802 + G01803 - G01901);
		
		return numeratore;
	}

	@Override
	double getDenominatore(Hashtable<String, Object> campi) throws Exception {
		double G01601 = CalcoliUtili.getDoubleValue("G01601", campi);
		double G01701 = CalcoliUtili.getDoubleValue("G01701", campi);
		double denominatore = (G01601 + G01701);

		return denominatore;
	}

	@Override
	String getCodiceCampoEsenzione() {
		return "G01501";
	}

}
