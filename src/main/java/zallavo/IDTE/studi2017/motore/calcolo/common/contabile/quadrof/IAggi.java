/*
 * Declares four getters over aggio revenue and its variation figures, which Aggi computes from
 * five map entries.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface IAggi {

	public double getRICAVI_AGGI();

	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();

	public double getCV_AGGI();

	public double getMAX_CV_AGGI();
	
}
