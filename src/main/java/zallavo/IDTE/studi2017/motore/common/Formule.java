/*
 * Base for formula sets. A subclass supplies a table of formula strings keyed by Integer. Each
 * calcola overload evaluates either a keyed formula or a literal string through
 * GestisciFormule.calcolaEspressione, using the given field values.
 */
package zallavo.IDTE.studi2017.motore.common;

import java.util.Hashtable;

public abstract class Formule
{
	/**
	 * Tabella hash contenente le formule parametriche.
	 */
	protected Hashtable<Integer, String> htFormule = null;

	/**
	 * Restituisce htFormule
	 */
	public java.util.Hashtable getHtFormule()
	{
		return htFormule;
	}

	/**
	 * Nothing here calls it, and htFormule stays null until it is filled, so a keyed calcola
	 * before then throws NullPointerException.
	 */
	protected abstract void caricaHtFormule();

	/**
	 *
	 * @param chiaveFormula specifica la formula da calcolare.
	 * @param hashCampi sono le coppie <fieldname, value>
	 */
	public double calcola(Integer chiaveFormula, Hashtable hashCampi) throws Exception
	{
		// An absent key yields a null formula, which calcolaEspressione evaluates to 0.
		return GestisciFormule.calcolaEspressione(htFormule.get(chiaveFormula), hashCampi);
	}
        
                
        public double calcola(Integer chiaveFormula, Hashtable hashCampi, double max) throws Exception
	{
		// max acts as a lower bound: with max 0, a result of -5 gives 0 and a result of 7 stays 7.
		return Math.max(max,GestisciFormule.calcolaEspressione(htFormule.get(chiaveFormula), hashCampi));		
	}
        
        public double calcola(String formula, Hashtable hashCampi) throws Exception
	{
		return GestisciFormule.calcolaEspressione(formula, hashCampi);
	}
        
        public double calcola(String formula, Hashtable hashCampi, double max) throws Exception
	{
		return Math.max(max,GestisciFormule.calcolaEspressione(formula, hashCampi));		
	}
}
