/*
 * Contract for turning a control specification array and a position into a check object.
 */
package zallavo.IDTE.studi2017.controlli.building.costruttori;

import zallavo.IDTE.studi2017.controlli.GericoControllo;
import zallavo.IDTE.studi2017.modelSession.Posizione;

public interface CostruttoreControllo {

	GericoControllo costruisci(String[] spec_ctrl, Posizione posizione) throws Exception;

}
