/*
 * Strategy for computing a seasonal weight from a Calcolo, consumed by PonderazioneStagionale.
 */
package zallavo.IDTE.studi2017.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2017.motore.calcolo.adreg.Calcolo;

/**
 * Calcolo della ponderazione stagionale
 *
 */
public interface ICalcoloPonderazioneStagionale {

	double getPonderazioneStagionale(Calcolo calcolo) throws Exception;
}
