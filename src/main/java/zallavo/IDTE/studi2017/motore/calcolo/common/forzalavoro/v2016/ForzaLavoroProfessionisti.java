/*
 * Turns a professional's expense data into a labour presence flag: getValore reads the
 * spesePerPrestazioni amount from the calculation's expense formulas and returns the ForzaLavoro
 * index, 1 for PRESENZA or 0 for ASSENZA.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.ForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.IForzaLavoro;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016
 * 
 * <B>TIPO</B>:<BR>
 * ForzaLavoroProfessionisti
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Per forza lavoro a presenza o assenza.
 */
public class ForzaLavoroProfessionisti implements IForzaLavoro
{
	/**
	 * Costruttore
	 */
	public ForzaLavoroProfessionisti()
	{
		//EMPTY
	}
	
	@Override
	public double getValore(Calcolo pCalcolo) throws Exception
	{
		ISpese formuleSpese = pCalcolo.getSpese();	
		double valore = formuleSpese.getSpesePerPrestazioni();
		
		// Only an amount above zero counts as presence, so 0 or a negative value returns 0; for
		// example 1500 returns 1.
		if (valore > 0)
		{
			return ForzaLavoro.PRESENZA.getIndice();
		}
		
		return ForzaLavoro.ASSENZA.getIndice();
	}
}
