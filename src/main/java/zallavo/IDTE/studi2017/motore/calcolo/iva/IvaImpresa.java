/*
 * Supplies the F-coded fields to Iva: the exemption code F03001, a five-field numerator and a
 * two-field denominator. Every read goes through CalcoliUtili.getDoubleValue on the map given to
 * the constructor.
 */
package zallavo.IDTE.studi2017.motore.calcolo.iva;

import zallavo.IDTE.studi2017.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * numeratore : F03301-F03302+F03303+F03401-F03501 denominatore : F03101 +
 * F03201
 * 
 * iva = (numeratore / denominatore) * 100d
 */

public class IvaImpresa extends Iva {

	public IvaImpresa(Hashtable<String, Object> campi) throws Exception {
		super(campi);
	}

	@Override
	double getNumeratore(Hashtable<String, Object> campi) throws Exception {
		double F03301 = CalcoliUtili.getDoubleValue("F03301", campi);
		double F03302 = CalcoliUtili.getDoubleValue("F03302", campi);
		double F03303 = CalcoliUtili.getDoubleValue("F03303", campi);
		double F03401 = CalcoliUtili.getDoubleValue("F03401", campi);
		double F03501 = CalcoliUtili.getDoubleValue("F03501", campi);

		// Example: 1000-100+50+50-0 = 1000, over F03101+F03201 = 5000, gives 20.0. A result above
		// 22 or below 0 falls back to the forced rate.
		double numeratore = (F03301 - F03302 + F03303 + F03401 - F03501);

		return numeratore;
	}

	@Override
	double getDenominatore(Hashtable<String, Object> campi) throws Exception {
		double F03101 = CalcoliUtili.getDoubleValue("F03101", campi);
		double F03201 = CalcoliUtili.getDoubleValue("F03201", campi);
		double denominatore = (F03101 + F03201);

		return denominatore;
	}

	@Override
	String getCodiceCampoEsenzione() {
		return "F03001";
	}

}
