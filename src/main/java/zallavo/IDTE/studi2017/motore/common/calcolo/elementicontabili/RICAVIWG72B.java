/*
 * Adds one extra field, D01401, read from the same table, onto the total that RICAVI's getRICAVI
 * returns.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import java.util.Hashtable;

public class RICAVIWG72B extends RICAVI {
	double D01401 = 0.00;

	public RICAVIWG72B(Hashtable posizione) throws Exception {
		super(posizione);

		// The field is read by a literal String code here, not by a Campo constant.
		D01401 = D("D01401", posizione);
	}

	@Override
	public double getRICAVI() throws Exception {
		double ricavoSpecifico = super.getRICAVI();

		ricavoSpecifico += D01401;

		return ricavoSpecifico;
	}
}
