/*
 * Deprecated contract that returns an SSN weight from a calculation, raw position data, a study
 * code and two flags.
 */
package zallavo.IDTE.studi2017.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

@Deprecated
public interface ICalcoloSSN {
	
	double getPesoSSN(Calcolo percorso, Hashtable datiPosizione, String studio, boolean verificaIC, boolean applicaOverride) throws Exception;

}
