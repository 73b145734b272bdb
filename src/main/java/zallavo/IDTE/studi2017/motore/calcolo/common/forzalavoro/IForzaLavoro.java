package zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro
 * 
 * <B>TIPO</B>:<BR>
 * IForzaLavoro
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Interfaccia per forza lavoro a presenza o assenza.
 */
public interface IForzaLavoro
{
	/**
	 * The implementations below return only 0 or 1, the values of the ForzaLavoro indices.
	 */
	public abstract double getValore(Calcolo pCalcolo) throws Exception;
}
