/*
 * Declares two getters for the initial and final inventory of construction goods.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.costruzioni;

public interface IRimanenzeEsistenzeProdotti {
	public double getEsistenze_iniziali_costr_euro();
	
	public double getRimanenze_finali_costr_euro();
}
