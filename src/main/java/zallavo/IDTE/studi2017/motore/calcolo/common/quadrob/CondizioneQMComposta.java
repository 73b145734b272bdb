/*
 * Base for composite conditions: keeps child conditions in insertion order, filled by the
 * constructor and add, for subclasses to evaluate.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadrob;

import java.util.ArrayList;
import java.util.List;

public abstract class CondizioneQMComposta implements ICondizioneQM
{
	List<ICondizioneQM> mCondizioniQM = new ArrayList<ICondizioneQM>();
	
	public CondizioneQMComposta(ICondizioneQM... condizioniQM)
	{
		// A null array leaves the list empty.
		if (condizioniQM != null)
			for (ICondizioneQM condizione : condizioniQM)
				mCondizioniQM.add(condizione);
	}
	
	public boolean add(ICondizioneQM condizioneQM)
	{
		return mCondizioniQM.add(condizioneQM);
	}
}
