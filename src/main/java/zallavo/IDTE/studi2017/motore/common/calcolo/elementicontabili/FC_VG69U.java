/*
 * Turns the addend and denominator of a CalcoliQuadroF_VG69U, built anew from posizione on each
 * call, into a coefficient; getFC_NEW differs only in passing the residual-cost arguments to
 * getDENOM_FC_NEW.
 */
package zallavo.IDTE.studi2017.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2017.motore.common.calcolo.Calcoli;

import java.util.Hashtable;

public class FC_VG69U extends Calcoli {

	public double getFC(Hashtable posizione, double CE_SERVIZI_EURO, double CE_SPS_DIP_EURO) throws Exception {

		CalcoliQuadroF_VG69U formuleQuadroF_VG69U = new CalcoliQuadroF_VG69U(
				posizione);

		double addendoFC = formuleQuadroF_VG69U.getAddendoFC();

		double maxAddendoFC = MAX(addendoFC, 0d);

		// A zero or negative addend returns 1 before the denominator is computed.
		if (maxAddendoFC == 0.0) {
			return 1.0;
		}

		double DENOM_FC = formuleQuadroF_VG69U.getDENOM_FC(CE_SERVIZI_EURO,
				CE_SPS_DIP_EURO);

		if (DENOM_FC == 0.0) {
			return 1.0;
		}

		// Compares the unfloored addend, positive here, so a negative denominator also gives 0.
		// Example: addend 40 and denominator 200 give 0.8.
		if (addendoFC > DENOM_FC) {
			return 0.0;
		}

		double FC = 1 - maxAddendoFC / DENOM_FC;
		return FC;

	}

	public double getFC_NEW(Hashtable posizione, double CE_SERVIZI_EURO,
			double CE_SPS_DIP_EURO, double costiResidualiDiGestione,
			double costi_Max) throws Exception {

		CalcoliQuadroF_VG69U formuleQuadroF_VG69U = new CalcoliQuadroF_VG69U(
				posizione);

		double addendoFC = formuleQuadroF_VG69U.getAddendoFC();

		double maxAddendoFC = MAX(addendoFC, 0d);

		if (maxAddendoFC == 0.0) {
			return 1.0;
		}

		double DENOM_FC_NEW = formuleQuadroF_VG69U.getDENOM_FC_NEW(
				CE_SERVIZI_EURO, CE_SPS_DIP_EURO, costiResidualiDiGestione,
				costi_Max);

		if (DENOM_FC_NEW == 0.0) {
			return 1.0;
		}

		if (addendoFC > DENOM_FC_NEW) {
			return 0.0;
		}

		double FC_NEW = 1 - maxAddendoFC / DENOM_FC_NEW;
		return FC_NEW;

	}

}
