/*
 * Inverts one wrapped condition, so wrapping an OR of A and B yields true only when neither holds.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

public class CondizioneQMNegazione implements ICondizioneQM
{
	private ICondizioneQM mCondizioneQM;

	public CondizioneQMNegazione(ICondizioneQM condizioneQM)
	{
		mCondizioneQM = condizioneQM;
	}

	@Override
	public boolean verifica(int indiceQM) throws Exception
	{
		return !mCondizioneQM.verifica(indiceQM);
	}
}
