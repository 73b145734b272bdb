/*
 * True when the text of field mCampo at the given row equals the fixed comparison value, ignoring
 * case.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class CondizioneQMUguaglianza implements ICondizioneQM
{
	private Calcolo mCalcolo;
	private String mCampo;
	private String mValoreConfronto;

	public CondizioneQMUguaglianza(Calcolo calcolo, String campo, String valoreConfronto)
	{
		mCalcolo = calcolo;
		mCampo = campo;
		mValoreConfronto = valoreConfronto;
	}

	@Override
	public boolean verifica(int indiceQM) throws Exception
	{
		String valoreCampo = mCalcolo.getStringValueQuadroMultiplo(mCampo, indiceQM);

		// Unlike the existence check there is no trimming, so " X" does not match "X".
		return valoreCampo.equalsIgnoreCase(mValoreConfronto);
	}
}
