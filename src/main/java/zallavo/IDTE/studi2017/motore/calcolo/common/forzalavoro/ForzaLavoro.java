package zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro;

/**
 * <B>PACKAGE</B>:<BR>
 * zallavo.IDTE.studi2017.motore.calcolo.common.forzalavoro
 * 
 * <B>TIPO</B>:<BR>
 * ForzaLavoro
 * 
 * <B>RESPONSABILITA'</B>:<BR>
 * Enum per forza lavoro a presenza o assenza.
 */
public enum ForzaLavoro
{
	/**
	 * The index is a numeric weight, so ASSENZA = 0 and PRESENZA = 1 can be used directly in
	 * formulas.
	 */
	ASSENZA(0),
	PRESENZA(1);
	
	private double mIndice;
	
	/**
	 * Costruttore
	 *
	 * @param pIndice
	 */
	private ForzaLavoro(double pIndice)
	{
		mIndice = pIndice;
	}
	
	/**
	 * <B>AZIONE</B>:<BR>
	 * Getter indice.
	 *
	 * @return mIndice
	 */
	public double getIndice()
	{
		return mIndice;
	}
}
