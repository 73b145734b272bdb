/*
 * Turns a firm's cost data into a labour presence flag: getValore reads the getCE_SPS_DIP_EURO
 * amount from the calculation's costs and returns the ForzaLavoro index, 1 for PRESENZA or 0 for
 * ASSENZA, as the IForzaLavoro contract expects.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2017.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.ForzaLavoro;
import zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.IForzaLavoro;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro.v2016
 * 
 * <B>TIPO</B>:<BR>
 * ForzaLavoroImprese
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Per forza lavoro a presenza o assenza.
 */
public class ForzaLavoroImprese implements IForzaLavoro
{
	/**
	 * Costruttore
	 */
	public ForzaLavoroImprese()
	{
		// EMPTY
	}
	
	@Override
	public double getValore(Calcolo pCalcolo) throws Exception
	{
		ICosti speseLavoroDipendente = pCalcolo.getCosti();	
		double valore = speseLavoroDipendente.getCE_SPS_DIP_EURO();
		
		// The test is strictly greater than zero, so a zero or negative amount yields 0; for
		// example 2000 yields 1.
		if (valore > 0)
		{
			return ForzaLavoro.PRESENZA.getIndice();
		}
		
		return ForzaLavoro.ASSENZA.getIndice();
	}
}
