/*
 * Loads the list of field codes that identify capital goods.
 */
package zallavo.IDTE.studi2017.motore.calcolo.normalita.caricamento.vbsne.benistrumentali;

import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.List;

public interface CaricatoreBeniStrumentali {

	List<String> caricaCodiciCampoBeniStrumentali() throws CaricatoreRisorsaException;
}
