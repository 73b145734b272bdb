/*
 * Adds one extra field, D06701, read from the same table, onto the total that RICAVI's getRICAVI
 * returns.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RICAVIVM81U extends RICAVI {
	double D06701 = 0.00;

	public RICAVIVM81U(Hashtable posizione) throws Exception {
		super(posizione);

		// The field is read by a literal String code here, not by a Campo constant.
		D06701 = D("D06701", posizione);
	}

	@Override
	public double getRICAVI() throws Exception {
		double ricavoSpecifico = super.getRICAVI();

		ricavoSpecifico += D06701;

		return ricavoSpecifico;
	}
}
