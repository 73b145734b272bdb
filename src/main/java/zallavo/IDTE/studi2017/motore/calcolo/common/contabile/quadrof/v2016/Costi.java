/*
 * Loads eleven entries from the position map in init and combines them into cost totals, applying
 * MAX with 0 to the differences F01601 - F01602, F01901 - F01905 and F02301 - F02302. The totals
 * nest: getALTS_CAN_OMAG_LIB_EURO plus MAX(F01601 - F01602, 0) is getTOTSER_CAN_OMAG_LIB_EURO.
 * Adding MAX(F01901 - F01905, 0) to that gives getAL_COSTI_SPS_EURO, and adding the caller's
 * argument gives getTOT_COSTI.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;

import java.util.Hashtable;

public class Costi extends CalcoloDiGerico implements ICosti {
	/**
	 * Protected, so visible to subclasses. F02201 and F02301/F02302 are read under the same keys
	 * by OneriDiversiDiGestione and AltriComponentiNegativi.
	 */
	protected double F01601;
	protected double F01602;
	protected double F01701;
	protected double F01803;
	protected double F01901;
	protected double F01905;
	protected double F02201;
	protected double F02202;
	protected double F02203;
	protected double F02301;
	protected double F02302;

	public Costi(final Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(final Hashtable posizione) throws Exception {
		F01601 = getDoubleValue(posizione, "F01601");
		F01602 = getDoubleValue(posizione, "F01602");
		F01701 = getDoubleValue(posizione, "F01701");
		F01803 = getDoubleValue(posizione, "F01803");
		F01901 = getDoubleValue(posizione, "F01901");
		F01905 = getDoubleValue(posizione, "F01905");
		F02201 = getDoubleValue(posizione, "F02201");
		F02202 = getDoubleValue(posizione, "F02202");
		F02203 = getDoubleValue(posizione, "F02203");
		F02301 = getDoubleValue(posizione, "F02301");
		F02302 = getDoubleValue(posizione, "F02302");
	}

	@Override
	public double getCosti(double CVPROD_POS_EURO) {
		// The argument is added as given, whereas getCostiAnnui passes its own through MAX with 0.
		// The last term repeats AltriComponentiNegativi's net expression.
		double Costi = CVPROD_POS_EURO+MAX(F01601 - F01602, 0)
				+ F01701 + F02201 
				+ MAX(F02301 - F02302, 0);
		return Costi;
	}

	@Override
	public double getCostiAnnui(double CVPROD_EURO) {
		double CostiAnnui = MAX(CVPROD_EURO, 0) 
				+ MAX(F01601 - F01602, 0) 
				+ F01701
				+ F01803
				+ MAX(F01901 - F01905, 0);
		return CostiAnnui;
	}


	@Override
	public double getTOT_COSTI(double CVPROD_POS_EURO) {
		double TOT_COSTI = CVPROD_POS_EURO 
				+ MAX(F01901 - F01905, 0) + F01701 + F01803 +
				F02203 + F02202 + MAX(F01601 - F01602, 0);
		return TOT_COSTI;
	}
	
	public double getALTS_CAN_OMAG_LIB_EURO() {
		return  F01701 + F01803 + F02202 + F02203;
	}
	
	@Override
	public double getAltriCostiPerServizi() {
		return F01701;
	}
	
	@Override 
	public double getCE_SPS_DIP_EURO() { 
		// Not passed through MAX, unlike getMAX_CE_SPS_DIP_EURO, so F01901=100 and F01905=150
		// return -50.
		return F01901 - F01905;
		
	} 
	@Override 
	public double getMAX_CE_SPS_DIP_EURO() { 
		return  MAX(getCE_SPS_DIP_EURO(),0);
	}

	public double getSpesePerAcquistoDiServizi() {
		return MAX(F01601 - F01602, 0);
	}

	public double getAL_COSTI_SPS_EURO() {
		return MAX(F01601 - F01602,0) + F01701 +  F01803 + F02203 +F02202
				+ MAX(F01901 - F01905, 0);
	}
	
	public  double getTOTSER_CAN_OMAG_LIB_EURO() {
		return MAX(F01601 - F01602,0) + F01701 + F01803 + F02202 + F02203;
	}
}
