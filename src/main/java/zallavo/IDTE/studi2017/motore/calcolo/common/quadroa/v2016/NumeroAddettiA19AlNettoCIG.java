/*
 * Varies the A19 headcount calculation by reading one more field, A01201_NEW, and subtracting it
 * from the summed employee days before they are divided by 312. Because getNumeroAddetti in the
 * parent calls getADD_N, it picks up this overridden version through dynamic dispatch. All other
 * figures are inherited unchanged.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;

import java.util.Hashtable;

public class NumeroAddettiA19AlNettoCIG extends NumeroAddettiA19
{
	protected double A01201_NEW;
	
	public NumeroAddettiA19AlNettoCIG (Hashtable posizione, IPonderazione ponderazione) throws Exception
	{
		super(posizione, ponderazione);

	}
	
	protected void init(Hashtable posizione) throws Exception
	{
		// Loads the base class fields first; without this call they would keep their default of 0.
		super.init(posizione);

		A01201_NEW = getDoubleValue(posizione, "A01201_NEW");
		
	}
	
	
	public double getADD_N(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final boolean isCodFisc = calcolo.isCodFisc();
		
		// le giornate dei dipendenti sono al netto di A01201_NEW
		double ADD_N = (A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW)/312 + A00401_NEW * POND + (A00702_NEW + A00802_NEW)/100;
		
		if(isCodFisc)
		{
			ADD_N = POND + ADD_N + A00602_NEW/100;
		}
		else
		{
			ADD_N = ADD_N + (A00902_NEW + A01002_NEW)/100 +	A01101_NEW * POND;
		}
		
		/** il numero di addetti non può essere inferiore alla ponderazione */
		if(ADD_N < POND)
		{
			ADD_N = POND;
		}

		return ADD_N;
	}
	
	@Override
	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final  boolean isCodFisc = calcolo.isCodFisc();
		
		double numeroAddNonDipendenti = 0.;
		
		if (isCodFisc)
		{
			numeroAddNonDipendenti = POND + (A00602_NEW + A00702_NEW + A00802_NEW) / 100.;
			
		}
		else
		{
			numeroAddNonDipendenti = (A00702_NEW + A00802_NEW +  A00902_NEW + A01002_NEW) / 100. +  A01101_NEW * POND;
		}
		
		if (numeroAddNonDipendenti < POND)  
		{
			// Example: POND=1, non-employees 0.3, net employees 0.5 gives MAX(0.3, 1-0.5) = 0.5,
			// so together employees and non-employees reach the weighting.
			numeroAddNonDipendenti = MAX(numeroAddNonDipendenti, POND - (A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312.);
		}

		return numeroAddNonDipendenti;
	}
	
	/** metodo che calcola il numero degli addetti dipendenti */
	@Override
	public double getDIP_N(Calcolo calcolo) throws Exception
	{	
		// The operands are doubles, so dividing by the int literal 312 is still floating-point
		// division.
		double DIP_N= (A00101_NEW + A00201_NEW +A00301_NEW - A01201_NEW)/ 312;
		return DIP_N;
	}


}
