/*
 * Declares the headcount figures a calculation object can ask for, each computed from a Calcolo
 * and returned as a double. The shown implementations derive them from declared fields plus a
 * weighting (ponderazione), and answer the figures that do not apply to them by throwing
 * UnsupportedOperationException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.quadroa;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

public interface INumeroAddetti {
	
	// ----------------------------------------------------------------
	// Costanti di tipizzazione della particolarità della addetto
	// ----------------------------------------------------------------
	public static final String PARTICOLARITA_POND_UNO 	    = "uno";
	public static final String PARTICOLARITA_POND_MESI 	    = "mesi";
	public static final String PARTICOLARITA_POND_STAG 	    = "stagionale";
	public static final String PARTICOLARITA_POND_GIORNI	= "giorni";
	// ----------------------------------------------------------------
	
	public double getADD_N (Calcolo calcolo) throws Exception;
	/**
	 * In the shown implementations this counts employee day totals divided by 312.
	 */
	public double getDIP_N (Calcolo calcolo) throws Exception;
	public double getSOCI_COL_N (Calcolo calcolo) throws Exception;
	public double getSOCI_REG_N (Calcolo calcolo) throws Exception;
	public double getCOL_REG_N (Calcolo calcolo) throws Exception;
	public double getAddetti (Calcolo calcolo) throws Exception;
	/**
	 * In the shown A19 classes this delegates to getADD_N, or applies the same formula there; the
	 * A20 class computes it separately, without the weighting floor.
	 */
	public double getNumeroAddetti (Calcolo calcolo) throws Exception;
	public double getNumeroAddettiNonDipendenti (Calcolo calcolo) throws Exception;
	public double getProfessionistiTitolariDelloStudio (Calcolo calcolo) throws Exception;
	public double getNumeroAssociatiInPartecipazione (Calcolo calcolo) throws Exception;
	public double getPercentualeAssociatiInPartecipazione (Calcolo calcolo) throws Exception;
	
}
