/*
 * True for a row index when any child condition holds, stopping at the first true child; an empty
 * list yields false.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

public class CondizioneQMCompostaOR extends CondizioneQMComposta
{	
	public CondizioneQMCompostaOR(ICondizioneQM... condizioniQM)
	{
		super(condizioniQM);
	}
	
	@Override
	public boolean verifica(int indexQM) throws Exception
	{
		for(ICondizioneQM condizioneQM : mCondizioniQM)
			if(condizioneQM.verifica(indexQM))
				return true;
		
		return false;
	}
}
