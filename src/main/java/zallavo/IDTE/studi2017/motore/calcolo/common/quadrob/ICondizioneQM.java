/*
 * Contract for a true/false test on one row index.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

public interface ICondizioneQM
{
	public boolean verifica(int indiceQM) throws Exception;
}
