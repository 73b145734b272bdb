/*
 * Tests whether field mCampo at a row index holds a value, after trimming the text read from
 * Calcolo.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public class CondizioneQMEsistenza implements ICondizioneQM
{
	private Calcolo mCalcolo;
	private String mCampo;

	public CondizioneQMEsistenza(Calcolo calcolo, String campo)
	{
		mCalcolo = calcolo;
		mCampo = campo;
	}

	@Override
	public boolean verifica(int indexQM) throws Exception
	{
		String valore = mCalcolo.getStringValueQuadroMultiplo(mCampo, indexQM).trim();

		try
		{
			// Numeric text counts only when above zero, so "0" and "-3" give false.
			double dValore = Double.parseDouble(valore);

			if (dValore > 0)
				return true;
			else
				return false;
		}
		catch (NumberFormatException e)
		{
			// Non-numeric text counts when non-empty, so "abc" gives true and "" gives false.
			if (valore.length() > 0)
				return true;
			else
				return false;
		}
	}
}
