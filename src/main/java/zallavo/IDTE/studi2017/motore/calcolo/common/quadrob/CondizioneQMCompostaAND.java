/*
 * True for a row index only when every child condition holds, stopping at the first false child;
 * an empty list yields true.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

public class CondizioneQMCompostaAND extends CondizioneQMComposta
{	
	public CondizioneQMCompostaAND(ICondizioneQM... condizioniQM)
	{
		super(condizioniQM);
	}
	
	@Override
	public boolean verifica(int indexQM) throws Exception
	{
		for(ICondizioneQM condizioneQM : mCondizioniQM)
			if(!condizioneQM.verifica(indexQM))
				return false;
		
		return true;
	}
}
