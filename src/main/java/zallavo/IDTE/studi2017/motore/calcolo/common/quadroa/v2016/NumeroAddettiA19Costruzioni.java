/*
 * Adds a lower bound of zero on the net employee quota (days minus A01201_NEW, divided by 312). It
 * overrides getNumeroAddetti directly instead of getADD_N, so getADD_N and getDIP_N still return
 * the inherited, unclamped values while getNumeroAddetti returns the clamped one.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.IPonderazione;

import java.util.Hashtable;

public class NumeroAddettiA19Costruzioni extends NumeroAddettiA19AlNettoCIG
{
	public NumeroAddettiA19Costruzioni (Hashtable posizione, IPonderazione ponderazione) throws Exception
	{
		super(posizione, ponderazione);

	}
	

	@Override
	public double getNumeroAddetti(Calcolo calcolo) throws Exception
	{
		final double POND = getPonderazione();
		final boolean isCodFisc = calcolo.isCodFisc();
		
		// la quota dei dipendenti non può essere negativa
		double ADD_N = MAX(((A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW)/312), 0.) + A00401_NEW * POND + (A00702_NEW + A00802_NEW)/100;
		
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

			// With the clamp, a negative employee quota cannot raise the floor above POND.
			// Example: POND=1, net quota -1.0 clamped to 0, non-employees 0.3 gives MAX(0.3, 1-0)
			// = 1.
			numeroAddNonDipendenti = MAX(numeroAddNonDipendenti, 
					POND - MAX((A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312., 0.));
			
		}

		return numeroAddNonDipendenti;
	}

}
