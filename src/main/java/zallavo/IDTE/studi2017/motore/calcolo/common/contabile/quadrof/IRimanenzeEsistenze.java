/*
 * Declares getters for final and initial stock; getRF_MAX takes an override value whose use is
 * left to the implementer.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof;

public interface IRimanenzeEsistenze {
	public double getRimanenzeFinali();

	public double getRimanenzeFinaliUltra();

	public double getEsistenzeInizialiUltra();

	public double getRFSuRicavi();

	public double getRF_MAX(double overrideVal);

	public double getDeltaRimanenzeEsistenze();
}
