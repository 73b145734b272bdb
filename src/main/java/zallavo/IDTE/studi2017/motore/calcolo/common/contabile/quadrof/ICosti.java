/*
 * Declares the cost totals that Costi derives from map entries. Three of them take a production
 * cost variation as an argument instead of reading it, and the parameter names match the ICvProd
 * getters.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface ICosti {

	public double getALTS_CAN_OMAG_LIB_EURO();

	public double getCosti(double CVPROD_POS_EURO);

	public double getCostiAnnui(double CVPROD_EURO);

	public double getTOT_COSTI(double CVPROD_POS_EURO);

	public double getCE_SPS_DIP_EURO();

	public double getMAX_CE_SPS_DIP_EURO();

	public double getAltriCostiPerServizi();

	public double getAL_COSTI_SPS_EURO();

	public double getSpesePerAcquistoDiServizi();

	public double getTOTSER_CAN_OMAG_LIB_EURO();
}
