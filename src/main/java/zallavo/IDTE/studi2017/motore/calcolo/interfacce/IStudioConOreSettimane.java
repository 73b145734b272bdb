package zallavo.IDTE.studi2017.motore.calcolo.interfacce;

/**
 * Da usare per i quadri PD, PF, PG.<br>
 * Restituisce i vecchi MAX relativi ai campi 19 e 20 della scheda
 * generale.
 */
public interface IStudioConOreSettimane {

	/**
	 * Ritorna la chiave del vecchio campo del questionario delle ore settimanali.
	 */
	String getCodiceOldCampoOreSettimanali();

	/**
	 * Returns the old field key for weeks in the year, pairing with the weekly-hours key above.
	 */
	String getCodiceOldCampoSettimaneNellAnno();

}
