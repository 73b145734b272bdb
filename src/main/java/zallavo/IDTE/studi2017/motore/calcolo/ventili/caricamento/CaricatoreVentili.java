/*
 * Common contract for loading a study's Ventile list, given a study code, a region code and an
 * impresa flag, with failures reported as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2017.motore.calcolo.ventili.caricamento;

import zallavo.IDTE.studi2017.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2017.resources.caricamento.CaricatoreRisorsaException;

import java.util.List;

public interface CaricatoreVentili {

	public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
			throws CaricatoreRisorsaException;

}
